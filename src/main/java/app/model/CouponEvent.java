package app.model;

/**
 * Event whose value is TYPE_USER_CHANGED or TYPE_SESSION_ENDED.
 */
public class CouponEvent extends IntValueHolder {
	public static final int TYPE_USER_CHANGED = 0;
	public static final int TYPE_SESSION_ENDED = 1;

	public CouponEvent(int value) {
		super(value);
	}
}
