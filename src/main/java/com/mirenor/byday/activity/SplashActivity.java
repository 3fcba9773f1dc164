package com.mirenor.byday.activity;

import android.os.Bundle;

import com.mirenor.byday.R;

/**
 * Launch screen: shows the splash for two seconds, then SplashNavigationTask stores the push token
 * and opens the guide or the house list.
 */
public class SplashActivity extends BaseActivity {

    private Runnable navigationTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Swipe-back is off, so a swipe cannot dismiss the launch screen before the task runs.
        getSwipeBackLayout().setEnableGesture(false);
        // Kept in a field so onDestroy can remove this same Runnable from the handler.
        navigationTask = new SplashNavigationTask(this);
        getHandler().postDelayed(navigationTask, 2000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash before the delay ends opens nothing.
        getHandler().removeCallbacks(navigationTask);
    }
}
