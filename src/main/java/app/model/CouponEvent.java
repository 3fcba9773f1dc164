package app.model;

/**
 * Event whose value is TYPE_ADDED or TYPE_REMOVED.
 */
public class CouponEvent extends IntValueHolder {
	public static final int TYPE_ADDED = 0;
	public static final int TYPE_REMOVED = 1;

	public CouponEvent(int value) {
		super(value);
	}
}
