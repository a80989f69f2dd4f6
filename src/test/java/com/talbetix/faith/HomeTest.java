/*
 * Drives SplashActivity, MainActivity2 and the web screens through Robolectric against the
 * BackendServer, and checks which screen each click, bridge call or deep link starts. Before each
 * test, setUp resets the app's request queue and receivers and starts the server. Tests then build
 * their screens and run the main looper with waitFor or settle until the network replies land.
 * Started intents are consumed one at a time by next, so each click is checked before the next is
 * made. Accounts come from signUp and user, and setUser makes one the session where a screen needs
 * a logged-in user.
 */
package com.talbetix.faith;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talbetix.faith.activity.view.BinarySlidingMenu;
import com.talbetix.faith.activity.webview.CashValueWebView;
import com.talbetix.faith.activity.webview.YXBGENWebView;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.TCreditCenter;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.pollingtask.MsgCenterManager;
import com.talbetix.faith.service.AppStatusService;
import com.talbetix.faith.util.PrefsHelper;
import com.talbetix.faith.util.RateConfig;
import com.talbetix.faith.util.UrlConfig;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.util.rong.ChatManager;
import com.talbetix.faith.util.rong.config.RongConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static com.talbetix.faith.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start path and the home screen (MainActivity2), against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * The application context of the current test, taken fresh in setUp.
	 */
	private Context app;

	@Before
	public void setUp() {
		// Must run before any screen is built, because the screens send requests during setup.
		backend();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void firstRunShowsFourGuidePagesAndTheLastOpensHome() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The pager is the first child of the content view, so on a first run the guide pager is
		// the whole layout.
		ViewPager pager = (ViewPager) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(4, pager.getAdapter().getCount());
		// Jumping without smooth scrolling avoids an animation; layout then makes the pager build
		// the views around item 3 so the button can be found.
		pager.setCurrentItem(3, false);
		layout(splash);
		pager.findViewById(R.id.iv_splash_item_btn).performClick();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("isPopWindow", false));
		// The click writes isFirstRun false, so the next start takes the plain splash path.
		assertFalse(prefs().getBoolean("isFirstRun", true));
	}

	@Test
	public void laterRunShowsTheSplashForOneSecondThenHome() {
		// commit writes synchronously, so the flag is stored before the splash reads it in
		// onCreate.
		prefs().edit().putBoolean("isFirstRun", false).commit();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(texts(splash.getWindow().getDecorView()).contains(app.getString(R.string.app_name)));
		// Nothing is started yet, so the switch to home must be delayed.
		assertNull(shadowOf(splash).getNextStartedActivity());
		// Advancing the main looper one second runs the delayed start.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
		assertFalse(next.getBooleanExtra("isPopWindow", true));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void appStartRunsWhole() throws Exception {
		// Checks the effects of the application's startup: the static instance, the started
		// service, the screen size, and the chat and polling singletons.
		assertSame(app(), TalbeTixApplication.getInstance());
		assertEquals(AppStatusService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
		assertTrue(app().screenWidth > 0 && app().screenHeight > 0);
		assertNotNull(ChatManager.getInstance());
		// The private static field is read by reflection, so the check sees it as startup left it
		// and calls no accessor.
		Field polling = MsgCenterManager.class.getDeclaredField("instance");
		polling.setAccessible(true);
		assertNotNull(polling.get(null));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void homeLoadsTheBannerAndItsPictureFromTheServerAndABannerOpensItsPage() {
		MainActivity2 home = home(false);
		ViewPager banner = (ViewPager) home.findViewById(R.id.main2_lun_bo_viewpager);
		// The adapter is set or filled only once the home reply arrives.
		waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0);
		assertEquals(2, ((ViewGroup) home.findViewById(R.id.main2_ll_desc)).getChildCount());
		assertTrue(((LinearLayout.LayoutParams) home.findViewById(R.id.main2_asvp).getLayoutParams()).weight > 0);
		// The rate comes from the server's reply through RateConfig.
		assertEquals("5.40", RateConfig.getInstance().getAnnualPercentageRate());
		// The reply is cached in the prefs under main_info_cache once it has been handled.
		waitFor(() -> PrefsHelper.getStringPref(app, "main_info_cache").contains("picVal"));

		// Layout makes the banner pager create its page views, so getChildAt(0) is not null.
		layout(home);
		View page = banner.getChildAt(0);
		ImageView picture = (ImageView) page.findViewById(R.id.imgView);
		waitFor(() -> String.valueOf(picture.getDrawable()).contains("PicassoDrawable")); // decoded, not the error picture
		picture.performClick();
		// next consumes the started intent and fails unless its class name ends in
		// ".YXBGENWebView".
		Intent web = next(home, "YXBGENWebView");
		assertTrue(web.getStringExtra("WEB_URL").contains("friendExplain.jsp"));
	}

	@Test
	public void tilesOpenTheirScreensAndAskForLoginWhereNeeded() {
		MainActivity2 home = home(false);
		// No user is set in this test, so these tiles open directly, while the four in the loop
		// below lead to login.
		assertOpens(home, R.id.index_nav1_iv, "FriendBorrowFriendActivity");
		assertOpens(home, R.id.index_nav2_iv, "XFQMainActivity");
		assertOpens(home, R.id.index_nav3_iv, "BZQMain");
		// aa1 sends aaType "6" and aa3 sends none, so the same screen can tell the two entries
		// apart.
		assertEquals("6", assertOpens(home, R.id.main2_aa1, "AApartyActivity").getStringExtra("aaType"));
		assertNull(assertOpens(home, R.id.main2_aa3, "AApartyActivity").getStringExtra("aaType"));
		assertOpens(home, R.id.main2_xydt, "YXBGENWebView");
		assertOpens(home, R.id.main2_bottom_kx_iv, "YXBGENWebView");
		assertOpens(home, R.id.title_bar_right_iv, "YXBGENWebView");
		assertOpens(home, R.id.iv_my_rq, "MyQRActivity");
		for (int id : new int[] {R.id.main2_aa2, R.id.main2_wode, R.id.main2_friend, R.id.main2_bottom_ga_iv}) {
			assertOpens(home, id, "UserLoginActivity");
		}

		((TalbeTixApplication) home.getApplication()).setUser(user(signUp(PWD), PWD));
		// The same activity is reused after setUser, so each tile reads the session when it is
		// clicked.
		assertOpens(home, R.id.main2_aa2, "AApartyCreateActivity");
		assertOpens(home, R.id.main2_wode, "SettingActivity");
		assertOpens(home, R.id.main2_friend, "FriendHomeActivity");
		assertOpens(home, R.id.main2_bottom_ga_iv, "MessageCenterActivity");
	}

	@Test
	public void reloginOnResumeStoresTheCookieAndTheImUser() {
		// A session user plus a saved name and password are what the relogin on resume uses;
		// "pwd123" equals PWD.
		String phone = signUp(PWD);
		User stale = user(phone, PWD);
		TalbeTixApplication.getInstance().setUser(stale);
		PrefsHelper.setStringPref(app, "key_last_login_usrnm", phone);
		PrefsHelper.setStringPref(app, "key_last_login_pswd", "pwd123");
		// The cookie is blanked, so the check below holds only if the relogin put it back.
		ValueStore.getInstance().put("yxbcookie", "");

		MainActivity2 home = home(false);
		TextView nickname = (TextView) home.findViewById(R.id.tv_daren);
		// The nickname view shows the phone once the relogin reply is handled.
		waitFor(() -> phone.equals(nickname.getText().toString()));
		assertEquals(stale.getYxbCookie(), ValueStore.getInstance().get("yxbcookie", String.class));
		// The chat config's current user must carry the token and id from the login.
		assertEquals(stale.getRyToken(), RongConfig.getInstance().getCurrentUser().getRyToken());
		assertEquals(stale.getRyId(), RongConfig.getInstance().getCurrentUser().getUserInfo().getUserId());
	}

	@Test
	public void sideMenuShowsTheUserAndItsItemsOpenTheirScreens() {
		String phone = signUp(PWD);
		TalbeTixApplication.getInstance().setUser(user(phone, PWD));
		PrefsHelper.setStringPref(app, "key_last_login_usrnm", phone);
		PrefsHelper.setStringPref(app, "key_last_login_pswd", "pwd123");
		MainActivity2 home = home(false);
		BinarySlidingMenu menu = (BinarySlidingMenu) home.findViewById(R.id.mRoot);
		// The bottom button opens the side menu at once; its data loads afterwards.
		home.findViewById(R.id.main2_bottom_wb_iv).performClick();
		assertTrue(menu.isMenuOpen());
		TextView total = (TextView) home.findViewById(R.id.tv_allmoney);
		// Waits until the name is shown and the total holds something other than "获取成功".
		waitFor(() -> phone.equals(((TextView) home.findViewById(R.id.tv_daren)).getText().toString())
				&& !"获取成功".equals(total.getText().toString()));

		ListView items = (ListView) home.findViewById(R.id.lv_left_menu_itme);
		// Layout makes the ListView create its rows, so getChildAt(i) returns row i.
		layout(home);
		// screens[i] is what row i starts; null marks the row that shows a dialog instead of a
		// screen.
		String[] screens = {"FundDetailCenterActivity", null, "XFQMyOrderActivity", "FriendHomeActivity", "YXBGENWebView", "YXBGENWebView"};
		for (int i = 0; i < screens.length; i++) {
			// Each row's intent is consumed before the next click, so next sees only that row's
			// screen.
			items.performItemClick(items.getChildAt(i), i, i);
			if (screens[i] != null) {
				next(home, screens[i]);
			}
		}
		// item 1 needs a verified account: a new user gets the dialog that leads to the ID screen
		Dialog verify = ShadowDialog.getLatestDialog();
		assertTrue(verify.isShowing());
		verify.findViewById(R.id.bt_loan_sure).performClick();
		next(home, "SettingCardIdActivity");

		assertOpens(home, R.id.bt_recharge, "SelectRechargeWayActivity");
		home.findViewById(R.id.bt_withdraw).performClick();
		// Withdraw is started for a result with request code 2002, which its result handler
		// matches.
		assertEquals(2002, shadowOf(home).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void aNewAvatarIsUploadedAndShown() {
		String phone = signUp(PWD);
		TalbeTixApplication.getInstance().setUser(user(phone, PWD));
		PrefsHelper.setStringPref(app, "key_last_login_usrnm", phone);
		PrefsHelper.setStringPref(app, "key_last_login_pswd", "pwd123");
		MainActivity2 home = home(false);
		home.findViewById(R.id.main2_bottom_wb_iv).performClick();
		// Clicking before the listener is set would start nothing.
		waitFor(() -> home.findViewById(R.id.iv_photo).hasOnClickListeners());
		home.findViewById(R.id.iv_photo).performClick();
		Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
		assertTrue(pick.getComponent().getClassName().endsWith("SelectPicPopupWindow"));

		// An 8x8 bitmap in the "data" extra stands for the picked photo.
		Intent photo = new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888));
		// Delivers the result to MainActivity2's onActivityResult with code 200.
		shadowOf(home).receiveResult(pick, 200, photo);
		// The icon address changes only after the upload reply arrives; "/pic/" marks a server
		// address.
		waitFor(() -> home.currentUser.getIconAddr() != null && home.currentUser.getIconAddr().contains("/pic/"));
		// A fresh login returns the same address, so the server stored it.
		assertEquals(home.currentUser.getIconAddr(), user(phone, PWD).getIconAddr());
	}

	@Test
	public void firstRunInvitePopupJoinOpensRegister() {
		// isPopWindow true is what the guide's last page passes on a first run.
		MainActivity2 home = home(true);
		waitFor(() -> home.popupWindow != null && home.popupWindow.isShowing());
		home.popupWindow.getContentView().findViewById(R.id.btn_pop_join).performClick();
		assertFalse(home.popupWindow.isShowing());
		assertEquals("register", next(home, "UserRegister").getStringExtra("fromButton"));
	}

	@Test
	public void bubbleOverlayOpensAnimatesAndATapClosesIt() {
		MainActivity2 home = home(false);
		layout(home);
		// Opening puts a BubbleView as the only child of the now visible iv_shadow group.
		home.findViewById(R.id.main2_bottom_ca_iv).performClick();
		ViewGroup shadow = (ViewGroup) home.findViewById(R.id.iv_shadow);
		assertEquals(View.VISIBLE, shadow.getVisibility());
		View bubbles = shadow.getChildAt(0);
		assertTrue(bubbles instanceof com.talbetix.faith.activity.view.BubbleView);
		// the screen's frames: the overlay closes from onDraw once the bubbles are back
		Canvas screen = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
		// a tap while the bubbles fly out keeps them; once they are out, a tap beside them draws them back
		tap(bubbles);
		// Lets the tap be handled before the frame is drawn.
		settle();
		bubbles.draw(screen);
		assertEquals(View.VISIBLE, shadow.getVisibility());
		// A one-element array, so the lambda can count frames.
		int[] frames = {0};
		waitFor(() -> {
			// Taps on frame 0 and every 75th frame after it; waitFor also runs the looper between
			// frames.
			if (frames[0]++ % 75 == 0) {
				tap(bubbles);
			}
			bubbles.draw(screen);
			return shadow.getVisibility() == View.GONE;
		});
		// Closing drops the overlay reference and empties the group, so a later open starts clean.
		assertNull(home.overlayView);
		assertEquals(0, shadow.getChildCount());
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() {
		MainActivity2 home = home(false);
		// One press only arms the exit.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(home.isFinishing());
		// After 2.5 s the window has passed, so the next press arms it again instead of exiting.
		ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(home.isFinishing());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
	}

	@Test
	public void aNewVersionOffersItsDownload() {
		// start() is used for its return value here; release makes the server announce a new
		// version.
		BackendServer.start().release("发现新版本", "http://www.loan-service.example/app.apk");
		try {
			MainActivity2 home = home(false);
			waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
			Dialog update = ShadowDialog.getLatestDialog();
			assertEquals("发现新版本", ((TextView) update.findViewById(R.id.tv_mine_title)).getText().toString());
			update.findViewById(R.id.bt_loan_sure).performClick();
			assertFalse(update.isShowing());
			Intent download = shadowOf(home).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, download.getAction());
			assertEquals("http://www.loan-service.example/app.apk", download.getDataString());
		} finally {
			// Clears the announcement, so later tests see no update dialog.
			BackendServer.start().release(null, null);
		}
	}

	@Test
	public void aWebPageLoadsItsUrlAndItsBridgeOpensTheScreensThePageAsksFor() {
		MainActivity2 home = home(false);
		home.findViewById(R.id.main2_bottom_kx_iv).performClick();
		Intent web = next(home, "YXBGENWebView");
		// open builds the web screen with the very intent home started.
		YXBGENWebView page = open(YXBGENWebView.class, web);
		WebView view = (WebView) page.findViewById(R.id.wv_help);
		String url = shadowOf(view).getLastLoadedUrl();
		// The loaded URL may carry more parameters after WEB_URL.
		assertTrue(url, url.startsWith(web.getStringExtra("WEB_URL")));
		// the page calls its bridge, registered under the blank name
		YXBGENWebView.YXBGENJsBridge js = (YXBGENWebView.YXBGENJsBridge) shadowOf(view).getJavascriptInterface("");
		// Each bridge call starts one screen, consumed by next before the next call.
		js.recharge("{}");
		next(page, "SelectRechargeWayActivity");
		js.mall("{\"type\":\"certification\"}");
		next(page, "SettingCardIdActivity");
		js.mall("{\"type\":\"login\"}");
		next(page, "UserLoginActivity");
		js.credit("{\"type\":\"2\"}");
		// Type "2" maps to the friend-invite ranking category.
		assertEquals(TCreditCenter.CreditRankCategory.FRIEND_INVITE_RANK, next(page, "CreditCenterListActivity").getSerializableExtra("category"));
		js.credit("{\"type\":\"5\"}");
		next(page, "CreditCenterDishonestActivity");
		js.myorderlist();
		next(page, "XFQMyOrderActivity");
		// Resets the count, so exactly one toast from the share is expected.
		ShadowToast.reset();
		js.share("{\"type\":\"weChatFriend\",\"link\":\"http://www.loan-service.example/s.jsp\"}");
		waitFor(() -> ShadowToast.shownToastCount() == 1);

		String phone = signUp(PWD);
		// With valid credentials the bridge logs in, makes that account the session and finishes
		// the page.
		js.thirdLogin("{\"userName\":\"" + phone + "\",\"passWord\":\"" + PWD + "\"}");
		waitFor(page::isFinishing);
		assertEquals(phone, app().getSessionUser().getUsername());
	}

	@Test
	public void cashPageLoadsTheRechargePageForTheUser() {
		// loggedIn signs up an account and puts it and its cookie in the session.
		User user = loggedIn(PWD);
		CashValueWebView page = open(CashValueWebView.class, new Intent().putExtra("url", UrlConfig.rechargeUrl));
		// The web view is the only layout, the first child of the content view.
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		String url = shadowOf(web).getLastLoadedUrl();
		// The user's yxbToken must be appended to the recharge URL.
		assertTrue(url, url.startsWith(UrlConfig.rechargeUrl) && url.contains("&token=" + user.getYxbToken()));
	}

	@Test
	public void deepLinksOpenTheScreenOfTheirType() {
		MainActivity2 home = home(false);
		com.talbetix.faith.util.DeepLinkRouter router = com.talbetix.faith.util.DeepLinkRouter.getInstance();
		// Each route starts one screen by type; the third argument is the URL or value for that
		// type.
		router.route(home, "TuHao", "", false);
		next(home, "TuHaoBlankNoteListActivity");
		router.route(home, "MyOrder", "", false);
		next(home, "XFQMyOrderActivity");
		router.route(home, "Earning", "", false);
		next(home, "BZQMain");
		router.route(home, "Neiqian1", "http://www.loan-service.example/webView/a.jsp", false);
		assertTrue(next(home, "YXBGENWebView").getStringExtra("WEB_URL").contains("/webView/a.jsp"));
		router.route(home, "AA", "5", false);
		// "AA" with "5" needs a user, and none is set, so login opens.
		next(home, "UserLoginActivity");
	}

	// ---- helpers

	private MainActivity2 home(boolean firstRun) {
		// The isPopWindow extra decides whether the invite popup shows; settle lets startup posts
		// and replies run.
		MainActivity2 home = Robolectric.buildActivity(MainActivity2.class,
				new Intent(app, MainActivity2.class).putExtra("isPopWindow", firstRun)).setup().get();
		settle();
		return home;
	}

	private static void tap(View v) {
		// Down then up at (1,1), both with time 0, make a tap near the view's top-left corner.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	private static Intent assertOpens(Activity from, int id, String screen) {
		// Clicks the view, then consumes and checks the screen it started, returning that intent
		// for extra checks.
		from.findViewById(id).performClick();
		return next(from, screen);
	}

	private SharedPreferences prefs() {
		// The prefs file the splash keeps isFirstRun in.
		return app.getSharedPreferences("com.talbetix.f.preferences", Context.MODE_PRIVATE);
	}

	private static void settle() {
		// Ten rounds of 100 ms of looper time and 50 ms of real time: one second for the app, with
		// time for network threads.
		for (int i = 0; i < 10; i++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			sleep();
		}
	}

	private static void sleep() {
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			// Rethrows unchecked, so callers need not declare InterruptedException.
			throw new IllegalStateException(e);
		}
	}
}
