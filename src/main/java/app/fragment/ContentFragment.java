/*
 * Shows a title and body text passed in the "title" and "content" arguments, in bold and regular
 * text views. It pops itself off the back stack when the close view is clicked. The arguments must
 * be set before the view is created, because onViewCreated reads them.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirenor.byday.R;
import com.mirenor.byday.widget.BaseTextView;
import com.mirenor.byday.widget.BaseTextViewBold;

public class ContentFragment extends BaseFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_content, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final String title = getArguments().getString("title");
		final String content = getArguments().getString("content");
		final BaseTextViewBold titleText = (BaseTextViewBold) findView(R.id.content_title);
		final BaseTextView contentText = (BaseTextView) findView(R.id.content_content);
		titleText.setText(title);
		contentText.setText(content);
		findView(R.id.content_x).setOnClickListener(
				new CloseClickListener(this));
	}
}
