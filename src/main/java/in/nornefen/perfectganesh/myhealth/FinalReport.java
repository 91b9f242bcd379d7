/*
 * Reuses the PrescriptionActivity report screen for the final report. It changes only the PDF path
 * and mail subject, and opens the navigation drawer on continue.
 */
package in.nornefen.perfectganesh.myhealth;

import in.nornefen.perfectganesh.myhealth.util.CommonUtil;

public class FinalReport extends PrescriptionActivity {

	@Override
	protected String path() {
		return CommonUtil.IMAGE_CREATION_PATH_FOR_LAST_REPORT;
	}

	@Override
	protected int subject() {
		return R.string.txt_final_report;
	}

	@Override
	protected Class<?> next() {
		return NavigationDrawerActivity.class;
	}
}
