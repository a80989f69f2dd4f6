/*
 * Gesture-password screen with two modes. Unlock mode checks drawings against the gesture saved in
 * prefs. Setup mode asks for a new gesture twice and saves it, turning the lock on, only when both
 * drawings agree and each passes the length check. In unlock mode a match closes the screen, and
 * too many misses log out and open login. Tapping forget opens password verification, and a result
 * code 200 from either screen closes this one.
 */
package com.talbetix.faith.activity.settingcenter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talbetix.faith.GlobalFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.mine.UserLoginActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.util.PrefsHelper;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.view.GestureLockViewGroup;

// 手势密码页面：passWordState "0" 设置新手势，"1" 解锁
public class SettingLockActivity extends BaseActivity implements
		GestureLockViewGroup.OnGestureLockViewListener {
	private GestureLockViewGroup lockView;
	private TextView hintText;
	private TextView forgetText;
	private boolean unlockMode;
	private String firstGesture;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.setting_center_lock_activity);
		// Any value other than "1", including a missing extra, means setup mode.
		unlockMode = "1".equals(getIntent().getStringExtra("passWordState"));
		setTitleBarView(!unlockMode, "手势密码", false);
	}

	@Override
	protected void findViewById() {
		lockView = (GestureLockViewGroup) findViewById(R.id.gesture_lock_view);
		hintText = (TextView) findViewById(R.id.tv_lock_hint);
		forgetText = (TextView) findViewById(R.id.tv_lock_forget);
	}

	@Override
	protected void processLogic() {
		if (unlockMode) {
			// The stored gesture becomes the answer that the matched flag in onGestureEvent is
			// judged against.
			lockView.setAnswer(PrefsHelper.getStringPref(this, "key_pswd_gesture_lock"));
			hintText.setText("请绘制手势密码");
			forgetText.setVisibility(View.VISIBLE);
		} else {
			hintText.setText("请绘制新的手势密码");
			forgetText.setVisibility(View.GONE);
		}
	}

	@Override
	protected void setListener() {
		lockView.setOnGestureLockViewListener(this);
		forgetText.setOnClickListener(this);
	}

	@Override
	public void onGestureEvent(String gesture, boolean matched) {
		if (unlockMode) {
			if (matched) {
				finish();
			} else {
				hintText.setText("手势密码错误，请重新绘制");
			}
		} else if (gesture.length() < 4) {
			hintText.setText("至少连接4个点，请重新绘制");
		} else if (firstGesture == null) {
			firstGesture = gesture;
			hintText.setText("请再次绘制手势密码");
		} else if (firstGesture.equals(gesture)) {
			// Both prefs and the static flag are set, so later launches and the running process
			// both see the lock on.
			PrefsHelper.setStringPref(this, "key_pswd_gesture_lock", gesture);
			PrefsHelper.setBooleanPref(this, "key_pswd_gesture_lock_boolean", true);
			GlobalFlags.isGestureLockOn = true;
			ToastUtil.show(this, "手势密码设置成功");
			finish();
		} else {
			// A mismatch drops the first drawing, so setup starts again from two fresh drawings.
			firstGesture = null;
			hintText.setText("两次绘制不一致，请重新绘制");
		}
	}

	/**
	 * Too many wrong gestures end the session; the lock is lifted by logging in again.
	 */
	@Override
	public void onUnmatchedExceedBoundary() {
		ToastUtil.show(this, "手势密码错误次数过多，请重新登录");
		TalbeTixApplication.getInstance().logout();
		Intent intent = new Intent(this, UserLoginActivity.class);
		intent.putExtra("from", "SettingLockActivity");
		startActivityForResult(intent, 0);
	}

	@Override
	public void onClick(View v) {
		if (v == forgetText) {
			// These GlobalFlags are static, so they stay set after this screen closes;
			// SettingLockXiuGaiActivity sets them the same way.
			GlobalFlags.isVerifyPassword = true;
			GlobalFlags.isChangeNickName = false;
			GlobalFlags.isChangeSignature = false;
			Intent intent = new Intent(this, SettingNickNameOrQianMingActivity.class);
			intent.putExtra("from", "SettingLockActivity");
			startActivityForResult(intent, 0);
		}
		super.onClick(v);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request returning 200 closes this screen, whether it came from login or from the
		// forget flow.
		if (resultCode == 200) {
			finish();
		}
	}

	/**
	 * The unlock screen cannot be left with back; the app goes to the background instead.
	 */
	@Override
	public void onBackPressed() {
		if (unlockMode) {
			moveTaskToBack(true);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void getDataAgain() {
	}
}
