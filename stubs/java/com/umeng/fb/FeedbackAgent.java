// Stand-in for Umeng feedback's FeedbackAgent: there is no feedback service, so syncing and opening the screen only log.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {

    private static final String TAG = "FeedbackAgent";

    public FeedbackAgent(Context context) {
    }

    public void sync() {
        Log.d(TAG, "sync");
    }

    public void startFeedbackActivity() {
        Log.d(TAG, "startFeedbackActivity");
    }
}
