/*
 * Asks three yes/no questions one at a time, showing one question view and hiding the others. The
 * answers are joined with underscores; after the third, the string is stored in
 * CommonUtil.QuestionareString and SubUserProfile replaces this screen. Tapping either small image
 * opens QuestionaireImageZoom with 1 or 2 in the "Number" extra.
 */
package in.nornefen.perfectganesh.myhealth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import in.nornefen.perfectganesh.myhealth.util.CommonUtil;

public class QuestionaireActivity extends Activity {

	/**
	 * Questions in display order; current indexes the visible one and also counts the answers
	 * given so far.
	 */
	TextView[] ques = new TextView[3];
	int current = 0;
	String answers = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listitem);
		setTitle(getResources().getString(R.string.ques_str));

		ques[0] = (TextView) findViewById(R.id.ques1);
		ques[1] = (TextView) findViewById(R.id.ques2);
		ques[2] = (TextView) findViewById(R.id.ques3);
		ques[0].setVisibility(View.VISIBLE);
		ques[1].setVisibility(View.GONE);
		ques[2].setVisibility(View.GONE);

		Button yes = (Button) findViewById(R.id.yes_button);
		Button no = (Button) findViewById(R.id.no_button);
		yes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				answer("yes");
			}
		});
		no.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				answer("no");
			}
		});

		ImageView symptoms = (ImageView) findViewById(R.id.img_symp_small);
		ImageView temptest = (ImageView) findViewById(R.id.img_temptest_small);
		symptoms.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				zoom(1);
			}
		});
		temptest.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				zoom(2);
			}
		});
	}

	private void zoom(int number) {
		Intent i = new Intent(QuestionaireActivity.this, QuestionaireImageZoom.class);
		i.putExtra("Number", number);
		startActivity(i);
	}

	/**
	 * The first answer starts the string and each later one is prefixed with an underscore, so
	 * yes, no, yes gives "yes_no_yes". current runs from 0 to 3. When it reaches ques.length, all
	 * answers are in and the result is published.
	 */
	private void answer(String answer) {
		answers = current == 0 ? answer : answers + "_" + answer;
		ques[current].setVisibility(View.GONE);
		current++;
		if (current < ques.length) {
			ques[current].setVisibility(View.VISIBLE);
		} else {
			CommonUtil.QuestionareString = answers;
			Intent i = new Intent(QuestionaireActivity.this, SubUserProfile.class);
			startActivity(i);
			finish();
		}
	}
}
