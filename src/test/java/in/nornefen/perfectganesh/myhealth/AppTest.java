package in.nornefen.perfectganesh.myhealth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import in.nornefen.perfectganesh.myhealth.util.CommonUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StandIns;

/** Starts the app as Android does and waits for its network threads, as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void startStandIns() throws Exception {
		StandIns.start();
		CommonUtil.resetCommonUtil();
	}

	/** The manifest's launcher activity, started with the launcher's intent. */
	protected Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The screen that the activity opened, started with its intent as Android starts it. */
	protected static Activity next(Activity from) throws Exception {
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, started[0]).setup().get();
	}

	/** Signs up a new account through the app's form; returns Home, opened with its name. */
	protected Activity signUp(String name, String email, String password) throws Exception {
		Activity login = launch();
		tap(login, R.id.sign_in);
		Activity signIn = next(login);
		type(signIn, R.id.edtName, name);
		type(signIn, R.id.edtEmail, email);
		type(signIn, R.id.edtPassword, password);
		tap(signIn, R.id.checkbox_condition_signin);
		tap(signIn, R.id.btnAdd);
		return next(signIn);
	}

	/** Adds a profile from Home: the questionnaire, then the profile form (30 years, 70 kg, 5 ft 6 in); returns PayActivity. */
	protected static Activity addProfile(Activity home, String name, String email) throws Exception {
		tap(home, R.id.btn_add);
		Activity questions = next(home);
		for (int i = 0; i < 3; i++) {
			tap(questions, R.id.yes_button);
		}
		Activity profile = next(questions);
		type(profile, R.id.edtName_health, name);
		type(profile, R.id.edtEmail_health, email);
		type(profile, R.id.edtyears, "30");
		type(profile, R.id.edtmonths, "0");
		type(profile, R.id.edtweight, "70");
		type(profile, R.id.edtheight, "5");
		type(profile, R.id.edtinch, "6");
		tap(profile, R.id.checkbox_condition_profile);
		tap(profile, R.id.btn_profile_submmit);
		return next(profile);
	}

	/** Types the text into the activity's field. */
	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** Taps the view. */
	protected static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Runs the main looper until the condition holds (the app's threads post back to it). */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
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
