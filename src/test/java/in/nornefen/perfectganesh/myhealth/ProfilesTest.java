/*
 * Tests Home's profile list and the profile form through the app's screens. The tests cover
 * listing and searching profiles and adding them with unit conversions. They also cover the form's
 * checks, the server's refusals and which screen a tapped profile opens for each state. Further
 * tests check the state fetched from the server when none is kept locally, and editing a profile
 * from the drawer. Profiles added on the form reach Home's list and CommonUtil.subuserhealth_lst
 * only after refresh, so most tests call it before reading either.
 */
package in.nornefen.perfectganesh.myhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import in.nornefen.perfectganesh.myhealth.util.CommonUtil;
import in.nornefen.perfectganesh.myhealth.util.DataService;
import in.nornefen.perfectganesh.myhealth.util.UsersHealth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfilesTest extends AppTest {

	@Test
	public void homeListsSearchesAndRefreshes() throws Exception {
		Activity home = signUp("Ravi", "ravi.home@mail.example", "secret2");
		addProfile(home, "Meena", "meena.home@mail.example");
		addProfile(home, "Arjun", "arjun.home@mail.example");
		ListView list = home.findViewById(R.id.lstusers);
		// Profiles just added are not in Home's list until a refresh reloads it.
		assertEquals(0, list.getAdapter().getCount());
		refresh(home);
		assertEquals(2, list.getAdapter().getCount());
		// Meena, added first, is the list's first item.
		assertEquals("Meena", list.getAdapter().getItem(0));
		((SearchView) home.findViewById(R.id.search_lst)).setQuery("ar", false);
		// The query ar set above matches only Arjun; filtering is not immediate, so the shorter
		// list is awaited.
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("Arjun", list.getAdapter().getItem(0));
		tapProfile(home, 0);
		// Tapping a profile makes it the current user.
		assertEquals("Arjun", CommonUtil.currUser.getUser_name());
	}

	@Test
	public void addProfile() throws Exception {
		Activity home = signUp("Ravi", "ravi.add@mail.example", "secret2");
		tap(home, R.id.btn_add);
		Activity questions = next(home);
		// Each small picture opens a screen showing its full-size drawable.
		tap(questions, R.id.img_symp_small);
		Activity zoom = next(questions);
		assertEquals(R.drawable.symptoms, picture(zoom));
		tap(questions, R.id.img_temptest_small);
		assertEquals(R.drawable.temptest, picture(next(questions)));
		// After the answers yes, no, yes, the profile form opens.
		tap(questions, R.id.yes_button);
		tap(questions, R.id.no_button);
		tap(questions, R.id.yes_button);
		Activity profile = next(questions);
		type(profile, R.id.edtName_health, "Meena");
		type(profile, R.id.edtEmail_health, "meena.add@mail.example");
		select(profile, R.id.spn_country_health, "Nepal");
		tap(profile, R.id.radioFemale_health);
		// 2 years and 5 months are stored as 2 * 12 + 5 = 29 months.
		type(profile, R.id.edtyears, "2");
		type(profile, R.id.edtmonths, "5");
		// Weight unit item 1 with 154 is stored in grams as 154 / 2.204623 * 1000, about 69853, so
		// that item is pounds.
		select(profile, R.id.spinner_weight, 1);
		type(profile, R.id.edtweight, "154");
		// Height unit item 2 with 170 is stored as 1700 mm, so that item is centimetres.
		select(profile, R.id.spinner_height, 2);
		type(profile, R.id.edtheight, "170");
		// Activity item 3 is stored as High.
		select(profile, R.id.spinner_activity, 3);
		tap(profile, R.id.checkbox_condition_profile);
		tap(profile, R.id.btn_profile_submmit);
		Activity pay = next(profile);
		assertTrue(pay instanceof PayActivity);
		assertEquals("Female", CommonUtil.currUser.getGender());
		assertTrue(text(pay, R.id.paymentcost_string).contains("INR 500"));
		// A submitted profile starts at local state 1.
		assertEquals(1, localState(pay));
		refresh(home);
		UsersHealth meena = CommonUtil.subuserhealth_lst.get(0);
		assertEquals("meena.add@mail.example Nepal Female High", meena.getUser_emailid() + " " + meena.getUser_country()
				+ " " + meena.getGender() + " " + meena.getActivitylevel());
		assertEquals(29, meena.getAgeinmonths(), 0);
		assertEquals(154 / 2.204623 * 1000, meena.getWeightingms(), 1);
		assertEquals(1700, meena.getHeightinmms(), 0);
	}

	@Test
	public void addProfileConvertsUnitsAndTakesTheAccount() throws Exception {
		Activity home = signUp("Ravi", "ravi.units@mail.example", "secret2");
		addProfile(home, "Meena", "meena.units@mail.example");
		// The second add button opens the same form.
		Activity form = profileForm(home, R.id.btntxt_add);
		select(form, R.id.spn_country_health, "Nepal");
		// Same as the account takes the account's name, email and country, and the country ends as
		// India despite the Nepal picked just before.
		tap(form, R.id.checkBox_same_health);
		// 40 years 11 months become 40 * 12 + 11 = 491 months.
		type(form, R.id.edtyears, "40");
		type(form, R.id.edtmonths, "11");
		// Height item 1 is inches: 70 * 25.4 = 1778 mm.
		select(form, R.id.spinner_height, 1);
		type(form, R.id.edtheight, "70");
		// 80 with the weight spinner left as it is becomes 80000 g.
		type(form, R.id.edtweight, "80");
		tap(form, R.id.checkbox_condition_profile);
		tap(form, R.id.btn_profile_submmit);
		next(form);
		refresh(home);
		// Meena, added earlier, is first and the account's own profile second.
		UsersHealth meena = CommonUtil.subuserhealth_lst.get(0), ravi = CommonUtil.subuserhealth_lst.get(1);
		// The int casts drop fractions before comparing.
		assertEquals("360 70000 1676", (int) meena.getAgeinmonths() + " " + (int) meena.getWeightingms() + " " + (int) meena.getHeightinmms());
		assertEquals("Ravi ravi.units@mail.example India", ravi.getUser_name() + " " + ravi.getUser_emailid() + " " + ravi.getUser_country());
		assertEquals("491 80000 1778", (int) ravi.getAgeinmonths() + " " + (int) ravi.getWeightingms() + " " + (int) ravi.getHeightinmms());
	}

	@Test
	public void addProfileChecksTheForm() throws Exception {
		Activity form = profileForm(signUp("Ravi", "ravi.form@mail.example", "secret2"), R.id.btn_add);
		// Without the terms checkbox ticked, submit shows the terms dialog.
		tap(form, R.id.btn_profile_submmit);
		assertEquals(form.getString(R.string.terms_heading), shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		tap(form, R.id.checkbox_condition_profile);
		// 12 months is refused at once: the field is cleared and a toast explains. 12 inches is
		// refused the same way.
		type(form, R.id.edtmonths, "12");
		assertEquals("", text(form, R.id.edtmonths));
		assertEquals(form.getString(R.string.months_message), ShadowToast.getTextOfLatestToast());
		type(form, R.id.edtinch, "12");
		assertEquals("", text(form, R.id.edtinch));
		assertEquals(form.getString(R.string.inch_message), ShadowToast.getTextOfLatestToast());
		// Each refused submit names the field that stops it and the two messages expected, and the
		// next line fixes that field, so the order of checks is name, email, years, months,
		// height, weight.
		refused(form, R.id.btn_profile_submmit, R.id.edtName_health, R.string.firstname_error, R.string.firstname_error);
		type(form, R.id.edtName_health, "Meena");
		// meena@mail is refused as an email.
		type(form, R.id.edtEmail_health, "meena@mail");
		refused(form, R.id.btn_profile_submmit, R.id.edtEmail_health, R.string.email_error, R.string.email_error);
		type(form, R.id.edtEmail_health, "meena.form@mail.example");
		refused(form, R.id.btn_profile_submmit, R.id.edtyears, R.string.Year_error, R.string.Year_error);
		type(form, R.id.edtyears, "30");
		refused(form, R.id.btn_profile_submmit, R.id.edtmonths, R.string.month_error, R.string.month_error);
		// Zero months is accepted.
		type(form, R.id.edtmonths, "0");
		// Height is the only field here whose two expected messages differ.
		refused(form, R.id.btn_profile_submmit, R.id.edtheight, R.string.Hight_error, R.string.Hight_Message);
		// 5 in the height field is accepted, leaving weight as the last check.
		type(form, R.id.edtheight, "5");
		refused(form, R.id.btn_profile_submmit, R.id.edtweight, R.string.Weight_error, R.string.Weight_error);
	}

	@Test
	public void addProfileRefusedByTheServer() throws Exception {
		Activity home = signUp("Ravi", "ravi.twice@mail.example", "secret2");
		addProfile(home, "Meena", "meena.twice@mail.example");
		Activity form = profileForm(home, R.id.btn_add);
		// The email is the one added above, so the server refuses it with the user present message
		// in a one-button dialog.
		fillProfile(form, "Meena", "meena.twice@mail.example");
		tap(form, R.id.btn_profile_submmit);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialogSingleButton);
		assertEquals(form.getString(R.string.user_present), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_dia)).getText().toString());
		// Unreachable servers show the connection dialog instead, which stays open, and no screen
		// is started.
		reachable(false);
		try {
			tap(form, R.id.btn_profile_submmit);
			waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialogForConnection);
		} finally {
			reachable(true);
		}
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(null, shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void tapProfileOpensTheScreenOfItsState() throws Exception {
		Activity home = signUp("Ravi", "ravi.tap@mail.example", "secret2");
		addProfile(home, "Meena", "meena.tap@mail.example");
		refresh(home);
		String id = String.valueOf(CommonUtil.subuserhealth_lst.get(0).getUser_id());
		// The screen expected for states 1 to 7 is at index state - 1; state 4 starts none.
		Class<?>[] screens = {PayActivity.class, PayActivity.class, PrescriptionActivity.class, null, BloodReportInput.class,
				NavigationDrawerActivity.class, NavigationDrawerActivity.class};
		for (int state = 1; state <= 7; state++) {
			// The state is set before each tap, so every pass works on the same profile.
			new DataService(home).updateState(id, state);
			Dialog payment = tapProfile(home, 0);
			// States 2 and 4 first show the Payment dialog. In state 2 pay now goes on to the
			// payment screen, and in state 4 its back button only closes it.
			if (state == 2 || state == 4) {
				assertEquals("Payment", shadowOf(payment).getTitle());
				payment.findViewById(state == 2 ? R.id.paynow_state_button : R.id.paynow_state_back_button).performClick();
				assertFalse(payment.isShowing());
			}
			Intent started = started(home);
			// started gives null when nothing was started, and that is compared as null.
			assertEquals(screens[state - 1], started == null ? null : Class.forName(started.getComponent().getClassName()));
		}
	}

	@Test
	public void tapProfileWithoutLocalStateAsksTheServer() throws Exception {
		Activity home = signUp("Ravi", "ravi.fresh@mail.example", "secret2");
		addProfile(home, "Meena", "meena.fresh@mail.example");
		addProfile(home, "Arjun", "arjun.fresh@mail.example");
		refresh(home);
		// report takes Meena, the first profile, through the blood report while Arjun stays
		// unpaid.
		report(home);
		DataService db = new DataService(home);
		int meena = CommonUtil.subuserhealth_lst.get(0).getUser_id(), arjun = CommonUtil.subuserhealth_lst.get(1).getUser_id();
		db.deleteUserState(meena);	// as on a fresh install, where no local state was kept
		db.deleteUserState(arjun);
		refresh(home);
		// With no local state, Arjun, unpaid, opens the payment screen and Meena opens the drawer.
		tapProfile(home, 1);
		assertEquals(PayActivity.class.getName(), started(home).getComponent().getClassName());
		tapProfile(home, 0);
		assertEquals(NavigationDrawerActivity.class.getName(), started(home).getComponent().getClassName());
		// Meena's history holds one record, and its first report value is 6.5.
		waitFor(() -> db.ReadUserHistoryFromID(meena).size() == 1);
		assertEquals("6.5", db.ReadUserHistoryFromID(meena).get(0).getReportip1());
		reachable(false);
		try {
			// With the servers down, a profile without local state only gets the network toast and
			// starts nothing.
			tapProfile(home, 1);
			waitFor(() -> home.getString(R.string.network_state).equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			reachable(true);
		}
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void editProfile() throws Exception {
		Activity home = signUp("Ravi", "ravi.edit@mail.example", "secret2");
		Activity form = profileForm(home, R.id.btn_add);
		fillProfile(form, "Meena", "meena.edit@mail.example");
		// The edit screen later shows 1820 mm as 6 ft 0 in, the 11.65 in rounding up to 12 and
		// carrying into the feet.
		select(form, R.id.spinner_height, 2);
		type(form, R.id.edtheight, "182");	// 5 ft 11.65 in
		tap(form, R.id.btn_profile_submmit);
		next(form);
		refresh(home);
		Activity drawer = report(home);
		ListView items = drawer.findViewById(R.id.list_slidermenu);
		// Drawer item 6 opens the profile for editing; the click passes no row view.
		items.performItemClick(null, 6, 6);
		Activity profile = next(drawer);
		assertEquals("Meena", text(profile, R.id.txtName_healthValue));
		assertEquals("30 0 70 6 0", text(profile, R.id.edtyears) + " " + text(profile, R.id.edtmonths) + " "
				+ text(profile, R.id.edtweight) + " " + text(profile, R.id.edtheight) + " " + text(profile, R.id.edtinch));
		// 31 years 2 months give 31 * 12 + 2 = 374 months, 5 ft 8 in gives 68 * 25.4 = 1727.2 mm
		// stored as 1727, and 68 kg gives 68000 g.
		type(profile, R.id.edtyears, "31");
		type(profile, R.id.edtmonths, "2");
		type(profile, R.id.edtweight, "68");
		type(profile, R.id.edtheight, "5");
		type(profile, R.id.edtinch, "8");
		// Activity item 2 is stored as Medium.
		select(profile, R.id.spinner_activity, 2);
		tap(profile, R.id.checkbox_condition_profile);
		tap(profile, R.id.btn_profile_submmit);
		assertTrue(next(profile) instanceof PayActivity);
		// Editing sends the profile back to state 1 and on to the payment screen.
		assertEquals(1, localState(home));
		refresh(home);
		UsersHealth meena = CommonUtil.subuserhealth_lst.get(0);
		assertEquals(374, meena.getAgeinmonths(), 0);
		assertEquals(68000, meena.getWeightingms(), 0);
		assertEquals(1727, meena.getHeightinmms(), 0);
		assertEquals(CommonUtil.Medium, meena.getActivitylevel());
	}

	/** Sends a blood report for Home's first profile, paid for (state 3), through the app's screens: returns the drawer. */
	static Activity report(Activity home) throws Exception {
		// The id is read from CommonUtil.subuserhealth_lst, so Home's list must have been
		// refreshed first.
		new DataService(home).updateState(String.valueOf(CommonUtil.subuserhealth_lst.get(0).getUser_id()), 3);
		tapProfile(home, 0);
		return sendBloodReport(next(home));
	}

	/** Reloads Home's list with the refresh button and waits for the new list. */
	static void refresh(Activity home) throws InterruptedException {
		ListView list = home.findViewById(R.id.lstusers);
		// The old adapter is kept to tell when Home sets a new one, so the wait ends only if the
		// refresh replaces the adapter rather than updating it.
		ListAdapter before = list.getAdapter();
		// The refresh button sits in the action bar's custom view.
		home.getActionBar().getCustomView().findViewById(R.id.imageButton).performClick();
		waitFor(() -> list.getAdapter() != before);
	}

	/** Picks the spinner's item with that text. */
	static void select(Activity activity, int id, String item) {
		Spinner spinner = activity.findViewById(id);
		// Every item with that text is selected through the index overload, and text not found
		// leaves the spinner as it was.
		for (int i = 0; i < spinner.getCount(); i++) {
			if (item.equals(spinner.getItemAtPosition(i))) {
				select(activity, id, i);
			}
		}
	}
}
