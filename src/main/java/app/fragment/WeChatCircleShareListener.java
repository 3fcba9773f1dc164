package app.fragment;

import android.content.Intent;
import android.view.View;

import com.mirenor.byday.activity.WXShareActivity;

/**
 * Opens WXShareActivity with share_type 1, then closes the panel.
 */
class WeChatCircleShareListener implements View.OnClickListener {
	final ShareFragment fragment;
	final String url;

	WeChatCircleShareListener(final ShareFragment fragment, final String url){
		this.fragment = fragment;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		Intent in = new Intent(fragment.getActivity(), WXShareActivity.class);
		// 1 selects the circle share; the friend listener passes 0.
		in.putExtra("share_type", 1);
		in.putExtra("title", "byday");
		in.putExtra("url", url);
		fragment.startActivity(in);
		fragment.popBackStack();
	}
}
