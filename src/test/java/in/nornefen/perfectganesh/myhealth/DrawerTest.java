package in.nornefen.perfectganesh.myhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import in.nornefen.perfectganesh.myhealth.util.CommonUtil;
import in.nornefen.perfectganesh.myhealth.util.DataService;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.MyHealthServer;

public class DrawerTest extends AppTest {

	@Test
	public void bloodInfo() throws Exception {
		Activity drawer = finishedProfile(signUp("Kiran", "kiran.drawer@mail.example", "secret8"), "Kiran", "kiran.b@mail.example");
		assertTrue(drawer instanceof NavigationDrawerActivity);
		assertEquals("6.5", text(drawer, R.id.txtTshvalue));
		assertEquals("0.600", text(drawer, R.id.txtFT4Value));
		assertEquals("2.800", text(drawer, R.id.txtFT3Value));
		assertEquals("350", text(drawer, R.id.txtVitaminB12Value));
		assertEquals("25", text(drawer, R.id.txtVitaminDValue));
		assertEquals("AB+", text(drawer, R.id.txtBGValue));
		assertEquals("LOW", text(drawer, R.id.txtIodineValue));
		assertEquals("\nYes", text(drawer, R.id.txtTHYMEDValue));
		assertFalse(drawerOpen(drawer));
		tap(drawer, R.id.bloodinfo_report_back);
		assertTrue(drawerOpen(drawer));
	}

	@Test
	public void history() throws Exception {
		Activity drawer = finishedProfile(signUp("Lata", "lata.drawer@mail.example", "secret8"), "Lata", "lata.b@mail.example");
		String date = text(drawer, R.id.date_bloodinfo);
		waitFor(() -> new DataService(drawer).ReadUserHistoryFromID(CommonUtil.currUser.getUser_id()).size() == 1);
		new File(CommonUtil.IMAGE_CREATION_PATH_FOR_LAST_REPORT).delete();
		choose(drawer, 1);
		ListView reports = (ListView) drawer.findViewById(R.id.lstHistory);
		assertEquals(1, reports.getCount());
		assertEquals(date, reports.getItemAtPosition(0));
		reports.performItemClick(reports.getChildAt(0), 0, 0);
		assertTrue(open(drawer, FinalReport.class) instanceof FinalReport);
		String page = pdfText(CommonUtil.IMAGE_CREATION_PATH_FOR_LAST_REPORT);
		assertTrue(page, page.contains("Patient Name Lata") && page.contains("DATE : " + date.split(" ")[0]));
	}

	@Test
	public void appendix() throws Exception {
		Activity drawer = finishedProfile(signUp("Mohan", "mohan.drawer@mail.example", "secret8"), "Mohan", "mohan.b@mail.example");
		choose(drawer, 2);
		tap(drawer, R.id.btn_generate_appendix_report);
		assertTrue(open(drawer, AnnextureReportActivity.class) instanceof AnnextureReportActivity);
		assertTrue(pdfText(CommonUtil.IMAGE_CREATION_PATH_FOR_ANNEXTURE_REPORT).contains("ANNEXTURE REPORT"));
	}

	@Test
	public void invoice() throws Exception {
		Activity drawer = finishedProfile(signUp("Nila", "nila.drawer@mail.example", "secret8"), "Nila", "nila.b@mail.example");
		choose(drawer, 3);
		Dialog fetching = ShadowDialog.getLatestDialog();
		waitFor(() -> !fetching.isShowing());
		String invoice = CommonUtil.PATH_FOR_INVOICE;
		String page = pdfText(invoice);
		assertTrue(page, page.contains("INR500") && page.matches("(?s).*DATE : \\d{4}-\\d\\d-\\d\\d.*"));
		assertEquals("INR500", text(drawer, R.id.invoice_tbl_amt1));

		tap(drawer, R.id.view_button3);
		Intent[] viewed = new Intent[1];
		waitFor(() -> (viewed[0] = shadowOf(drawer).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, viewed[0].getAction());
		assertEquals(Uri.fromFile(new File(invoice)), viewed[0].getData());
		assertEquals("application/pdf", viewed[0].getType());
		tap(drawer, R.id.email_button1);
		Intent mail = shadowOf(drawer).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Invoice Report Analysis", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(Uri.parse("file://" + invoice), mail.getParcelableExtra(Intent.EXTRA_STREAM));
		tap(drawer, R.id.continue_button4);
		assertFalse(new File(invoice).exists());
		assertTrue(drawer.isFinishing());
	}

	@Test
	public void changePassword() throws Exception {
		Activity drawer = finishedProfile(signUp("Om", "om.drawer@mail.example", "secret8"), "Om", "om.b@mail.example");
		choose(drawer, 4);
		type(drawer, R.id.edt_old_password, "secret8");
		type(drawer, R.id.edt_new_password, "better9");
		type(drawer, R.id.edt_confirm_new_password, "better9");
		tap(drawer, R.id.btn_change_pass_submmit);
		waitFor(() -> drawer.isFinishing() && toast(drawer, R.string.password_change_sucess));

		Activity login = launch();
		tap(login, R.id.btn_logout);
		type(login, R.id.edt_Email, "om.drawer@mail.example");
		type(login, R.id.edt_Password, "better9");
		tap(login, R.id.checkbox_condition_login);
		tap(login, R.id.login);
		assertTrue(next(login) instanceof HomeActivity);
	}

	@Test
	public void changePasswordMistakes() throws Exception {
		Activity drawer = finishedProfile(signUp("Pia", "pia.drawer@mail.example", "secret8"), "Pia", "pia.b@mail.example");
		choose(drawer, 4);
		type(drawer, R.id.edt_new_password, "better9");
		type(drawer, R.id.edt_confirm_new_password, "better9");
		tap(drawer, R.id.btn_change_pass_submmit);
		assertEquals("Invalid Old Password", error(drawer, R.id.edt_old_password));

		type(drawer, R.id.edt_old_password, "secret8");
		type(drawer, R.id.edt_confirm_new_password, "better0");
		tap(drawer, R.id.btn_change_pass_submmit);
		assertEquals("Invalid Confirm Password", error(drawer, R.id.edt_confirm_new_password));
		assertFalse(drawer.isFinishing());

		tap(drawer, R.id.btn_change_pass_cancel);
		assertTrue(drawerOpen(drawer));

		type(drawer, R.id.edt_old_password, "wrong1");
		type(drawer, R.id.edt_confirm_new_password, "better9");
		tap(drawer, R.id.btn_change_pass_submmit);
		waitFor(() -> drawer.isFinishing() && toast(drawer, R.string.password_change_fail));
	}

	@Test
	public void deleteProfile() throws Exception {
		Activity drawer = finishedProfile(signUp("Ravi", "ravi.d.drawer@mail.example", "secret8"), "Ravi", "ravi.b@mail.example");
		choose(drawer, 5);
		tap(drawer, R.id.delete_users_cancel_button);
		assertTrue(drawerOpen(drawer));
		tap(drawer, R.id.delete_users_confirm_button);
		Activity home = next(drawer);
		assertTrue(home instanceof HomeActivity);
		assertEquals(drawer.getString(R.string.delete_user_sucess), ShadowToast.getTextOfLatestToast());
		ListView users = (ListView) home.findViewById(R.id.lstusers);
		waitFor(() -> users.getCount() == 0);
	}

	/** From Home, a profile brought to state 6 as a user does (add, pay, prescription, blood report, final report), then tapped on Home: the drawer. */
	static Activity finishedProfile(Activity home, String name, String email) throws Exception {
		Activity pay = addProfile(home, name, email);
		Activity prescription;
		MyHealthServer.setPaid(true);
		try {
			tap(pay, R.id.checkbox_condition_payment);
			tap(pay, R.id.paynow_button);
			Intent payStarted = shadowOf(pay).peekNextStartedActivity();
			Activity web = next(pay);
			waitFor(() -> web.isFinishing());
			shadowOf(pay).receiveResult(payStarted, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
			prescription = open(pay, PrescriptionActivity.class);
		} finally {
			MyHealthServer.setPaid(false);
		}
		tap(prescription, R.id.continue_button4);
		Activity report = next(prescription);
		type(report, R.id.edt_tsh, "6.5");
		type(report, R.id.edt_ft4, "0.6");
		type(report, R.id.edt_ft3, "2.8");
		type(report, R.id.edt_ATG, "20");
		type(report, R.id.edt_tpo, "10");
		type(report, R.id.edt_iron, "80");
		type(report, R.id.edt_calcium, "9.2");
		type(report, R.id.edt_vitaminD, "25");
		type(report, R.id.edt_vitaminB12, "350");
		((Spinner) report.findViewById(R.id.spn__iodine)).setSelection(1);
		((Spinner) report.findViewById(R.id.spinner_blood_group)).setSelection(6);
		tap(report, R.id.que_yes);
		waitFor(() -> true); // the spinners report their choices
		tap(report, R.id.btn_Report_Submmit);
		Activity last = next(report);
		tap(last, R.id.continue_button4);
		assertTrue(next(last) instanceof NavigationDrawerActivity);

		// Home again (made anew here): it re-reads the profiles from the server
		Activity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
		Dialog refreshing = ShadowDialog.getLatestDialog();
		waitFor(() -> !refreshing.isShowing());
		ListView users = (ListView) again.findViewById(R.id.lstusers);
		users.performItemClick(users.getChildAt(0), 0, 0);
		return next(again);
	}

	/** The screen of the given kind that the activity started, as Android starts it; the others it started before are passed over. */
	static Activity open(Activity from, Class<? extends Activity> type) throws Exception {
		Intent[] wanted = new Intent[1];
		waitFor(() -> {
			for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null;) {
				if (started.getComponent().getClassName().equals(type.getName())) {
					wanted[0] = started;
				}
			}
			return wanted[0] != null;
		});
		return Robolectric.buildActivity(type, wanted[0]).setup().get();
	}

	/** Chooses the drawer's item as a user taps it. */
	static void choose(Activity drawer, int item) {
		ListView menu = (ListView) drawer.findViewById(R.id.list_slidermenu);
		menu.performItemClick(menu.getChildAt(item), item, item);
		drawer.getFragmentManager().executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean toast(Activity activity, int message) {
		return activity.getString(message).equals(ShadowToast.getTextOfLatestToast());
	}

	static String pdfText(String path) throws Exception {
		return PdfTextExtractor.getTextFromPage(new PdfReader(path), 1);
	}

	static String error(Activity activity, int id) {
		return String.valueOf(((TextView) activity.findViewById(id)).getError());
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Whether the drawer is open once its slide has run: the screen draws frames, as it does while the drawer moves. */
	static boolean drawerOpen(Activity drawer) {
		DrawerLayout layout = (DrawerLayout) drawer.findViewById(R.id.drawer_layout);
		Canvas screen = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		for (int frame = 0; frame < 20 && !layout.isDrawerOpen(Gravity.LEFT); frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			drawer.getWindow().getDecorView().draw(screen);
		}
		return layout.isDrawerOpen(Gravity.LEFT);
	}
}
