/*
 * Reuses the PrescriptionActivity report screen for the annexture report. It swaps in the
 * annexture PDF path and mail subject, and opens the navigation drawer on continue.
 */
package in.nornefen.perfectganesh.myhealth;

import in.nornefen.perfectganesh.myhealth.util.CommonUtil;

public class AnnextureReportActivity extends PrescriptionActivity {

	@Override
	protected String path() {
		return CommonUtil.IMAGE_CREATION_PATH_FOR_ANNEXTURE_REPORT;
	}

	@Override
	protected int subject() {
		return R.string.Annexture_mail_sub;
	}

	@Override
	protected Class<?> next() {
		return NavigationDrawerActivity.class;
	}
}
