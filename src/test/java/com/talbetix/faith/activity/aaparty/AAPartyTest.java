package com.talbetix.faith.activity.aaparty;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talbetix.faith.R;
import com.talbetix.faith.util.UrlConfig;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.ValueStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** AA parties (issue 13) against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AAPartyTest {
	private static int phones = (int) (System.nanoTime() % 1000000);

	@Before
	public void setUp() {
		BackendServer.start();
		LocationClient.setLocation(39.9, 116.4, 10f);
	}

	@Test
	public void signUpDialogSignsUp() throws Exception {
		int id = createParty(register("发起人"), "周末一起爬香山吧");
		User me = login(register("我"));
		AApartyListXqActivity detail = openDetail(id, me);
		Button left = (Button) detail.findViewById(R.id.btn_choose_left);
		assertEquals("我要报名", left.getText().toString());
		left.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.bt_loan_sure).performClick();
		waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	// ---- helpers

	private AApartyListXqActivity openDetail(int id, User me) throws Exception {
		ValueStore.getInstance().put("AAPartyAAActivityID", id);
		ValueStore.getInstance().put("AAPartyUserToken", me.getYxbToken());
		AApartyListXqActivity detail = Robolectric.buildActivity(AApartyListXqActivity.class, new Intent()).setup().get();
		waitFor(() -> detail.activity != null);
		return detail;
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(20);
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	private static int createParty(JsonObject host, String topic) {
		JsonObject a = new JsonObject();
		a.addProperty("topic", topic);
		a.addProperty("creatorToken", host.get("yxbToken").getAsString());
		a.addProperty("activityDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 3 * 86400000L)));
		a.addProperty("destName", "香山");
		a.addProperty("destLatitude", "39.99");
		a.addProperty("destLongitude", "116.19");
		a.addProperty("avgCost", "0");
		a.addProperty("payType", 0);
		a.addProperty("capacity", 10);
		a.addProperty("category", 7);
		a.addProperty("showMobile", 1);
		a.addProperty("showType", 0);
		a.addProperty("weekday", 1);
		a.addProperty("detail", "带水");
		return call("AAManager", "__yxb_service_android__createTActivity", a).get("resInteger").getAsInt();
	}

	private static JsonObject register(String nickname) {
		String phone = "139" + String.format("%08d", ++phones);
		call("UserManager", "userReg", phone, "pwd123");
		JsonObject u = call("UserManager", "userLogin", phone, "pwd123");
		call("PersonCenterManager", "changeUserNickName", u.get("yxbToken").getAsString(), nickname);
		return u;
	}

	private static User login(JsonObject account) {
		User user = new Gson().fromJson(call("UserManager", "userLogin", account.get("username").getAsString(), "pwd123"), User.class);
		((TalbeTixApplication) RuntimeEnvironment.getApplication()).setUser(user);
		ValueStore.getInstance().put("yxbcookie", user.getYxbCookie());
		return user;
	}

	/** One remote call as the app sends it. */
	private static JsonObject call(String proxy, String method, Object... args) {
		JsonObject body = new JsonObject();
		body.addProperty("proxy", proxy);
		body.addProperty("methodName", method);
		JsonArray classes = new JsonArray();
		for (Object a : args) {
			classes.add(a.getClass().getName());
		}
		body.add("argsclass", classes);
		body.add("args", new Gson().toJsonTree(args));
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(UrlConfig.apiUrl).openConnection();
			c.setDoOutput(true);
			try (OutputStream out = c.getOutputStream()) {
				out.write(("json=" + body).getBytes(StandardCharsets.UTF_8));
			}
			try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
				return JsonParser.parseString(in.useDelimiter("\\A").next()).getAsJsonObject();
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
