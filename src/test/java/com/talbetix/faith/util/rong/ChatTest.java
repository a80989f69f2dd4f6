/*
 * Runs a party's IM group chat end to end. The host logs in on the login screen, the party is
 * created and approved on the backend, and the detail screen's discussion button opens the
 * conversation. Detail screens get the party id and user token through ValueStore, and every chat
 * here is reached through chatFromDetail. The guest joins the party before opening the same
 * conversation, and the test then logs out and reopens the host's chat.
 */
package com.talbetix.faith.util.rong;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.aaparty.AApartyListXqActivity;
import com.talbetix.faith.activity.mine.UserLoginActivity;
import com.talbetix.faith.activity.settingcenter.SettingActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.util.ValueStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import io.rong.imkit.ConversationActivity;

import static com.talbetix.faith.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	/**
	 * After login the user is connected to IM; in the party's group chat one member's messages reach another
	 * member who signed up, with the sender's name; a blank message is not sent; logout disconnects.
	 */
	@Test
	public void groupChatAfterLogin() throws Exception {
		backend();
		String host = signUp(ABC123), guest = signUp(ABC123);
		String token = loginOnScreen(host);
		JsonObject party = new JsonObject();
		party.addProperty("creatorToken", token);
		party.addProperty("topic", "周末聚餐");
		party.addProperty("activityDate", "2030-01-05 18:00:00");
		party.addProperty("destName", "香山");
		party.addProperty("destLatitude", "39.99");
		party.addProperty("destLongitude", "116.19");
		party.addProperty("avgCost", "0");
		party.addProperty("payType", 0);
		party.addProperty("capacity", 10);
		party.addProperty("category", 7);
		party.addProperty("showMobile", 1);
		party.addProperty("showType", 0);
		party.addProperty("weekday", 1);
		party.addProperty("detail", "带水");
		// The party is created with the host's token through a plain backend call and is then
		// approved by the backend.
		int id = call("AAManager", "__yxb_service_android__createTActivity", party).get("resInteger").getAsInt();
		BackendServer.start().reviewParty(id, true);
		Intent intent = chatFromDetail(detail(id, token));
		// The conversation id is "aa" followed by the party id.
		assertEquals("aa" + id, intent.getStringExtra("targetId"));
		ConversationActivity chat = open(ConversationActivity.class, intent);
		// The blank message sits between the two others, so the later check shows it was not sent.
		for (String message : new String[] {"你好", "  ", "周六见"}) {
			type(chat, android.R.id.edit, message);
			click(chat, android.R.id.button1);
		}

		AApartyListXqActivity detail = detail(id, loginOnScreen(guest));
		waitFor(() -> detail.findViewById(R.id.btn_choose_left).isShown());
		// The guest signs up for the party with the left button and the confirm dialog before
		// reading the chat.
		detail.findViewById(R.id.btn_choose_left).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_loan_sure).performClick();
		waitForToast("报名成功");
		String seen = host + ": 你好\n" + host + ": 周六见\n";
		// The guest sees both of the host's messages, each after the host's name, and nothing for
		// the blank one.
		assertEquals(seen, text(open(ConversationActivity.class, chatFromDetail(detail)), android.R.id.text1));

		open(SettingActivity.class).findViewById(R.id.btn_exit_login).performClick();
		// Reopening the host's first conversation after logout shows no messages.
		assertEquals("", text(open(ConversationActivity.class, intent), android.R.id.text1));
	}

	/** Logs phone (password abc123) in on the login screen; returns the session's token. */
	private static String loginOnScreen(String phone) {
		UserLoginActivity login = open(UserLoginActivity.class);
		type(login, R.id.login_name_edit, phone);
		type(login, R.id.login_password_edit, "abc123");
		click(login, R.id.btn_login);
		// The session's token is read only after the login screen has finished.
		waitFor(login::isFinishing);
		return TalbeTixApplication.getInstance().getSessionUser().getYxbToken();
	}

	private static AApartyListXqActivity detail(int id, String token) {
		// The detail screen reads the party and the token from ValueStore, so an empty Intent is
		// enough.
		ValueStore.getInstance().put("AAPartyAAActivityID", id);
		ValueStore.getInstance().put("AAPartyUserToken", token);
		return Robolectric.buildActivity(AApartyListXqActivity.class, new Intent()).setup().get();
	}

	/** Taps 讨论(n) once it shows; returns the chat it opens. */
	private static Intent chatFromDetail(AApartyListXqActivity detail) {
		waitFor(() -> text(detail, R.id.btn_choose_right).startsWith("讨论("));
		detail.findViewById(R.id.btn_choose_right).performClick();
		// peekNextStartedActivity waits without consuming the intent; getNextStartedActivity then
		// takes it, so a later call sees only new starts.
		waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		return shadowOf(detail).getNextStartedActivity();
	}
}
