/*
 * Lets the session user enter, or only view, their real name and ID card number. onResume requests
 * the stored record through RealnameAuthenticationManager with SettingCardIdAuthListener getting
 * it; showRealnameInfo fills the fields, keeps the record id, and locks the form for account
 * statuses 1 to 4. The submit button sends the trimmed fields and the kept id through
 * __yxb_service_android__updateRealnameInfo, with the reply going to SettingCardIdUploadListener.
 * showPopup shows an InvitePopupWindow whose clicks go to SettingCardIdPopupClickListener.
 */
package com.talbetix.faith.activity.settingcenter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.RealnameAuthentication;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.RealnameAuthenticationManager;
import com.talbetix.faith.view.InvitePopupWindow;

public class SettingCardIdActivity2 extends BaseActivity {

	/** 用户登录信息 **/
	User user;

	LinearLayout rootLayout;
	private TextView messageText;
	/** 真实姓名 **/
	private EditText nameEdit;
	/** 身份证号 **/
	private EditText idCardEdit;
	private Button submitButton;
	/**
	 * Id of the loaded record, sent back on submit; stays 0 until showRealnameInfo gets a record
	 * with both name and ID number.
	 */
	private int realnameId;

	InvitePopupWindow popup;

	private void loadRealnameInfo() {
		// Reads user.getYxbToken() directly, so findViewById must have found a session user before
		// onResume calls this.
		Requester.createProxyRequester(RealnameAuthenticationManager.class,
				new SettingCardIdAuthListener(this))
				.getInfo(user.getYxbToken());
	}

	private void submitRealnameInfo(String usertoken, Integer userID,
			Integer id, String realname, String idcardno) {
		RealnameAuthentication authentication = new RealnameAuthentication();
		// Email and the three image addresses are sent as empty strings; only the token, user id,
		// record id, name and ID number carry values.
		authentication.setEmail("");
		authentication.setUserId(userID);
		authentication.setId(id);
		authentication.setUserToken(usertoken);
		authentication.setRealname(realname);
		authentication.setIdCardNo(idcardno);

		authentication.setIdCardBareheadedAddr("");
		authentication.setIdCardFaceAddr("");
		authentication.setIdCardBackAddr("");
		Requester.createProxyRequester(RealnameAuthenticationManager.class,
				new SettingCardIdUploadListener(this))
				.__yxb_service_android__updateRealnameInfo(authentication);
	}

	final void showPopup() {
		// The popup is created fresh on each call and centered over the root layout.
		popup = new InvitePopupWindow(this,popupClickListener,1);
		popup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}

	private View.OnClickListener popupClickListener = new SettingCardIdPopupClickListener(
			this);

	protected void showRealnameInfo(RealnameAuthentication realnameInfo) {
		// The fields are filled only when the record has both a name and an ID number; otherwise
		// the form stays as it is.
		if (realnameInfo != null
				&& !TextUtils.isEmpty(realnameInfo.getRealname())
				&& !TextUtils.isEmpty(realnameInfo.getIdCardNo())) {
			// Status 0, or any code outside 1 to 4, leaves the form editable; 1 to 4 hide the
			// message row, the message and the submit button and stop the fields from taking
			// focus.
			switch (user.getAccountStatus()) {
			case 0:
				// 未认证
				break;
			case 1:
			case 2:
			case 3:
			case 4:
				// 已认证--不可修改
				findViewById(R.id.rl_setting_message).setVisibility(View.GONE);
				messageText.setVisibility(View.INVISIBLE);
				nameEdit.setClickable(false);
				nameEdit.setFocusable(false);
				idCardEdit.setClickable(false);
				idCardEdit.setFocusable(false);
				submitButton.setVisibility(View.INVISIBLE);
				break;
			}
			// The fields and realnameId are set for every status, so a later submit updates the
			// same record.
			nameEdit.setText(realnameInfo.getRealname() + "");
			idCardEdit.setText(realnameInfo.getIdCardNo() + "");
			realnameId = realnameInfo.getId();
		}
	}

	@Override
	protected void findViewById() {
		rootLayout = (LinearLayout) findViewById(R.id.ll_setting_cardid_activity2);
		messageText = (TextView) findViewById(R.id.tv_setting_message);
		nameEdit = (EditText) findViewById(R.id.tv_name);
		idCardEdit = (EditText) findViewById(R.id.tv_id_card);
		submitButton = (Button) findViewById(R.id.btn_register_sure);
		user = TalbeTixApplication.getInstance().getSessionUser();
	}

	@Override
	protected void getDataAgain() {

	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.setting_cardid_activity2);
		setTitleBarView(true, getResources()
				.getString(R.string.setting_card_id_title), true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_register_sure:
			if (user != null) {
				// Name and ID number are only trimmed before sending; if no record was loaded,
				// realnameId goes out as 0.
				String name = nameEdit.getText().toString().trim();
				String idCard = idCardEdit.getText().toString().trim();
				submitRealnameInfo(user.getYxbToken(), Integer.valueOf(user
						.getT_id()), Integer.valueOf(realnameId), name, idCard);
			} else {
				Toast.makeText(mContext, "用户状态不正确", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	@Override
	protected void onResume() {
		// The record is fetched on every resume, so changes made elsewhere refill the form.
		loadRealnameInfo();
		super.onResume();
	}

	@Override
	protected void processLogic() {
	}

	@Override
	protected void setListener() {
		submitButton.setOnClickListener(this);
	}

}
