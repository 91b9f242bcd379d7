/*
 * Deletes the signed-in user's account on the server after confirmation. Confirm shows a
 * non-cancelable wait dialog and calls deleteUser, which posts a query on a background thread and
 * reads one reply line. Success or failure is shown as a toast on the UI thread. In every case the
 * finally block clears CommonUtil.currUser, starts HomeActivity and finishes the host activity.
 * Cancel leaves the account alone and reopens the navigation drawer.
 */
package in.nornefen.perfectganesh.myhealth.drawer_fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import in.nornefen.perfectganesh.myhealth.HomeActivity;
import in.nornefen.perfectganesh.myhealth.R;
import in.nornefen.perfectganesh.myhealth.util.CommonUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

public class DeleteAllUserFragment extends Fragment {

	Button confirm, cancel;

	private ProgressDialog progress;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.delete_users_layout,
				container, false);

		confirm = (Button) rootView
				.findViewById(R.id.delete_users_confirm_button);
		cancel = (Button) rootView.findViewById(R.id.delete_users_cancel_button);

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DrawerLayout drawer = (DrawerLayout) getActivity()
						.findViewById(R.id.drawer_layout);
				drawer.openDrawer(Gravity.LEFT);
			}
		});

		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (progress == null)
					progress = new ProgressDialog(getActivity());

				// The field is shared with the worker thread's UI callbacks, which dismiss this
				// dialog.
				progress = ProgressDialog.show(getActivity(), "", getActivity()
						.getResources().getString(R.string.please_wait));
				progress.setCancelable(false);
				progress.setIndeterminate(true);

				deleteUser(CommonUtil.currUser.getUser_id());
			}
		});
		return rootView;
	}

	/**
	 * user_id is final so the anonymous Runnable can capture it; the network call runs on its own
	 * thread because Android forbids network access on the UI thread.
	 */
	void deleteUser(final int user_id) {
		new Thread(new Runnable() {
			String returnString;
			URLConnection connection;
			private Dialog dialog;

			@Override
			public void run() {
				try {
					URL url = new URL("https://myhealth-server.example/MyHealth/");
					connection = url.openConnection();
					connection.setDoOutput(false);

					// The body is the command constant, an ampersand and the numeric id; for id 42
					// it ends in "&42".
					final String inputQuery = CommonUtil.MYHEALTH_DELETEUSER
							+ "&" + user_id;
					// Output must be enabled before getOutputStream is called, and for an HTTP
					// connection this makes the request a POST.
					connection.setDoOutput(true);

					OutputStreamWriter out = new OutputStreamWriter(
							connection.getOutputStream());
					out.write(inputQuery);
					out.close();

					BufferedReader reader = new BufferedReader(
							new InputStreamReader(connection.getInputStream()));

					if (reader != null) {
						// Only the first reply line is checked, and any line containing
						// query_success counts as success.
						returnString = reader.readLine();
						if (returnString.contains("query_success")) {
							getActivity().runOnUiThread(new Runnable() {
								private int flag;

								@Override
								public void run() {
									if (progress.isShowing())
										progress.dismiss();

									Toast.makeText(
											getActivity(),
											getResources().getString(
													R.string.delete_user_sucess),
											Toast.LENGTH_SHORT).show();
								}
							});
						} else {
							// On failure only a toast is shown here; the finally block dismisses
							// the dialog.
							getActivity().runOnUiThread(new Runnable() {

								@Override
								public void run() {
									Toast.makeText(
											getActivity(),
											getResources().getString(
													R.string.delete_user_fail),
											Toast.LENGTH_SHORT).show();
								}
							});

						}
					}
					reader.close();

				} catch (Exception e) {
					Log.d("Exception", e.toString());
				} finally {

					// Runs after success, a failure reply or an exception alike, so the user is
					// always signed out locally and sent to HomeActivity.
					getActivity().runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (progress.isShowing())
								progress.dismiss();

							CommonUtil.currUser = null;

							Intent startMain = new Intent(getActivity()
									.getApplicationContext(), HomeActivity.class);
							startActivity(startMain);
						}
					});
					// Called from the worker thread; the activity is closed so that going back
					// from HomeActivity does not return here.
					getActivity().finish();
				}
			}
		}).start();

	}

}
