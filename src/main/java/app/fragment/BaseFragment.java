/*
 * Base for the app's fragments. After the view is created it installs a listener that consumes
 * every touch reaching the root view, so those touches are not passed to views behind it. It also
 * offers helpers that cast the host to BaseActivity, look up child views and pop the fragment back
 * stack.
 */
package app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirenor.byday.activity.BaseActivity;

public class BaseFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.setOnTouchListener(new ConsumeTouchListener(this));
	}

	public final BaseActivity getBaseActivity() {
		// Throws ClassCastException if the host activity is not a BaseActivity.
		return (BaseActivity) getActivity();
	}

	public final View findView(int id) {
		if (getView() == null) {
			throw new NullPointerException("Please init fragment first.");
		}

		return getView().findViewById(id);
	}

	public final void popBackStack() {
		getBaseActivity().getSupportFragmentManager().popBackStack();
	}
}
