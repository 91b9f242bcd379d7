/*
 * Drives the drawer screen that a fully processed profile opens, using Robolectric. Every test
 * signs up a new account and brings one profile to the drawer with finishedProfile. It then works
 * one menu entry, chosen by its position with choose: 1 is history, 2 the appendix report, 3 the
 * invoice, 4 the password change and 5 profile deletion. The first test checks the blood values
 * the drawer shows. Reports are checked by reading back the text of the PDF files whose paths
 * CommonUtil holds. Cancel and back buttons are checked with drawerOpen, which lets the drawer's
 * slide run before asking whether it is open.
 */
package in.nornefen.perfectganesh.myhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ListView;

import in.nornefen.perfectganesh.myhealth.util.CommonUtil;
import in.nornefen.perfectganesh.myhealth.util.DataService;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DrawerTest extends AppTest {

	@Test
	public void bloodInfo() throws Exception {
		// Each field is compared as text, so the decimals shown matter: 0.600 must not appear as
		// 0.6.
		Activity drawer = finishedProfile(signUp("Kiran", "kiran.drawer@mail.example", "secret8"), "Kiran", "kiran.b@mail.example");
		assertTrue(drawer instanceof NavigationDrawerActivity);
		assertEquals("6.5", text(drawer, R.id.txtTshvalue));
		assertEquals("0.600", text(drawer, R.id.txtFT4Value));
		assertEquals("3.100", text(drawer, R.id.txtFT3Value));
		assertEquals("300", text(drawer, R.id.txtVitaminB12Value));
		assertEquals("20", text(drawer, R.id.txtVitaminDValue));
		assertEquals("B+", text(drawer, R.id.txtBGValue));
		assertEquals("LOW", text(drawer, R.id.txtIodineValue));
		// The expected text starts with a line break, so the field is compared whole, break
		// included.
		assertEquals("\nYes", text(drawer, R.id.txtTHYMEDValue));
		// The drawer starts closed, and the blood report's back button must slide it open.
		assertFalse(drawerOpen(drawer));
		tap(drawer, R.id.bloodinfo_report_back);
		assertTrue(drawerOpen(drawer));
	}

	@Test
	public void history() throws Exception {
		Activity drawer = finishedProfile(signUp("Lata", "lata.drawer@mail.example", "secret8"), "Lata", "lata.b@mail.example");
		String date = text(drawer, R.id.date_bloodinfo);
		// The history record is not there at once, so the test waits until exactly one record
		// exists locally for the current user before opening the list.
		waitFor(() -> new DataService(drawer).ReadUserHistoryFromID(CommonUtil.currUser.getUser_id()).size() == 1);
		// With the last report's PDF removed, the file read at the end can only come from tapping
		// the history entry, not from an earlier step.
		new File(CommonUtil.IMAGE_CREATION_PATH_FOR_LAST_REPORT).delete();
		choose(drawer, 1);
		ListView reports = (ListView) drawer.findViewById(R.id.lstHistory);
		assertEquals(1, reports.getCount());
		// The list's only entry is the same date text the blood info screen shows.
		assertEquals(date, reports.getItemAtPosition(0));
		reports.performItemClick(reports.getChildAt(0), 0, 0);
		assertTrue(open(drawer, FinalReport.class) instanceof FinalReport);
		String page = pdfText(CommonUtil.IMAGE_CREATION_PATH_FOR_LAST_REPORT);
		// Only the part of that date before its first space must follow DATE in the PDF, next to
		// the profile's name; the failure message is the page itself.
		assertTrue(page, page.contains("Patient Name Lata") && page.contains("DATE : " + date.split(" ")[0]));
	}

	@Test
	public void appendix() throws Exception {
		Activity drawer = finishedProfile(signUp("Mohan", "mohan.drawer@mail.example", "secret8"), "Mohan/Jr", "mohan.b@mail.example");
		choose(drawer, 2);
		// External storage is moved aside and a plain file is made at its path, so the first tap
		// on generate cannot write its report.
		File storage = Environment.getExternalStorageDirectory(), away = new File(storage + ".away");
		assertTrue(storage.renameTo(away) && storage.createNewFile());	// a file where the reports go: none can be written
		tap(drawer, R.id.btn_generate_appendix_report);
		// Failing to write must still leave the generation's dialog closed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Storage is put back before the second tap, which must then open the report with a PDF
		// headed ANNEXTURE REPORT; if the restore failed, later steps would still face the plain
		// file.
		assertTrue(storage.delete() && away.renameTo(storage));
		tap(drawer, R.id.btn_generate_appendix_report);
		assertTrue(open(drawer, AnnextureReportActivity.class) instanceof AnnextureReportActivity);
		assertTrue(pdfText(CommonUtil.IMAGE_CREATION_PATH_FOR_ANNEXTURE_REPORT).contains("ANNEXTURE REPORT"));
	}

	@Test
	public void invoice() throws Exception {
		Activity drawer = finishedProfile(signUp("Nila", "nila.drawer@mail.example", "secret8"), "Nila", "nila.b@mail.example");
		choose(drawer, 3);
		// The invoice PDF is made while a loading dialog shows, so its file is read only after
		// that dialog is done.
		waitForLoadingDialog();
		String invoice = CommonUtil.PATH_FOR_INVOICE;
		String page = pdfText(invoice);
		// (?s) lets the dots match line breaks, so a year-month-day date in digits may sit
		// anywhere in the multi-line page text.
		assertTrue(page, page.contains("INR500") && page.matches("(?s).*DATE : \\d{4}-\\d\\d-\\d\\d.*"));
		assertEquals("INR500", text(drawer, R.id.invoice_tbl_amt1));

		tap(drawer, R.id.view_button3);
		Intent viewed = started(drawer);
		assertEquals(Intent.ACTION_VIEW, viewed.getAction());
		assertEquals(Uri.fromFile(new File(invoice)), viewed.getData());
		assertEquals("application/pdf", viewed.getType());
		tap(drawer, R.id.email_button1);
		Intent mail = shadowOf(drawer).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Invoice Report Analysis", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(Uri.parse("file://" + invoice), mail.getParcelableExtra(Intent.EXTRA_STREAM));
		// Continue removes the invoice file and closes the drawer.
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
		// The change completes after the tap returns, so closing and the success toast are awaited
		// together.
		waitFor(() -> drawer.isFinishing() && toast(drawer, R.string.password_change_sucess));

		// A new launch offers continue with the kept session, and after logout the new password
		// logs in.
		Activity login = launch();
		tap(login, R.id.btn_continue);
		assertTrue(next(login) instanceof HomeActivity);
		login = launch();
		tap(login, R.id.btn_logout);
		logIn(login, "om.drawer@mail.example", "better9");
		assertTrue(next(login) instanceof HomeActivity);
	}

	@Test
	public void changePasswordMistakes() throws Exception {
		Activity drawer = finishedProfile(signUp("Pia", "pia.drawer@mail.example", "secret8"), "Pia", "pia.b@mail.example");
		choose(drawer, 4);
		type(drawer, R.id.edt_new_password, "better9");
		type(drawer, R.id.edt_confirm_new_password, "better9");
		tap(drawer, R.id.btn_change_pass_submmit);
		// With the old password left empty, submit stops at that field's error.
		assertEquals("Invalid Old Password", error(drawer, R.id.edt_old_password));

		type(drawer, R.id.edt_old_password, "secret8");
		// New and confirm now differ, better9 against better0, and the form refuses it without
		// closing the screen.
		type(drawer, R.id.edt_confirm_new_password, "better0");
		tap(drawer, R.id.btn_change_pass_submmit);
		assertEquals("Invalid Confirm Password", error(drawer, R.id.edt_confirm_new_password));
		assertFalse(drawer.isFinishing());

		tap(drawer, R.id.btn_change_pass_cancel);
		assertTrue(drawerOpen(drawer));

		// The new password field still holds better9, so only the wrong old password can fail;
		// that failure passes the form checks, closes the screen and shows the failure toast.
		type(drawer, R.id.edt_old_password, "wrong1");
		type(drawer, R.id.edt_confirm_new_password, "better9");
		tap(drawer, R.id.btn_change_pass_submmit);
		waitFor(() -> drawer.isFinishing() && toast(drawer, R.string.password_change_fail));
	}

	@Test
	public void deleteProfile() throws Exception {
		Activity drawer = finishedProfile(signUp("Ravi", "ravi.d.drawer@mail.example", "secret8"), "Ravi", "ravi.b@mail.example");
		choose(drawer, 5);
		// Cancel returns to the open drawer; only confirm deletes the profile and goes back to
		// Home with the success toast.
		tap(drawer, R.id.delete_users_cancel_button);
		assertTrue(drawerOpen(drawer));
		tap(drawer, R.id.delete_users_confirm_button);
		Activity home = next(drawer);
		assertTrue(home instanceof HomeActivity);
		assertEquals(drawer.getString(R.string.delete_user_sucess), ShadowToast.getTextOfLatestToast());
		ListView users = (ListView) home.findViewById(R.id.lstusers);
		// Home's list is reloaded after the delete, so the test waits until it holds no profile.
		waitFor(() -> users.getCount() == 0);
	}

	/** From Home, a profile brought to state 6 as a user does (add, pay, prescription, blood report, final report), then tapped on Home: the drawer. */
	static Activity finishedProfile(Activity home, String name, String email) throws Exception {
		assertTrue(sendBloodReport(payPaid(addProfile(home, name, email))) instanceof NavigationDrawerActivity);
		Activity again = reopenHome();      // it re-reads the profiles from the server
		// Position 0 is the only profile this account has.
		tapProfile(again, 0);
		return next(again);
	}

	/** Chooses the drawer's item as a user taps it. */
	static void choose(Activity drawer, int item) {
		ListView menu = (ListView) drawer.findViewById(R.id.list_slidermenu);
		// getChildAt needs that row to be laid out; the position doubles as the row id.
		menu.performItemClick(menu.getChildAt(item), item, item);
		// Running pending fragment transactions at once lets the chosen screen's views be found by
		// id right after this returns.
		drawer.getFragmentManager().executePendingTransactions();
		// Idling the main looper runs whatever the click posted before the caller goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean toast(Activity activity, int message) {
		// Only the latest toast counts: a matching toast followed by another one gives false.
		return activity.getString(message).equals(ShadowToast.getTextOfLatestToast());
	}

	/** Whether the drawer is open once its slide has run: the screen draws frames, as it does while the drawer moves. */
	static boolean drawerOpen(Activity drawer) {
		DrawerLayout layout = (DrawerLayout) drawer.findViewById(R.id.drawer_layout);
		// An off-screen 480 by 800 bitmap is the surface the decor view draws each frame into.
		Canvas screen = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		// At most 20 frames of 50 ms, one second of looper time, are run. The loop stops once the
		// drawer reports open, and a drawer still closed after that gives false.
		for (int frame = 0; frame < 20 && !layout.isDrawerOpen(Gravity.LEFT); frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			drawer.getWindow().getDecorView().draw(screen);
		}
		return layout.isDrawerOpen(Gravity.LEFT);
	}
}
