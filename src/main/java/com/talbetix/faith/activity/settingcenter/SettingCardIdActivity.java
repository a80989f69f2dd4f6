/*
 * Shows the session user's real-name verification state and gates the ID-photo step on it.
 * findViewById captures the session user; onResume fetches it again and requests the real-name
 * record through RealnameAuthenticationManager, with SettingCardIdListener getting the reply.
 * showRealnameStatus sets the photo row's text, check icon and clickability from the user's
 * account status, and onClick uses the same codes 0 to 4 to decide whether a tap shows a message
 * or opens SettingCardIdPhotoActivity.
 */
package com.talbetix.faith.activity.settingcenter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.RealnameAuthentication;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.RealnameAuthenticationManager;
import com.talbetix.faith.util.ToastUtil;

public class SettingCardIdActivity extends BaseActivity {
	
	/** 用户登录信息 **/
	User user;
	
	TextView telephoneText;
	TextView photoStatusText;
	RelativeLayout cardPhotoLayout;
	Intent intent;
    private ImageView photoCheckIcon;
    private ImageView arrowIcon;
    private TextView idStatusText;
    private TextView photoText;
    private RelativeLayout nameLayout;

	/**
	 * Without a session user no request is sent, and the status rows keep whatever they last
	 * showed.
	 */
	private void loadRealnameInfo() {
		if (user == null) {
			return;
		}
		Requester.createProxyRequester(RealnameAuthenticationManager.class,
				new SettingCardIdListener(this)).getInfo(user.getYxbToken());
	}

	/**
	 * The layout depends only on user.getAccountStatus(). Codes 1 and 2 make the photo row
	 * unclickable and unfocusable; 0, 3 and 4 make it clickable; any other code leaves the views
	 * unchanged.
	 */
	protected void showRealnameStatus(RealnameAuthentication realnameInfo) {

        switch (user.getAccountStatus()) {
            case 0:
                // 未认证
                cardPhotoLayout.setClickable(true);
                photoCheckIcon.setVisibility(View.VISIBLE);
                photoStatusText.setText("");
                idStatusText.setText("");
                // Grey label for codes 0 to 2; codes 3 and 4, where a new photo can be uploaded,
                // use opaque black.
                photoText.setTextColor(0xff7c7c7c);
                break;
            case 1:
                // 审核中
                cardPhotoLayout.setClickable(false);
                cardPhotoLayout.setFocusable(false);
                photoCheckIcon.setVisibility(View.INVISIBLE);
                photoStatusText.setText("审核中");
                idStatusText.setText("已认证");
                photoText.setTextColor(0xff7c7c7c);
                break;
            case 2:
                // 审核成功
                cardPhotoLayout.setClickable(false);
                cardPhotoLayout.setFocusable(false);
                photoCheckIcon.setVisibility(View.INVISIBLE);
                photoStatusText.setText("审核成功");
                idStatusText.setText("已认证");
                photoText.setTextColor(0xff7c7c7c);
                break;
            case 3:
                // 审核失败
                cardPhotoLayout.setClickable(true);
                photoCheckIcon.setVisibility(View.VISIBLE);
                photoStatusText.setText("审核失败");
                idStatusText.setText("已认证");
                photoText.setTextColor(0xff000000);
                break;
            case 4:
                cardPhotoLayout.setClickable(true);
                photoCheckIcon.setVisibility(View.VISIBLE);
                photoStatusText.setText("");
                idStatusText.setText("已认证");
                photoText.setTextColor(0xff000000);
                break;
            default:
                break;
        }
	}

	@Override
	protected void findViewById() {
		telephoneText = (TextView)findViewById(R.id.tv_telephone_number);
        photoCheckIcon = (ImageView)findViewById(R.id.iv);
        arrowIcon = (ImageView)findViewById(R.id.iv2);
        idStatusText = (TextView)findViewById(R.id.tv_id_status);
        photoText = (TextView)findViewById(R.id.photo_tv);
		photoStatusText = (TextView)findViewById(R.id.tv_photo_status);
		cardPhotoLayout = (RelativeLayout)findViewById(R.id.rl_setting_card_id_photo);
		nameLayout = (RelativeLayout) findViewById(R.id.rl_setting_name);
		// The user is captured here so initView can fill the phone row before onResume refreshes
		// it.
		user = TalbeTixApplication.getInstance().getSessionUser();
	}

	@Override
	protected void getDataAgain() {

	}
	
	 @Override
	protected void initView() {
		super.initView();
		if (user != null) {
			// The phone row shows the username, which this screen treats as the phone number.
			telephoneText.setText(user.getUsername());
		}
	}


	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.setting_cardid_activity);
		setTitleBarView(true, getResources().getString(R.string.setting_card_id_title),
				true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_setting_name:// 实名认证
			// Opening the name form needs a session user; without one an error toast is shown.
			if (user != null) {
				intent = new Intent(mContext, SettingCardIdActivity2.class);
				startActivity(intent);
			} else {
				ToastUtil.showError(mContext, "用户登录状态不正确");
			}
			break;
		case R.id.rl_setting_card_id_photo:// 证件照
			if (user != null) {
				// Unlike showRealnameStatus, which only changes the row's look, this switch
				// decides whether a tap on the photo row opens anything: codes 0 to 2 only show a
				// toast.
				switch (user.getAccountStatus()) {
					case 0:
						// 未认证
						ToastUtil.showToast(mContext, "请完善实名信息");
						break;
					case 1:
						// 等待审核
						ToastUtil.showToast(mContext, "照片已提交，待审核，请耐心等待");
						break;
					case 2:
						// 审核通过
						ToastUtil.showToast(mContext, "审核已通过");
						break;
					case 3:
					// Codes 3 and 4 both open the photo upload screen.
					case 4:
						// 上传证件照
						intent = new Intent(mContext, SettingCardIdPhotoActivity.class);
						startActivity(intent);
						break;
					default:
						break;
				}
			} else {
				ToastUtil.showError(mContext, "用户登录状态不正确");
			}
			break;
		default:
			break;
		}

		super.onClick(v);
	}

	 @Override
	 protected void onResume() {
		 // The user is read again before the request so a status changed in a child screen is
		 // used, and this runs before super.onResume.
		 user = TalbeTixApplication.getInstance().getSessionUser();
		 loadRealnameInfo();
		 super.onResume();
	 }

	@Override
	protected void processLogic() {

	}

	@Override
	protected void setListener() {
		cardPhotoLayout.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
	}
}
