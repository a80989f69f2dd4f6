/*
 * Drives the AA party screens through Robolectric against a local BackendServer, checking the
 * texts, toasts, dialogs and intents they produce. Each test seeds users and parties with direct
 * service calls (register, createParty, submitParty, operate) and then opens the list, detail,
 * creation form, map or friend picker. One screen leads to the next by building an activity from
 * the intent the previous one started, and results go back through receiveResult. The detail
 * screen reads its party id and user token from ValueStore, so detailScreen must put them there
 * before building it. Screen loads are asynchronous, so tests poll with waitFor rather than
 * trusting setup() to have finished loading.
 */
package com.talbetix.faith.activity.aaparty;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.google.gson.JsonObject;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.friends.FriendAAPartyActivity;
import com.talbetix.faith.activity.mine.SelectPicPopupWindow;
import com.talbetix.faith.view.BNavigatorActivity;
import com.talbetix.faith.view.ChooseItemView;
import com.talbetix.faith.view.MyScrollView;
import com.talbetix.faith.network.bean.AAActivity;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.ValueStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.BackendServer;
import io.rong.imkit.ConversationActivity;

import static com.talbetix.faith.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AA parties against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AAPartyTest {
	@Before
	public void setUp() {
		// Every test starts from backend() and a fixed device location of 39.9, 116.4; the map
		// test relies on this location.
		backend();
		LocationClient.setLocation(39.9, 116.4, 10f);
	}

	@Test
	public void signUpDialogSignsUp() throws Exception {
		// createParty also passes the party in review, so it is open for sign-up at once.
		int id = createParty(register("发起人"), "周末一起爬香山吧", 7);
		User me = login(register("我"));
		AApartyListXqActivity detail = openDetail(id, me);
		Button left = (Button) detail.findViewById(R.id.btn_choose_left);
		assertEquals("我要报名", left.getText().toString());
		left.performClick();
		// The sign-up confirmation is the newest dialog, and bt_loan_sure confirms it.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.bt_loan_sure).performClick();
		waitForToast("报名成功");
	}

	@Test
	public void listShowsNearbyAndMineParties() throws Exception {
		JsonObject host = register("发起人");
		createParty(host, "周末一起爬香山吧", 7);
		AApartyActivity list = Robolectric.buildActivity(AApartyActivity.class, new Intent()).setup().get();
		// The list fills asynchronously after setup, so the test polls the adapter rather than
		// reading it straight away.
		waitFor(() -> list.adapter.getCount() > 0);
		assertEquals("周末一起爬香山吧", text(list.adapter.getView(0, null, list.listView), R.id.aaparty_title));
		login(host);
		// The mine tab needs a logged-in user, so the host logs in first; the party starts three
		// days ahead (inDays(3)) and so shows as not started.
		list.findViewById(R.id.tlb_mineparty).performClick();
		waitFor(() -> list.adapter.getCount() > 0);
		assertEquals("未开始", text(list.adapter.getView(0, null, list.listView), R.id.tv_aaparty_activitystatus));
	}

	@Test
	public void rejectedPartyIsEditedBackUnderReviewThenPassed() throws Exception {
		JsonObject host = register("发起人");
		// submitParty leaves the party under review, and reviewParty(id, false) rejects it; the
		// detail then reports status 490 and offers editing.
		int id = submitParty(host, "待审核的派对", 2, inDays(3), "0");
		BackendServer.start().reviewParty(id, false);
		User me = login(host);
		AApartyListXqActivity detail = openDetail(id, me);
		assertEquals(490, (int) detail.activity.getStatus());
		assertEquals("编辑活动", text(detail, R.id.btn_choose_left));
		detail.findViewById(R.id.btn_choose_left).performClick();
		// The edit button starts the creation form, which is built from the intent the detail
		// started.
		AApartyCreateOneActivity form = Robolectric.buildActivity(AApartyCreateOneActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		((TextView) form.findViewById(R.id.et_aaparty_name)).setText("改过的派对");
		form.findViewById(R.id.title_bar_other_btn).performClick();
		Dialog publish = ShadowDialog.getLatestDialog();
		((ViewGroup) publish.findViewById(R.id.xycbll)).getChildAt(0).performClick();
		publish.findViewById(R.id.bt_loan_cancle).performClick();
		// Publishing is asynchronous, and a successful publish is seen as the form starting its
		// next screen.
		waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
		AApartyListXqActivity edited = openDetail(id, me);
		assertEquals("改过的派对 发起人", edited.activity.getTopic() + " " + text(edited, R.id.tv_aaparty_createname));
		AApartyActivity list = Robolectric.buildActivity(AApartyActivity.class, new Intent()).setup().get();
		list.findViewById(R.id.tlb_mineparty).performClick();
		// An edited rejected party returns to review, so the mine tab must show it as under review
		// before it is passed again.
		waitFor(() -> list.adapter.getCount() > 0 && "审核中".equals(text(list.adapter.getView(0, null, list.listView), R.id.tv_aaparty_activitystatus)));
		BackendServer.start().reviewParty(id, true);
		// Once the review passes, the host's left button changes from editing to inviting friends.
		assertEquals("邀请好友", text(openDetail(id, me), R.id.btn_choose_left));
	}

	@Test
	public void mineTabFiltersByStatusAndRole() throws Exception {
		JsonObject host = register("发起人"), other = register("别人");
		int mine = createParty(host, "我取消的派对", 2), joined = createParty(other, "别人取消的派对", 2);
		createParty(host, "我没取消的派对", 2);
		// Code 2 signs the host up to the other user's party, and code 1 cancels each creator's
		// own party. This leaves three parties on the host's mine tab: two the host created, one
		// cancelled and one running, and one the host joined, now cancelled.
		operate(host, joined, 2);
		operate(host, mine, 1);
		operate(other, joined, 1);
		login(host);
		AApartyActivity list = Robolectric.buildActivity(AApartyActivity.class, new Intent()).setup().get();
		waitFor(() -> list.adapter.getCount() > 0);
		list.findViewById(R.id.tlb_mineparty).performClick();
		waitFor(() -> list.adapter.getCount() == 3);
		list.findViewById(R.id.btn_choose).performClick();
		Intent choose = shadowOf(list).getNextStartedActivity();
		AApartyListChooseActivity chooser = Robolectric.buildActivity(AApartyListChooseActivity.class, choose).setup().get();
		// With these two filters only one of the three parties remains: the one the host created
		// and cancelled. The joined party and the running one drop out.
		chooser.findViewById(R.id.gv_aaparty_tv_wfq).performClick();
		chooser.findViewById(R.id.gv_aaparty_tv_yqx).performClick();
		chooser.findViewById(R.id.btn_choose_sure).performClick();
		// Feeds the chooser's result code back to the list, as the system would when the chooser
		// finishes.
		shadowOf(list).receiveResult(choose, shadowOf(chooser).getResultCode(), null);
		waitFor(() -> list.adapter.getCount() == 1);
		assertEquals("我取消的派对", ((AAActivity) list.adapter.getItem(0)).getTopic());
	}

	@Test
	public void filterByCategory() throws Exception {
		createParty(register("发起人"), "周五K歌", 3);
		AApartyActivity list = Robolectric.buildActivity(AApartyActivity.class, new Intent()).setup().get();
		waitFor(() -> list.adapter.getCount() > 0);
		list.findViewById(R.id.btn_choose).performClick();
		Intent choose = shadowOf(list).getNextStartedActivity();
		AApartyListChooseActivity chooser = Robolectric.buildActivity(AApartyListChooseActivity.class, choose).setup().get();
		// The grid has no children until the screen is laid out, so the item click at position 3,
		// which selects category 3, needs layout first.
		layout(chooser);
		chooser.typeGrid.performItemClick(chooser.typeGrid.getChildAt(3), 3, 3);
		assertEquals("", ((ChooseItemView) chooser.typeGrid.getChildAt(0)).getText());
		chooser.findViewById(R.id.btn_choose_sure).performClick();
		shadowOf(list).receiveResult(choose, shadowOf(chooser).getResultCode(), null);
		// count > 0 already holds from the unfiltered load, so the wait also requires pageIndex 2
		// before the loop checks each category.
		waitFor(() -> list.adapter.getCount() > 0 && list.pageIndex == 2);
		for (int i = 0; i < list.adapter.getCount(); i++) {
			assertEquals(3, (int) ((AAActivity) list.adapter.getItem(i)).getCategory());
		}
	}

	@Test
	public void aSecondPageThatFailedToLoadLoadsOnTheNextTry() throws Exception {
		JsonObject host = register("发起人");
		createParty(host, "最早的派对", 2);
		// There are 21 parties in all. The 20 newer ones fill the first page, so the oldest one
		// must arrive at index 20 from page two.
		for (int i = 0; i < 20; i++) { // one page of 20 newer parties
			createParty(host, "派对" + i, 2);
		}
		AApartyActivity list = Robolectric.buildActivity(AApartyActivity.class, new Intent()).setup().get();
		waitFor(() -> list.adapter.getCount() == 20);
		// The first load-more attempt fails with the network down. Scrolling to the end again must
		// retry it instead of treating the list as finished.
		loadMoreWithTheNetworkDown(list, list.listView);
		scrollToTheEnd(list, list.listView);
		waitFor(() -> list.adapter.getCount() > 20);
		assertEquals("最早的派对", ((AAActivity) list.adapter.getItem(20)).getTopic());
	}

	@Test
	public void createPartyWithPhotos() throws Exception {
		User me = login(register("发起人"));
		AApartyActivity list = Robolectric.buildActivity(AApartyActivity.class, new Intent()).setup().get();
		list.findViewById(R.id.title_bar_other_btn).performClick();
		AApartyCreateActivity tiles = Robolectric.buildActivity(AApartyCreateActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		// The traveling tile starts the form for category 7, which the backend check at the end
		// confirms.
		tiles.findViewById(R.id.iv_create_index_traveling).performClick();
		AApartyCreateOneActivity form = Robolectric.buildActivity(AApartyCreateOneActivity.class, shadowOf(tiles).getNextStartedActivity()).setup().get();
		((TextView) form.findViewById(R.id.et_aaparty_name)).setText("周末骑行去十渡");
		((TextView) form.findViewById(R.id.tv_aaparty_data)).setText(inDays(2));
		((TextView) form.findViewById(R.id.tv_aaparty_address)).setText("十渡");
		for (int slot : new int[] {R.id.fl1, R.id.fl2}) {
			form.findViewById(slot).performClick();
			// Each photo slot asks for a picture for result; answering with code 200 and an 8x8
			// bitmap under "data" fills the slot.
			Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
			shadowOf(form).receiveResult(pick, 200, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		}
		// Tapping a filled slot again opens a dialog, and confirming it removes that photo, so
		// only one of the two previews is published.
		form.findViewById(R.id.fl1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_loan_sure).performClick();
		// Clears the picker starts so that the later peek sees only the activity the publish
		// starts.
		shadowOf(form).clearNextStartedActivities();
		form.findViewById(R.id.title_bar_other_btn).performClick();
		Dialog publish = ShadowDialog.getLatestDialog();
		((ViewGroup) publish.findViewById(R.id.xycbll)).getChildAt(0).performClick();
		publish.findViewById(R.id.bt_loan_cancle).performClick();
		waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
		AApartyCreateTwoActivity done = Robolectric.buildActivity(AApartyCreateTwoActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
		done.findViewById(R.id.btn_my_aaparty).performClick();
		// The "my party" button on the done screen finishes with result code 101.
		assertEquals(101, shadowOf(done).getResultCode());
		// Reads the host's party list straight from the backend and takes its first entry. Its
		// category and its '|'-separated previewPics show what was actually stored.
		JsonObject mine = call("AAManager", "getTActivityList", me.getYxbToken(), 2, "0", "0", 0, 0, "十渡", 1, 0, 2, 1)
				.getAsJsonArray("value").get(0).getAsJsonObject();
		assertEquals(7, mine.get("category").getAsInt());
		assertEquals(1, mine.get("previewPics").getAsString().split("\\|").length);
	}

	/** The party form of a newly registered creator, for category 2. */
	private static AApartyCreateOneActivity newPartyForm() {
		login(register("发起人"));
		// The form takes its category from ValueStore rather than from the intent, so it is built
		// from an empty Intent.
		ValueStore.getInstance().put("CATEGORY", 2);
		return Robolectric.buildActivity(AApartyCreateOneActivity.class, new Intent()).setup().get();
	}

	@Test
	public void cancellingThePhotoPickerKeepsTheAddress() throws Exception {
		AApartyCreateOneActivity form = newPartyForm();
		((TextView) form.findViewById(R.id.tv_aaparty_address)).setText("十渡");
		form.findViewById(R.id.fl1).performClick();
		Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
		SelectPicPopupWindow pick = Robolectric.buildActivity(SelectPicPopupWindow.class, asked).setup().get();
		pick.findViewById(R.id.btn_cancel).performClick();
		// The picker's cancel result goes back to the form, and the address typed earlier must
		// survive it.
		shadowOf(form).receiveResult(asked, shadowOf(pick).getResultCode(), null);
		assertEquals("十渡", text(form, R.id.tv_aaparty_address));
	}

	@Test
	public void publishingWithAnEmptyPersonCountAsksForOne() throws Exception {
		AApartyCreateOneActivity form = newPartyForm();
		((TextView) form.findViewById(R.id.et_aaparty_name)).setText("周末骑行去十渡");
		((TextView) form.findViewById(R.id.tv_aaparty_data)).setText(inDays(2));
		((TextView) form.findViewById(R.id.tv_aaparty_address)).setText("十渡");
		((TextView) form.findViewById(R.id.et_aaparty_persons_number)).setText("");
		form.findViewById(R.id.title_bar_other_btn).performClick();
		Dialog publish = ShadowDialog.getLatestDialog();
		((ViewGroup) publish.findViewById(R.id.xycbll)).getChildAt(0).performClick();
		publish.findViewById(R.id.bt_loan_cancle).performClick();
		assertEquals("最低2人最大无限制,请重新输入", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pickThePlaceOnTheMap() throws Exception {
		// The geocoder knows only these two places, so the map's list of places is built from
		// them.
		GeoCoder.addPlace("北京站", "东城区毛家湾胡同甲13号", 39.905, 116.427);
		GeoCoder.addPlace("天安门", "东城区长安街", 39.909, 116.397);
		AApartyCreateOneActivity form = newPartyForm();
		form.findViewById(R.id.rl_aaparty_address).performClick();
		Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
		AApartyCreateSetupOneBaiDuActivity map = Robolectric.buildActivity(AApartyCreateSetupOneBaiDuActivity.class, pick).setup().get();
		waitFor(() -> map.poiAdapter.getCount() > 1);
		assertEquals("天安门", text(map, R.id.location_tv));
		ListView places = (ListView) map.findViewById(R.id.listview);
		// Skips the list's header rows and picks the second place. The back button then returns
		// the map's result, and the form shows that place, 北京站, as its address.
		int row = places.getHeaderViewsCount() + 1;
		places.performItemClick(places.getAdapter().getView(row, null, places), row, row);
		map.findViewById(R.id.title_bar_back_btn).performClick();
		shadowOf(form).receiveResult(pick, shadowOf(map).getResultCode(), null);
		assertEquals("北京站", text(form, R.id.tv_aaparty_address));
	}

	@Test
	public void participantCancelsSignup() throws Exception {
		int id = createParty(register("发起人"), "周日早上去跑步", 4, inDays(3));
		JsonObject me = register("我");
		operate(me, id, 2);
		AApartyListXqActivity detail = openDetail(id, login(me));
		Button left = (Button) detail.findViewById(R.id.btn_choose_left);
		// After signing up with code 2, the participant's left button offers cancelling the
		// sign-up, and confirming it flips the button back.
		assertEquals("取消报名", left.getText().toString());
		left.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_loan_sure).performClick();
		waitFor(() -> "我要报名".equals(left.getText().toString()));
	}

	@Test
	public void participantChecksInOnceStarted() throws Exception {
		// inDays(0) is ten minutes in the past, so the party has already started and the middle
		// button offers check-in.
		int id = createParty(register("发起人"), "已经开始的聚餐", 2, inDays(0));
		JsonObject me = register("我");
		operate(me, id, 2);
		AApartyListXqActivity detail = openDetail(id, login(me));
		Button middle = (Button) detail.findViewById(R.id.btn_choose_middle);
		assertEquals("签到", middle.getText().toString());
		middle.performClick();
		waitForToast("签到成功");
	}

	@Test
	public void creatorCancelsThePartyAndStartsItAgain() throws Exception {
		JsonObject host = register("发起人");
		int id = createParty(host, "取消后再发起的派对", 5, inDays(3));
		AApartyListXqActivity detail = openDetail(id, login(host));
		assertEquals("取消活动", text(detail, R.id.iv_complain));
		detail.findViewById(R.id.iv_complain).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_loan_sure).performClick();
		waitFor(() -> "重新发起".equals(text(detail, R.id.btn_choose_middle)));
		assertEquals("取消活动成功", ShadowToast.getTextOfLatestToast());
		detail.findViewById(R.id.btn_choose_middle).performClick();
		AApartyCreateOneActivity form = Robolectric.buildActivity(AApartyCreateOneActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		assertEquals("取消后再发起的派对", text(form, R.id.et_aaparty_name));
	}

	@Test
	public void cancellingWithinAnHourOfTheStartIsRefused() throws Exception {
		JsonObject host = register("发起人");
		int id = createParty(host, "半小时后开始的派对", 5, inDays(0).substring(0, 11) + "23:59:59");
		AApartyListXqActivity detail = openDetail(id, login(host));
		detail.activity.setActivityDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 1800000L)));
		detail.findViewById(R.id.iv_complain).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_loan_sure).performClick();
		assertEquals("活动开始前1小时不能取消活动！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void creatorRejectsAMember() throws Exception {
		JsonObject host = register("发起人");
		int id = createParty(host, "拒绝成员的派对", 2, inDays(3));
		operate(register("被拒者"), id, 2);
		AApartyListXqActivity detail = openDetail(id, login(host));
		// The reject icon sits on the member's row, and the alert's positive button confirms the
		// rejection.
		memberRow(detail, "被拒者").findViewById(R.id.iv_aaparty_xq_cancle).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForToast("拒绝成功");
	}

	@Test
	public void participantComplainsAndSeesTheComplaintList() throws Exception {
		int id = createParty(register("发起人"), "被投诉的派对", 2, inDays(0));
		JsonObject me = register("投诉人");
		operate(me, id, 2);
		AApartyListXqActivity detail = openDetail(id, login(me));
		detail.findViewById(R.id.iv_share_ts).performClick();
		// After a complaint the complain label becomes the complaint list, and its dialog lists
		// that one complaint.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "投诉列表".equals(text(detail, R.id.iv_complain)));
		detail.findViewById(R.id.iv_complain).performClick();
		ListView complaints = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.aa_cl_lv);
		assertEquals(1, complaints.getAdapter().getCount());
	}

	@Test
	public void prepaidSignupNeedsTheAgreement() throws Exception {
		// A cost of "50" makes submitParty send payType 2, which routes the sign-up to a paid
		// flow.
		int id = createParty(register("发起人"), "预付费的派对", 2, inDays(3), "50");
		JsonObject me = register("我");
		call("TUserManager", "setTUserAccountStatusByUserInfo", me.get("username").getAsString(), 1);
		AApartyListXqActivity detail = openDetail(id, login(me));
		detail.findViewById(R.id.btn_choose_left).performClick();
		Dialog pay = ShadowDialog.getLatestDialog();
		pay.findViewById(R.id.bt_loan_sure).performClick();
		// Confirming without the agreement ticked only shows a toast; after the tick, the same
		// button opens the pay page in a web view.
		assertEquals("请勾选AA活动参与服务协议", ShadowToast.getTextOfLatestToast());
		((ViewGroup) pay.findViewById(R.id.xycbll)).getChildAt(0).performClick();
		pay.findViewById(R.id.bt_loan_sure).performClick();
		assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra("WEB_URL").contains("aaPay.jsp?data="));
	}

	@Test
	public void groupChatOpensForThePartysGroup() throws Exception {
		JsonObject host = register("发起人");
		int id = createParty(host, "讨论中的派对", 2, inDays(3));
		AApartyListXqActivity detail = openDetail(id, login(host));
		// For a party with no custom chat id, the group chat target is "aa" followed by the party
		// id.
		assertEquals("aa" + id, chatOpenedBy(detail));
	}

	@Test
	public void partyWithAnEmptyPhotoWallOpens() throws Exception {
		JsonObject host = register("发起人");
		int id = createParty(host, "照片墙是空的派对", 2, inDays(3));
		// A photo wall stored as a single space is read as an empty list "[]", and the detail must
		// still load its title.
		callAs(host, "AAManager", "createPostWallPics", host.get("yxbToken").getAsString(), " ", id);
		AApartyListXqActivity detail = openDetail(id, login(host));
		assertEquals("[]", detail.activity.getPostWallPics());
		waitFor(() -> "照片墙是空的派对".equals(text(detail, R.id.tv_aaparty_title)));
	}

	@Test
	public void complainLabelTappedBeforeTheDetailArrivesIsIgnored() throws Exception {
		int id = createParty(register("发起人"), "还在加载的派对", 2, inDays(3));
		User me = login(register("我"));
		// With the proxy port set to 1, the detail's first request does not get through, so the
		// complain tap lands before the detail exists. After BackendServer.start() and a
		// pause/resume the screen loads, and it must show the normal sign-up state.
		System.setProperty("http.proxyPort", "1");
		ActivityController<AApartyListXqActivity> screen = detailScreen(id, me);
		screen.get().findViewById(R.id.iv_complain).performClick();
		BackendServer.start();
		screen.pause().resume();
		waitFor(() -> "还在加载的派对".equals(text(screen.get(), R.id.tv_aaparty_title)));
		assertEquals("我要报名", text(screen.get(), R.id.btn_choose_left));
	}

	@Test
	public void groupChatOpensForAChatIdWithoutBrackets() throws Exception {
		JsonObject host = register("发起人");
		int id = createParty(host, "讨论组派对", 2, inDays(3));
		JsonObject edit = new JsonObject();
		edit.addProperty("t_id", id);
		edit.addProperty("creatorToken", host.get("yxbToken").getAsString());
		edit.addProperty("chatId", "讨论组" + id);
		// Overwrites the party's chatId so that the chat id has no "aa" prefix; the chat must open
		// with that id as given.
		call("AAManager", "__yxb_service_android__updateTActivity", edit);
		AApartyListXqActivity detail = openDetail(id, login(host));
		assertEquals("讨论组" + id, chatOpenedBy(detail));
	}

	@Test
	public void shareToWechat() throws Exception {
		JsonObject host = register("发起人");
		int id = createParty(host, "分享出去的派对", 2, inDays(3));
		AApartyListXqActivity detail = openDetail(id, login(host));
		// For the host, the middle button opens the share panel that holds the WeChat icon.
		detail.findViewById(R.id.btn_choose_middle).performClick();
		detail.findViewById(R.id.iv_share_wechat).performClick();
		waitForToast("分享成功");
	}

	@Test
	public void inviteAFriend() throws Exception {
		JsonObject host = register("发起人"), friend = register("好友");
		befriend(host, friend);
		int id = createParty(host, "邀请好友的派对", 2, inDays(3));
		FriendAAPartyActivity invite = pickFirstFriendToInvite(openDetail(id, login(host)));
		invite.findViewById(R.id.btn_borrow_friend_sure).performClick();
		waitForToast("邀请好友成功！");
		// The backend then reports the party to the friend with type 2.
		assertEquals(2, call("AAManager", "getAAActivityDetail", friend.get("yxbToken").getAsString(), id).get("type").getAsInt());
	}

	@Test
	public void aRefusedInviteShowsWhyAndConfirmCanBeTappedAgain() throws Exception {
		JsonObject host = register("发起人");
		befriend(host, register("好友"));
		int id = createParty(host, "被下架的派对", 2, inDays(3));
		FriendAAPartyActivity invite = pickFirstFriendToInvite(openDetail(id, login(host)));
		// The party is removed after the picker opens, so the confirm fails with "AA活动不存在". The
		// picker must stay open and must accept a second, touch-driven confirm.
		BackendServer.start().removeParty(id);
		click(invite, R.id.btn_borrow_friend_sure);
		waitForToast("AA活动不存在");
		assertFalse(invite.isFinishing());
		// Resets the toasts so that the second wait can only match a toast raised by the second
		// confirm.
		ShadowToast.reset();
		tap(invite, invite.findViewById(R.id.btn_borrow_friend_sure));
		waitForToast("AA活动不存在");
	}

	@Test
	public void destinationMapAndNavigation() throws Exception {
		int id = createParty(register("发起人"), "看地图的派对", 2, inDays(3));
		AApartyListXqActivity detail = openDetail(id, login(register("我")));
		int[] icons = {R.id.iv_location_pic, R.id.picwall_icon, R.id.iv_tpq, R.id.iv_share_wechat, R.id.iv_share_pyq,
				R.id.iv_share_qq, R.id.iv_share_qkj, R.id.iv_share_ts, R.id.iv_share_aask, R.id.iv_share_aatk};
		// Every icon must have a drawable, which checks that each image resource resolves.
		for (int icon : icons) {
			assertNotNull(((ImageView) detail.findViewById(icon)).getDrawable());
		}
		detail.findViewById(R.id.iv_location_pic).performClick();
		Intent show = shadowOf(detail).getNextStartedActivity();
		// The latitude extra is the destLatitude string that submitParty sent.
		assertEquals("39.99", show.getStringExtra("Latitude"));
		Robolectric.buildActivity(AApartyLocation.class, show).setup();
		BNavigatorActivity navigator = Robolectric.buildActivity(BNavigatorActivity.class, new Intent()).setup().get();
		navigator.onBackPressed();
		assertTrue(navigator.isFinishing());
	}

	/** Under native graphics the picked photo is read from its file. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void photoWallAddsAndEnlargesAPhoto() throws Exception {
		JsonObject host = register("发起人");
		int id = createParty(host, "有照片墙的派对", 2, inDays(3));
		AApartyListXqActivity detail = openDetail(id, login(host));
		detail.findViewById(R.id.ll_aaparty_xq_viewpage).performClick();
		AApartyListXqPhotoWallActivity wall = Robolectric.buildActivity(AApartyListXqPhotoWallActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		wall.findViewById(R.id.btn_aaparty_xq_photowall).performClick();
		pickPhoto(wall);
		// The upload finishes asynchronously. The main looper is then idled so that the grid holds
		// the new cell before its first image is tapped.
		waitFor(() -> wall.wallPicUrls != null && wall.wallPicUrls.size() == 1);
		ShadowLooper.idleMainLooper();
		MyScrollView grid = (MyScrollView) wall.findViewById(R.id.msv);
		((ViewGroup) ((ViewGroup) grid.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
		Intent big = shadowOf(wall).getNextStartedActivity();
		// The enlarge screen receives the whole list of wall URLs, not just the tapped one.
		assertEquals(wall.wallPicUrls, big.getStringArrayListExtra("imageUrl"));
	}

	// ---- helpers

	private static void befriend(JsonObject host, JsonObject friend) {
		// Logs the host in, sends a friend request addressed by the friend's username and accepts
		// it using both t_ids.
		call("UserManager", "userLogin", host.get("username").getAsString(), "pwd123");
		call("TFriendRelationManager", "addTFriendRelationByMobile", host.get("username").getAsString(), friend.get("username").getAsString(), "hi");
		call("TFriendRelationManager", "acceptTFriendRelationRequest", friend.get("t_id").getAsInt(), host.get("t_id").getAsInt());
	}

	/** The friend picker that the detail's invite button opens, with its first friend ticked. */
	private static FriendAAPartyActivity pickFirstFriendToInvite(AApartyListXqActivity detail) {
		detail.findViewById(R.id.btn_choose_left).performClick();
		FriendAAPartyActivity invite = Robolectric.buildActivity(FriendAAPartyActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
		ListView friends = (ListView) invite.findViewById(R.id.lv_Show);
		// The friend list counts as loaded only when it has more rows than its header and footer,
		// that is, at least one friend; index headerCount is the first friend.
		waitFor(() -> friends.getAdapter() != null && friends.getAdapter().getCount() > friends.getHeaderViewsCount() + friends.getFooterViewsCount());
		int row = friends.getHeaderViewsCount();
		friends.performItemClick(friends.getAdapter().getView(row, null, friends), row, row);
		return invite;
	}

	/** A finger's tap in the middle of v, on a screen laid out at 1080x1920. */
	private static void tap(Activity screen, View v) {
		// Lays the screen out first so that getLocationInWindow and the view's size are real; the
		// touch then lands at the view's window centre.
		layout(screen);
		int[] at = new int[2];
		v.getLocationInWindow(at);
		touch(screen, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
	}

	/** The chat that the detail's discussion button opens: its Rong target id. */
	private static String chatOpenedBy(AApartyListXqActivity detail) {
		detail.findViewById(R.id.btn_choose_right).performClick();
		// The chat starts asynchronously, so the test waits for the started intent and then checks
		// it targets ConversationActivity.
		waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		Intent chat = shadowOf(detail).getNextStartedActivity();
		assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
		return chat.getStringExtra("targetId");
	}

	private static View memberRow(AApartyListXqActivity detail, String name) {
		// Scans the member rows in order; a missing name fails the test with that name as the
		// message.
		ViewGroup rows = (ViewGroup) detail.findViewById(R.id.lv_aaparty_xq_actorlist);
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (name.equals(text(rows.getChildAt(i), R.id.tv_aaparty_xq_actor_name))) {
				return rows.getChildAt(i);
			}
		}
		throw new AssertionError(name);
	}

	private static void operate(JsonObject user, int id, int op) {
		JsonObject o = new JsonObject();
		o.addProperty("activityID", id);
		o.addProperty("operaterToken", user.get("yxbToken").getAsString());
		o.addProperty("OperateState", op);
		// Asserts errCode 0 so that a failed setup step fails here, not in a later assertion.
		assertEquals(0, call("AAManager", "__yxb_service_android__userActivityOperate", o).get("errCode").getAsInt());
	}

	private static String inDays(int days) {
		// Offsets now by days × 86,400,000 ms; inDays(3) adds 259,200,000. For 0 it subtracts
		// 600,000 ms, giving ten minutes ago. The L suffix keeps the product in long.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + days * 86400000L - (days == 0 ? 600000L : 0)));
	}

	private AApartyListXqActivity openDetail(int id, User me) throws Exception {
		AApartyListXqActivity detail = detailScreen(id, me).get();
		// setup() only sends the request, and the detail counts as loaded once activity is
		// non-null.
		waitFor(() -> detail.activity != null);
		return detail;
	}

	/** The detail of party id as me opens it, its request sent. */
	private static ActivityController<AApartyListXqActivity> detailScreen(int id, User me) {
		ValueStore.getInstance().put("AAPartyAAActivityID", id);
		ValueStore.getInstance().put("AAPartyUserToken", me.getYxbToken());
		// Returns the controller, not the activity, so a caller can pause and resume the screen.
		return Robolectric.buildActivity(AApartyListXqActivity.class, new Intent()).setup();
	}

	private static int createParty(JsonObject host, String topic, int category) {
		// Defaults to three days ahead and, through the next overload, to a free party.
		return createParty(host, topic, category, inDays(3));
	}

	private static int createParty(JsonObject host, String topic, int category, String date) {
		return createParty(host, topic, category, date, "0");
	}

	/** A party that the back office has passed. */
	private static int createParty(JsonObject host, String topic, int category, String date, String cost) {
		int id = submitParty(host, topic, category, date, cost);
		// Passes the review at once, so tests start from a public party.
		BackendServer.start().reviewParty(id, true);
		return id;
	}

	/** A new party, under review. */
	private static int submitParty(JsonObject host, String topic, int category, String date, String cost) {
		JsonObject a = new JsonObject();
		a.addProperty("topic", topic);
		a.addProperty("creatorToken", host.get("yxbToken").getAsString());
		a.addProperty("activityDate", date);
		a.addProperty("destName", "香山");
		a.addProperty("destLatitude", "39.99");
		a.addProperty("destLongitude", "116.19");
		a.addProperty("avgCost", cost);
		// A free party ("0") is sent with payType 1 and any other cost with payType 2. Each party
		// seats 10 and goes to 香山 at 39.99, 116.19.
		a.addProperty("payType", cost.equals("0") ? 1 : 2);
		a.addProperty("capacity", 10);
		a.addProperty("category", category);
		a.addProperty("showMobile", 1);
		a.addProperty("showType", 0);
		a.addProperty("detail", "带水");
		// The backend returns the new party's id in resInteger.
		return call("AAManager", "__yxb_service_android__createTActivity", a).get("resInteger").getAsInt();
	}
}
