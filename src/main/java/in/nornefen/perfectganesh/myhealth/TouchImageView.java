/*
 * Image view that fits its drawable into the view, centred, then lets the user pinch to zoom and
 * drag to pan. Both gestures act on one Matrix that is set as the image matrix. saveScale is the
 * zoom relative to the fitted size and is kept between 1 and maxScale. maxScale starts at 1, so
 * pinching has no effect until setMaxZoom raises it.
 */
package in.nornefen.perfectganesh.myhealth;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class TouchImageView extends ImageView {

	Matrix matrix = new Matrix();
	PointF last = new PointF();
	float saveScale = 1f;
	float maxScale = 1f;
	ScaleGestureDetector mScaleDetector;

	public TouchImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		mScaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						// Clamps the new total zoom, then applies only its ratio to the old one
						// around the pinch focus. For example, with saveScale 2, maxScale 3 and a
						// gesture factor of 2, the total is clamped to 3 and the matrix is scaled
						// by 1.5.
						float newScale = Math.max(1f, Math.min(saveScale
								* detector.getScaleFactor(), maxScale));
						float factor = newScale / saveScale;
						saveScale = newScale;
						matrix.postScale(factor, factor, detector.getFocusX(),
								detector.getFocusY());
						setImageMatrix(matrix);
						return true;
					}
				});
	}

	public void setMaxZoom(float x) {
		maxScale = x;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Drawable d = getDrawable();
		// With no drawable, or one without an intrinsic size, the scale cannot be computed, so the
		// matrix is left as it is.
		if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0)
			return;
		// fit the image in the view, centred
		float scale = Math.min((float) w / d.getIntrinsicWidth(),
				(float) h / d.getIntrinsicHeight());
		matrix.setScale(scale, scale);
		matrix.postTranslate((w - scale * d.getIntrinsicWidth()) / 2,
				(h - scale * d.getIntrinsicHeight()) / 2);
		// The matrix is rebuilt from scratch here, so any zoom or pan is lost on resize and the
		// zoom restarts at 1.
		saveScale = 1f;
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event goes to the scale detector first. A move pans by the finger's travel since
		// the last event, but only while no pinch is in progress. last is updated either way, so
		// panning resumes after a pinch without a jump.
		mScaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			last.set(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			if (!mScaleDetector.isInProgress()) {
				matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
				setImageMatrix(matrix);
			}
			last.set(event.getX(), event.getY());
			break;
		}
		return true;
	}
}
