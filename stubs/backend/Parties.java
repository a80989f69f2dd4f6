// Stands in for the app's remote backend: AA parties with members, complaints and photos, and AA collections.
package backend;

import static backend.Api.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

class Parties {
	// activity status as in EActivity.Status; member status = ordinal of EActivityMember.Status
	static final int PASSED = 500, STARTED = 600, CANCELED = 400, CHECKING = 520, FAILED = 490;
	static final int VISITOR = 0, CREATED = 1, INVITED = 2, REGISTERED = 3, CHECKIN = 4, QUIT = 5, REJECTED = 6;

	static JsonObject member(Api api, int activity, int user) {
		return api.find("member", m -> num(m, "activityId") == activity && num(m, "userId") == user);
	}

	static JsonObject join(Api api, int activity, int user, int status) {
		JsonObject m = member(api, activity, user);
		if (m == null) {
			m = api.add("member", o("activityId", activity, "userId", user, "joinDate", now()));
		}
		m.addProperty("status", status);
		return m;
	}

	static JsonArray wall(JsonObject a) {
		JsonElement w = parse(str(a, "postWallPics"));
		return w.isJsonArray() ? w.getAsJsonArray() : new JsonArray();
	}

	/** The users named in ids, which are joined without a separator; user ids are all five digits. */
	static List<Integer> userIds(Api api, String ids) {
		String digits = ids.replaceAll("\\D", "");
		List<Integer> r = new ArrayList<>();
		for (int i = 0; i + 5 <= digits.length(); i += 5) {
			int who = Integer.parseInt(digits.substring(i, i + 5));
			if (api.userById(who) != null) {
				r.add(who);
			}
		}
		return r;
	}

	static int paidCount(Api api, int recordId) {
		return api.all("payer", p -> num(p, "recordId") == recordId && num(p, "state") == 1).size();
	}

	/** AAActivity as user `me` sees it. */
	static JsonObject view(Api api, JsonObject a, int me) {
		JsonObject v = ok(a.deepCopy());
		v.remove("creatorToken");
		int id = num(a, "t_id");
		JsonArray ps = new JsonArray();
		int count = 0;
		for (JsonObject m : api.all("member", x -> num(x, "activityId") == id)) {
			JsonObject u = api.userById(num(m, "userId"));
			int st = num(m, "status");
			count += st == CREATED || st == REGISTERED || st == CHECKIN ? 1 : 0;
			ps.add(o("id", num(m, "t_id"), "activityId", id, "userId", num(u, "t_id"), "nickname", str(u, "nickname"),
					"mobile", num(a, "showMobile") == 1 ? str(u, "username") : null, "gender", u.has("gender") ? u.get("gender") : new JsonPrimitive(0), "yxbToken", str(u, "yxbToken"), "yxbId", str(u, "yxbId"),
					"ryId", str(u, "ryId"), "iconPic", str(u, "iconAddr"), "iconAddr", str(u, "iconAddr"), "status", st, "type", st,
					"topic", str(a, "topic"), "sponsorId", num(a, "creatorId"), "avgCost", str(a, "avgCost"), "payType", a.get("payType"),
					"activityDate", str(a, "activityDate"), "category", a.get("category"), "errCode", 0));
		}
		JsonObject mine = member(api, id, me);
		v.add("participants", ps);
		v.addProperty("participantsCount", count);
		v.addProperty("picCount", wall(a).size());
		v.addProperty("myMemberStatus", mine == null ? VISITOR : num(mine, "status"));
		v.addProperty("type", mine == null ? VISITOR : num(mine, "status"));
		v.addProperty("iconAddr", str(api.userById(num(a, "creatorId")), "iconAddr"));
		// a passed party has started once its time has come
		if (num(a, "status") == PASSED && String.valueOf(str(a, "activityDate")).compareTo(now()) <= 0) {
			v.addProperty("status", STARTED);
		}
		v.addProperty("weekday", LocalDate.parse(String.valueOf(str(a, "activityDate")).substring(0, 10)).getDayOfWeek().getValue());
		v.addProperty("ctFlag", a.has("complaints") ? 1 : 0);
		v.addProperty("memberPayType", num(a, "payType"));
		v.addProperty("loanStatus", 0);
		return v;
	}

	static JsonObject operate(Api api, JsonObject op) {
		JsonObject u = api.session(str(op, "operaterToken"));
		int me = num(u, "t_id"), id = num(op, "activityID");
		JsonObject a = api.byId("activity", id);
		if (a == null) {
			return err(701, "AA活动不存在");
		}
		boolean creator = num(a, "creatorId") == me;
		JsonObject m = member(api, id, me);
		int st = m == null ? VISITOR : num(m, "status");
		switch (num(op, "OperateState")) {
		case 1:
			if (!creator) {
				return err(5, "只有发起人可以取消活动");
			}
			a.addProperty("status", CANCELED);
			break;
		case 2:
			if (creator) {
				return err(702, "创建者不能报名");
			}
			if (st == REGISTERED || st == CHECKIN) {
				return err(703, "已报名，无法再次报名");
			}
			if (st == REJECTED) {
				return err(5, "您已被发起人拒绝");
			}
			if (num(a, "capacity") > 0 && view(api, a, me).get("participantsCount").getAsInt() >= num(a, "capacity")) {
				return err(5, "活动人数已满");
			}
			join(api, id, me, REGISTERED);
			api.message(num(a, "creatorId"), "AA派对", str(u, "nickname") + "报名了" + str(a, "topic"), "AA", "" + id);
			break;
		case 3:
			if (st != REGISTERED) {
				return err(5, "您还没有报名");
			}
			m.addProperty("status", QUIT);
			break;
		case 4: {
			JsonObject who = api.user(str(op, "rejectUserToken"));
			JsonObject wm = who == null ? null : member(api, id, num(who, "t_id"));
			if (!creator || wm == null) {
				return err(5, "无权操作");
			}
			wm.addProperty("status", REJECTED);
			break;
		}
		case 5:
			if (st != REGISTERED && !creator) {
				return err(5, "您还没有报名");
			}
			m.addProperty("status", creator ? CREATED : CHECKIN);
			break;
		case 7: {
			JsonArray cs = a.has("complaints") ? a.getAsJsonArray("complaints") : new JsonArray();
			cs.add(o("nickname", str(u, "nickname"), "complaintDate", now(), "status", 1));
			a.add("complaints", cs);
			break;
		}
		default:
			return err(5, "未知操作");
		}
		return view(api, a, me);
	}

	static JsonObject record(Api api, JsonObject r, int me) {
		int id = num(r, "t_id");
		JsonObject creator = api.userById(num(r, "userId"));
		List<JsonObject> friends = new ArrayList<>();
		for (JsonObject p : api.all("payer", x -> num(x, "recordId") == id)) {
			JsonObject u = api.userById(num(p, "userId"));
			friends.add(o("recordId", id, "userId", num(p, "userId"), "nickName", str(u, "nickname"), "imageUrl", str(u, "iconAddr"),
					"state", num(p, "state"), "time", str(p, "time")));
		}
		// state as the detail screen reads it: 700 closed, else for a member 900 to pay or 800 paid
		JsonObject mine = api.find("payer", x -> num(x, "recordId") == id && num(x, "userId") == me);
		int state = num(r, "state") == 1 ? 700 : mine == null ? num(r, "state") : num(mine, "state") == 1 ? 800 : 900;
		return ok(o("recordId", id, "type", num(r, "type"), "state", state, "title", str(r, "title"), "describe", str(r, "describe"),
				"money", str(r, "money"), "peopleSum", num(r, "peopleSum"), "moneyPerPeople", str(r, "moneyPerPeople"), "time", str(r, "time"),
				"userId", num(r, "userId"), "nickName", str(creator, "nickname"), "imageUrl", str(creator, "iconAddr"),
				"creatorToken", num(r, "userId") == me ? str(creator, "yxbToken") : "", "iGatheringRecordFriend", friends));
	}

	static void register(Api api) {
		api.on("AAManager.__yxb_service_android__createTActivity", c -> {
			JsonObject in = c.o(0);
			JsonObject u = api.session(str(in, "creatorToken"));
			JsonObject a = in.deepCopy();
			a.addProperty("creatorId", num(u, "t_id"));
			a.addProperty("creator", str(u, "nickname"));
			a.addProperty("createDate", now());
			a.addProperty("status", CHECKING);
			a = api.add("activity", a);
			a.addProperty("chatId", "aa" + num(a, "t_id"));
			a.addProperty("chatName", str(a, "topic"));
			join(api, num(a, "t_id"), num(u, "t_id"), CREATED);
			return rs(0, "活动发布成功", num(a, "t_id"), null);
		});
		api.on("AAManager.__yxb_service_android__updateTActivity", c -> {
			JsonObject in = c.o(0);
			JsonObject u = api.session(str(in, "creatorToken"));
			JsonObject a = api.byId("activity", num(in, "t_id"));
			if (a == null || num(a, "creatorId") != num(u, "t_id")) {
				return rs(701, "AA活动不存在", null, null);
			}
			// the form sends the username as creator: the party keeps the nickname it was created under
			for (String k : in.keySet()) {
				if (!k.equals("t_id") && !k.equals("status") && !k.equals("creator") && !k.startsWith("err")) {
					a.add(k, in.get(k));
				}
			}
			// an edited party under review or rejected goes (back) under review
			if (num(a, "status") == CHECKING || num(a, "status") == FAILED) {
				a.addProperty("status", CHECKING);
			}
			a.addProperty("lastModifyDate", now());
			return rs(0, "活动修改成功", num(a, "t_id"), null);
		});
		api.on("AAManager.getAAActivityDetail", c -> {
			JsonObject u = c.me(0);
			JsonObject a = api.byId("activity", c.i(1));
			if (a == null) {
				return err(701, "AA活动不存在");
			}
			a.addProperty("readCount", num(a, "readCount") + 1);
			return view(api, a, num(u, "t_id"));
		});
		api.on("AAManager.getTActivityList", c -> {
			// caller order: token, filterType (0 nearby, 1 friends, 2 mine), longitude, latitude, category, date, keyword, page, ...
			// the nearby tab is sent with an empty token before anyone logs in
			int me = c.s(0).isEmpty() ? 0 : num(c.me(0), "t_id"), filter = c.i(1), category = c.i(4);
			String key = c.s(6);
			// date 1 today, 2 tomorrow, 3 weekend; cost 0 free, 1 paid, 2 all; the mine tab filters by the party's status in
			// argument 4 and the caller's role in argument 8 (1 created, 2 joined, 3 invited, 4 rejected) only
			int date = c.i(5), cost = filter == 2 || c.s(9) == null ? 2 : c.i(9), role = filter == 2 ? c.i(8) : 0;
			List<Integer> friends = Users.friendIds(api, me);
			List<JsonObject> r = new ArrayList<>();
			for (JsonObject a : newestFirst(api.t("activity"))) {
				int id = num(a, "t_id");
				JsonObject m = member(api, id, me), v = view(api, a, me);
				int st = m == null ? VISITOR : num(m, "status"), kind = num(filter == 2 ? v : a, filter == 2 ? "status" : "category");
				boolean show = filter == 2 ? m != null && (role == 0 || st == new int[] {0, CREATED, REGISTERED, INVITED, REJECTED}[role] || role == 2 && st == CHECKIN)
						: filter == 1 ? friends.contains(num(a, "creatorId")) : num(a, "status") == PASSED;
				LocalDate day = LocalDate.parse(String.valueOf(str(a, "activityDate")).substring(0, 10));
				boolean onDate = date == 1 ? day.equals(LocalDate.now()) : date == 2 ? day.equals(LocalDate.now().plusDays(1))
						: date != 3 || day.getDayOfWeek().getValue() >= 6;
				if (show && onDate && (cost == 2 || (money(str(a, "avgCost")) == 0) == (cost == 0))
						&& (category <= 0 || kind == category) && (key == null || key.isEmpty()
						|| String.valueOf(str(a, "topic")).contains(key) || String.valueOf(str(a, "destName")).contains(key))) {
					// km from the caller's position (longitude, latitude)
					double dy = (money(str(a, "destLatitude")) - money(c.s(3))) * 111.2;
					double dx = (money(str(a, "destLongitude")) - money(c.s(2))) * 111.2 * Math.cos(Math.toRadians(money(c.s(3))));
					v.addProperty("distance", String.format("%.1fkm", Math.sqrt(dx * dx + dy * dy)));
					r.add(v);
				}
			}
			// the list screen reads pages of 20
			int p = Math.max(c.i(7), 1);
			return list("AAActivity", r.subList(Math.min(r.size(), (p - 1) * 20), Math.min(r.size(), p * 20)), 0);
		});
		api.on("AAManager.__yxb_service_android__userActivityOperate", c -> operate(api, c.o(0)));
		api.on("AAManager.addTActivityInviteeList", c -> {
			JsonObject u = c.me(0);
			JsonObject a = api.byId("activity", c.i(1));
			if (a == null) {
				return rs(701, "AA活动不存在", null, null);
			}
			for (int who : userIds(api, c.s(2))) {
				if (member(api, num(a, "t_id"), who) == null) {
					join(api, num(a, "t_id"), who, INVITED);
					api.message(who, "AA派对邀请", str(u, "nickname") + "邀请您参加" + str(a, "topic"), "AA", "" + num(a, "t_id"));
				}
			}
			return rs(0, "邀请已发送", 0, null);
		});
		api.on("AAManager.getPictureWall", c -> {
			c.me(0);
			JsonObject a = api.byId("activity", c.i(1));
			return a == null ? rs(701, "AA活动不存在", null, null) : rs(0, "操作成功", wall(a).size(), wall(a).toString());
		});
		api.on("AAManager.createPostWallPics", c -> {
			JsonObject u = c.me(0);
			JsonObject a = api.byId("activity", c.i(2));
			if (a == null) {
				return err(701, "AA活动不存在");
			}
			JsonArray w = wall(a);
			for (String url : c.s(1).split(",")) {
				if (!url.trim().isEmpty()) {
					w.add(o("url", url.trim()));
				}
			}
			a.addProperty("postWallPics", w.toString());
			return view(api, a, num(u, "t_id"));
		});
		api.on("AAManager.getPostWallPics", c -> {
			JsonObject a = api.byId("activity", c.i(0));
			List<JsonObject> r = new ArrayList<>();
			if (a != null) {
				r.add(view(api, a, 0));
			}
			return list("AAActivity", r, 0);
		});

		// ---- AA collections (also listed as AA loans)
		api.on("AverageManager.createAAAverage", c -> {
			// caller order: token, title, people, total money, description, type, members, activity
			JsonObject u = c.me(0);
			int people = Math.max(1, c.i(2));
			JsonObject r = api.add("aaverage", o("userId", num(u, "t_id"), "title", c.s(1), "peopleSum", people, "money", fmt(c.i(3)),
					"moneyPerPeople", fmt(c.i(3) / (double) people), "describe", c.s(4), "type", c.i(5), "activityId", c.i(7),
					"time", now(), "state", 0));
			for (int who : userIds(api, c.s(6))) {
				api.add("payer", o("recordId", num(r, "t_id"), "userId", who, "state", 0, "time", now()));
				api.message(who, "AA收款", str(u, "nickname") + "发起了AA收款：" + c.s(1), "aaPay", "" + num(r, "t_id"));
			}
			return rs(0, "创建成功", num(r, "t_id"), null);
		});
		api.on("AverageManager.getGatheringRecordList", c -> {
			int me = num(c.me(0), "t_id");
			List<JsonObject> r = new ArrayList<>();
			for (JsonObject x : newestFirst(api.t("aaverage"))) {
				int id = num(x, "t_id");
				if (num(x, "userId") == me || api.find("payer", p -> num(p, "recordId") == id && num(p, "userId") == me) != null) {
					r.add(o("recordId", id, "title", str(x, "title"), "money", str(x, "money"), "peopleSum", num(x, "peopleSum"),
							"peopleComplete", paidCount(api, id),
							"time", str(x, "time"), "mode", num(x, "userId") == me ? 1 : 2, "collectType", num(x, "type")));
				}
			}
			return list("GatheringRecord", r, c.i(1));
		});
		api.on("AverageManager.getGatheringRecordDetail", c -> {
			int me = num(c.me(0), "t_id");
			JsonObject r = api.byId("aaverage", c.i(1));
			return r == null ? err(7, "记录不存在") : record(api, r, me);
		});
		api.on("AverageManager.closeAAAverage", c -> {
			int me = num(c.me(0), "t_id");
			JsonObject r = api.byId("aaverage", c.i(1));
			if (r == null || num(r, "userId") != me) {
				return rs(5, "无权操作", null, null);
			}
			r.addProperty("state", 1);
			return rs(0, "已关闭", 0, null);
		});
		api.on("AAManager.getAALoanList", c -> {
			int me = num(c.me(0), "t_id");
			List<JsonObject> r = new ArrayList<>();
			for (JsonObject x : newestFirst(api.all("aaverage", a -> num(a, "userId") == me))) {
				int id = num(x, "t_id");
				r.add(o("AALoanID", id, "title", str(x, "title"), "money", str(x, "money"), "sumPeople", num(x, "peopleSum"),
						"alreadyPayPeople", paidCount(api, id),
						"time", str(x, "time"), "imageUrl", str(api.userById(me), "iconAddr"), "stateOfAmount", num(x, "state"),
						"stateOfInitiator", 1));
			}
			return list("AALoan", r, c.i(1));
		});
		api.on("AAManager.getAALoanDetail", c -> {
			c.me(0);
			JsonObject x = api.byId("aaverage", c.i(1));
			if (x == null) {
				return err(3, "借款不存在");
			}
			int id = num(x, "t_id");
			List<JsonObject> ms = new ArrayList<>();
			for (JsonObject p : api.all("payer", y -> num(y, "recordId") == id)) {
				JsonObject u = api.userById(num(p, "userId"));
				ms.add(o("loanID", num(p, "t_id"), "nickName", str(u, "nickname"), "imageUrl", str(u, "iconAddr"), "time", str(p, "time"), "stateOfAmount", num(p, "state")));
			}
			return ok(o("AALoanID", id, "title", str(x, "title"), "money", str(x, "money"), "sumPeople", num(x, "peopleSum"),
					"alreadyPayPeople", paidCount(api, id), "iAALoanUserMemberInfo", ms));
		});
		api.on("AAManager.getTLoanOfAAActivity", c -> aaNote(api, c.me(0), c.i(1), false));
		api.on("AAManager.closeTLoanOfAAActivity", c -> aaNote(api, c.me(0), c.i(1), true));
	}

	/** The IOU of one member's loan (payer id) of an AA collection: its creator lends, the member borrows. */
	static JsonObject aaNote(Api api, JsonObject u, int id, boolean close) {
		JsonObject p = api.byId("payer", id), x = p == null ? null : api.byId("aaverage", num(p, "recordId"));
		if (x == null) {
			return err(3, "借款不存在");
		}
		JsonObject lender = api.userById(num(x, "userId")), borrower = api.userById(num(p, "userId"));
		boolean mine = num(lender, "t_id") == num(u, "t_id");
		if (close) {
			if (!mine) {
				return err(5, "无权操作");
			}
			p.addProperty("state", 1);
		}
		return ok(o("loanOfAAActivityID", id, "money", str(x, "moneyPerPeople"), "serialNo", "AA" + id, "time", str(x, "time"),
				"remark", str(x, "describe"), "status", num(x, "state") == 0 && num(p, "state") == 0 ? 1 : 0, "memberType", mine ? 1 : 2,
				"lenderRealname", str(lender, "realname"), "lenderUserPhone", str(lender, "username"), "lenderIdCardNo", str(lender, "idCardNo"),
				"borrowerRealname", str(borrower, "realname"), "borrowerUserPhone", str(borrower, "username"), "borrowerIdCardNo", str(borrower, "idCardNo")));
	}
}
