/*
 * Tests the blood report that follows a paid profile. It covers saving and reopening the form,
 * submitting it into the final report PDF, FT4 and FT3 unit conversion, field checks and the path
 * taken when the server cannot be reached. It also covers the final report's buttons and a profile
 * whose state comes only from the server. bloodReportInput builds the shared start: sign-up, a new
 * profile, payment with the gateway set to paid, and Continue on the prescription. Results are
 * read from the device through localState and DataService, from CommonUtil.currUser and from the
 * PDF at CommonUtil's report path.
 */
package in.nornefen.perfectganesh.myhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RadioButton;
import android.widget.Spinner;

import java.io.File;

import in.nornefen.perfectganesh.myhealth.util.CommonUtil;
import in.nornefen.perfectganesh.myhealth.util.DataService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.StandIns;

public class BloodReportTest extends AppTest {

	/** Signs up, adds a profile, pays for it and continues from the prescription; returns BloodReportInput. */
	private Activity bloodReportInput(String who) throws Exception {
		Activity home = signUp(who, who + ".blood@mail.example", "secret7");
		Activity prescription = payPaid(addProfile(home, who + " Jr", who + ".jr@mail.example"));
		tap(prescription, R.id.continue_button4);
		return next(prescription);
	}

	@Test
	public void saveKeepsTheTypedValues() throws Exception {
		Activity input = bloodReportInput("Lata");
		fill(input);
		tap(input, R.id.btn_Report_Save);
		assertEquals("The report has been saved", ShadowToast.getTextOfLatestToast());
		// Saving keeps the profile on the device at state 5; submitting gives 6.
		assertEquals(5, localState(input));

		Activity login = launch();
		tap(login, R.id.btn_continue);
		Activity home = next(login);
		waitForLoadingDialog();      // Home refills its profile list while its loading dialog shows
		tapProfile(home, 0);
		Activity reopened = next(home);
		assertTrue(reopened instanceof BloodReportInput);
		// FT4 and FT3 come back with three decimals ("0.6" becomes "0.600"), the other fields as
		// typed.
		String[] saved = {"6.5", "0.600", "3.100", "200", "20", "50", "9.0", "20", "300"};
		for (int i = 0; i < FIELDS.length; i++) {
			assertEquals(saved[i], text(reopened, FIELDS[i]));
		}
		assertEquals(1, ((Spinner) reopened.findViewById(R.id.spn__iodine)).getSelectedItemPosition());
		assertEquals(2, ((Spinner) reopened.findViewById(R.id.spinner_blood_group)).getSelectedItemPosition());
		assertTrue(((RadioButton) reopened.findViewById(R.id.que_yes)).isChecked());
		tap(reopened, R.id.btn_Report_Save);
		// The profile's stored row is comma separated; its sixteenth field must read "1" after the
		// reopened form is saved again.
		assertEquals("1", new DataService(reopened).readDatafromid(CommonUtil.currUser.getUser_id()).split(",")[15]);
	}

	@Test
	public void submitWritesTheReportPdf() throws Exception {
		Activity report = submit(bloodReportInput("Kiran"));
		assertTrue(report instanceof FinalReport);
		assertEquals(6, localState(report));
		String pdf = pdfText(CommonUtil.IMAGE_CREATION_PATH_FOR_LAST_REPORT);
		// With VALUES, TSH 6.5, FT4 0.600, iron 50 and vitamin D 20 are out of range, so the PDF
		// must show those flags and the hypothyroid finding.
		for (String shown : new String[] {"TSH 6.5 µIu/ml HIGH", "FT4 0.600 ng/dl LOW", "FT3 3.1 pg/ml NORMAL",
				"ATG 200 IU/ml HIGH", "TPO 20 IU/ml NORMAL", "IRON 50 µg/dl LOW", "CALCIUM 9.0 mg/dl NORMAL",
				"IODINE Between 8 and 16 Hrs LOW", "VITAMIN B12 300 pg/ml NORMAL", "VITAMIN D 20 ng/ml LOW",
				"BLOOOD GROUP B+", "Taking thyroid medicine", "Thyroid HYPOTHYROID", "POSITIVE - autoimmune",
				"THYROID 0.4 - 4.0 µIu/ml"}) {
			assertTrue(shown, pdf.contains(shown));
		}
	}

	@Test
	public void submitConvertsFT4AndFT3ToNgPerDlAndPgPerMl() throws Exception {
		Activity input = bloodReportInput("Usha");
		// FT4 unit, FT4 typed, FT3 unit, FT3 typed: all mean 1.2 ng/dL and 3.1 pg/mL
		String[][] cases = {{"0", "1.2", "0", "310"}, {"1", "15.48", "1", "4.774"}, {"2", "12", "2", "3.1"},
				{"3", "0.012", "3", "3.1"}, {"4", "12", "3", "3.1"}};
		// Each case starts from fill() and then overrides the unit and value of FT4 and FT3. Cases
		// 2 and 4 type 12 under different FT4 units, and both must store 1.200.
		for (String[] c : cases) {
			fill(input);
			select(input, R.id.spinner_ft4, Integer.parseInt(c[0]));
			type(input, R.id.edt_ft4, c[1]);
			select(input, R.id.spinner_ft3, Integer.parseInt(c[2]));
			type(input, R.id.edt_ft3, c[3]);
			tap(input, R.id.btn_Report_Submmit);
			assertTrue(next(input) instanceof FinalReport);
			assertEquals("1.200", CommonUtil.currUser.getReportip2());
			assertEquals("3.100", CommonUtil.currUser.getReportip3());
			// Built with no intent; the new form works on the profile still held in
			// CommonUtil.currUser, as the last one has moved to FinalReport.
			input = Robolectric.buildActivity(BloodReportInput.class).setup().get();
		}
	}

	@Test
	public void submitRefusesEmptyFieldsAndGoesHomeWhenTheServerIsUnreachable() throws Exception {
		Activity input = bloodReportInput("Vinod");
		int[] errors = {R.string.TSH_error, R.string.FT4_error, R.string.FT3_error, R.string.ATG_error, R.string.TPO_error,
				R.string.Iron_error, R.string.Calcium_error, R.string.VitaminD_error, R.string.VitaminB12_error};
		// Counts the server's answers so the loop can prove that a refused form sends nothing.
		int sent = StandIns.server.answered.size();
		for (int i = 0; i < FIELDS.length; i++) {
			// Fields before i are already filled, so field i is the first empty one and must carry
			// its error.
			refused(input, R.id.btn_Report_Submmit, FIELDS[i], errors[i], errors[i]);
			type(input, FIELDS[i], VALUES[i]);
		}
		assertEquals(sent, StandIns.server.answered.size());

		// Sends requests to a closed port; finally points them back so later requests reach the
		// server.
		reachable(false);
		try {
			tap(input, R.id.btn_Report_Submmit);
			assertTrue(next(input) instanceof HomeActivity);
		} finally {
			reachable(true);
		}
		// The failed submit leaves the profile's local state at 3.
		assertEquals(3, localState(input));
	}

	@Test
	public void finalReportViewsMailsAndContinues() throws Exception {
		Activity report = submit(bloodReportInput("Hari"));
		// Viewing and mailing must both use this file's Uri.
		Uri pdf = Uri.fromFile(new File(CommonUtil.IMAGE_CREATION_PATH_FOR_LAST_REPORT));
		tap(report, R.id.view_button3);
		Intent view = shadowOf(report).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(pdf, view.getData());
		tap(report, R.id.email_button1);
		Intent mail = shadowOf(report).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(pdf, mail.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Final report", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		tap(report, R.id.continue_button4);
		assertTrue(next(report) instanceof NavigationDrawerActivity);
	}

	@Test
	public void submitForAProfileWhoseStateCameFromTheServer() throws Exception {
		Activity home = signUp("Gauri", "gauri@mail.example", "secret7");
		payPaid(addProfile(home, "Gauri Jr", "gauri.jr@mail.example"));
		Context app = RuntimeEnvironment.getApplication();          // a fresh install: no local state row
		app.deleteDatabase("MyHealth");
		app.getSharedPreferences("MHMainUser", 0).edit().clear().commit();
		// Clears the session held in memory too, so the login below rebuilds everything from the
		// server.
		CommonUtil.resetCommonUtil();

		Activity login = launch();
		logIn(login, "gauri@mail.example", "secret7");
		home = next(login);
		waitForLoadingDialog();
		tapProfile(home, 0);
		Activity prescription = next(home);
		assertTrue(prescription instanceof PrescriptionActivity);
		tap(prescription, R.id.continue_button4);
		Activity report = submit(next(prescription));
		assertTrue(report instanceof FinalReport);
		// The analysis keeps its parts joined by "&@&".
		assertEquals("HYPOTHYROID (primary)&@&Taking thyroid medicine", CommonUtil.currUser.getReportanalysis9());
		// The same two numbers must appear in the PDF as the at-rest and with-activity values.
		assertEquals("1603-1923", CommonUtil.currUser.getReportanalysis14());
		String pdf = pdfText(CommonUtil.IMAGE_CREATION_PATH_FOR_LAST_REPORT);
		assertTrue(pdf.contains("Thyroid HYPOTHYROID"));
		assertTrue(pdf.contains("AT REST 1603"));
		assertTrue(pdf.contains("WITH ACTIVITIY 1923"));
	}
}
