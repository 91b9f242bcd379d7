package in.nornefen.perfectganesh.myhealth;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

public class ProfilesTest extends AppTest {

	@Test
	public void addProfile() throws Exception {
		Activity home = signUp("Ravi", "ravi@mail.example", "secret2");
		Activity pay = addProfile(home, "Meena", "meena@mail.example");
		assertTrue(pay instanceof PayActivity);
	}
}
