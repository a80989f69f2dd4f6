/*
 * Checks what the logged-in poll of mobileNotice.jsp does on the home screen, calling
 * MsgCenterManager.pollIfLoggedIn by hand instead of waiting for its timer. The backend is first
 * filled through remote calls, then the home screen is built. Each poll's effects are read from
 * the badge, the friend tile's drawable, the static AppFlags and the activities the poll starts.
 * Because AppFlags are static, the first two tests reset them before building the home screen.
 */
package com.talbetix.faith.pollingtask;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talbetix.faith.AppFlags;
import com.talbetix.faith.MainActivity2;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.friends.FriendHomeActivity;
import com.talbetix.faith.activity.settingcenter.SettingActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;


import static com.talbetix.faith.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mobileNotice.jsp poll while logged in: home badges, broadcasts and the loan-notice dialog. */
@RunWith(RobolectricTestRunner.class)
public class PollingTest {

	@Test
	public void pollShowsBadgesAndOffersALoanOnceUntilCancelled() {
		backend();
		User me = user(signUp(PWD), PWD);
		User friend = user(signUp(PWD), PWD);
		// The friend request is what should turn the friend tile to its has-new drawable. The loan
		// below names me as lender for 500.
		callAs(friend, "TFriendRelationManager", "addTFriendRelationByMobile", friend.getUsername(), me.getUsername(), "hi");
		JsonObject loan = new JsonObject();
		loan.addProperty("yxbToken", friend.getYxbToken());
		loan.addProperty("borrowerId", friend.getT_id());
		loan.addProperty("lenderId", me.getT_id());
		loan.addProperty("money", "500");
		// resInteger is the loan's id, kept so the same loan can be edited later.
		String id = callAs(friend, "LoanManager", "__yxb_service_android__createAndModifyTLoan", loan).get("resInteger").getAsString();

		// a fresh process: no flags left from an earlier home screen
		AppFlags.isFriendHasNew = AppFlags.isMessageHasNew = false;
		TalbeTixApplication.getInstance().setUser(me);
		MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

		// the Timer's own poll (5 s after start) may come first: the server counts each notice once
		MsgCenterManager.getInstance().pollIfLoggedIn();
		TextView badge = (TextView) home.findViewById(R.id.main2_bottom_ga_iv_number);
		Intent[] dialog = new Intent[1];
		// nextLoanDialog consumes started intents as it searches, so once the dialog intent is
		// found it is kept in the array. The wait ends only when it has been found and the badge
		// reads 1, in whichever order these happen.
		waitFor(() -> (dialog[0] != null || (dialog[0] = nextLoanDialog(app)) != null) && "1".equals(badge.getText().toString()));
		assertTrue(badge.isShown());
		ImageView friendTile = (ImageView) home.findViewById(R.id.main2_friend);
		assertEquals(R.drawable.index_nav6_has_friend_new, shadowOf(friendTile.getDrawable()).getCreatedFromResId());
		assertTrue(AppFlags.isFriendHasNew && AppFlags.isMessageHasNew);

		// The dialog activity is built from the captured intent, and its title must name the 500.
		Activity notice = Robolectric.buildActivity(LoanDialogActivity.class, dialog[0]).setup().get();
		assertTrue(((TextView) notice.findViewById(R.id.tv_title_content)).getText().toString().contains("500"));
		notice.findViewById(R.id.bt_loan_cancle).performClick();
		assertTrue(notice.isFinishing());
		// Clearing the remaining started intents means the last check sees only what the second
		// poll starts.
		app.clearNextStartedActivities();

		// the friend edits the same loan (one more message); the next poll counts it but keeps the dialog closed
		loan.addProperty("t_id", id);
		callAs(friend, "LoanManager", "__yxb_service_android__createAndModifyTLoan", loan);
		MsgCenterManager.getInstance().pollIfLoggedIn();
		waitFor(() -> "2".equals(badge.getText().toString()));
		assertNull(nextLoanDialog(app));
	}

	@Test
	public void aReopenedHomeShowsNewFriendsAlsoAfterTheFriendList() {
		backend();
		User me = user(signUp(PWD), PWD);
		User friend = user(signUp(PWD), PWD);
		AppFlags.isFriendHasNew = AppFlags.isMessageHasNew = false;
		TalbeTixApplication.getInstance().setUser(me);
		// the home screen closes and opens again; the friend list opens from it and closes
		Robolectric.buildActivity(MainActivity2.class).setup().pause().stop().destroy();
		ActivityController<MainActivity2> home = Robolectric.buildActivity(MainActivity2.class).setup();
		// The friend tile opens FriendHomeActivity. Its intent is taken from the home screen, and
		// that activity runs its whole lifecycle before home restarts.
		click(home.get(), R.id.main2_friend);
		home.pause().stop();
		Robolectric.buildActivity(FriendHomeActivity.class, next(home.get(), "FriendHomeActivity")).setup().pause().stop().destroy();
		home.restart().resume();

		callAs(friend, "TFriendRelationManager", "addTFriendRelationByMobile", friend.getUsername(), me.getUsername(), "hi");
		// The request comes in only after the friend list has closed, so the resumed home must
		// still switch the tile to the has-new drawable.
		MsgCenterManager.getInstance().pollIfLoggedIn();
		ImageView friendTile = (ImageView) home.get().findViewById(R.id.main2_friend);
		waitFor(() -> shadowOf(friendTile.getDrawable()).getCreatedFromResId() == R.drawable.index_nav6_has_friend_new);
	}

	@Test
	public void aPollAnsweredAfterLogoutIsDropped() {
		backend();
		TalbeTixApplication.getInstance().setUser(user(signUp(PWD), PWD));
		// The logout goes through the settings screen's exit button.
		SettingActivity settings = open(SettingActivity.class);
		// the Timer's poll goes out, and the user logs out before its answer is handled
		MsgCenterManager.getInstance().pollIfLoggedIn();
		settings.findViewById(R.id.btn_exit_login).performClick();
		// Waiting a second gives the poll's answer time to come back and be handled; the session
		// must still be empty afterwards.
		long answered = System.currentTimeMillis() + 1000;
		waitFor(() -> System.currentTimeMillis() > answered);
		assertNull(TalbeTixApplication.getInstance().getSessionUser());
	}

	private static Intent nextLoanDialog(ShadowApplication app) {
		// Drains started intents in order, dropping each one that is not a LoanDialogActivity. It
		// returns the first match, or null once none is left.
		for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
			if (next.getComponent().getClassName().equals(LoanDialogActivity.class.getName())) {
				return next;
			}
		}
		return null;
	}
}
