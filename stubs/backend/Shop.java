// Stands in for the app's remote backend: the mall and its orders, and IOU notes.
package backend;

import static backend.Api.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class Shop {
	static final String[] ORDER_STATE = {"", "分期中", "已完成", "已取消", "待付首付"};

	static JsonObject goods(Api api, int id) {
		return api.dataItem("goods", "commerceID", "" + id);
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
		return ok(o("blankNoteID", id, "borrowNumber", num(n, "borrowNumber"), "loanNumber", claims.size(), "money", str(n, "money"),
				"repaymentMonth", Math.max(1, num(n, "repaymentMonth")), "repaymentType", num(n, "repaymentType"), "yearRate", str(n, "yearRate"),
				"moneyPerMonth", perMonth(n, str(n, "yearRate")), "nickName", str(u, "nickname"),
				"imgurl", "".equals(str(u, "iconAddr")) ? null : str(u, "iconAddr"), "time", str(n, "time"), "state", num(n, "state"), "noteSummaryList", claims));
	}

	/** What x (a note, or a claim at the rate given) repays a month: its money with the year rate's interest, over its months. */
	static String perMonth(JsonObject x, String yearRate) {
		int months = Math.max(1, num(x, "repaymentMonth"));
		return fmt(money(str(x, "money")) * (1 + money(yearRate) / 100 * months / 12) / months);
	}

	/** The note's pay page (blankNotePay.jsp), opened with a claim (type 1): the claim keeps the money and months asked for. */
	static void notePage(Api api, String data) {
		JsonElement d = parse(data);
		JsonObject pay = d.isJsonObject() && d.getAsJsonObject().has("other") ? d.getAsJsonObject().getAsJsonObject("other") : null;
		JsonObject cl = pay == null || !"1".equals(str(pay, "type")) ? null : api.byId("claim", num(pay, "borrowNumber"));
		if (cl != null && num(api.user(str(d.getAsJsonObject(), "token")), "t_id") == num(cl, "userId")) {
			cl.addProperty("money", str(pay, "money"));
			cl.addProperty("repaymentMonth", num(pay, "repaymentMonth"));
		}
	}

	static JsonObject createNote(Api api, JsonObject in) {
		JsonObject u = api.session(str(in, "token"));
		if (num(in, "borrowNumber") <= 0 || money(str(in, "money")) <= 0) {
			return rs(5, "借款人数和金额必须大于0", null, null);
		}
		JsonObject n = api.add("note", o("userId", num(u, "t_id"), "borrowNumber", num(in, "borrowNumber"), "money", str(in, "money"),
				"repaymentMonth", num(in, "repaymentMonth"), "repaymentType", num(in, "repaymentType"), "yearRate", str(in, "yearRate"),
				"time", now(), "state", 1));
		return rs(0, "白条已发布", num(n, "t_id"), null);
	}

	static List<JsonObject> notes(Api api, Predicate<JsonObject> p) {
		List<JsonObject> r = new ArrayList<>();
		for (JsonObject n : newestFirst(api.all("note", p))) {
			r.add(noteView(api, n));
		}
		return r;
	}

	/** n unpaid instalments of money each, due monthly from the date (yyyy-MM-dd...) from. */
	static List<JsonObject> installments(int n, String money, String from) {
		List<JsonObject> r = new ArrayList<>();
		for (int i = 1; i <= n; i++) {
			r.add(o("installmentDetailID", i, "dateTime", LocalDate.parse(from.substring(0, 10)).plusMonths(i).toString(), "money", money,
					"moneyDispaly", money + "元", "hasAlreadyRepayment", 0, "installmentState", 0, "moneyOverdue", "0.00"));
		}
		return r;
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
			JsonObject u = api.session(str(in, "userToken"));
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
			return ok(o("orderID", num(x, "t_id"), "displayOrderID", str(x, "displayOrderID"), "imageUrl", str(x, "imageUrl"),
					"descript", str(x, "descript"), "priceWhenBuying", str(x, "priceWhenBuying"), "priceOfService", "0.00",
					"downPaymentMoney", str(x, "downPaymentMoney"), "stagesMoney", str(x, "stagesMoney"), "stagesNum", num(x, "stagesNum"),
					"orderState", num(x, "orderState"), "installmentDetailList", installments(num(x, "stagesNum"), str(x, "stagesMoney"), str(x, "time"))));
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

		// ---- IOU notes
		api.on("AppBlankNoteManager.__yxb_android__createBlankNote", c -> createNote(api, c.o(0)));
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
			// the note's money and months until its pay page says what the borrower asks for
			JsonObject cl = api.add("claim", o("noteId", num(n, "t_id"), "userId", num(u, "t_id"), "time", now(), "state", 0,
					"money", str(n, "money"), "repaymentMonth", num(n, "repaymentMonth")));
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
			String perMonth = perMonth(cl, str(n, "yearRate"));
			return ok(o("repaymentNoteID", num(cl, "t_id"), "creditorName", str(n, "nickName"), "debtorName", str(api.userById(num(cl, "userId")), "nickname"),
					"money", str(cl, "money"), "moneyPerMonth", perMonth, "yearRate", str(n, "yearRate"), "time", str(cl, "time"),
					"state", num(cl, "state"), "repaymentMode", num(n, "repaymentType") == 0 ? "全额" : "分期",
					"installmentDetailList", installments(num(cl, "repaymentMonth"), perMonth, str(cl, "time")),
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
	}
}
