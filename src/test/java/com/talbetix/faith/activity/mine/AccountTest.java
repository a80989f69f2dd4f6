/*
 * Robolectric tests of account flows: login with phone and password, WeChat login and binding,
 * registration with an SMS code, password reset, setting a nickname, the about/FAQ/feedback
 * screens, picking or taking a profile photo, and the toasts shown when a remote call fails. setUp
 * starts the backend for each test and keeps it, so tests can read the SMS codes it issued.
 * Screens are reached from MainActivity2 as a user would reach them, and started Intents are read
 * with next() or waitForNext(). The last test points HTTP traffic at a local server and restarts
 * the backend when it is done.
 */
package com.talbetix.faith.activity.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.talbetix.faith.MainActivity2;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.settingcenter.SettingActivity;
import com.talbetix.faith.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import static com.talbetix.faith.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	private BackendServer server;

	@Before
	public void setUp() {
		server = backend();
	}

	/**
	 * Drains every Intent the home screen started while it was built, so that later next() calls
	 * return only what the test's clicks start.
	 */
	private static MainActivity2 home() {
		MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
		while (next() != null) {
		}
		return home;
	}

	/** The login screen as the home screen's "mine" button opens it when nobody is logged in. */
	private UserLoginActivity openLogin() {
		MainActivity2 home = home();
		click(home, R.id.main2_wode);
		return open(UserLoginActivity.class, next());
	}

	/** Registers phone/password on the register screen opened from login; returns the screen it goes on to. */
	private Intent register(String phone, String password) throws InterruptedException {
		signUpOnScreen(openLogin(), phone, password);
		return waitForNext();
	}

	/** Logs in on the login screen; returns it. */
	private UserLoginActivity login(String phone, String password) throws InterruptedException {
		UserLoginActivity login = openLogin();
		type(login, R.id.login_name_edit, phone);
		type(login, R.id.login_password_edit, password);
		click(login, R.id.btn_login);
		return login;
	}

	@Test
	public void loginWithPhoneAndPassword() throws Exception {
		String phone = phone();
		register(phone, "abc123");
		app().logout();

		// An empty phone is refused on the device with a toast, so no waiting is needed.
		UserLoginActivity empty = login("", "abc123");
		assertEquals("请输入一个11位的手机号码！", ShadowToast.getTextOfLatestToast());
		assertTrue(!empty.isFinishing());

		// A wrong password gets the server's "用户名或密码错误" (wrong username or password) toast and
		// leaves no session.
		UserLoginActivity wrong = login(phone, "abc999");
		waitForToast("用户名或密码错误");
		assertNull(app().getSessionUser());
		assertTrue(!wrong.isFinishing());

		UserLoginActivity ok = login(phone, "abc123");
		waitFor(ok::isFinishing);
		assertEquals(phone, app().getSessionUser().getUsername());
		// A successful login also saves the phone as the last login name in preferences.
		assertEquals(phone, PrefsHelper.getStringPref(ok, "key_last_login_usrnm"));
	}

	@Test
	public void wechatLoginOpensTheRelatePageAndOnceBoundLogsIn() throws Exception {
		// The unionid is made from the phone, so each test run binds its own account;
		// Platform.setUser sets the WeChat user that the login button reads.
		String phone = signUp(ABC123), unionid = "union-" + phone;
		Platform.setUser(Wechat.NAME, unionid, "微信用户", "http://img.example/7.png");
		UserLoginActivity login = openLogin();
		click(login, R.id.iv_wx);
		String url = waitForNext().getStringExtra("WEB_URL");
		assertTrue(url, url.contains("/weixin/relate.jsp") && url.contains("thirdId=" + unionid));
		// Cuts the query string off and posts the bind form straight to the relate page: a wrong
		// password is refused, the right one binds.
		String relate = url.substring(0, url.indexOf('?'));
		assertTrue(post(relate, "", "phone=" + phone + "&password=abc999&thirdId=" + unionid).contains("手机号或密码错误"));
		assertTrue(post(relate, "", "phone=" + phone + "&password=abc123&thirdId=" + unionid).contains("绑定成功"));

		// Once bound, a second WeChat login logs in directly and finishes the screen.
		UserLoginActivity again = openLogin();
		click(again, R.id.iv_wx);
		waitFor(again::isFinishing);
		assertEquals(phone, app().getSessionUser().getUsername());
	}

	@Test
	public void registerWithSmsCode() throws Exception {
		String phone = phone();
		UserLoginActivity login = openLogin();
		click(login, R.id.btn_register);
		UserRegister reg = open(UserRegister.class, next());
		type(reg, R.id.et_phone_number, phone);
		click(reg, R.id.btn_enter_code);
		// Sending a code first asks for confirmation in a dialog.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForToast("验证码已发送");
		// Advances the main looper by one second; the countdown label then starts with "剩余5"
		// (remaining 5).
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(((TextView) reg.findViewById(R.id.btn_enter_code)).getText().toString().startsWith("剩余5"));

		type(reg, R.id.et_enter_code, server.smsCode(phone));
		type(reg, R.id.et_user_password, "123456");
		type(reg, R.id.et_user_password_again, "123456");
		click(reg, R.id.btn_register_submit);
		// An all-digit password is refused before the form is sent.
		assertEquals("密码不能为纯数字，请重新输入", ShadowToast.getTextOfLatestToast());

		type(reg, R.id.et_user_password, "abc123");
		type(reg, R.id.et_user_password_again, "abc123");
		// iv_zc unticks the agreement here and ticks it again below.
		click(reg, R.id.iv_zc);
		click(reg, R.id.btn_register_submit);
		assertEquals("请先勾选用户注册协议", ShadowToast.getTextOfLatestToast());

		click(reg, R.id.iv_zc);
		click(reg, R.id.btn_register_submit);
		Intent finish = waitForNext();
		assertNotNull(app().getSessionUser());
		assertEquals(UserRegisterFinish.class.getName(), finish.getComponent().getClassName());
		// The finish screen gets a notes extra that holds the register result.
		assertTrue(finish.getStringExtra("notes").contains("REGISTER_SUCCESS"));
	}

	@Test
	public void resetPasswordInTwoSteps() throws Exception {
		String phone = phone();
		register(phone, "abc123");
		app().logout();

		UserLoginActivity login = openLogin();
		click(login, R.id.forget_password);
		UserRegisterFirst first = open(UserRegisterFirst.class, next());
		type(first, R.id.et_phone_number, phone);
		click(first, R.id.btn_enter_code);
		// Text in the timer view shows the code was sent.
		waitFor(() -> ((TextView) first.findViewById(R.id.register_timer)).length() > 0);
		type(first, R.id.et_enter_code, server.smsCode(phone));
		click(first, R.id.btn_register_submit);
		UserRegisterFirstSecond second = open(UserRegisterFirstSecond.class, waitForNext());
		type(second, R.id.et_user_password, "xyz789");
		type(second, R.id.et_user_password_again, "xyz789");
		click(second, R.id.btn_register_submit);
		// A successful reset goes back to home with the "password changed" toast.
		assertEquals(MainActivity2.class.getName(), waitForNext().getComponent().getClassName());
		assertEquals("密码修改成功，返回首页", ShadowToast.getTextOfLatestToast());

		UserLoginActivity again = login(phone, "xyz789");
		waitFor(again::isFinishing);
	}

	/** A number the server turns down does not lock the code button: the corrected number still gets its code. */
	@Test
	public void resetCodeAfterAMistypedNumber() throws Exception {
		String phone = signUp(ABC123);
		click(openLogin(), R.id.forget_password);
		UserRegisterFirst first = open(UserRegisterFirst.class, next());
		// phone() gives a new, unregistered number, so the server answers "该手机号未被注册" (number not
		// registered).
		type(first, R.id.et_phone_number, phone());
		click(first, R.id.btn_enter_code);
		waitForToast("该手机号未被注册");
		type(first, R.id.et_phone_number, phone);
		click(first, R.id.btn_enter_code);
		waitFor(() -> ((TextView) first.findViewById(R.id.register_timer)).length() > 0);
	}

	@Test
	public void nicknameAfterRegister() throws Exception {
		UserRegisterFinish screen = open(UserRegisterFinish.class, register(phone(), "abc123"));
		click(screen, R.id.btn_register_submit);
		assertEquals("请先设置昵称和性别", ShadowToast.getTextOfLatestToast());
		// 15 characters are typed and only the first 12 are kept.
		type(screen, R.id.et_user_real_name, "abcdefghijklmno");
		assertEquals("abcdefghijkl", ((TextView) screen.findViewById(R.id.et_user_real_name)).getText().toString());

		// The title bar's other button opens a popup window.
		click(screen, R.id.title_bar_other_btn);
		assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

		type(screen, R.id.et_user_real_name, "小明");
		// rl_nv picks a gender; the submit needs both a nickname and a gender.
		click(screen, R.id.rl_nv);
		click(screen, R.id.btn_register_submit);
		waitFor(screen::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals("小明", app().getSessionUser().getNickname());
	}

	@Test
	public void aboutFaqFeedback() throws Exception {
		register(phone(), "abc123");
		click(home(), R.id.main2_wode);
		SettingActivity settings = open(SettingActivity.class, next());
		click(settings, R.id.rl_about_us);
		AboutUsActivity about = open(AboutUsActivity.class, next());
		click(about, R.id.rl_often_questen);
		assertTrue(next().getStringExtra("WEB_URL").contains("/helpcenter/index.jsp"));

		click(about, R.id.rl_feedback);
		AboutUsFeedBackActivity feedback = open(AboutUsFeedBackActivity.class, next());
		click(feedback, R.id.btn_sure_tijiao);
		assertEquals("建议不能为空！", ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.et_feed_back, "很好用");
		click(feedback, R.id.btn_sure_tijiao);
		waitForToast("感谢您的反馈");

		// The about page can still be used after the feedback screen.
		click(about, R.id.rl_about_talbetix);
		AboutUsTalbetixActivity app = open(AboutUsTalbetixActivity.class, next());
		assertEquals("版本号1.0", text(app, R.id.tv_borroto_name));

		// Built directly; position 1 opens a detail list with 6 entries.
		AboutUsOftenQuestionActivity faq = Robolectric.buildActivity(AboutUsOftenQuestionActivity.class).setup().get();
		ListView list = faq.findViewById(R.id.lv_about_us_often_question);
		list.performItemClick(null, 1, 1);
		AboutUsOftenQuestionDesActivity des = open(AboutUsOftenQuestionDesActivity.class, next());
		assertEquals(6, ((ListView) des.findViewById(R.id.about_us_borrow_loan_lv)).getAdapter().getCount());
	}

	@Test
	public void pickPhotoReturns200WithThePicture() throws Exception {
		register(phone(), "abc123");
		MainActivity2 home = home();
		// The bottom tab sets up iv_photo's listener later, so the test waits for it before
		// clicking.
		click(home, R.id.main2_bottom_wb_iv);
		waitFor(() -> home.findViewById(R.id.iv_photo).hasOnClickListeners());
		click(home, R.id.iv_photo);
		SelectPicPopupWindow pick = open(SelectPicPopupWindow.class, next());
		click(pick, R.id.btn_pick_photo);
		Intent gallery = next();
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		// A gallery result with a content URI leads to a crop Intent; the crop's bitmap then
		// closes the picker with code 200 and the same bitmap.
		shadowOf(pick).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		Intent crop = next();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		shadowOf(pick).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picture));
		assertTrue(pick.isFinishing());
		assertEquals(200, shadowOf(pick).getResultCode());
		assertEquals(picture, shadowOf(pick).getResultIntent().getParcelableExtra("data"));
	}

	/** A camera photo still goes on to the crop when the system rebuilt the picker while the camera was open. */
	@Test
	public void cameraPhotoAfterThePickerIsRebuilt() throws Exception {
		loggedIn(PWD);
		MainActivity2 home = home();
		click(home, R.id.main2_bottom_wb_iv);
		waitFor(() -> home.findViewById(R.id.iv_photo).hasOnClickListeners());
		click(home, R.id.iv_photo);
		// Mounted storage lets the picker give the camera an output file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActivityController<SelectPicPopupWindow> pick = Robolectric.buildActivity(SelectPicPopupWindow.class, next()).setup();
		click(pick.get(), R.id.btn_take_photo);
		Intent camera = next();
		// Recreates the picker while the camera is open, as the system may do, before any result
		// arrives.
		pick.recreate();
		// Writes a JPEG to the path passed in EXTRA_OUTPUT, since the camera result itself carries
		// no data.
		try (OutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
			Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(pick.get()).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals("com.android.camera.action.CROP", next().getAction());
	}

	/** A remote call that fails shows code 1 (no connection), 2 (HTTP error) or 3 (unreadable reply). */
	@Test
	public void remoteCallFailuresShowTheirCode() throws Exception {
		// Binds a local server to any free port; reply holds the status and body, and the test
		// changes them between presses.
		HttpServer bad = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String[] reply = {"500", ""};
		bad.createContext("/", ex -> {
			byte[] b = reply[1].getBytes("UTF-8");
			ex.sendResponseHeaders(Integer.parseInt(reply[0]), b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		bad.start();
		try {
			UserLoginActivity login = openLogin();
			type(login, R.id.login_name_edit, phone());
			type(login, R.id.login_password_edit, "abc123");
			// Sets http.proxyPort to this server's port, so the login requests go to it.
			System.setProperty("http.proxyPort", String.valueOf(bad.getAddress().getPort()));
			click(login, R.id.btn_login);
			// A 500 reply gives "服务器繁忙" (server busy), a 200 reply that is not JSON gives "数据解析失败"
			// (could not read data), and a stopped server gives "网络连接失败" (network connection
			// failed).
			waitForToast("服务器繁忙，请稍后重试");
			reply[0] = "200";
			reply[1] = "<html>not json</html>";
			click(login, R.id.btn_login);
			waitForToast("数据解析失败，请重试");
			bad.stop(0);
			click(login, R.id.btn_login);
			waitForToast("网络连接失败，请检查网络后重试");
		} finally {
			// Always stops the local server and starts BackendServer again, so later tests have a
			// backend.
			bad.stop(0);
			BackendServer.start();
		}
	}
}
