/*
 * Closes a ContentFragment by popping the host activity's fragment back stack when clicked.
 */
package app.fragment;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final ContentFragment fragment;

	CloseClickListener(final ContentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.popBackStack();
	}
}
