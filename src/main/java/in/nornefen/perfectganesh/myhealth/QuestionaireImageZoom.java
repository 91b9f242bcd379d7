package in.nornefen.perfectganesh.myhealth;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

public class QuestionaireImageZoom extends Activity {
	ImageView zimage;
	Button back_zoom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TouchImageView img = new TouchImageView(this);
		img.setBackgroundColor(Color.parseColor("#ffffff"));
		int s = getIntent().getExtras().getInt("Number");
		if (s == 1) {
			img.setImageResource(R.drawable.symptoms);
			img.setMaxZoom(4f);
			setContentView(img);
		}
		if (s == 2) {
			img.setImageResource(R.drawable.temptest);
			img.setMaxZoom(4f);
			setContentView(img);
		}

	}

}
