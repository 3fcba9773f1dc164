/*
 * Common base for the app's screens, built on a swipe-back activity. onCreate prepares a
 * main-thread Handler, a non-cancelable loading dialog, push startup and the swipe edge width,
 * while onResume and onPause report to the analytics agent. Subclasses get helpers to show or hide
 * the loading dialog, attach click listeners by view id and swap fragments with animation.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.mirenor.byday.R;
import com.mirenor.byday.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import app.fragment.BaseFragment;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class BaseActivity extends SwipeBackActivity {

    private Handler handler;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        PushAgent.getInstance(this).onAppStart();
        // The edge width is 15 dp converted to pixels and truncated by the cast, so at density 1.5
        // it is 22 px rather than 22.5.
        getSwipeBackLayout().setEdgeSize((int) (15.0F * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public final Handler getHandler() {
        return handler;
    }

    public final void showLoading() {
        loadingDialog.show();
    }

    public final void hideLoading() {
        loadingDialog.cancel();
    }

    protected final void setClickListenerById(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
    }

    public final void replaceFragment(int resId, BaseFragment fragment) {
        replaceFragment(resId, fragment, true);
    }

    /**
     * Only the enter and pop-exit animations are set. With saveHistory the transaction joins the
     * back stack unnamed, so Back reverses the replacement, and commit applies it asynchronously
     * rather than at once.
     */
    public final void replaceFragment(int resId, BaseFragment fragment, boolean saveHistory) {
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.setCustomAnimations(R.anim.fragment_enter, 0, 0, R.anim.fragment_pop_exit);
        t.replace(resId, fragment);
        if (saveHistory) {
            t.addToBackStack(null);
        }
        t.commit();
    }

}
