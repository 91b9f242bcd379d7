package in.nornefen.perfectganesh.myhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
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
		assertEquals(0, list.getAdapter().getCount());
		refresh(home);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Meena", list.getAdapter().getItem(0));
		((SearchView) home.findViewById(R.id.search_lst)).setQuery("ar", false);
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("Arjun", list.getAdapter().getItem(0));
	}

	@Test
	public void addProfile() throws Exception {
		Activity home = signUp("Ravi", "ravi.add@mail.example", "secret2");
		tap(home, R.id.btn_add);
		Activity questions = next(home);
		tap(questions, R.id.img_symp_small);
		Activity zoom = next(questions);
		assertEquals(R.drawable.symptoms, picture(zoom));
		tap(questions, R.id.img_temptest_small);
		assertEquals(R.drawable.temptest, picture(next(questions)));
		tap(questions, R.id.yes_button);
		tap(questions, R.id.no_button);
		tap(questions, R.id.yes_button);
		Activity profile = next(questions);
		type(profile, R.id.edtName_health, "Meena");
		type(profile, R.id.edtEmail_health, "meena.add@mail.example");
		select(profile, R.id.spn_country_health, "Nepal");
		tap(profile, R.id.radioFemale_health);
		type(profile, R.id.edtyears, "2");
		type(profile, R.id.edtmonths, "5");
		select(profile, R.id.spinner_weight, 1);
		type(profile, R.id.edtweight, "154");
		select(profile, R.id.spinner_height, 2);
		type(profile, R.id.edtheight, "170");
		select(profile, R.id.spinner_activity, 3);
		tap(profile, R.id.checkbox_condition_profile);
		tap(profile, R.id.btn_profile_submmit);
		Activity pay = next(profile);
		assertTrue(pay instanceof PayActivity);
		assertTrue(((TextView) pay.findViewById(R.id.paymentcost_string)).getText().toString().contains("INR 500"));
		assertEquals(1, new DataService(pay).readStatefromid(CommonUtil.currUser.getUser_id()));
		refresh(home);
		UsersHealth meena = CommonUtil.subuserhealth_lst.get(0);
		assertEquals("meena.add@mail.example Nepal Female High", meena.getUser_emailid() + " " + meena.getUser_country()
				+ " " + meena.getGender() + " " + meena.getActivitylevel());
		assertEquals(29, meena.getAgeinmonths(), 0);
		assertEquals(154 / 2.204623 * 1000, meena.getWeightingms(), 1);
		assertEquals(1700, meena.getHeightinmms(), 0);
	}

	@Test
	public void editProfile() throws Exception {
		Activity home = signUp("Ravi", "ravi.edit@mail.example", "secret2");
		addProfile(home, "Meena", "meena.edit@mail.example");
		refresh(home);
		Activity drawer = report(home);
		ListView items = drawer.findViewById(R.id.list_slidermenu);
		items.performItemClick(null, 6, 6);
		Activity profile = next(drawer);
		assertEquals("Meena", ((TextView) profile.findViewById(R.id.txtName_healthValue)).getText().toString());
		assertEquals("30 0 70 5 6", text(profile, R.id.edtyears) + " " + text(profile, R.id.edtmonths) + " "
				+ text(profile, R.id.edtweight) + " " + text(profile, R.id.edtheight) + " " + text(profile, R.id.edtinch));
		type(profile, R.id.edtyears, "31");
		type(profile, R.id.edtmonths, "2");
		type(profile, R.id.edtweight, "68");
		type(profile, R.id.edtheight, "5");
		type(profile, R.id.edtinch, "8");
		select(profile, R.id.spinner_activity, 2);
		tap(profile, R.id.checkbox_condition_profile);
		tap(profile, R.id.btn_profile_submmit);
		assertTrue(next(profile) instanceof PayActivity);
		assertEquals(1, new DataService(home).readStatefromid(CommonUtil.currUser.getUser_id()));
		refresh(home);
		UsersHealth meena = CommonUtil.subuserhealth_lst.get(0);
		assertEquals(374, meena.getAgeinmonths(), 0);
		assertEquals(68000, meena.getWeightingms(), 0);
		assertEquals(1727, meena.getHeightinmms(), 0);
		assertEquals(CommonUtil.Medium, meena.getActivitylevel());
	}

	/** Sends a blood report for Home's first profile, paid for (state 3), through the app's screens: returns the drawer. */
	static Activity report(Activity home) throws Exception {
		UsersHealth profile = CommonUtil.subuserhealth_lst.get(0);
		new DataService(home).updateState(String.valueOf(profile.getUser_id()), 3);
		tapProfile(home, 0);
		Activity prescription = next(home);
		tap(prescription, R.id.continue_button4);
		Activity input = next(prescription);
		int[] fields = {R.id.edt_tsh, R.id.edt_ft4, R.id.edt_ft3, R.id.edt_ATG, R.id.edt_tpo, R.id.edt_iron,
				R.id.edt_calcium, R.id.edt_vitaminD, R.id.edt_vitaminB12};
		String[] values = {"6.5", "0.6", "2.0", "20", "10", "80", "9.0", "40", "400"};
		for (int i = 0; i < fields.length; i++) {
			type(input, fields[i], values[i]);
		}
		tap(input, R.id.btn_Report_Submmit);
		Activity last = next(input);
		tap(last, R.id.continue_button4);
		return next(last);
	}

	/** Taps the profile at the position in Home's list. */
	static void tapProfile(Activity home, int position) {
		((ListView) home.findViewById(R.id.lstusers)).performItemClick(null, position, position);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The drawable that the screen's only image shows. */
	static int picture(Activity activity) {
		ImageView image = (ImageView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	/** Reloads Home's list with the refresh button and waits for the new list. */
	static void refresh(Activity home) throws InterruptedException {
		ListView list = home.findViewById(R.id.lstusers);
		ListAdapter before = list.getAdapter();
		home.getActionBar().getCustomView().findViewById(R.id.imageButton).performClick();
		waitFor(() -> list.getAdapter() != before);
	}

	/** Picks the spinner's item at the position. */
	static void select(Activity activity, int id, int position) throws InterruptedException {
		((Spinner) activity.findViewById(id)).setSelection(position);
		waitFor(() -> true);
	}

	/** Picks the spinner's item with that text. */
	static void select(Activity activity, int id, String item) throws InterruptedException {
		Spinner spinner = activity.findViewById(id);
		for (int i = 0; i < spinner.getCount(); i++) {
			if (item.equals(spinner.getItemAtPosition(i))) {
				select(activity, id, i);
			}
		}
	}
}
