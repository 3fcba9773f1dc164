package app.model;

/**
 * Event whose value is TYPE_REFRESH or TYPE_LOAD_MORE.
 */
public class OrderRefreshEvent extends IntValueHolder {
	public static final int TYPE_REFRESH = 0;
	public static final int TYPE_LOAD_MORE = 1;

	public OrderRefreshEvent(int value) {
		super(value);
	}
}
