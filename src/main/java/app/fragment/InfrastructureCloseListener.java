/*
 * Closes the infrastructure list when clicked by popping the host activity's fragment back stack.
 */
package app.fragment;

import android.view.View;

class InfrastructureCloseListener implements View.OnClickListener {
	final InfrastructureListFragment fragment;

	InfrastructureCloseListener(final InfrastructureListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.popBackStack();
	}
}
