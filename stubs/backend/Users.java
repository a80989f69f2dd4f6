// Stands in for the app's remote backend: users, SMS codes, friends, messages, certifications, feedback.
package backend;

import static backend.Api.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talbetix.faith.util.PasswordEncoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Users {
	static final String[] HIDDEN = {"pwd", "yxbToken", "yxbCookie", "ryToken"};

	/** What others may see of a user. */
	static JsonObject pub(JsonObject u) {
		JsonObject p = u.deepCopy();
		for (String k : HIDDEN) {
			p.remove(k);
		}
		return ok(p);
	}

	static JsonObject self(JsonObject u) {
		return ok(u.deepCopy());
	}

	/** The relation of status between users a and b, either way round. */
	static JsonObject between(Api api, int a, int b, int status) {
		return api.find("relation", r -> num(r, "status") == status && (num(r, "userId") == a && num(r, "friendId") == b
				|| num(r, "userId") == b && num(r, "friendId") == a));
	}

	static boolean friends(Api api, int a, int b) {
		return between(api, a, b, 1) != null;
	}

	static List<Integer> friendIds(Api api, int me) {
		List<Integer> r = new ArrayList<>();
		for (JsonObject rel : api.all("relation", x -> num(x, "status") == 1)) {
			if (num(rel, "userId") == me) {
				r.add(num(rel, "friendId"));
			} else if (num(rel, "friendId") == me) {
				r.add(num(rel, "userId"));
			}
		}
		return r;
	}

	/** TFriendRelation as the user `me` sees it. */
	static JsonObject relation(Api api, JsonObject rel, int me, int type) {
		int other = num(rel, "userId") == me ? num(rel, "friendId") : num(rel, "userId");
		JsonObject u = api.userById(other);
		return ok(o("t_id", num(rel, "t_id"), "userId", me, "friendId", other, "username", str(api.userById(me), "username"),
				"friendName", str(u, "nickname"), "friendTUser", pub(u), "note", str(rel, "note"), "relationType", type,
				"buildTime", str(rel, "buildTime"), "unreadFlag", num(rel, "unread"), "showFlag", 1, "delFlag", 0));
	}

	static String notice(Api api, String dataJson) {
		JsonElement d = parse(dataJson);
		JsonObject u = d.isJsonObject() ? api.user(str(d.getAsJsonObject(), "token")) : null;
		if (u == null) {
			return o("cookie", "", "newFriend", "0", "newMessage", "0").toString();
		}
		int me = num(u, "t_id");
		int friendsNew = 0, msgNew = 0;
		for (JsonObject r : api.all("relation", r -> num(r, "friendId") == me && num(r, "status") == 0 && num(r, "noticed") == 0)) {
			r.addProperty("noticed", 1);
			friendsNew++;
		}
		for (JsonObject m : api.all("message", m -> num(m, "userId") == me && num(m, "noticed") == 0)) {
			m.addProperty("noticed", 1);
			msgNew++;
		}
		JsonObject reply = o("cookie", str(u, "yxbCookie"), "newFriend", "" + friendsNew, "newMessage", "" + msgNew);
		// a loan request still waiting for this user as lender
		JsonObject loan = api.find("loan", l -> num(l, "lenderId") == me && num(l, "status") == Loans.NEEDCONFIRM);
		if (loan != null) {
			JsonObject b = api.userById(num(loan, "borrowerId"));
			reply.add("loan", o("isLoaner", "1", "loanFriendType", num(loan, "loanFriendType"), "loanID", "" + num(loan, "t_id"),
					"loanQuickType", "", "mode", "2", "mes", str(b, "nickname") + "向您借款" + str(loan, "money") + "元"));
		}
		return reply.toString();
	}

	/** relate.jsp's form: binds the WeChat unionid thirdId to the account of phone and password (as typed); the page's text. */
	static String relate(Api api, Map<String, String> form) {
		JsonObject u = api.user(form.get("phone"));
		if (u == null || !str(u, "pwd").equals(PasswordEncoder.encode(form.getOrDefault("password", "")))) {
			return "手机号或密码错误";
		}
		api.all("user", x -> form.get("thirdId").equals(str(x, "unionid"))).forEach(x -> x.remove("unionid"));
		u.addProperty("unionid", form.get("thirdId"));
		return "绑定成功";
	}

	static void register(Api api) {
		// ---- accounts
		api.on("UserManager.getVerifyCode", c -> {
			String phone = c.s(0);
			boolean known = api.user(phone) != null;
			if (c.i(1) == 2) {
				if (!known) {
					return rs(111, "该手机号未注册", null, "RESET_VERIFY_FAILED");
				}
				api.code(phone, true);
				return rs(0, "验证码已发送", null, "RESET_VERIFY_PASSED");
			}
			if (known) {
				return rs(8, "该手机号已被注册", null, "ACTIVATED");
			}
			api.code(phone, true);
			return rs(0, "验证码已发送", null, "INACTIVE");
		});
		api.on("UserManager.checkVerifyCode", c -> c.s(1).equals(api.code(c.s(0), false))
				? rs(0, "验证成功", null, "VERIFY_SUCCESS") : rs(121, "验证码错误", null, "VERIFY_FAILED"));
		api.on("UserManager.userReg", c -> {
			String phone = c.s(0), code = c.a.size() > 2 ? c.s(1) : null, pwd = c.a.size() > 2 ? c.s(2) : c.s(1);
			if (api.user(phone) != null) {
				return rs(8, "该手机号已被注册", null, "{\"code\":\"USER_ALREADY_REGISTER\"}");
			}
			if (code != null && !code.equals(api.code(phone, false))) {
				return rs(121, "验证码错误", null, "{\"code\":\"VERIFY_CODE_ERROR\"}");
			}
			if (pwd == null || pwd.isEmpty()) {
				return rs(131, "密码不能为空", null, "{\"code\":\"PASSWORD_FORMAT_ERROR\"}");
			}
			JsonObject u = api.add("user", o("username", phone, "pwd", pwd, "nickname", phone, "regTime", now(), "remainMoney", "0.00",
					"totalMoney", "0.00", "redbag", "0.00", "accountStatus", 0, "studentStatus", 0, "whiteCollarStatus", 0, "userStatus", 1,
					"comprehensiveLevel", 1, "signature", "", "iconAddr", str(api.data, "defaultIcon"), "realname", "", "idCardNo", "",
					"lendMoneyLevelDesc", "0", "friendInviteLevelDesc", "0", "participateLevelDesc", "0", "lendTimesLevelDesc", "0",
					"friendsSumLevelDesc", "0"));
			int id = num(u, "t_id");
			u.addProperty("yxbId", "talbetix_" + id);
			u.addProperty("yxbToken", "tk" + id + Integer.toHexString(api.nextId() * 7919));
			u.addProperty("yxbCookie", "ck" + id + Integer.toHexString(api.nextId() * 104729));
			u.addProperty("ryId", "ry" + id);
			u.addProperty("ryToken", "rt" + id);
			io.rong.imkit.RongIM.registerToken("rt" + id, "ry" + id);
			return rs(0, "注册成功", id, "{\"code\":\"REGISTER_SUCCESS\"}");
		});
		api.on("UserManager.userLogin", c -> {
			// SettingActivity passes (password, name)
			boolean swapped = api.user(c.s(0)) == null && api.user(c.s(1)) != null;
			JsonObject u = api.find("user", x -> (swapped ? c.s(1) : c.s(0)).equals(str(x, "username")));
			if (u == null) {
				return err(1, "用户不存在");
			}
			if (!str(u, "pwd").equals(swapped ? c.s(0) : c.s(1))) {
				return err(6, "用户名或密码错误");
			}
			api.loggedIn(u);
			return self(u);
		});
		// resetPwd callers pass (phone, code, pwd); resetPwdNew follows its interface (phone, pwd, code)
		api.on("UserManager.resetPwd", c -> resetPwd(api, c.s(0), c.s(1), c.s(2)));
		api.on("UserManager.resetPwdNew", c -> resetPwd(api, c.s(0), c.s(2), c.s(1)));
		api.on("UserManager.searchFriend", c -> {
			String k = c.s(0);
			JsonObject u = api.find("user", x -> k.equals(str(x, "username")) || k.equals(str(x, "yxbId")) || k.equals(str(x, "nickname")));
			return u == null ? err(7, "没有找到该用户") : pub(u);
		});
		api.on("UserManager.getUserBriefInfo", c -> {
			JsonObject me = c.me(0);
			String k = c.s(1);
			int q = k.indexOf("userId=");
			JsonObject u = q >= 0 ? api.userById(Integer.parseInt(k.substring(q + 7).replaceAll("\\D.*", "")))
					: api.find("user", x -> k.equals(str(x, "yxbId"))
							|| k.length() == str(x, "yxbId").length() + 4 && k.startsWith(str(x, "yxbId"))); // id + 4 digits (QR, search)
			if (u == null) {
				return err(7, "没有找到该用户");
			}
			return ok(o("userID", num(u, "t_id"), "yxbUserID", str(u, "yxbId"), "nickName", str(u, "nickname"), "imageUrl", str(u, "iconAddr"),
					"loginNum", str(u, "username"), "signingMessages", str(u, "signature"),
					"isFriend", friends(api, num(me, "t_id"), num(u, "t_id")) ? 1 : 0));
		});
		api.on("UserManager.uploadIconByUsername", c -> {
			// SettingActivity passes (iconUrl, name)
			boolean swapped = api.user(c.s(0)) == null;
			JsonObject u = api.user(c.s(swapped ? 1 : 0));
			if (u == null) {
				return rs(1, "用户不存在", null, null);
			}
			u.addProperty("iconAddr", c.s(swapped ? 0 : 1));
			return rs(0, "头像上传成功", 0, c.s(swapped ? 0 : 1));
		});
		api.on("UserManager.alipay_recharge", c -> {
			JsonObject u = c.me(0);
			// the order string handed to the (stand-in) Alipay client; nothing is credited here
			String order = "partner=\"stand-in\"&out_trade_no=\"" + api.nextId() + "\"&subject=\"recharge\"&total_fee=\"" + c.s(1)
					+ "\"&buyer=\"" + str(u, "username") + "\"";
			return rs(0, order, 0, null);
		});
		api.on("UserManager.getFundDetail", c -> {
			// the app sends type 2 all, 1 spending, 0 income and reads mode 0 income, 1 spending (it adds the sign);
			// stored mode is 1 income, 2 spending
			int me = num(c.me(0), "t_id"), type = c.i(1);
			List<JsonObject> r = new ArrayList<>();
			for (JsonObject f : newestFirst(api.all("fund", x -> num(x, "userId") == me && (type == 2 || num(x, "mode") == type + 1)))) {
				JsonObject v = f.deepCopy();
				v.addProperty("mode", num(f, "mode") - 1);
				v.addProperty("money", String.valueOf(str(f, "money")).replace("-", ""));
				r.add(v);
			}
			return list("FundDetail", r, c.i(2));
		});
		api.on("TFundDetailManager.getFundDecipherByID", c -> {
			int me = num(c.me(0), "t_id");
			JsonObject f = api.find("fund", x -> num(x, "t_id") == c.i(1) && num(x, "userId") == me);
			if (f == null) {
				return list("TFundDetailItem", new ArrayList<>(), 0);
			}
			List<JsonObject> items = new ArrayList<>();
			String[][] rows = {{"title", "类型"}, {"money", "金额"}, {"resultMoney", "余额"}, {"createTime", "时间"}, {"remark", "备注"}};
			for (String[] r : rows) {
				items.add(o("titleStr", r[1], "contentStr", str(f, r[0]) == null ? "" : str(f, r[0])));
			}
			return list("TFundDetailItem", items, 0);
		});

		// ---- personal data
		api.on("PersonCenterManager.changeUserNickName", c -> {
			if (c.s(1).trim().isEmpty()) {
				return rs(11, "昵称不合法", null, null);
			}
			c.me(0).addProperty("nickname", c.s(1));
			return rs(0, "昵称修改成功", 0, null);
		});
		api.on("PersonCenterManager.changeUserSignature", c -> {
			c.me(0).addProperty("signature", c.s(1));
			return rs(0, "签名修改成功", 0, null);
		});
		api.on("PersonCenterManager.changeGenderAndNickname", c -> {
			JsonObject u = c.me(0);
			u.addProperty("gender", c.i(1));
			if (c.s(2).trim().isEmpty()) {
				return rs(11, "昵称不合法", null, "modify Nickname fail");
			}
			u.addProperty("nickname", c.s(2));
			return rs(0, "update success", 0, "update success");
		});
		api.on("TFeedbackLogManager.addNewTFeedbackLog", c -> {
			JsonObject u = c.me(0);
			api.add("TFeedbackLog", o("userId", num(u, "t_id"), "username", str(u, "username"), "note", c.s(1)));
			return rs(0, "感谢您的反馈", 0, null);
		});

		// ---- friends
		api.on("TFriendRelationManager.addTFriendRelationByMobile", c -> {
			JsonObject me = c.caller();
			JsonObject f = api.user(c.s(1)); // (requester, target, note)
			if (f == null) {
				return rs(311, "该用户不存在", null, null);
			}
			int a = num(me, "t_id"), b = num(f, "t_id");
			if (a == b || friends(api, a, b)) {
				return rs(312, "你们已经是好友了", null, null);
			}
			if (api.find("relation", r -> num(r, "userId") == a && num(r, "friendId") == b && num(r, "status") == 0) == null) {
				api.add("relation", o("userId", a, "friendId", b, "status", 0, "note", c.s(2), "remark", c.s(1), "buildTime", now(), "unread", 1));
			}
			return rs(0, "好友请求已发送", 0, null);
		});
		api.on("TFriendRelationManager.getTFriendRelationByUserIdAndQueryType", c -> {
			int me = c.i(0);
			List<JsonObject> r = new ArrayList<>();
			if (c.i(1) == 4) {
				// new friends: requests to me (2 = waiting for my consent, 1 = accepted)
				for (JsonObject rel : newestFirst(api.all("relation", x -> num(x, "friendId") == me))) {
					r.add(relation(api, rel, me, num(rel, "status") == 1 ? 1 : 2));
					rel.addProperty("unread", 0);
				}
			} else {
				for (JsonObject rel : api.all("relation", x -> num(x, "status") == 1 && (num(x, "userId") == me || num(x, "friendId") == me))) {
					r.add(relation(api, rel, me, 1));
				}
			}
			return list("TFriendRelation", r, 0);
		});
		api.on("TFriendRelationManager.acceptTFriendRelationRequest", c -> {
			int me = c.i(0), peer = c.i(1);
			JsonObject rel = api.find("relation", r -> num(r, "friendId") == me && num(r, "userId") == peer && num(r, "status") == 0);
			if (rel == null) {
				return rs(313, "好友请求不存在", null, null);
			}
			rel.addProperty("status", 1);
			api.message(peer, "好友通知", str(api.userById(me), "nickname") + "已同意您的好友请求", "Loan", "" + me);
			return rs(0, "已添加为好友", 0, null);
		});
		api.on("TFriendRelationManager.deleteTFriendRelationNotice/1", c -> api.t("relation").removeIf(r -> num(r, "t_id") == c.i(0))
				? rs(0, "删除成功", 0, null) : rs(7, "记录不存在", 7, null));
		api.on("TFriendRelationManager.deleteTFriendRelationNotice/2", c -> api.t("relation").removeIf(r -> num(r, "t_id") == c.i(1)
				&& (num(r, "userId") == c.i(0) || num(r, "friendId") == c.i(0))) ? rs(0, "删除成功", 0, null) : rs(7, "记录不存在", 7, null));
		api.on("TFriendRelationManager.getTFriendRelationByPhoneBook", c -> {
			JsonObject me = c.me(0);
			int a = num(me, "t_id");
			List<JsonObject> r = new ArrayList<>();
			for (String phone : c.s(1).split(",")) {
				JsonObject u = api.user(phone.replaceAll("[^0-9]", ""));
				int b = u == null ? 0 : num(u, "t_id");
				int status = u == null ? -1 : friends(api, a, b) || a == b ? 1 : between(api, a, b, 0) != null ? 2 : 0;
				r.add(rs(0, phone, status, u == null ? null : str(u, "nickname")));
			}
			return list("TResultSet", r, 0);
		});

		// ---- message center
		api.on("AppUserManager.getMessageCenterData", c -> {
			int me = num(c.me(0), "t_id");
			List<JsonObject> mine = newestFirst(api.all("message", m -> num(m, "userId") == me));
			List<JsonObject> items = new ArrayList<>();
			for (JsonObject m : mine) {
				JsonObject i = m.deepCopy();
				i.addProperty("messageID", "" + num(m, "t_id"));
				items.add(i);
			}
			JsonObject l = list("MessageCenterItem", items, c.i(1));
			l.addProperty("errString", "" + api.all("message", m -> num(m, "userId") == me && "0".equals(str(m, "hasRead"))).size());
			return l;
		});
		api.on("AppUserManager.setMessageRead", c -> {
			int me = num(c.me(0), "t_id");
			JsonObject m = api.find("message", x -> num(x, "userId") == me && c.s(1).equals("" + num(x, "t_id")));
			if (m == null) {
				return rs(7, "消息不存在", null, null);
			}
			m.addProperty("hasRead", "1");
			return rs(0, "已读", 0, null);
		});

		// ---- certifications
		api.on("AppCertificationManager.getStudentProvince", c -> list("StudentCerSelect", sel(api.data("provinces"), null), 0));
		api.on("AppCertificationManager.getStudentCity", c -> list("StudentCerSelect", sel(api.data("cities"), c.s(0)), 0));
		api.on("AppCertificationManager.getStudentDistrict", c -> list("StudentCerSelect", sel(api.data("districts"), c.s(1)), 0));
		api.on("AppCertificationManager.getStudentSchool", c -> list("StudentCerSelect", sel(api.data("schools"), c.s(2)), 0));
		api.on("AppCertificationManager.getWhiteCollarProvince", c -> list("WhiteCollarCerSelect", sel(api.data("provinces"), null), 0));
		api.on("AppCertificationManager.getWhiteCollarCity", c -> list("WhiteCollarCerSelect", sel(api.data("cities"), c.s(0)), 0));
		api.on("AppCertificationManager.getWhiteCollarDistrict", c -> list("WhiteCollarCerSelect", sel(api.data("districts"), c.s(1)), 0));
		api.on("AppCertificationManager.getWhiteCollarBusinessArea", c -> list("WhiteCollarCerSelect", sel(api.data("businessAreas"), c.s(2)), 0));
		api.on("AppCertificationManager.getWhiteCollarOfficeBuilding", c -> list("WhiteCollarCerSelect", sel(api.data("officeBuildings"), c.s(3)), 0));
		api.on("AppCertificationManager.getStudentSubmit", c -> {
			// caller order: school name, school code, dormitory, student number, token
			JsonObject u = c.me(4);
			JsonObject school = api.dataItem("schools", "id", c.s(1));
			JsonObject district = api.dataItem("districts", "id", str(school, "parent"));
			JsonObject city = api.dataItem("cities", "id", str(district, "parent"));
			JsonObject prov = api.dataItem("provinces", "id", str(city, "parent"));
			api.t("student").removeIf(s -> num(s, "userId") == num(u, "t_id"));
			api.add("student", o("userId", num(u, "t_id"), "schoolName", c.s(0), "dormitory", c.s(2), "stuIdCardNo", c.s(3),
					"districtName", str(district, "name"), "cityName", str(city, "name"), "provinceName", str(prov, "name")));
			u.addProperty("studentStatus", 1);
			return rs(0, "提交成功，等待审核", 1, null);
		});
		api.on("AppCertificationManager.getStudentCerInfo", c -> certInfo(api, c.me(0), "student"));
		api.on("AppCertificationManager.getWhiteCollarSubmit", c -> {
			// (province, city, district, office building codes, company name, company phone); the caller is identified
			// by its cookie, the business area is the building's parent
			JsonObject u = c.caller(), building = api.dataItem("officeBuildings", "id", c.s(3));
			api.t("whiteCollar").removeIf(s -> num(s, "userId") == num(u, "t_id"));
			api.add("whiteCollar", o("userId", num(u, "t_id"), "provinceName", name(api, "provinces", c.s(0)),
					"cityName", name(api, "cities", c.s(1)), "districtName", name(api, "districts", c.s(2)),
					"businessAreaName", building == null ? null : name(api, "businessAreas", str(building, "parent")),
					"officeBuildingName", name(api, "officeBuildings", c.s(3)), "companyName", c.s(4), "companyPhone", c.s(5)));
			u.addProperty("whiteCollarStatus", 1);
			return rs(0, "提交成功，等待审核", 1, null);
		});
		api.on("AppCertificationManager.getWhiteCollarCerInfo", c -> certInfo(api, c.me(0), "whiteCollar"));
		api.on("RealnameAuthenticationManager.__yxb_service_android__updateRealnameInfo RealnameAuthenticationManager.__yxb_service_android__updateIdCardImgInfo",
				c -> realname(api, c.o(0)));
		api.on("RealnameAuthenticationManager.getInfo", c -> certInfo(api, c.me(0), "realname"));
		// what the tests call as the back office: a user's account status, a fund detail of a user
		api.on("TUserManager.createFundDetail", c -> {
			// status 1 is income, 2 spending; the record keeps the balance after it
			JsonObject u = api.userById(c.i(0));
			balance(u, money(str(u, "remainMoney")) + (c.i(4) == 1 ? c.i(3) : -c.i(3)));
			return num(api.add("fund", o("userId", c.i(0), "title", c.s(1), "remark", c.s(2) + " " + c.s(5),
					"money", fmt(c.i(3)), "mode", c.i(4), "type", 0, "createTime", now(), "resultMoney", str(u, "remainMoney"))), "t_id");
		});
		api.on("TUserManager.setTUserAccountStatusByUserInfo", c -> {
			JsonObject u = api.user(c.s(0));
			if (u == null) {
				return rs(1, "用户不存在", null, null);
			}
			u.addProperty("accountStatus", c.i(1));
			return rs(0, "操作成功", c.i(1), null);
		});
	}

	static JsonObject resetPwd(Api api, String phone, String code, String pwd) {
		JsonObject u = api.user(phone);
		if (u == null) {
			return rs(1, "用户不存在", null, "RESET_FAILED");
		}
		if (!code.equals(api.code(phone, false))) {
			return rs(121, "验证码错误", null, "RESET_VERIFY_FAILED");
		}
		if (pwd.isEmpty()) {
			return rs(131, "密码不能为空", null, "PASSWORD_FORMAT_ERROR");
		}
		u.addProperty("pwd", pwd);
		return rs(0, "密码重置成功", null, "RESET_SUCCESS");
	}

	/** The user's record in a certification table (student, whiteCollar, realname), else one with the user id only. */
	static JsonObject certInfo(Api api, JsonObject u, String table) {
		JsonObject r = api.find(table, x -> num(x, "userId") == num(u, "t_id"));
		return ok(r == null ? o("userId", num(u, "t_id")) : r.deepCopy());
	}

	static JsonObject realname(Api api, JsonObject in) {
		JsonObject u = api.session(str(in, "userToken"));
		JsonObject r = api.find("realname", x -> num(x, "userId") == num(u, "t_id"));
		if (r == null) {
			r = api.add("realname", o("userId", num(u, "t_id")));
		}
		for (String k : in.keySet()) {
			if (!k.equals("userToken") && !k.equals("id") && !k.startsWith("err")) {
				r.add(k, in.get(k));
			}
		}
		if (str(in, "realname") != null) {
			u.addProperty("realname", str(in, "realname"));
			u.addProperty("idCardNo", str(in, "idCardNo"));
		}
		u.addProperty("accountStatus", 1);
		return rs(0, "提交成功，等待审核", 1, null);
	}

	/** StudentCerSelect / WhiteCollarCerSelect items of the data entries under parent (all when null). */
	static List<JsonObject> sel(JsonArray src, String parent) {
		List<JsonObject> r = new ArrayList<>();
		for (JsonElement e : src) {
			JsonObject d = e.getAsJsonObject();
			if (parent == null || parent.equals(str(d, "parent"))) {
				r.add(o("selectTypeID", str(d, "id"), "selectDisplayStr", str(d, "name"), "mData", 0));
			}
		}
		return r;
	}

	static String name(Api api, String key, String id) {
		JsonObject d = api.dataItem(key, "id", id);
		return d == null ? id : str(d, "name");
	}
}
