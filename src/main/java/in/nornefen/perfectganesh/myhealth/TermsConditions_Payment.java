/*
 * Displays the privacy conditions layout with a back button that closes the screen.
 */
package in.nornefen.perfectganesh.myhealth;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class TermsConditions_Payment extends Activity {

	Button back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.privacy_conditions);
		
		// The lookup must follow setContentView, because the button exists only once the layout is
		// inflated.
		back=(Button) findViewById(R.id.btn_back_privacy);
		
		back.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
				
			}});
		
		
		
	}

}
