package in.nornefen.perfectganesh.myhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import in.nornefen.perfectganesh.myhealth.ccavenue_ui.WebViewActivity;
import in.nornefen.perfectganesh.myhealth.util.CommonUtil;
import in.nornefen.perfectganesh.myhealth.util.DataService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.MyHealthServer;
import stubs.StandIns;

/** Starts the app as Android does and waits for its network threads, as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/** The blood report's fields, in the form's order. */
	static final int[] FIELDS = {R.id.edt_tsh, R.id.edt_ft4, R.id.edt_ft3, R.id.edt_ATG, R.id.edt_tpo,
			R.id.edt_iron, R.id.edt_calcium, R.id.edt_vitaminD, R.id.edt_vitaminB12};
	/** TSH high, FT4 low (ng/dL), FT3 (pg/mL), ATG high, TPO, iron low, calcium, vitamin D low, vitamin B12. */
	static final String[] VALUES = {"6.5", "0.6", "3.1", "200", "20", "50", "9.0", "20", "300"};

	@Before
	public void startStandIns() throws Exception {
		StandIns.start();
		// Static fields outlive a test in the same JVM, so no user or path from the previous test
		// stays set.
		CommonUtil.resetCommonUtil();
	}

	/** The app's network threads of this test end within it, so that none posts into the next test, whose state is reset. */
	@After
	public void waitForTheAppsThreads() throws InterruptedException {
		// Test and app classes share this package, so any other thread with a frame here runs app
		// code. Each such thread gets up to 10 s. A thread still running after that is left
		// behind.
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			if (thread.getKey() != Thread.currentThread() && Arrays.stream(thread.getValue())
					.anyMatch(frame -> frame.getClassName().startsWith(getClass().getPackage().getName()))) {
				thread.getKey().join(10000);
			}
		}
	}

	/** The manifest's launcher activity, started with the launcher's intent. */
	protected Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The same intent the home screen's launcher sends, so the manifest decides which screen
		// opens.
		return show(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	/** The screen that the activity opened, started with its intent as Android starts it. */
	protected static Activity next(Activity from) throws Exception {
		Intent intent = started(from);
		if (intent == null) {
			throw new AssertionError("the expected screen did not come");
		}
		return show(intent);
	}

	/** The intent of the next screen started (the newest first), once the app's threads have started it; null when none comes. */
	protected static Intent started(Activity from) throws InterruptedException {
		Intent[] started = new Intent[1];
		try {
			// getNextStartedActivity removes the intent it returns. waitFor gives up after about 5
			// s, and that AssertionError becomes null here.
			waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		} catch (AssertionError none) {
			return null;
		}
		return started[0];
	}

	/** The screen of the given type that the activity started, as Android starts it; the others it started are passed over. */
	protected static Activity open(Activity from, Class<? extends Activity> type) throws Exception {
		Intent[] wanted = new Intent[1];
		waitFor(() -> {
			// Drains every started intent and keeps the last one of the wanted type. The others
			// are consumed, so a later next() will not see them.
			for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null;) {
				if (started.getComponent().getClassName().equals(type.getName())) {
					wanted[0] = started;
				}
			}
			return wanted[0] != null;
		});
		return show(wanted[0]);
	}

	/** The screen that the intent starts, created and shown as Android does. */
	private static Activity show(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, resume and makes the screen visible, as a real start would.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Signs up a new account through the app's form; returns Home, opened with its name. */
	protected Activity signUp(String name, String email, String password) throws Exception {
		return next(signUpForm(launch(), name, email, password));
	}

	/** From the login screen: Sign in, the sign-up form filled, its terms ticked and Add tapped; returns the sign-up screen. */
	protected static Activity signUpForm(Activity login, String name, String email, String password) throws Exception {
		tap(login, R.id.sign_in);
		Activity signIn = next(login);
		type(signIn, R.id.edtName, name);
		type(signIn, R.id.edtEmail, email);
		type(signIn, R.id.edtPassword, password);
		tap(signIn, R.id.checkbox_condition_signin);
		tap(signIn, R.id.btnAdd);
		return signIn;
	}

	/** Types the e-mail and password into the login form, ticks the terms and taps Login. */
	protected static void logIn(Activity login, String email, String password) {
		type(login, R.id.edt_Email, email);
		type(login, R.id.edt_Password, password);
		tap(login, R.id.checkbox_condition_login);
		tap(login, R.id.login);
	}

	/** Adds a profile from Home: the questionnaire, then the profile form (30 years, 70 kg, 5 ft 6 in); returns PayActivity. */
	protected static Activity addProfile(Activity home, String name, String email) throws Exception {
		Activity profile = profileForm(home, R.id.btn_add);
		fillProfile(profile, name, email);
		tap(profile, R.id.btn_profile_submmit);
		return next(profile);
	}

	/** Opens the profile form from Home with the + or the Add text, the questionnaire's three questions answered yes. */
	protected static Activity profileForm(Activity home, int add) throws Exception {
		tap(home, add);
		Activity questions = next(home);
		// One yes for each of the questionnaire's three questions. A fourth tap would land on the
		// next screen's view or fail.
		for (int i = 0; i < 3; i++) {
			tap(questions, R.id.yes_button);
		}
		return next(questions);
	}

	/** Fills the profile form with the name, the e-mail, 30 years, 70 kg and 5 ft 6 in, and ticks its terms. */
	protected static void fillProfile(Activity profile, String name, String email) {
		type(profile, R.id.edtName_health, name);
		type(profile, R.id.edtEmail_health, email);
		type(profile, R.id.edtyears, "30");
		type(profile, R.id.edtmonths, "0");
		type(profile, R.id.edtweight, "70");
		type(profile, R.id.edtheight, "5");
		type(profile, R.id.edtinch, "6");
		tap(profile, R.id.checkbox_condition_profile);
	}

	/** Home made anew, as Android shows it again, once it has re-read the profiles from the server. */
	protected static Activity reopenHome() throws Exception {
		Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		waitForLoadingDialog();
		return home;
	}

	/** Taps the profile at the position in Home's list once the list has it; returns the latest dialog (the one the tap shows, if any). */
	protected static Dialog tapProfile(Activity home, int position) throws Exception {
		ListView list = home.findViewById(R.id.lstusers);
		waitFor(() -> list.getAdapter() != null && list.getCount() > position);
		shadowOf(list).performItemClick(position);
		return ShadowDialog.getLatestDialog();
	}

	/** Ticks the terms on PayActivity and taps Pay now; returns the gateway's screen once it has finished. */
	protected static Activity pay(Activity pay) throws Exception {
		tap(pay, R.id.checkbox_condition_payment);
		tap(pay, R.id.paynow_button);
		Activity web = next(pay);
		assertTrue(web instanceof WebViewActivity);
		waitFor(web::isFinishing);
		return web;
	}

	/** Pays on PayActivity with the gateway stand-in set to paid, and gives PayActivity the gateway's result as Android does;
	 * returns the PrescriptionActivity that PayActivity then starts. */
	protected static Activity payPaid(Activity pay) throws Exception {
		return payPaid(pay, PrescriptionActivity.class);
	}

	/** Pays as payPaid(pay) does; returns the screen of the type (PrescriptionActivity or InvoiceActivity) that PayActivity then started. */
	protected static Activity payPaid(Activity pay, Class<? extends Activity> type) throws Exception {
		MyHealthServer.setPaid(true);
		try {
			Activity web = pay(pay);
			// Robolectric does not pass results between activities built apart, so the gateway's
			// result is handed to PayActivity here.
			shadowOf(pay).receiveResult(web.getIntent(), shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
			waitFor(pay::isFinishing);
		} finally {
			// In finally so that a failed payment test leaves the server unpaid for later tests.
			MyHealthServer.setPaid(false);
		}
		return open(pay, type);
	}

	/** Fills the blood report form: VALUES, iodine "Low", blood group "B+" and yes to thyroid medicine. */
	protected static void fill(Activity input) {
		for (int i = 0; i < FIELDS.length; i++) {
			type(input, FIELDS[i], VALUES[i]);
		}
		// Position 1 is the iodine item "Low" and position 2 the blood group "B+", as the blood
		// report PDF shows them.
		select(input, R.id.spn__iodine, 1);
		select(input, R.id.spinner_blood_group, 2);
		tap(input, R.id.que_yes);
	}

	/** Fills the blood report form, submits it and returns the screen that opens then (FinalReport). */
	protected static Activity submit(Activity input) throws Exception {
		fill(input);
		tap(input, R.id.btn_Report_Submmit);
		return next(input);
	}

	/** From PrescriptionActivity as a user goes on: Continue, the blood report filled and submitted, Continue on the final
	 * report; returns the screen that opens then (the drawer). */
	protected static Activity sendBloodReport(Activity prescription) throws Exception {
		tap(prescription, R.id.continue_button4);
		Activity report = submit(next(prescription));
		tap(report, R.id.continue_button4);
		return next(report);
	}

	/** The current profile's state as the app keeps it on the device. */
	protected static int localState(Activity activity) {
		return new DataService(activity).readStatefromid(CommonUtil.currUser.getUser_id());
	}

	/** Points the app's requests at the stand-in, or at a closed port. */
	protected static void reachable(boolean up) throws Exception {
		StandIns.start();
		if (!up) {
			// Nothing listens on port 1, so every request sent through the proxy fails to connect.
			System.setProperty("http.proxyPort", "1");
			System.setProperty("https.proxyPort", "1");
		}
	}

	/** Waits until the latest dialog shown (a screen's loading dialog) has closed. */
	protected static void waitForLoadingDialog() throws InterruptedException {
		// Taken before waiting, so a dialog shown later is not the one waited on.
		Dialog loading = ShadowDialog.getLatestDialog();
		waitFor(() -> !loading.isShowing());
	}

	/** The text of every page of the PDF, as iText reads it back, its lines joined by spaces. */
	protected static String pdfText(String path) throws Exception {
		PdfReader reader = new PdfReader(path);
		StringBuilder text = new StringBuilder();
		// iText numbers pages from 1, so the loop runs to getNumberOfPages() inclusive.
		for (int i = 1; i <= reader.getNumberOfPages(); i++) {
			text.append(PdfTextExtractor.getTextFromPage(reader, i)).append('\n');
		}
		reader.close();
		// Joining lines with spaces lets a table row such as "TSH 6.5 µIu/ml HIGH" match whatever
		// the line breaks are.
		return text.toString().replace('\n', ' ');
	}

	/** Taps the form's submit button and checks that the field shows the error and the toast tells the message. */
	protected static void refused(Activity form, int submit, int field, int error, int toast) {
		tap(form, submit);
		assertEquals(form.getString(error), error(form, field));
		assertEquals(form.getString(toast), ShadowToast.getTextOfLatestToast());
	}

	/** The drawable that the zoom screen shows in its only view, the app's TouchImageView. */
	protected static int picture(Activity zoom) {
		View image = ((ViewGroup) zoom.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(image instanceof TouchImageView);
		return shadowOf(((TouchImageView) image).getDrawable()).getCreatedFromResId();
	}

	/** The text that the activity's field shows. */
	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The error that the activity's field shows ("null" when none). */
	protected static String error(Activity activity, int id) {
		// String.valueOf gives "null" for a field without an error, so a missing error fails the
		// comparison instead of throwing.
		return String.valueOf(((TextView) activity.findViewById(id)).getError());
	}

	/** Types the text into the activity's field. */
	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** Taps the view. */
	protected static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Picks the spinner's item at the position, as a user does; the spinner reports the choice on the main looper. */
	protected static void select(Activity activity, int id, int position) {
		((Spinner) activity.findViewById(id)).setSelection(position);
		// The selection listener runs on the main looper, so it has to run before the next step
		// reads the form.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds (the app's threads post back to it). */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// 200 rounds of 25 ms is at least 5 s. Idling first lets posts from the app's threads run
		// before each check.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(25);
		}
		throw new AssertionError("the expected screen did not come");
	}
}
