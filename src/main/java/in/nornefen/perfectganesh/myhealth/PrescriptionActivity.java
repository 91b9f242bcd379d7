/*
 * Report screen with four buttons: back, continue, view and e-mail. path, subject and next supply
 * the PDF file, the mail subject resource and the activity opened on continue. Subclasses override
 * only these three, and onClick calls them on every tap.
 */
package in.nornefen.perfectganesh.myhealth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import in.nornefen.perfectganesh.myhealth.util.CommonUtil;

import java.io.File;

// Shows a generated PDF; FinalReport and AnnextureReportActivity override path(), subject() and next()
public class PrescriptionActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report);
		findViewById(R.id.view_button3).setOnClickListener(this);
		findViewById(R.id.email_button1).setOnClickListener(this);
		findViewById(R.id.goto_button2).setOnClickListener(this);
		findViewById(R.id.continue_button4).setOnClickListener(this);
	}

	protected String path() {
		return CommonUtil.IMAGE_CREATION_PATH_FOR_PRESCRIPTION_REPORT;
	}

	protected int subject() {
		return R.string.presc_mail_sub;
	}

	protected Class<?> next() {
		return BloodReportInput.class;
	}

	/**
	 * Back and continue are handled before the path check. View and e-mail act only when path() is
	 * non-null. The PDF is handed over as a file Uri, so the receiving app opens it by that path.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.goto_button2) {
			finish();
		} else if (v.getId() == R.id.continue_button4) {
			startActivity(new Intent(this, next()));
			// Finishing here means that Back from the next activity does not return to this
			// screen.
			finish();
		} else if (path() != null) {
			Uri pdf = Uri.fromFile(new File(path()));
			if (v.getId() == R.id.view_button3) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(pdf, "application/pdf");
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(this, getResources().getString(R.string.no_pdf_reader),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// Reached by any clicked button other than back, continue and view. The PDF is
				// attached as a stream under the subclass's subject; no recipient is set, so the
				// user picks one in the mail app.
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.setType("application/pdf");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(subject()));
				emailIntent.putExtra(Intent.EXTRA_STREAM, pdf);
				startActivity(emailIntent);
			}
		}
	}
}
