/*
 * Robolectric tests of the blank-note market: publishing notes, paging the market, the user's own
 * notes, note settings, borrowing within a note, and the IOU details with repayment. setUp
 * registers a lender named "土豪", kept as raw JSON, and logs in a second user "我". publish()
 * creates notes on the server directly, and claimNote calls record a borrower without going
 * through the screens. Tests then open screens, follow the intents they start, and check the
 * extras, the decoded pay-page URLs, or the server records.
 */
package com.talbetix.faith.activity.tuhao;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.webview.YXBGENWebView;
import com.talbetix.faith.bean.BlankNoteData;
import com.talbetix.faith.network.bean.CreateBlankNote;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.view.TalbetixListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;


import static com.talbetix.faith.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TuHaoTest {
	/**
	 * Kept as the JSON from register, so its token is read with str(lender, "yxbToken"); publish()
	 * accepts either a User or this JSON.
	 */
	private JsonObject lender;
	private User me;

	@Before
	public void setUp() {
		backend();
		lender = register("土豪");
		me = login(register("我"));
	}

	@Test
	public void marketOpensOthersNotesToBorrowAndOwnNotesToSettings() throws Exception {
		publish(lender, "3000", 6, 2);
		publish(me, "5000", 12, 1);
		TuHaoBlankNoteListActivity market = open(TuHaoBlankNoteListActivity.class, new Intent());
		TalbetixListView list = market.findViewById(R.id.listview_refresh);
		// Both published notes must be listed before the count is taken as the baseline.
		waitFor(() -> market.adapter.getCount() >= 2);
		int shown = market.adapter.getCount();
		// A pull-down refresh moves page to 2 and keeps the count, and the load-more call then
		// moves it to 3.
		list.getOnDownRefreshListener().onRefresh();
		waitFor(() -> market.page == 2);
		assertEquals(shown, market.adapter.getCount());
		list.getOnUpLoadDataListener().onLoad();
		waitFor(() -> market.page == 3);

		// Row 1 is my own note, so it opens its settings; row 2 is the lender's note, so it opens
		// the borrow form with its 3000.
		shadowOf(list).performItemClick(1);
		assertEquals(TuHaoBlankNoteMyListSetActivity.class.getName(), next().getComponent().getClassName());
		shadowOf(list).performItemClick(2);
		Intent borrow = next();
		assertEquals(TuHaoIouBorrowActivity.class.getName(), borrow.getComponent().getClassName());
		assertEquals("3000", ((BlankNoteData) borrow.getSerializableExtra("BlankNoteData")).getMoney());
	}

	@Test
	public void myNotesShowsTheSendAndBorrowTabs() throws Exception {
		int noteId = publish(lender, "3000", 6, 2);
		publish(me, "5000", 12, 1);
		call("AppBlankNoteManager", "claimNote", me.getYxbToken(), noteId);
		TuHaoBlankNoteListActivity market = open(TuHaoBlankNoteListActivity.class, new Intent());
		market.findViewById(R.id.title_bar_other_btn).performClick();
		TuHaoBlankNoteMyListActivity mine = open(TuHaoBlankNoteMyListActivity.class, next());
		waitFor(() -> mine.sendAdapter.getCount() == 1);
		assertEquals(1, mine.sendAdapter.getCount());

		mine.findViewById(R.id.thbm_borrow_blank_tv).performClick();
		waitFor(() -> mine.borrowAdapter.getCount() == 1);
		TalbetixListView list = mine.findViewById(R.id.listview_refresh);
		// A borrowed note opens its details with borrowIn true and the note's id.
		list.getChangeListener().onItemClick(0);
		Intent details = next();
		assertEquals(TuHaoIOUDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(noteId, details.getIntExtra("BlankNoteID", 0));
		assertTrue(details.getBooleanExtra("borrowIn", false));
	}

	@Test
	public void noteSettingsListsBorrowersAndCancelsTheRest() throws Exception {
		int noteId = publish(me, "5000", 12, 3);
		call("AppBlankNoteManager", "claimNote", str(lender, "yxbToken"), noteId);
		BlankNoteData note = new BlankNoteData();
		note.setBlankNoteID(noteId);
		TuHaoBlankNoteMyListSetActivity set = open(TuHaoBlankNoteMyListSetActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), TuHaoBlankNoteMyListSetActivity.class).putExtra("BlankNoteData", note));
		waitFor(() -> set.summaryAdapter.getCount() == 2);
		layout(set);
		assertEquals("5000", text(set, R.id.th_bnms_money_tv));
		assertEquals("1", text(set, R.id.th_bnms_borrowde_tv));
		assertEquals("土豪", text(set, R.id.th_bnmsi_name));

		((TalbetixListView) set.findViewById(R.id.listview_refresh)).getChangeListener().onItemClick(1);
		Intent details = next();
		assertEquals(TuHaoIOUDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(false, details.getBooleanExtra("borrowIn", true));

		// Cancelling the rest shows its toast, and the reloaded note then has state 2.
		set.findViewById(R.id.cancle_new_blank_note_set_tv).performClick();
		waitForToast("已取消剩余白条");
		waitFor(() -> set.loadedNote.getState() == 2);
	}

	@Test
	public void borrowWithinTheNoteClaimsItAndOpensThePayPage() throws Exception {
		int noteId = publish(lender, "3000", 6, 2);
		TuHaoBlankNoteListActivity market = open(TuHaoBlankNoteListActivity.class, new Intent());
		waitFor(() -> market.adapter.getCount() >= 1);
		shadowOf((ListView) market.findViewById(R.id.listview_refresh)).performItemClick(1);
		TuHaoIouBorrowActivity borrow = open(TuHaoIouBorrowActivity.class, next());
		assertEquals("土豪", text(borrow, R.id.tv_borrow_name));

		// The note allows 3000 over 6 months, so an empty amount, 5000, and then 9 months are each
		// rejected in turn.
		type(borrow, R.id.et_borrow_money, "");
		borrow.findViewById(R.id.tv_borrow_confirm).performClick();
		assertEquals("请输入借款金额", ShadowToast.getTextOfLatestToast());
		type(borrow, R.id.et_borrow_money, "5000");
		borrow.findViewById(R.id.tv_borrow_confirm).performClick();
		assertEquals("借款金额需在1到3000元之间", ShadowToast.getTextOfLatestToast());
		type(borrow, R.id.et_borrow_money, "2000");
		type(borrow, R.id.et_borrow_month, "9");
		borrow.findViewById(R.id.tv_borrow_confirm).performClick();
		assertEquals("借款期限需在1到6个月之间", ShadowToast.getTextOfLatestToast());

		type(borrow, R.id.et_borrow_month, "3");
		// A valid 2000 over 3 months finishes the form and opens the pay page, whose URL carries
		// the values as quoted JSON strings.
		borrow.findViewById(R.id.tv_borrow_confirm).performClick();
		waitFor(borrow::isFinishing);
		Intent page = next();
		assertEquals(YXBGENWebView.class.getName(), page.getComponent().getClassName());
		String url = URLDecoder.decode(page.getStringExtra("WEB_URL"), "UTF-8");
		assertTrue(url, url.contains("blankNotePay.jsp") && url.contains("\"money\":\"2000\"") && url.contains("\"repaymentMonth\":\"3\""));
		// the web view loads the page (its data quoted); the claim then holds 2000 over 3 months
		page(page.getStringExtra("WEB_URL"));
		TuHaoIOUDetailsActivity details = open(TuHaoIOUDetailsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), TuHaoIOUDetailsActivity.class).putExtra("BlankNoteID", noteId));
		// The details of the claim list four items, with the amount and "全额" in the header.
		waitFor(() -> details.adapter.getCount() == 4);
		layout(details);
		assertEquals("2000", text(details, R.id.tv_borrow_money));
		assertEquals("全额", text(details, R.id.tv_payway));
	}

	@Test
	public void publishANoteFromTheMarket() throws Exception {
		TuHaoBlankNoteListActivity market = open(TuHaoBlankNoteListActivity.class, new Intent());
		market.findViewById(R.id.send_new_blank_note_tv).performClick();
		Intent[] started = new Intent[1];
		// Once an intent is found, the first test short-circuits, so the found intent is not
		// overwritten by a later null from next().
		waitFor(() -> started[0] != null || (started[0] = next()) != null);
		TuHaoBlankNoteSendActivity send = open(TuHaoBlankNoteSendActivity.class, started[0]);
		send.findViewById(R.id.tv_note_send).performClick();
		assertEquals("请输入白条金额", ShadowToast.getTextOfLatestToast());

		type(send, R.id.et_note_money, "5000");
		type(send, R.id.et_note_rate, "12");
		type(send, R.id.et_note_month, "6");
		type(send, R.id.et_note_number, "2");
		// With the installment option chosen, the stored note has repaymentType 1 and borrowNumber
		// 2.
		send.findViewById(R.id.rb_note_installment).performClick();
		send.findViewById(R.id.tv_note_send).performClick();
		waitFor(send::isFinishing);
		assertEquals("白条已发布", ShadowToast.getTextOfLatestToast());
		// The first entry returned for my token is the note just published.
		JsonObject note = call("AppBlankNoteManager", "getAllNotesByToken", me.getYxbToken(), 1)
				.getAsJsonArray("value").get(0).getAsJsonObject();
		assertEquals("5000", str(note, "money"));
		assertEquals(1, note.get("repaymentType").getAsInt());
		assertEquals(2, note.get("borrowNumber").getAsInt());
	}

	@Test
	public void iouDetailsListInstalmentsAndRepayOpensThePayPage() throws Exception {
		// A 3000 note over 3 months claimed by me; details list four items with "去还款" on the
		// status view.
		int noteId = publish(lender, "3000", 3, 2);
		call("AppBlankNoteManager", "claimNote", me.getYxbToken(), noteId);
		// As a deep link opens it: the note id only, the current user's token.
		TuHaoIOUDetailsActivity details = open(TuHaoIOUDetailsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), TuHaoIOUDetailsActivity.class).putExtra("BlankNoteID", noteId));
		waitFor(() -> details.adapter.getCount() == 4);
		layout(details);
		assertEquals("土豪", text(details, R.id.tv_borro_name));
		assertEquals("我", text(details, R.id.tv_borroto_name));
		TextView repay = details.findViewById(R.id.tv_paystatus);
		assertEquals("去还款", repay.getText().toString());
		repay.performClick();
		Intent page = next();
		assertEquals(YXBGENWebView.class.getName(), page.getComponent().getClassName());
		String url = URLDecoder.decode(page.getStringExtra("WEB_URL"), "UTF-8");
		// The repay page URL holds type "2" and qici "1".
		assertTrue(url, url.contains("blankNotePay.jsp") && url.contains("\"type\":\"2\"") && url.contains("\"qici\":\"1\""));
	}

	/**
	 * Builds the note with a fixed rate of "12" and repayment type 0, picks the token from either
	 * owner form, and returns the server's resInteger as the note id.
	 */
	private int publish(Object owner, String money, int months, int count) {
		CreateBlankNote note = new CreateBlankNote();
		note.setToken(owner instanceof User ? ((User) owner).getYxbToken() : str((JsonObject) owner, "yxbToken"));
		note.setMoney(money);
		note.setYearRate("12");
		note.setRepaymentMonth(months);
		note.setRepaymentType(0);
		note.setBorrowNumber(count);
		return call("AppBlankNoteManager", "__yxb_android__createBlankNote", note).get("resInteger").getAsInt();
	}
}
