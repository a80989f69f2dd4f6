/*
 * Drives the profit home (BZQMain), its fund details, the profit calculator, the credit-centre
 * ranks and the dishonest board through Robolectric against a local backend. setUp logs in one
 * user, whose fund lines and loans the tests seed with backend calls before opening screens.
 * Screens are chained through next(...), which yields the intent the previous screen started for a
 * named activity. Local helpers send raw MotionEvents to tap the carousel and pull the lists, and
 * a recursive search finds the bridge's WebView.
 */
package com.talbetix.faith.activity.bzq;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talbetix.faith.MainActivity2;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.bzq.carousel.CarouselView;
import com.talbetix.faith.activity.creditcenter.CreditCenterActivity;
import com.talbetix.faith.activity.creditcenter.CreditCenterDishonestActivity;
import com.talbetix.faith.activity.creditcenter.CreditCenterListActivity;
import com.talbetix.faith.activity.creditcenter.LendMoneyRankActivity;
import com.talbetix.faith.activity.creditcenter.LendMoneyRankDetailActivity;
import com.talbetix.faith.activity.webview.YXBGENWebView;
import com.talbetix.faith.network.bean.ProfitListItem;
import com.talbetix.faith.network.bean.TCreditCenter;
import com.talbetix.faith.network.bean.TDishonestBoard;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.view.TalbetixListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;


import static com.talbetix.faith.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profit home, profit details, calculator and credit centre, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ProfitCreditTest {
	/**
	 * The daily rate is 5.40% a year over 365 days, about 0.000147945. For 10,000 yuan that is
	 * 1.479 a day, shown as 1.48; over 30 days it is 44.38.
	 */
	private static final double RATE = 5.40 / 100 / 365;
	private User user;

	@Before
	public void setUp() {
		backend();
		// user is the lender in every seeded loan and the owner of every fund line.
		user = loggedIn(PWD);
	}

	@Test
	public void profitHomeShowsRateDiscsBannerAndOpensRechargeAndCalculator() {
		BZQMain main = profitHome();
		assertEquals("每万元每天收益1.48元", text(main, R.id.tv_bzq_main_head_des));
		// A carousel disc's texts are joined with '|', and the disc shows yesterday's and the
		// total profit.
		assertTrue(texts(main.carousel).contains("昨日宝·赚钱收益(元)|0.00|历史累计收益|0.00元|"));
		assertTrue(text(main, R.id.tv_bzq_sum_money).startsWith("宝·赚钱累计发放红包"));
		ListView banner = (ListView) main.findViewById(R.id.roll_listView_bzq_main);
		assertTrue(banner.getAdapter().getCount() > 0);
		main.findViewById(R.id.tv_bzq_recharge).performClick();
		next(main, "SelectRechargeWayActivity");
		main.findViewById(R.id.tv_bzq_calculator).performClick();
		assertEquals(RATE, next(main, "CalculateActivity").getDoubleExtra("rate", 0), 1e-12);
	}

	@Test
	public void tappingTheSelectedDiscOpensItsProfitDetails() {
		// Twelve lines of 1 each give a profit total of 12.00 on the type-1 detail screen.
		for (int i = 0; i < 12; i++) { // more than 10 lines: one page of 20 holds them
			call("TUserManager", "createFundDetail", "" + user.getT_id(), "宝·赚钱收益", "日息", "1", "1", "");
		}
		call("TUserManager", "createFundDetail", "" + user.getT_id(), "好友还款", "JK1", "100", "1", "");
		BZQMain main = profitHome();
		assertTrue(texts(main.carousel).contains("昨日其他收益(元)|0.00|历史累计收益|100.00元|"));
		// Tapping the selected disc (child 0) opens the type-1 details. A first tap on child 2
		// only rotates it into place (carouselIndex 2), and a second tap opens the type-0 details.
		tap(main.carousel, main.carousel.getChildAt(0));
		Intent bzq = next(main, "BZQFundDetailCenterActivity");
		assertEquals(1, bzq.getIntExtra("type", -1));
		tap(main.carousel, main.carousel.getChildAt(2));
		waitFor(() -> main.carouselIndex == 2);
		tap(main.carousel, main.carousel.getChildAt(2));
		assertEquals(0, next(main, "BZQFundDetailCenterActivity").getIntExtra("type", -1));

		// Built from the first, type-1 intent, so it must list the twelve profit lines.
		BZQFundDetailCenterActivity detail = Robolectric.buildActivity(BZQFundDetailCenterActivity.class, bzq).setup().get();
		waitFor(() -> text(detail, R.id.tv_bzq_fund_detail_ljsy).equals("历史累计收益:12.00元"));
		assertEquals(12, detail.adapter.getCount());
		// Switching tabs reloads the list with the other profit kind: the single 100-yuan
		// repayment.
		detail.findViewById(R.id.rb_bzq_fund_detail_qtsy).performClick();
		assertTabsReadable(detail.findViewById(R.id.rb_bzq_fund_detail_qtsy), detail.findViewById(R.id.rb_bzq_fund_detail_bzqsy));
		waitFor(() -> text(detail, R.id.tv_bzq_fund_detail_ljsy).equals("历史累计收益:100.00元"));
		assertEquals(1, detail.adapter.getCount());
		assertEquals("好友还款", ((ProfitListItem) detail.adapter.getItem(0)).getName());
	}

	@Test
	public void calculatorGivesPrincipalTimesDaysTimesRate() {
		BZQMain main = profitHome();
		main.findViewById(R.id.tv_bzq_calculator).performClick();
		CalculateActivity calc = Robolectric.buildActivity(CalculateActivity.class, next(main, "CalculateActivity")).setup().get();
		// With both fields empty the result is 0.00; a principal of 0 also gives 0.00.
		calc.findViewById(R.id.btn_calculate).performClick();
		assertEquals("0.00", text(calc, R.id.tv_show_result));
		((EditText) calc.findViewById(R.id.et_input_money)).setText("10000");
		((EditText) calc.findViewById(R.id.et_input_days)).setText("30");
		calc.findViewById(R.id.btn_calculate).performClick();
		assertEquals("44.38", text(calc, R.id.tv_show_result));
		((EditText) calc.findViewById(R.id.et_input_money)).setText("0");
		calc.findViewById(R.id.btn_calculate).performClick();
		assertEquals("0.00", text(calc, R.id.tv_show_result));
		calc.findViewById(R.id.tv_charge).performClick();
		next(calc, "SelectRechargeWayActivity");
		// Going to recharge from the calculator finishes the calculator.
		assertTrue(calc.isFinishing());
	}

	@Test
	public void webBridgeOpensTheMoneyLentRankComputedFromLoansAndARowShowsTheCreditDialog() {
		// A loan of 90,000 from user, dated today, is what puts user on the lend-money rank.
		lend(user, user(signUp(PWD), PWD), "90000", LocalDate.now().toString());
		MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
		home.findViewById(R.id.main2_xydt).performClick();
		YXBGENWebView web = Robolectric.buildActivity(YXBGENWebView.class, next(home, "YXBGENWebView")).setup().get();
		WebView view = find(web.getWindow().getDecorView(), WebView.class);
		((YXBGENWebView.YXBGENJsBridge) shadowOf(view).getJavascriptInterface("")).credit("{\"type\":\"0\"}");
		Intent rank = next(web, "CreditCenterListActivity");
		assertEquals(TCreditCenter.CreditRankCategory.LEND_MONEY_RANK, rank.getSerializableExtra("category"));

		CreditCenterListActivity list = Robolectric.buildActivity(CreditCenterListActivity.class, rank).setup().get();
		assertEquals("土豪榜", text(list, R.id.title_bar_middle_tv));
		ListView rows = (ListView) list.findViewById(R.id.lv_credit_center);
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 2);
		// The row at adapter position 2 must be user, with the 90,000 lent shown as 90000.00;
		// tapping it opens the credit dialog.
		View first = rows.getAdapter().getView(2, null, rows);
		assertEquals(user.getNickname(), ((TextView) first.findViewById(R.id.tv_credit_center_name)).getText().toString());
		assertEquals("90000.00", ((TextView) first.findViewById(R.id.tv_credit_center_money)).getText().toString());
		rows.performItemClick(first, 2, 2);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(user.getNickname() + "————", ((TextView) dialog.findViewById(R.id.crunchies_dialog_name)).getText().toString());
		assertEquals("LV1", ((TextView) dialog.findViewById(R.id.crunchies_dialog_grade)).getText().toString());

		// the same rank on the two-column screen, and its detail popup
		LendMoneyRankActivity pairs = Robolectric.buildActivity(LendMoneyRankActivity.class, rank).setup().get();
		waitFor(() -> pairs.listView.getAdapter() != null && pairs.listView.getAdapter().getCount() > 1);
		// The two-column screen pairs users per row, and its row 1's left cell opens that user's
		// detail.
		pairs.listView.getAdapter().getView(1, null, pairs.listView).findViewById(R.id.rank_left).performClick();
		LendMoneyRankDetailActivity detail = Robolectric.buildActivity(LendMoneyRankDetailActivity.class,
				next(pairs, "LendMoneyRankDetailActivity")).setup().get();
		assertEquals(user.getNickname() + " —— ", text(detail, R.id.realName1));
		assertEquals("\u273f 大元帅\u273f", text(detail, R.id.rankTitle1));
	}

	@Test
	public void hubOpensTheDishonestBoardOfOverdueBorrowers() {
		overdueBorrower("3000");
		CreditCenterDishonestActivity board = dishonestBoard();
		ListView rows = (ListView) board.findViewById(R.id.lv_credit_center);
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 2);
		View row = rows.getAdapter().getView(1, null, rows);
		// The ID number 110101199001011234 shows its first ten and last four characters with four
		// stars between.
		assertEquals("赵六", ((TextView) row.findViewById(R.id.tv_credit_center_dishonest_name)).getText().toString());
		assertEquals("1101011990****1234", ((TextView) row.findViewById(R.id.tv_credit_center_dishonest_num)).getText().toString());
		assertEquals("失信原因：欠款3000.00元，逾期未还", ((TextView) row.findViewById(R.id.tv_credit_center_dishonest_reason)).getText().toString());
	}

	@Test
	public void aFailedNextPageOfTheDishonestBoardKeepsItsRowsAndLoadsOnTheNextTry() {
		User first = overdueBorrower("100");
		for (int i = 0; i < 20; i++) { // one page of 20 newer ones
			overdueBorrower("100");
		}
		CreditCenterDishonestActivity board = dishonestBoard();
		TalbetixListView rows = board.findViewById(R.id.lv_credit_center);
		// 20 rows plus a header and a footer give 22 adapter items.
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 22); // 20 rows, header and footer
		loadMoreWithTheNetworkDown(board, rows);
		assertEquals(View.VISIBLE, rows.getVisibility());
		assertEquals(22, rows.getAdapter().getCount());
		scrollToTheEnd(board, rows);
		waitFor(() -> rows.getAdapter().getCount() > 22);
		// The first borrower, the oldest, comes on page two at item 21: the header and 20 rows
		// come first.
		assertEquals(first.getT_id(), (int) ((TDishonestBoard) rows.getAdapter().getItem(21)).getDishonestUserId());
	}

	@Test
	public void aPullReleasedWhileTheNextPageLoadsLeavesPullToRefreshWorking() {
		for (int i = 0; i < 21; i++) { // one page of 20 and one more line
			call("TUserManager", "createFundDetail", "" + user.getT_id(), "宝·赚钱收益", "日息", "1", "1", "");
		}
		BZQFundDetailCenterActivity detail = open(BZQFundDetailCenterActivity.class, new Intent().putExtra("type", 1));
		waitFor(() -> detail.adapter.getCount() == 20);
		TalbetixListView list = detail.findViewById(R.id.lv_bzq_fund_detail);
		// scrolled to the bottom, the next page loads; the user scrolls back up and pulls while it loads
		list.setSelection(list.getCount() - 2);
		layout(detail);
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		list.setSelection(0);
		layout(detail);
		pull(list);
		// The page still completes to 21 lines despite the pull during the load.
		waitFor(() -> detail.adapter.getCount() == 21);
		// once it has loaded, a pull refreshes the list back to its first page
		layout(detail);
		// After that load a pull must still refresh, and the list returns to its first page of 20.
		pull(list);
		waitFor(() -> detail.adapter.getCount() == 20);
	}

	// ---- helpers

	private BZQMain profitHome() {
		MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
		// The third navigation icon starts BZQMain. The wait for a head description means the rate
		// has loaded, and layout gives the carousel children real bounds for tap.
		home.findViewById(R.id.index_nav3_iv).performClick();
		BZQMain main = Robolectric.buildActivity(BZQMain.class, next(home, "BZQMain")).setup().get();
		waitFor(() -> text(main, R.id.tv_bzq_main_head_des).length() > 0);
		layout(main);
		return main;
	}

	private static void tap(CarouselView<?> carousel, View item) {
		// Taps the centre of the item in the carousel's own coordinates, with ACTION_UP coming 10
		// ms after ACTION_DOWN.
		float x = (item.getLeft() + item.getRight()) / 2f, y = (item.getTop() + item.getBottom()) / 2f;
		long t = SystemClock.uptimeMillis();
		carousel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		carousel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** The dishonest board as the credit hub's button opens it. */
	private static CreditCenterDishonestActivity dishonestBoard() {
		CreditCenterActivity hub = Robolectric.buildActivity(CreditCenterActivity.class).setup().get();
		hub.findViewById(R.id.btn_dishonest_times_list).performClick();
		return open(CreditCenterDishonestActivity.class, next(hub, "CreditCenterDishonestActivity"));
	}

	/** A new borrower, named on the board by a real name and ID card, who has owed user money since 2015. */
	private User overdueBorrower(String money) {
		// The borrower's real name and ID card are set before the loan, and the loan dates from
		// 2015-06-01, so it is long overdue.
		User borrower = user(signUp(PWD), PWD);
		JsonObject name = new JsonObject();
		name.addProperty("userToken", borrower.getYxbToken());
		name.addProperty("realname", "赵六");
		name.addProperty("idCardNo", "110101199001011234");
		call("RealnameAuthenticationManager", "__yxb_service_android__updateRealnameInfo", name);
		lend(user, borrower, money, "2015-06-01");
		return borrower;
	}

	/** Pulls the list down well past its refresh threshold and lets go. */
	private static void pull(View list) {
		long t = SystemClock.uptimeMillis();
		// Presses at y=300 and moves from y=400 to y=1800 in 15 steps of 100, with times t+40 to
		// t+180, before releasing at y=1800.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 300, 0));
		for (int y = 400; y <= 1800; y += 100) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + y / 10, MotionEvent.ACTION_MOVE, 500, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 500, 1800, 0));
	}

	private static <T> T find(View v, Class<T> type) {
		// A depth-first search that returns the first view of the given type, starting with v
		// itself, or null if there is none.
		if (type.isInstance(v)) {
			return type.cast(v);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T found = find(((ViewGroup) v).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
