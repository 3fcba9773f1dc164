package app.model;

/**
 * Event whose value is TYPE_REFRESH or TYPE_PAID.
 */
public class OrderRefreshEvent extends IntValueHolder {
	public static final int TYPE_REFRESH = 0;
	public static final int TYPE_PAID = 1;

	public OrderRefreshEvent(int value) {
		super(value);
	}
}
