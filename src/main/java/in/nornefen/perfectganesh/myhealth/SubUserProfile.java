/*
 * Runs the screen that either adds a dependent ("sub-user") health profile under the signed-in
 * main user or edits an existing one, depending on CommonUtil.isFromAdd. onCreate binds the views
 * and registers listeners: the spinner and radio listeners keep the unit, activity and gender
 * fields current, and the submit listener reads the form, validates it with isValid or isValid1,
 * converts age to months, weight to grams and height to millimetres, and builds a comma-joined
 * record. addinfo or editinfo then post that record on a worker thread, update the local
 * DataService rows and CommonUtil.currUser on success, and open PayActivity. The shared progress
 * dialog must be shown before either worker starts, because the worker's cleanup dismisses it.
 */
package in.nornefen.perfectganesh.myhealth;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import in.nornefen.perfectganesh.myhealth.util.CommonUtil;
import in.nornefen.perfectganesh.myhealth.util.DataService;
import in.nornefen.perfectganesh.myhealth.util.StateVO;
import in.nornefen.perfectganesh.myhealth.util.UsersHealth;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

/**
 * Holds form state in fields that the listeners write and the submit path and worker threads read,
 * so the order in which those fields are filled matters.
 */
public class SubUserProfile extends Activity {

	private EditText edtName, edtEmail;
	/**
	 * The submit listener copies the form text into emailid, name, year, month, weight1 and
	 * height1 before validation, so isValid and isValid1 must not run before that copy;
	 * weight_string holds the weight unit chosen in sp_weight.
	 */
	private String emailid, email, country, name, year, month, weight_string,
			height1, weight1, gender = CommonUtil.Male;
	private Button submit, Profile_submmit;
    private TextView readmore,txtname,txtEmail,txtCountry;
	private ImageButton dropDown,dropDown1,dropDown2,dropDown3,dropDown4;
	private Spinner sp_activity, sp_height, sp_weight, spn_country;
	/**
	 * Conversion results: age in months, weight in kg and grams, and height in millimetres.
	 * addinfo reads age, weightgms and heightmm from these fields when it builds the local
	 * UsersHealth, so they must be set before it runs.
	 */
	private double weightkg, weightgms, age, heightmm;
	private EditText edtyears, edtmonths_age, edtheight, edtweight, edtinch;
	private RadioGroup radioSexGroup;
	private RadioButton radioSexButton, radioSexButtonMale, radioSexButtonFemale;
	private TextView txtdot;
	/**
	 * Spinner position of the activity level. It is stored by the sp_activity listener and written
	 * into the local state row as "index,0,0,0".
	 */
	long activity_index;
    private int onetime;
	/**
	 * The default matches spinner position 0, which the sp_activity listener also maps to
	 * Very_Low.
	 */
	private String activity = CommonUtil.Very_Low;
	/**
	 * The default matches sp_height position 0, the feet unit, for which the inch box is shown.
	 */
	private String height_str = CommonUtil.Feet;
    /**
     * Set from CommonUtil.QuestionareString in onCreate and appended as the last field of every
     * record sent to the server.
     */
    private String questionare;
	private int country_id;
	/**
	 * Mirrors the terms checkbox. While it is false, submit only shows the terms dialog and sends
	 * nothing.
	 */
	Boolean checkChange=false;
	private CheckBox chb;
	CheckBox terms;
	private Boolean flag = false;
	/**
	 * Display names of the device locales' countries, deduplicated and sorted. The spinner adapter
	 * and the country listener both index into this same list.
	 */
	private ArrayList<String> countries;
	private String country_name, password;
	/**
	 * isSameasMainUser picks which add-record branch is used (main user's identity or the typed
	 * one). isSameasMainUser1 picks the branch inside the same-email dialog of isValid.
	 */
	private boolean isSameasMainUser1, isSameasMainUser;
	/**
	 * Shared between the UI thread, which shows it before calling addinfo or editinfo, and those
	 * worker threads, which dismiss it when they finish.
	 */
	private ProgressDialog progress;
	private String formattedDate;

	/**
	 * Filled only in edit mode, from CommonUtil.subuserhealth_lst at CommonUtil.subUserPosition.
	 * The edit submit path reads the sub-user id and main-user id from it.
	 */
	public UsersHealth selectedSubuser;

    private DataService db;
    /**
     * Inches part of a feet-and-inches height. An empty inch box counts as 0 in the submit paths.
     */
    Integer heightInch;
    private String Subid;

    //**************** Action Bar *****************//
    private void setCustomActionbar() {
        // Replaces the stock action bar with the custom_actionbar_home layout titled
        // add_profile_str. Its refresh button gets a toast listener but is set invisible, so the
        // listener cannot fire here.
        ActionBar mActionBar = getActionBar();
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);

        View mCustomView = mInflater.inflate(
                R.layout.custom_actionbar_home, null);
        TextView mTitleTextView = (TextView) mCustomView
                .findViewById(R.id.title_text);
        mTitleTextView.setText(getResources().getString(R.string.add_profile_str));
        ImageButton imageButton = (ImageButton) mCustomView
                .findViewById(R.id.imageButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            // create a OnClickListener
            @Override
            public void onClick(View v) {
                Toast.makeText(SubUserProfile.this.getApplicationContext(),getResources().getString(R.string.RefreshString), Toast.LENGTH_LONG).show();
            }// onClick
        });
        imageButton.setVisibility(View.INVISIBLE);
        mActionBar.setCustomView(mCustomView);
        mActionBar.setDisplayShowCustomEnabled(true);
    }

    //***************** Activity setup *************//
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before any findViewById call below. The action bar is set up
		// right after it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile);
        setCustomActionbar();

		// Both submit and Profile_submmit refer to the same button view: the click listener is
		// attached through submit, and edit mode renames it through Profile_submmit.
		submit = (Button) findViewById(R.id.btn_profile_submmit);
		spn_country = (Spinner) findViewById(R.id.spn_country_health);
        readmore=(TextView) findViewById(R.id.readmore_profile);
		terms= (CheckBox)findViewById(R.id.checkbox_condition_profile);

        //******************* Database service *****************//
        db = new DataService(this);
        // Read once here and reused in every record built by this screen.
        questionare=CommonUtil.QuestionareString;

        //************** Checking for same as Main user **************//
		chb = (CheckBox) findViewById(R.id.checkBox_same_health);
		txtname = (TextView) findViewById(R.id.txtName_healthValue);
        txtEmail= (TextView) findViewById(R.id.txtEmail_healthValue);
		txtCountry = (TextView) findViewById(R.id.txtCountry_healthValue);

		edtName = (EditText) findViewById(R.id.edtName_health);
		edtEmail = (EditText) findViewById(R.id.edtEmail_health);
		spn_country = (Spinner) findViewById(R.id.spn_country_health);
		radioSexGroup = (RadioGroup) findViewById(R.id.radioSex_health);
		radioSexButtonMale = (RadioButton) findViewById(R.id.radioMale_health);
        radioSexButtonFemale = (RadioButton) findViewById(R.id.radioFemale_health);

		Profile_submmit = (Button) findViewById(R.id.btn_profile_submmit);
		edtyears = (EditText) findViewById(R.id.edtyears);
		edtmonths_age = (EditText) findViewById(R.id.edtmonths);
		edtweight = (EditText) findViewById(R.id.edtweight);
		edtheight = (EditText) findViewById(R.id.edtheight);
		sp_activity = (Spinner) findViewById(R.id.spinner_activity);
		sp_height = (Spinner) findViewById(R.id.spinner_height);
		sp_weight = (Spinner) findViewById(R.id.spinner_weight);
		dropDown = (ImageButton) findViewById(R.id.img_down);
		dropDown1 = (ImageButton) findViewById(R.id.img_down1);
		dropDown2 = (ImageButton) findViewById(R.id.img_down2);
		dropDown3 = (ImageButton) findViewById(R.id.img_down3);
		edtinch = (EditText) findViewById(R.id.edtinch);
		txtdot = (TextView) findViewById(R.id.txtdot);
        terms.setText(getResources().getString(R.string.terms_conditions));
        terms.setTextColor(Color.parseColor("#000000"));
        terms.setTextSize(14);
        // Keeps checkChange in step with the terms checkbox, so the submit listener only has to
        // test that field.
        terms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // if set to true
                if(isChecked==true)
                {
                    checkChange=true;
                }
                else
                {
                    checkChange=false;
                }
            }
        });

        //************* Underlined read more link ********************//
        readmore.setText(Html.fromHtml("<u>Read more</u>"));
        // Opens the terms screen. Reading it does not tick the checkbox, so checkChange stays as
        // the user left it.
        readmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(SubUserProfile.this,TermsConditions_Login.class);
                startActivity(i);
            }
        });

        //*****************************Listener to reject values of 12 or more in inch textbox ***********************//
		edtinch.addTextChangedListener(new TextWatcher() {
			// Checks only when the box holds exactly two characters: "12" or "15" shows
			// inch_message and clears the field, while "11" stays. A single digit is never
			// checked, since it is always below 12.
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() == 2) {
					String strEnteredVal = edtinch.getText().toString();
					Integer num = Integer.parseInt(strEnteredVal);

					if (num == 12 || num > 12) {
                        Toast.makeText(SubUserProfile.this, getResources().getString(R.string.inch_message), Toast.LENGTH_LONG).show();
                        edtinch.setText("");
					}
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
			}

		});
        //******************On entering equals or greater than 12 in months textbox **************//
		edtmonths_age.addTextChangedListener(new TextWatcher() {
			// Same two-character rule for the months box: "12" or "14" shows months_message and
			// clears the field, so the months part of an age stays in the range 0 to 11.
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() == 2) {
					String strEnteredVal = edtmonths_age.getText().toString();
					Integer num = Integer.parseInt(strEnteredVal);
					System.out.println("number : " + num);

					if (num == 12 || num > 12) {
                        Toast.makeText(SubUserProfile.this, getResources().getString(R.string.months_message), Toast.LENGTH_LONG).show();
						edtmonths_age.setText("");
					}
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
			}

		});

		// Builds the country list from the display names of every available locale. Empty names
		// are skipped and repeats removed, because many locales share one country.
		Locale[] locale = Locale.getAvailableLocales();

		countries = new ArrayList<String>();

		for (Locale loc : locale) {
			country = loc.getDisplayCountry();
			if (country.length() > 0 && !countries.contains(country)) {
				System.out.println("country::" + country);
				countries.add(country);
			}
		}

		// Sorted case-insensitively so the spinner order does not depend on capitalisation.
		Collections.sort(countries, String.CASE_INSENSITIVE_ORDER);

		System.out.println("size:::" + countries.size());
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				SubUserProfile.this, android.R.layout.simple_spinner_item,
				countries);
		spn_country.setAdapter(adapter);
        //**************setting default country as India**********//
		int spinner_position_india = adapter.getPosition("India");
		spn_country.setSelection(spinner_position_india);
		spn_country
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						// country_name is set only through this listener. The add record built
						// from the typed identity uses it as the country field.
						country_name = countries.get(position);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		// ************************************************ LISTENERS
		// **************************************************

		dropDown.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The arrow image only forwards the click so the spinner opens its list; the other
				// dropDown buttons do the same for their spinners.
				spn_country.performClick();

			}
		});

        //********************** Listener for same as Main User checkbox********************//
		chb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// When checked, copies the main user's name, e-mail and country into the form,
				// shows the country as text, hides the spinner_layout1 row and disables every
				// child of spinner_layout, so the country cannot be changed while the identity
				// comes from the main user.
				if (chb.isChecked()) {
					edtName.setText(CommonUtil.mainuser.getUsername());
					edtEmail.setText(CommonUtil.mainuser.getUseremail());

					country = CommonUtil.mainuser.getUsercountry();
					System.out.println("Country...." + country);

					// Scans the whole list and keeps the index of the last exact match in
					// country_id. The selection is then set again at 304 from adapter.getPosition,
					// and that second value is the one that remains.
					for (int i = 0; i <= countries.size() - 1; i++) {
						System.out.println(i + "  " + countries.get(i));
						if (countries.get(i).equals(country)) {
							country_id = i;
							System.out.println("I++++" + i);
						}
					}
					spn_country.setSelection(country_id);

					int spinner_position = adapter
							.getPosition(CommonUtil.mainuser.getUsercountry());
					spn_country.setSelection(spinner_position);
					txtCountry.setText(CommonUtil.mainuser.getUsercountry());
					txtCountry.setVisibility(View.VISIBLE);

					LinearLayout layout1 = (LinearLayout) findViewById(R.id.spinner_layout1);

					for (int i = 0; i < layout1.getChildCount(); i++) {
						View child = layout1.getChildAt(i);
						child.setVisibility(View.INVISIBLE);
					}
					layout1.setVisibility(View.INVISIBLE);

					LinearLayout layout = (LinearLayout) findViewById(R.id.spinner_layout);

					for (int i = 0; i < layout.getChildCount(); i++) {
						View child = layout.getChildAt(i);
						child.setEnabled(false);

					}
					flag = true;
					isSameasMainUser = true;
				}

				else {
					// When unchecked, clears name and e-mail, resets the country to the "India"
					// entry, hides the country text and restores the hidden and disabled spinner
					// rows, so the user types a separate identity.
					edtName.setText("");
					edtEmail.setText("");
					int spinner_position = adapter.getPosition("India");
					spn_country.setSelection(spinner_position);
					txtCountry.setVisibility(View.INVISIBLE);
					LinearLayout layout1 = (LinearLayout) findViewById(R.id.spinner_layout1);

					for (int i = 0; i < layout1.getChildCount(); i++) {
						View child = layout1.getChildAt(i);
						child.setVisibility(View.VISIBLE);
					}
					layout1.setVisibility(View.VISIBLE);
					LinearLayout layout = (LinearLayout) findViewById(R.id.spinner_layout);

					for (int i = 0; i < layout.getChildCount(); i++) {
						View child = layout.getChildAt(i);
						child.setEnabled(true);
					}
					isSameasMainUser = false;
				}
			}
		});

//******************** Getting selected radio button value for gender **********************//
		int selectedId = radioSexGroup.getCheckedRadioButtonId();

		// radioSexButton is the button checked when the layout is inflated. Edit mode later
		// disables only that one button.
		radioSexButton = (RadioButton) findViewById(selectedId);
		gender = CommonUtil.Male;
		radioSexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// Any checked id other than the female button counts as male, which matches the
				// gender default set just above.
				if (checkedId == R.id.radioFemale_health)
					gender = CommonUtil.Female;
				else
					gender = CommonUtil.Male;
			}
		});

//******************** Listener to fetch activity value **********************//
		sp_activity
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

						// The selected item id is taken as the spinner position: 0 to 3 map to
						// Very_Low, Low, Medium and High, and any other position maps to
						// Very_high. The raw index is also kept in activity_index for the state
						// row.
						long index = sp_activity.getSelectedItemId();
						activity_index = index;
						// very low
						if (index == 0) {
							activity = CommonUtil.Very_Low;
						}
						// low
						else if (index == 1) {
							activity = CommonUtil.Low;
						}
						// medium
						else if (index == 2) {
							activity = CommonUtil.Medium;
						}
						// high
						else if (index == 3) {
							activity = CommonUtil.High;
						}
						// very high
						else {
							activity = CommonUtil.Very_high;
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}

				});

		dropDown3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sp_activity.performClick();

			}
		});
//******************** Listener to fetch height value **********************//
		sp_height
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

						// Position 0 (feet) shows the dot and inch box so a height such as 5.7 can
						// be entered as 5 ft 7 in; inches and cm hide both, so any inch value left
						// in the box is ignored by the submit path.
						long index = sp_height.getSelectedItemId();
						// feet
						if (index == 0) {
							txtdot.setVisibility(View.VISIBLE);
							edtinch.setVisibility(View.VISIBLE);
							height_str = CommonUtil.Feet;
						}
						// inches
						else if (index == 1) {
							txtdot.setVisibility(View.GONE);
							edtinch.setVisibility(View.GONE);
							height_str = CommonUtil.Inches;

						}
						else {
							// cm
							txtdot.setVisibility(View.GONE);
							edtinch.setVisibility(View.GONE);
							height_str = CommonUtil.cm;

						}
					}
					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		dropDown2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sp_height.performClick();

			}
		});

//******************** Listener to fetch weight value **********************//
		sp_weight
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

						// Position 0 sets kilograms and position 1 pounds. Any other position
						// leaves weight_string unchanged, and the submit path treats every value
						// other than Kg as pounds.
						long index = sp_weight.getSelectedItemId();

						// Kilograms
						if (index == 0) {
							weight_string = CommonUtil.Kg;

						}
						// Pounds
						else if (index == 1) {
							weight_string = CommonUtil.pound;

						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
		dropDown1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sp_weight.performClick();

			}
		});

//******************** Submit button function **********************************//
		submit.setOnClickListener(new View.OnClickListener() {
			// Nothing is sent until the terms box is ticked. Otherwise the form text is copied
			// into the string fields first, because the validators read those fields rather than
			// the views.
			public void onClick(View arg0) {
				if(checkChange) {
				edtName = (EditText) findViewById(R.id.edtName_health);
				edtEmail = (EditText) findViewById(R.id.edtEmail_health);
				emailid = edtEmail.getText().toString();
				name = edtName.getText().toString();
				year = edtyears.getText().toString();
				month = edtmonths_age.getText().toString();
				weight1 = edtweight.getText().toString();
				height1 = edtheight.getText().toString();

                //****************Validates for Edit profile page data fields*****************//
                if (CommonUtil.isFromAdd.equals(false)) {
                    // Edit path: isValid1 checks only age, height and weight, since name, e-mail
                    // and country are shown as fixed text in edit mode.
                    if (isValid1()) {
            			int ageint_first = Integer.valueOf(edtyears.getText()
            					.toString());
            			int ageint_second = Integer.valueOf(edtmonths_age.getText()
            					.toString());
            			// Age in months: 5 years and 3 months gives 5 * 12 + 3 = 63.
            			age = ageint_first * 12 + ageint_second;
            			double weightString = Double.valueOf(edtweight.getText()
            					.toString());
            			// Units are compared by reference. This matches because weight_string and
            			// height_str are only ever assigned the CommonUtil constants themselves.
            			// Example: 150 pounds gives 150 / 2.204623 ≈ 68.04 kg, which is ≈ 68038.9
            			// g.
            			if (weight_string == CommonUtil.Kg) {
            				weightkg = weightString;
            				weightgms = weightkg * 1000;
            			} else {
            				weightkg = weightString / 2.204623;
            				weightgms = weightkg * 1000;
            			}
            			double heightdouble = Double.valueOf(edtheight.getText()
            					.toString());
            			// Feet plus inches are turned into total inches and then millimetres at
            			// 25.4 mm per inch: 5 ft 7 in gives 67 in, which is 1701.8 mm. Plain
            			// inches use the same factor, and centimetres are multiplied by 10, so 170
            			// cm gives 1700 mm.
            			if (height_str == CommonUtil.Feet) {
            				String inchstring = edtinch.getText().toString().trim();
            				if (inchstring.equals("")) {
            					heightInch = 0;

            				} else {
            					heightInch = Integer.parseInt(inchstring);
            				}

            				heightdouble = heightdouble * 12 + heightInch;
            				heightmm = heightdouble * 25.4;
            			} else if (height_str == CommonUtil.Inches) {
            				heightmm = heightdouble * 25.4;
            			} else {
            				heightmm = heightdouble * 10;
            			}
            			Integer id = selectedSubuser.getUser_id();
            			String Subid = id.toString();

            			Integer MainId = selectedSubuser.getMainuser_id();
                System.out.println("Subuser://////////"+Subid+",,,,Userid//////////"+MainId);

            			Calendar c = Calendar.getInstance();
            			System.out.println("Current time => " + c.getTime());

            			SimpleDateFormat df = new SimpleDateFormat(
            					"yyyy-MM-dd HH:mm:ss");

            			formattedDate = df.format(c.getTime());

            			// The edit record starts with "&", so editinfo can put its command name
            			// directly in front of it. The layout is
            			// &subId&ageMonths,grams,mm,activity,0,0,0,mainUserId,questionare,timestamp.
            			String s = "&" + Subid + "&" + (age) + ","
            					+ weightgms + "," + heightmm + "," + activity
            					+ "," + 0 + "," + 0 + "," + 0 + "," + MainId
            					+"," + questionare+ "," + formattedDate;

            			System.out.println("string s+++" + s);
                    if (progress == null) {
                        progress = new ProgressDialog(SubUserProfile.this);
                    }

                    // ProgressDialog.show creates and displays a new dialog and stores it in
                    // progress. That stored instance is the one the worker thread dismisses.
                    progress = ProgressDialog.show(SubUserProfile.this, "",
                            getApplicationContext().getResources().getString(R.string.please_wait));
                    progress.setCancelable(false);
                    progress.setIndeterminate(true);
                    // Called only after the dialog is showing, because editinfo's cleanup
                    // dismisses progress.
                    editinfo(s);

            		}
            }
                //****************Validates for Add profile page data fields*****************//
            else{
                    // isValid also returns false after it has opened the same-e-mail confirmation
                    // dialog. In that case the dialog's OK button runs the add itself, so nothing
                    // is sent from here.
                    boolean isValid = isValid();
                    if (isValid) {
                    	int ageint_first = Integer.valueOf(edtyears.getText()
                    			.toString());
                    	int ageint_second = Integer.valueOf(edtmonths_age.getText()
                    			.toString());
                    	age = ageint_first * 12 + ageint_second;
                    	double weightString = Double.valueOf(edtweight.getText()
                    			.toString());
                    	if (weight_string == CommonUtil.Kg) {
                    		weightkg = weightString;
                    		weightgms = weightkg * 1000;
                    	} else {
                    		weightkg = weightString / 2.204623;
                    		weightgms = weightkg * 1000;
                    	}
                    	double heightdouble = Double.valueOf(edtheight.getText()
                    			.toString());
                    	if (height_str == CommonUtil.Feet) {
                    		String inchstring = edtinch.getText().toString().trim();
                    		if (inchstring.equals("")) {
                    			heightInch = 0;

                    		} else {
                    			heightInch = Integer.parseInt(inchstring);
                    		}

                    		heightdouble = heightdouble * 12 + heightInch;
                    		heightmm = heightdouble * 25.4;
                    	} else if (height_str == CommonUtil.Inches) {
                    		heightmm = heightdouble * 25.4;
                    	} else {
                    		heightmm = heightdouble * 10;
                    	}

                    	// The timestamp goes into the record and into formattedDate, which addinfo
                    	// later reuses as the local profile's date. The toast just shows it to the
                    	// user.
                    	Calendar c = Calendar.getInstance();
                    	System.out.println("Current time => " + c.getTime());

                    	SimpleDateFormat df = new SimpleDateFormat(
                    			"yyyy-MM-dd HH:mm:ss");

                    	formattedDate = df.format(c.getTime());
                        Integer userID=CommonUtil.mainuser.getUser_id();
                        String userid=userID.toString();
                        System.out.println("USERID ???????????????????????? "+userid);
                    	Toast.makeText(SubUserProfile.this, formattedDate,
                    			Toast.LENGTH_SHORT).show();
                    	String s;
                    	String gender_index;

                    	// Gender is sent as an index: 0 when the male button is checked, 1
                    	// otherwise.
                    	if (radioSexButtonMale.isChecked()) {

                    		gender_index = "0";
                    	} else {

                    		gender_index = "1";
                    	}

                    	// Add record fields, in order: 0, 0, name, e-mail, country, 1, timestamp,
                    	// gender index, age in months, grams, millimetres, activity, 0, 0, 0, main
                    	// user id, same-as-main flag, questionare. With the same-as-main box
                    	// ticked, the main user's name, e-mail and country are used and the flag
                    	// is true.
                    	if (!isSameasMainUser) {

                    		s = 0 + "," + 0 + "," + name + "," + emailid + ","
                    				+ country_name + "," + 1 + ","
                    				+ formattedDate + "," + gender_index + ","
                    				+ age + "," + weightgms + "," + heightmm
                    				+ "," + activity + "," + 0 + "," + 0 + ","
                    				+ 0 + "," + userid + "," + false + ","+ questionare;
						} else {

                    		s = 0 + "," + 0 + "," + CommonUtil.mainuser.getUsername() + ","
                    				+ CommonUtil.mainuser.getUseremail() + ","
                    				+ CommonUtil.mainuser.getUsercountry() + ","
                    				+ 1 + "," + formattedDate + "," + gender_index
                    				+ "," + age + "," + weightgms + ","
                    				+ heightmm + "," + activity + "," + 0 + ","
                    				+ 0 + "," + 0 + "," + userid + "," + true + ","+ questionare;
						}
                    System.out.println("string s+++" + s);
                        if (progress == null) {
                            progress = new ProgressDialog(SubUserProfile.this);
                        }

                        progress = ProgressDialog.show(SubUserProfile.this, "",
                                getApplicationContext().getResources().getString(R.string.please_wait));
                        progress.setCancelable(false);
                        progress.setIndeterminate(true);

                    // addinfo itself puts "&" between the command name and this record, because
                    // this record starts with "0" rather than "&".
                    addinfo(s);
              }
            }}
                else{
                    // Shown when submit is pressed without the terms box ticked. Its OK button
                    // only closes the dialog, and the form stays as it was.
                    Dialog dialog = new Dialog(SubUserProfile.this,R.style.cust_dialog);
                    dialog.setTitle(getResources().getString(R.string.terms_heading));
                    dialog.setContentView(R.layout.dialog_for_terms);

                    Button dialogButton = (Button) dialog.findViewById(R.id.btn_dlialog_ok);
                    // if button is clicked, close the custom dialog
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }}
		});
//******************** Edit mode: load the selected subuser **********************************//
    if(CommonUtil.isFromAdd==false){
        // Edit mode: the list entry supplies the id, but the form is filled from a fresh
        // DataService read of that id. The same-as-main checkbox is greyed out and disabled, and
        // name, e-mail and country are shown as read-only text.
        selectedSubuser = CommonUtil.subuserhealth_lst.get(CommonUtil.subUserPosition);
		chb.setTextColor(Color.LTGRAY);
		chb.setEnabled(false);
		int subID = selectedSubuser.getUser_id();
		UsersHealth sub = db.ReadUserFromID(subID);
		txtname.setVisibility(View.VISIBLE);
		txtEmail.setVisibility(View.VISIBLE);
		txtCountry.setVisibility(View.VISIBLE);
		edtName.setVisibility(View.GONE);
		edtEmail.setVisibility(View.GONE);
		LinearLayout layout1 = (LinearLayout) findViewById(R.id.spinner_layout1);

		for (int i = 0; i < layout1.getChildCount(); i++) {
			View child = layout1.getChildAt(i);
			child.setVisibility(View.INVISIBLE);
		}
		layout1.setVisibility(View.INVISIBLE);

		LinearLayout layout = (LinearLayout) findViewById(R.id.spinner_layout);

		for (int i = 0; i < layout.getChildCount(); i++) {
			View child = layout.getChildAt(i);
			child.setEnabled(false);

		}
		txtname.setText(sub.getUser_name());
		txtEmail.setText(sub.getUser_emailid());
		txtCountry.setText(sub.getUser_country());
		String gender = sub.getGender();
		System.out.println("Gender:::" +gender);
		Profile_submmit.setText("Edit");
		// Gender is matched against the literal words "Male" and "Female". Any other value leaves
		// the radio group as inflated.
		if (gender.equals("Male")) {

			radioSexButtonMale.setChecked(true);

		} else if (gender.equals("Female")) {
			radioSexButtonFemale.setChecked(true);

            }
		radioSexButton.setEnabled(false);
		// Stored months are split back into the form's two boxes: 63 becomes 5 years and 3 months.
		double age = sub.getAgeinmonths();
		int years = ((int) age / 12);
		int months = (int) age % 12;
		edtyears.setText(String.valueOf(years));
		edtmonths_age.setText(String.valueOf(months));
		double height = sub.getHeightinmms();
		// Millimetres are converted to whole inches (× 0.0393701, rounded) and then split into
		// feet and inches: 1701.8 mm gives about 67.0, so 67 in becomes 5 ft 7 in. The height is
		// therefore always shown in feet, and the spinner is set to match.
		int height_ft = ((int) Math.round(height * 0.0393701) / 12);
        int height_inch = ((int) Math.round(height * 0.0393701) % 12);
        edtheight.setText(Integer.valueOf(height_ft).toString());
        edtinch.setText(String.valueOf(height_inch));
        sp_height.setSelection(0);
		// Grams are shown as whole kilograms with the fraction dropped: 68038.9 g shows as 68 kg,
		// with the unit spinner set to kilograms.
		int weightinKg = ((int) (sub.getWeightingms() / 1000));
		edtweight.setText(String.valueOf(weightinKg));
		sp_weight.setSelection(0);

		// Reverse of the sp_activity mapping: each stored level selects its position, and any
		// unmatched value selects position 4.
		String activity_level = sub.getActivitylevel();
		if (activity_level.equals(CommonUtil.Very_Low)) {
			sp_activity.setSelection(0);
		} else if (activity_level.equals(CommonUtil.Low)) {
			sp_activity.setSelection(1);
		} else if (activity_level.equals(CommonUtil.Medium)) {
			sp_activity.setSelection(2);
		} else if (activity_level.equals(CommonUtil.High)) {
			sp_activity.setSelection(3);
		} else {
			sp_activity.setSelection(4);
		}
		int spinner_position_country = adapter.getPosition(sub
				.getUser_country());
		spn_country.setSelection(spinner_position_country);
	} else {

        // Add mode keeps the same-as-main checkbox usable in black text.
        chb.setTextColor(Color.BLACK);
        chb.setEnabled(true);
    	}
    }

//******************** Adding new subuser funtion **********************************//
	void addinfo(final String query) {
		// Network work runs on a new thread so the UI thread is not blocked. Results reach the
		// screen through runOnUiThread.
		new Thread(new Runnable() {

			private URLConnection connection;
            private String returnString;
            boolean isAddSuccessful = false;
            public void run() {
				try {
                    connection = new URL("https://server.example/MyHealth/").openConnection();
                    connection.setDoOutput(false);
                    // The request body is the command name, an "&", then the comma-joined record.
                    // Output is enabled before getOutputStream is called, because writing the body
                    // needs it.
                    String inputQuery = "myhealth_addsubuser&" + query;

                    connection.setDoOutput(true);
                    OutputStreamWriter out = new OutputStreamWriter(
                            connection.getOutputStream());

                    out.write(inputQuery);
                    out.close();

                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(connection.getInputStream()));
                    if (in != null) {
                        // Only the first line of the reply is read. A success reply has the form
                        // query_success&<id>, and id[1] after the split on "&" is the new
                        // sub-user's id.
                        returnString = in.readLine();
                        if (returnString.contains("query_success")) {
                            String[] id = returnString.split("&");

                            System.out.println("id+++??????????????????????????"
                                    + id[1]);
                            String subid = id[1];

                            Integer MainId = CommonUtil.mainuser.getUser_id();
                            // The local profile uses the server's id and the values held in this
                            // activity's fields. Here gender is the Male/Female constant, not the
                            // 0/1 index sent in the record, and the main user's id is the last
                            // argument.
                            UsersHealth uh = new UsersHealth(Integer.parseInt(subid), name,
                                    emailid, country_name, formattedDate,
                                    gender, age, weightgms, heightmm, activity, "0", "0", "0",
                                    null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null,
                                    null, MainId);

                            // Deleting first means that an existing local row with the same id is
                            // replaced rather than duplicated.
                            db.deleteUserdata(uh.getUser_id());
                            db.AddnewUserdata(uh);
                            // A new state row for the sub-user starts at state 1, with the
                            // activity index stored as "index,0,0,0", for example "2,0,0,0" for
                            // Medium.
                            StateVO sv = new StateVO(Integer.parseInt(subid), 1,
                                    "", activity_index + "," + 0 + "," + 0
                                    + "," + 0, "", "", "", "", "");

                            db.AddnewState(sv);

                            isAddSuccessful = true;

                            if (CommonUtil.currUser == null) {
                                CommonUtil.currUser = new UsersHealth();
                            }
                            // The new sub-user becomes CommonUtil.currUser, so the next screen
                            // works with this profile.
                            CommonUtil.currUser = uh;

                        }else if (returnString.contains("query_already_present")){

                            // A duplicate-user reply shows the user_present dialog.
                            // isAddSuccessful stays false, so the screen stays open for changes.
                            SubUserProfile.this.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    CustomDialogSingleButton cdd = new CustomDialogSingleButton(SubUserProfile.this,getResources().getString(R.string.user_present),getResources().getString(R.string.user_present_title));
                                    cdd.show();
                                }
                            });



                        }else {


                            // Any other reply is treated as a connection problem and leaves the
                            // screen open.
                            isAddSuccessful = false;
                            SubUserProfile.this.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    CustomDialogForConnection cdd = new CustomDialogForConnection(SubUserProfile.this);
                                    cdd.show();
                                }
                            });
                        }

                        in.close();
                    }
                } catch (Exception e) {

                    // On an exception the connection dialog is posted. The return below still runs
                    // the finally block, which dismisses the dialog again if it is showing and,
                    // with isAddSuccessful false, stays on this screen.
                    SubUserProfile.this.progress.dismiss();
                    isAddSuccessful = false;
                    Log.d("Exception", e.toString());
                    SubUserProfile.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            CustomDialogForConnection cdd = new CustomDialogForConnection(SubUserProfile.this);
                            cdd.show();
                        }
                    });
                    return;

                }finally{

                    // Dismissing and the toast are posted to the UI thread. The toast shows the
                    // raw first reply line whenever one was read.
                    SubUserProfile.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (progress != null && progress.isShowing())
                                progress.dismiss();


                            if (returnString != null)
                                Toast.makeText(SubUserProfile.this, returnString, Toast.LENGTH_SHORT).show();
                        }
                    });

                    // Only a successful add moves on to PayActivity and closes this screen.
                    if(isAddSuccessful ){
                        Intent in = new Intent(SubUserProfile.this, PayActivity.class);
                        startActivity(in);

                        finish();
                    }
                }

            };


		}).start();
	}

//******************** Update subuser funtion **********************************//
    void editinfo(final String query) {
		// Same request pattern as addinfo, but the record already begins with "&", so the command
		// name is joined without a separator.
		new Thread(new Runnable() {

			private URLConnection connection;
            private String returnString;
            boolean isEditSuccessful = false;
            public void run() {
				try {
                    connection = new URL("https://server.example/MyHealth/").openConnection();
                    connection.setDoOutput(false);
                    String inputQuery = "myhealth_editsubuser" + query;

                    System.out.println("inputquery::" + inputQuery);
                    connection.setDoOutput(true);
                    OutputStreamWriter out = new OutputStreamWriter(
                            connection.getOutputStream());

                    out.write(inputQuery);
                    out.close();

                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(connection.getInputStream()));
                    if (in != null) {
                        returnString = in.readLine();
                        System.out.println("return String:::" + returnString);

                        // On success the state row and activity index are updated under
                        // CommonUtil.currUser's id, with the index written as
                        // "activity_index,0,0,0", and the new age, weight, height and activity are
                        // copied into currUser. Any other reply sets no dialog and only dismisses
                        // progress in the finally block.
                        if (returnString.contains("query_success")) {

                            System.out.println("return String:::" + returnString);
                            System.out.println("activity_index:::"
                                    + activity_index);
                            db.updateState(Integer.valueOf(CommonUtil.currUser.getUser_id()).toString(), 1);
                            String index_temp = Long.toString(activity_index)+",0,0,0";
                            db.updateIndex(Integer.valueOf(CommonUtil.currUser.getUser_id()).toString(), index_temp);
                            isEditSuccessful = true;

                            CommonUtil.currUser.setAgeinmonths(age);
                            CommonUtil.currUser.setWeightingms(weightgms);
                            CommonUtil.currUser.setHeightinmms(heightmm);
                            CommonUtil.currUser.setActivitylevel(activity);

                        }else {

                            isEditSuccessful = false;

                        }

                        in.close();
                    }
                } catch (Exception e) {

                    // As in addinfo, the return still runs the finally block, and the failure flag
                    // keeps this screen open.
                    SubUserProfile.this.progress.dismiss();
                    isEditSuccessful = false;

                    Log.d("Exception", e.toString());
                    SubUserProfile.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            CustomDialogForConnection cdd = new CustomDialogForConnection(SubUserProfile.this);
                            cdd.show();
                        }
                    });

                    return;

                } finally {

                    SubUserProfile.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (progress != null && progress.isShowing())
                                progress.dismiss();

                            }
                    });

                    // Only a successful edit moves on to PayActivity and finishes this activity.
                    if (isEditSuccessful) {
                        Intent in = new Intent(SubUserProfile.this, PayActivity.class);
                        startActivity(in);
                        finish();
                    }

                }



            };


		}).start();
	}

//******************** On entereing details in new user page **********************************//
	private boolean isValid() {

		if (name == "null" || name.length() == 0) {

			edtName.setError(getResources().getString(R.string.firstname_error));
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.firstname_error),
                    Toast.LENGTH_SHORT).show();
			return false;
		}
		if (emailid.length() == 0 || emailid == "null"
				|| (!emailid.contains("@")) || (!emailid.contains("."))
                ) {
            edtEmail.setError(getResources().getString(R.string.email_error));
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.email_error),
                    Toast.LENGTH_SHORT).show();
			return false;
		}
		if (year == "null" || year.length() == 0) {
			edtyears.setError(getResources().getString(R.string.Year_error));
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.Year_error),
                    Toast.LENGTH_SHORT).show();
			return false;
		}
		if (month == "null" || month.length() == 0) {
			edtmonths_age.setError(getResources().getString(R.string.month_error));
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.month_error),
                    Toast.LENGTH_SHORT).show();
			return false;
		}
		if (height1 == "null" || height1.length() == 0) {
			{
				// Both branches mark the height box with Hight_error; only the toast differs, and
				// Hight_Message is shown whenever the feet unit is selected.
				if ((height_str != CommonUtil.Feet)
						&& (edtinch.getText().toString() != "null")) {
					edtheight.setError(getResources().getString(R.string.Hight_error));
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Hight_error),
                            Toast.LENGTH_SHORT).show();
				} else {
					edtheight.setError(getResources().getString(R.string.Hight_error));
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Hight_Message),
                            Toast.LENGTH_SHORT).show();
				}

				return false;
			}
		}

		if (weight1 == "null" || weight1.length() == 0) {
			edtweight.setError(getResources().getString(R.string.Weight_error));
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.Weight_error),
                    Toast.LENGTH_SHORT).show();
			return false;
		}

		 // Same e-mail as the main user: ask for confirmation and add from the dialog
		 if (emailid.equals(email)) {

		 AlertDialog.Builder alertDialog = new AlertDialog.Builder(SubUserProfile.this,R.style.cust_dialog);
		 alertDialog.setTitle(getApplicationContext().getResources()
		 .getString(R.string.title_subuser_same_as_mainuser));
		 alertDialog
		 .setMessage(getApplicationContext().getResources().getString(R.string.message_subuser_same_as_mainuser));
		 alertDialog.setPositiveButton(
		 getApplicationContext().getResources().getString(R.string.btn_text_ok),
		 new DialogInterface.OnClickListener() {
		 private String s;

		 @Override
		 public void onClick(DialogInterface arg0, int arg1) {
		 // On the first confirmation the record is sent with the same-as-main flag true and the
		 // progress title and message strings. After that, isSameasMainUser1 is true, so later
		 // confirmations take the else branch and send false.
		 if (!isSameasMainUser1) {

		 int ageint_first = Integer.valueOf(edtyears.getText()
		 .toString());
		 int ageint_second = Integer.valueOf(edtmonths_age
		 .getText().toString());
		 age = ageint_first * 12 + ageint_second;
		 // Weight is parsed as a whole number here and then converted with the same kg and pound
		 // rule as the submit path.
		 int weightString = Integer.valueOf(edtweight.getText()
		 .toString());
		 if (weight_string == CommonUtil.Kg) {
		 weightkg = weightString;
		 weightgms = weightkg * 1000;
		 } else {
		 weightkg = weightString / 2.204623;
		 weightgms = weightkg * 1000;
		 }
		 double heightdouble = Double.valueOf(edtheight
		 .getText().toString());
		 if (height_str == CommonUtil.Feet) {
		 Integer heightInch = Integer.parseInt(edtinch
		 .getText().toString());

		 heightdouble = heightdouble * 12 + heightInch;
		 heightmm = heightdouble * 25.4;
		 } else if (height_str == CommonUtil.Inches) {
		 heightmm = heightdouble * 25.4;
		 } else {
		 heightmm = heightdouble * 10;
		 }

		 Calendar c = Calendar.getInstance();
		 System.out.println("Current time => " + c.getTime());

		 SimpleDateFormat df = new SimpleDateFormat(
		 "yyyy-MM-dd HH:mm:ss");

		 formattedDate = df.format(c.getTime());

		 String gender_index;

		 if (radioSexButtonMale.isChecked()) {

		 gender_index = "0";
		 } else {

		 gender_index = "1";
		 }

		 // Record layout here: 0, name, e-mail, country, 1, timestamp, gender index, age, grams,
		 // millimetres, activity, 0, 0, 0, main user id, flag, questionare.
		 s = 0 + "," + name + "," + emailid + ","
		 + country_name + "," + 1 + "," + formattedDate
		 + "," + gender_index + "," + age + ","
		 + weightgms + "," + heightmm + "," + activity
		 + "," + 0 + "," + 0 + "," + 0 + ","
		 + CommonUtil.mainuser.getUser_id() + ","
		 + true + ","+ questionare;

		 System.out.println("string s+++" + s);

		 if (progress == null) {
		 progress = new ProgressDialog(
		 SubUserProfile.this);
		 }

		 progress = ProgressDialog.show(

		 SubUserProfile.this,
		 getResources().getString(
		 R.string.ProgressDialog_Title),
		 getResources()
		 .getString(
		 R.string.ProgressDialog_Message));

		 progress.setCancelable(false);
		 progress.setIndeterminate(true);

		 addinfo(s);
		 // Set after addinfo is started, so only this first confirmation uses the true flag.
		 isSameasMainUser1 = true;
		 flag = false;
		 } else {
		 flag = false;
		 int ageint_first = Integer.valueOf(edtyears.getText()
		 .toString());
		 int ageint_second = Integer.valueOf(edtmonths_age
		 .getText().toString());
		 age = ageint_first * 12 + ageint_second;
		 int weightString = Integer.valueOf(edtweight.getText()
		 .toString());
		 if (weight_string == CommonUtil.Kg) {
		 weightkg = weightString;
		 weightgms = weightkg * 1000;
		 } else {
		 weightkg = weightString / 2.204623;
		 weightgms = weightkg * 1000;
		 }
		 double heightdouble = Double
		 .valueOf(edtheight.getText().toString());
		 if (height_str == CommonUtil.Feet) {
		 Integer heightInch = Integer.parseInt(edtinch
		 .getText().toString());

		 heightdouble = heightdouble * 12 + heightInch;
		 heightmm = heightdouble * 25.4;
		 } else if (height_str == CommonUtil.Inches) {
		 heightmm = heightdouble * 25.4;
		 } else {
		 heightmm = heightdouble * 10;
		 }

		 Calendar c = Calendar.getInstance();
		 System.out.println("Current time => " + c.getTime());

		 SimpleDateFormat df = new SimpleDateFormat(
		 "yyyy-MM-dd HH:mm:ss");
		 formattedDate = df.format(c.getTime());

		 String gender_index;

		 if (radioSexButtonMale.isChecked()) {

		 gender_index = "0";
		 } else {

		 gender_index = "1";
		 }

		 s = 0 + "," + name + "," + emailid + ","
		 + country_name + "," + 1 + "," + formattedDate
		 + "," + gender_index + "," + age + ","
		 + weightgms + "," + heightmm + "," + activity
		 + "," + 0 + "," + 0 + "," + 0 + ","
		 + CommonUtil.mainuser.getUser_id() + ","
		 + false + ","+ questionare;

		 System.out.println("string s+++" + s);
		 if (progress == null) {
		 progress = new ProgressDialog(
		 SubUserProfile.this);
		 }

		 progress = ProgressDialog.show(

		 SubUserProfile.this,
		 "",

		 getApplicationContext().getResources().getString(R.string.please_wait));
		 progress.setCancelable(false);
		 progress.setIndeterminate(true);

		 addinfo(s);
		 }
		 }
		 });
		 alertDialog.setNegativeButton(
		 getApplicationContext().getResources().getString(
		 R.string.btn_text_cancel),
		 new DialogInterface.OnClickListener() {
		 public void onClick(DialogInterface dialog, int which) {
		 // Cancelling clears the e-mail, so the next submit must use a different or re-entered
		 // address.
		 flag = false;
		 edtEmail.setText("");
		 }
		 });
		 alertDialog.show();
		 return false;
		 } else {
		 return true;
		 }

	}
	// Validation for the edit profile page
	private boolean isValid1() {

        // Edit-mode check of years, months, height and weight in that order, with the same field
        // errors and toasts as isValid. It opens no dialog, so false always means a field failed.
        if (year == "null" || year.length() == 0) {
            edtyears.setError(getResources().getString(R.string.Year_error));
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.Year_error),
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        if (month == "null" || month.length() == 0) {
            edtmonths_age.setError(getResources().getString(R.string.month_error));
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.month_error),
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        if (height1 == "null" || height1.length() == 0) {
            {
                // As in isValid, the height box always gets Hight_error, and the Hight_Message
                // toast is used whenever feet is the selected unit.
                if ((height_str != CommonUtil.Feet)
                        && (edtinch.getText().toString() != "null")) {
                    edtheight.setError(getResources().getString(R.string.Hight_error));
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Hight_error),
                            Toast.LENGTH_SHORT).show();
                } else {
                    edtheight.setError(getResources().getString(R.string.Hight_error));
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Hight_Message),
                            Toast.LENGTH_SHORT).show();
                }

                return false;
            }
        }

        if (weight1 == "null" || weight1.length() == 0) {
            edtweight.setError(getResources().getString(R.string.Weight_error));
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.Weight_error),
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        // All four fields are non-empty. Their numeric form is parsed later, in the submit
        // listener.
        return true;
    }
}
