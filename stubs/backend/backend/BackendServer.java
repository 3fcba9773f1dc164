// Stand-in for the app's backend server: the ApiPaths endpoints over the JDK HTTP server, with data kept in memory from seed.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class BackendServer {
	/** Answered as HTTP 500 {"errCode", "errMessage"}. */
	static class ApiError extends RuntimeException {
		final int code;

		ApiError(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	interface Handler {
		Object handle(ApiCall c) throws Exception;
	}

	static final int PAY_SECONDS = 900;
	static final int ORDER_WAITING = 1, ORDER_PAID = 2, ORDER_REFUNDING = 3, ORDER_DONE = 4, ORDER_CANCELLED = 5;
	/** Coupon statuses as the app's coupon_status_list: pending, usable, used, expired. */
	static final int COUPON_PENDING = 0, COUPON_USABLE = 1, COUPON_USED = 2, COUPON_EXPIRED = 3;

	private final Map<String, Handler> routes = new HashMap<>();
	private final Map<Long, JSONObject> users = new LinkedHashMap<>(), companies = new LinkedHashMap<>(),
			infras = new LinkedHashMap<>(), houses = new LinkedHashMap<>(), spaces = new LinkedHashMap<>(),
			coupons = new LinkedHashMap<>(), orders = new LinkedHashMap<>();
	private final Map<String, Long> tokens = new HashMap<>();
	private final Map<String, String> identifiers = new HashMap<>();
	private final Set<String> verified = new HashSet<>();
	private final Set<String> deviceTokens = new HashSet<>();
	private final Map<String, Integer> inviteCodes = new HashMap<>();
	private final Map<String, byte[]> files = new HashMap<>();
	private final Random random = new Random();
	private HttpServer server;
	private String baseUrl = "";

	public BackendServer() {
		this(null);
	}

	/** seedPath null: stubs/backend/seed.json, then seed.json on the classpath, then ./seed.json. */
	public BackendServer(String seedPath) {
		load(JSON.parseObject(readSeed(seedPath), Feature.OrderedField));
		route("POST", "/users/login", this::login);
		route("POST", "/users/getidentifier", this::getIdentifier);
		route("POST", "/users/valididentifier", this::validIdentifier);
		route("POST", "/users/register", this::register);
		route("POST PUT", "/users/setcurrentuser", this::setCurrentUser);
		route("POST PUT", "/users/updateavatar", this::updateAvatar);
		route("GET POST", "/users/getcurrentuser", c -> me(user(c), c.str("token")));
		route("GET POST", "/users/logout", this::logout);
		route("GET POST", "/users/updatedevicetoken", this::updateDeviceToken);
		route("POST", "/users/forgetpasswd", this::forgetPassword);
		route("POST", "/users/resetpasswd", this::resetPassword);
		route("POST", "/users/changepasswd", this::changePassword);
		route("GET POST", "/users/entercoupon", this::enterCoupon);
		route("GET", "/houses", this::houseList);
		route("GET", "/houses/get", this::houseAvailability);
		route("GET", "/companys/get", this::companyDetail);
		route("POST", "/spaces/caculate", c -> quote(user(c), c));
		route("POST", "/spaces/reserve", this::reserve);
		route("GET", "/orders", this::orderList);
		route("GET", "/orders/get", c -> orderJson(order(user(c), c)));
		route("POST", "/orders/cancel", this::cancelOrder);
		route("POST", "/orders/refund", this::refundOrder);
		route("POST GET", "/orders/alipaynotify", this::alipayNotify);
		route("GET POST", "/orders/wechatpaycreateorder", this::wechatCreateOrder);
		route("POST", "/orders/wechatpaynotify", c -> paid(c.str("out_trade_no"), "SUCCESS".equals(c.str("result_code")), "wx_pay"));
		route("GET", "/coupons", this::couponList);
		route("GET POST", "/coupons/countunread", this::countUnread);
	}

	/** Starts on the port (0: any free port) and returns the base URL "http://127.0.0.1:port". */
	public synchronized String start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
		return baseUrl;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** The identifier (sms code) last sent to a phone, or null. */
	public synchronized String getIdentifier(String phone) {
		return identifiers.get(phone);
	}

	public static void main(String[] args) throws IOException {
		BackendServer s = new BackendServer(args.length > 1 ? args[1] : null);
		System.out.println(s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
	}

	// ---- plumbing

	private void route(String methods, String path, Handler h) {
		for (String m : methods.split(" ")) {
			routes.put(m + " " + path, h);
		}
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		int status = 200;
		String type = "application/json; charset=utf-8";
		byte[] out;
		try {
			ApiCall c = new ApiCall(ex);
			Handler h = routes.get(c.method + " " + c.path);
			if (c.path.startsWith("/img/") || c.path.startsWith("/files/")) {
				out = c.path.startsWith("/img/") ? png(c) : files.get(c.path.substring(7));
				type = c.path.startsWith("/img/") ? "image/png" : "image/jpeg";
				if (out == null) {
					throw new ApiError(404, "文件不存在");
				}
			} else if (h == null) {
				status = 404;
				out = error(404, "接口不存在");
			} else {
				sweep();
				Object r = h.handle(c);
				if (r instanceof String) {
					type = ((String) r).startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
					out = ((String) r).getBytes(StandardCharsets.UTF_8);
				} else {
					out = JSON.toJSONString(r).getBytes(StandardCharsets.UTF_8);
				}
			}
		} catch (ApiError e) {
			status = e.code == 404 ? 404 : 500;
			out = error(e.code, e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			out = error(10000, "服务器内部错误");
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	private static byte[] error(int code, String message) {
		JSONObject e = new JSONObject(true);
		e.put("errCode", code);
		e.put("errMessage", message);
		return e.toJSONString().getBytes(StandardCharsets.UTF_8);
	}

	private static String readSeed(String seedPath) {
		try {
			if (seedPath != null) {
				return Files.readString(Paths.get(seedPath));
			}
			Path p = Paths.get("stubs/backend/seed.json");
			if (Files.exists(p)) {
				return Files.readString(p);
			}
			try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
				if (in != null) {
					return new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
			}
			return Files.readString(Paths.get("seed.json"));
		} catch (IOException e) {
			throw new IllegalStateException("seed.json not readable", e);
		}
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	/** Seconds of the local day's midnight read as UTC, as the app's calendar compares useDate. */
	static long day(int offset) {
		return LocalDate.now().plusDays(offset).toEpochDay() * 86400L;
	}

	private String abs(String url) {
		return url != null && url.startsWith("/") ? baseUrl + url : url;
	}

	private static long nextId(Map<Long, JSONObject> m) {
		return m.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
	}

	private static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) {
			o.put((String) kv[i], kv[i + 1]);
		}
		return o;
	}

	// ---- seed

	private void load(JSONObject seed) {
		long now = now();
		for (Object o : seed.getJSONArray("users")) {
			users.put(((JSONObject) o).getLong("id"), (JSONObject) o);
		}
		for (Object o : seed.getJSONArray("companies")) {
			companies.put(((JSONObject) o).getLong("id"), (JSONObject) o);
		}
		for (Object o : seed.getJSONArray("infrastructures")) {
			infras.put(((JSONObject) o).getLong("id"), (JSONObject) o);
		}
		JSONObject days = seed.getJSONObject("spaceDays");
		for (Object o : seed.getJSONArray("houses")) {
			JSONObject h = (JSONObject) o;
			houses.put(h.getLong("id"), h);
			for (int d = days.getIntValue("from"); d <= days.getIntValue("to"); d++) {
				long id = nextId(spaces);
				spaces.put(id, obj("id", id, "houseId", h.getLong("id"), "useDate", day(d),
						"totalCount", h.getIntValue("totalCount"),
						"useCount", h.getJSONObject("used").getIntValue(String.valueOf(d)), "price", h.getIntValue("price")));
			}
		}
		for (Object o : seed.getJSONArray("coupons")) {
			JSONObject s = (JSONObject) o;
			coupons.put(s.getLong("id"), obj("id", s.getLong("id"), "user_id", s.getLong("userId"), "fromUser_id", s.getLong("fromUserId"),
					"price", s.getIntValue("price"), "type", s.getIntValue("type"), "status", s.getIntValue("status"),
					"expireTime", now + s.getLongValue("expiresIn"), "read", s.getBooleanValue("read")));
		}
		for (String code : seed.getJSONObject("inviteCodes").keySet()) {
			inviteCodes.put(code, seed.getJSONObject("inviteCodes").getInteger(code));
		}
		for (Object o : seed.getJSONArray("orders")) {
			JSONObject s = (JSONObject) o;
			JSONObject space = spaceAt(s.getLong("houseId"), day(s.getIntValue("day")));
			JSONObject coupon = coupons.get(s.getLong("couponId"));
			String code = s.getString("inviteCode");
			JSONObject order = priced(space, s.getIntValue("manCount"), coupon == null ? null : coupon.getLong("id"),
					coupon == null ? null : coupon.getInteger("price"), code, code == null ? null : inviteCodes.get(code));
			long created = now - s.getLongValue("createdAgo");
			int status = s.getIntValue("status");
			newOrder(order, s.getLong("id"), s.getLong("userId"), created);
			order.put("status", status);
			order.put("payMethod", s.getString("payMethod"));
			order.put("reason", s.getString("reason"));
			order.put("returnReason", s.getString("returnReason"));
			if (status == ORDER_PAID || status == ORDER_DONE || status == ORDER_REFUNDING) {
				order.put("payTime", created + 120);
			}
			if (status == ORDER_REFUNDING) {
				order.put("refundTime", created + 3600);
			}
			if (status == ORDER_WAITING || status == ORDER_PAID || status == ORDER_DONE) {
				space.put("useCount", space.getIntValue("useCount") + order.getIntValue("manCount"));
			}
		}
	}

	// ---- json of entities

	private JSONObject userJson(JSONObject u) {
		JSONObject o = obj("id", u.getLong("id"), "guid", u.getString("guid"), "userName", u.getString("userName"),
				"gender", u.getInteger("gender"), "province", u.getString("province"), "city", u.getString("city"),
				"place", place(u));
		String file = u.getString("avatarFile");
		o.put("avatarThumbUrl", abs(file != null ? file : avatarUrl("avatar-" + u.getString("guid"), u.getString("avatarColor"), 96)));
		o.put("avatarMediumUrl", abs(file != null ? file : avatarUrl("avatar-" + u.getString("guid"), u.getString("avatarColor"), 200)));
		o.put("avatarOriginUrl", abs(file != null ? file : avatarUrl("avatar-" + u.getString("guid"), u.getString("avatarColor"), 400)));
		return o;
	}

	private static String place(JSONObject u) {
		if (u.getString("place") != null) {
			return u.getString("place");
		}
		String p = u.getString("province"), c = u.getString("city");
		return p == null ? (c == null ? "" : c) : (c == null || c.equals(p) ? p : p + " " + c);
	}

	private static String avatarUrl(String name, String color, int size) {
		return "/img/" + name + ".png?c=" + (color == null ? "9b9b9b" : color) + "&w=" + size + "&h=" + size;
	}

	/** The signed-in user's own view: userJson plus telPhone and token. */
	private JSONObject me(JSONObject u, String token) {
		JSONObject o = userJson(u);
		o.put("telPhone", u.getString("telPhone"));
		o.put("token", token);
		return o;
	}

	private JSONObject companyJson(JSONObject c) {
		return obj("id", c.getLong("id"), "guid", c.getString("guid"), "userName", c.getString("userName"), "word", c.getString("word"),
				"avatarThumbUrl", abs(avatarUrl("company-" + c.getString("guid"), c.getString("avatarColor"), 96)),
				"avatarMediumUrl", abs(avatarUrl("company-" + c.getString("guid"), c.getString("avatarColor"), 200)),
				"avatarOriginUrl", abs(avatarUrl("company-" + c.getString("guid"), c.getString("avatarColor"), 400)));
	}

	private JSONObject houseJson(JSONObject h) {
		JSONObject o = new JSONObject(true);
		for (String k : new String[]{"id", "guid", "companyId", "name", "content", "city", "district", "address", "longitude",
				"latitude", "price", "canUseCoupon", "businessStartTime", "businessEndTime"}) {
			o.put(k, h.get(k));
		}
		o.put("company", companyJson(companies.get(h.getLong("companyId"))));
		JSONArray pics = new JSONArray();
		JSONArray colors = h.getJSONArray("picColors");
		for (int i = 0; i < colors.size(); i++) {
			String url = "/img/house-" + h.getLong("id") + "-" + (i + 1) + ".png?c=" + colors.getString(i);
			pics.add(obj("id", h.getLong("id") * 100 + i + 1, "originFileUrl", abs(url + "&w=800&h=600"),
					"mediumFileUrl", abs(url + "&w=400&h=300"), "thumbFileUrl", abs(url + "&w=160&h=120")));
		}
		o.put("pics", pics);
		JSONArray list = new JSONArray();
		for (Object id : h.getJSONArray("infrastructures")) {
			JSONObject f = infras.get(((Number) id).longValue());
			list.add(obj("id", f.getLong("id"), "name", f.getString("name"),
					"logoUrl", abs("/img/infrastructure-" + f.getLong("id") + ".png?c=" + f.getString("color") + "&w=64&h=64")));
		}
		o.put("infrastructures", list);
		return o;
	}

	private JSONObject spaceJson(JSONObject s) {
		JSONObject o = new JSONObject(true);
		o.putAll(s);
		o.put("availableCount", available(s));
		o.put("house", houseJson(houses.get(s.getLong("houseId"))));
		return o;
	}

	private static int available(JSONObject s) {
		return Math.max(0, s.getIntValue("totalCount") - s.getIntValue("useCount"));
	}

	private JSONObject couponJson(JSONObject c) {
		JSONObject o = new JSONObject(true);
		o.putAll(c);
		o.remove("read");
		JSONObject from = users.get(c.getLong("fromUser_id"));
		if (from != null) {
			o.put("fromUser", userJson(from));
		}
		return o;
	}

	private JSONObject orderJson(JSONObject order) {
		JSONObject o = new JSONObject(true);
		o.putAll(order);
		o.remove("userId");
		o.putIfAbsent("couponPrice", 0);
		o.putIfAbsent("inviteCodePrice", 0);
		o.put("payExpireTimeDelta", order.getIntValue("status") == ORDER_WAITING
				? (int) Math.max(0, order.getLongValue("payExpireTime") - now()) : 0);
		o.put("space", spaceJson(spaces.get(order.getLong("spaceId"))));
		return o;
	}

	// ---- lookups and state changes

	private JSONObject user(ApiCall c) {
		Long id = tokens.get(c.str("token"));
		if (id == null) {
			throw new ApiError(20105, "登录已过期，请重新登录");
		}
		return users.get(id);
	}

	private JSONObject userByPhone(String phone) {
		for (JSONObject u : users.values()) {
			if (u.getString("telPhone").equals(phone)) {
				return u;
			}
		}
		return null;
	}

	private JSONObject spaceAt(long houseId, long useDate) {
		for (JSONObject s : spaces.values()) {
			if (s.getLongValue("houseId") == houseId && s.getLongValue("useDate") == useDate) {
				return s;
			}
		}
		throw new ApiError(30104, "该日期没有可预订的空位");
	}

	private JSONObject order(JSONObject u, ApiCall c) {
		JSONObject o = orders.get(c.num("id", -1));
		if (o == null || !o.getLong("userId").equals(u.getLong("id"))) {
			throw new ApiError(40101, "订单不存在");
		}
		return o;
	}

	private String newToken(JSONObject u) {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, u.getLong("id"));
		return token;
	}

	/** Unpaid orders past their pay time close; coupons past their time expire. */
	private void sweep() {
		long now = now();
		for (JSONObject o : orders.values()) {
			if (o.getIntValue("status") == ORDER_WAITING && o.getLongValue("payExpireTime") <= now) {
				o.put("status", ORDER_CANCELLED);
				o.put("reason", "超时未支付");
				release(o);
			}
		}
		for (JSONObject c : coupons.values()) {
			if (c.getIntValue("status") == COUPON_USABLE && c.getLongValue("expireTime") <= now) {
				c.put("status", COUPON_EXPIRED);
			}
		}
	}

	/** Gives the order's places back, and its coupon while that is still valid. */
	private void release(JSONObject o) {
		JSONObject s = spaces.get(o.getLong("spaceId"));
		s.put("useCount", Math.max(0, s.getIntValue("useCount") - o.getIntValue("manCount")));
		JSONObject c = coupons.get(o.getLong("couponId"));
		if (c != null && c.getLongValue("expireTime") > now()) {
			c.put("status", COUPON_USABLE);
		}
	}

	private JSONObject addCoupon(JSONObject to, JSONObject from, int price, long seconds) {
		long id = nextId(coupons);
		JSONObject c = obj("id", id, "user_id", to.getLong("id"), "fromUser_id", from == null ? null : from.getLong("id"),
				"price", price, "type", 1, "status", 1, "expireTime", now() + seconds, "read", false);
		coupons.put(id, c);
		return c;
	}

	private boolean saveAvatar(JSONObject u, ApiCall c) {
		byte[] img = c.files.get("image");
		if (img == null && !c.files.isEmpty()) {
			img = c.files.values().iterator().next();
		}
		String b64 = c.str("image") != null ? c.str("image") : c.str("avatar");
		if (img == null && b64 != null) {
			img = Base64.getMimeDecoder().decode(b64.substring(b64.indexOf(',') + 1));
		}
		if (img == null || img.length == 0) {
			return false;
		}
		String name = "avatar-" + u.getLong("id") + "-" + (files.size() + 1) + ".jpg";
		files.put(name, img);
		u.put("avatarFile", "/files/" + name);
		return true;
	}

	// ---- users

	private Object login(ApiCall c) {
		JSONObject u = userByPhone(c.need("telPhone"));
		if (u == null) {
			throw new ApiError(20104, "该手机号未注册");
		}
		if (!u.getString("password").equals(c.params.get("password"))) {
			throw new ApiError(20101, "密码错误");
		}
		if (c.str("deviceToken") != null) {
			u.put("deviceToken", c.str("deviceToken"));
		}
		return me(u, newToken(u));
	}

	private String phone(ApiCall c) {
		String phone = c.need("telPhone");
		if (!phone.matches("1\\d{10}")) {
			throw new ApiError(20107, "手机号格式不正确");
		}
		return phone;
	}

	private Object sendCode(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		identifiers.put(phone, code);
		// This stub sends no SMS: the code is only printed to stdout and kept in identifiers for
		// getIdentifier(phone), whereas the app's phone check expects the code to arrive by text
		// message.
		System.out.println("[backend] identifier for " + phone + ": " + code);
		return new JSONObject();
	}

	private void checkCode(ApiCall c, String phone) {
		String sent = identifiers.get(phone);
		if (sent == null || !sent.equals(c.params.get("identifier"))) {
			throw new ApiError(20102, "验证码错误");
		}
	}

	private static String password(ApiCall c, String name) {
		String p = c.need(name);
		if (p.length() < 6) {
			throw new ApiError(20108, "密码长度至少6位");
		}
		return p;
	}

	private Object getIdentifier(ApiCall c) {
		String phone = phone(c);
		if (userByPhone(phone) != null) {
			throw new ApiError(20103, "该手机号已注册");
		}
		return sendCode(phone);
	}

	private Object validIdentifier(ApiCall c) {
		String phone = phone(c);
		checkCode(c, phone);
		if (userByPhone(phone) != null) {
			throw new ApiError(20103, "该手机号已注册");
		}
		password(c, "password");
		verified.add(phone);
		return new JSONObject();
	}

	private Object register(ApiCall c) {
		String phone = phone(c);
		if (userByPhone(phone) != null) {
			throw new ApiError(20103, "该手机号已注册");
		}
		if (!verified.contains(phone)) {
			throw new ApiError(20102, "请先验证手机号");
		}
		long id = nextId(users);
		JSONObject u = obj("id", id, "guid", "u-" + (10000 + id), "telPhone", phone, "password", password(c, "password"),
				"userName", c.need("userName"), "deviceToken", c.str("deviceToken"));
		users.put(id, u);
		saveAvatar(u, c);
		identifiers.remove(phone);
		verified.remove(phone);
		return me(u, newToken(u));
	}

	private Object setCurrentUser(ApiCall c) {
		JSONObject u = user(c);
		if (c.str("userName") != null) {
			u.put("userName", c.str("userName"));
		}
		String g = c.str("gender");
		if (g != null) {
			// The app keeps the gender as the index into its choices ["男","女"]; unset is absent.
			u.put("gender", g.equals("男") ? 0 : g.equals("女") ? 1 : (int) c.num("gender", 0));
		}
		for (String k : new String[]{"province", "city", "place"}) {
			if (c.str(k) != null) {
				u.put(k, c.str(k));
			}
		}
		if (c.str("place") == null && (c.str("province") != null || c.str("city") != null)) {
			u.remove("place");
		}
		return me(u, c.str("token"));
	}

	private Object updateAvatar(ApiCall c) {
		JSONObject u = user(c);
		if (!saveAvatar(u, c)) {
			throw new ApiError(10001, "请上传头像图片");
		}
		return me(u, c.str("token"));
	}

	private Object logout(ApiCall c) {
		user(c);
		tokens.remove(c.str("token"));
		return new JSONObject();
	}

	/** The path's token slot may hold the session token (deviceToken param stored on the user) or a device token. */
	private Object updateDeviceToken(ApiCall c) {
		Long id = tokens.get(c.str("token"));
		String device = c.str("deviceToken") != null ? c.str("deviceToken") : c.str("device_token");
		if (id != null && device != null) {
			users.get(id).put("deviceToken", device);
		} else if (c.str("token") != null) {
			deviceTokens.add(c.str("token"));
		}
		return new JSONObject();
	}

	private Object forgetPassword(ApiCall c) {
		String phone = phone(c);
		if (userByPhone(phone) == null) {
			throw new ApiError(20104, "该手机号未注册");
		}
		return sendCode(phone);
	}

	private Object resetPassword(ApiCall c) {
		String phone = phone(c);
		JSONObject u = userByPhone(phone);
		if (u == null) {
			throw new ApiError(20104, "该手机号未注册");
		}
		checkCode(c, phone);
		u.put("password", password(c, "resetPasswd"));
		identifiers.remove(phone);
		return new JSONObject();
	}

	private Object changePassword(ApiCall c) {
		JSONObject u = user(c);
		if (!u.getString("password").equals(c.params.get("oldpasswd"))) {
			throw new ApiError(20106, "原密码错误");
		}
		u.put("password", password(c, "newpasswd"));
		return new JSONObject();
	}

	/** The invite link's page; posting a registered telPhone gives that user a 10 coupon from the inviter. */
	private Object enterCoupon(ApiCall c) {
		JSONObject inviter = null;
		for (JSONObject u : users.values()) {
			if (u.getString("guid").equals(c.str("guid"))) {
				inviter = u;
			}
		}
		String page = "<html><head><meta charset=\"utf-8\"><title>领取优惠券</title></head><body>%s</body></html>";
		if (inviter == null) {
			return String.format(page, "<p>邀请链接无效</p>");
		}
		if (c.str("telPhone") == null) {
			return String.format(page, "<p>" + inviter.getString("userName") + " 送你一张10元优惠券</p>"
					+ "<form method=\"post\"><input name=\"telPhone\"/><button>领取</button></form>");
		}
		JSONObject u = userByPhone(c.str("telPhone"));
		if (u == null) {
			return String.format(page, "<p>该手机号尚未注册，请先下载App注册</p>");
		}
		addCoupon(u, inviter, 10, 30L * 86400);
		return String.format(page, "<p>领取成功</p>");
	}

	// ---- houses

	private Object houseList(ApiCall c) {
		String city = c.str("city"), district = c.str("district");
		boolean couponOnly = "1".equals(c.str("filter"));
		double lng = c.dbl("longitude"), lat = c.dbl("latitude");
		List<JSONObject> list = houses.values().stream()
				.filter(h -> city == null || city.equals(h.getString("city")))
				.filter(h -> district == null || district.equals(h.getString("district")))
				.filter(h -> !couponOnly || h.getIntValue("canUseCoupon") == 1)
				.collect(Collectors.toList());
		int sort = (int) c.num("sort", 1);
		if (sort == 2) {
			list.sort(Comparator.comparingInt(h -> h.getIntValue("price")));
		} else if (sort == 3) {
			list.sort(Comparator.comparingInt(h -> -h.getIntValue("price")));
		} else if (lng != 0 || lat != 0) {
			list.sort(Comparator.comparingDouble(h -> Math.pow(h.getDoubleValue("longitude") - lng, 2)
					+ Math.pow(h.getDoubleValue("latitude") - lat, 2)));
		}
		JSONArray content = new JSONArray();
		list.stream().skip(c.num("skip", 0)).limit(c.num("top", 20)).forEach(h -> content.add(houseJson(h)));
		return obj("content", content);
	}

	/** The house with its spaces whose useDate falls in [startDate's day, endDate], both in the app's shifted seconds. */
	private Object houseAvailability(ApiCall c) {
		JSONObject house = null;
		for (JSONObject h : houses.values()) {
			if (h.getString("guid").equals(c.str("guid"))) {
				house = h;
			}
		}
		if (house == null) {
			throw new ApiError(30101, "房源不存在");
		}
		long from = Math.floorDiv(c.num("startDate", day(0)), 86400L) * 86400L, to = c.num("endDate", day(21));
		JSONObject o = houseJson(house);
		JSONArray content = new JSONArray();
		for (JSONObject s : spaces.values()) {
			long d = s.getLongValue("useDate");
			if (s.getLong("houseId").equals(house.getLong("id")) && d >= from && d <= to) {
				content.add(spaceJson(s));
			}
		}
		o.put("content", content);
		return o;
	}

	private Object companyDetail(ApiCall c) {
		for (JSONObject company : companies.values()) {
			if (company.getString("guid").equals(c.str("guid"))) {
				JSONObject o = companyJson(company);
				JSONArray content = new JSONArray();
				for (JSONObject h : houses.values()) {
					if (h.getLong("companyId").equals(company.getLong("id"))) {
						content.add(houseJson(h));
					}
				}
				o.put("content", content);
				return o;
			}
		}
		throw new ApiError(30103, "房东不存在");
	}

	// ---- booking and orders

	/** Checks the request and prices it: places, the user's coupon, the invite code. */
	private JSONObject quote(JSONObject u, ApiCall c) {
		JSONObject space = spaces.get(c.num("space_id", -1));
		if (space == null) {
			throw new ApiError(30104, "该日期没有可预订的空位");
		}
		JSONObject house = houses.get(space.getLong("houseId"));
		int man = (int) c.num("manCount", 1);
		if (man < 1) {
			throw new ApiError(10001, "参数错误：manCount");
		}
		if (man > available(space)) {
			throw new ApiError(30102, "空位不足，当天仅剩" + available(space) + "个");
		}
		Long couponId = null;
		Integer couponPrice = null;
		if (c.num("isUseCoupon", 0) == 1 || c.str("couponId") != null) {
			JSONObject coupon = coupons.get(c.num("couponId", -1));
			if (coupon == null || !coupon.getLong("user_id").equals(u.getLong("id")) || coupon.getIntValue("status") != 1) {
				throw new ApiError(50101, "优惠券不可用");
			}
			if (house.getIntValue("canUseCoupon") == 0) {
				throw new ApiError(50103, "该房源不支持使用优惠券");
			}
			couponId = coupon.getLong("id");
			couponPrice = coupon.getInteger("price");
		}
		String code = c.params.get("inviteCode");
		if (code != null && !inviteCodes.containsKey(code.trim())) {
			throw new ApiError(50102, "邀请码无效");
		}
		return priced(space, man, couponId, couponPrice, code == null ? null : code.trim(), code == null ? null : inviteCodes.get(code.trim()));
	}

	/** people x daily price, minus the coupon (capped at the total), minus the invite code (capped at the rest), paying at least 1. */
	private JSONObject priced(JSONObject space, int man, Long couponId, Integer couponPrice, String code, Integer codePrice) {
		JSONObject house = houses.get(space.getLong("houseId"));
		int total = man * space.getIntValue("price");
		int left = total;
		JSONObject o = obj("spaceId", space.getLong("id"), "houseId", house.getLong("id"), "companyId", house.getLong("companyId"),
				"price", space.getIntValue("price"), "manCount", man, "totalPrice", total, "isUseCoupon", couponPrice == null ? 0 : 1);
		if (couponPrice != null) {
			int cp = Math.min(couponPrice, left);
			left -= cp;
			o.put("couponId", couponId);
			o.put("couponPrice", cp);
		}
		if (codePrice != null) {
			int ip = Math.min(codePrice, left);
			left -= ip;
			o.put("inviteCode", code);
			o.put("inviteCodePrice", ip);
		}
		o.put("totalPayPrice", Math.max(1, left));
		return o;
	}

	private void newOrder(JSONObject o, long id, long userId, long created) {
		o.put("id", id);
		o.put("userId", userId);
		o.put("tradeGuid", UUID.randomUUID().toString().replace("-", ""));
		o.put("tradeNumber", String.format("%1$tY%1$tm%1$td%2$06d", created * 1000, id));
		o.put("creationTime", created);
		o.put("status", ORDER_WAITING);
		o.put("payExpireTime", created + PAY_SECONDS);
		o.put("commissionPrice", 0);
		o.put("profit", 0);
		orders.put(id, o);
	}

	private Object reserve(ApiCall c) {
		JSONObject u = user(c);
		JSONObject o = quote(u, c);
		newOrder(o, nextId(orders), u.getLong("id"), now());
		JSONObject space = spaces.get(o.getLong("spaceId"));
		space.put("useCount", space.getIntValue("useCount") + o.getIntValue("manCount"));
		if (o.getLong("couponId") != null) {
			coupons.get(o.getLong("couponId")).put("status", COUPON_USED);
		}
		return orderJson(o);
	}

	/** status 0: all; since_id 0: newest first page, else ids below it; top: page size. */
	private Object orderList(ApiCall c) {
		JSONObject u = user(c);
		long status = c.num("status", 0), since = c.num("since_id", 0);
		JSONArray content = new JSONArray();
		orders.values().stream()
				.filter(o -> o.getLong("userId").equals(u.getLong("id")))
				.filter(o -> status == 0 || o.getIntValue("status") == status)
				.filter(o -> since == 0 || o.getLongValue("id") < since)
				.sorted(Comparator.comparingLong(o -> -o.getLongValue("id")))
				.limit(c.num("top", 20))
				.forEach(o -> content.add(orderJson(o)));
		return obj("content", content);
	}

	private Object cancelOrder(ApiCall c) {
		JSONObject o = order(user(c), c);
		if (o.getIntValue("status") != ORDER_WAITING) {
			throw new ApiError(40102, "当前订单状态不能取消");
		}
		o.put("status", ORDER_CANCELLED);
		o.put("reason", "用户取消");
		release(o);
		return orderJson(o);
	}

	private Object refundOrder(ApiCall c) {
		JSONObject o = order(user(c), c);
		if (o.getIntValue("status") != ORDER_PAID) {
			throw new ApiError(40103, "当前订单状态不能退款");
		}
		o.put("status", ORDER_REFUNDING);
		o.put("returnReason", c.str("returnReason"));
		o.put("refundTime", now());
		release(o);
		return orderJson(o);
	}

	private Object wechatCreateOrder(ApiCall c) {
		JSONObject o = order(user(c), c);
		if (o.getIntValue("status") != ORDER_WAITING) {
			throw new ApiError(40104, "订单已失效，无法支付");
		}
		String prepareId = "wx" + UUID.randomUUID().toString().replace("-", "");
		o.put("payMethod", "wx_pay");
		o.put("prepareId", prepareId);
		// the unified order: WeChat is told where to send the paid notice
		WXAPIFactory.registerPrepay(prepareId, o.getString("tradeGuid"), baseUrl + "/orders/wechatpaynotify");
		return obj("prepare_id", prepareId, "tradeGuid", o.getString("tradeGuid"), "id", o.getLong("id"));
	}

	/** Alipay's server notice: out_trade_no (tradeGuid or tradeNumber) with trade_status TRADE_SUCCESS marks the order paid. */
	private Object alipayNotify(ApiCall c) {
		String state = c.str("trade_status");
		return paid(c.str("out_trade_no"), "TRADE_SUCCESS".equals(state) || "TRADE_FINISHED".equals(state), "alipay");
	}

	/** A pay server's notice for out_trade_no (tradeGuid or tradeNumber): success marks the waiting order paid. */
	private Object paid(String no, boolean success, String method) {
		for (JSONObject o : orders.values()) {
			if ((o.getString("tradeGuid").equals(no) || o.getString("tradeNumber").equals(no)) && o.getIntValue("status") == ORDER_WAITING
					&& success) {
				o.put("status", ORDER_PAID);
				o.put("payMethod", method);
				o.put("payTime", now());
				return "success";
			}
		}
		return "fail";
	}

	// ---- coupons

	/** A bare array of the user's coupons with the status (0 pending, 1 usable, 2 used, 3 expired); listing marks them read. */
	private Object couponList(ApiCall c) {
		JSONObject u = user(c);
		long status = c.num("status", 1);
		JSONArray list = new JSONArray();
		List<JSONObject> mine = new ArrayList<>(coupons.values());
		mine.sort(Comparator.comparingLong(o -> -o.getLongValue("id")));
		for (JSONObject coupon : mine) {
			if (coupon.getLong("user_id").equals(u.getLong("id")) && coupon.getIntValue("status") == status) {
				list.add(couponJson(coupon));
				coupon.put("read", true);
			}
		}
		return list;
	}

	private Object countUnread(ApiCall c) {
		JSONObject u = user(c);
		long n = coupons.values().stream().filter(o -> o.getLong("user_id").equals(u.getLong("id"))
				&& o.getIntValue("status") == 1 && !o.getBooleanValue("read")).count();
		return obj("unreadCount", n);
	}

	// ---- images: /img/<name>.png?c=rrggbb&w=&h= is a plain colour PNG

	private static byte[] png(ApiCall c) throws IOException {
		int w = (int) Math.min(800, c.num("w", 200)), h = (int) Math.min(800, c.num("h", 200));
		int rgb = Integer.parseInt(c.str("c") == null ? "9b9b9b" : c.str("c"), 16);
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < h; y++) {
			raw.write(0);
			for (int x = 0; x < w; x++) {
				raw.write(rgb >> 16 & 255);
				raw.write(rgb >> 8 & 255);
				raw.write(rgb & 255);
			}
		}
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
			d.write(raw.toByteArray());
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
		chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		out.write(ByteBuffer.allocate(4).putInt(data.length).array());
		out.write(t);
		out.write(data);
		out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}
}
