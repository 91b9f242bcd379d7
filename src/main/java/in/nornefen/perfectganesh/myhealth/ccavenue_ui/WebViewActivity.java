/*
 * Runs a card payment from the intent's extras. A background thread posts the access code and
 * order id to the RSA key URL, encrypts amount and currency with the returned public key, and
 * posts the encrypted request with the merchant details to the gateway's initTrans page. Back on
 * the UI thread it loads the returned HTML, shows a status toast chosen by searching that HTML,
 * sets the result and finishes.
 */
package in.nornefen.perfectganesh.myhealth.ccavenue_ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import in.nornefen.perfectganesh.myhealth.R;
import in.nornefen.perfectganesh.myhealth.ccavenue_util.ServiceUtility;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class WebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		final WebView webview = (WebView) findViewById(R.id.webview);
		final Intent mainIntent = getIntent();

		// Android does not allow network calls on the main thread, so both posts run here. The
		// WebView and the result are touched only inside runOnUiThread.
		new Thread(new Runnable() {
			// Stays empty if any step below throws, which leads to the unknown-status branch.
			private String html = "";

			public void run() {
				try {
					String access_code = mainIntent.getStringExtra("access_code");
					String order_id = mainIntent.getStringExtra("order_id");
					String key = post(mainIntent.getStringExtra("rsa_key_url"),
							"access_code=" + access_code + "&order_id=" + order_id).trim();
					String encVal = ServiceUtility.encrypt("amount="
							+ mainIntent.getStringExtra("amount") + "&currency="
							+ mainIntent.getStringExtra("currency"), key);
					html = post("http://secure.ccavenue.com/transaction/initTrans",
							"command=initiateTransaction&encRequest="
									+ URLEncoder.encode(encVal, "UTF-8")
									+ "&access_code=" + access_code
									+ "&merchant_id=" + mainIntent.getStringExtra("merchant_id")
									+ "&order_id=" + order_id
									+ "&redirect_url=" + mainIntent.getStringExtra("redirect_url")
									+ "&cancel_url=" + mainIntent.getStringExtra("cancel_url"));
				} catch (Exception e) {
					Log.d("Exception", e.toString());
				}

				runOnUiThread(new Runnable() {
					public void run() {
						webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
						String status;
						int result = RESULT_CANCELED;
						// The checks run in this order, so a page containing both Failure and
						// Success counts as declined. An empty html from an exception matches none
						// of them and gives the unknown status with RESULT_CANCELED.
						if (html.contains("Failure")) {
							status = "Transaction Declined!";
						} else if (html.contains("Success")) {
							status = "Transaction Successful!";
							result = RESULT_OK;
						} else if (html.contains("Aborted")) {
							status = "Transaction Cancelled!";
						} else {
							status = "Status Not Known!";
						}
						Toast.makeText(getApplicationContext(), status, Toast.LENGTH_SHORT).show();
						setResult(result);
						// The activity closes right after loading the page, so the caller learns
						// the outcome only from the result code.
						finish();
					}
				});
			}
		}).start();
	}

	/**
	 * Writes the query as the POST body and returns the reply with a newline after every line,
	 * including the last. Both streams use the platform default charset. An HTTP error status
	 * makes getInputStream throw, and the caller's catch handles it.
	 */
	private String post(String address, String query) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
		out.write(query);
		out.close();

		BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
		StringBuilder answer = new StringBuilder();
		String line;
		while ((line = in.readLine()) != null)
			answer.append(line).append('\n');
		in.close();
		return answer.toString();
	}
}
