/*
 * Displays the disclaimer layout and wires its back button so the user can leave this screen.
 */
package in.nornefen.perfectganesh.myhealth;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class TermsConditions_Login extends Activity {

	Button back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.disclaimer_condition);
		
		back=(Button) findViewById(R.id.btn_back_disclaimer);
		
		back.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) {
				// Ending the activity removes it from the task, returning to the screen that
				// opened it.
				finish();	
			}
		});
		
		
		
	}

}
