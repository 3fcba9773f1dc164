/*
 * Share panel for the current user's coupon link. The URL is baseUrl plus enterCouponPath filled
 * with the user's guid. The same string goes to the friend, circle and copy-link listeners, and
 * each of them closes the panel after acting. Its own touch listener replaces the consuming one
 * set by BaseFragment, so releasing a touch on the root view also closes the panel.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.config.ApiPaths;
import com.mirenor.byday.MApplication;
import com.mirenor.byday.R;

public class ShareFragment extends BaseFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_share, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final String url = ApiPaths.baseUrl + String.format(ApiPaths.enterCouponPath, MApplication.getCurrentUser().getGuid());
		view.setOnTouchListener(new ShareTouchListener(this));
		findView(R.id.share_cancel).setOnClickListener(
				new ShareCancelListener(this));
		findView(R.id.share_friend).setOnClickListener(new WeChatFriendShareListener(this, url));
		findView(R.id.share_circle).setOnClickListener(new WeChatCircleShareListener(this, url));
		findView(R.id.share_link).setOnClickListener(new CopyLinkListener(this, url));
	}
}
