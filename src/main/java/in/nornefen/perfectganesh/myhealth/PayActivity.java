package in.nornefen.perfectganesh.myhealth;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import in.nornefen.perfectganesh.myhealth.ccavenue_ui.WebViewActivity;
import in.nornefen.perfectganesh.myhealth.ccavenue_util.ServiceUtility;
import in.nornefen.perfectganesh.myhealth.util.CommonUtil;
import in.nornefen.perfectganesh.myhealth.util.CreatePrescriptionPDF;
import in.nornefen.perfectganesh.myhealth.util.DataService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

public class PayActivity extends Activity {

	DataService db;

	CheckBox terms;
	TextView readmore;
	Button pay;
	Boolean checkChange = Boolean.valueOf(false);
	Context mContext;
	private ProgressDialog dialog;
	TextView paymentcost;

	private void setCustomActionbar() {
		// Get Reference of ActionBar
		ActionBar mActionBar = getActionBar();
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);

		// Get Custom action bar View
		LayoutInflater mInflater = LayoutInflater.from(this);
		mContext = PayActivity.this;
		View mCustomView = mInflater.inflate(R.layout.custom_actionbar_home,
				null);

		// Set Title to title TextView
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.title_text);
		mTitleTextView
				.setText(getResources().getString(R.string.payment_str));

		ImageButton imageButton = (ImageButton) mCustomView
				.findViewById(R.id.imageButton);
		imageButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Toast toast = Toast.makeText(
						getApplicationContext(),
						getResources().getString(R.string.RefreshString),
						Toast.LENGTH_LONG);

				toast.show();

			}
		});
		imageButton.setVisibility(View.INVISIBLE);

		// Set custom view to action bar
		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment);

		terms = (CheckBox) findViewById(R.id.checkbox_condition_payment);
		readmore = (TextView) findViewById(R.id.readmore_payment);

		paymentcost = (TextView) findViewById(R.id.paymentcost_string);

		String paystring1 = getResources().getString(R.string.payment_string1);
		String cost = paystring1
				+ CommonUtil.MYHEALTH_PACKAGE_COST
				+ ' '
				+ getResources().getString(
						R.string.payment_string2);
		paymentcost.setText(cost);
		setCustomActionbar();

		readmore.setText(Html.fromHtml("<u>Read More</u>"));
		readmore.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(PayActivity.this,
						TermsConditions_Payment.class);
				startActivity(i);
			}
		});
    
		terms.setText(getResources().getString(R.string.privacy_conditions));
		terms.setTextColor(Color.parseColor("#000000"));

		terms.setTextSize(14);
		terms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked)
					checkChange = Boolean.valueOf(true);
				else
					checkChange = Boolean.valueOf(false);
			}
		});
		pay = (Button) findViewById(R.id.paynow_button);
		pay.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View arg0) {
				if (checkChange.booleanValue()) {
					
					Integer subID = CommonUtil.currUser.getUser_id();
					db = new DataService(PayActivity.this);
					db.updateState(subID.toString(),2);

					Intent parameters = new Intent(PayActivity.this,
							WebViewActivity.class);
					parameters.putExtra("access_code",
							"YOUR_ACCESS_CODE");
					parameters.putExtra("merchant_id",
							"YOUR_MERCHANT_ID");
					parameters
							.putExtra(
									"order_id",
									String.valueOf(ServiceUtility.randInt(0,
									9999999)));
					parameters.putExtra("currency", "INR");
					parameters
							.putExtra("amount",
									CommonUtil.MYHEALTH_PACKAGE_COST + ".00");
					parameters.putExtra("redirect_url",
							"http://203.0.113.10/MyHealth/ccavResponseHandler.jsp");
					parameters.putExtra("cancel_url",
							"http://203.0.113.10/MyHealth/ccavResponseHandler.jsp");
					parameters.putExtra("rsa_key_url",
							"http://203.0.113.10/MyHealth/GetRSA.jsp");
					startActivityForResult(parameters, 1);
				} else {
					final Dialog dialog = new Dialog(PayActivity.this,
							R.style.cust_dialog);
					dialog.setTitle(getResources().getString(
							R.string.terms_heading));
					dialog.setContentView(R.layout.dialog_for_terms);
					Button dialogButton = (Button) dialog
							.findViewById(R.id.btn_dlialog_ok);
					dialogButton.setOnClickListener(new View.OnClickListener() {

						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					dialog.show();
				}
			}

		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK)
			updateInvoice(CommonUtil.currUser.getUser_id() + "&"
					+ CommonUtil.MYHEALTH_PACKAGE_COST);
	}

	void updateInvoice(final String query_param) {
		new Thread(new Runnable() {
			private String returnString;
			private URLConnection connection;

			public void run() {
				try {
					URL url = new URL("https://myhealth-server.example/MyHealth/");
					connection = url.openConnection();
					connection.setDoOutput(false);
					String inputQuery = CommonUtil.MYHEALTH_SET_INVOICEINFO
							+ "&" + query_param;

					connection.setDoOutput(true);

					OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
							connection.getOutputStream());

					outputStreamWriter.write(inputQuery);
					outputStreamWriter.close();
					BufferedReader br = new BufferedReader(
							new InputStreamReader(connection.getInputStream()));

					if (br != null) {
						returnString = br.readLine();
						if (returnString.contains("query_success")) {
							startActivity(new Intent(PayActivity.this,
									InvoiceActivity.class));
						}
						br.close();
					}

				} catch (Exception e) {
					Log.d("Exception", e.toString());
				} finally {
					try {
						Integer subID = CommonUtil.currUser.getUser_id();
						db = new DataService(PayActivity.this);
						db.updateState(subID.toString(),3);
						CreatePrescriptionPDF c = new CreatePrescriptionPDF(
								mContext);
						c.CreatePrescription();
						if (dialog != null && dialog.isShowing())
							dialog.dismiss();
						Intent intent = new Intent(PayActivity.this,
								PrescriptionActivity.class);
						startActivity(intent);
					} catch (Exception e) {

						Integer subID = CommonUtil.currUser.getUser_id();
						db = new DataService(PayActivity.this);
						db.updateState(subID.toString(),4);

						if (dialog != null && dialog.isShowing())
							dialog.dismiss();
						Intent intent = new Intent(PayActivity.this,
								HomeActivity.class);
						startActivity(intent);
						e.printStackTrace();
						System.out.println(e);
					}
					finish();
				}

			}
		}).start();
	}

	public void onDestroy() {
		super.onDestroy();
	}
}
