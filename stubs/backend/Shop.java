// Stands in for the app's remote backend: the mall and its orders, IOU notes, and the plain record managers.
package backend;

import static backend.Api.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

class Shop {
	static final String[] ORDER_STATE = {"", "分期中", "已完成", "已取消", "待付首付"};

	static JsonObject goods(Api api, int id) {
		for (JsonElement e : api.data("goods")) {
			if (num(e.getAsJsonObject(), "commerceID") == id) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	static List<JsonObject> goodsList(Api api, Integer category) {
		List<JsonObject> r = new ArrayList<>();
		for (JsonElement e : api.data("goods")) {
			JsonObject g = e.getAsJsonObject();
			if (category == null || num(g, "category") == category) {
				r.add(o("commerceID", num(g, "commerceID"), "imageUrl", str(g, "imageUrl"), "descripe", str(g, "descript"),
						"subDescripe", str(g, "subDescripe"), "money", str(g, "sumMoney"), "isNoServiceCharge", "0", "stage", num(g, "stage")));
			}
		}
		return r;
	}

	static JsonObject order(Api api, JsonObject u, int id) {
		return api.find("order", x -> num(x, "t_id") == id && num(x, "userId") == num(u, "t_id"));
	}

	static JsonObject noteView(Api api, JsonObject n) {
		int id = num(n, "t_id");
		JsonObject u = api.userById(num(n, "userId"));
		List<JsonObject> claims = new ArrayList<>();
		for (JsonObject c : api.all("claim", x -> num(x, "noteId") == id)) {
			claims.add(o("repaymentNoteID", num(c, "t_id"), "debtorName", str(api.userById(num(c, "userId")), "nickname"),
					"time", str(c, "time"), "state", num(c, "state")));
		}
		int months = Math.max(1, num(n, "repaymentMonth"));
		double m = money(str(n, "money"));
		return ok(o("blankNoteID", id, "borrowNumber", num(n, "borrowNumber"), "loanNumber", claims.size(), "money", str(n, "money"),
				"repaymentMonth", months, "repaymentType", num(n, "repaymentType"), "yearRate", str(n, "yearRate"),
				"moneyPerMonth", fmt(m * (1 + money(str(n, "yearRate")) / 100 * months / 12) / months), "nickName", str(u, "nickname"),
				"imgurl", "".equals(str(u, "iconAddr")) ? null : str(u, "iconAddr"), "time", str(n, "time"), "state", num(n, "state"), "noteSummaryList", claims));
	}

	static JsonObject createNote(Api api, JsonObject in) {
		JsonObject u = api.user(str(in, "token"));
		if (u == null) {
			throw new Expired();
		}
		if (num(in, "borrowNumber") <= 0 || money(str(in, "money")) <= 0) {
			return rs(5, "借款人数和金额必须大于0", null, null);
		}
		JsonObject n = api.add("note", o("userId", num(u, "t_id"), "borrowNumber", num(in, "borrowNumber"), "money", str(in, "money"),
				"repaymentMonth", num(in, "repaymentMonth"), "repaymentType", num(in, "repaymentType"), "yearRate", str(in, "yearRate"),
				"time", now(), "state", 1));
		return rs(0, "白条已发布", num(n, "t_id"), null);
	}

	static List<JsonObject> notes(Api api, java.util.function.Predicate<JsonObject> p) {
		List<JsonObject> r = new ArrayList<>();
		for (JsonObject n : newestFirst(api.all("note", p))) {
			r.add(noteView(api, n));
		}
		return r;
	}

	/** The plain record managers: loadById/create/update/remove/getAll on their own table. */
	static String table(String proxy) {
		switch (proxy) {
		case "LoanManager":
			return "loan";
		case "TUserManager":
			return "user";
		case "TFundDetailManager":
			return "fund";
		case "TLoanLogManager":
			return "log";
		default:
			return proxy.replace("Manager", "");
		}
	}

	static void register(Api api) {
		api.on("CommerceManager.getHomePageData", c -> ok(o("hasSeckill", "0", "categoryImageUrl", api.data("categoryImages"),
				"commerceBannerList", api.data("mallBanners"), "goodsResumeList", goodsList(api, null))));
		api.on("CommerceManager.getCommerceIndexPageData", c -> ok(o("hasAD", "0", "hasSeckill", "0", "commerceBannerList", api.data("mallBanners"),
				"flashSaleList", new JsonArray(), "electronicsList", goodsList(api, 1), "trainingList", goodsList(api, 2),
				"beautyList", goodsList(api, 3), "fashionList", goodsList(api, 4))));
		api.on("CommerceManager.getCommerceList", c -> {
			// caller order: token, page, category number (1 digital, 2 training, 3 beauty, 4 fashion), sub-category tab name
			int cat = c.i(2);
			JsonArray tabs = new JsonArray();
			tabs.add("全部");
			for (JsonElement e : api.data("goods")) {
				if (num(e.getAsJsonObject(), "category") == cat && !tabs.contains(e.getAsJsonObject().get("sub"))) {
					tabs.add(e.getAsJsonObject().get("sub"));
				}
			}
			String tab = tabs.contains(new JsonPrimitive(String.valueOf(c.s(3)))) ? c.s(3) : "全部";
			List<JsonObject> items = new ArrayList<>();
			for (JsonObject x : goodsList(api, cat)) {
				if ("全部".equals(tab) || tab.equals(str(goods(api, num(x, "commerceID")), "sub"))) {
					items.add(x);
				}
			}
			return ok(o("hasCoupon", "0", "categoryArray", tabs, "currentCommerceCategory", cat, "currentCategoryName", tab,
					"goodsResumeList", list("GoodsResume", items, c.i(1)).get("value")));
		});
		api.on("CommerceManager.getCommerceDetail", c -> {
			JsonObject g = goods(api, c.i(0));
			if (g == null) {
				return err(7, "商品不存在");
			}
			JsonObject d = ok(g.deepCopy());
			d.remove("category");
			return d;
		});
		api.on("CommerceManager.__yxb_service__payForCommerce", c -> {
			JsonObject in = c.o(0);
			JsonObject u = api.user(str(in, "userToken"));
			if (u == null) {
				throw new Expired();
			}
			JsonObject g = goods(api, num(in, "commerceID"));
			if (g == null) {
				return rs(7, "商品不存在", null, null);
			}
			JsonObject ord = api.add("order", o("userId", num(u, "t_id"), "commerceID", num(g, "commerceID"), "imageUrl", str(g, "imageUrl"),
					"descript", str(g, "descript"), "subDescripe", str(g, "subDescripe"), "priceWhenBuying", str(g, "sumMoney"),
					"downPaymentMoney", str(in, "downPaymentMoney"), "stagesMoney", str(in, "stagesMoney"), "stagesNum", num(in, "stagesNum"),
					"interest", str(in, "interest"), "orderState", 4, "time", now()));
			ord.addProperty("displayOrderID", "DD" + num(ord, "t_id"));
			return rs(0, "下单成功", num(ord, "t_id"), null);
		});
		api.on("CommerceManager.getUserOrder", c -> {
			int me = num(c.me(0), "t_id");
			List<JsonObject> r = new ArrayList<>();
			for (JsonObject x : newestFirst(api.all("order", y -> num(y, "userId") == me))) {
				r.add(o("orderID", num(x, "t_id"), "displayOrderID", str(x, "displayOrderID"), "imageUrl", str(x, "imageUrl"),
						"descript", str(x, "descript"), "subDescripe", str(x, "subDescripe"), "orderState", num(x, "orderState"),
						"orderStateStr", ORDER_STATE[num(x, "orderState")], "priceWhenBuying", str(x, "priceWhenBuying"), "priceOfService", "0.00",
						"stageNum", num(x, "stagesNum"), "stagePayment", str(x, "stagesMoney"), "firstPayment", str(x, "downPaymentMoney"),
						"remark", str(x, "disbursements")));
			}
			return list("CommerceOrder", r, c.i(1));
		});
		api.on("CommerceManager.getCommerceOrderDetail", c -> {
			JsonObject x = order(api, c.me(1), c.i(0));
			if (x == null) {
				return err(7, "订单不存在");
			}
			List<JsonObject> parts = new ArrayList<>();
			for (int i = 1; i <= num(x, "stagesNum"); i++) {
				parts.add(o("installmentDetailID", i, "dateTime", "第" + i + "期", "money", str(x, "stagesMoney"),
						"moneyDispaly", str(x, "stagesMoney") + "元", "hasAlreadyRepayment", 0, "installmentState", 0, "moneyOverdue", "0.00"));
			}
			return ok(o("orderID", num(x, "t_id"), "displayOrderID", str(x, "displayOrderID"), "imageUrl", str(x, "imageUrl"),
					"descript", str(x, "descript"), "priceWhenBuying", str(x, "priceWhenBuying"), "priceOfService", "0.00",
					"downPaymentMoney", str(x, "downPaymentMoney"), "stagesMoney", str(x, "stagesMoney"), "stagesNum", num(x, "stagesNum"),
					"orderState", num(x, "orderState"), "installmentDetailList", parts));
		});
		api.on("CommerceManager.getOrderDownPayment", c -> {
			JsonObject u = c.me(1);
			JsonObject x = order(api, u, c.i(0));
			if (x == null) {
				return err(7, "订单不存在");
			}
			return ok(o("orderID", num(x, "t_id"), "imageUrl", str(x, "imageUrl"), "descripe", str(x, "descript"),
					"subDescripe", str(x, "subDescripe"), "downPaymentMoney", str(x, "downPaymentMoney"), "stagesMoney", str(x, "stagesMoney"),
					"stagesNum", num(x, "stagesNum"), "disbursements", str(x, "disbursements"), "freight", "0.00", "coupon", "0.00",
					"name", str(u, "nickname"), "mobile", str(u, "username"), "adress", str(x, "address")));
		});
		api.on("CommerceManager.downPaymentOrder", c -> {
			// caller order: token, order id, payment method; the down payment itself is made on the pay page
			JsonObject x = order(api, c.me(0), c.i(1));
			if (x == null) {
				return rs(7, "订单不存在", null, null);
			}
			x.addProperty("disbursements", c.s(2));
			return rs(0, "请完成首付支付", num(x, "t_id"), null);
		});
		api.on("CommerceManager.paymentOrder CommerceManager.paymentDelay", c -> {
			JsonObject x = api.find("order", y -> c.s(0).equals(str(y, "displayOrderID")) || c.s(0).equals("" + num(y, "t_id")));
			return x == null ? rs(7, "订单不存在", null, null) : rs(0, "请在支付页面完成支付", num(x, "t_id"), null);
		});

		// ---- IOU notes
		api.on("AppBlankNoteManager.__yxb_android__createBlankNote AppBlankNoteManager.__yxb__createBlankNote", c -> createNote(api, c.o(0)));
		api.on("AppBlankNoteManager.getNoteListData/2", c -> {
			JsonObject me = c.me(0);
			List<JsonObject> r = notes(api, n -> num(n, "state") == 1);
			for (JsonObject v : r) {
				if (num(api.byId("note", num(v, "blankNoteID")), "userId") == num(me, "t_id")) {
					v.addProperty("token", str(me, "yxbToken"));
				}
			}
			return list("BlankNoteData", r, c.i(1));
		});
		api.on("AppBlankNoteManager.getNoteListData/1", c -> list("BlankNoteData", notes(api, n -> num(n, "state") == 1), c.i(0)));
		api.on("AppBlankNoteManager.getAllNotesByToken", c -> {
			int me = num(c.me(0), "t_id");
			return list("BlankNoteData", notes(api, n -> num(n, "userId") == me), c.i(1));
		});
		api.on("AppBlankNoteManager.getClaimNotesByToken", c -> {
			int me = num(c.me(0), "t_id");
			return list("BlankNoteData", notes(api, n -> api.find("claim", x -> num(x, "noteId") == num(n, "t_id") && num(x, "userId") == me) != null), c.i(1));
		});
		api.on("AppBlankNoteManager.claimNote", c -> {
			JsonObject u = c.me(0);
			JsonObject n = api.byId("note", c.i(1));
			if (n == null || num(n, "state") != 1) {
				return rs(7, "白条不存在或已结束", null, null);
			}
			if (num(n, "userId") == num(u, "t_id")) {
				return rs(5, "不能领取自己的白条", null, null);
			}
			int taken = api.all("claim", x -> num(x, "noteId") == num(n, "t_id")).size();
			if (taken >= num(n, "borrowNumber")) {
				return rs(5, "白条已被领完", null, null);
			}
			JsonObject cl = api.add("claim", o("noteId", num(n, "t_id"), "userId", num(u, "t_id"), "time", now(), "state", 0));
			if (taken + 1 >= num(n, "borrowNumber")) {
				n.addProperty("state", 3);
			}
			return rs(0, "领取成功", num(cl, "t_id"), null);
		});
		api.on("AppBlankNoteManager.getRepaymentNoteData", c -> {
			JsonObject u = c.me(0);
			JsonObject cl = api.find("claim", x -> (num(x, "t_id") == c.i(1) || num(x, "noteId") == c.i(1))
					&& (num(x, "userId") == num(u, "t_id") || num(api.byId("note", num(x, "noteId")), "userId") == num(u, "t_id")));
			if (cl == null) {
				return err(7, "白条不存在");
			}
			JsonObject n = noteView(api, api.byId("note", num(cl, "noteId")));
			List<JsonObject> parts = new ArrayList<>();
			for (int i = 1; i <= num(n, "repaymentMonth"); i++) {
				parts.add(o("installmentDetailID", i, "dateTime", "第" + i + "期", "money", str(n, "moneyPerMonth"),
						"moneyDispaly", str(n, "moneyPerMonth") + "元", "hasAlreadyRepayment", 0, "installmentState", 0));
			}
			return ok(o("repaymentNoteID", num(cl, "t_id"), "creditorName", str(n, "nickName"), "debtorName", str(api.userById(num(cl, "userId")), "nickname"),
					"money", str(n, "money"), "moneyPerMonth", str(n, "moneyPerMonth"), "yearRate", str(n, "yearRate"), "time", str(cl, "time"),
					"state", num(cl, "state"), "repaymentMode", "" + num(n, "repaymentType"), "installmentDetailList", parts,
					"isTuhao", num(api.byId("note", num(cl, "noteId")), "userId") == num(u, "t_id") ? 1 : 0));
		});
		api.on("AppBlankNoteManager.cancelRemainNote", c -> {
			JsonObject n = api.byId("note", c.i(1));
			if (n == null || num(n, "userId") != num(c.me(0), "t_id")) {
				return rs(7, "白条不存在", null, null);
			}
			n.addProperty("state", 2);
			return rs(0, "已取消剩余白条", 0, null);
		});
		api.on("AppBlankNoteManager.getNoteSetting", c -> {
			JsonObject n = api.byId("note", c.i(1));
			return n == null || num(n, "userId") != num(c.me(0), "t_id") ? err(7, "白条不存在") : noteView(api, n);
		});
		api.on("AppBlankNoteManager.checkUserCreateBlankNote", c -> {
			int me = num(c.me(0), "t_id");
			return rs(0, "操作成功", api.all("note", n -> num(n, "userId") == me && num(n, "state") == 1).size(), null);
		});

		// ---- plain record managers
		api.on("*.loadById TUserManager.getTUserByUserId", c -> {
			JsonObject x = api.byId(table(c.proxy), c.i(0));
			return x == null ? err(7, "记录不存在") : "user".equals(table(c.proxy)) ? Users.pub(x) : ok(x.deepCopy());
		});
		api.on("*.create *.update", c -> {
			JsonObject in = c.o(0);
			JsonObject x = num(in, "t_id") > 0 ? api.byId(table(c.proxy), num(in, "t_id")) : num(in, "id") > 0 ? api.byId(table(c.proxy), num(in, "id")) : null;
			if (x == null) {
				x = api.add(table(c.proxy), in.deepCopy());
			} else {
				for (String k : in.keySet()) {
					if (!k.equals("t_id") && !k.equals("id")) {
						x.add(k, in.get(k));
					}
				}
			}
			return "user".equals(table(c.proxy)) ? Users.pub(x) : ok(x.deepCopy());
		});
		api.on("*.remove", c -> {
			JsonObject in = c.o(0);
			int id = Math.max(num(in, "t_id"), num(in, "id"));
			return api.t(table(c.proxy)).removeIf(x -> num(x, "t_id") == id);
		});
		api.on("TActivityManager.getAllTActivity TActivityMemberManager.getAllTActivityMember TFeedbackLogManager.getAllTFeedbackLog TFundDetailManager.getAllTFundDetail", c ->
				array(list("", api.t(table(c.proxy)), c.i(0) <= 0 ? 1 : c.i(0))));
		api.on("TUserMoneyLogManager.getAllTUserMoneyLog TUserManager.getAllTUser TUserManager.getTUserAccountStatusList", c -> {
			List<JsonObject> r = new ArrayList<>();
			for (JsonObject x : api.t(table(c.proxy))) {
				r.add("user".equals(table(c.proxy)) ? Users.pub(x) : x);
			}
			return list(c.proxy.replace("Manager", ""), r, c.a.size() > 0 ? c.i(0) : 0);
		});
		api.on("TUserMoneyLogManager.getTUserMoneyLogByUserid", c -> list("TUserMoneyLog", api.all("TUserMoneyLog", x -> num(x, "userId") == c.i(0)), c.i(1)));
		api.on("TUserManager.getTUserByUsername TUserManager.checkUserInfo TUserManager.updateDelayRepayRateByType TUserManager.updateDishonestUserInfoByType", c -> {
			JsonObject u = api.user(c.s(0));
			if (u != null && c.a.size() > 1) {
				u.addProperty(c.a.size() > 2 ? "userStatus" : "comprehensiveLevel", c.i(c.a.size() - 1));
			}
			return u == null ? err(1, "用户不存在") : Users.pub(u);
		});
		api.on("TUserManager.getSysUser", c -> api.t("user").isEmpty() ? err(1, "用户不存在") : Users.pub(api.t("user").get(0)));
		api.on("TUserManager.getTUserByUserInfoAndType TUserManager.getTUserListByType", c -> {
			JsonArray r = new JsonArray();
			for (JsonObject u : api.t("user")) {
				if (c.a.size() < 5 || c.s(1).isEmpty() || c.s(1).equals(str(u, "username"))) {
					r.add(Users.pub(u));
				}
			}
			return r;
		});
		api.on("TUserManager.setUserRemainMoney", c -> {
			JsonObject u = api.user(c.s(0));
			if (u == null) {
				return rs(1, "用户不存在", null, null);
			}
			u.addProperty("remainMoney", fmt(money(c.s(1))));
			return done();
		});
		api.on("TUserManager.opUserMoney", c -> {
			JsonObject u = api.user(str(c.o(0), "username"));
			if (u == null) {
				return rs(1, "用户不存在", null, null);
			}
			double amount = ("sub".equals(c.s(1)) || "-".equals(c.s(1)) ? -1 : 1) * c.i(2), has = money(str(u, "remainMoney"));
			if (has + amount < 0) {
				return rs(5, "余额不足", null, null);
			}
			u.addProperty("remainMoney", fmt(has + amount));
			api.add("fund", o("userId", num(u, "t_id"), "title", c.s(1), "money", fmt(amount), "resultMoney", str(u, "remainMoney"),
					"createTime", now(), "mode", amount < 0 ? 2 : 1, "type", c.i(3), "remark", c.s(4)));
			return done();
		});
		api.on("TUserManager.createFundDetail", c -> num(api.add("fund", o("userId", c.i(0), "title", c.s(1), "remark", c.s(2) + " " + c.s(5),
				"money", fmt(c.i(3)), "mode", c.i(4), "type", 0, "createTime", now())), "t_id"));
		api.on("TUserManager.createTPrepayment", c -> num(api.add("prepayment", o("userId", c.i(0), "username", c.s(1), "amount", c.i(2),
				"description", c.s(3), "remark", c.s(4), "state", 0)), "t_id"));
		api.on("TUserManager.cancelTPrepayment TUserManager.transferredTPrepayment", c -> {
			JsonObject p = api.byId("prepayment", c.i(0));
			if (p == null || !c.s(1).equals(str(p, "username"))) {
				return 7;
			}
			p.addProperty("state", c.a.size() > 2 ? 1 : 2);
			return 0;
		});
		api.on("TUserManager.deleteImage", c -> 0);
		api.on("TActivityManager.getTActivityById TActivityManager.getTActivityById_V2", c -> {
			JsonObject x = api.byId("TActivity", c.i(0));
			return x == null ? err(701, "AA活动不存在") : ok(x.deepCopy());
		});
		api.on("TActivityManager.getTActivityList TActivityManager.getTActivityList_V2 TActivityBriefManager.getTActivityList TActivityBriefManager.getTActivityList_V2", c -> {
			List<JsonObject> r = new ArrayList<>();
			for (JsonObject x : api.t("TActivity")) {
				r.add(o("t_id", num(x, "t_id"), "category", x.get("category"), "topic", str(x, "topic"), "activityDate", str(x, "activityDate"),
						"destName", str(x, "destName"), "status", x.get("status"), "capacity", x.get("capacity"),
						"participantsCount", api.all("TActivityMember", m -> num(m, "activityId") == num(x, "t_id")).size()));
			}
			return list("TActivityBrief", r, 0);
		});
		api.on("TActivityManager.createTActivity TActivityManager.createTActivity_V2", c -> {
			JsonObject x = api.add("TActivity", o("category", c.i(1), "topic", c.s(2), "detail", c.s(3), "destName", c.s(4),
					"activityDate", c.s(5), "capacity", c.i(7), "status", PASSED_T, "createDate", now()));
			return rs(0, "活动发布成功", num(x, "t_id"), null);
		});
		api.on("TActivityManager.finishTActivity TActivityManager.finishTActivity_V2", c -> activityStatus(api, c.i(0), c.i(1)));
		api.on("TActivityManager.cancelTActivity TActivityManager.cancelTActivity_V2", c -> activityStatus(api, c.i(0), 400));
		api.on("TActivityMemberManager.getTActivityMemberByActivityid", c -> array(list("", api.all("TActivityMember", m -> num(m, "activityId") == c.i(2)), Math.max(1, c.i(0)))));
		api.on("TActivityMemberManager.getTActivityMemberByUserid", c -> array(list("", api.all("TActivityMember", m -> num(m, "userId") == c.i(2)), Math.max(1, c.i(0)))));
		api.on("TActivityMemberManager.addTActivityInvitee", c -> member(api, c.i(1), c.i(2), 2));
		api.on("TActivityMemberManager.addTActivityParticipant TActivityMemberManager.addTActivityParticipant_V2", c -> member(api, c.i(0), c.i(1), 3));
		api.on("TActivityMemberManager.addTActivityInviteeList_V2", c -> {
			for (com.google.gson.JsonElement e : c.a.get(2).getAsJsonArray()) {
				member(api, c.i(0), e.getAsInt(), 2);
			}
			return member(api, c.i(0), c.i(1), 2);
		});
		api.on("TActivityMemberManager.quitTActivityParticipant TActivityMemberManager.quitTActivityParticipant_V2", c -> member(api, c.i(0), c.i(1), 5));
		api.on("TActivityMemberManager.rejectTActivityParticipant TActivityMemberManager.rejectTActivityParticipant_V2", c -> member(api, c.i(0), c.i(1), 6));
		api.on("TActivityMemberManager.checkInTActivityParticipant TActivityMemberManager.checkInTActivityParticipant_V2 "
				+ "TActivityMemberManager.checkInTActivityParticipantByCreator TActivityMemberManager.checkInTActivityParticipantByCreator_V2", c -> member(api, c.i(0), c.i(1), 4));
		api.on("TPictureManager.getTPicturesByIdAndType TPictureManager.getPreviewPicsByActivityId", c -> {
			JsonArray r = new JsonArray();
			for (JsonObject p : api.all("TPicture", p -> num(p, "ownerId") == c.i(0) && (c.a.size() < 2 || num(p, "type") == c.i(1)))) {
				r.add(p);
			}
			return r;
		});
		api.on("TPictureManager.addTPicture", c -> {
			api.add("TPicture", o("pictureId", c.i(0), "ownerId", c.i(1), "thumbnail", c.s(2), "type", c.i(3)));
			return done();
		});
		api.on("TPictureManager.updateTPicture", c -> {
			JsonObject p = api.find("TPicture", x -> num(x, "pictureId") == c.i(0));
			if (p != null) {
				p.addProperty("ownerId", c.i(1));
				p.addProperty("type", c.i(2));
			}
			return done();
		});
		api.on("TFeedbackLogManager.getTFeedbackLogByQueryInfo", c -> {
			JsonObject u = c.me(0);
			JsonArray r = new JsonArray();
			for (JsonObject f : api.all("TFeedbackLog", f -> num(f, "userId") == num(u, "t_id") && (c.s(5).isEmpty() || String.valueOf(str(f, "note")).contains(c.s(5))))) {
				r.add(f);
			}
			return r;
		});
	}

	static final int PASSED_T = 500;

	static JsonObject activityStatus(Api api, int id, int status) {
		JsonObject x = api.byId("TActivity", id);
		if (x == null) {
			return rs(701, "AA活动不存在", null, null);
		}
		x.addProperty("status", status);
		return done();
	}

	/** A TActivityMember record of (activity, user) set to status. */
	static JsonObject member(Api api, int activity, int user, int status) {
		if (api.byId("TActivity", activity) == null) {
			return rs(701, "AA活动不存在", null, null);
		}
		JsonObject m = api.find("TActivityMember", x -> num(x, "activityId") == activity && num(x, "userId") == user);
		if (m == null) {
			m = api.add("TActivityMember", o("activityId", activity, "userId", user, "joinDate", now()));
		}
		m.addProperty("status", status);
		return done();
	}

	static JsonArray array(JsonObject tlist) {
		return tlist.getAsJsonArray("value");
	}
}
