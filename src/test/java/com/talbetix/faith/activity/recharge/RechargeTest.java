/*
 * Robolectric tests that walk the recharge flow against the backend that setUp starts, with a
 * logged-in user. The flow runs from the home screen's recharge button, through the list of
 * recharge ways, into each payment screen. ways() builds the home activity, clicks the button and
 * builds the list activity it started, then waits for the server's three ways. tap() clicks a row
 * by its title, and choose() returns an unstarted controller for the activity that row started for
 * a result. The Alipay and WeChat tests end on the cancelled-payment toast, and the third way
 * opens a web page.
 */
package com.talbetix.faith.activity.recharge;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.talbetix.faith.MainActivity2;
import com.talbetix.faith.R;
import com.talbetix.faith.bean.RechargeWayItemInfo;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.talbetix.faith.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
	/**
	 * User from setUp; the WeChat test checks that the recorded order carries this user's id.
	 */
	private User me;

	@Before
	public void setUp() {
		backend();
		me = loggedIn(PWD);
	}

	@Test
	public void waysComeFromTheServerList() {
		SelectRechargeWayActivity ways = ways();
		// Each topStr is appended with a trailing ";", so the expected string also checks the
		// order of the three ways.
		String shown = "";
		for (RechargeWayItemInfo way : ways.wayItems) {
			shown += way.topStr + ";";
		}
		assertEquals(3, ways.adapter.getCount());
		assertEquals("支付宝充值;微信充值;其他充值;", shown);
	}

	@Test
	public void alipayRechargeEndsUnpaid() {
		RechargeActivity pay = choose(ways(), "支付宝充值", RechargeActivity.class).setup().get();
		pay.findViewById(R.id.btn_queding).performClick();
		assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
		// Picks the value view at index 9 and then forces the field to "0", so the next submit
		// reaches the minimum-amount check rather than the empty-amount check.
		pay.valueViews.get(9).performClick();
		pay.recharge_value.setText("0");
		pay.findViewById(R.id.btn_queding).performClick();
		assertEquals("最少充值一元", ShadowToast.getTextOfLatestToast());

		// The value view at index 4 fills the field with "100", as the next assertion shows.
		pay.valueViews.get(4).performClick();
		assertEquals("100", pay.recharge_value.getText().toString());
		pay.findViewById(R.id.btn_queding).performClick();
		// The activity finishes on its own once the payment comes back unpaid, and only then is
		// the cancel toast checked.
		waitFor(pay::isFinishing);
		assertEquals("中途取消支付操作", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wechatRechargeEndsUnpaid() {
		ActivityController<WXPayEntryActivity> controller = choose(ways(), "微信充值", WXPayEntryActivity.class).setup();
		WXPayEntryActivity pay = controller.get();
		((RechargeActivity) pay).recharge_value.setText("50");
		pay.findViewById(R.id.btn_queding).performClick();
		// A one-element array lets the lambda hand out the intent it found; intents without the
		// errcode extra are skipped, so the wait stops at the payment response.
		Intent[] answer = new Intent[1];
		waitFor(() -> (answer[0] = shadowOf(pay).getNextStartedActivity()) != null && answer[0].hasExtra("_wxapi_baseresp_errcode"));
		assertEquals(WXPayEntryActivity.class.getName(), answer[0].getComponent().getClassName());
		assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
		// Reads back the order that the backend stored under the prepay id from that response; the
		// amount "50" comes back as "50.00".
		JsonObject order = BackendServer.start().wechatOrder(answer[0].getStringExtra("_wxapi_payresp_prepayid"));
		assertEquals(me.getT_id(), order.get("userId").getAsInt());
		assertEquals("50.00", order.get("money").getAsString());
		// Delivering the response through newIntent is what makes the activity finish.
		controller.newIntent(answer[0]);
		assertTrue(pay.isFinishing());
		assertEquals("中途取消支付操作", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void otherWayOpensTheRechargePage() {
		SelectRechargeWayActivity ways = ways();
		tap(ways, "其他充值");
		Intent web = shadowOf(ways).getNextStartedActivity();
		// The URL is passed as the failure message, so a mismatch prints it.
		assertTrue(web.getStringExtra("WEB_URL"), web.getStringExtra("WEB_URL").contains("/webView/user/cz/cz.jsp"));
	}

	/** The recharge-way list as the home screen's recharge button opens it, once the server's ways are in. */
	private static SelectRechargeWayActivity ways() {
		MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
		// The empty loop drains every activity the home screen starts on launch, so the next
		// intent read after the click is the one the button started.
		while (shadowOf(home).getNextStartedActivity() != null) {
		}
		home.findViewById(R.id.bt_recharge).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(SelectRechargeWayActivity.class.getName(), intent.getComponent().getClassName());
		SelectRechargeWayActivity ways = Robolectric.buildActivity(SelectRechargeWayActivity.class, intent).setup().get();
		// The ways arrive from the server asynchronously; the tests rely on exactly three.
		waitFor(() -> ways.wayItems.size() == 3);
		return ways;
	}

	/**
	 * Expects the tapped row to start an activity for a result of the given type, and returns a
	 * controller that has not been set up so callers pick the lifecycle steps.
	 */
	private static <T extends Activity> ActivityController<T> choose(SelectRechargeWayActivity ways, String title, Class<T> type) {
		tap(ways, title);
		Intent intent = shadowOf(ways).getNextStartedActivityForResult().intent;
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent);
	}

	/** Taps the row of the way with this title. */
	private static void tap(SelectRechargeWayActivity ways, String title) {
		// Clears earlier toasts so assertions made after the tap see only the toasts that follow
		// it.
		ShadowToast.reset();
		ListView list = (ListView) ways.findViewById(R.id.listview);
		for (int i = 0; i < list.getCount(); i++) {
			Object item = list.getItemAtPosition(i);
			// Null items are skipped; every other item is cast to RechargeWayItemInfo.
			if (item != null && title.equals(((RechargeWayItemInfo) item).topStr)) {
				// Passes no view and uses the position as the row id.
				list.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no way " + title);
	}
}
