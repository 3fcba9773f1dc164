/*
 * Runs a single Alipay payment off the main thread and tells the callback on the main thread
 * whether it succeeded.
 */
package pay;

import android.app.Activity;
import android.os.AsyncTask;

import com.alipay.sdk.app.PayTask;

/**
 * Runs one Alipay call; the answer reads "resultStatus={code};memo={...};result={...}" and only
 * code 9000 means paid.
 */
class AlipayTask extends AsyncTask<String, Void, String> {

    final Activity activity;
    final PayHelper.PayCallback callback;

    AlipayTask(Activity activity, PayHelper.PayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... orderInfo) {
        // PayTask.pay blocks until Alipay answers, so it must stay in doInBackground; only the
        // first order string is used.
        return new PayTask(activity).pay(orderInfo[0], true);
    }

    @Override
    protected void onPostExecute(String result) {
        // Every answer without the 9000 status counts as a failure.
        if (result.contains("resultStatus={9000}")) {
            callback.onPaySuccess();
        } else {
            callback.onPayFailed();
        }
    }
}
