/*
 * Collects one user's blood test results on a form, either saves them locally as a draft or
 * submits them to a remote service, then turns the service's reply into a PDF report. onCreate
 * binds the views and reads the user id, stored state and any saved draft from DataService. It
 * also attaches spinner and radio listeners that keep unit strings, indexes and the yes/no answer
 * in fields. The Save and Submit handlers read those fields later. Submit validates with isvalid,
 * normalises FT4 and FT3, writes the local store, shows a progress dialog and calls reportsubmmit.
 * reportsubmmit posts on a background thread, replaces CommonUtil.currUser with the parsed reply,
 * builds the PDF on the UI thread and opens FinalReport or HomeActivity.
 */
package in.nornefen.perfectganesh.myhealth;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import in.nornefen.perfectganesh.myhealth.util.CommonUtil;
import in.nornefen.perfectganesh.myhealth.util.DataService;
import in.nornefen.perfectganesh.myhealth.util.ReportPDF;
import in.nornefen.perfectganesh.myhealth.util.UsersHealth;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

public class BloodReportInput extends Activity {
	private ProgressDialog progress;
	private Button btn_submmit, btn_save, btn_cancel;
	private Spinner spn_FT4, spn_FT3, spn_Iodine;
	private EditText edt_TSH, edt_FT4, edt_FT3, edt_ATG, edt_TPO, edt_Iron,
			edt_Calcium, edt_VitaminD, edt_VitaminB12;
	private String TSH, FT4, FT3, ATG, TPO, Iron, Calcium, VitaminD,
			VitaminB12, Iodine;
	/**
	 * Intermediate FT3/FT4 values after the unit-factor multiplication; they are kept in fields
	 * and overwritten on each Save or Submit.
	 */
	private double Ft3_valueinpmolbyL, Ft4_valueinpmolbyL;
	/**
	 * FT3_string/FT4_string hold the unit constant last reported by the unit spinners.
	 * ft3_small/ft4_small are the three-decimal results that are stored and sent. day1_temp to
	 * day5_temp are only read in this class, so while unset they join the strings as the text
	 * null.
	 */
	private String FT3_string, FT4_string, ft3_small, ft4_small,
			day1_temp, day2_temp, day3_temp, day4_temp, day5_temp;
	/**
	 * Subid is the current user's id as text. opns holds the services string read from
	 * DataService.
	 */
	private String Subid, opns;
	private String balance_amount, required_amount, FT4_converted;
	private DataService db;
	/**
	 * ques is "1" or "0" for the yes/no question. blood_group starts as A+ until the blood-group
	 * spinner reports a choice.
	 */
	private String ques, blood_group=CommonUtil.Aplus;
	private RadioGroup radio_que;
	private RadioButton radio_button_que_yes, radio_button_que_no;
	/**
	 * Set in onCreate from the services string, giving values 2 to 7 for six known combinations
	 * and 0 for any other.
	 */
	private int flag = 0;
	Button submit, save;
	private ImageButton dropDown1, dropDown2, dropDown3, dropDown4;
	private Spinner sp_blood_group;
	/**
	 * Blood-group spinner item id. It is stored in the draft, sent in the payload and also placed
	 * in the third slot of the index string.
	 */
	long bloodgroup_index;
	Context mContext;
	private String index;
	/**
	 * Iodine spinner item id, sent and stored as the Iodine value.
	 */
	private long index1;

	/**
	 * Replaces the default action bar home icon and title with an inflated custom view, sets its
	 * title text and hides its image button.
	 */
	private void setCustomActionbar() {
		ActionBar mActionBar = getActionBar();
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);
		LayoutInflater mInflater = LayoutInflater.from(this);

		View mCustomView = mInflater.inflate(R.layout.custom_actionbar_home,
				null);
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(
				R.string.blood_test_report_str));

		ImageButton imageButton = (ImageButton) mCustomView
				.findViewById(R.id.imageButton);
		imageButton.setVisibility(View.INVISIBLE);
		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_submit);
		mContext=this;
		setCustomActionbar();
		submit = (Button) findViewById(R.id.btn_Report_Submmit);
		save = (Button) findViewById(R.id.btn_Report_Save);
		edt_TSH = (EditText) findViewById(R.id.edt_tsh);
		edt_FT4 = (EditText) findViewById(R.id.edt_ft4);
		edt_FT3 = (EditText) findViewById(R.id.edt_ft3);
		edt_ATG = (EditText) findViewById(R.id.edt_ATG);
		edt_TPO = (EditText) findViewById(R.id.edt_tpo);
		edt_Iron = (EditText) findViewById(R.id.edt_iron);
		edt_Calcium = (EditText) findViewById(R.id.edt_calcium);
		edt_VitaminD = (EditText) findViewById(R.id.edt_vitaminD);
		edt_VitaminB12 = (EditText) findViewById(R.id.edt_vitaminB12);
		spn_Iodine = (Spinner) findViewById(R.id.spn__iodine);
		spn_FT4 = (Spinner) findViewById(R.id.spinner_ft4);
		spn_FT3 = (Spinner) findViewById(R.id.spinner_ft3);
		radio_que = (RadioGroup) findViewById(R.id.que);
		radio_button_que_yes = (RadioButton) findViewById(R.id.que_yes);
		radio_button_que_no = (RadioButton) findViewById(R.id.que_no);
		dropDown1 = (ImageButton) findViewById(R.id.img_down1);
		dropDown2 = (ImageButton) findViewById(R.id.img_down2);
		dropDown3 = (ImageButton) findViewById(R.id.img_down3);
		dropDown4 = (ImageButton) findViewById(R.id.img_down4);
		sp_blood_group = (Spinner) findViewById(R.id.spinner_blood_group);

		btn_cancel=(Button) findViewById(R.id.btn_report_cancel);
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
		// Requires CommonUtil.currUser to be set before this activity starts; every later read of
		// the user id goes through it.
		Subid = Integer.valueOf(CommonUtil.currUser.getUser_id()).toString();
		db = new DataService(this);
		// State 5 is the value the Save button writes, so it means a draft exists and the form
		// should be prefilled.
		int state = db.readStatefromid(Integer.valueOf(Subid));
		opns = String.valueOf(db.read_servicesfromId(Integer.valueOf(Subid)));
		System.out.println("opns::+" + opns);
		// Maps the comma-separated services flags to a number, e.g. "1,1,0,0" gives flag 3; any
		// string not listed leaves flag at 0.
		if (opns.equals("0,1,0,0")) {
			flag = 2;
		} else if (opns.equals("1,1,0,0")) {
			flag = 3;
		} else if (opns.equals("0,1,1,0")) {
			flag = 4;
		} else if (opns.equals("1,1,1,0")) {
			flag = 5;
		} else if (opns.equals("0,1,1,1")) {
			flag = 6;
		} else if (opns.equals("1,1,1,1")) {
			flag = 7;
		}
		System.out.println("flag::+" + flag);
		System.out.println("state::+" + state);
		if (state == 5) {
			// The draft uses the layout Save writes: nine test values, the iodine index at 9, five
			// day values at 10 to 14, ques at 15 and the blood-group index at 16. The split must
			// therefore yield at least 17 parts.
			String str = db.readDatafromid(Integer.valueOf(Subid));
			String[] temp = str.split(",");
			
			edt_TSH.setText(temp[0]);
			edt_FT4.setText(temp[1]);
			edt_FT3.setText(temp[2]);
			edt_ATG.setText(temp[3]);
			edt_TPO.setText(temp[4]);
			edt_Iron.setText(temp[5]);
			edt_Calcium.setText(temp[6]);
			edt_VitaminD.setText(temp[7]);
			edt_VitaminB12.setText(temp[8]);
			// Saved FT4/FT3 values were already normalised by dividing by 12.9 and 1.54. FT4
			// position 0 (factor 12.9) and FT3 position 3 (factor 1.54) make a later conversion
			// return the same numbers.
			spn_FT3.setSelection( 3);
			spn_FT4.setSelection(  0);
			// The stored iodine value came from getSelectedItemId and is used back as a position,
			// so item ids must match positions.
			spn_Iodine.setSelection(Integer.valueOf(temp[9]));
			sp_blood_group.setSelection(Integer.parseInt(temp[16]));
			// A value other than "1" or "0" leaves both radio buttons unchecked.
			if (temp[15].equals("1")) {
				radio_button_que_yes.setChecked(true);
			} else if (temp[15].equals("0")) {
				radio_button_que_no.setChecked(true);
			}
		}

		opns = db.read_servicesfromId(Integer.valueOf(Subid));
		ques = radio_button_que_yes.isChecked() ? "1" : "0";	// a saved report's answer stands until it is changed

		// Keeps ques in step with the radio group; any id other than que_yes, including -1 when
		// the group is cleared, gives "0".
		radio_que.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.que_yes) {
					ques = "1";

				} else {
					ques = "0";

				}
			}

		});
		// Maps FT4 unit positions 0 to 4 to unit constants; the Submit and Save handlers compare
		// FT4_string against these same constants to choose the conversion factor.
		spn_FT4.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				long index2 = spn_FT4.getSelectedItemId();
				if (index2 == 0) {
					FT4_string = CommonUtil.ngbydl;

				} else if (index2 == 1) {
					FT4_string = CommonUtil.pmobyL;

				} else if (index2 == 2) {
					FT4_string = CommonUtil.ngbyL;
				} else if (index2 == 3) {
					FT4_string = CommonUtil.ngbymL;
				} else if (index2 == 4) {
					FT4_string = CommonUtil.pgbymL;
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		// Each dropdown image button opens its spinner's list by simulating a click on the
		// spinner.
		dropDown1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				spn_FT4.performClick();

			}
		});
		// Position 3 (pg/mL by the constant it maps to) is the default FT3 unit and is set before
		// the listener is attached.
		spn_FT3.setSelection(3);
		// FT3 has four unit positions; position 0 maps to a different constant than FT4's position
		// 0.
		spn_FT3.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				long index = spn_FT3.getSelectedItemId();
				if (index == 0) {
					FT3_string = CommonUtil.pgbydl;

				} else if (index == 1) {
					FT3_string = CommonUtil.pmobyL;

				} else if (index == 2) {
					FT3_string = CommonUtil.ngbyL;
				} else if (index == 3) {
					FT3_string = CommonUtil.pgbymL;
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		dropDown2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				spn_FT3.performClick();

			}
		});

		// Iodine defaults to item 0 if the spinner never reports a selection.
		index1 = 0;
		spn_Iodine.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				index1 = spn_Iodine.getSelectedItemId();

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		dropDown3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				spn_Iodine.performClick();

			}
		});

		bloodgroup_index = 0;
		sp_blood_group.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// This local index1 shadows the iodine field of the same name, so only the
				// blood-group values change here.
				long index1 = sp_blood_group.getSelectedItemId();
				bloodgroup_index = index1;
				// Positions 0 to 6 map in order to A+, A-, B+, B-, O+, O- and AB+; any other id
				// falls to AB-.
				if (index1 == 0) {
					blood_group = CommonUtil.Aplus;

				} else if (index1 == 1) {
					blood_group = CommonUtil.Aminus;

				} else if (index1 == 2) {
					blood_group = CommonUtil.Bplus;
				} else if (index1 == 3) {
					blood_group = CommonUtil.Bminus;
				} else if (index1 == 4) {
					blood_group = CommonUtil.Oplus;
				} else if (index1 == 5) {
					blood_group = CommonUtil.Ominus;
				} else if (index1 == 6) {
					blood_group = CommonUtil.ABplus;
				} else {
					blood_group = CommonUtil.ABminus;
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		
		dropDown4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sp_blood_group.performClick();

			}
		});
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// isvalid only checks that the nine fields are non-empty. Non-numeric FT4 or FT3
				// text makes Double.valueOf throw NumberFormatException.
				if (isvalid()) {
					TSH = edt_TSH.getText().toString();
					FT4 = edt_FT4.getText().toString();
					double FT4_value = Double.valueOf(edt_FT4.getText()
							.toString());
					// Multiplies into a pmol/L value, then divides by 12.9. Example: 15 in the
					// pmol/L unit gives 15 / 12.9 = 1.1628, formatted "1.163". 1.2 in the ng/dL
					// unit gives 15.48, which divides back to "1.200".
					if (FT4_string.equals(CommonUtil.pmobyL)) {
						Ft4_valueinpmolbyL = FT4_value;

					} else if (FT4_string.equals(CommonUtil.ngbydl)) {
						Ft4_valueinpmolbyL = FT4_value
								* 12.9;

					} else if (FT4_string.equals(CommonUtil.ngbyL)) {
						Ft4_valueinpmolbyL = FT4_value
								* 1.29;

					} else if (FT4_string.equals(CommonUtil.ngbymL)) {
						Ft4_valueinpmolbyL = FT4_value
								* 1290.0;

					} else if (FT4_string.equals(CommonUtil.pgbymL)) {
						Ft4_valueinpmolbyL = FT4_value
								* 1.29;

					}
					double ft4_valueinngbydl = Ft4_valueinpmolbyL
							/ 12.9;

					ft4_small = String.format("%.3f", ft4_valueinngbydl);

					FT3 = edt_FT3.getText().toString();

					double FT3_value = Double.valueOf(edt_FT3.getText()
							.toString());

					// Same scheme with divisor 1.54. Example: 4.62 in the pmol/L unit gives
					// "3.000", and 3 in the pg/mL unit gives 4.62, which also gives "3.000".
					if (FT3_string.equals(CommonUtil.pmobyL)) {
						Ft3_valueinpmolbyL = FT3_value;

					} else if (FT3_string.equals(CommonUtil.pgbydl)) {
						Ft3_valueinpmolbyL = FT3_value
								* 0.0154;

					} else if (FT3_string.equals(CommonUtil.ngbyL)) {
						Ft3_valueinpmolbyL = FT3_value
								* 1.54;

					} else if (FT3_string.equals(CommonUtil.pgbymL)) {
						Ft3_valueinpmolbyL = FT3_value
								* 1.54;

					}
					double ft3_valueinpgbymL = Ft3_valueinpmolbyL
							/ 1.54;

					ft3_small = String.format("%.3f", ft3_valueinpgbymL);

					ATG = edt_ATG.getText().toString();
					TPO = edt_TPO.getText().toString();
					Iron = edt_Iron.getText().toString();
					Calcium = edt_Calcium.getText().toString();
					VitaminD = edt_VitaminD.getText().toString();
					VitaminB12 = edt_VitaminB12.getText().toString();

					Iodine = String.valueOf(index1);

					// The constructor is positional, so argument order matters. Only the user id,
					// blood group and report values are filled; the last argument is the main
					// user's id.
					UsersHealth uh = new UsersHealth(Integer.parseInt(Subid),
							null, null, null, null, null, 0, 0, 0, null, null,
							blood_group, null, null, null, null, null, null,
							null, TSH, ft4_small, ft3_small, ATG, TPO, Iron,
							Calcium, VitaminB12, VitaminD, Iodine, null, null,
							null, null, null, null, null, null, null, null,
							null, null, null, null, null, null, null, null,
							null, null, null, null, null, null, null, null,
							null, null, null, null, null, null, null, null,
							null, null, null, null, null, null, null, null,
							null, null, null, null, null, null, null, null,
							null, null, null, null, null,
							CommonUtil.mainuser.getUser_id());

					// The local record is updated before any network work, so it holds the values
					// even if the submission fails.
					db.updateUserdata(uh);

					if (progress == null) {
						progress = new ProgressDialog(BloodReportInput.this);
					}
					// The dialog cannot be cancelled, so the user stays on this screen until
					// reportsubmmit's completion code dismisses it and navigates away.
					progress = ProgressDialog.show(BloodReportInput.this, "",
							getApplicationContext().getResources().getString(
									R.string.please_wait));
					progress.setCancelable(false);
					progress.setIndeterminate(true);
					DataService db=new DataService(BloodReportInput.this);
					
					// The index string has four comma parts. With none stored, it is built from
					// the position of the user's activity level, e.g. a Medium level gives
					// "2,0,0,0" and an unlisted level "-1,0,0,0". With blood-group position 4 the
					// result then becomes "2,0,4,0".
					String str =db.readIndexfromid(CommonUtil.currUser.getUser_id());
					if (str == null) str = java.util.Arrays.asList(CommonUtil.Very_Low, CommonUtil.Low, CommonUtil.Medium, CommonUtil.High, CommonUtil.Very_high).indexOf(CommonUtil.currUser.getActivitylevel()) + ",0,0,0";
					String[] temp=str.split(",");
					temp[2]=Long.valueOf(bloodgroup_index).toString();
					index = temp[0] + ","+temp[1]+","+temp[2]+","+temp[3];
					opns = db.read_servicesfromId(CommonUtil.currUser.getUser_id());
					DataService db_state=new DataService(BloodReportInput.this);
					// State 6 is written on submit; the failure paths in reportsubmmit later
					// overwrite it with 3.
					db_state.updateState(Integer.valueOf(CommonUtil.currUser.getUser_id()).toString(), 6);
					
					// Rewrites the draft in the same 17-part layout onCreate reads, so Save and
					// Submit keep one format.
					db_state.update_unique_profile_data(Subid, TSH+","+ft4_small+","+ft3_small+","+ATG+","+TPO+","+Iron
							+","+Calcium+","+VitaminD+","+VitaminB12+","+Iodine+","+day1_temp+","+day2_temp+","+day3_temp
							+","+day4_temp+","+day5_temp+","+ques+","+bloodgroup_index);
					
					System.out.println("index::"+index);
					
					// Payload is "&&&" + user id,main user id + "&&&" + index + "&&&" + twelve
					// comma-separated values. The five day values follow, joined by underscores.
					// Here ques and the blood-group index come before the day values, unlike the
					// draft order.
					reportsubmmit("&&&" + Subid + ","
							+ CommonUtil.mainuser.getUser_id().toString()
							+ "&&&" + index + "&&&"

							+ TSH + "," + ft4_small + "," + ft3_small + ","
							+ ATG + "," + TPO + "," + Iron + "," + Calcium
							+ "," + VitaminD + "," + VitaminB12 + "," + Iodine
							+ "," + ques + "," + bloodgroup_index + "," + day1_temp+"_"+day2_temp+"_"+day3_temp+"_"+day4_temp+"_"+day5_temp);

					

				}

			}
		});
		
		// Save skips isvalid. Empty FT4 or FT3 is stored as "0", other fields are stored as typed
		// (possibly empty), and state 5 is written so onCreate prefills next time.
		save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TSH = edt_TSH.getText().toString();	
				FT4 = edt_FT4.getText().toString();	
				if (FT4 == "null" || FT4.length() == 0) {
					
					ft4_small= "0";
				}
				else{
				double FT4_value = Double.valueOf(edt_FT4.getText()
						.toString());
				if (FT4_string.equals(CommonUtil.pmobyL)) {
					Ft4_valueinpmolbyL = FT4_value;

				} else if (FT4_string.equals(CommonUtil.ngbydl)) {
					Ft4_valueinpmolbyL = FT4_value
							* 12.9;

				} else if (FT4_string.equals(CommonUtil.ngbyL)) {
					Ft4_valueinpmolbyL = FT4_value
							* 1.29;

				} else if (FT4_string.equals(CommonUtil.ngbymL)) {
					Ft4_valueinpmolbyL = FT4_value
							* 1290.0;

				} else if (FT4_string.equals(CommonUtil.pgbymL)) {
					Ft4_valueinpmolbyL = FT4_value
							* 1.29;

				}
				double ft4_valueinngbydl = Ft4_valueinpmolbyL
						/ 12.9;

				ft4_small = String.format("%.3f", ft4_valueinngbydl);
			}
				
				FT3 = edt_FT3.getText().toString();
				if (FT3 == "null" || FT3.length() == 0) {
					
					ft3_small= "0";
				}
				else{
				double FT3_value = Double.valueOf(edt_FT3.getText()
						.toString());

				if (FT3_string.equals(CommonUtil.pmobyL)) {
					Ft3_valueinpmolbyL = FT3_value;

				} else if (FT3_string.equals(CommonUtil.pgbydl)) {
					Ft3_valueinpmolbyL = FT3_value
							* 0.0154;

				} else if (FT3_string.equals(CommonUtil.ngbyL)) {
					Ft3_valueinpmolbyL = FT3_value
							* 1.54;

				} else if (FT3_string.equals(CommonUtil.pgbymL)) {
					Ft3_valueinpmolbyL = FT3_value
							* 1.54;

				}
				double ft3_valueinpgbymL = Ft3_valueinpmolbyL
						/ 1.54;

				ft3_small = String.format("%.3f", ft3_valueinpgbymL);
			}
				ATG = edt_ATG.getText().toString();
				TPO = edt_TPO.getText().toString();
				Iron = edt_Iron.getText().toString();
				Calcium = edt_Calcium.getText().toString();
				VitaminD = edt_VitaminD.getText().toString();
				VitaminB12 = edt_VitaminB12.getText().toString();

				Iodine = String.valueOf(index1);
				
				
				db = new DataService(BloodReportInput.this);
				// This local Subid shadows the field and takes the id straight from
				// CommonUtil.currUser.
				Integer Subid = CommonUtil.currUser.getUser_id();
				db.updateState(Subid.toString(), 5);
				db.update_unique_profile_data(Subid.toString(), TSH+","+ft4_small+","+ft3_small+","+ATG+","+TPO+","+Iron
						+","+Calcium+","+VitaminD+","+VitaminB12+","+Iodine+","+day1_temp+","+day2_temp+","+day3_temp
						+","+day4_temp+","+day5_temp+","+ques+","+bloodgroup_index);
				Toast.makeText(BloodReportInput.this,getApplication().getResources().getString(R.string.report_save_message), Toast.LENGTH_LONG).show();
						
			}
		});
	

	}

	/**
	 * Network I/O runs on a new thread because Android forbids it on the main thread. The result
	 * is handed back to the UI thread only on the success path.
	 */
	void reportsubmmit(String in) {
		final String name = in;
		new Thread(new Runnable() {
			private URLConnection connection;

			private String inputQuery;
			private String returnString;

			public void run() {
				boolean status = false;

				String url2 = "https://service.example/MyHealth/";

				try {
					connection = new URL(url2).openConnection();
					// Only the later setDoOutput(true) takes effect; it is needed before
					// getOutputStream so the query can be sent as the request body.
					connection.setDoOutput(false);

					// The body is a fixed command name followed directly by the payload built in
					// the Submit handler.
					inputQuery = "myhealth_sendserviceoutput" + name;
					System.out.println("inputQuery++:::" + inputQuery);
					connection.setDoOutput(true);
					OutputStreamWriter out = new OutputStreamWriter(
							connection.getOutputStream());
					out.write(inputQuery);
					out.close();
					BufferedReader in = new BufferedReader(
							new InputStreamReader(connection.getInputStream()));
					if (in != null) {
						returnString = in.readLine();
						System.out.println("returnString:::" + returnString);

						// The single reply line is split on "&-&" and must give at least 85 parts.
						// Part 5 equal to "0" means male, anything else female. Parts 6 to 8 parse
						// as doubles and part 84 as an int. A short or non-numeric reply throws
						// and lands in the catch below.
						String returnStringTemp[] = returnString.split("&-&");
						String gender;
						if (returnStringTemp[5].equals("0"))
							gender = CommonUtil.Male;
						else
							gender = CommonUtil.Female;
						// The user id is the second piece of part 0 split on "&&&"; e.g. "&&&17"
						// splits to ["", "17"], giving 17.
						String temp[] = returnStringTemp[0].split("&&&");
						Integer id = Integer.parseInt(temp[1]);
						UsersHealth uh = new UsersHealth(
								id.intValue(),
								returnStringTemp[1],
								returnStringTemp[2],
								returnStringTemp[3],
								returnStringTemp[4],
								gender,
								Double.parseDouble(returnStringTemp[6]),
								Double.parseDouble(returnStringTemp[7]),
								Double.parseDouble(returnStringTemp[8]),
								returnStringTemp[9],
								returnStringTemp[10],
								returnStringTemp[11],
								returnStringTemp[12],
								returnStringTemp[13],
								returnStringTemp[14],
								returnStringTemp[15],
								returnStringTemp[16],
								returnStringTemp[17],
								returnStringTemp[18],
								returnStringTemp[19],
								returnStringTemp[20],
								returnStringTemp[21],
								returnStringTemp[22],
								returnStringTemp[23],
								returnStringTemp[24],
								returnStringTemp[25],
								returnStringTemp[26],
								returnStringTemp[27],
								returnStringTemp[28],
								returnStringTemp[29],
								returnStringTemp[30],
								returnStringTemp[31],
								returnStringTemp[32],
								returnStringTemp[33],
								returnStringTemp[34],
								returnStringTemp[35],
								returnStringTemp[36],
								returnStringTemp[37],
								returnStringTemp[38],
								returnStringTemp[39],
								returnStringTemp[40],
								returnStringTemp[41],
								returnStringTemp[42],
								returnStringTemp[43],
								returnStringTemp[44],
								returnStringTemp[45],
								returnStringTemp[46],
								returnStringTemp[47],
								returnStringTemp[48],
								returnStringTemp[49],
								returnStringTemp[50],
								returnStringTemp[51],
								returnStringTemp[52],
								returnStringTemp[53],
								returnStringTemp[54],
								returnStringTemp[55],
								returnStringTemp[56],
								returnStringTemp[57],
								returnStringTemp[58],
								returnStringTemp[59],
								returnStringTemp[60],
								returnStringTemp[61],
								returnStringTemp[62],
								returnStringTemp[63],
								returnStringTemp[64],
								returnStringTemp[65],
								returnStringTemp[66],
								returnStringTemp[67],
								returnStringTemp[68],
								returnStringTemp[69],
								returnStringTemp[70],
								returnStringTemp[71],
								returnStringTemp[72],
								returnStringTemp[73],
								returnStringTemp[74],
								returnStringTemp[75],
								returnStringTemp[76],
								returnStringTemp[77],
								returnStringTemp[78],
								returnStringTemp[79],
								returnStringTemp[80],
								returnStringTemp[81],
								returnStringTemp[82],
								returnStringTemp[83],
								Integer.parseInt(returnStringTemp[84]));

						// The parsed record replaces the current user; the PDF step on the UI
						// thread reads CommonUtil.currUser.
						if (CommonUtil.currUser == null)
							CommonUtil.currUser = new UsersHealth();
						CommonUtil.currUser = uh;
						
						in.close();

						status = true;

					}
				} catch (Exception e) {
					
					// On any failure the stored state is set to 3 and status stays false, so the
					// finally block returns to HomeActivity.
					db = new DataService(BloodReportInput.this);
					Integer Subid = CommonUtil.currUser.getUser_id();
					db.updateState(Subid.toString(), 3);
					Log.d("Exception", e.toString());
				}

				finally {
					// Only a successful parse builds the PDF, and that work is posted to the UI
					// thread.
					if (status) {
						runOnUiThread(new Runnable() {
							public void run() {
									boolean status=false;
									try {
										// CreatePdf's result, or an exception, decides between
										// FinalReport and HomeActivity.
										ReportPDF reportpdf=new ReportPDF(mContext);
										status=	 reportpdf.CreatePdf(CommonUtil.currUser);
									
									} catch (Exception e) {

										e.printStackTrace();

										System.out.println(e);
										db = new DataService( BloodReportInput.this);
										Integer Subid = CommonUtil.currUser.getUser_id();
										db.updateState(Subid.toString(), 3);
										progress.dismiss();
										status = false;
									}

									// Navigation happens only while the dialog is still showing;
									// if it is already gone the activity stays open.
									if (status) {
										if (progress != null && progress.isShowing()) {
											progress.dismiss();
											
											
											Intent i = new Intent(BloodReportInput.this,
													FinalReport.class);
											startActivity(i);
											finish();

										}
									} else {
										// A PDF that was not created sets state 3 and returns to
										// HomeActivity.
										if (progress != null && progress.isShowing()) {
											progress.dismiss();
											db = new DataService( BloodReportInput.this);
											Integer Subid = CommonUtil.currUser.getUser_id();
											db.updateState(Subid.toString(), 3);
											Intent i = new Intent(BloodReportInput.this,
													HomeActivity.class);
											startActivity(i);
											finish();

										}
									}

								
							}

						});
					} else {
						// Failure path: dismisses the dialog and returns to HomeActivity.
						if (progress != null && progress.isShowing()) {
							progress.dismiss();
							Intent i = new Intent(BloodReportInput.this,
									HomeActivity.class);
							startActivity(i);
							finish();
						}

					}

				}
			}

		}).start();
	}

	
	
	/**
	 * Refreshes the nine value fields from the form and checks them in screen order. The first
	 * empty field gets an inline error and a toast, and the method returns false, so only one
	 * error shows per attempt. It returns true only when all nine are non-empty.
	 */
	private boolean isvalid() {
		boolean status=false;
		TSH = edt_TSH.getText().toString();
		FT4 = edt_FT4.getText().toString();
		FT3 = edt_FT3.getText().toString();
		ATG = edt_ATG.getText().toString();
		TPO = edt_TPO.getText().toString();
		Iron = edt_Iron.getText().toString();
		Calcium = edt_Calcium.getText().toString();
		VitaminD = edt_VitaminD.getText().toString();
		VitaminB12 = edt_VitaminB12.getText().toString();
		if (TSH == "null" || TSH.length() == 0) {
			edt_TSH.setError(getResources().getString(R.string.TSH_error));
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.TSH_error), Toast.LENGTH_SHORT).show();
		} else if (FT4 == "null" || FT4.length() == 0) {
			edt_FT4.setError(getResources().getString(R.string.FT4_error));
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.FT4_error), Toast.LENGTH_SHORT).show();
		} else if (FT3 == "null" || FT3.length() == 0) {
			edt_FT3.setError(getResources().getString(R.string.FT3_error));
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.FT3_error), Toast.LENGTH_SHORT).show();
		} else if (ATG == "null" || ATG.length() == 0) {
			edt_ATG.setError(getResources().getString(R.string.ATG_error));
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.ATG_error), Toast.LENGTH_SHORT).show();
		} else if (TPO == "null" || TPO.length() == 0) {
			edt_TPO.setError(getResources().getString(R.string.TPO_error));
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.TPO_error), Toast.LENGTH_SHORT).show();
		} else if (Iron == "null" || Iron.length() == 0) {
			edt_Iron.setError(getResources().getString(R.string.Iron_error));
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.Iron_error), Toast.LENGTH_SHORT).show();
		} else if (Calcium == "null" || Calcium.length() == 0) {
			edt_Calcium.setError(getResources().getString(R.string.Calcium_error));
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.Calcium_error), Toast.LENGTH_SHORT).show();
		} else if (VitaminD == "null" || VitaminD.length() == 0) {
			edt_VitaminD.setError(getResources().getString(R.string.VitaminD_error));
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.VitaminD_error), Toast.LENGTH_SHORT).show();
		} else if (VitaminB12 == "null" || VitaminB12.length() == 0) {
			edt_VitaminB12.setError(getResources().getString(R.string.VitaminB12_error));
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.VitaminB12_error), Toast.LENGTH_SHORT).show();
		} 
		else{
			status=true;
		}
		
		return status;
	}
}
