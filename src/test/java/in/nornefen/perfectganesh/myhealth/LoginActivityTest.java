/*
 * Checks the first screen of a fresh launch: it is LoginActivity, its login block, email and
 * password fields and login button are visible, and the continue button is gone.
 */
package in.nornefen.perfectganesh.myhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

public class LoginActivityTest extends AppTest {

	@Test
	public void launcherShowsTheLoginForm() throws Exception {
		Activity activity = launch();
		assertTrue(activity instanceof LoginActivity);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linearlayout_hide).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.edt_Email).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.edt_Password).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.login).getVisibility());
		// Continue stays hidden here because no account has logged in during this test.
		assertEquals(View.GONE, activity.findViewById(R.id.btn_continue).getVisibility());
	}
}
