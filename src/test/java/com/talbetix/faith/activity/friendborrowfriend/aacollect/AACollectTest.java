/*
 * Robolectric tests of the AA collection flow: creating a collection from a chosen member list or
 * from the hub, the create form's limits, the creator's detail and history screens, a member's pay
 * page, and the loan manager's view of a member's IOU. Each test reuses FriendLoanTest's setUp and
 * login to get a registered session. Choices reach the screens through ValueStore keys, set before
 * the screen is built. Each screen's started Intent is taken with next() and opened with open().
 * Tests log out and log back in to switch between the creator's side and the member's side.
 */
package com.talbetix.faith.activity.friendborrowfriend.aacollect;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.friendborrowfriend.FriendAACollectChooseFriendActivity;
import com.talbetix.faith.activity.friendborrowfriend.FriendBorrowCenterActivity1;
import com.talbetix.faith.activity.friendborrowfriend.FriendBorrowCenterManagerActivity;
import com.talbetix.faith.activity.friendborrowfriend.FriendBorrowCenterNoteActivity;
import com.talbetix.faith.activity.friendborrowfriend.FriendBorrowFriendActivity;
import com.talbetix.faith.activity.mine.UserLoginActivity;
import com.talbetix.faith.network.bean.ActivityMember;
import com.talbetix.faith.util.ValueStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.talbetix.faith.TestSupport.*;
import static com.talbetix.faith.activity.friendborrowfriend.FriendLoanTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** AA collect against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AACollectTest {
	/**
	 * Used for its setUp, its phone field and login(). Tests read the session user's id and
	 * users.phone straight after setUp and treat that account as the member. users.login() then
	 * switches the session to the account that creates the collection.
	 */
	private final com.talbetix.faith.activity.friendborrowfriend.FriendLoanTest users = new com.talbetix.faith.activity.friendborrowfriend.FriendLoanTest();

	@Before
	public void setUp() throws Exception {
		users.setUp();
	}

	/**
	 * Fills just the fields the choose screen lists; for example, member(7, 3, 1) gives user 7,
	 * sponsor 3, type 1 and nickname "u7".
	 */
	private static ActivityMember member(int userId, int sponsorId, int type) {
		ActivityMember m = new ActivityMember();
		m.setUserId(userId);
		m.setSponsorId(sponsorId);
		m.setType(type);
		m.setNickname("u" + userId);
		m.setGender(1);
		return m;
	}

	@Test
	public void aaLoanManagerAndTheMembersIou() throws Exception {
		// The session user at this point becomes the collection's member, so its id is taken
		// before logging out.
		int memberId = app().getSessionUser().getT_id();
		String memberPhone = users.phone;
		com.google.gson.JsonObject id = new com.google.gson.JsonObject();
		id.addProperty("userToken", app().getSessionUser().getYxbToken());
		id.addProperty("realname", "王小明");
		id.addProperty("idCardNo", "110101199001011234");
		// Stores a real name and ID number for the member through the remote call, so the IOU at
		// the end can show them beside the phone.
		call("RealnameAuthenticationManager", "__yxb_service_android__updateRealnameInfo", id);
		app().logout();
		users.login();
		ArrayList<Integer> chosen = new ArrayList<>();
		chosen.add(memberId);
		// The create screen reads these ValueStore keys: the selected member ids, fromWhere 1 and
		// the title that becomes the topic.
		ValueStore.getInstance().put("ActivityMemberSelectedList", chosen);
		ValueStore.getInstance().put("fromWhere", 1);
		ValueStore.getInstance().put("title", "车费");
		FriendAACollectCreateActivity create = Robolectric.buildActivity(FriendAACollectCreateActivity.class).setup().get();
		type(create, R.id.et_aa_collect_create_summoney, "40");
		click(create, R.id.btn_aa_collect_creater_sure);
		waitForToast("创建成功");
		// Drops the Intent the create screen starts after success, so the next next() belongs to
		// the center screen.
		next();

		// topIndex 3 opens the center on the AA tab, whose list holds the collection just made.
		Intent aaTab = new Intent(create, FriendBorrowCenterActivity1.class).putExtra("topIndex", 3);
		FriendBorrowCenterActivity1 center = Robolectric.buildActivity(FriendBorrowCenterActivity1.class, aaTab).setup().get();
		ListView list = center.findViewById(R.id.lv_friend_borrow_history);
		// Waits for at least one real row beyond any header and footer views.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		clickRow(list, 0);
		FriendBorrowCenterManagerActivity manager = open(FriendBorrowCenterManagerActivity.class, next());
		waitFor(() -> "车费".equals(text(manager, R.id.tv_topic)));
		LinearLayout members = manager.findViewById(R.id.ll_friend_borrow_center_manager_actor);
		// One member was chosen, so exactly one actor row is expected.
		assertEquals(1, members.getChildCount());
		members.getChildAt(0).findViewById(R.id.ll_actor_item).performClick();
		FriendBorrowCenterNoteActivity iou = open(FriendBorrowCenterNoteActivity.class, next());
		// The button reading "关闭借据" (close the IOU) shows the IOU has loaded.
		waitFor(() -> "关闭借据".equals(text(iou, R.id.btn_quicking_pay)));
		// With a single member the whole typed sum of 40 is that member's share, shown with two
		// decimals.
		assertEquals("40.00", text(iou, R.id.tv_borrow_money));
		// Joins name, phone and ID number with '|' so that one assertion checks all three
		// together.
		assertEquals("王小明|" + memberPhone + "|110101199001011234|", text(iou, R.id.tv_borrow_name) + "|" + text(iou, R.id.tv_borrow_phone) + "|"
				+ text(iou, R.id.tv_borroto_cardnum) + "|");
		// The row that holds the rate view is expected to start with the "还款日期" (repayment date)
		// label.
		assertTrue(texts((android.view.View) iou.findViewById(R.id.tv_borrow_rate).getParent()).startsWith("还款日期|"));
	}

	@Test
	public void createRulesFromTheHub() throws Exception {
		// Typing over a limit shows a toast and clamps the field: 25 persons becomes 20, and 6000
		// per person becomes 5000.
		FriendBorrowFriendActivity hub = Robolectric.buildActivity(FriendBorrowFriendActivity.class).setup().get();
		click(hub, R.id.rl_more_sk);
		FriendAACollectCreateActivity create = open(FriendAACollectCreateActivity.class, next());
		type(create, R.id.et_aa_collect_persons, "25");
		assertEquals("AA人数最多为20人", ShadowToast.getTextOfLatestToast());
		assertEquals("20", text(create, R.id.et_aa_collect_persons));
		type(create, R.id.et_aa_collect_create_summoney, "6000");
		assertEquals("人均金额最高为5000元", ShadowToast.getTextOfLatestToast());
		assertEquals("5000", text(create, R.id.et_aa_collect_create_summoney));
		type(create, R.id.et_aa_collect_create_summoney, "30");
		// No members are chosen when starting from the hub, so a valid form goes on to the
		// friend-picking screen.
		click(create, R.id.btn_aa_collect_creater_sure);
		// Compared by class name, since the expected class is in another package.
		assertEquals("com.talbetix.faith.activity.friends.FriendAAPartyActivity", next().getComponent().getClassName());
	}

	@Test
	public void collectFromPartyMembersThenDetailAndHistory() throws Exception {
		String memberPhone = users.phone;
		int memberId = app().getSessionUser().getT_id();
		app().logout();
		users.login();
		// `me` is the creator; memberId is the account that will pay.
		int me = app().getSessionUser().getT_id();

		// members of an AA party, the sponsor left out; none chosen is refused
		ArrayList<ActivityMember> party = new ArrayList<>();
		// The sponsor is listed with its own id as both user and sponsor, yet the list below shows
		// one row.
		party.add(member(me, me, 1));
		party.add(member(memberId, me, 1));
		ValueStore.getInstance().put("ActivityMemberList", party);
		ValueStore.getInstance().put("fromWhere", 1);
		ValueStore.getInstance().put("title", "周末聚餐");
		// These flags put the choose screen in collect mode rather than refund mode, which is why
		// its button reads "收款" (collect).
		AppFlags.isAACollect = true;
		AppFlags.isAARefund = false;
		FriendAACollectChooseFriendActivity choose = Robolectric.buildActivity(FriendAACollectChooseFriendActivity.class).setup().get();
		assertEquals("收款", text(choose, R.id.btn_aa_collect_sk));
		assertEquals(1, ((ListView) choose.findViewById(R.id.lv_Show)).getAdapter().getCount());
		click(choose, R.id.rb_aa_collect_auto);
		// Checks that the three tab labels stay readable after switching tabs.
		assertTabsReadable(choose.findViewById(R.id.rb_aa_collect_auto), choose.findViewById(R.id.rb_aa_collect_all), choose.findViewById(R.id.rb_aa_collect_had));
		click(choose, R.id.btn_aa_collect_sk);
		assertEquals("请选择收款用户", ShadowToast.getTextOfLatestToast());
		// The "all" tab selects every listed member, so the next press goes on to the form.
		click(choose, R.id.rb_aa_collect_all);
		click(choose, R.id.btn_aa_collect_sk);

		// the form is filled from the party; 30 each
		FriendAACollectCreateActivity create = open(FriendAACollectCreateActivity.class, next());
		// The persons field is prefilled with the number of members chosen, here 1.
		assertEquals("1", text(create, R.id.et_aa_collect_persons));
		type(create, R.id.et_aa_collect_create_summoney, "30");
		click(create, R.id.btn_aa_collect_creater_sure);
		waitForToast("创建成功");

		// the creator sees the member and closes the collection
		Intent detailIntent = next();
		// The Intent started after "创建成功" (created) opens the creator's detail screen for the new
		// record.
		FriendAACollectXqActivity detail = open(FriendAACollectXqActivity.class, detailIntent);
		waitFor(() -> "周末聚餐".equals(text(detail, R.id.tv_aa_collect_xq_notes)));
		assertEquals(1, ((LinearLayout) detail.findViewById(R.id.lv_aa_friend_list)).getChildCount());
		click(detail, R.id.tv_aa_close);
		// Confirms the close dialog; the all-paid mark appears only after the server closes the
		// collection.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> detail.findViewById(R.id.iv_aa_collect_all_pay).getVisibility() == android.view.View.VISIBLE);

		// the history lists it
		FriendAACollectHistoryActivity history = Robolectric.buildActivity(FriendAACollectHistoryActivity.class).setup().get();
		ListView list = history.findViewById(R.id.listview);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		// Reads the first row after any header views and looks for the topic in its title.
		assertTrue(((android.widget.TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list)
				.findViewById(R.id.tv_aa_collect_history_title)).getText().toString().contains("周末聚餐"));

		// a member of an open collection pays through the pay page
		click(create, R.id.btn_aa_collect_creater_sure);
		waitForToast("创建成功");
		Intent second = next();
		app().logout();
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		type(login, R.id.login_name_edit, memberPhone);
		type(login, R.id.login_password_edit, "abc123");
		click(login, R.id.btn_login);
		// Logs in as the member through the login screen and waits until the session is set.
		waitFor(() -> app().getSessionUser() != null);
		FriendAACollectXqActivity pay = open(FriendAACollectXqActivity.class, second);
		waitFor(() -> pay.findViewById(R.id.btn_aa_collect_collection_pay).getVisibility() == android.view.View.VISIBLE);
		click(pay, R.id.btn_aa_collect_collection_pay);
		// The pay button starts a web page; its address is passed in the WEB_URL extra.
		String url = next().getStringExtra("WEB_URL");
		assertTrue(url, url.contains("AveragePay.jsp"));
	}

	@Test
	public void tappingAnEmptySpotKeepsTheFormAndWhatWasTyped() {
		FriendBorrowFriendActivity hub = Robolectric.buildActivity(FriendBorrowFriendActivity.class).setup().get();
		click(hub, R.id.rl_more_sk);
		FriendAACollectCreateActivity create = open(FriendAACollectCreateActivity.class, next());
		type(create, R.id.et_aa_collect_topic, "周末车费");
		// Lays out the views first, so the touch coordinates fall on real view positions.
		layout(create);
		touch(create, 540, 1850); // below the confirm button, where no view takes the touch
		// The touch must neither finish the screen nor clear the typed topic.
		assertFalse(create.isFinishing());
		assertEquals("周末车费", text(create, R.id.et_aa_collect_topic));
	}

	@Test
	public void theAvatarTappedBeforeTheDetailLoadsOpensNothing() {
		// Only a recordID is given, and the avatar is tapped before the detail has loaded.
		FriendAACollectXqActivity detail = open(FriendAACollectXqActivity.class, new Intent().putExtra("recordID", "1"));
		click(detail, R.id.iv_user_icon);
		// No Intent is started, so next() returns null.
		assertEquals(null, next());
	}
}
