/*
 * On click, copies the share URL to the clipboard, shows the "copied" toast and closes the share
 * panel by popping the back stack. It reads the fragment's current activity, so the fragment must
 * still be attached.
 */
package app.fragment;

import android.view.View;

import util.AppUtils;
import com.mirenor.byday.R;
import com.mirenor.byday.widget.ToastUtil;

class CopyLinkListener implements View.OnClickListener {
	final ShareFragment fragment;
	final String url;

	CopyLinkListener(final ShareFragment fragment, final String url){
		this.fragment = fragment;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		AppUtils.copyToClipboard(url, fragment.getActivity());
		ToastUtil.showToast(fragment.getActivity(), fragment.getActivity().getString(R.string.copied));
		fragment.popBackStack();
	}
}
