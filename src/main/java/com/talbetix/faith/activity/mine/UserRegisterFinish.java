/*
 * Lets a user who is already registered pick a nickname and gender, then save both to the server.
 * loadViewLayout reads the session User, the application and the "notes" extra. findViewById uses
 * them to fill the avatar and greeting, so loadViewLayout has to run first. setListener wires the
 * back, submit and gender taps plus a text watcher. onClick checks the nickname and calls
 * changeProfile, which sends token, sex and trimmed nickname through the PersonCenterManager proxy
 * and maps the server's plain-text answer to a toast. The skip button opens an InvitePopupWindow
 * showing the notes text.
 */
package com.talbetix.faith.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.view.ClearEditText;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.PersonCenterManager;
import com.talbetix.faith.network.requestmanagerinterface.RequestInterface;
import com.talbetix.faith.util.ChineseLengthFilter;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.view.CircularImage;
import com.talbetix.faith.view.InvitePopupWindow;

/*
 * 活动名称：修改昵称
 */
public class UserRegisterFinish extends BaseActivity {
	/**
	 * Set to this activity in loadViewLayout and used as the Picasso context in findViewById.
	 */
	private Context context;
	/**
	 * Trimmed nickname taken on submit and handed to changeProfile.
	 */
	private String nickname;
	// 从app中获取user对象
	User user;
	private CircularImage avatarView;
	private ImageView maleIcon, femaleIcon;
	private RelativeLayout maleLayout, femaleLayout;
	private LinearLayout rootLayout;
	private TextView otherButton;
	private TextView hintText;
	private ClearEditText realNameInput;
	private Button submitButton;
	private ImageView backButton;
	/**
	 * Text of the "notes" intent extra shown in the skip popup; null when the extra is absent.
	 */
	String notes;
	private TalbeTixApplication app;
	/**
	 * Raw, untrimmed text of the nickname box, read at the start of every click; this is the value
	 * stored under RealName.
	 */
	private String inputText = null;
	/**
	 * 0 when the trimmed nickname is empty and 1 otherwise; it only drives the submit button
	 * background.
	 */
	int state;
	Intent intent;
	/**
	 * Selected gender, male by default; sent as sex 1 when true and 0 when false.
	 */
	private boolean male = true;
	InvitePopupWindow popup;
	/**
	 * Builds a new popup on each call and keeps it in popup so clickListener can dismiss it, then
	 * centers it over rootLayout.
	 */
	final void showPopup(String notes) {
        popup = new InvitePopupWindow(this, clickListener,notes);
		popup.showAtLocation(this.rootLayout, Gravity.CENTER, 0, 0);
	}
	/**
	 * The answer is a plain string compared exactly. "modify Nickname success!" and "update
	 * success" both copy the nickname into user and finish with RESULT_OK and backType
	 * finishToLogin. The nickname failure answer clears the input, and any answer not listed
	 * changes nothing.
	 */
	protected void changeProfile(final String token, final String nickname, final Integer sex) {
		Requester.createProxyRequester(PersonCenterManager.class, new RequestInterface() {

			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onFailure(int value, String errorInfo) {
				ToastUtil.show(mContext, errorInfo);
			}

			@Override
			public void onComplete(boolean success, String response) {
				closeProgressDialog();
				Log.i("registered data", "----" + response);
				if (response.equals("modify Sex success!")) {
					ToastUtil.show(mContext, "你未设置性别哟~");
				} else if (response.equals("modify Sex fail!")) {
					ToastUtil.show(mContext, "性别设置错误，请重新设置~");
				} else if (response.equals("modify Nickname success!")) {
					ToastUtil.show(mContext, "昵称设置成功");
					if (user != null) {
						user.setNickname(nickname);
					}
					Intent intent = new Intent();
					intent.putExtra("backType", "finishToLogin");
					setResult(RESULT_OK, intent);
					finish();
				} else if (response.equals("modify Nickname fail")) {
					ToastUtil.show(mContext, "昵称设置错误，请重新设置~");
					realNameInput.setText("");
				} else if (response.equals("update success")) {
					ToastUtil.show(mContext, "昵称设置成功");
					if (user != null) {
						user.setNickname(nickname);
					}
					Intent intent = new Intent();
					intent.putExtra("backType", "finishToLogin");
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		}).changeGenderAndNickname(token, sex, nickname);
	}

	// 检查昵称是否符合条件
	public boolean checkNickname() {
		boolean check = false;

		// Trimmed first, so spaces alone count as empty. Example: 15 characters after trimming
		// shows the too-long toast and returns false; 14 passes.
		String nickname = realNameInput.getText().toString().trim();

		if (TextUtils.isEmpty(nickname)) {
			ToastUtil.show(mContext, "请先设置昵称和性别");
		} else if (nickname.length() > 14) {
			ToastUtil.show(mContext, "您的昵称过长，请重新输入");
		} else {
			check = true;
		}
		return check;
	}

	// 更新提交按钮（是否可以点击）
	protected void updateSubmitButton() {
		// Only the background changes; submit taps are still handled, and checkNickname does the
		// real check.
		if (state == 0) {
			submitButton.setBackgroundResource(R.drawable.user_login_normal_shape_light);
		} else {
			submitButton.setBackgroundResource(R.drawable.user_login_normal_shape);
		}
	}

	@Override
	protected void findViewById() {
		realNameInput = (ClearEditText) findViewById(R.id.et_user_real_name);
		otherButton = (TextView) findViewById(R.id.title_bar_other_btn);
		hintText = (TextView) findViewById(R.id.urf_tv);
		backButton = (ImageView) findViewById(R.id.title_bar_back_btn);
		avatarView = (CircularImage) findViewById(R.id.urf_iv);
		submitButton = (Button) findViewById(R.id.btn_register_submit);
		rootLayout = (LinearLayout) findViewById(R.id.ll_registe_finish);
		maleIcon = (ImageView) findViewById(R.id.iv_nan);
		femaleIcon = (ImageView) findViewById(R.id.iv_nv);
		maleLayout = (RelativeLayout) findViewById(R.id.rl_nan);
		femaleLayout = (RelativeLayout) findViewById(R.id.rl_nv);

		// 限制昵称输入框的长度
		InputFilter[] filters = {new ChineseLengthFilter(12)};
		// Typing is capped through ChineseLengthFilter with 12, while checkNickname separately
		// rejects more than 14 characters after trimming.
		realNameInput.setFilters(filters);

		// 设置另一种按钮为跳过
		otherButton.setText("跳过");
		// 用户不为空时显示头像和欢迎文字
		if (user != null) {
			// 判断用户头像是否为空，以及更改头像
			if (TextUtils.isEmpty(user.getIconAddr()) == false) {
				// Loads the session user's icon address; the gray logo shows while loading and on
				// error, and fit() sizes the image to the view.
				Picasso.with(context).load((app.getSessionUser().getIconAddr())).placeholder(R.drawable.yxblogo_gray)
						.error(R.drawable.yxblogo_gray).fit().centerInside().into(avatarView);
			} else {
				// With no icon address a bundled empty-photo image is loaded instead.
				Picasso.with(context).load(R.drawable.aaparty_picwall_empty_photo).placeholder(R.drawable.yxblogo_gray)
						.error(R.drawable.yxblogo_gray).fit().centerInside().into(avatarView);
			}
			// 改变页面上方文本的内容
			hintText.setText("欢迎你" + user.getNickname() + "换个昵称让好友更方便找到你!");
		}
	}

	@Override
	protected void getDataAgain() {
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.user_registe_finish);

		setTitleBarView(true, getResources().getString(R.string.title_user_login), true);
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
		app = (TalbeTixApplication) getApplication();
		// May be null; then the avatar and greeting keep their layout defaults and submit sends
		// nothing.
		user = app.getSessionUser();
		context = this;
		notes = getIntent().getStringExtra("notes");
	}

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
            {
                // popup is assigned in showPopup before the window is shown, so it exists whenever
                // this listener can fire.
                popup.dismiss();
            }
    };
	@Override
	public void onClick(View view) {
		// Read before the switch, so it is refreshed on every click, including back and gender
		// taps.
		inputText = realNameInput.getText().toString();
		// 监听点击事件
		switch (view.getId()) {
		case R.id.title_bar_back_btn:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.title_bar_other_btn:
            showPopup(notes);
			break;
		case R.id.btn_register_submit:
			// Nothing is sent without a session user; checkNickname shows its own toast when it
			// returns false.
			if (user != null && checkNickname()) {
				nickname = realNameInput.getText().toString().trim();
				// Stores the untrimmed text, while changeProfile receives the trimmed nickname.
				ValueStore.getInstance().put("RealName", inputText);
				Integer sex = 1;
				if (male) {
					sex = 1;
				} else {
					sex = 0;
				}
				// The token comes from the session user checked above.
				changeProfile(user.getYxbToken(), nickname, sex);
			}
			break;
		case R.id.rl_nan:
			// Each gender branch swaps both icons only when the choice changes, so tapping the
			// current gender again does nothing.
			if (male == false) {
				maleIcon.setImageResource(R.drawable.zc_nanicon2);
				femaleIcon.setImageResource(R.drawable.zc_nvicon);
				male = true;
			}
			break;
		case R.id.rl_nv:
			if (male == true) {
				maleIcon.setImageResource(R.drawable.zc_nanicon);
				femaleIcon.setImageResource(R.drawable.zc_nvicon2);
				male = false;
			}
			break;
		default:
			break;
		}
	}
	@Override
	protected void processLogic() {
	}
	@Override
	protected void setListener() {
		// 设置监听器
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		realNameInput.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				// Whitespace-only text counts as empty, matching the trim in checkNickname.
				if (s.toString().trim().length() == 0) {
					state = 0;
				} else {
					state = 1;
				}
				updateSubmitButton();
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		maleLayout.setOnClickListener(this);
		femaleLayout.setOnClickListener(this);
	}
}
