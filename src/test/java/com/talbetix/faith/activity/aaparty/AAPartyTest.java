package com.talbetix.faith.activity.aaparty;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talbetix.faith.R;
import com.talbetix.faith.util.UrlConfig;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.AAActivity;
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
import static org.robolectric.Shadows.shadowOf;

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
		int id = createParty(register("发起人"), "周末一起爬香山吧", 7);
		User me = login(register("我"));
		AApartyListXqActivity detail = openDetail(id, me);
		Button left = (Button) detail.findViewById(R.id.btn_choose_left);
		assertEquals("我要报名", left.getText().toString());
		left.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.bt_loan_sure).performClick();
		waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void listShowsNearbyAndMineParties() throws Exception {
		JsonObject host = register("发起人");
		createParty(host, "周末一起爬香山吧", 7);
		AApartyActivity list = Robolectric.buildActivity(AApartyActivity.class, new Intent()).setup().get();
		waitFor(() -> list.adapter.getCount() > 0);
		assertEquals("周末一起爬香山吧", text(list.adapter.getView(0, null, list.listView), R.id.aaparty_title));
		login(host);
		list.findViewById(R.id.tlb_mineparty).performClick();
		waitFor(() -> list.adapter.getCount() > 0);
		assertEquals("未开始", text(list.adapter.getView(0, null, list.listView), R.id.tv_aaparty_activitystatus));
	}

	@Test
	public void filterByCategory() throws Exception {
		createParty(register("发起人"), "周五K歌", 3);
		AApartyActivity list = Robolectric.buildActivity(AApartyActivity.class, new Intent()).setup().get();
		waitFor(() -> list.adapter.getCount() > 0);
		list.findViewById(R.id.btn_choose).performClick();
		Intent choose = shadowOf(list).getNextStartedActivity();
		AApartyListChooseActivity chooser = Robolectric.buildActivity(AApartyListChooseActivity.class, choose).setup().get();
		chooser.typeGrid.performItemClick(chooser.typeGrid.getAdapter().getView(3, null, chooser.typeGrid), 3, 3);
		chooser.findViewById(R.id.btn_choose_sure).performClick();
		shadowOf(list).receiveResult(choose, shadowOf(chooser).getResultCode(), null);
		waitFor(() -> list.adapter.getCount() > 0 && list.pageIndex == 2);
		for (int i = 0; i < list.adapter.getCount(); i++) {
			assertEquals(3, (int) ((AAActivity) list.adapter.getItem(i)).getCategory());
		}
	}

	@Test
	public void createPartyWithPhotos() throws Exception {
		User me = login(register("发起人"));
		AApartyActivity list = Robolectric.buildActivity(AApartyActivity.class, new Intent()).setup().get();
		list.findViewById(R.id.title_bar_other_btn).performClick();
		AApartyCreateActivity tiles = Robolectric.buildActivity(AApartyCreateActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		tiles.findViewById(R.id.iv_create_index_traveling).performClick();
		AApartyCreateOneActivity form = Robolectric.buildActivity(AApartyCreateOneActivity.class, shadowOf(tiles).getNextStartedActivity()).setup().get();
		((TextView) form.findViewById(R.id.et_aaparty_name)).setText("周末骑行去十渡");
		((TextView) form.findViewById(R.id.tv_aaparty_data)).setText(inDays(2));
		((TextView) form.findViewById(R.id.tv_aaparty_address)).setText("十渡");
		for (int slot : new int[] {R.id.fl1, R.id.fl2}) {
			form.findViewById(slot).performClick();
			Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
			shadowOf(form).receiveResult(pick, 200, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		}
		form.findViewById(R.id.fl1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_loan_sure).performClick();
		form.findViewById(R.id.title_bar_other_btn).performClick();
		Dialog publish = ShadowDialog.getLatestDialog();
		((ViewGroup) publish.findViewById(R.id.xycbll)).getChildAt(0).performClick();
		publish.findViewById(R.id.bt_loan_cancle).performClick();
		waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
		AApartyCreateTwoActivity done = Robolectric.buildActivity(AApartyCreateTwoActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
		done.findViewById(R.id.btn_my_aaparty).performClick();
		assertEquals(101, shadowOf(done).getResultCode());
		JsonObject mine = call("AAManager", "getTActivityList", me.getYxbToken(), 2, "0", "0", 0, 0, "十渡", 1, 0, 2, 1)
				.getAsJsonArray("value").get(0).getAsJsonObject();
		assertEquals(7, mine.get("category").getAsInt());
		assertEquals(1, mine.get("previewPics").getAsString().split("\\|").length);
	}

	// ---- helpers

	private static String inDays(int days) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + days * 86400000L));
	}

	private AApartyListXqActivity openDetail(int id, User me) throws Exception {
		ValueStore.getInstance().put("AAPartyAAActivityID", id);
		ValueStore.getInstance().put("AAPartyUserToken", me.getYxbToken());
		AApartyListXqActivity detail = Robolectric.buildActivity(AApartyListXqActivity.class, new Intent()).setup().get();
		waitFor(() -> detail.activity != null);
		return detail;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(20);
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	private static int createParty(JsonObject host, String topic, int category) {
		JsonObject a = new JsonObject();
		a.addProperty("topic", topic);
		a.addProperty("creatorToken", host.get("yxbToken").getAsString());
		a.addProperty("activityDate", inDays(3));
		a.addProperty("destName", "香山");
		a.addProperty("destLatitude", "39.99");
		a.addProperty("destLongitude", "116.19");
		a.addProperty("avgCost", "0");
		a.addProperty("payType", 0);
		a.addProperty("capacity", 10);
		a.addProperty("category", category);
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
