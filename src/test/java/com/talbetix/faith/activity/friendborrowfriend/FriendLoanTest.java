/*
 * Robolectric tests that drive the friend-to-friend loan screens end to end: borrow requests,
 * quick lending, the loan centre, editing, cancelling, the full lend-and-repay cycle, balance
 * payments and reminder texts. setUp starts the backend and registers a fresh logged-in user,
 * whose number stays in phone. Screens are chained by hand: each one is built from the intent that
 * next() returns for the screen before it, and finished screens are rebuilt from the same intent
 * to see the server's new state. The helpers read and switch the application's session user, so a
 * switch of user goes through loginAs or login before the next screen is built.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.TextView;

import com.talbetix.faith.MainActivity2;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.friends.FriendBorrowActivity2;
import com.talbetix.faith.activity.mine.UserLoginActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.FriendBorrowValueInfo;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.TFriendRelationManager;
import com.talbetix.faith.util.FriendActions;
import com.talbetix.faith.util.ValueStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static com.talbetix.faith.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Friend loans, from the friend-loan hub against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FriendLoanTest {
	/**
	 * Number of the user most recently registered by login(); a second login() overwrites it, so
	 * callers that need the first number copy it before that call.
	 */
	public String phone;

	@Before
	public void setUp() throws Exception {
		// The backend has to be up before login(), because login() registers through it.
		backend();
		login();
	}

	static void clickDialog(int id) {
		// The most recently shown dialog, so this must run after the action that opens the dialog
		// and before any other dialog appears.
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(id).performClick();
	}

	public static void clickRow(ListView list, int row) {
		// List positions count header views first: with one header, row 0 is position 1.
		int p = list.getHeaderViewsCount() + row;
		// getChildAt indexes visible children, so the view passed here is only the row at position
		// p while the list is scrolled to its top.
		list.performItemClick(list.getChildAt(p), p, list.getItemIdAtPosition(p));
	}

	/** Registers a new phone user through the login screen's register page; the user stays logged in, with a checked account. */
	public void login() throws InterruptedException {
		// The password registered here, abc123, is the one loginAs types later.
		phone = phone();
		signUpOnScreen(Robolectric.buildActivity(UserLoginActivity.class).setup().get(), phone, "abc123");
		// Registration completes asynchronously; the session user is only set once it has
		// finished.
		waitFor(() -> TalbeTixApplication.getInstance().getSessionUser() != null);
		// Set locally on the session object, as loginAs also does after each login.
		TalbeTixApplication.getInstance().getSessionUser().setAccountStatus(1);
		// Calls next() until it returns null, so later next() calls start from intents that a
		// test's own actions produce.
		while (next() != null) {
		}
	}

	static FriendBorrowFriendActivity hub() {
		// Each call builds and resumes a new hub.
		return Robolectric.buildActivity(FriendBorrowFriendActivity.class).setup().get();
	}

	/** Fills the borrow form with 1000 yuan and no interest, sends it and returns the counterpart screen. */
	static FriendBorrowActivity2 borrowForm(String money) {
		FriendBorrowFriendActivity hub = hub();
		click(hub, R.id.rl_friend_borrowing);
		// The form is built from the intent the hub tile started, then given window focus before
		// its inputs are used.
		ActivityController<FriendBorrowingActivity> c = Robolectric.buildActivity(FriendBorrowingActivity.class, next()).setup();
		c.windowFocusChanged(true);
		FriendBorrowingActivity form = c.get();
		click(form, R.id.rb_friend_borrowing_interst_wx);
		// The amount comes from the money argument, which callers set to 800, 900, 1000 or other
		// values.
		type(form, R.id.et_borrow_money, money);
		click(form, R.id.btn_send_friend);
		Intent to = next();
		// The borrow form hands over borrowType 3; the quick-loan path in this class hands over 2
		// instead.
		assertEquals(3, to.getIntExtra("borrowType", 0));
		// The counterpart screen, opened from the form's outgoing intent.
		return open(FriendBorrowActivity2.class, to);
	}

	/** A borrow request sent by WeChat is created on the server; returns its first row in the loan centre. */
	static FriendBorrowCenterActivity1 sendByWechat(String money) throws InterruptedException {
		FriendBorrowActivity2 who = borrowForm(money);
		// Sends through tv_wechat and confirms in the dialog that this opens.
		click(who, R.id.tv_wechat);
		clickDialog(R.id.bt_loan_sure);
		waitFor(who::isFinishing);
		// Result code 100 is what the screen sets once the request has been sent.
		assertEquals(100, shadowOf(who).getResultCode());
		// Built without extras, so the centre opens on its default tab.
		FriendBorrowCenterActivity1 center = Robolectric.buildActivity(FriendBorrowCenterActivity1.class).setup().get();
		ListView list = center.findViewById(R.id.lv_friend_borrow_history);
		// Waits until the adapter holds at least one data row: with one header and one footer, the
		// count has to exceed 2.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		return center;
	}

	@Test
	public void hubOpensItsScreens() throws Exception {
		FriendBorrowFriendActivity hub = hub();
		// Waits for the participant count to load before any tile is tapped.
		waitFor(() -> text(hub, R.id.tv_talbetix_participantsNum).length() > 0);
		// tiles and screens are parallel arrays, so a tile at index i must have its target class
		// at the same index in screens.
		int[] tiles = {R.id.rl_quicking_loan, R.id.rl_borrow_secretary, R.id.rl_borrow_center, R.id.rl_more_sk};
		Class<?>[] screens = {FriendQuickingLoanActivity.class, FriendSecretaryMessageListActivity.class,
				FriendBorrowCenterActivity1.class, com.talbetix.faith.activity.friendborrowfriend.aacollect.FriendAACollectCreateActivity.class};
		for (int i = 0; i < tiles.length; i++) {
			click(hub, tiles[i]);
			// Each tap has to start exactly the paired screen.
			assertEquals(screens[i].getName(), next().getComponent().getClassName());
		}
	}

	@Test
	public void borrowRequestByWechatAndTheAmountRules() throws Exception {
		FriendBorrowFriendActivity hub = hub();
		click(hub, R.id.rl_friend_borrowing);
		ActivityController<FriendBorrowingActivity> c = Robolectric.buildActivity(FriendBorrowingActivity.class, next()).setup();
		c.windowFocusChanged(true);
		FriendBorrowingActivity form = c.get();
		// Sending with no amount is rejected with this toast.
		click(form, R.id.btn_send_friend);
		assertEquals("借款金额不能为空。", ShadowToast.getTextOfLatestToast());
		click(form, R.id.rb_friend_borrowing_interst_zdyx);
		type(form, R.id.et_borrow_money, "1000");
		type(form, R.id.et_borrow_rate, "50");
		// tv_borrow_dayuan repeats the amount typed into et_borrow_money.
		assertEquals("1000", text(form, R.id.tv_borrow_dayuan));

		// A separate form instance, sent with the same 1000.
		FriendBorrowCenterActivity1 center = sendByWechat("1000");
		ListView list = center.findViewById(R.id.lv_friend_borrow_history);
		// startsWith tolerates any formatting the server adds after the digits.
		assertTrue(((com.talbetix.faith.network.bean.Loan) list.getItemAtPosition(list.getHeaderViewsCount())).getMoney().startsWith("1000"));
	}

	/** An address book holding one contact with a phone number. */
	public static class Contacts extends QueryProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Phone and data URIs get a one-column cursor holding a single number.
			if (uri.toString().contains("phones") || uri.toString().contains("data")) {
				MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
				c.addRow(new Object[] {"139 0000 0001"});
				return c;
			}
			// Every other query gets one row in the caller's own projection, so the projection
			// needs at least six columns or row[5] throws; the columns that are not set stay null.
			MatrixCursor c = new MatrixCursor(projection);
			Object[] row = new Object[projection.length];
			row[0] = 1L;
			row[1] = "张三";
			row[5] = "zs";
			c.addRow(row);
			return c;
		}
	}

	@Test
	public void contactsTabShowsItsList() throws Exception {
		// Queries to the contacts authority are answered by Contacts while this test runs.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		FriendBorrowActivity2 who = borrowForm("800");
		click(who, R.id.tv_phone);
		ListView list = who.findViewById(R.id.lv_Show);
		// The tab is ready once ll_content is visible and the list holds at least one row beyond
		// its headers.
		waitFor(() -> who.findViewById(R.id.ll_content).getVisibility() == android.view.View.VISIBLE && list.getAdapter().getCount() > list.getHeaderViewsCount());
	}

	@Test
	public void quickLendChoosesTheBorrowerOrOpensThePayPage() throws Exception {
		FriendBorrowFriendActivity hub = hub();
		click(hub, R.id.rl_quicking_loan);
		Intent intent = next();
		// The hub's quick-loan tile starts the screen with borrowType 0.
		assertEquals(0, intent.getIntExtra("borrowType", -1));
		ActivityController<FriendQuickingLoanActivity> c = Robolectric.buildActivity(FriendQuickingLoanActivity.class, intent).setup();
		c.windowFocusChanged(true);
		FriendQuickingLoanActivity lend = c.get();
		assertEquals("快速放款", text(lend, R.id.title_bar_middle_tv));
		click(lend, R.id.rb_friend_borrowing_interst_wx);
		type(lend, R.id.et_borrow_money, "600");
		click(lend, R.id.btn_send_friend);
		Intent to = next();
		assertEquals(FriendBorrowActivity2.class.getName(), to.getComponent().getClassName());
		// Quick lending hands over borrowType 2 to the counterpart screen.
		assertEquals(2, to.getIntExtra("borrowType", 0));
		// The entered amount is also stored under the TLoan key in ValueStore.
		assertEquals("600", ValueStore.getInstance().get("TLoan", FriendBorrowValueInfo.class).borrowMoney);

		// lending to a known friend opens the pay page for the loan
		Intent direct = new Intent(hub, FriendQuickingLoanActivity.class).putExtra("borrowType", 4).putExtra("userId", 7).putExtra("friendId", 8);
		c = Robolectric.buildActivity(FriendQuickingLoanActivity.class, direct).setup();
		c.windowFocusChanged(true);
		lend = c.get();
		click(lend, R.id.rb_friend_borrowing_interst_wx);
		type(lend, R.id.et_borrow_money, "600");
		click(lend, R.id.btn_send_friend);
		// The pay page URL arrives in the WEB_URL extra.
		String url = next().getStringExtra("WEB_URL");
		assertTrue(url, url.contains("loanPayTLoan.jsp"));
	}

	@Test
	public void loanCentreRowOpensTheLoanWithItsLog() throws Exception {
		FriendBorrowCenterActivity1 center = sendByWechat("300");
		// Row 0 is the request that sendByWechat just sent.
		clickRow(center.findViewById(R.id.lv_friend_borrow_history), 0);
		FriendBorrowTalkOrXqActivity talk = open(FriendBorrowTalkOrXqActivity.class, next());
		waitFor(() -> "待对方同意".equals(text(talk, R.id.tv_borrow_status)));
		click(talk, R.id.friend_borrow_history_talk_title);
		assertEquals(FriendBorrowHistoryXqActivity.class.getName(), next().getComponent().getClassName());

		// topIndex 2 (friend IOUs) lists the loans lent, not the one waiting, each with its borrow date
		lend(user(signUp(PWD), PWD), TalbeTixApplication.getInstance().getSessionUser(), "400", "2015-06-01");
		Intent intent = new Intent(center, FriendBorrowCenterActivity1.class).putExtra("topIndex", 2);
		FriendBorrowCenterActivity1 ious = Robolectric.buildActivity(FriendBorrowCenterActivity1.class, intent).setup().get();
		ListView list = ious.findViewById(R.id.lv_friend_borrow_history);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		// Exactly one data row, the 400 loan, so the 300 request that is still waiting is not on
		// this tab.
		assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		// The row shows today's date in yyyy-MM-dd form, which is LocalDate's toString format.
		assertEquals(java.time.LocalDate.now().toString(), text(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), R.id.tv_borrow_time));
		clickRow(list, 0);
		FriendBorrowNoteActivity note = open(FriendBorrowNoteActivity.class, next());
		// The IOU has loaded once its serial number starts with JK.
		waitFor(() -> text(note, R.id.tv_serialno).startsWith("JK"));
		// the IOU is saved as a picture and handed to the media scanner
		click(note, R.id.title_bar_right_iv);
		// get(0) assumes the media-scanner intent is the first broadcast sent during this test.
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertTrue(new java.io.File(scan.getData().getPath()).length() > 0);
		// btn_quicking_pay leads back to the loan detail.
		click(note, R.id.btn_quicking_pay);
		assertEquals(FriendBorrowHistoryXqActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void aLoanCentreLinkWhileLoggedOutAsksForTheLogin() {
		app().logout();
		MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
		// Routes the myLoan link from the home screen while no user is logged in.
		com.talbetix.faith.util.DeepLinkRouter.getInstance().route(home, "myLoan", "3", false);
		FriendBorrowCenterActivity1 center = open(FriendBorrowCenterActivity1.class, next(home, "FriendBorrowCenterActivity1"));
		// The centre finishes straight away and starts the login screen instead.
		assertTrue(center.isFinishing());
		next(center, "UserLoginActivity");
	}

	@Test
	public void pendingLoanIsEditedThenCancelled() throws Exception {
		FriendBorrowCenterActivity1 center = sendByWechat("500");
		ListView list = center.findViewById(R.id.lv_friend_borrow_history);
		// Server id of the request just sent, read from the first data row.
		int loanId = ((com.talbetix.faith.network.bean.Loan) list.getItemAtPosition(list.getHeaderViewsCount())).getT_id();
		Intent intent = new Intent(center, FriendBorrowHistoryXqActivity.class).putExtra("loanID", loanId).putExtra("loanFriendType", 3);
		FriendBorrowHistoryXqActivity xq = Robolectric.buildActivity(FriendBorrowHistoryXqActivity.class, intent).setup().get();
		waitFor(() -> "待对方同意".equals(text(xq, R.id.tv_borrow_status)));
		// While the friend has not yet agreed, the left button reads 修改.
		assertEquals("修改", text(xq, R.id.btn_xq_left));

		click(xq, R.id.btn_xq_left);
		FriendBorrowHistoryXqEditActivity edit = open(FriendBorrowHistoryXqEditActivity.class, next());
		type(edit, R.id.et_borrow_money, "700");
		click(edit, R.id.btn_send_friend);
		clickDialog(R.id.bt_loan_sure);
		waitFor(edit::isFinishing);
		// 100 again signals a successful send, here of the edited request.
		assertEquals(100, shadowOf(edit).getResultCode());

		// A new detail is built from the same intent so that the server's updated amount gets
		// loaded.
		FriendBorrowHistoryXqActivity again = Robolectric.buildActivity(FriendBorrowHistoryXqActivity.class, intent).setup().get();
		waitFor(() -> text(again, R.id.tv_borrow_money).startsWith("700"));
		click(again, R.id.btn_xq_right);
		clickDialog(R.id.bt_loan_sure);
		waitFor(again::isFinishing);
		// Cancelling finishes the detail with result code 0.
		assertEquals(0, shadowOf(again).getResultCode());
		FriendBorrowHistoryXqActivity after = Robolectric.buildActivity(FriendBorrowHistoryXqActivity.class, intent).setup().get();
		// Only a detail built after the cancel shows the cancelled status.
		waitFor(() -> "已取消".equals(text(after, R.id.tv_borrow_status)));
	}

	@Test
	public void interestWithTheAmountClearedThenAnotherTermShowsNoRate() throws Exception {
		FriendBorrowCenterActivity1 center = sendByWechat("500");
		ListView list = center.findViewById(R.id.lv_friend_borrow_history);
		int loanId = ((com.talbetix.faith.network.bean.Loan) list.getItemAtPosition(list.getHeaderViewsCount())).getT_id();
		// Opens the pending loan's detail and taps the left button, which leads to the edit
		// screen.
		tap(new Intent(center, FriendBorrowHistoryXqActivity.class).putExtra("loanID", loanId).putExtra("loanFriendType", 3), "待对方同意", R.id.btn_xq_left);
		FriendBorrowHistoryXqEditActivity edit = open(FriendBorrowHistoryXqEditActivity.class, next());
		type(edit, R.id.et_borrow_rate, "20");
		// The rate is typed before the amount is cleared; with no amount, moving the seekbar shows
		// a rate of 0.0%.
		type(edit, R.id.et_borrow_money, "");
		((android.widget.SeekBar) edit.findViewById(R.id.seekbar1)).setProgress(10);
		assertEquals("0.0%", text(edit, R.id.tv_borrow_rates));
	}

	/** Logs in an existing user on the login screen. */
	static void loginAs(String phone) throws InterruptedException {
		// Logs out first, so the login screen asks for credentials rather than keeping the current
		// user.
		TalbeTixApplication.getInstance().logout();
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		type(login, R.id.login_name_edit, phone);
		// Same password that login() registered with.
		type(login, R.id.login_password_edit, "abc123");
		click(login, R.id.btn_login);
		waitFor(() -> TalbeTixApplication.getInstance().getSessionUser() != null);
		TalbeTixApplication.getInstance().getSessionUser().setAccountStatus(1);
		while (next() != null) {
		}
	}

	/** Opens the loan's detail once it shows status, and taps button. */
	static FriendBorrowHistoryXqActivity tap(Intent detail, String status, int button) {
		// Copies the intent, so a caller can pass the same detail intent to several tap calls.
		FriendBorrowHistoryXqActivity xq = open(FriendBorrowHistoryXqActivity.class, new Intent(detail));
		// The button is only tapped once the loan shows the expected status, so it acts on loaded
		// state.
		waitFor(() -> status.equals(text(xq, R.id.tv_borrow_status)));
		click(xq, button);
		return xq;
	}

	/** Pays offline on the pay screen that the detail opened. */
	static void payOffline(FriendBorrowHistoryXqActivity xq) {
		// The pay screen is opened from the intent the detail started.
		FriendBorrowHistoryZhiFuActivity pay = open(FriendBorrowHistoryZhiFuActivity.class, next(xq, "FriendBorrowHistoryZhiFuActivity"));
		click(pay, R.id.btn_noyxb_pay);
		clickDialog(R.id.bt_loan_cancle);
		// The offline payment is done once this toast appears.
		waitForToast("操作成功");
	}

	@Test
	public void friendLendsOnRequestAndTheLoanRunsToRepaid() throws Exception {
		// Keeps the first user's number and id, since the login() below overwrites phone.
		String borrower = phone;
		int borrowerId = TalbeTixApplication.getInstance().getSessionUser().getT_id();
		TalbeTixApplication.getInstance().logout();
		login();
		String lender = phone;
		// The new user, the lender, adds the borrower by mobile number; any toast ends the wait.
		FriendActions.addFriendByMobile(TalbeTixApplication.getInstance().getSessionUser(), borrower, "", hub());
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		int lenderId = TalbeTixApplication.getInstance().getSessionUser().getT_id();
		loginAs(borrower);
		// A one-element array, because the listener can only write to an effectively final
		// variable.
		boolean[] accepted = {false};
		Requester.createProxyRequester(TFriendRelationManager.class, new RequestListener<Object>() {
			@Override
			public void handlerSuccess(Object result) {
				accepted[0] = true;
			}

			@Override
			public void handlerError(int failType) {
			}
		}).acceptTFriendRelationRequest(borrowerId, lenderId);
		waitFor(() -> accepted[0]);

		// the borrower asks the friend
		FriendBorrowActivity2 who = borrowForm("900");
		ListView friends = who.findViewById(R.id.lv_Show);
		waitFor(() -> friends.getAdapter() != null && friends.getAdapter().getCount() > friends.getHeaderViewsCount());
		// getView builds a new row for the first friend, and its ll_content is clicked directly.
		android.view.View row = friends.getAdapter().getView(friends.getHeaderViewsCount(), null, friends);
		row.findViewById(R.id.ll_content).performClick();
		clickDialog(R.id.bt_loan_sure);
		waitFor(who::isFinishing);
		assertEquals(100, shadowOf(who).getResultCode());

		// the lender agrees on the loan page, and pays on the pay page
		loginAs(lender);
		// topIndex 1 opens the centre on the lender's loans.
		Intent lent = new Intent(who, FriendBorrowCenterActivity1.class).putExtra("topIndex", 1);
		FriendBorrowCenterActivity1 center = Robolectric.buildActivity(FriendBorrowCenterActivity1.class, lent).setup().get();
		ListView list = center.findViewById(R.id.lv_friend_borrow_history);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		clickRow(list, 0);
		Intent toTalk = next();
		FriendBorrowTalkOrXqActivity talk = open(FriendBorrowTalkOrXqActivity.class, toTalk);
		waitFor(() -> "待同意".equals(text(talk, R.id.tv_borrow_status)));
		click(talk, R.id.friend_borrow_history_talk_title);
		Intent detail = next();
		FriendBorrowHistoryXqActivity xq = open(FriendBorrowHistoryXqActivity.class, detail);
		// Once loaded, the lender sees 同意 on the right and 拒绝 on the left.
		waitFor(() -> "同意".equals(text(xq, R.id.btn_xq_right)));
		assertEquals("拒绝", text(xq, R.id.btn_xq_left));
		click(xq, R.id.btn_xq_right);
		clickDialog(R.id.bt_loan_sure);
		// After agreeing, the pay page URL is waited for rather than read at once.
		String url = waitForNext().getStringExtra("WEB_URL");
		assertTrue(url, url.contains("loanPayCgLoan.jsp"));

		// the pay page refuses to pay from the empty balance; the lender pays offline, the borrower confirms,
		// postpones and repays offline, and the lender confirms
		assertTrue(page(url).contains("余额不足"));
		payOffline(tap(detail, "待打款", R.id.btn_xq_right));
		loginAs(borrower);
		// The borrower confirms receipt of the money.
		tap(detail, "待确认", R.id.btn_xq_right);
		clickDialog(R.id.bt_loan_sure);
		FriendBorrowHistoryXqActivity owing = tap(detail, "待还款", R.id.btn_xq_delay);
		((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_delay_days)).setText("7");
		clickDialog(R.id.bt_loan_sure);
		// Integer.valueOf(7).equals copes with a postpone period that is still null.
		waitFor(() -> Integer.valueOf(7).equals(owing.loan.getPostponePeriod()));
		click(owing, R.id.btn_xq_right);
		// The borrower then repays offline from the same detail.
		payOffline(owing);
		loginAs(lender);
		// The lender confirms the repayment.
		tap(detail, "待确认", R.id.btn_xq_right);
		clickDialog(R.id.bt_loan_sure);
		// The loan log is reopened from the intent that the centre row started earlier.
		FriendBorrowTalkOrXqActivity log = open(FriendBorrowTalkOrXqActivity.class, toTalk);
		waitFor(() -> "还款成功".equals(text(log, R.id.tv_borrow_status)));
		assertEquals("你确认已收到还款.", text(log, R.id.tv_borrow_message));
		StringBuilder ops = new StringBuilder();
		// Collects each log entry's operation type in adapter order, each followed by a space.
		for (int i = 0; i < log.chatAdapter.getCount(); i++) {
			ops.append(((com.talbetix.faith.network.bean.TLoanLog) log.chatAdapter.getItem(i)).getOperationType()).append(' ');
		}
		// Seven entries, so the expected string ends with a space.
		assertEquals("33 32 41 26 25 21 1 ", ops.toString());

		// the repaid loan's IOU gives its terms as the borrow form set them
		Intent iou = new Intent(log, FriendBorrowCenterActivity1.class).putExtra("topIndex", 2);
		// topIndex 2 shows the IOUs, where the repaid loan is the only row.
		ListView ious = Robolectric.buildActivity(FriendBorrowCenterActivity1.class, iou).setup().get().findViewById(R.id.lv_friend_borrow_history);
		waitFor(() -> ious.getAdapter() != null && ious.getAdapter().getCount() > ious.getHeaderViewsCount() + ious.getFooterViewsCount());
		clickRow(ious, 0);
		FriendBorrowNoteActivity note = open(FriendBorrowNoteActivity.class, next());
		waitFor(() -> text(note, R.id.tv_serialno).startsWith("JK"));
		// The four term fields are joined with single spaces into one string.
		assertEquals("无息 一周 全额 0", text(note, R.id.tv_paytype_method) + " " + text(note, R.id.tv_pay_delay) + " "
				+ text(note, R.id.tv_payway) + " " + text(note, R.id.tv_pay_buchang_money));
	}

	/** 总资产 in the home screen's side menu, once it shows total; opening the menu logs in again, which refreshes the user. */
	static void assertTotal(String total) {
		// A new home screen, so the side menu loads the current session user.
		MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
		click(home, R.id.main2_bottom_wb_iv);
		// Waits until the menu shows exactly the expected total.
		waitFor(() -> total.equals(text(home, R.id.tv_allmoney)));
	}

	@Test
	public void aBalancePaymentMovesTheTotalMoney() throws Exception {
		// the back office credits a recharge of 500; the borrower repays a loan of 300 from the balance, and owes another
		com.talbetix.faith.network.bean.User me = TalbeTixApplication.getInstance().getSessionUser(), lender = user(signUp(PWD), PWD);
		// Credits a recharge of 500 to the session user through the backend.
		call("TUserManager", "createFundDetail", me.getT_id(), "充值", "支付宝", 500, 1, "");
		String today = java.time.LocalDate.now().toString();
		// Two loans to the session user, 300 and 100, both dated today.
		int first = lend(lender, me, "300", today), second = lend(lender, me, "100", today);
		// Logging in again refreshes the session user, so the credit shows up.
		loginAs(phone);
		assertTotal("500");
		FriendBorrowHistoryZhiFuActivity pay = payScreen(first);
		// The pay screen shows the balance with two decimals.
		assertEquals("500.00", text(pay, R.id.tv_borrow_zhanghu_money));
		click(pay, R.id.btn_yxb_pay);
		// Loading the pay page carries out the balance payment.
		page(waitForNext().getStringExtra("WEB_URL"));
		loginAs(phone);
		// 500 minus the 300 repaid from the balance leaves 200.
		assertTotal("200");
		// The second loan's pay screen sees the reduced balance.
		assertEquals("200.00", text(payScreen(second), R.id.tv_borrow_zhanghu_money));
	}

	@Test
	public void aFailedSecondPageOfTheLoanCentreLoadsOnTheNextTry() throws Exception {
		com.talbetix.faith.network.bean.User me = TalbeTixApplication.getInstance().getSessionUser(), lender = user(signUp(PWD), PWD);
		// The oldest of 21 loans, which should end up on the second page.
		int first = lend(lender, me, "100", "2015-06-01");
		for (int i = 0; i < 20; i++) { // one page of 20 newer loans
			lend(lender, me, "100", "2015-06-01");
		}
		FriendBorrowCenterActivity1 center = Robolectric.buildActivity(FriendBorrowCenterActivity1.class).setup().get();
		// The first page holds 20 loans, the newer ones.
		waitFor(() -> center.loans != null && center.loans.size() == 20);
		loadMoreWithTheNetworkDown(center, center.listView);
		// After a failed load-more, scrolling to the end again has to fetch the missing page.
		scrollToTheEnd(center, center.listView);
		waitFor(() -> center.loans.size() == 21);
		// The 21st loan, at index 20, is the first one created.
		assertEquals(first, center.loans.get(20).getT_id());
	}

	/** The pay screen that 还款 on the borrower's loan detail opens. */
	static FriendBorrowHistoryZhiFuActivity payScreen(int loan) {
		// Opens the detail with loanID only and taps the right button once it shows 待还款.
		FriendBorrowHistoryXqActivity xq = tap(new Intent(app(), FriendBorrowHistoryXqActivity.class).putExtra("loanID", loan), "待还款", R.id.btn_xq_right);
		return open(FriendBorrowHistoryZhiFuActivity.class, next(xq, "FriendBorrowHistoryZhiFuActivity"));
	}

	@Test
	public void reminderSmsFromATemplate() throws Exception {
		FriendBorrowFriendActivity hub = hub();
		click(hub, R.id.rl_borrow_secretary);
		Intent toList = next();
		ActivityController<FriendSecretaryMessageListActivity> c = Robolectric.buildActivity(FriendSecretaryMessageListActivity.class, toList).setup();
		FriendSecretaryMessageListActivity list = c.get();
		ListView lv = list.findViewById(R.id.listview_refresh);
		// the list opens on type 0 (朋友) with its templates
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > lv.getHeaderViewsCount() + lv.getFooterViewsCount());
		// Opens the topic wheel, whose choice changes which templates the list shows.
		click(list, R.id.rl_secretary_message_topic);
		Intent toWheel = next();
		FriendSecretaryWheelPopupWindow wheel = open(FriendSecretaryWheelPopupWindow.class, toWheel);
		((com.talbetix.faith.view.wheelview.WheelView) wheel.findViewById(R.id.wheelview_view)).setCurrentItem(1);
		click(wheel, R.id.match_confirm);
		// The wheel's result is handed to the list by hand, with request intent toWheel and code
		// 100.
		shadowOf(list).receiveResult(toWheel, 100, shadowOf(wheel).getResultIntent());
		// Pausing and resuming lets the list reload its templates for the chosen topic.
		c.pause().resume();
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > lv.getHeaderViewsCount() + lv.getFooterViewsCount());
		clickRow(lv, 0);
		FriendSecretaryMessageEditActivity edit = open(FriendSecretaryMessageEditActivity.class, next());
		StringBuilder tooLong = new StringBuilder();
		for (int i = 0; i < 71; i++) {
			tooLong.append('字');
		}
		android.widget.EditText notes = edit.findViewById(R.id.et_send_message_notes);
		// 70 characters: substring(1) drops one of the 71.
		notes.setText(tooLong.substring(1));
		// Puts the cursor at the end before one more character is appended.
		notes.setSelection(70);
		notes.getText().append("字");
		assertEquals("你输入的字数已经超过了限制！", ShadowToast.getTextOfLatestToast());
		// The 71st character is refused with a toast, and the notes stay at 70.
		assertEquals(70, notes.length());

		type(edit, R.id.et_user_name, "小明");
		type(edit, R.id.et_send_message_tel, "13700001111");
		click(edit, R.id.btn_send_message_go);
		// The confirm dialog is closed through bt_loan_cancle before the result dialog's title is
		// read.
		clickDialog(R.id.bt_loan_cancle);
		assertEquals("您的催款短信已成功发送!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_mine_title)).getText().toString());
	}
}
