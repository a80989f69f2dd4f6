/*
 * One screen serves three modes chosen by global flags set before launch: verifying the login
 * password, changing the nickname, or changing the signature. loadViewLayout picks the title and
 * reads the "guanbi" and "from" extras. findViewById shows either the password field or the text
 * field and sets the labels. processLogic takes the session user and its token. The confirm button
 * routes through onClick to the matching action: nickname and signature changes go to the server
 * through a proxied PersonCenterManager whose callback receives the new text, while the password
 * is checked locally against the session user's stored value.
 */
package com.talbetix.faith.activity.settingcenter;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talbetix.faith.GlobalFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.view.ClearEditText;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.PersonCenterManager;
import com.talbetix.faith.util.PasswordEncoder;
import com.talbetix.faith.util.PrefsHelper;
import com.talbetix.faith.util.ToastUtil;

// 修改昵称、签名或验证登录密码页面
public class SettingNickNameOrQianMingActivity extends
		BaseActivity {
	TextView leftLabel;
	ClearEditText nicknameInput;
	ClearEditText passwordInput;
	Button confirmButton;
	User user;
	/**
	 * Session token cached in processLogic and passed to both server requests.
	 */
	String yxbToken;
	/**
	 * Value of the "from" extra; when it equals "SettingLockActivity", a successful verification
	 * sets result code 200.
	 */
	private String fromPage;
	/**
	 * Value of the "guanbi" extra, defaulting to false; when true, a correct password only
	 * switches the gesture lock off and closes the screen.
	 */
	boolean closeAfterVerify;


	/**
	 * Trims the input, rejects an empty value, encodes it with PasswordEncoder and compares the
	 * result with user.getPwd() from the session, so no server call is made here.
	 */
	private void verifyPassword() {
		String pwd = passwordInput.getText().toString().trim();
		if (TextUtils.isEmpty(pwd)) {
			ToastUtil.show(mContext, "密码不能为空");
			return;
		}

		String enPwd = PasswordEncoder.encode(pwd);

		String serPwd = user.getPwd();
		if (enPwd.equals(serPwd)) {
			// A correct password has two exits: turn the gesture lock off and close, or open
			// SettingLockActivity and clear the verify flag.
			if (closeAfterVerify) {
				// 关闭手势密码
				GlobalFlags.isGestureLockOn = false;
				// Writes the off state to preferences as well as to the in-memory flag, so it
				// outlasts this process.
				PrefsHelper.setBooleanPref(mContext, "key_pswd_gesture_lock_boolean",
						false);
				finish();
			    return;
			}
			// Opens the lock settings screen with passWordState "0" before this screen finishes.
			Intent intent = new Intent(mContext,
					SettingLockActivity.class);
			intent.putExtra("passWordState", "0");
			startActivity(intent);

			// 这里清除登录验证密码标志
			GlobalFlags.isVerifyPassword = false;

			// The result is set before finish() so the caller receives 200; it is set only when
			// launched from SettingLockActivity.
			if (fromPage != null && fromPage.equals("SettingLockActivity")) {

				this.setResult(200);
			}
			finish();

		} else {
			ToastUtil.show(mContext, "密码不正确");
		}
	}

	/**
	 * 接口数据合法性检验
	 */
	private boolean isNicknameValid() {
		// Shared by the nickname and signature modes; it re-reads and trims the field, shows a
		// toast and returns false when the text is empty.
		boolean isValid = true;
		String newnickName = nicknameInput.getText().toString().trim();
		if (TextUtils.isEmpty(newnickName)) {
			ToastUtil.show(mContext,
					"新签名不能为空！");
			isValid = false;
		}

		return isValid;
	}

	/**
	 * 换昵称
	 */
	protected void changeNickname(String yxbToken,
			String newnickName) {

		// A new proxy is built on each call, with a NicknameCallback holding this activity and the
		// new name, so the response is handled there; this method only sends the request.
		PersonCenterManager personCenterManager = Requester
				.createProxyRequester(
						PersonCenterManager.class,
						new NicknameCallback(
								SettingNickNameOrQianMingActivity.this,
								newnickName));
		personCenterManager.changeUserNickName(yxbToken,
				newnickName);
	}

	/**
	 * 更改签名
	 */
	protected void changeSignature(String yxbToken,
			String newSignature) {
		// Same pattern as changeNickname, with a SignatureCallback that carries the new signature.
		PersonCenterManager personCenterManager = Requester
				.createProxyRequester(
						PersonCenterManager.class,
						new SignatureCallback(
								SettingNickNameOrQianMingActivity.this,
								newSignature));
		personCenterManager.changeUserSignature(yxbToken,
				newSignature);
	}

	@Override
	protected void findViewById() {
		leftLabel = (TextView) findViewById(R.id.tv_nickname_left);
		confirmButton = (Button) findViewById(R.id.btn_sure_xiugai);
		nicknameInput = (ClearEditText) findViewById(R.id.edit_nickname);
		passwordInput = (ClearEditText) findViewById(R.id.edit_login_mima);
		// The flags are tested in the order verify, nickname, signature; the first one that is set
		// decides which field is shown.
		if (GlobalFlags.isVerifyPassword) {
			// 关闭手势密码
			passwordInput.setVisibility(View.VISIBLE);
			nicknameInput.setVisibility(View.GONE);
			confirmButton.setText(getResources().getString(
					R.string.queren_btn));
			leftLabel.setText(getResources().getString(
					R.string.login_mima));

		} else if (GlobalFlags.isChangeNickName) {
			// 修改昵称
			passwordInput.setVisibility(View.GONE);
			nicknameInput.setVisibility(View.VISIBLE);
			// Caps typed input at 6 characters.
			InputFilter[] filters = { new InputFilter.LengthFilter(6) }; // 设置输入的最大字符长度
			nicknameInput.setFilters(filters);
			nicknameInput.setHint("请设置12个字符以内");
			leftLabel.setText(getResources().getString(
					R.string.new_nickname));
			confirmButton.setText(getResources().getString(
					R.string.queren_xiugai));

		} else if (GlobalFlags.isChangeSignature) {
			// 修改签名
			passwordInput.setVisibility(View.GONE);
			nicknameInput.setVisibility(View.VISIBLE);
			nicknameInput.setHint("友情靠诚信呵护，社会靠诚信进步");
			leftLabel.setText(getResources().getString(
					R.string.new_qianming));
			confirmButton.setText(getResources().getString(
					R.string.queren_xiugai));

		}
	}

	@Override
	protected void getDataAgain() {

	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.setting_nickname_or_qianming);

		String title = "";
		// The title comes from the first set flag among nickname, signature and verify; it stays
		// empty if none is set.
		if (GlobalFlags.isChangeNickName) {
			title = getResources().getString(
					R.string.nickname_title);
		} else if (GlobalFlags.isChangeSignature) {
			title = getResources().getString(
					R.string.qianming_title);
		} else if (GlobalFlags.isVerifyPassword) {
			title = getResources().getString(
					R.string.setting_lock_xiugai_title);
		}
		setTitleBarView(true, title, true);
		// mContext is assigned here; the toasts and intents in this class use it.
		mContext = this;

		Intent intent = getIntent();
		closeAfterVerify = intent.getBooleanExtra("guanbi", false);

		fromPage = getIntent().getStringExtra("from");

	}

	@Override
	public void onClick(View v) {

		// The three flags are tested independently rather than with else-if, so each flag that is
		// set runs its own action on one tap.
		switch (v.getId()) {
		
		case R.id.btn_sure_xiugai:
			// 修改昵称
			if (GlobalFlags.isChangeNickName) {
				String newnickName = nicknameInput.getText()
						.toString().trim();
				// The text was read above, but isNicknameValid reads and trims the field again for
				// its own check.
				if (isNicknameValid()) {
					changeNickname(yxbToken, newnickName);
				}
			}
			// 修改签名
			if (GlobalFlags.isChangeSignature) {
				String newSignature = nicknameInput.getText()
						.toString().trim();
				if (isNicknameValid()) {
					changeSignature(yxbToken, newSignature);
				}
			}

			// 关闭手势密码
			if (GlobalFlags.isVerifyPassword) {
				verifyPassword();
			}
			break;
		}

		// BaseActivity's handler runs for every click, after the confirm case.
		super.onClick(v);
	}

	@Override
	protected void processLogic() {
		TalbeTixApplication application = TalbeTixApplication.getInstance();
		user = application.getSessionUser();
		// The token is read once here and reused by every later change request.
		yxbToken = user.getYxbToken();
	}

	@Override
	protected void setListener() {
		confirmButton.setOnClickListener(this);
	}
}
