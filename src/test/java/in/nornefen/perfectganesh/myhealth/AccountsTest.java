package in.nornefen.perfectganesh.myhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;

public class AccountsTest extends AppTest {

	@Test
	public void signUpThenLogIn() throws Exception {
		Activity home = signUp("Asha", "asha@mail.example", "secret1");
		assertTrue(home instanceof HomeActivity);
		assertEquals("Home-Asha", ((TextView) home.findViewById(R.id.title_text)).getText().toString());

		Activity login = launch();
		tap(login, R.id.btn_logout);
		type(login, R.id.edt_Email, "asha@mail.example");
		type(login, R.id.edt_Password, "secret1");
		tap(login, R.id.checkbox_condition_login);
		tap(login, R.id.login);
		home = next(login);
		assertTrue(home instanceof HomeActivity);
		assertEquals("Home-Asha", ((TextView) home.findViewById(R.id.title_text)).getText().toString());
	}
}
