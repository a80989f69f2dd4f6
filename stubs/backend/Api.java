// Stands in for the app's remote backend: the remote methods of api.jsp and the Volley pages, kept in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talbetix.faith.util.PasswordEncoder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.function.Predicate;

/** Every remote method: proxy + methodName (+ argument count for overloads) to a small handler. */
public class Api {
	static final int PAGE = 20;
	static final Gson GSON = new Gson();
	final JsonObject data;
	private final Map<String, Function<C, Object>> fns = new HashMap<>();
	private final Map<String, List<JsonObject>> tables = new HashMap<>();
	private final Map<String, String> codes = new HashMap<>();
	private final Random random = new Random();
	private int ids = 10000;
	private JsonObject lastLogin;

	/** One call: its arguments and the caller's cookie. */
	class C {
		JsonArray a;
		String cookie;

		String s(int i) {
			return a.get(i).isJsonNull() ? null : a.get(i).getAsString();
		}

		int i(int i) {
			String s = s(i);
			return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s.trim());
		}

		JsonObject o(int i) {
			return a.get(i).getAsJsonObject();
		}

		/** The user whose token (or user name) is argument i. */
		JsonObject me(int i) {
			return session(s(i));
		}

		/** The caller known by its cookie, else the last one who logged in. */
		JsonObject caller() {
			JsonObject u = cookie == null || cookie.isEmpty() ? null : find("user", o -> cookie.equals(str(o, "yxbCookie")));
			return session(u != null ? u : lastLogin);
		}
	}

	static class Expired extends RuntimeException {
	}

	Api(String dataFile) throws IOException {
		data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
		Users.register(this);
		Loans.register(this);
		Parties.register(this);
		Shop.register(this);
	}

	void on(String keys, Function<C, Object> f) {
		for (String k : keys.split(" ")) {
			fns.put(k, f);
		}
	}

	synchronized String invoke(JsonObject call, String cookie) {
		C c = new C();
		c.a = call.has("args") && call.get("args").isJsonArray() ? call.getAsJsonArray("args") : new JsonArray();
		c.cookie = cookie;
		String pm = call.get("proxy").getAsString() + "." + call.get("methodName").getAsString();
		Function<C, Object> f = fns.getOrDefault(pm + "/" + c.a.size(), fns.get(pm));
		Object r;
		try {
			r = f == null ? err(55, "未知接口 " + pm) : f.apply(c);
		} catch (Expired e) {
			r = err(-9999, "登录已过期，请重新登录");
		}
		return r instanceof JsonElement ? r.toString() : GSON.toJson(r);
	}

	// ---- storage and JSON helpers

	List<JsonObject> t(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<>());
	}

	int nextId() {
		return ++ids;
	}

	JsonObject find(String table, Predicate<JsonObject> p) {
		for (JsonObject o : t(table)) {
			if (p.test(o)) {
				return o;
			}
		}
		return null;
	}

	List<JsonObject> all(String table, Predicate<JsonObject> p) {
		List<JsonObject> r = new ArrayList<>();
		for (JsonObject o : t(table)) {
			if (p.test(o)) {
				r.add(o);
			}
		}
		return r;
	}

	JsonObject byId(String table, int id) {
		return find(table, o -> id == num(o, "t_id"));
	}

	/** Adds o to the table under a new t_id (also sent as id). */
	JsonObject add(String table, JsonObject o) {
		int id = nextId();
		o.addProperty("t_id", id);
		o.addProperty("id", id);
		t(table).add(o);
		return o;
	}

	JsonObject user(String tokenOrName) {
		if (tokenOrName == null || tokenOrName.isEmpty()) {
			return null;
		}
		return find("user", u -> tokenOrName.equals(str(u, "yxbToken")) || tokenOrName.equals(str(u, "username")));
	}

	JsonObject userById(int id) {
		return byId("user", id);
	}

	/** The user of a token (or user name); an unknown one ends the session. */
	JsonObject session(String tokenOrName) {
		return session(user(tokenOrName));
	}

	private static JsonObject session(JsonObject u) {
		if (u == null) {
			throw new Expired();
		}
		return u;
	}

	void loggedIn(JsonObject u) {
		lastLogin = u;
	}

	static String str(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	static int num(JsonObject o, String k) {
		String s = str(o, k);
		try {
			return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static double money(String s) {
		try {
			return s == null ? 0 : Double.parseDouble(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static String fmt(double d) {
		return String.format("%.2f", d);
	}

	/** Sets user u's balance; its total money follows: the balance plus its red packets. */
	static void balance(JsonObject u, double remain) {
		u.addProperty("remainMoney", fmt(remain));
		u.addProperty("totalMoney", fmt(remain + money(str(u, "redbag"))));
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** A JSON object of key/value pairs; null values are left out. */
	static JsonObject o(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			Object v = kv[i + 1];
			if (v != null) {
				o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
			}
		}
		return o;
	}

	static JsonObject ok(JsonObject o) {
		o.addProperty("errCode", 0);
		o.addProperty("errString", "操作成功");
		return o;
	}

	static JsonObject err(int code, String text) {
		return o("errCode", code, "errString", text);
	}

	static JsonObject rs(int code, String text, Integer resInteger, String resString) {
		return o("errCode", code, "errString", text, "resInteger", resInteger, "resString", resString);
	}

	/** TList of the given items, page p (1-based) of PAGE items (the pages the app reads); page 0 or less gives all. */
	static JsonObject list(String cls, List<JsonObject> items, int p) {
		return list(cls, items, p, PAGE);
	}

	/** TList of the given items, page p of the size the call sends. */
	static JsonObject list(String cls, List<JsonObject> items, int p, int size) {
		JsonArray v = new JsonArray();
		int from = p <= 0 ? 0 : (p - 1) * size, to = p <= 0 ? items.size() : Math.min(items.size(), from + size);
		for (int i = from; i < to; i++) {
			v.add(items.get(i));
		}
		return o("className", cls, "errCode", 0, "errString", "操作成功", "value", v);
	}

	static List<JsonObject> newestFirst(List<JsonObject> l) {
		List<JsonObject> r = new ArrayList<>(l);
		Collections.reverse(r);
		return r;
	}

	JsonArray data(String key) {
		JsonElement e = data.get(key);
		return e == null ? new JsonArray() : e.getAsJsonArray();
	}

	JsonObject dataObj(String key) {
		return data.getAsJsonObject(key);
	}

	/** The entry of data array key whose field has the given value. */
	JsonObject dataItem(String key, String field, String value) {
		for (JsonElement e : data(key)) {
			if (value != null && value.equals(str(e.getAsJsonObject(), field))) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	String code(String phone, boolean renew) {
		if (renew) {
			codes.put(phone, String.format("%06d", random.nextInt(1000000)));
		}
		return codes.get(phone);
	}

	/**
	 * A message in the user's message center; tapped, DeepLinkRouter.route opens the screen type names for the
	 * thing val names. A loan's message (type "loan", val its id) opens the loan's detail: route's loanDetail
	 * reads val as isLoaner&&loanID&loanFriendType.
	 */
	void message(int userId, String title, String text, String type, String val) {
		if ("loan".equals(type)) {
			JsonObject l = byId("loan", Integer.parseInt(val));
			type = "loanDetail";
			val = (num(l, "lenderId") == userId ? "1" : "0") + "&&" + val + "&" + num(l, "loanFriendType");
		}
		add("message", o("userId", userId, "title", title, "des", text, "subTitle", now(), "type", type, "val", val,
				"hasRead", "0", "jumpUrl", "", "imageUrl", ""));
	}

	/** The balance pay page of a loan (data as the app builds it, the CgLoan under "other"): what the charge answers. */
	synchronized String payLoan(String data) {
		return str(Loans.charge(this, parse(data).getAsJsonObject().getAsJsonObject("other")), "errString");
	}

	// ---- the Volley pages under /mobile/

	synchronized String volley(String page, Map<String, String> q) {
		switch (page) {
		case "index.jsp":
			return o("aaVal", data("aaVal"), "control", dataObj("control"), "picVal", data("banners")).toString();
		case "version.jsp":
			return dataObj("version").toString();
		case "payList.jsp":
			return data("rechargeWays").toString();
		case "thirdApi.jsp": {
			// the account relate.jsp bound this WeChat unionid to, with the name and password its login takes
			String id = q.getOrDefault("unionid", "");
			JsonObject u = find("user", x -> id.equals(str(x, "unionid")));
			return (u == null ? o("success", "false", "thirdId", id) : o("success", "true", "tooken", str(u, "yxbToken"),
					"userName", str(u, "username"), "passWord", str(u, "pwd"), "thirdId", id)).toString();
		}
		case "wechatrecharge.jsp": {
			// an unpaid recharge order of the signed-in user for the amount, and WeChat's pay request for it
			JsonObject u = user(q.get("token"));
			if (u == null || !("" + num(u, "t_id")).equals(q.get("userId")) || money(q.get("money")) <= 0) {
				return err(5, "充值信息有误").toString();
			}
			JsonObject order = add("wxorder", o("userId", num(u, "t_id"), "money", fmt(money(q.get("money"))), "state", 0, "time", now()));
			order.addProperty("prepayId", "wx" + num(order, "t_id"));
			JsonObject req = o("appId", "wx-stand-in", "partnerId", "0", "prepayId", str(order, "prepayId"), "packageValue", "Sign=WXPay",
					"nonceStr", Integer.toHexString(random.nextInt()), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
			req.addProperty("sign", PasswordEncoder.encode(req.toString()));
			return req.toString();
		}
		case "mobileNotice.jsp":
			return Users.notice(this, q.get("data"));
		default:
			return "{}";
		}
	}

	/** Whether data.json names this picture (its path under the host). */
	synchronized boolean names(String path) {
		return data.toString().contains(path + "\"");
	}

	static JsonElement parse(String s) {
		try {
			return s == null ? JsonNull.INSTANCE : JsonParser.parseString(s);
		} catch (RuntimeException e) {
			return JsonNull.INSTANCE;
		}
	}
}
