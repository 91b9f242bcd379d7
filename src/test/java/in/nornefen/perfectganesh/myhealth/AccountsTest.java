/*
 * Drives the account screens end to end through AppTest's helpers. It covers sign-up, log-in,
 * continuing a saved session, log-out, password mails, the version check and the login screen's
 * slideshow and terms. Each test launches the app, taps and types as a user would, then waits on
 * the main looper for the screen that the app's network threads start next. Passwords the app
 * mails are read back from StandIns.mail, and logged-out state is checked in the MHMainUser
 * preferences and through DataService. The private helpers find a mailed password, reset a
 * password directly at the server and assert the logged-out layout.
 */
package in.nornefen.perfectganesh.myhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.icegreen.greenmail.util.GreenMailUtil;

import in.nornefen.perfectganesh.myhealth.util.CommonUtil;
import in.nornefen.perfectganesh.myhealth.util.DataService;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import jakarta.mail.internet.MimeMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StandIns;

public class AccountsTest extends AppTest {

	@Test
	public void signUpThenLogIn() throws Exception {
		// Sign-up goes straight to Home, whose title is "Home-" followed by the name.
		Activity home = signUp("Asha", "asha@mail.example", "secret1");
		assertTrue(home instanceof HomeActivity);
		assertEquals("Home-Asha", text(home, R.id.title_text));

		Activity login = launch();
		// After sign-up the login screen shows the saved session with the form hidden, so logging
		// out is needed before the form can be filled.
		tap(login, R.id.btn_logout);
		logIn(login, "asha@mail.example", "secret1");
		home = next(login);
		assertTrue(home instanceof HomeActivity);
		assertEquals("Home-Asha", text(home, R.id.title_text));
	}

	@Test
	public void signUpMistakes() throws Exception {
		Activity login = launch();
		tap(login, R.id.sign_in);
		Activity signIn = next(login);
		// The terms are ticked first so each refusal comes from a field check rather than the
		// terms dialog.
		tap(signIn, R.id.checkbox_condition_signin);
		refused(signIn, R.id.btnAdd, R.id.edtName, R.string.firstname_error, R.string.firstname_error);
		type(signIn, R.id.edtName, "Bina");
		type(signIn, R.id.edtEmail, "bina-at-mail");
		refused(signIn, R.id.btnAdd, R.id.edtEmail, R.string.email_error, R.string.email_error);
		type(signIn, R.id.edtEmail, "bina@mail.example");
		refused(signIn, R.id.btnAdd, R.id.edtPassword, R.string.pwd_error, R.string.pwd_error);
		type(signIn, R.id.edtPassword, "secret2");
		// Unticks the terms, so the last tap must show the terms dialog and start no screen.
		tap(signIn, R.id.checkbox_condition_signin);
		tap(signIn, R.id.btnAdd);
		assertTermsDialog();
		assertNull(shadowOf(signIn).getNextStartedActivity());
	}

	@Test
	public void signUpWithARegisteredEmailResetsThePassword() throws Exception {
		waitForList(signUp("Chitra", "chitra@mail.example", "secret3"));
		Activity login = launch();
		tap(login, R.id.btn_logout);
		Activity signIn = signUpForm(login, "Chitra", "chitra@mail.example", "other3");
		// Signing up with a registered e-mail shows a dialog titled user_already_present. Its
		// e-mail button mails a new password and returns to LoginActivity, and that password must
		// then log in.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertEquals(text(R.string.user_already_present), shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonEmail).performClick();
		login = next(signIn);
		assertTrue(login instanceof LoginActivity);
		logIn(login, "chitra@mail.example", mailedPassword("chitra@mail.example", "chitra@mail.example"));
		assertTrue(next(login) instanceof HomeActivity);
	}

	@Test
	public void logInShowsTheAccountsProfiles() throws Exception {
		// The PayActivity returned is not paid for, yet the login below still lists the profile
		// first.
		addProfile(signUp("Divya", "divya@mail.example", "secret4"), "Dev", "dev@mail.example");
		Activity login = launch();
		tap(login, R.id.btn_logout);
		logIn(login, "divya@mail.example", "secret4");
		Activity home = next(login);
		assertEquals("Home-Divya", text(home, R.id.title_text));
		assertEquals("Dev", ((ListView) home.findViewById(R.id.lstusers)).getAdapter().getItem(0));
		assertEquals("India", CommonUtil.mainuser.getUsercountry());
	}

	@Test
	public void logInMistakes() throws Exception {
		Activity login = launch();
		// Ticking the terms first lets the empty form and then the malformed e-mail be refused
		// with their own toasts before the terms dialog is reached at the third tap.
		tap(login, R.id.checkbox_condition_login);
		tap(login, R.id.login);
		assertEquals(text(R.string.email_pwd_both), ShadowToast.getTextOfLatestToast());
		type(login, R.id.edt_Email, "eka-at-mail");
		type(login, R.id.edt_Password, "secret5");
		tap(login, R.id.login);
		assertEquals(text(R.string.email_error), ShadowToast.getTextOfLatestToast());
		type(login, R.id.edt_Email, "eka@mail.example");
		tap(login, R.id.checkbox_condition_login);
		tap(login, R.id.login);
		assertTermsDialog();
		assertNull(shadowOf(login).getNextStartedActivity());

		waitForList(signUp("Eka", "eka@mail.example", "secret5"));
		login = launch();
		// The password changes at the server while the device still keeps the old one. Continue
		// must then fail, clear the saved e-mail and show the login form again.
		resetElsewhere("eka@mail.example");
		tap(login, R.id.btn_continue);
		waitFor(() -> "Password doesnt match".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(login).getNextStartedActivity());
		assertNull(prefs().getString("email", null));
		assertEquals(View.VISIBLE, login.findViewById(R.id.linearlayout_hide).getVisibility());
		assertEquals(View.GONE, login.findViewById(R.id.btn_continue).getVisibility());
	}

	@Test
	public void refusedVersionClosesTheLoginScreen() throws Exception {
		waitForList(signUp("Fatima", "fatima@mail.example", "secret6"));
		Context app = RuntimeEnvironment.getApplication();
		// Changing the installed versionName makes the server's version check answer
		// version_mismatch.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
		ShadowToast.reset();
		Activity login = launch();
		tap(login, R.id.btn_continue);
		// one toast from the launch's version check, one from the login
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		assertEquals(text(R.string.version_mismatch), ShadowToast.getTextOfLatestToast());
		// No connection error may show, so the refusal is handled as a version answer and not as a
		// failed request.
		assertFalse(ShadowToast.showedToast("Connection error"));
		assertNull(prefs().getString("email", null));
		assertTrue(login.isFinishing());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void continueThenLogOut() throws Exception {
		waitForList(signUp("Gita", "gita@mail.example", "secret7"));
		Activity login = launch();
		// With a saved session the form is hidden and Logout is shown next to Continue.
		assertEquals(View.GONE, login.findViewById(R.id.linearlayout_hide).getVisibility());
		assertEquals(View.VISIBLE, login.findViewById(R.id.btn_logout).getVisibility());
		tap(login, R.id.btn_continue);
		Activity home = next(login);
		assertEquals("Home-Gita", text(home, R.id.title_text));
		waitForList(home);

		login = launch();
		tap(login, R.id.btn_logout);
		assertLoggedOut(login);
		logIn(login, "gita@mail.example", "secret7");
		waitForList(next(login));

		login = launch();
		// The menu's logout must leave the same state as the Logout button.
		shadowOf(login).clickMenuItem(R.id.logout_menu);
		assertLoggedOut(login);
	}

	@Test
	public void forgotPasswordMailsANewOne() throws Exception {
		waitForList(signUp("Hema", "hema@mail.example", "secret8"));
		Activity login = launch();
		tap(login, R.id.btn_logout);
		// Opens the Forgot Password dialog, whose e-mail button sends a new password.
		tap(login, R.id.password_textview);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edtEmail)).setText("hema@mail.example");
		dialog.findViewById(R.id.dialogButtonEmail).performClick();
		String code = mailedPassword("hema@mail.example", "hema@mail.example");

		// The old password is refused once reset, and the mailed code then logs in.
		logIn(login, "hema@mail.example", "secret8");
		waitFor(() -> "Password doesnt match".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(login).getNextStartedActivity());
		type(login, R.id.edt_Password, code);
		tap(login, R.id.login);
		assertTrue(next(login) instanceof HomeActivity);
	}

	@Test
	public void slideshowAndTerms() throws Exception {
		Activity login = launch();
		tap(login, R.id.viewFlipper);
		Activity zoom = next(login);
		assertEquals(R.drawable.first, picture(zoom));

		tap(login, R.id.readmore_login);
		Activity terms = next(login);
		assertTrue(terms instanceof TermsConditions_Login);
		tap(terms, R.id.btn_back_disclaimer);
		assertTrue(terms.isFinishing());
	}

	/** Waits for the mail to the recipient about the account, and returns the password it carries. */
	private static String mailedPassword(String email, String recipient) throws Exception {
		// A one-slot array lets the lambda keep the match; when several mails match, the last one
		// in the list wins.
		MimeMessage[] found = new MimeMessage[1];
		waitFor(() -> {
			for (MimeMessage m : StandIns.mail.getReceivedMessages()) {
				if (GreenMailUtil.getBody(m).contains("user id " + email + " is- ")) {
					found[0] = m;
				}
			}
			return found[0] != null;
		});
		// The mail must go to the given recipient, not only mention the e-mail.
		assertEquals(recipient, found[0].getAllRecipients()[0].toString());
		// The password is the text after the first "is- " in the body, with surrounding blanks
		// removed.
		return GreenMailUtil.getBody(found[0]).split("is- ")[1].trim();
	}

	/** Resets the account's password at the server, as another device's "Forgot Password?" does. */
	private static void resetElsewhere(String email) throws Exception {
		// Talks to the server directly, not through the app, so the device's saved password goes
		// stale.
		HttpURLConnection c = (HttpURLConnection) new URL("https://backend.example/MyHealth/").openConnection();
		c.setDoOutput(true);
		// The body is the reset command, then "&", the e-mail, "," and the decimal hash of a fixed
		// string as the new password, which differs from every password these tests type.
		c.getOutputStream().write(("myhealth_resetpwd&" + email + "," + "ELSE1".hashCode()).getBytes(StandardCharsets.UTF_8));
		assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("query_success"));
	}

	/** Waits until Home has the account's list from the server. */
	private static void waitForList(Activity home) throws Exception {
		waitFor(() -> ((ListView) home.findViewById(R.id.lstusers)).getAdapter() != null);
	}

	private static void assertLoggedOut(Activity login) {
		assertNull(prefs().getString("email", null));
		assertNull(prefs().getString("password", null));
		// Logging out must also remove the user id that DataService keeps on the device.
		assertNull(new DataService(login).ReadAllUser().getUser_id());
		assertEquals(View.VISIBLE, login.findViewById(R.id.linearlayout_hide).getVisibility());
		assertEquals(View.GONE, login.findViewById(R.id.btn_continue).getVisibility());
		assertEquals(View.GONE, login.findViewById(R.id.btn_logout).getVisibility());
	}

	private static void assertTermsDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(text(R.string.terms_heading), shadowOf(dialog).getTitle());
		dialog.findViewById(R.id.btn_dlialog_ok).performClick();
		assertFalse(dialog.isShowing());
	}

	private static SharedPreferences prefs() {
		// The same preferences file and mode the app uses for its saved login.
		return RuntimeEnvironment.getApplication().getSharedPreferences("MHMainUser", Context.MODE_PRIVATE);
	}

	private static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}
}
