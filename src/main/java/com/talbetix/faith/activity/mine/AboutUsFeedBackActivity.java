/*
 * Feedback form: the user types a suggestion and submits it, or taps the hotline text to get a
 * call dialog. processLogic stores the session user. On submit, validateFeedback trims and checks
 * the text into feedbackContent, and onClick then sends it with the user's token through a
 * Requester proxy whose replies go to FeedbackResultListener.
 */
package com.talbetix.faith.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.common.util.AnalyticsHelper;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.TFeedbackLogManager;
import com.talbetix.faith.util.PhoneCallHelper;
import com.talbetix.faith.util.ToastUtil;

public class AboutUsFeedBackActivity extends BaseActivity {
	Button submitButton;
	EditText feedbackEditText;
	private TextView hotlineTextView;
	private User user;
	private String feedbackContent;

	/**
	 * Trims the input into feedbackContent as a side effect, so onClick must call this before
	 * sending. Blank or whitespace-only text shows a toast saying the suggestion cannot be empty
	 * and returns false.
	 */
	private boolean validateFeedback() {
		boolean valid = true;

		feedbackContent = feedbackEditText.getText().toString().trim();
		if (TextUtils.isEmpty(feedbackContent)) {
			AnalyticsHelper.showToast(mContext, "建议不能为空！");
			valid = false;
		} else {
			valid = true;
		}
		return valid;
	}

	@Override
	protected void findViewById() {
		submitButton = (Button) findViewById(R.id.btn_sure_tijiao);
		feedbackEditText = (EditText) findViewById(R.id.et_feed_back);
		hotlineTextView = (TextView) findViewById(R.id.tv_about_us_feed_back);
	}

	@Override
	protected void getDataAgain() {

	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.about_us_feed_back);
		setTitleBarView(true, getResources().getString(R.string.about_us_feedback_title), true);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
			case R.id.tv_about_us_feed_back:
				PhoneCallHelper.showCallDialog(mContext, "4001234567");
				break;
			case R.id.btn_sure_tijiao:
				if (validateFeedback()) {
					TFeedbackLogManager tFeedbackLogManager =
							Requester.createProxyRequester(TFeedbackLogManager.class, new FeedbackResultListener(this));
					// user comes from processLogic and is null when there is no session user; then
					// nothing is sent and a login prompt is shown. The screen finishes either way
					// once the text has passed validation.
					if (user != null) {
						tFeedbackLogManager.addNewTFeedbackLog(user.getYxbToken(), feedbackContent);
					} else {
						ToastUtil.showToast(mContext, "请先登录");
					}
					AboutUsFeedBackActivity.this.finish();
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void processLogic() {
		//从会话中取出当前登录的用户
		user = TalbeTixApplication.getInstance().getSessionUser();
	}

	@Override
	protected void setListener() {
		submitButton.setOnClickListener(this);
		hotlineTextView.setOnClickListener(this);
	}

}
