package com.talbetix.faith.activity.friends;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.view.View;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talbetix.faith.R;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.FriendInvideFriendValueInfo;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.bean.UserBriefInfo;
import com.talbetix.faith.util.UrlConfig;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.util.zxing.FriendAddingDesActivity;
import com.talbetix.faith.util.zxing.MyQRActivity;
import com.talbetix.faith.util.zxing.ScanQRActivity;
import com.talbetix.faith.util.zxing.camera.CameraManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
	private static int phones = (int) (System.nanoTime() % 1000000);

	@Before
	public void setUp() {
		BackendServer.start();
	}

	@Test
	public void f1_friendHomeSortsByPinyinFiltersAndOpensTheProfile() throws Exception {
		User me = login(register("我"));
		befriend(register("张三"), me);
		befriend(register("李四"), me);
		befriend(register("阿明"), me);
		FriendHomeActivity home = open(FriendHomeActivity.class, new Intent());
		ListView list = home.findViewById(R.id.lv_Show);
		waitFor(() -> list.getAdapter() != null);
		assertEquals("新朋友 阿明 李四 张三", names(list));

		home.onLetterChanged("Z");
		assertEquals("Z", ((TextView) home.findViewById(R.id.tv_letter)).getText().toString());

		((TextView) home.findViewById(R.id.filter_edit)).setText("li");
		assertEquals("新朋友 李四", names(list));
		shadowOf(list).performItemClick(1);
		Intent profile = next();
		assertEquals(FriendAddingFriendDetailsActivity.class.getName(), profile.getComponent().getClassName());
		FriendAddingFriendDetailsActivity details = open(FriendAddingFriendDetailsActivity.class, profile);
		waitFor(() -> "李四".equals(text(details, R.id.tv_friend_nickname)));
	}

	@Test
	public void f2_newFriendsAreAcceptedAndNoticesDeleted() throws Exception {
		User me = login(register("我"));
		JsonObject wang = register("王五");
		JsonObject zhao = register("赵六");
		request(wang, me.getUsername(), "我是王五");
		request(zhao, me.getUsername(), "我是赵六");
		FriendNewActivity news = open(FriendNewActivity.class, new Intent());
		ListView list = news.findViewById(R.id.lv_show_new);
		waitFor(() -> list.getAdapter().getCount() == 2);
		layout(news);

		list.getChildAt(0).findViewById(R.id.friend_item_new).performClick();
		FriendListItemInfo first = (FriendListItemInfo) list.getAdapter().getItem(0);
		waitFor(() -> first.tFriendRelation.getRelationType() == 1);
		assertTrue(friendsOf(me).contains(first.tFriendRelation.getFriendTUser().getNickname()));

		list.getChildAt(1).findViewById(R.id.holder).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
	}

	@Test
	public void f3_searchAUserAndAddThemWithANote() throws Exception {
		JsonObject sun = register("孙七");
		User me = login(register("我"));
		FriendAddSearchActivity search = open(FriendAddSearchActivity.class, new Intent());
		((TextView) search.findViewById(R.id.filter_edit)).setText(str(sun, "username"));
		search.findViewById(R.id.tv_search).performClick();
		ListView list = search.findViewById(R.id.listview);
		waitFor(() -> list.getAdapter().getCount() == 1);
		layout(search);

		list.getChildAt(0).findViewById(R.id.friend_item_new).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(R.id.et_blacknumber)).setText("我是你的同学");
		dialog.findViewById(R.id.bt_ok).performClick();
		waitFor(() -> "好友请求已发送".equals(ShadowToast.getTextOfLatestToast()));

		list.getChildAt(0).findViewById(R.id.ll_content).performClick();
		FriendAddingFriendActivity profile = open(FriendAddingFriendActivity.class, next());
		assertEquals("孙七", text(profile, R.id.tv_friend_nickname));
		ShadowToast.reset();
		profile.findViewById(R.id.btn_add_submit).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(call(sun, "TFriendRelationManager", "getTFriendRelationByUserIdAndQueryType", num(sun, "t_id"), 4)
				.toString().contains("我是你的同学"));
	}

	@Test
	public void f6_myQrCodeHoldsMyLink() throws Exception {
		User me = login(register("我"));
		MyQRActivity qr = open(MyQRActivity.class, new Intent());
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_my_rq)).getDrawable()).getBitmap();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
		assertTrue(text, text.matches(java.util.regex.Pattern.quote(UrlConfig.qrCodeJumpUrl + "id=" + me.getYxbId()) + "\\d{4}"));
		assertEquals("我", text(qr, R.id.tv_my_rq_name));
	}

	@Test
	public void f7_scanningAFriendsCodeOpensTheirProfileToAddThem() throws Exception {
		JsonObject zhou = register("周八");
		login(register("我"));
		// a phone on silent: no beep, only the vibration
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
		ScanQRActivity scan = open(ScanQRActivity.class, new Intent());
		SurfaceView preview = scan.findViewById(R.id.preview_view);
		scan.surfaceCreated(preview.getHolder());
		Camera camera = ReflectionHelpers.getField(CameraManager.getInstance(), "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		byte[] frame = frame(UrlConfig.qrCodeJumpUrl + "id=" + str(zhou, "yxbId") + "0421", size.width, size.height);
		shadowOf(camera).invokePreviewCallback(frame);
		waitFor(scan::isFinishing);
		Intent profile = next();
		assertEquals("周八", ((UserBriefInfo) profile.getSerializableExtra("UserBriefInfo")).getNickName());

		FriendAddingDesActivity des = open(FriendAddingDesActivity.class, profile);
		assertEquals("周八", text(des, R.id.tv_friend_nickname));
		des.findViewById(R.id.btn_add_submit).performClick();
		waitFor(() -> "好友请求已发送".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void f4_inviteAContactBySms() throws Exception {
		login(register("我"));
		FriendInvideFriendValueInfo contact = new FriendInvideFriendValueInfo();
		contact.name = "钱九";
		contact.phone = "13700000009";
		ValueStore.getInstance().put("InviteContact", contact);
		FriendInviteFriendActivity invite = open(FriendInviteFriendActivity.class, new Intent());
		assertEquals("钱九还未开通友信宝。", text(invite, R.id.tv_friend_xq));
		invite.findViewById(R.id.btn_register_submit).performClick();
		Intent sms = next();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13700000009", sms.getDataString());
	}

	@Test
	public void f5_shareTheAppToWechat() throws Exception {
		login(register("我"));
		FriendNewShareActivity share = open(FriendNewShareActivity.class, new Intent());
		share.findViewById(R.id.iv_share_wechat).performClick();
		assertTrue(share.isFinishing());
		waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	// ---- helpers

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent() == null ? type.getName() : intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void layout(Activity a) {
		a.getWindow().getDecorView().measure(1080, 1920);
		a.getWindow().getDecorView().layout(0, 0, 1080, 1920);
	}

	private static String names(ListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			sb.append(i == 0 ? "" : " ").append(((TextView) row.findViewById(R.id.friend_talbetix_item_name)).getText());
		}
		return sb.toString();
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(20);
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** A QR code of text as the luminance plane of a YUV preview frame. */
	private static byte[] frame(String text, int width, int height) throws Exception {
		int side = Math.min(width, height);
		BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
		byte[] yuv = new byte[width * height * 3 / 2];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				yuv[y * width + x] = (byte) (x < side && y < side && m.get(x, y) ? 0 : 255);
			}
		}
		return yuv;
	}

	/** A new account on the stand-in server with the given nickname. */
	private static JsonObject register(String nickname) {
		String phone = "138" + String.format("%08d", ++phones);
		call(null, "UserManager", "userReg", phone, "pwd123");
		JsonObject u = call(null, "UserManager", "userLogin", phone, "pwd123");
		call(null, "PersonCenterManager", "changeUserNickName", str(u, "yxbToken"), nickname);
		u.addProperty("nickname", nickname);
		return u;
	}

	private static User login(JsonObject account) {
		User user = new Gson().fromJson(call(null, "UserManager", "userLogin", str(account, "username"), "pwd123"), User.class);
		((TalbeTixApplication) RuntimeEnvironment.getApplication()).setUser(user);
		ValueStore.getInstance().put("yxbcookie", user.getYxbCookie());
		return user;
	}

	private static void request(JsonObject from, String to, String note) {
		call(from, "TFriendRelationManager", "addTFriendRelationByMobile", str(from, "username"), to, note);
	}

	private static void befriend(JsonObject from, User to) {
		request(from, to.getUsername(), "");
		call(null, "TFriendRelationManager", "acceptTFriendRelationRequest", to.getT_id(), num(from, "t_id"));
	}

	private static String friendsOf(User user) {
		return call(null, "TFriendRelationManager", "getTFriendRelationByUserIdAndQueryType", user.getT_id(), 2).toString();
	}

	private static String str(JsonObject o, String key) {
		return o.get(key).getAsString();
	}

	private static int num(JsonObject o, String key) {
		return o.get(key).getAsInt();
	}

	/** One remote call as the app sends it; cookie from the given account. */
	private static JsonObject call(JsonObject cookieOf, String proxy, String method, Object... args) {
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
			c.setRequestProperty("x-YxbCookie", cookieOf == null ? "" : str(cookieOf, "yxbCookie"));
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
