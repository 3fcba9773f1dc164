package pay;

public class PayHelper {

    /**
     * Told on the main thread how a payment ended.
     */
    public interface PayCallback {
        /**
         * AlipayTask calls exactly one of these per payment.
         */
        void onPaySuccess();

        void onPayFailed();
    }
}
