package in.nornefen.perfectganesh.myhealth;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;

public class MultiTouchActivity extends Activity implements
		GestureDetector.OnDoubleTapListener {
	ImageView zimage;
	Button back_zoom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TouchImageView img = new TouchImageView(this);
		int s = getIntent().getExtras().getInt("Number");
		img.setBackgroundColor(Color.WHITE);
		if (s == 0) {
			img.setImageResource(R.drawable.first);
			img.setMaxZoom(4f);
			setContentView(img);
		}
		if (s == 1) {
			img.setImageResource(R.drawable.fourth);
			img.setMaxZoom(4f);
			setContentView(img);
		}

	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return true;
	}
}
