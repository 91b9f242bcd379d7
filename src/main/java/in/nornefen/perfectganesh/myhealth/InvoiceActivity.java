package in.nornefen.perfectganesh.myhealth;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.DocumentException;

import in.nornefen.perfectganesh.myhealth.util.CommonUtil;
import in.nornefen.perfectganesh.myhealth.util.InvoiceReport;
import in.nornefen.perfectganesh.myhealth.util.UsersHealth;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class InvoiceActivity extends Activity {

	TextView amt3;
	TextView amt4;
	Button email;
	Button back;
	Button view;
	Button con;
	String invoice_date;
	int amount;
	String path;
	UsersHealth uh;
	File attachment;
	Context mContext;


	private void setCustomActionbar() {
		// Get Reference of ActionBar
		ActionBar mActionBar = getActionBar();
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);

		// Get Custom action bar View
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.custom_actionbar_home,
				null);

		// Set Title to title TextView
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(R.string.invoice_str));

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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoice);
		amt3 = (TextView) findViewById(R.id.invoice_tbl_amt3);
		amt4 = (TextView) findViewById(R.id.invoice_tbl_amt4);
		amt3.setText("INR" + CommonUtil.MYHEALTH_PACKAGE_COST);
		amt4.setText("INR" + CommonUtil.MYHEALTH_PACKAGE_COST);

		mContext = this;
		setCustomActionbar();

		// call userhealth web to get invoice details
		get_invoice_info();

		path = "file://" + CommonUtil.PATH_FOR_INVOICE;
		System.out.println("PATH :FinalReport " + path);

		email = (Button) findViewById(R.id.email_button1);
		back = (Button) findViewById(R.id.goto_button2);
		view = (Button) findViewById(R.id.view_button3);
		con = (Button) findViewById(R.id.continue_button4);

		email.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.setType("text/html");
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "to@example.com" });
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Invoice Report Analysis");
				emailIntent
						.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("the content"));

				emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + CommonUtil.PATH_FOR_INVOICE));
				
				startActivity(emailIntent);
			}

		});

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (CommonUtil.PATH_FOR_INVOICE != null) {
					File file = new File(CommonUtil.PATH_FOR_INVOICE);
					boolean deleted = file.delete();
					System.out.println("File Deleted is " + deleted);
				}
				finish();

			}

		});

		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final ProgressDialog dialog = ProgressDialog.show(mContext,
						getResources().getString(R.string.ProgressDialog_Title),
						getResources().getString(
								R.string.ProgressDialog_Message), true);
				Thread thread = new Thread() {
					@Override
					public void run() {

						if (CommonUtil.PATH_FOR_INVOICE != null) {
							File file = new File(CommonUtil.PATH_FOR_INVOICE);
							if (file.exists()) {
								Uri path = Uri.fromFile(file);
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setDataAndType(path,
										"application/pdf");
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								try {
									startActivity(intent);
									dialog.dismiss();

								} catch (ActivityNotFoundException e) {
									// Toasts must be shown from the UI thread
									runOnUiThread(new Runnable() {
										public void run() {
											Toast toast = Toast.makeText(
													mContext,
													getResources()
															.getString(
																	R.string.annexture_activity_notfound),
													Toast.LENGTH_SHORT);
											toast.show();
										}
									});
									dialog.dismiss();
								}
								

							}
						}
						dialog.dismiss();
					}
				};
				thread.start();

			}

		});

		con.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (CommonUtil.PATH_FOR_INVOICE != null) {
					File file = new File(CommonUtil.PATH_FOR_INVOICE);
					boolean deleted = file.delete();
					System.out.println("File Deleted is " + deleted);
				}
				finish();

			}

		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.invoice, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void get_invoice_info() {
		final ProgressDialog dialog = ProgressDialog.show(mContext,
				getResources().getString(R.string.ProgressDialog_Title),
				getResources().getString(R.string.ProgressDialog_Message),
				true);
		Thread thread = new Thread() {
			private String returnString;
			private URLConnection connection;

			@Override
			public void run() {
				InvoiceReport pdf;
				try {
					URL url = new URL("https://myhealth-server.example/MyHealth/");
					connection = url.openConnection();
					connection.setDoOutput(false);
					String inputQuery = CommonUtil.MYHEALTH_GET_INVOICEINFO
							+ "&" + CommonUtil.currUser.getUser_id();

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
							String[] data = returnString.split("&-&");
							// to extract invoice date and amount
							invoice_date = data[1];
							amount = Integer.parseInt(data[2]);
						}
						br.close();
					}

				} catch (Exception e) {
					e.printStackTrace();
					System.out.println(e);
					invoice_date = null;	// no invoice from a reply that could not be read
					dialog.dismiss();
				} finally {
					if (invoice_date == null) {
						// the server gave no invoice: say so, and write none
						runOnUiThread(new Runnable() {
							public void run() {
								new CustomDialogForConnection(InvoiceActivity.this).show();
							}
						});
					} else {
						pdf = new InvoiceReport(mContext);
						try {
							pdf.CreatePDF(invoice_date, amount);
						} catch (MalformedURLException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						} catch (DocumentException e) {
							e.printStackTrace();
						}
					}
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}

			}
		};

		thread.start();

	}
}
