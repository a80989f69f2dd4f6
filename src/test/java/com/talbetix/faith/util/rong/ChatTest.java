package com.talbetix.faith.util.rong;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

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

import backend.BackendServer;
import io.rong.imkit.ConversationActivity;

import static com.talbetix.faith.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	/** M1: after login the user is connected to IM; the party's group chat opens and knows the user; logout disconnects. */
	@Test
	public void m1_groupChatAfterLogin() throws Exception {
		BackendServer.start();
		String phone = signUp(ABC123);

		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		((TextView) login.findViewById(R.id.login_name_edit)).setText(phone);
		((TextView) login.findViewById(R.id.login_password_edit)).setText("abc123");
		login.findViewById(R.id.btn_login).performClick();
		waitFor(login::isFinishing);

		String token = TalbeTixApplication.getInstance().getSessionUser().getYxbToken();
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
		int id = call("AAManager", "__yxb_service_android__createTActivity", party).get("resInteger").getAsInt();
		BackendServer.start().reviewParty(id, true);
		ValueStore.getInstance().put("AAPartyAAActivityID", id);
		ValueStore.getInstance().put("AAPartyUserToken", token);
		AApartyListXqActivity detail = Robolectric.buildActivity(AApartyListXqActivity.class, new Intent()).setup().get();
		waitFor(() -> detail.findViewById(R.id.btn_choose_right).isShown());
		detail.findViewById(R.id.btn_choose_right).performClick();
		waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		Intent chat = shadowOf(detail).getNextStartedActivity();
		assertEquals("aa" + id, chat.getStringExtra("targetId"));
		assertEquals("周末聚餐 \naa" + id + "\n" + phone, chatText(chat));

		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.btn_exit_login).performClick();
		assertFalse(chatText(chat).contains(phone));
	}

	private static String chatText(Intent intent) {
		ViewGroup content = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get().findViewById(android.R.id.content);
		return ((TextView) content.getChildAt(0)).getText().toString();
	}
}
