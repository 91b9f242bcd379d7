package in.nornefen.perfectganesh.myhealth;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import stubs.StandIns;

/** The start: the app launched as Android does, with the stand-ins running; prints what its first screen shows. */
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		Activity activity = launch();
		waitFor(() -> StandIns.server.answered.contains("myhealth_checkversion"));
		System.out.println("Screen " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (closed)" : ""));
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A view not visible hides its whole subtree, so its children are skipped too.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println("  " + view.getClass().getSimpleName() + ": " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
