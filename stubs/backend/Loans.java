// Stands in for the app's remote backend: friend loans and their logs, the loan center, profits, rankings, prompts.
package backend;

import static backend.Api.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talbetix.faith.network.bean.ETLoanMember;
import com.talbetix.faith.network.bean.InitProperties.LoanLog;

import com.talbetix.faith.network.bean.TCreditCenter;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Loans {
	// loan status as the app's screens read it (100 to agree, 300 to pay, 350 paid offline, 400 to repay, 600 repaid offline, 700 repaid, 800 cancelled ...)
	static final int NEEDCONFIRM = 100, NEEDPAY = 300, PAIDOFFLINE = 350, NEEDREPAY = 400, NEEDRECEIVE = 600, REPAYED = 700, CANCELLED = 800,
			DECLINED = 810, CLOSED = 820;
	/** The operations after agreement: type, the side that sends it, status before and after, the borrower's and the lender's log texts. */
	static final Object[][] STEPS = {
			{24, "lenderId", NEEDPAY, NEEDREPAY, LoanLog.loanPayByYXBBorrowerNoteMsg, LoanLog.loanPayByYXBLenderNoteMsg},
			{25, "lenderId", NEEDPAY, PAIDOFFLINE, LoanLog.loanPayByNotYXBBorrowerNoteMsg, LoanLog.loanPayByNotYXBLenderNoteMsg},
			{26, "borrowerId", PAIDOFFLINE, NEEDREPAY, LoanLog.loanReceivePayByNotYXBBorrowerNoteMsg, LoanLog.loanReceivePayByNotYXBLenderNoteMsg},
			{27, "borrowerId", PAIDOFFLINE, NEEDPAY, LoanLog.loanNotReceivePayByNotYXBBorrowerNoteMsg, LoanLog.loanNotReceivePayByNotYXBLenderNoteMsg},
			{31, "borrowerId", NEEDREPAY, REPAYED, LoanLog.loanRepayYXBBorrowerNoteMsg, LoanLog.loanRepayYXBLenderNoteMsg},
			{32, "borrowerId", NEEDREPAY, NEEDRECEIVE, LoanLog.loanRepayNotYXBBorrowerNoteMsg, LoanLog.loanRepayNotYXBLenderNoteMsg},
			{33, "lenderId", NEEDRECEIVE, REPAYED, LoanLog.loanReceiveRepayByNotYXBBorrowerNoteMsg, LoanLog.loanReceiveRepayByNotYXBLenderNoteMsg},
			{34, "lenderId", NEEDRECEIVE, NEEDREPAY, LoanLog.loanNotReceiveRepayByNotYXBBorrowerNoteMsg, LoanLog.loanNotReceiveRepayByNotYXBLenderNoteMsg},
			{41, "borrowerId", NEEDREPAY, NEEDREPAY, LoanLog.loanPostponeAfterRayBorrowerNoteMsg, LoanLog.loanPostponeAfterRayLenderNoteMsg},
			{42, "lenderId", NEEDREPAY, NEEDREPAY, LoanLog.loanConfirmPostponeAfterRayBorrowerNoteMsg, LoanLog.loanConfirmPostponeAfterRayLenderNoteMsg},
			{43, "lenderId", NEEDREPAY, NEEDREPAY, LoanLog.loanDeclinePostponeAfterRayBorrowerNoteMsg, LoanLog.loanDeclinePostponeAfterRayLenderNoteMsg},
			{44, "borrowerId", NEEDREPAY, NEEDREPAY, LoanLog.loanCancelPostponeAfterRayBorrowerNoteMsg, LoanLog.loanCancelPostponeAfterRayLenderNoteMsg}};

	/** The other party of loan l for user me. */
	static JsonObject other(Api api, JsonObject l, int me) {
		return api.userById(num(l, "borrowerId") == me ? num(l, "lenderId") : num(l, "borrowerId"));
	}

	/** The loan as user `me` sees it, with the other party's name and picture. */
	static JsonObject view(Api api, JsonObject l, int me) {
		JsonObject v = ok(l.deepCopy());
		v.remove("yxbToken");
		JsonObject f = other(api, l, me);
		if (f != null) {
			v.addProperty("friendRealname", str(f, "nickname"));
			v.addProperty("friendUsername", str(f, "username"));
			v.addProperty("friendIconAddr", str(f, "iconAddr"));
		}
		return v;
	}

	static void log(Api api, JsonObject l, int operator, int type, String note) {
		boolean borrower = operator == num(l, "borrowerId");
		api.add("log", o("loanId", num(l, "t_id"), "operatorId", operator, "operationType", type, "operationDate", now(),
				borrower ? "borrowerNote" : "lenderNote", note == null || note.isEmpty() ? logText(type) : note));
	}

	/** The log text of an operation type: 1 create, 21 agree, 22 decline, 12 cancel, 5 close. */
	static String logText(int type) {
		switch (type) {
		case 1:
			return "发起借款";
		case 21:
			return "同意借款";
		case 22:
			return "拒绝借款";
		case 12:
			return "取消借款";
		default:
			return "关闭借款";
		}
	}

	/** Loans whose money the borrower has got: to repay, to be received, repaid. */
	static boolean lent(JsonObject l) {
		return num(l, "status") >= NEEDREPAY && num(l, "status") <= REPAYED;
	}

	/** Moves loan l on to status next; the day it first goes to repayment is its borrow date. */
	static void status(JsonObject l, int next) {
		if (next == NEEDREPAY && !l.has("realBorrowDate")) {
			l.addProperty("realBorrowDate", LocalDate.now().toString());
		}
		l.addProperty("status", next);
	}

	/** The day loan l falls due: its borrow date plus its term (loanPeriod 0-5: 1-6 days, 6-8: 1-3 weeks, 9-20: 1-12 months). */
	static LocalDate due(JsonObject l) {
		int p = num(l, "loanPeriod");
		LocalDate d = LocalDate.parse(str(l, "expectBorrowDate").substring(0, 10));
		return p < 6 ? d.plusDays(p + 1) : p < 9 ? d.plusWeeks(p - 5) : d.plusMonths(p - 8);
	}

	static JsonObject loan(Api api, int id) {
		return api.byId("loan", id);
	}

	/** TLoanWithLog of loan id, seen by user `me`; page p of its log. */
	static JsonObject withLog(Api api, int id, int me, int p) {
		JsonObject l = loan(api, id);
		if (l == null) {
			return err(3, "借款不存在");
		}
		JsonObject f = other(api, l, me);
		List<JsonObject> logs = newestFirst(api.all("log", x -> num(x, "loanId") == id));
		return ok(o("chatId", "loan" + id, "chatName", str(f, "nickname"), "friendNickname", str(f, "nickname"),
				"friendIconAddr", str(f, "iconAddr"), "friendRyId", str(f, "ryId"), "status", num(l, "status"), "money", str(l, "money"),
				"interest", str(l, "interest"), "expectBorrowDate", str(l, "expectBorrowDate"), "loanPeriod", num(l, "loanPeriod"),
				"serialNo", "JK" + id, "loanLog", list("TLoanLog", logs, p).get("value")));
	}

	static JsonObject brief(Api api, JsonObject l, int me) {
		JsonObject f = other(api, l, me);
		// loan-centre status: 1 repaid, 2 not repaid
		return ok(o("t_id", num(l, "t_id"), "loanId", num(l, "t_id"), "money", str(l, "money"), "status", num(l, "status") == REPAYED ? 1 : 2,
				"friendId", f == null ? null : num(f, "t_id"), "friendRealname", str(f, "nickname"), "friendIconAddr", str(f, "iconAddr"),
				"realBorrowDate", str(l, "realBorrowDate"), "borrowerUnreadFlag", 0, "lenderUnreadFlag", 0));
	}

	static JsonObject center(Api api, JsonObject l) {
		JsonObject b = api.userById(num(l, "borrowerId")), d = api.userById(num(l, "lenderId"));
		int id = num(l, "t_id");
		return ok(o("id", id, "loanId", id, "serialNo", "JK" + id, "money", str(l, "money"), "interest", str(l, "interest"),
				"status", num(l, "status") == REPAYED ? 1 : 2, "expectBorrowDate", str(l, "expectBorrowDate"), "realBorrowDate", str(l, "realBorrowDate"),
				"installmentList", l.has("installmentList") ? l.get("installmentList") : onePeriod(l), "sumCompensation", l.has("sumCompensation") ? str(l, "sumCompensation") : "0",
				"interestTypeDesc", ETLoanMember.InterestType.values()[num(l, "interestType")].toString(),
				"loanPeriodDesc", ETLoanMember.LoanPeriod.values()[num(l, "loanPeriod")].toString(),
				"repayTypeDesc", ETLoanMember.RepayType.values()[num(l, "repayType")].toString(),
				"borrowerRealname", str(b, "realname"), "borrowerIdCardNo", str(b, "idCardNo"), "borrowerPhoneNum", str(b, "username"),
				"borrowerIconAddr", str(b, "iconAddr"), "lenderRealname", str(d, "realname"), "lenderIdCardNo", str(d, "idCardNo"),
				"lenderPhoneNumer", str(d, "username"), "lenderIconAddr", str(d, "iconAddr"), "borrowerUnreadFlag", 0, "lenderUnreadFlag", 0));
	}

	/** A loan sent without a plan is repaid in one period. */
	static JsonArray onePeriod(JsonObject l) {
		JsonArray a = new JsonArray();
		a.add(o("periodNo", 1, "money", str(l, "money"), "expectRepayDate", str(l, "expectBorrowDate"), "status", 100));
		return a;
	}

	static List<JsonObject> loansOf(Api api, int me, String side) {
		List<JsonObject> r = new ArrayList<>();
		for (JsonObject l : newestFirst(api.all("loan", x -> side == null ? num(x, "borrowerId") == me || num(x, "lenderId") == me
				: num(x, side) == me))) {
			r.add(view(api, l, me));
		}
		return r;
	}

	static JsonObject operate(Api api, JsonObject u, int id, int type) {
		JsonObject l = loan(api, id);
		int me = num(u, "t_id");
		if (l == null) {
			return rs(3, "借款不存在", null, null);
		}
		if (me != num(l, "borrowerId") && me != num(l, "lenderId")) {
			return rs(5, "无权操作该借款", null, null);
		}
		int status = num(l, "status");
		int next = type == 21 ? NEEDPAY : type == 22 ? DECLINED : type == 12 ? CANCELLED : type == 5 ? CLOSED : -1;
		if (next < 0 || status != NEEDCONFIRM && next != CLOSED) {
			return rs(4, "借款状态异常", null, null);
		}
		status(l, next);
		l.addProperty("lastModifyDate", now());
		log(api, l, me, type, null);
		return rs(0, "操作成功", id, null);
	}

	/**
	 * Operation type of STEPS by user u on loan l (request in): 24 and 31 pay from u's balance, 41 asks to postpone by
	 * in's postponePeriod days, 43 and 44 drop that; each writes its log line and tells the other party.
	 */
	static JsonObject step(Api api, JsonObject u, JsonObject l, int type, JsonObject in) {
		Object[] s = null;
		for (Object[] x : STEPS) {
			s = (int) x[0] == type ? x : s;
		}
		if (l == null) {
			return rs(3, "借款不存在", null, null);
		}
		if (s == null || num(l, (String) s[1]) != num(u, "t_id") || num(l, "status") != (int) s[2]) {
			return rs(4, "借款状态异常", null, null);
		}
		JsonObject b = api.userById(num(l, "borrowerId")), d = api.userById(num(l, "lenderId")), other = s[1].equals("lenderId") ? b : d;
		if (type == 24 || type == 31) {
			double pay = money(str(in, "totalMoney")), has = money(str(u, "remainMoney"));
			if (has < pay) {
				return rs(5, "您当前账户余额不足，请充值后支付", null, null);
			}
			balance(u, has - pay);
			balance(other, money(str(other, "remainMoney")) + pay);
			api.add("fund", o("userId", num(u, "t_id"), "title", type == 24 ? "借出" : "还款", "money", "-" + fmt(pay), "resultMoney", str(u, "remainMoney"),
					"createTime", now(), "mode", 2, "type", 2, "remark", "JK" + num(l, "t_id")));
		}
		if (type == 41 || type > 42) {
			l.addProperty("postponePeriod", type == 41 ? num(in, "postponePeriod") : 0);
			// the pay screen adds the compensation of a postponed loan
			l.addProperty("sumCompensation", l.has("sumCompensation") ? str(l, "sumCompensation") : "0");
		}
		status(l, (int) s[3]);
		l.addProperty("lastModifyDate", now());
		String[] notes = new String[2];
		for (int i = 0; i < 2; i++) {
			notes[i] = ((String) s[4 + i]).replace("{BorrowerName}", str(b, "nickname")).replace("{LenderName}", str(d, "nickname"))
					.replace("{AName}", str(u, "nickname")).replace("{BName}", str(other, "nickname"));
		}
		api.add("log", o("loanId", num(l, "t_id"), "operatorId", num(u, "t_id"), "operationType", type, "operationDate", now(),
				"borrowerNote", notes[0], "lenderNote", notes[1]));
		api.message(num(other, "t_id"), "借款通知", notes[other == b ? 0 : 1], "loan", "" + num(l, "t_id"));
		return rs(0, "操作成功", num(l, "t_id"), null);
	}

	/** chargeTLoan, also behind the balance pay page: operation operationType of CgLoan in on its loan mainId. */
	static JsonObject charge(Api api, JsonObject in) {
		return step(api, api.session(str(in, "yxbToken")), loan(api, num(in, "mainId")), num(in, "operationType"), in);
	}

	static void register(Api api) {
		api.on("LoanManager.__yxb_service_android__createAndModifyTLoan", c -> {
			JsonObject in = c.o(0);
			JsonObject u = api.session(str(in, "yxbToken"));
			if (num(in, "operationType") == 41) {
				// a postponement comes as a fresh copy of the loan, without its id: the sum owed between the same two
				return step(api, u, api.find("loan", x -> num(x, "borrowerId") == num(in, "borrowerId") && num(x, "lenderId") == num(in, "lenderId")
						&& num(x, "status") == NEEDREPAY && String.valueOf(str(x, "money")).equals(str(in, "money"))), 41, in);
			}
			int me = num(u, "t_id");
			JsonObject l = num(in, "t_id") > 0 ? loan(api, num(in, "t_id")) : null;
			if (l != null && num(l, "status") != NEEDCONFIRM) {
				return rs(201, "借款状态已改变，无法修改", null, null);
			}
			if (l == null) {
				l = api.add("loan", o("createDate", now(), "mainStatus", 0, "status", NEEDCONFIRM, "postponePeriod", 0));
			}
			for (String k : in.keySet()) {
				if (!k.equals("t_id") && !k.equals("id") && !k.startsWith("err") && !k.equals("status")) {
					l.add(k, in.get(k));
				}
			}
			l.addProperty("lastModifyDate", now());
			int id = num(l, "t_id");
			log(api, l, me, 1, str(in, "note"));
			JsonObject other = other(api, l, me);
			if (other != null) {
				api.message(num(other, "t_id"), "借款通知", str(u, "nickname") + "发起了一笔" + str(l, "money") + "元的借款", "loan", "" + id);
			}
			return rs(0, "借款已发起", id, null);
		});
		api.on("LoanManager.__yxb_service_android__operateTLoan", c -> {
			JsonObject in = c.o(0);
			JsonObject u = api.session(str(in, "yxbToken"));
			int type = num(in, "operationType");
			return type == 21 || type == 22 || type == 12 || type == 5 ? operate(api, u, num(in, "loanId"), type)
					: step(api, u, loan(api, num(in, "loanId")), type, in);
		});
		api.on("LoanManager.__yxb_service_android__chargeTLoan", c -> charge(api, c.o(0)));
		api.on("LoanManager.getTLoanListByBorrowerInfoAndQueryType", c -> list("Loan", loansOf(api, num(c.me(0), "t_id"), "borrowerId"), c.i(2)));
		api.on("LoanManager.getTLoanListByLenderInfoAndQueryType", c -> list("Loan", loansOf(api, num(c.me(0), "t_id"), "lenderId"), c.i(2)));
		api.on("LoanManager.getTLoanWithLogNew", c -> withLog(api, c.i(0), c.i(1), c.i(2)));
		api.on("LoanManager.getTLoanDetailNew", c -> {
			JsonObject l = loan(api, c.i(0));
			return l == null ? err(3, "借款不存在") : view(api, l, c.i(1));
		});
		api.on("LoanManager.getLoanIndexInfo", c -> {
			c.me(0);
			return ok(o("documentsOfLoan", "" + api.t("loan").size(), "documentsOfStorm", "" + api.t("aaverage").size(),
					"documentsOfTuHao", "" + api.t("note").size(), "participantsNum", "" + api.t("user").size(),
					"iTLoanIndexPersonRank", api.data("indexRanks")));
		});
		// what the tests call as the back office (as for a loan's pay page paid): the loan moved on to the status given
		api.on("LoanManager.update", c -> {
			JsonObject l = loan(api, num(c.o(0), "t_id"));
			status(l, num(c.o(0), "status"));
			return view(api, l, num(l, "lenderId"));
		});
		api.on("LoanCenterManager.getTLoanCenterListByUserInfoAndQueryTypeNew", c -> {
			int me = num(c.me(0), "t_id");
			List<JsonObject> r = new ArrayList<>();
			for (JsonObject l : newestFirst(api.all("loan", x -> lent(x) && (num(x, "borrowerId") == me || num(x, "lenderId") == me)))) {
				r.add(brief(api, l, me));
			}
			return list("TLoanCenterBrief", r, c.i(3), c.i(4));
		});
		api.on("LoanCenterManager.getLoanCenterDetail", c -> {
			int me = num(c.me(0), "t_id");
			JsonObject l = loan(api, c.i(1));
			return l == null || num(l, "borrowerId") != me && num(l, "lenderId") != me ? err(3, "借款不存在") : center(api, l);
		});

		// ---- profit (from the user's fund details): the rate is the daily fraction of the annual percentage;
		// income titled 赚钱 is 宝·赚钱 profit (type 1), other income is type 0
		api.on("ProfitManager.getProfitHomeData", c -> {
			JsonObject u = c.me(0);
			return ok(o("moneyOfAccount", str(u, "remainMoney"), "interestRate", dailyRate(api),
					"hasMoreProfit", api.all("fund", f -> num(f, "userId") == num(u, "t_id")).isEmpty() ? "0" : "1",
					"iProfitDetailOfMonth", new JsonArray()));
		});
		api.on("ProfitManager.getProfitNewHomeData", c -> {
			JsonObject u = c.me(0);
			int me = num(u, "t_id");
			String day = LocalDate.now().minusDays(1).toString();
			JsonArray rounds = new JsonArray();
			rounds.add(o("str1", "宝币余额(元)", "str2", str(u, "remainMoney"), "str3", "每万元每天收益", "str4", fmt(Double.parseDouble(dailyRate(api)) * 10000) + "元"));
			for (int type = 1; type >= 0; type--) {
				rounds.add(o("str1", type == 1 ? "昨日宝·赚钱收益(元)" : "昨日其他收益(元)", "str2", sum(profits(api, me, type, day)),
						"str3", "历史累计收益", "str4", sum(profits(api, me, type, null)) + "元"));
			}
			return ok(o("moneyOfYXB", sum(profits(api, -1, 1, null)), "interestRate", dailyRate(api),
					"iProfitBannerData", api.data("profitBanners"), "iProfitRoundDataArray", rounds));
		});
		api.on("ProfitManager.getNewProfitList", c -> {
			List<JsonObject> r = new ArrayList<>();
			for (JsonObject f : newestFirst(profits(api, num(c.me(0), "t_id"), c.i(2), null))) {
				r.add(o("name", str(f, "title"), "time", str(f, "createTime"), "money", str(f, "money"), "remark", str(f, "remark")));
			}
			JsonObject l = list("ProfitListItem", r, c.i(1));
			l.addProperty("errString", sum(r));
			return l;
		});

		// ---- credit ranks and the dishonest board, from the loans, friends and parties held
		api.on("TCreditCenterManager.getTCreditCenterRankListByCategory", c -> {
			// caller order: user id (for the friend flags), category
			int category = c.i(1);
			List<Integer> friends = Users.friendIds(api, c.i(0));
			Map<Integer, Double> scores = new LinkedHashMap<>();
			for (JsonObject u : api.t("user")) {
				scores.put(num(u, "t_id"), score(api, u, category));
			}
			List<JsonObject> ranked = api.all("user", u -> scores.get(num(u, "t_id")) > 0);
			ranked.sort(Comparator.comparingDouble(u -> -scores.get(num(u, "t_id"))));
			List<JsonObject> r = new ArrayList<>();
			for (int i = 0; i < Math.min(20, ranked.size()); i++) { // the top 20
				JsonObject u = ranked.get(i);
				double s = scores.get(num(u, "t_id"));
				r.add(ok(o("id", i + 1, "userId", num(u, "t_id"), "realName", str(u, "nickname"), "iconAddr", str(u, "iconAddr"),
						"rankId", "" + (i + 1), "rankTitle", TCreditCenter.CreditRankTitle.values()[i].toString(),
						"friendFlag", friends.contains(num(u, "t_id")) ? 1 : 0, "level", "" + num(u, "comprehensiveLevel"),
						"score", category == 0 ? fmt(s) : "" + (int) s, "signature", str(u, "signature"))));
			}
			return list("TCreditCenter", r, 0);
		});
		api.on("TDishonestBoardManager.getAllTDishonestBoardRecord", c -> {
			// borrowers of loans overdue and unpaid, with the sum they owe
			List<Integer> friends = Users.friendIds(api, num(c.me(0), "t_id"));
			Map<Integer, Double> owed = new LinkedHashMap<>();
			for (JsonObject l : newestFirst(api.all("loan", x -> num(x, "status") == NEEDREPAY && due(x).isBefore(LocalDate.now())))) {
				owed.merge(num(l, "borrowerId"), money(str(l, "money")), Double::sum);
			}
			List<JsonObject> r = new ArrayList<>();
			for (Map.Entry<Integer, Double> e : owed.entrySet()) {
				JsonObject b = api.userById(e.getKey());
				r.add(ok(o("id", e.getKey(), "dishonestUserId", e.getKey(), "realname", str(b, "realname"), "idCardNo", str(b, "idCardNo"),
						"iconAddr", str(b, "iconAddr"), "loanMoneyDesc", fmt(e.getValue()) + "元", "friendFlag", friends.contains(e.getKey()) ? 1 : 0,
						"showFlag", 1)));
			}
			return list("TDishonestBoard", r, c.i(1));
		});
		api.on("SmilePromptManager.getSmilePromptItem", c -> {
			List<JsonObject> r = new ArrayList<>();
			for (JsonElement e : api.data("smilePrompts")) {
				JsonObject x = e.getAsJsonObject();
				if (num(x, "type") == c.i(1)) {
					int id = num(x, "itemID");
					r.add(o("itemID", id, "descript", str(x, "descript"), "usePeopleNum", "" + api.all("prompt", p -> num(p, "itemId") == id).size()));
				}
			}
			return list("SmilePromptItem", r, c.i(0));
		});
		api.on("SmilePromptManager.submitMessage/5", c -> prompt(api, c.me(0), c.i(1), c.s(3), c.s(2), c.s(4)));
		api.on("SmilePromptManager.submitMessage/4", c -> {
			return prompt(api, c.caller(), c.i(0), c.s(1), c.s(2), c.s(3));
		});
	}

	static String dailyRate(Api api) {
		return String.valueOf(money(str(api.dataObj("control"), "annualPercentageRate")) / 100 / 365);
	}

	/**
	 * User u's score in a credit rank category, as the credit-hall page names them: 0 土豪 (sum lent), 1 人缘
	 * (friends), 2 号召力 (friends u invited), 3 义气 (loans lent), 4 活跃 (parties joined).
	 */
	static double score(Api api, JsonObject u, int category) {
		int me = num(u, "t_id");
		List<JsonObject> out = api.all("loan", l -> lent(l) && num(l, "lenderId") == me);
		switch (category) {
		case 0:
			return money(sum(out));
		case 1:
			return Users.friendIds(api, me).size();
		case 2:
			return api.all("relation", r -> num(r, "userId") == me && num(r, "status") == 1).size();
		case 3:
			return out.size();
		default:
			return api.all("member", m -> num(m, "userId") == me
					&& Arrays.asList(Parties.CREATED, Parties.REGISTERED, Parties.CHECKIN).contains(num(m, "status"))).size();
		}
	}

	/** Income of user me (-1: everyone) of profit type 1 or 0, on the given day if not null. */
	static List<JsonObject> profits(Api api, int me, int type, String day) {
		return api.all("fund", f -> (me < 0 || num(f, "userId") == me) && num(f, "mode") == 1
				&& String.valueOf(str(f, "title")).contains("赚钱") == (type == 1) && (day == null || String.valueOf(str(f, "createTime")).startsWith(day)));
	}

	static String sum(List<JsonObject> l) {
		double s = 0;
		for (JsonObject f : l) {
			s += money(str(f, "money"));
		}
		return fmt(s);
	}

	/** A reminder text sent (by the secretary) to a mobile; content sits in the receiver slot. */
	static JsonObject prompt(Api api, JsonObject u, int itemId, String content, String mobile, String note) {
		if (mobile == null || mobile.trim().isEmpty()) {
			return rs(103, "手机号不正确", null, null);
		}
		api.add("prompt", o("userId", num(u, "t_id"), "itemId", itemId, "content", content, "mobile", mobile, "note", note, "time", now()));
		JsonObject to = api.user(mobile.trim());
		if (to != null) {
			// it opens the newest loan the receiver has from the sender, else the friend-loan hub
			List<JsonObject> loans = newestFirst(api.all("loan", l -> num(l, "lenderId") == num(u, "t_id") && num(l, "borrowerId") == num(to, "t_id")));
			api.message(num(to, "t_id"), "小微提醒", content, loans.isEmpty() ? "Loan" : "loan", loans.isEmpty() ? "" : "" + num(loans.get(0), "t_id"));
		}
		return rs(0, "发送成功", 0, null);
	}
}
