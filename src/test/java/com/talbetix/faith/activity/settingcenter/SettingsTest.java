/*
 * Robolectric tests of the settings hub and its screens: profile, nickname and signature,
 * real-name and ID photos, student and white-collar certification, gesture lock, password change,
 * cache, logout, messages and fund details. Each test signs up a fresh user with ABC123 and logs
 * in through the local login(), which also writes the prefs that the hub's refresh reads. Tests
 * move between screens by taking the next started intent and building its activity with open().
 * They poll with waitFor for asynchronous server results and check server-side effects with call
 * and callAs. pick() answers a cascade picker by feeding back an "index" result without running
 * the picker screen.
 */
package com.talbetix.faith.activity.settingcenter;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.talbetix.faith.R;
import com.talbetix.faith.TestSupport;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.PasswordEncoder;
import com.talbetix.faith.util.PrefsHelper;
import com.talbetix.faith.util.ValueStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static com.talbetix.faith.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Kept so the password test can read the SMS code the backend issued.
	 */
	private BackendServer server;
	/**
	 * The signed-up user; tests read its fields after the screens submit changes.
	 */
	private User me;

	@Before
	public void setUp() {
		server = backend();
		// This resolves to the class's own private login(), since a member method hides the
		// statically imported one.
		me = login(user(signUp(ABC123), ABC123));
	}

	@Test
	public void hubShowsTheProfileRefreshesAndANewUsersAvatarOpensThePicker() throws Exception {
		SettingActivity hub = open(SettingActivity.class);
		assertEquals(me.getYxbId(), text(hub, R.id.tv_yxbaodaihao));
		assertEquals(me.getNickname(), text(hub, R.id.tv_usernickname));
		// Changes the signature on the server only; the refresh is then run by hand, and the wait
		// passes once the hub has read the new value back.
		callAs(me, "PersonCenterManager", "changeUserSignature", me.getYxbToken(), "守信");
		new SettingPullRefreshListener(hub).onRefresh(hub.refreshLayout);
		waitFor(() -> "守信".equals(text(hub, R.id.tv_qianming)));
		// For a newly signed-up user, clicking the avatar opens the picture picker.
		hub.findViewById(R.id.user_photo).performClick();
		assertEquals(com.talbetix.faith.activity.mine.SelectPicPopupWindow.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void editNicknameAndSignature() throws Exception {
		SettingActivity hub = open(SettingActivity.class);
		hub.findViewById(R.id.rl_setting_nickname).performClick();
		SettingNickNameOrQianMingActivity edit = open(SettingNickNameOrQianMingActivity.class, next());
		assertEquals("修改昵称", text(edit, R.id.title_bar_middle_tv));
		// Submitting with nothing typed keeps the screen open and only shows a toast.
		edit.findViewById(R.id.btn_sure_xiugai).performClick();
		assertEquals("新签名不能为空！", ShadowToast.getTextOfLatestToast());
		type(edit, R.id.edit_nickname, "小明");
		edit.findViewById(R.id.btn_sure_xiugai).performClick();
		waitFor(edit::isFinishing);
		assertEquals("小明", me.getNickname());

		// The hub is still alive, so its signature row can be clicked after the nickname screen
		// has finished.
		hub.findViewById(R.id.rl_setting_qianming).performClick();
		SettingNickNameOrQianMingActivity sig = open(SettingNickNameOrQianMingActivity.class, next());
		type(sig, R.id.edit_nickname, "诚信第一");
		sig.findViewById(R.id.btn_sure_xiugai).performClick();
		waitFor(sig::isFinishing);
		assertEquals("诚信第一", me.getSignature());
	}

	/** Under native graphics the picked photos are read from their files. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void realNameAndIdPhotos() throws Exception {
		SettingCardIdActivity status = open(SettingCardIdActivity.class);
		status.findViewById(R.id.rl_setting_name).performClick();
		SettingCardIdActivity2 form = open(SettingCardIdActivity2.class, next());
		type(form, R.id.tv_name, "王小明");
		type(form, R.id.tv_id_card, "110101199001011234");
		form.findViewById(R.id.btn_register_sure).performClick();
		// The name form is done once the server-driven update moves accountStatus to 1.
		waitFor(() -> me.getAccountStatus() == 1);

		// Sets status 4 on the server and on the local user, so the reopened status screen lets
		// the photo row open its form.
		callAs(me, "TUserManager", "setTUserAccountStatusByUserInfo", me.getUsername(), 4);
		me.setAccountStatus(4);
		SettingCardIdActivity again = open(SettingCardIdActivity.class);
		again.findViewById(R.id.rl_setting_card_id_photo).performClick();
		SettingCardIdPhotoActivity photos = open(SettingCardIdPhotoActivity.class, next());
		photos.findViewById(R.id.btn_card_id_photo_submit).performClick();
		// Submitting before any photo is chosen shows the toast that asks for three ID photos.
		assertEquals("请上传三张证件照", ShadowToast.getTextOfLatestToast());
		int[] slots = {R.id.iv_card_id_face, R.id.iv_card_id_back, R.id.iv_card_id_bareheaded};
		// Each slot is clicked first, so pickPhoto fills that slot's picker result.
		for (int slot : slots) {
			photos.findViewById(slot).performClick();
			pickPhoto(photos);
		}
		photos.findViewById(R.id.btn_card_id_photo_submit).performClick();
		JsonObject[] info = new JsonObject[1];
		// Polls the server record until the bareheaded photo, the last of the three slots, has an
		// address under "/pic/"; the face address is checked afterwards.
		waitFor(() -> (info[0] = callAs(me, "RealnameAuthenticationManager", "getInfo", me.getYxbToken())).get("idCardBareheadedAddr").getAsString().contains("/pic/"));
		assertTrue(info[0].get("idCardFaceAddr").getAsString().contains("/pic/"));
		waitFor(photos::isFinishing);
	}

	@Test
	public void studentCertification() throws Exception {
		SettingStudentIdActivity form = open(SettingStudentIdActivity.class);
		int[] levels = {R.id.ll_province, R.id.ll_city, R.id.ll_area, R.id.ll_school};
		// Levels are answered in order from province to school, since each picker depends on the
		// level above it.
		for (int level : levels) {
			pickFirst(form, level);
		}
		assertTrue(text(form, R.id.tv_setting_studentid_school).length() > 0);
		form.findViewById(R.id.tv_setting_studentid_submit).performClick();
		// With a school chosen but no student number, submitting shows the number-required toast.
		assertEquals("学生证号不能为空", ShadowToast.getTextOfLatestToast());
		type(form, R.id.et_setting_studentid_num, "20150001");
		type(form, R.id.et_setting_studentid_address, "3号楼201");
		form.findViewById(R.id.tv_setting_studentid_submit).performClick();
		waitFor(() -> me.getStudentStatus() == 1);

		// A fresh form reads the submitted record back, so the number field fills in once the load
		// completes.
		SettingStudentIdActivity locked = open(SettingStudentIdActivity.class);
		waitFor(() -> "20150001".equals(text(locked, R.id.et_setting_studentid_num)));
	}

	@Test
	public void anotherProvinceAsksForItsCityAgain() throws Exception {
		SettingStudentIdActivity form = open(SettingStudentIdActivity.class);
		int[] levels = {R.id.ll_province, R.id.ll_city, R.id.ll_area};
		for (int level : levels) {
			pickFirst(form, level);
		}
		// Changing the province to index 1 after city and area were set clears the city, so
		// opening the area picker shows the choose-city-first toast.
		pick(form, R.id.ll_province, 1);
		click(form, R.id.ll_area);
		assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void whiteCollarCertification() throws Exception {
		SettingWriteCollarActivity form = open(SettingWriteCollarActivity.class);
		// Opening the city picker before a province is chosen shows a toast instead of a picker.
		form.findViewById(R.id.ll_write_collar_city).performClick();
		assertEquals("请先选择上一级", ShadowToast.getTextOfLatestToast());
		int[] levels = {R.id.ll_write_collar_province, R.id.ll_write_collar_city, R.id.ll_write_collar_district,
				R.id.ll_write_collar_business_area, R.id.ll_write_collar_office_building};
		for (int level : levels) {
			pickFirst(form, level);
		}
		type(form, R.id.et_write_collar_company, "诚信科技");
		type(form, R.id.et_write_collar_company_phone, "01088886666");
		form.findViewById(R.id.tv_write_collar_submit).performClick();
		waitFor(() -> me.getWhiteCollarStatus() == 1);

		SettingWriteCollarActivity locked = open(SettingWriteCollarActivity.class);
		waitFor(() -> "诚信科技".equals(text(locked, R.id.et_write_collar_company)));
		// The reopened form must show the same business area and office building that were picked
		// on the first form.
		for (int name : new int[] {R.id.tv_write_collar_business_area, R.id.tv_write_collar_office_building}) {
			assertEquals(text(form, name), text(locked, name));
		}
	}

	@Test
	public void gestureLockSetUnlockAndOff() throws Exception {
		SettingActivity hub = open(SettingActivity.class);
		hub.findViewById(R.id.rl_setting_lock).performClick();
		SettingLockXiuGaiActivity settings = open(SettingLockXiuGaiActivity.class, next());
		// While the lock is off, the switch label offers to turn it on.
		assertEquals("开启手势密码", text(settings, R.id.tv_lock_switch));
		settings.findViewById(R.id.rl_lock_switch).performClick();
		SettingNickNameOrQianMingActivity verify = open(SettingNickNameOrQianMingActivity.class, next());
		// The login password is checked first; a wrong one shows a toast and starts nothing.
		type(verify, R.id.edit_login_mima, "wrong1");
		verify.findViewById(R.id.btn_sure_xiugai).performClick();
		assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
		type(verify, R.id.edit_login_mima, "abc123");
		verify.findViewById(R.id.btn_sure_xiugai).performClick();
		// The right password starts the lock screen in state "0", which draws a new pattern twice.
		Intent set = next();
		assertEquals("0", set.getStringExtra("passWordState"));
		SettingLockActivity lock = open(SettingLockActivity.class, set);
		// Two different patterns give the mismatch hint and keep the screen open.
		lock.onGestureEvent("0124", false);
		lock.onGestureEvent("0125", false);
		assertEquals("两次绘制不一致，请重新绘制", text(lock, R.id.tv_lock_hint));
		// The same pattern drawn twice finishes the screen and stores the lock flag as true.
		lock.onGestureEvent("0124", false);
		lock.onGestureEvent("0124", false);
		assertTrue(lock.isFinishing());
		assertTrue(PrefsHelper.getBooleanPref(lock, "key_pswd_gesture_lock_boolean"));

		// back from the background: any screen asks for the gesture first
		PrefsHelper.setBooleanPref(hub, "key_pswd_gesture_lock_set_boolean_isbackground", true);
		// Any screen opened with the background flag set starts the lock screen in state "1".
		open(SettingActivity.class);
		Intent unlock = next();
		assertEquals("1", unlock.getStringExtra("passWordState"));
		SettingLockActivity screen = open(SettingLockActivity.class, unlock);
		// A wrong pattern shows the error hint; the stored pattern then finishes the screen.
		screen.onGestureEvent("0125", false);
		assertEquals("手势密码错误，请重新绘制", text(screen, R.id.tv_lock_hint));
		screen.onGestureEvent("0124", true);
		assertTrue(screen.isFinishing());

		// The switch label now offers to turn the lock off, and confirming the password clears the
		// flag.
		SettingLockXiuGaiActivity off = open(SettingLockXiuGaiActivity.class);
		assertEquals("关闭手势密码", text(off, R.id.tv_lock_switch));
		off.findViewById(R.id.rl_lock_switch).performClick();
		SettingNickNameOrQianMingActivity confirm = open(SettingNickNameOrQianMingActivity.class, next());
		type(confirm, R.id.edit_login_mima, "abc123");
		confirm.findViewById(R.id.btn_sure_xiugai).performClick();
		assertTrue(confirm.isFinishing());
		assertTrue(!PrefsHelper.getBooleanPref(confirm, "key_pswd_gesture_lock_boolean"));
	}

	@Test
	public void changeLoginPassword() throws Exception {
		SettingActivity hub = open(SettingActivity.class);
		hub.findViewById(R.id.rl_setting_login_mima).performClick();
		SettingLoginPasswordActivity change = open(SettingLoginPasswordActivity.class, next());
		change.findViewById(R.id.btn_login_mima_code).performClick();
		// The code is sent asynchronously, so the test waits for its toast before reading the code
		// from the backend.
		waitForToast("验证码已发送");
		type(change, R.id.edit_login_mima_code, server.smsCode(me.getUsername()));
		// "123456" is rejected with the 6-12 characters format toast, while "xyz789" below passes.
		type(change, R.id.edit_new_login_mima, "123456");
		type(change, R.id.edit_new_login_mima_again, "123456");
		change.findViewById(R.id.btn_sure_xiugai).performClick();
		assertEquals("请输入6-12位英文数字组成的密码！", ShadowToast.getTextOfLatestToast());
		type(change, R.id.edit_new_login_mima, "xyz789");
		type(change, R.id.edit_new_login_mima_again, "xyz789");
		change.findViewById(R.id.btn_sure_xiugai).performClick();
		waitFor(change::isFinishing);
		// The new password works on the server: login with its encoded form returns errCode 0.
		assertEquals(0, call("UserManager", "userLogin", me.getUsername(), PasswordEncoder.encode("xyz789")).get("errCode").getAsInt());
	}

	@Test
	public void clearCacheAndLogout() throws Exception {
		SettingActivity hub = open(SettingActivity.class);
		hub.findViewById(R.id.rl_clear_cache).performClick();
		// Idles the main looper for two seconds so the cache-clearing toast has been shown.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
		hub.findViewById(R.id.btn_exit_login).performClick();
		assertTrue(hub.isFinishing());
		assertNull(app().getSessionUser());
	}

	@Test
	public void messageCentre() throws Exception {
		// a friend asks me for a loan; its message opens the loan
		int loanId = lend(me, user(signUp(ABC123), ABC123), "500", "2015-06-01");
		MessageCenterActivity centre = open(MessageCenterActivity.class);
		ListView list = (ListView) centre.findViewById(R.id.listview);
		// Counts only data rows, leaving out header and footer views.
		waitFor(() -> list.getAdapter() != null && list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
		assertEquals("1", PrefsHelper.getStringPref(centre, "isMessageHasNewNumber"));
		int row = list.getHeaderViewsCount();
		// The first data row sits just after the headers; clicking it resets the new-message count
		// from "1" to "0" and opens the loan.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
		assertEquals("0", PrefsHelper.getStringPref(centre, "isMessageHasNewNumber"));
		Intent loan = next(centre, "FriendBorrowTalkOrXqActivity");
		assertEquals("" + loanId, loan.getStringExtra("loanID"));
		assertEquals("1", loan.getStringExtra("isLoaner"));
		waitFor(() -> callAs(me, "AppUserManager", "getMessageCenterData", me.getYxbToken(), 1).get("errString").getAsString().equals("0"));
	}

	@Test
	public void fundDetails() throws Exception {
		// Two fund records for me, one of each type, so the list first shows two and the out
		// filter leaves one.
		call("TUserManager", "createFundDetail", me.getT_id(), "充值", "支付宝", 100, 1, "");
		call("TUserManager", "createFundDetail", me.getT_id(), "还款", "借款", 30, 2, "");
		FundDetailCenterActivity funds = open(FundDetailCenterActivity.class);
		ListView list = (ListView) funds.findViewById(R.id.listview);
		waitFor(() -> funds.adapter.getCount() == 2);
		funds.findViewById(R.id.btn_fund_detail_out).performClick();
		waitFor(() -> funds.adapter.getCount() == 1);
		int row = list.getHeaderViewsCount();
		list.performItemClick(null, row, 0);
		FundDetailCenterXqActivity bill = open(FundDetailCenterXqActivity.class, next());
		// The detail screen of the remaining record lists five items; item 2 holds "70.00".
		waitFor(() -> bill.adapter.getCount() == 5);
		assertEquals("70.00", ((com.talbetix.faith.network.bean.TFundDetailItem) bill.adapter.getItem(2)).getContentStr());
		// The clicked record is kept in ValueStore under "FundDetail", and it is the second record
		// created.
		assertEquals("还款", ValueStore.getInstance().get("FundDetail", com.talbetix.faith.network.bean.FundDetail.class).getTitle());
	}

	@Test
	public void aFailedSecondPageOfFundDetailsLoadsOnTheNextTry() throws Exception {
		// The inclusive bound creates 21 records, one more than the first page of 20, so the
		// second page holds exactly one.
		for (int i = 0; i <= 20; i++) {
			call("TUserManager", "createFundDetail", me.getT_id(), "充值" + i, "支付宝", 100, 1, "");
		}
		FundDetailCenterActivity funds = open(FundDetailCenterActivity.class);
		waitFor(() -> funds.adapter.getCount() == 20);
		// The first load-more fails with the network down; scrolling to the end again retries and
		// brings the count to 21.
		loadMoreWithTheNetworkDown(funds, funds.listView);
		scrollToTheEnd(funds, funds.listView);
		waitFor(() -> funds.adapter.getCount() == 21);
	}

	@Test
	public void aFailedSecondPageOfMessagesLoadsOnTheNextTry() throws Exception {
		User friend = user(signUp(ABC123), ABC123);
		for (int i = 0; i <= 20; i++) {
			// 21 loans give more than one page of messages, so any growth past 20 shows that the
			// retry loaded the second page.
			lend(me, friend, "500", "2015-06-01");
		}
		MessageCenterActivity centre = open(MessageCenterActivity.class);
		waitFor(() -> centre.adapter.getCount() == 20);
		loadMoreWithTheNetworkDown(centre, centre.listView);
		scrollToTheEnd(centre, centre.listView);
		waitFor(() -> centre.adapter.getCount() > 20);
	}

	/** Opens the picker of one cascade level and chooses its first entry. */
	private static void pickFirst(Activity form, int level) throws InterruptedException {
		pick(form, level, 0);
	}

	/** Opens the picker of one cascade level and chooses the entry at index. */
	private static void pick(Activity form, int level, int index) throws InterruptedException {
		// Clicks the level and waits for the picker to start, then feeds the result straight back
		// to the form with result code 0 and the chosen "index".
		form.findViewById(level).performClick();
		Intent[] picker = new Intent[1];
		waitFor(() -> (picker[0] = shadowOf(form).getNextStartedActivity()) != null);
		shadowOf(form).receiveResult(picker[0], 0, new Intent().putExtra("index", index));
	}

	/** Logs in as the app does and keeps the session and the prefs the hub's refresh reads. */
	private static User login(User user) {
		// Runs the shared login first, then writes the last-login username and password keys, and
		// returns the same user.
		TestSupport.login(user);
		PrefsHelper.setStringPref(app(), "key_last_login_usrnm", user.getUsername());
		PrefsHelper.setStringPref(app(), "key_last_login_pswd", user.getPwd());
		return user;
	}
}
