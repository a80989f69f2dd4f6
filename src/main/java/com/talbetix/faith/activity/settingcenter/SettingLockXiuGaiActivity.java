/*
 * Gesture-password settings screen that reads the on flag from prefs on each resume, so it shows
 * changes made on the screens it opens. Both rows open SettingNickNameOrQianMingActivity after
 * setting the shared GlobalFlags. The change row is shown only while the lock is on.
 */
package com.talbetix.faith.activity.settingcenter;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbetix.faith.GlobalFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.util.PrefsHelper;

// 手势密码设置页面：开启、修改、关闭，均先验证登录密码
public class SettingLockXiuGaiActivity extends BaseActivity {
	private TextView switchText;
	private RelativeLayout switchLayout;
	private RelativeLayout changeLayout;
	private boolean lockOn;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.setting_lock_xiugai);
		setTitleBarView(true, "手势密码", false);
	}

	@Override
	protected void findViewById() {
		switchText = (TextView) findViewById(R.id.tv_lock_switch);
		switchLayout = (RelativeLayout) findViewById(R.id.rl_lock_switch);
		changeLayout = (RelativeLayout) findViewById(R.id.rl_lock_change);
	}

	@Override
	protected void processLogic() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		lockOn = PrefsHelper.getBooleanPref(this, "key_pswd_gesture_lock_boolean");
		switchText.setText(lockOn ? "关闭手势密码" : "开启手势密码");
		changeLayout.setVisibility(lockOn ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void setListener() {
		switchLayout.setOnClickListener(this);
		changeLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == switchLayout || v == changeLayout) {
			GlobalFlags.isVerifyPassword = true;
			GlobalFlags.isChangeNickName = false;
			GlobalFlags.isChangeSignature = false;
			Intent intent = new Intent(this, SettingNickNameOrQianMingActivity.class);
			// For example, lock on and switch row gives true; lock off with the switch row, or the
			// change row in any state, gives false.
			intent.putExtra("guanbi", v == switchLayout && lockOn);
			startActivity(intent);
		}
		super.onClick(v);
	}

	@Override
	protected void getDataAgain() {
	}
}
