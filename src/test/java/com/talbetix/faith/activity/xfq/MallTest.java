/*
 * Drives the instalment mall screens under Robolectric against the in-memory backend, checking
 * what each screen shows and which screen or web page each tap starts. setUp gives every test a
 * logged-in user, me, whose token the screens must carry. Orders are made either with the
 * goods-detail buy button or directly with buy(), which sends the same payment the detail screen
 * would send. orders() reads them back from the backend, so tests can check an order's state
 * without a screen. The order detail screens take their order from ValueStore, which showOrder
 * fills under the key the order list uses.
 */
package com.talbetix.faith.activity.xfq;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talbetix.faith.MainActivity2;
import com.talbetix.faith.R;
import com.talbetix.faith.bean.CommerceOrder;
import com.talbetix.faith.network.bean.CommercePayment;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.DeepLinkRouter;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.view.wheelview.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;


import static com.talbetix.faith.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The instalment mall against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
	private User me;

	@Before
	public void setUp() {
		backend();
		// me is kept so tests can change its statuses and compare the tokens the screens read
		// against its token.
		me = loggedIn(ABC123);
	}

	@Test
	public void mallHomeFromTheHomeTileShowsTheCategoriesWithTheUsersToken() throws Exception {
		// The mall is reached through the home screen's tile, so the launch path is checked as
		// well.
		MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
		home.findViewById(R.id.index_nav2_iv).performClick();
		XFQMainActivity mall = open(XFQMainActivity.class, next());
		ViewGroup cells = (ViewGroup) mall.findViewById(R.id.xfq_renqi_list);
		// Four category cells are expected, and waiting on the count holds the asserts until the
		// load has filled the grid.
		waitFor(() -> cells.getChildCount() == 4);
		assertEquals(me.getYxbToken(), mall.user.getYxbToken());
		assertEquals(View.GONE, mall.findViewById(R.id.ll_xfq_goods_limite_special).getVisibility());
		assertEquals("智能手机 64G", text(cells.getChildAt(0), R.id.xfq_classify_note_tv1));

		// The cell and its picture lead to different places: the cell opens the goods list of
		// category 1, and the picture opens the web page of product 1.
		cells.getChildAt(0).findViewById(R.id.rl_xfq_goods_classify_cell).performClick();
		assertEquals(1, open(XFQGoodsList.class, next()).getIntent().getIntExtra("commerceCategory", 0));
		cells.getChildAt(0).findViewById(R.id.xfq_classify_iv1).performClick();
		assertTrue(next().getStringExtra("WEB_URL").endsWith("pid=1"));
		// The bottom tab opens the goods list of category 3, and the title bar's right button
		// opens the user's orders.
		mall.findViewById(R.id.index_nav3_iv).performClick();
		assertEquals(3, next().getIntExtra("commerceCategory", 0));
		mall.findViewById(R.id.title_bar_right_btn).performClick();
		assertEquals(XFQMyOrderActivity.class.getName(), next().getComponent().getClassName());

		// The deep-link route named "Mall" must land on the same mall home.
		DeepLinkRouter.getInstance().route(home, "Mall", "", false);
		assertEquals(XFQMainActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void olderMallHomeListsTheGoods() throws Exception {
		// XFQMain is started directly, and its rows put the goods name in the order-name field.
		XFQMain main = open(XFQMain.class, new Intent(app(), XFQMain.class));
		ViewGroup rows = (ViewGroup) main.findViewById(R.id.xfq_renqi_list);
		waitFor(() -> rows.getChildCount() > 0);
		assertEquals(me.getYxbToken(), main.user.getYxbToken());
		assertEquals("智能手机 64G", text(rows.getChildAt(0), R.id.tv_xfq_my_order_name));
	}

	@Test
	public void goodsListShowsSubCategoryTabsAndATapOpensTheGoodsPage() throws Exception {
		XFQGoodsList list = open(XFQGoodsList.class, new Intent(app(), XFQGoodsList.class).putExtra("commerceCategory", 1));
		ListView rows = (ListView) list.findViewById(R.id.listview_refresh);
		// Category 1 loads two goods. pageNum stands at 2 after this first load and reaches 3
		// after a further load, so it counts the next page to ask for.
		waitFor(() -> list.goodsAdapter.getCount() == 2);
		assertEquals("电子产品", text(list, R.id.title_bar_middle_tv));
		assertEquals("手机", text(list, R.id.xfq_goods_tv2));
		assertEquals("耳机", text(list, R.id.xfq_goods_tv3));
		assertEquals(2, list.pageNum);

		// Switching to the earphone tab reloads the list: it holds one item, pageNum is back at 2,
		// and that tab's marker is shown.
		list.findViewById(R.id.xfq_goods_tv3).performClick();
		waitFor(() -> list.goodsAdapter.getCount() == 1 && list.pageNum == 2);
		assertEquals("蓝牙耳机", list.goodsResumes.get(0).getDescripe());
		assertEquals(View.VISIBLE, list.findViewById(R.id.xfq_goods_type3).getVisibility());
		// The further load adds no goods here, so the count stays 1 while pageNum still moves on.
		list.loadMoreListener.onLoad();
		waitFor(() -> list.pageNum == 3);
		assertEquals(1, list.goodsAdapter.getCount());

		// Position 1 of the earphone list opens the web page of product 5.
		rows.performItemClick(null, 1, 1);
		assertTrue(next().getStringExtra("WEB_URL").endsWith("pid=5"));
	}

	@Test
	public void aTabWithoutASubCategoryLeavesTheListAsItWas() throws Exception {
		XFQGoodsList list = open(XFQGoodsList.class, new Intent(app(), XFQGoodsList.class).putExtra("commerceCategory", 1));
		waitFor(() -> list.goodsAdapter.getCount() == 2);
		// Category 1 has only the phone and earphone sub-categories, so the fourth tab leaves the
		// marker on the first tab and keeps the two goods.
		list.findViewById(R.id.xfq_goods_tv4).performClick();
		assertEquals(View.VISIBLE, list.findViewById(R.id.xfq_goods_type1).getVisibility());
		assertEquals(2, list.goodsAdapter.getCount());
	}

	@Test
	public void goodsDetailWorksOutThePriceAndBuyingLeavesAnUnpaidOrder() throws Exception {
		// With both statuses set to 2 the purchase goes through; the unverified-student test
		// leaves them unset and gets the certification dialog instead.
		me.setStudentStatus(2);
		me.setAccountStatus(2);
		XFQGoodsDetail detail = open(XFQGoodsDetail.class, new Intent(app(), XFQGoodsDetail.class).putExtra("commerceID", 1));
		// The down-payment field reading 0% shows the detail has loaded.
		waitFor(() -> "0%".equals(text(detail, R.id.xfq_down_payment_tv)));
		assertEquals("￥1999.00", text(detail, R.id.xfq_detail_money_tv));
		// Wheel index 1 picks 10% down and 12 stages. 10% of 1999.00 gives 199.9, and the
		// remaining 1799.1 over 12 stages is 149.925, shown as 149.9.
		pick(detail, R.id.xfq_down_payment_tv, 1);
		pick(detail, R.id.xfq_by_stages_tv, 1);
		assertEquals("10%", text(detail, R.id.xfq_down_payment_tv));
		assertEquals("￥199.9", text(detail, R.id.xfq_down_payment_money_tv));
		assertEquals("￥149.9 x12", text(detail, R.id.xfq_by_stages_money_tv));

		detail.findViewById(R.id.xfq_goods_detail_buy_tv).performClick();
		// orders() polls the backend until the buy request has landed. The order then has state 4
		// and carries the picked down payment, stage payment and stage count.
		waitFor(() -> orders().size() == 1);
		JsonObject order = orders().get(0).getAsJsonObject();
		assertEquals(4, order.get("orderState").getAsInt());
		assertEquals("199.9", order.get("firstPayment").getAsString());
		assertEquals("149.9", order.get("stagePayment").getAsString());
		assertEquals(12, order.get("stageNum").getAsInt());
	}

	@Test
	public void anUnverifiedStudentGetsTheCertificationDialogAndNoOrder() throws Exception {
		XFQGoodsDetail detail = open(XFQGoodsDetail.class, new Intent(app(), XFQGoodsDetail.class).putExtra("commerceID", 2));
		waitFor(() -> "0%".equals(text(detail, R.id.xfq_down_payment_tv)));
		// With the statuses left unset, the buy button shows the dialog_message9 dialog. Idling
		// the main looper for 500 ms gives any request time to run, and still no order exists.
		detail.findViewById(R.id.xfq_goods_detail_buy_tv).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(app().getString(R.string.dialog_message9), ((TextView) dialog.findViewById(R.id.tv_mine_title)).getText().toString());
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals(0, orders().size());
	}

	@Test
	public void myOrdersShowTheUnpaidOrderAndItsButtonOpensThePayPage() throws Exception {
		// The order is made straight through the backend, so this test starts on the order list.
		buy(1);
		XFQMyOrderActivity orders = open(XFQMyOrderActivity.class, new Intent(app(), XFQMyOrderActivity.class));
		ListView list = (ListView) orders.findViewById(R.id.listview_refresh);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("智能手机 64G", text(row, R.id.tv_xfq_my_order_name));
		TextView pay = (TextView) row.findViewById(R.id.tv_xfq_my_order_state_btn1);
		assertEquals("去支付", pay.getText().toString());
		// The unpaid order's 去支付 button opens the pay page in the web view, with the order data in
		// its URL.
		pay.performClick();
		assertTrue(next().getStringExtra("WEB_URL").contains("producutPay.jsp?data="));

		// A row tap opens the order detail and leaves the chosen order in ValueStore under
		// "CommerceOrder", the same key showOrder fills.
		list.performItemClick(row, 1, 1);
		assertEquals(XFQMyOrderDetailActivity.class.getName(), next().getComponent().getClassName());
		assertEquals("智能手机 64G", ValueStore.getInstance().get("CommerceOrder", CommerceOrder.class).getDescript());
	}

	@Test
	public void orderDetailListsTheInstalmentsWithTheirDatesAndRepayOpensThePayPage() throws Exception {
		// Only the order id is handed over, so the detail screen has to load the figures itself.
		showOrder(buy(1));
		XFQMyOrderDetailActivity detail = open(XFQMyOrderDetailActivity.class, new Intent(app(), XFQMyOrderDetailActivity.class));
		ListView list = (ListView) detail.findViewById(R.id.listview_refresh);
		// The 12-stage order gives 13 detail rows. In the ListView, position 1 carries the 199.9
		// down payment and position 2 the first instalment, due one month from today.
		waitFor(() -> detail.detailAdapter.getCount() == 13);
		ListAdapter adapter = list.getAdapter();
		View header = adapter.getView(1, null, list);
		assertEquals("¥199.9", text(header, R.id.tv_xfq_money));
		View first = adapter.getView(2, null, list);
		assertEquals(LocalDate.now().plusMonths(1).toString(), text(first, R.id.tv_paydate));
		TextView repay = (TextView) first.findViewById(R.id.tv_paystatus);
		assertEquals("去还款", repay.getText().toString());
		// Repaying an instalment opens the pay page with that stage's 149.9 in its data.
		repay.performClick();
		String url = next().getStringExtra("WEB_URL");
		assertTrue(url, url.contains("producutPay.jsp?data=") && url.contains("149.9"));
	}

	@Test
	public void confirmingTheDownPaymentShowsTheServersMessageAndTheOrderStaysUnpaid() throws Exception {
		showOrder(buy(1));
		// The confirm screen shows the down payment, the user name in the receiving-phone field
		// and the 12 stages.
		XFQMyOrderDetailSureActivity sure = open(XFQMyOrderDetailSureActivity.class, new Intent(app(), XFQMyOrderDetailSureActivity.class));
		waitFor(() -> "￥199.9".equals(text(sure, R.id.tv_xfq_my_order_shoufu)));
		assertEquals(me.getUsername(), text(sure, R.id.tv_xfq_my_order_shouhuo_telephone));
		assertEquals("x12期", text(sure, R.id.tv_xfq_my_order_month));
		// Confirming does not pay: the server's message is shown as a toast and the order keeps
		// state 4.
		sure.findViewById(R.id.btn_go_zhifu).performClick();
		waitForToast("请完成首付支付");
		assertEquals(4, orders().get(0).getAsJsonObject().get("orderState").getAsInt());
	}

	@Test
	public void statusInfoAndCommodityScreensOpen() {
		XFQStatusInfoActivity info = open(XFQStatusInfoActivity.class, new Intent(app(), XFQStatusInfoActivity.class));
		// The status-info list has rows with this data, while the commodity list is empty.
		assertTrue(((ListView) info.findViewById(R.id.lv_xfq_status_info)).getAdapter().getCount() > 0);
		XFQCommodityActivity commodity = open(XFQCommodityActivity.class, new Intent(app(), XFQCommodityActivity.class));
		assertEquals(0, ((ListView) commodity.findViewById(R.id.lv_xfq_commodity)).getAdapter().getCount());
	}

	// ---- helpers

	/** Opens the wheel popup of a detail row, turns it to index and hands its result back. */
	private static void pick(XFQGoodsDetail detail, int row, int index) {
		detail.findViewById(row).performClick();
		// The row starts the popup for a result. That intent is both the popup's start intent and
		// the request the result is sent back under.
		Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
		XFQDetailPopupWindow popup = open(XFQDetailPopupWindow.class, intent);
		((WheelView) popup.findViewById(R.id.wheelview_view)).setCurrentItem(index);
		popup.findViewById(R.id.match_confirm).performClick();
		// Robolectric does not pass a finished activity's result back on its own, so the popup's
		// result code and intent are handed to detail here. Without this step the picked value
		// never reaches the detail screen.
		shadowOf(detail).receiveResult(intent, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
	}

	/** Puts an order as the order list hands it on to the detail screens. */
	private static void showOrder(int orderId) {
		// Only the id is set; the screens that read this order fetch the rest by it.
		CommerceOrder order = new CommerceOrder();
		order.setOrderID(orderId);
		ValueStore.getInstance().put("CommerceOrder", order);
	}

	/** Buys goods with 10% down over the last stage count, as XFQGoodsDetail sends it; returns the order id. */
	private int buy(int commerceId) {
		// These figures match what picking 10% and 12 stages on the 1999.00 goods gives, so an
		// order made here looks like one made on screen.
		CommercePayment p = new CommercePayment();
		p.setUserToken(me.getYxbToken());
		p.setCommerceID(commerceId);
		p.setDownPayment("10");
		p.setDownPaymentMoney("199.9");
		p.setStagesNum(12);
		p.setInterest("0.00");
		p.setStagesMoney("149.9");
		// The answer's resInteger is the new order's id.
		return callAs(me, "CommerceManager", "__yxb_service__payForCommerce", p).get("resInteger").getAsInt();
	}

	private JsonArray orders() {
		// Reads page 1 of the user's orders and takes the "value" array of the list answer.
		return callAs(me, "CommerceManager", "getUserOrder", me.getYxbToken(), 1).getAsJsonArray("value");
	}
}
