package app.fragment;

import android.content.Intent;
import android.view.View;

import com.mirenor.byday.activity.WXShareActivity;

/**
 * Opens WXShareActivity with share_type 0, then closes the panel.
 */
class WeChatFriendShareListener implements View.OnClickListener {
	final ShareFragment fragment;
	final String url;

	WeChatFriendShareListener(final ShareFragment fragment, final String url){
		this.fragment = fragment;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		Intent in = new Intent(fragment.getActivity(), WXShareActivity.class);
		// 0 selects the friend share; the circle listener passes 1.
		in.putExtra("share_type", 0);
		in.putExtra("title", "byday");
		in.putExtra("url", url);
		fragment.startActivity(in);
		fragment.popBackStack();
	}
}
