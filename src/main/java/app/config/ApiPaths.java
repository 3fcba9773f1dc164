/*
 * Holds the REST server base URL and the path templates that callers complete with String.format
 * and, in ShareFragment, append to baseUrl. Placeholders are positional: %1$s takes a string such
 * as the user token or guid, and %N$d takes an integer or long. Every field is public, static and
 * non-final, so any code can reassign it.
 */
package app.config;

public class ApiPaths {
	public static String baseUrl;
	static {
		baseUrl = "https://api.booking.example";
	}

	public static String enterCouponPath = "/users/entercoupon?guid=%1$s";
	public static String loginPath = "/users/login";
	public static String getIdentifierPath = "/users/getidentifier";
	public static String validIdentifierPath = "/users/valididentifier";
	public static String updateDeviceTokenPath = "/users/updatedevicetoken?token=%1$s";
	public static String registerPath = "/users/register";
	public static String setCurrentUserPath = "/users/setcurrentuser?token=%1$s";
	public static String updateAvatarPath = "/users/updateavatar?token=%1$s";
	public static String getCurrentUserPath = "/users/getcurrentuser?token=%1$s";
	public static String logoutPath = "/users/logout?token=%1$s";
	public static String forgetPasswordPath = "/users/forgetpasswd";
	public static String resetPasswordPath = "/users/resetpasswd";
	public static String changePasswordPath = "/users/changepasswd?token=%1$s";

	public static String housesPath = "/houses";
	/**
	 * startDate and endDate use %d, so they must be passed as integer types; passing a String
	 * makes String.format throw IllegalFormatConversionException.
	 */
	public static String housesAvailabilityPath = "/houses/get?guid=%1$s&startDate=%2$d&endDate=%3$d";
	public static String companyDetailPath = "/companys/get?guid=%1$s";

	public static String calculateSpacePath = "/spaces/caculate?token=%1$s";
	public static String reserveSpacePath = "/spaces/reserve?token=%1$s";

	/**
	 * Filled by OrderListFragment as token, status, since_id and page size; for example token "t",
	 * status 0, lastId 0 and pageSize 20 give "/orders?token=t&status=0&since_id=0&top=20".
	 */
	public static String orderListPath = "/orders?token=%1$s&status=%2$d&since_id=%3$d&top=%4$d";
	public static String orderDetailPath = "/orders/get?token=%1$s&id=%2$d";
	public static String cancelOrderPath = "/orders/cancel?token=%1$s";
	public static String refundOrderPath = "/orders/refund?token=%1$s";
	public static String alipayNotifyPath = "/orders/alipaynotify";
	public static String wechatPayCreateOrderPath = "/orders/wechatpaycreateorder?token=%1$s";

	public static String couponListPath = "/coupons?token=%1$s";
	public static String couponUnreadCountPath = "/coupons/countunread?token=%1$s";
}
