/*
 * On click, starts WXShareActivity with share_type 1, the title "byday" and the share URL, then
 * pops the share panel. WeChatFriendShareListener differs only in sending share_type 0.
 */
package app.fragment;

import android.content.Intent;
import android.view.View;

import com.mirenor.byday.activity.WXShareActivity;

class WeChatCircleShareListener implements View.OnClickListener {
	final ShareFragment fragment;
	final String url;

	WeChatCircleShareListener(final ShareFragment fragment, final String url){
		this.fragment = fragment;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), WXShareActivity.class);
		intent.putExtra("share_type", 1);
		intent.putExtra("title", "byday");
		intent.putExtra("url", url);
		fragment.startActivity(intent);
		fragment.popBackStack();
	}
}
