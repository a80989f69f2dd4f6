/*
 * Amount-entry screen for one recharge way. Preset amount buttons and a custom button feed a
 * shared EditText, and the confirm button validates the amount and asks the RechargeManager handed
 * over through ValueStore to fetch a payment order. Each button's id is reset to its list index,
 * and lastPositon, the Boolean view tags and the listener classes together track which button is
 * highlighted.
 */
package com.talbetix.faith.activity.recharge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.RechargeManager;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;

import java.util.ArrayList;

public class RechargeActivity extends MiddleBaseActivity {

	private TextView userName_tv;
	private TextView userAccount;
	EditText recharge_value;

	private LinearLayout values_ll1;
	private LinearLayout values_ll2;

	private Button btn_queding;

	/**
	 * Indexed by the position ids set in initValueViews, so listeners look up views with
	 * v.getId().
	 */
	ArrayList<TextView> valueViews = new ArrayList<TextView>();
	ArrayList<String> values = new ArrayList<String>();
	InputMethodManager imm;
	private String amount = "0";
	/**
	 * Index of the last highlighted button; it starts at 0 even though no button is highlighted
	 * yet.
	 */
	int lastPositon = 0;
	private RechargeManager currentRechargeManager;

	@Override
	protected void setListener() {
		recharge_value.addTextChangedListener(new AmountTextWatcher(this));

		btn_queding.setOnClickListener(this);
	}

	@Override
	protected void findViewById() {
		userName_tv = (TextView) findViewById(R.id.userName_tv);
		userAccount = (TextView) findViewById(R.id.userAccount);
		recharge_value = (EditText) findViewById(R.id.recharge_value);
		values_ll1 = (LinearLayout) findViewById(R.id.values_ll1);
		values_ll2 = (LinearLayout) findViewById(R.id.values_ll2);
		btn_queding = (Button) findViewById(R.id.btn_queding);
		initValueViews();
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The starting screen puts the manager into ValueStore and this code removes it, so it
		// must be stored before the activity starts; if none is found, currentRechargeManager
		// stays null.
		Object manager = ValueStore.getInstance().get("rechargeManager",
				RechargeManager.class);
		if (manager != null) {
			currentRechargeManager = (RechargeManager) manager;
			ValueStore.getInstance().remove("rechargeManager");
		}
	}

	/**
	 * Buttons are collected from values_ll1 and then values_ll2, so index order follows that
	 * layout order. The view at index values.size() - 1, which is 9 for the ten labels, gets the
	 * custom listener. setTag(false) gives each view the Boolean selected flag that the listeners
	 * cast.
	 */
	private void initValueViews() {

		values.add("10");
		values.add("20");
		values.add("30");
		values.add("50");
		values.add("100");
		values.add("200");
		values.add("300");
		values.add("500");
		values.add("1000");
		values.add("自定义");

		for (int i = 0; i < values_ll1.getChildCount(); i++) {
			TextView tv = (TextView) values_ll1.getChildAt(i);
			valueViews.add(tv);
		}

		for (int i = 0; i < values_ll2.getChildCount(); i++) {
			TextView tv = (TextView) values_ll2.getChildAt(i);
			valueViews.add(tv);
		}
		for (int i = 0; i < valueViews.size(); i++) {
			TextView textView = valueViews.get(i);
			textView.setTextColor(Color.parseColor("#ffffffff"));
			textView.setTag(false);
			textView.setId(i);
			String title = "";
			if (i == values.size() - 1) {
				title = "自定义";
				textView.setOnClickListener(new CustomValueClickListener(this));
			} else {
				title = values.get(i);
				textView.setOnClickListener(new ValueClickListener(this));
			}
			textView.setText(title);
		}

	}

	/**
	 * Stores the text in amount and rejects empty input or a value below 1; for example, "0" fails
	 * and "1" passes.
	 */
	private boolean onSelectCheck() {
		amount = recharge_value.getText().toString();
		if (TextUtils.isEmpty(amount)) {
			ToastUtil.showToast(this, "请输入充值金额");
			return false;
		}

		if (Integer.valueOf(amount) < 1) {
			ToastUtil.showToast(this, "最少充值一元");
			return false;
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_queding:
			doPay();

			break;

		default:
			break;
		}

	}

	/**
	 * Nothing is requested until the amount passes and a user is returned; getDataFromServer
	 * receives the validated amount with fromReality set to false.
	 */
	private void doPay() {
		if (onSelectCheck()) {

			user = TalbeTixApplication.getInstance().getUserOrLoginForResult(
					mContext);

			if (user != null) {
				currentRechargeManager.getDataFromServer(
						(BaseActivity) mContext, amount, false, user);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (user != null) {
			userName_tv.setText(user.getNickname());
			userAccount.setText(user.getRemainMoney());
		}
	}

	/**
	 * Highlights the button with black text, the selected state and a true tag; updating
	 * lastPositon is left to the caller.
	 */
	final void setSelect(int i) {
		TextView tv = valueViews.get(i);
		tv.setTextColor(Color.parseColor("#ff000000"));
		tv.setSelected(true);
		tv.setTag(true);
	}

	// Always clears the view at lastPositon; the argument is not used.
	final void setUnSelect(int position) {
		TextView lastTv = valueViews.get(lastPositon);

		lastTv.setTextColor(Color.parseColor("#ffffffff"));
		lastTv.setSelected(false);

		lastTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		lastTv.setTag(false);
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.recharge_layout);
		setTitleBarView(true, "充值", false);
	}
}
