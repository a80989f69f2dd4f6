package com.talbetix.faith;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talbetix.faith.activity.mine.SelectPicPopupWindow;
import com.talbetix.faith.activity.mine.UserRegister;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.Loan;
import com.talbetix.faith.network.bean.OpLoan;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.BroadcastNotifier;
import com.talbetix.faith.util.PasswordEncoder;
import com.talbetix.faith.util.UrlConfig;
import com.talbetix.faith.util.ValueStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: driving screens, the main looper, and accounts on the stand-in backend. */
public final class TestSupport {
	/** The password tests register with, and abc123 as the app's screens send it. */
	public static final String PWD = "pwd123", ABC123 = PasswordEncoder.encode("abc123");
	private static int phones = (int) (System.nanoTime() % 1000000);

	private TestSupport() {
	}

	/**
	 * Starts the stand-in backend and gives the app a new Volley queue: Robolectric drops what the last test
	 * left on the main looper, a Volley reply among it, and Volley holds back every later request for a page
	 * whose request never finished. The friend and message receivers that the last test's application
	 * registered are dropped too, as this application never registered them.
	 */
	public static BackendServer backend() {
		ReflectionHelpers.setStaticField(TalbeTixApplication.class, "requestQueue", null);
		ReflectionHelpers.setStaticField(BroadcastNotifier.class, "friendReceiver", null);
		ReflectionHelpers.setStaticField(BroadcastNotifier.class, "messageReceiver", null);
		return BackendServer.start();
	}

	/**
	 * Runs the main looper (and gives the network threads time) until done holds. done is checked once a
	 * round and not again after it held, so it may keep what it consumes (a started intent).
	 */
	public static void waitFor(BooleanSupplier done) {
		for (int i = 0; !done.getAsBoolean(); i++) {
			assertTrue("timed out", i < 150);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public static void waitForToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	public static TalbeTixApplication app() {
		return (TalbeTixApplication) RuntimeEnvironment.getApplication();
	}

	/** The next screen started anywhere in the app, or null. */
	public static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The next screen from asks for; it must be screen (a simple class name). */
	public static Intent next(Activity from, String screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertTrue(screen + " expected, got " + next, next != null && next.getComponent().getClassName().endsWith("." + screen));
		return next;
	}

	public static Intent waitForNext() {
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return next();
	}

	public static <T extends Activity> T open(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/** Opens type with intent, which must be meant for it (or name no screen). */
	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent() == null ? type.getName() : intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The texts of v and the views below it, each followed by '|'. */
	public static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		if (v instanceof TextView) {
			sb.append(((TextView) v).getText()).append('|');
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			sb.append(texts(((ViewGroup) v).getChildAt(i)));
		}
		return sb.toString();
	}

	public static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** Clicks a view, the last toast cleared first. */
	public static void click(Activity a, int id) {
		ShadowToast.reset();
		a.findViewById(id).performClick();
	}

	/** Scrolls list to its last row and lets it come to rest there, which asks it for its next page. */
	public static <L extends AbsListView & AbsListView.OnScrollListener> void scrollToTheEnd(Activity screen, L list) {
		layout(screen);
		list.setSelection(list.getCount() - 2);
		layout(screen);
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** Asks list for its next page with the network down, waits for the error, then brings the network back. */
	public static <L extends AbsListView & AbsListView.OnScrollListener> void loadMoreWithTheNetworkDown(Activity screen, L list) {
		System.setProperty("http.proxyPort", "1");
		scrollToTheEnd(screen, list);
		waitForToast("网络连接失败，请检查网络后重试");
		BackendServer.start();
	}

	/** A finger's tap (down, then up) at x, y of the screen's window. */
	public static void touch(Activity screen, float x, float y) {
		long t = SystemClock.uptimeMillis();
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Measures and lays out the screen at 1080x1920, so that lists make their rows. */
	public static void layout(Activity a) {
		View root = a.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
	}

	public static String str(JsonObject o, String key) {
		return o.get(key).getAsString();
	}

	/** A phone number no test has used yet. */
	public static String phone() {
		return "139" + String.format("%08d", ++phones);
	}

	/** Registers a new phone number with this password; returns the number. */
	public static String signUp(String password) {
		String phone = phone();
		call("UserManager", "userReg", phone, password);
		return phone;
	}

	/** Registers phone with password on the register page that the login screen opens. */
	public static void signUpOnScreen(Activity login, String phone, String password) {
		click(login, R.id.btn_register);
		UserRegister reg = open(UserRegister.class, next());
		type(reg, R.id.et_phone_number, phone);
		click(reg, R.id.btn_enter_code);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForToast("验证码已发送");
		type(reg, R.id.et_enter_code, BackendServer.start().smsCode(phone));
		type(reg, R.id.et_user_password, password);
		type(reg, R.id.et_user_password_again, password);
		click(reg, R.id.btn_register_submit);
	}

	/** The account as userLogin answers it. */
	public static User user(String phone, String password) {
		return new Gson().fromJson(call("UserManager", "userLogin", phone, password), User.class);
	}

	/** A new account (password pwd123) with this nickname, as userLogin answers it. */
	public static JsonObject register(String nickname) {
		JsonObject u = call("UserManager", "userLogin", signUp(PWD), PWD);
		call("PersonCenterManager", "changeUserNickName", str(u, "yxbToken"), nickname);
		u.addProperty("nickname", nickname);
		return u;
	}

	/** A new account with this password, logged in. */
	public static User loggedIn(String password) {
		return login(user(signUp(password), password));
	}

	public static User login(JsonObject account) {
		return login(user(str(account, "username"), PWD));
	}

	/** Keeps user as the app's session: the user and its cookie. */
	public static User login(User user) {
		app().setUser(user);
		ValueStore.getInstance().put("yxbcookie", user.getYxbCookie());
		return user;
	}

	/**
	 * A loan of money without interest from lender to borrower, asked for from day date (a term of one day) and agreed; the back
	 * office then marks it paid, so it is to be repaid. Returns its id.
	 */
	public static int lend(User lender, User borrower, String money, String date) {
		Loan loan = new Loan();
		loan.setYxbToken(borrower.getYxbToken());
		loan.setBorrowerId(borrower.getT_id());
		loan.setLenderId(lender.getT_id());
		loan.setMoney(money);
		loan.setInterest("0");
		loan.setInterestType(0);
		loan.setRepayType(0);
		loan.setExpectBorrowDate(date);
		loan.setLoanPeriod(0);
		loan.setLoanFriendType(1);
		int id = call("LoanManager", "__yxb_service_android__createAndModifyTLoan", loan).get("resInteger").getAsInt();
		OpLoan agree = new OpLoan();
		agree.setYxbToken(lender.getYxbToken());
		agree.setLoanId(id);
		agree.setOperationType(21);
		call("LoanManager", "__yxb_service_android__operateTLoan", agree);
		Loan paid = new Loan();
		paid.setT_id(id);
		paid.setStatus(400);
		call("LoanManager", "update", paid);
		return id;
	}

	/** One remote call as the app sends it, without a cookie; null when the reply is no object. */
	public static JsonObject call(String proxy, String method, Object... args) {
		return callAs(null, proxy, method, args);
	}

	/** One remote call with the cookie of as (a User or a userLogin answer). */
	public static JsonObject callAs(Object as, String proxy, String method, Object... args) {
		JsonObject body = new JsonObject();
		body.addProperty("proxy", proxy);
		body.addProperty("methodName", method);
		JsonArray classes = new JsonArray();
		for (Object a : args) {
			classes.add(a.getClass().getName());
		}
		body.add("argsclass", classes);
		body.add("args", new Gson().toJsonTree(args));
		JsonElement reply = JsonParser.parseString(post(UrlConfig.apiUrl,
				as == null ? "" : as instanceof User ? ((User) as).getYxbCookie() : str((JsonObject) as, "yxbCookie"), "json=" + body));
		return reply.isJsonObject() ? reply.getAsJsonObject() : null;
	}

	/** The text of the web page at url, as the web view loads it. */
	public static String page(String url) throws IOException {
		try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
			return page.useDelimiter("\\A").next();
		}
	}

	/** Posts body to url with this cookie (x-YxbCookie), as the app or a web page's form sends it; returns the reply. */
	public static String post(String url, String cookie, String body) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			c.setDoOutput(true);
			c.setRequestProperty("x-YxbCookie", cookie);
			try (OutputStream out = c.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
			try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
				return in.useDelimiter("\\A").next();
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Picks a photo on the picker that from started, as the gallery and the crop screen would: the crop
	 * writes a JPEG to the file the picker names, and the picker's result goes back to from.
	 */
	public static void pickPhoto(Activity from) throws Exception {
		Intent asked = shadowOf(from).getNextStartedActivityForResult().intent;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		SelectPicPopupWindow pick = open(SelectPicPopupWindow.class, asked);
		click(pick, R.id.btn_pick_photo);
		shadowOf(pick).receiveResult(next(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		Intent crop = next();
		try (OutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra("output")).getPath())) {
			Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(pick).receiveResult(crop, Activity.RESULT_OK, new Intent());
		shadowOf(from).receiveResult(asked, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
	}

	/** The colour v's background shows in v's state: a colour or a shape of one. */
	public static int ground(View v) {
		Drawable d = v.getBackground().getCurrent();
		return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : ((GradientDrawable) d).getColor().getDefaultColor();
	}

	/** The selected tab's ground differs from the others', and each tab's text from its ground. */
	public static void assertTabsReadable(TextView selected, TextView... others) {
		assertNotEquals(selected.getCurrentTextColor(), ground(selected));
		for (TextView other : others) {
			assertNotEquals(ground(selected), ground(other));
			assertNotEquals(other.getCurrentTextColor(), ground(other));
		}
	}

	/** A content provider that only answers queries. */
	public abstract static class QueryProvider extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
