package app.fragment;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch event on the fragment's root view
class ConsumeTouchListener implements View.OnTouchListener {
	final BaseFragment fragment;

	ConsumeTouchListener(final BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
