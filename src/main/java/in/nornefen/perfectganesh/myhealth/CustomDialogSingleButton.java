/*
 * A single-button dialog in the cust_dialog style whose title and message come from the caller.
 * Tapping OK only dismisses it, so the caller gets no callback.
 */
package in.nornefen.perfectganesh.myhealth;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class CustomDialogSingleButton extends Dialog {

	public CustomDialogSingleButton(Activity activity, String message, String title) {
		super(activity, R.style.cust_dialog);
		setTitle(title);
		setContentView(R.layout.custom_dialog_single_button);
		TextView text = (TextView) findViewById(R.id.txt_dia);
		text.setText(message);
		Button ok = (Button) findViewById(R.id.btn_ok);
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
