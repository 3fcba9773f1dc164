/*
 * Closes the share panel on click by popping the host activity's fragment back stack.
 */
package app.fragment;

import android.view.View;

class ShareCancelListener implements View.OnClickListener {
	final ShareFragment fragment;

	ShareCancelListener(final ShareFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.popBackStack();
	}
}
