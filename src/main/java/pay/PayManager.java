package pay;

import android.app.Activity;

import com.mirenor.byday.R;
import com.mirenor.byday.dao.Order;

import app.config.ApiPaths;

/**
 * Pays an order with Alipay.
 */
public class PayManager {

    private final Activity activity;

    public PayManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * The Alipay call blocks, so it runs off the main thread; the callback is told on the main thread.
     */
    public void pay(Order order, PayHelper.PayCallback callback) {
        // An AsyncTask can execute only once, so each payment gets a new task.
        new AlipayTask(activity, callback).execute(buildOrderInfo(order));
    }

    private String buildOrderInfo(Order order) {
        // Every value is written as key="value" and joined by &. total_fee is the string form of
        // getTotalPayPrice().
        return "out_trade_no=\"" + order.getTradeGuid() + "\""
                + "&subject=\"" + activity.getString(R.string.app_name) + "\""
                + "&total_fee=\"" + order.getTotalPayPrice() + "\""
                + "&notify_url=\"" + ApiPaths.baseUrl + ApiPaths.alipayNotifyPath + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\"";
    }
}
