/*
 * Builds the footer row shown below a list's items and sets its progress bar, label and visibility
 * from a State value. The view is inflated once in the constructor and handed out by getView.
 * setState is the only place that changes what the footer shows, and the footer starts in Hide.
 */
package com.mirenor.byday.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirenor.byday.R;

public class AutoLoadFooter {

    private ProgressBar progressBar;
    private TextView textView;
    /**
     * Null until the constructor's setState(Hide) call, which is why that first call passes the
     * change check.
     */
    private State state;
    private View view;
    private Context context;

    public enum State {
        Idle, Nothing, TheEnd, Loading, Hide
    }

    public AutoLoadFooter(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.view_footer_auto_load, null);
        view.setOnClickListener(new FooterClickListener(this));
        progressBar = (ProgressBar) view.findViewById(R.id.vfal_pb);
        textView = (TextView) view.findViewById(R.id.vfal_text);
        setState(State.Hide);
    }

    public View getView() {
        return view;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        // Repeating the current state returns at once, so the label and visibilities are not
        // rewritten.
        if (this.state != state) {
            this.state = state;
            switch (state) {
                case Loading:
                    progressBar.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    textView.setText(context.getString(R.string.loading));
                    break;
                case TheEnd:
                    progressBar.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    textView.setText(R.string.nothing);
                    break;
                case Nothing:
                    progressBar.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    textView.setText(R.string.noting);
                    break;
                // Idle and Hide both hide the whole footer; the progress bar keeps whatever
                // visibility it last had.
                default:
                    view.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
