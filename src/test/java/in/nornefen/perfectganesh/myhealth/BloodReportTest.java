package in.nornefen.perfectganesh.myhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.net.ServerSocket;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import in.nornefen.perfectganesh.myhealth.util.CommonUtil;
import in.nornefen.perfectganesh.myhealth.util.DataService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.MyHealthServer;
import stubs.StandIns;

public class BloodReportTest extends AppTest {

	static final int[] FIELDS = {R.id.edt_tsh, R.id.edt_ft4, R.id.edt_ft3, R.id.edt_ATG, R.id.edt_tpo,
			R.id.edt_iron, R.id.edt_calcium, R.id.edt_vitaminD, R.id.edt_vitaminB12};
	/** TSH high, FT4 low (ng/dL), FT3 (pg/mL), ATG high, TPO, iron low, calcium, vitamin D low, vitamin B12. */
	static final String[] VALUES = {"6.5", "0.6", "3.1", "200", "20", "50", "9.0", "20", "300"};

	/** Pays on PayActivity with the gateway stand-in set to paid; returns the PrescriptionActivity that follows. */
	static Activity payPaid(Activity pay) throws Exception {
		MyHealthServer.setPaid(true);
		try {
			tap(pay, R.id.checkbox_condition_payment);
			tap(pay, R.id.paynow_button);
			Activity web = next(pay);
			waitFor(web::isFinishing);
			shadowOf(pay).receiveResult(web.getIntent(), shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
			waitFor(pay::isFinishing);
		} finally {
			MyHealthServer.setPaid(false);
		}
		Intent started, prescription = null;
		while ((started = shadowOf(pay).getNextStartedActivity()) != null) {      // InvoiceActivity is started too
			if (started.getComponent().getClassName().equals(PrescriptionActivity.class.getName())) {
				prescription = started;
			}
		}
		return Robolectric.buildActivity(PrescriptionActivity.class, prescription).setup().get();
	}

	/** Signs up, adds a profile, pays for it and continues from the prescription; returns BloodReportInput. */
	private Activity bloodReportInput(String who) throws Exception {
		Activity home = signUp(who, who + ".blood@mail.example", "secret7");
		Activity prescription = payPaid(addProfile(home, who + " Jr", who + ".jr@mail.example"));
		tap(prescription, R.id.continue_button4);
		return next(prescription);
	}

	/** Types VALUES, picks iodine "Low", blood group "B+" and answers yes to thyroid medicine. */
	private static void fill(Activity input) {
		for (int i = 0; i < FIELDS.length; i++) {
			type(input, FIELDS[i], VALUES[i]);
		}
		select(input, R.id.spn__iodine, 1);
		select(input, R.id.spinner_blood_group, 2);
		tap(input, R.id.que_yes);
	}

	private static void select(Activity activity, int id, int position) {
		((Spinner) activity.findViewById(id)).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int localState(Activity activity) {
		return new DataService(activity).readStatefromid(CommonUtil.currUser.getUser_id());
	}

	private static String reportText() throws Exception {
		PdfReader reader = new PdfReader(CommonUtil.IMAGE_CREATION_PATH_FOR_LAST_REPORT);
		StringBuilder text = new StringBuilder();
		for (int page = 1; page <= reader.getNumberOfPages(); page++) {
			text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
		}
		reader.close();
		return text.toString();
	}

	/** Home's list once it has come from the server: taps the first profile. */
	private static void tapProfile(Activity home) throws Exception {
		ListView list = home.findViewById(R.id.lstusers);
		waitFor(() -> list.getAdapter() != null && list.getCount() > 0);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
	}

	/** Fills the form, submits it and returns the screen that opens then (FinalReport). */
	private static Activity submit(Activity input) throws Exception {
		fill(input);
		tap(input, R.id.btn_Report_Submmit);
		return next(input);
	}

	@Test
	public void saveKeepsTheTypedValues() throws Exception {
		Activity input = bloodReportInput("Lata");
		fill(input);
		tap(input, R.id.btn_Report_Save);
		assertEquals("The report has been saved", ShadowToast.getTextOfLatestToast());
		assertEquals(5, localState(input));

		Activity login = launch();
		tap(login, R.id.btn_continue);
		Activity home = next(login);
		tapProfile(home);
		Activity reopened = next(home);
		assertTrue(reopened instanceof BloodReportInput);
		String[] saved = {"6.5", "0.600", "3.100", "200", "20", "50", "9.0", "20", "300"};
		for (int i = 0; i < FIELDS.length; i++) {
			assertEquals(saved[i], ((TextView) reopened.findViewById(FIELDS[i])).getText().toString());
		}
		assertEquals(1, ((Spinner) reopened.findViewById(R.id.spn__iodine)).getSelectedItemPosition());
		assertEquals(2, ((Spinner) reopened.findViewById(R.id.spinner_blood_group)).getSelectedItemPosition());
		assertTrue(((RadioButton) reopened.findViewById(R.id.que_yes)).isChecked());
	}

	@Test
	public void submitWritesTheReportPdf() throws Exception {
		Activity report = submit(bloodReportInput("Kiran"));
		assertTrue(report instanceof FinalReport);
		assertEquals(6, localState(report));
		String pdf = reportText();
		for (String shown : new String[] {"TSH 6.5 µIu/ml HIGH", "FT4 0.600 ng/dl LOW", "FT3 3.1 pg/ml NORMAL",
				"ATG 200 IU/ml HIGH", "TPO 20 IU/ml NORMAL", "IRON 50 µg/dl LOW", "CALCIUM 9.0 mg/dl NORMAL",
				"IODINE Between 8 and 16 Hrs LOW", "VITAMIN B12 300 pg/ml NORMAL", "VITAMIN D 20 ng/ml LOW",
				"BLOOOD GROUP B+", "Taking thyroid medicine", "Thyroid HYPOTHYROID", "POSITIVE - autoimmune"}) {
			assertTrue(shown, pdf.contains(shown));
		}
	}

	@Test
	public void submitConvertsFT4AndFT3ToNgPerDlAndPgPerMl() throws Exception {
		Activity input = bloodReportInput("Usha");
		// FT4 unit, FT4 typed, FT3 unit, FT3 typed: all mean 1.2 ng/dL and 3.1 pg/mL
		String[][] cases = {{"0", "1.2", "0", "310"}, {"1", "15.48", "1", "4.774"}, {"2", "12", "2", "3.1"},
				{"3", "0.012", "3", "3.1"}, {"4", "12", "3", "3.1"}};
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
			input = Robolectric.buildActivity(BloodReportInput.class).setup().get();
		}
	}

	@Test
	public void submitRefusesEmptyFieldsAndGoesHomeWhenTheServerIsUnreachable() throws Exception {
		Activity input = bloodReportInput("Vinod");
		int[] errors = {R.string.TSH_error, R.string.FT4_error, R.string.FT3_error, R.string.ATG_error, R.string.TPO_error,
				R.string.Iron_error, R.string.Calcium_error, R.string.VitaminD_error, R.string.VitaminB12_error};
		int sent = StandIns.server.answered.size();
		for (int i = 0; i < FIELDS.length; i++) {
			tap(input, R.id.btn_Report_Submmit);
			String error = input.getString(errors[i]);
			assertEquals(error, ((TextView) input.findViewById(FIELDS[i])).getError().toString());
			assertEquals(error, ShadowToast.getTextOfLatestToast());
			type(input, FIELDS[i], VALUES[i]);
		}
		assertEquals(sent, StandIns.server.answered.size());

		int closed;
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		System.setProperty("http.proxyPort", String.valueOf(closed));
		try {
			tap(input, R.id.btn_Report_Submmit);
			assertTrue(next(input) instanceof HomeActivity);
		} finally {
			StandIns.start();
		}
		assertEquals(3, localState(input));
	}

	@Test
	public void finalReportViewsMailsAndContinues() throws Exception {
		Activity report = submit(bloodReportInput("Hari"));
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
		CommonUtil.resetCommonUtil();

		Activity login = launch();
		type(login, R.id.edt_Email, "gauri@mail.example");
		type(login, R.id.edt_Password, "secret7");
		tap(login, R.id.checkbox_condition_login);
		tap(login, R.id.login);
		home = next(login);
		tapProfile(home);
		Activity prescription = next(home);
		assertTrue(prescription instanceof PrescriptionActivity);
		tap(prescription, R.id.continue_button4);
		Activity report = submit(next(prescription));
		assertTrue(report instanceof FinalReport);
		assertEquals("HYPOTHYROID (primary)&@&Taking thyroid medicine", CommonUtil.currUser.getReportanalysis9());
		assertEquals("1603-1923", CommonUtil.currUser.getReportanalysis14());
		String pdf = reportText();
		assertTrue(pdf.contains("Thyroid HYPOTHYROID"));
		assertTrue(pdf.contains("AT REST 1603"));
		assertTrue(pdf.contains("WITH ACTIVITIY 1923"));
	}
}
