package app.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the panel when a touch is released, and consumes every event.
 */
class ShareTouchListener implements View.OnTouchListener {
	final ShareFragment fragment;

	ShareTouchListener(final ShareFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// close the share panel when a touch is released
		if (event.getAction() == MotionEvent.ACTION_UP) {
			fragment.popBackStack();
		}
		return true;
	}
}
