/*
 * Robolectric tests of the friends screens, run against the backend that setUp starts: the friend
 * list's pinyin sort and filter, accepting requests and deleting notices, search and add with a
 * note, generating and scanning QR codes, inviting phone contacts by SMS, sharing, and picking
 * friends for an AA collection. Accounts come from register() and login(). Requests and
 * friendships are set up by remote calls through the request and befriend helpers. Screens'
 * started Intents are read with next() and opened with open(). PhoneBook serves a fixed address
 * book to the contacts screens through a content provider that each such test registers itself.
 */
package com.talbetix.faith.activity.friends;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.friendborrowfriend.FriendBorrowFriendActivity;
import com.talbetix.faith.activity.friendborrowfriend.aacollect.FriendAACollectCreateActivity;
import com.talbetix.faith.adapter.ContactInviteAdapter;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.bean.UserBriefInfo;
import com.talbetix.faith.util.UrlConfig;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import static com.talbetix.faith.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
	@Before
	public void setUp() {
		// Starts the backend before each test, so every test registers its own accounts.
		backend();
	}

	@Test
	public void friendHomeSortsByPinyinFiltersAndOpensTheProfile() throws Exception {
		// The three friends' names have pinyin initials z, l and a, so sorting reverses the order
		// in which they were added.
		User me = login(register("我"));
		befriend(register("张三"), me);
		befriend(register("李四"), me);
		befriend(register("阿明"), me);
		FriendHomeActivity home = open(FriendHomeActivity.class, new Intent());
		ListView list = home.findViewById(R.id.lv_Show);
		waitFor(() -> list.getAdapter() != null);
		// The "新朋友" (new friends) row always comes first, followed by the friends in pinyin order
		// a, l, z.
		assertEquals("新朋友 阿明 李四 张三", names(list));
		View first = list.getAdapter().getView(0, null, list);
		// Row 0 hides the contact layout; row 1 is drawn into row 0's view and must show it again,
		// which checks that a reused view is reset.
		assertEquals(View.GONE, first.findViewById(R.id.contactitem_layout).getVisibility());
		assertEquals(View.VISIBLE, list.getAdapter().getView(1, first, list).findViewById(R.id.contactitem_layout).getVisibility());

		// The letter index callback shows the chosen letter in tv_letter.
		home.onLetterChanged("Z");
		assertEquals("Z", ((TextView) home.findViewById(R.id.tv_letter)).getText().toString());

		((TextView) home.findViewById(R.id.filter_edit)).setText("li");
		assertEquals("新朋友 李四", names(list));
		// Position 1 is the one matching friend, and clicking it opens that friend's profile.
		shadowOf(list).performItemClick(1);
		Intent profile = next();
		assertEquals(FriendAddingFriendDetailsActivity.class.getName(), profile.getComponent().getClassName());
		FriendAddingFriendDetailsActivity details = open(FriendAddingFriendDetailsActivity.class, profile);
		waitFor(() -> "李四".equals(text(details, R.id.tv_friend_nickname)));
	}

	@Test
	public void newFriendsAreAcceptedAndNoticesDeleted() throws Exception {
		User me = login(register("我"));
		JsonObject wang = register("王五");
		JsonObject zhao = register("赵六");
		// Two incoming requests with notes, so the new friends list has two rows.
		request(wang, me.getUsername(), "我是王五");
		request(zhao, me.getUsername(), "我是赵六");
		FriendNewActivity news = open(FriendNewActivity.class, new Intent());
		ListView list = news.findViewById(R.id.lv_show_new);
		waitFor(() -> list.getAdapter().getCount() == 2);
		// Lays out the list so getChildAt returns the rows on screen.
		layout(news);

		// Accepting row 0 turns its relation type to 1, and the sender then appears in the query
		// type 2 list that friendsOf reads.
		list.getChildAt(0).findViewById(R.id.friend_item_new).performClick();
		FriendListItemInfo first = (FriendListItemInfo) list.getAdapter().getItem(0);
		waitFor(() -> first.tFriendRelation.getRelationType() == 1);
		assertTrue(friendsOf(me).contains(first.tFriendRelation.getFriendTUser().getNickname()));

		// The holder view on row 1 deletes that notice, leaving one row.
		list.getChildAt(1).findViewById(R.id.holder).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
	}

	@Test
	public void searchAUserAndAddThemWithANote() throws Exception {
		// The other user is registered before `me` logs in, so the session stays with `me`.
		JsonObject sun = register("孙七");
		User me = login(register("我"));
		FriendAddSearchActivity search = open(FriendAddSearchActivity.class, new Intent());
		((TextView) search.findViewById(R.id.filter_edit)).setText(str(sun, "username"));
		search.findViewById(R.id.tv_search).performClick();
		ListView list = search.findViewById(R.id.listview);
		waitFor(() -> list.getAdapter().getCount() == 1);
		layout(search);

		// The add button opens a dialog whose note is sent with the request.
		list.getChildAt(0).findViewById(R.id.friend_item_new).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(R.id.et_blacknumber)).setText("我是你的同学");
		dialog.findViewById(R.id.bt_ok).performClick();
		waitForToast("好友请求已发送");

		// Tapping the row's content opens the profile screen, which has its own add button.
		list.getChildAt(0).findViewById(R.id.ll_content).performClick();
		FriendAddingFriendActivity profile = open(FriendAddingFriendActivity.class, next());
		assertEquals("孙七", text(profile, R.id.tv_friend_nickname));
		// Clears the earlier toast, so the wait sees only the toast from this press.
		ShadowToast.reset();
		profile.findViewById(R.id.btn_add_submit).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// The other user's relations with query type 4 hold the note sent from the dialog.
		assertTrue(callAs(sun, "TFriendRelationManager", "getTFriendRelationByUserIdAndQueryType", num(sun, "t_id"), 4)
				.toString().contains("我是你的同学"));
	}

	@Test
	public void myQrCodeHoldsMyLink() throws Exception {
		User me = login(register("我"));
		MyQRActivity qr = open(MyQRActivity.class, new Intent());
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_my_rq)).getDrawable()).getBitmap();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		// Copies every pixel of the shown code into an int array for the ZXing luminance source.
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		// the picture is the code alone, as drawn: read as such (a camera's search misses about one code in 300)
		String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
				java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
		// The text must be the jump URL, "id=" and my yxbId, followed by exactly four digits;
		// Pattern.quote keeps the URL's characters literal.
		assertTrue(text, text.matches(java.util.regex.Pattern.quote(UrlConfig.qrCodeJumpUrl + "id=" + me.getYxbId()) + "\\d{4}"));
		assertEquals("我", text(qr, R.id.tv_my_rq_name));
	}

	@Test
	public void scanningAFriendsCodeOpensTheirProfileToAddThem() throws Exception {
		JsonObject zhou = register("周八");
		login(register("我"));
		// a phone on silent: no beep, only the vibration
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
		ScanQRActivity scan = open(ScanQRActivity.class, new Intent());
		SurfaceView preview = scan.findViewById(R.id.preview_view);
		// Calls surfaceCreated directly, since no real surface is made; this is what opens the
		// camera.
		scan.surfaceCreated(preview.getHolder());
		// Reads CameraManager's private camera field to get the preview size and feed a frame to
		// its callback.
		Camera camera = ReflectionHelpers.getField(CameraManager.getInstance(), "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		// The frame is sized to the preview, and its text ends in four digits like the codes shown
		// on the QR screen.
		byte[] frame = frame(UrlConfig.qrCodeJumpUrl + "id=" + str(zhou, "yxbId") + "0421", size.width, size.height);
		shadowOf(camera).invokePreviewCallback(frame);
		// The scan screen finishes once the frame decodes, and it starts the profile with the
		// scanned user's brief info.
		waitFor(scan::isFinishing);
		Intent profile = next();
		assertEquals("周八", ((UserBriefInfo) profile.getSerializableExtra("UserBriefInfo")).getNickName());

		FriendAddingDesActivity des = open(FriendAddingDesActivity.class, profile);
		assertEquals("周八", text(des, R.id.tv_friend_nickname));
		des.findViewById(R.id.btn_add_submit).performClick();
		waitForToast("好友请求已发送");
	}

	@Test
	public void inviteAPhoneContactBySms() throws Exception {
		JsonObject zhou = register("周十");
		login(register("我"));
		// One contact is a registered user's phone, the other a number that nobody has registered,
		// written with spaces.
		PhoneBook.people = new String[][] {{"周十", str(zhou, "username")}, {"钱九", "137 0000 0009"}};
		// Registers PhoneBook under the contacts authority, so the screen's contact queries reach
		// it.
		Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
		open(FriendNewActivity.class, new Intent()).findViewById(R.id.iv_addfriends_fromphone).performClick();
		FriendInviteActivity contacts = open(FriendInviteActivity.class, next());
		ListView list = contacts.findViewById(R.id.lv_Show);
		// Waits until both contacts are loaded and phoneMap is built, since row status depends on
		// both.
		waitFor(() -> ((ContactInviteAdapter) list.getAdapter()).getFriends().size() == 2 && contacts.phoneMap != null);
		layout(contacts);
		// The unregistered contact is listed first; the registered one shows the "adding" status
		// instead of an invite.
		View qian = list.getChildAt(0), zhouRow = list.getChildAt(1);
		assertEquals("钱九", ((TextView) qian.findViewById(R.id.contact_item_name)).getText().toString());
		assertEquals(View.VISIBLE, zhouRow.findViewById(R.id.contact_item_status_adding).getVisibility());

		qian.findViewById(R.id.contact_item_status_inivte).performClick();
		FriendInviteFriendActivity invite = open(FriendInviteFriendActivity.class, next());
		// The text says this contact has not joined the app yet.
		assertEquals("钱九还未开通友信宝。", text(invite, R.id.tv_friend_xq));
		invite.findViewById(R.id.btn_register_submit).performClick();
		Intent sms = next();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// The spaces are removed from the number: "137 0000 0009" becomes "smsto:13700000009".
		assertEquals("smsto:13700000009", sms.getDataString());
	}

	@Test
	public void shareTheAppToWechat() throws Exception {
		login(register("我"));
		FriendNewShareActivity share = open(FriendNewShareActivity.class, new Intent());
		share.findViewById(R.id.iv_share_wechat).performClick();
		// The share screen finishes at once; the success toast comes after.
		assertTrue(share.isFinishing());
		waitForToast("分享成功");
	}

	@Test
	public void pickFriendsForAnAACollectAndReturnThem() throws Exception {
		// Three friends, listed by pinyin as l, w, z.
		User me = login(register("我"));
		JsonObject zhang = register("张三"), wang = register("王五");
		befriend(zhang, me);
		befriend(register("李四"), me);
		befriend(wang, me);
		open(FriendBorrowFriendActivity.class, new Intent()).findViewById(R.id.rl_more_sk).performClick();
		FriendAACollectCreateActivity create = open(FriendAACollectCreateActivity.class, next());
		((TextView) create.findViewById(R.id.et_aa_collect_topic)).setText("聚餐");
		((TextView) create.findViewById(R.id.et_aa_collect_persons)).setText("2");
		((TextView) create.findViewById(R.id.et_aa_collect_create_summoney)).setText("30");
		create.findViewById(R.id.btn_aa_collect_creater_sure).performClick();
		Intent pick = next();
		FriendAAPartyActivity party = open(FriendAAPartyActivity.class, pick);
		ListView list = party.findViewById(R.id.lv_Show);
		waitFor(() -> list.getAdapter() != null);
		layout(party);
		assertEquals("李四 王五 张三", names(list));

		// With one friend picked but 2 persons set on the form, pressing confirm only shows the
		// toast "2" and the screen stays open.
		shadowOf(list).performItemClick(0);
		party.findViewById(R.id.btn_borrow_friend_sure).performClick();
		assertEquals("2", ShadowToast.getTextOfLatestToast());
		shadowOf(list).performItemClick(2);
		// After a second pick, the button reads "确定(2人)" (confirm, 2 people).
		assertEquals("确定(2人)", text(party, R.id.btn_borrow_friend_sure));
		party.findViewById(R.id.btn_borrow_friend_sure).performClick();
		waitFor(party::isFinishing);
		// The party screen returns code 3; the test hands that result to the create screen itself.
		assertEquals(3, shadowOf(party).getResultCode());
		shadowOf(create).receiveResult(pick, 3, shadowOf(party).getResultIntent());
		// The create screen then says the record can be seen at the top right.
		assertEquals("请在右上角收款记录查看。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Positions 0 and 2 were picked (l and z), so only the z friend holds the gathering
		// record; the w friend at position 1 does not.
		assertTrue(callAs(zhang, "AverageManager", "getGatheringRecordList", str(zhang, "yxbToken"), 1).toString().contains("聚餐"));
		assertFalse(callAs(wang, "AverageManager", "getGatheringRecordList", str(wang, "yxbToken"), 1).toString().contains("聚餐"));
	}

	@Test
	public void theDeleteButtonOfAContactRowInAReusedFriendRowDeletesNoNotice() throws Exception {
		// The list ends up with a friend notice at row 0 and the phone contact at row 1; row 1 is
		// drawn into row 0's view.
		JsonObject zhou = register("周十");
		User me = login(register("我"));
		request(register("王五"), me.getUsername(), "我是王五");
		PhoneBook.people = new String[][] {{"周十", str(zhou, "username")}};
		Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
		FriendNewActivity news = open(FriendNewActivity.class, new Intent());
		ListView list = news.findViewById(R.id.lv_show_new);
		waitFor(() -> list.getAdapter().getCount() == 2);
		View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
		assertEquals("周十", text(row, R.id.friend_new_name));
		// Pressing delete on the reused row must not delete the notice that the view showed
		// before.
		row.findViewById(R.id.holder).performClick();
		// Waits a full second, since nothing is expected to change; then both rows and the pending
		// request note must remain.
		long end = System.currentTimeMillis() + 1000;
		waitFor(() -> System.currentTimeMillis() > end);
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(call("TFriendRelationManager", "getTFriendRelationByUserIdAndQueryType", me.getT_id(), 4).toString().contains("我是王五"));
	}

	@Test
	public void aReusedContactRowShowsNoInviteForAContactWithARequestPending() throws Exception {
		JsonObject sun = register("孙七");
		User me = login(register("我"));
		// A pending request from this contact to `me`, with an empty note.
		request(sun, me.getUsername(), "");
		PhoneBook.people = new String[][] {{"孙七", str(sun, "username")}, {"钱九", "137 0000 0009"}};
		Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
		FriendInviteActivity contacts = open(FriendInviteActivity.class, new Intent());
		ListView list = contacts.findViewById(R.id.lv_Show);
		waitFor(() -> ((ContactInviteAdapter) list.getAdapter()).getFriends().size() == 2 && contacts.phoneMap != null);
		// The contact with a pending request is drawn into the other contact's view; the reused
		// view must hide the invite button.
		View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
		assertEquals("孙七", text(row, R.id.contact_item_name));
		assertEquals(View.GONE, row.findViewById(R.id.contact_item_status_inivte).getVisibility());
	}

	/** The phone's address book as the contacts provider serves it: {name, number} pairs. */
	public static class PhoneBook extends QueryProvider {
		/**
		 * Set by each test before it registers the provider; each row is {name, number}.
		 */
		static String[][] people;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Two query shapes: the contacts URI gets one row per person (index as id, "key"+index
			// as lookup key, not starred); the phone URI gets only the number whose selection
			// names that index, for example Phone.CONTACT_ID + "=1" returns people[1][1].
			boolean numbers = uri.equals(Phone.CONTENT_URI);
			MatrixCursor c = new MatrixCursor(numbers ? new String[] {Phone.NUMBER}
					: new String[] {Contacts._ID, Contacts.DISPLAY_NAME, Contacts.LOOKUP_KEY, Contacts.STARRED});
			for (int i = 0; i < people.length; i++) {
				if (!numbers) {
					c.addRow(new Object[] {i, people[i][0], "key" + i, 0});
				} else if (selection.equals(Phone.CONTACT_ID + "=" + i)) {
					c.addRow(new Object[] {people[i][1]});
				}
			}
			return c;
		}
	}

	// ---- helpers

	private static String names(ListView list) {
		// Builds each row fresh (no reused view) and joins the friend names with single spaces.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			sb.append(i == 0 ? "" : " ").append(((TextView) row.findViewById(R.id.friend_talbetix_item_name)).getText());
		}
		return sb.toString();
	}

	/** A QR code of text as the luminance plane of a YUV preview frame. */
	private static byte[] frame(String text, int width, int height) throws Exception {
		// The code is a square of side min(width, height) in the top-left corner; for example,
		// 640x480 gives a 480-pixel square in a 460800-byte buffer.
		int side = Math.min(width, height);
		BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
		byte[] yuv = new byte[width * height * 3 / 2];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Only the luminance plane is written: 0 for dark modules, 255 everywhere else;
				// the chroma bytes past width*height stay zero.
				yuv[y * width + x] = (byte) (x < side && y < side && m.get(x, y) ? 0 : 255);
			}
		}
		return yuv;
	}

	private static void request(JsonObject from, String to, String note) {
		// The sender, acting as itself, asks to befriend the target by the target's username and
		// attaches the note.
		callAs(from, "TFriendRelationManager", "addTFriendRelationByMobile", str(from, "username"), to, note);
	}

	private static void befriend(JsonObject from, User to) {
		request(from, to.getUsername(), "");
		// The target accepts through the current session, passing its own id and the sender's id.
		call("TFriendRelationManager", "acceptTFriendRelationRequest", to.getT_id(), num(from, "t_id"));
	}

	private static String friendsOf(User user) {
		// Query type 2 returns the user's friends, as text for contains checks.
		return call("TFriendRelationManager", "getTFriendRelationByUserIdAndQueryType", user.getT_id(), 2).toString();
	}

	private static int num(JsonObject o, String key) {
		return o.get(key).getAsInt();
	}
}
