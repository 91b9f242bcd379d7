/*
 * A dialog in the cust_dialog style that shows a fixed bad-connection title and message from
 * string resources, and closes itself when OK is tapped.
 */
package in.nornefen.perfectganesh.myhealth;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class CustomDialogForConnection extends Dialog {

	public CustomDialogForConnection(Activity activity) {
		super(activity, R.style.cust_dialog);
		setTitle(activity.getResources().getString(R.string.bad_connection_title));
		setContentView(R.layout.custom_dialogue);
		// txt_dia and btn_ok must exist in custom_dialogue. If they don't, these lookups give null
		// and the calls below throw.
		TextView text = (TextView) findViewById(R.id.txt_dia);
		text.setText(activity.getResources().getString(R.string.bad_connection_text));
		Button ok = (Button) findViewById(R.id.btn_ok);
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
