package app.model;

/**
 * Mutable int payload shared by CouponEvent and OrderRefreshEvent.
 */
public class IntValueHolder {
	private int value;

	public IntValueHolder(int value) {
		super();
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
