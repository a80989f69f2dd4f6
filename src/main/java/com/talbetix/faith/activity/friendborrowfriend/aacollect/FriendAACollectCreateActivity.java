/*
 * Screen where the user enters a topic, a head count, a per-person amount and a remark to start a
 * shared-payment collection. processLogic reads the mode from ValueStore under "fromWhere". Mode 0
 * starts with empty fields, while modes 1 and 2 prefill the topic and head count from cached
 * values and lock those two fields. Text watchers check the count (1 to 20) and the amount (1 to
 * 5000) on every edit, and the confirm button runs both checks again. After that, dispatchCreate
 * acts by mode: 0 stores the form and opens FriendAAPartyActivity for a result, 1 sends a create
 * request through AverageManager, and 2 opens a payment web page.
 */
package com.talbetix.faith.activity.friendborrowfriend.aacollect;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.friends.FriendAAPartyActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AverageManager;
import com.talbetix.faith.payment.PayPageHelper;
import com.talbetix.faith.payment.Payment_AverageBack;
import com.talbetix.faith.util.DialogUtils;
import org.apache.commons.lang.StringUtils;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.util.WebPageLauncher;

import java.util.ArrayList;

public class FriendAACollectCreateActivity extends BaseActivity implements View.OnFocusChangeListener {
	/**
	 * Chooses both the setup in processLogic and the action in dispatchCreate; only 0, 1 and 2
	 * have branches.
	 */
	private int fromWhere = -1;
	private Intent intent; // 用于界面跳转
	private ValueStore cache;
	private boolean isFromFriend;
	private User user;

	EditText topicEdit; // 主题
	EditText personsEdit; // AA人数
	EditText moneyEdit; // 人均金额
	TextView infoText; // 信息提示栏
	EditText remarkEdit; // 备注
	Button confirmButton; // 确认收款按钮
	private ArrayList<Integer> selectedMemberIds; // 选中的成员id列表
	/**
	 * Records the outcome of the last money check made by checkMoney; the method itself returns a
	 * local variable of the same name.
	 */
	boolean moneyValid = false;

	PersonsWatcher personsWatcher;
	MoneyWatcher moneyWatcher;

	/**
	 * Used for modes 1 and 2. The topic comes from the cached "title", and the head count is the
	 * size of the cached selected-member list, so three selected ids put "3" in the count field.
	 * Both fields are disabled so these values can't be changed on this screen.
	 */
	private void restoreFormFromCache() { // 从缓存恢复数据
		confirmButton.setText("");
		topicEdit.setEnabled(false);
		personsEdit.setEnabled(false);
		String title = cache.get("title",
				String.class);
		selectedMemberIds = cache.get(
				"ActivityMemberSelectedList",
				ArrayList.class);
		int size = selectedMemberIds.size();
		isFromFriend = AppFlags.fromFriend;
		topicEdit.setText(title);
		personsEdit.setText(size + "");
	}

	/**
	 * Mode 2 path: packs the form into a Payment_AverageBack, turns it into a page URL with
	 * PayPageHelper and opens it with WebPageLauncher. The money sent is head count times
	 * per-person amount, e.g. 4 people at 25 gives "100". The activity id comes from ValueStore
	 * under "ActivityId".
	 */
	private void submitAverageBack(String yxbToken, String title, Integer sumPeople,
			int avrMoney, String descript, Integer mode, String userArr) {
		int id = ValueStore.getInstance().get("ActivityId",
				Integer.class);
		Payment_AverageBack averageBack = new Payment_AverageBack();
		averageBack.setMoney(sumPeople * avrMoney + "");
		averageBack.setActivityId(id + "");
		averageBack.setTitle(title);
		averageBack.setSumPeople(sumPeople + "");
		averageBack.setMode(mode + "");
		averageBack.setUserArr(userArr);
		averageBack.setDescript(descript);
		String url = PayPageHelper.buildJspUrl(averageBack);
		WebPageLauncher.getInstance(mContext).openUrlWithTitleFlag(
				url,
				false);
	}

	/**
	 * Called only after both checks pass, so the two numeric strings are non-empty, non-zero and
	 * within their limits when parsed here. A fromWhere other than 0, 1 or 2 does nothing.
	 */
	private void dispatchCreate(String title, String sumPeople,
			String avrMoney, String descript) {
		switch (fromWhere) {
		case 0: // 与好友AA收款
			// Mode 0 passes the form to FriendAAPartyActivity through the shared ValueStore, not
			// through intent extras; the per-person amount goes in under "sumMoney".
			ValueStore valueStore = ValueStore.getInstance();
			valueStore.put("title", title);
			valueStore.put("sumPeople",
					Integer.parseInt(sumPeople));
			valueStore.put("sumMoney",
					Integer.parseInt(avrMoney));
			valueStore.put("descript",
					descript);
			intent = new Intent(FriendAACollectCreateActivity.this,
					FriendAAPartyActivity.class);
			intent.putExtra("FriendAACollectCreateActivity",
					"FriendAACollectCreateActivity");
			// Request code 2 is the one onActivityResult checks for.
			startActivityForResult(intent, 2);
			break;
		case 1:
			// The request's response is handled by CreateRecordCallback, which is given this
			// activity.
			AverageManager averageManager = Requester.createProxyRequester(
					AverageManager.class, new CreateRecordCallback(
							FriendAACollectCreateActivity.this));
			averageManager.createAAAverage(user.getYxbToken(), title,
					Integer.parseInt(sumPeople),
					Integer.parseInt(avrMoney), descript, 1,
					StringUtils.join(selectedMemberIds, ""), 0);
			break;
		case 2:
			submitAverageBack(user.getYxbToken(), title,
					Integer.parseInt(sumPeople),
					Integer.parseInt(avrMoney), descript, 2,
					StringUtils.join(selectedMemberIds, ""));
			break;
		}
	}

	/**
	 * Returns true only for a count from 1 to 20, and each failure shows a toast. Above 20 it
	 * returns false and rewrites the field to "20"; that rewrite fires PersonsWatcher again, which
	 * checks "20" and passes.
	 */
	private boolean checkPersons(String sumPeople) {
		boolean persionValid = false;
		if (TextUtils.isEmpty(sumPeople)) {
			ToastUtil.show(mContext, "AA人数不能少于1人");
		} else if (Integer.parseInt(sumPeople) == 0) {
			ToastUtil.show(mContext, "AA人数不能少于1人");
		} else if (Integer.parseInt(sumPeople) > 20) {
			ToastUtil.show(mContext, "AA人数最多为20人");
			personsEdit.setText("20");
		} else {
			persionValid = true;
		}
		return persionValid;
	}

	// 确认发起按钮点击事件
	private void submitForm() {
		String title = topicEdit.getText().toString().trim();
		String sumPeople = personsEdit.getText().toString().trim();
		String avrMoney = moneyEdit.getText().toString().trim();
		String descript = remarkEdit.getText().toString().trim();

		// An empty topic falls back to the same default text that onFocusChange restores when the
		// topic field loses focus.
		if (TextUtils.isEmpty(title)) {
			title = "小伙伴速速付款";
		}
		if (TextUtils.isEmpty(descript)) {
			descript = "";
		}
		// A failing count ends the press before the amount is checked.
		if (checkPersons(sumPeople)) {
			if (checkMoney(avrMoney)) {
				dispatchCreate(title, sumPeople, avrMoney, descript);
			}
		}
	}

	/**
	 * Accepts an amount from 1 to 5000. The field moneyValid is set false for an empty or zero
	 * amount and true for a valid one. Over 5000 the field is left as it was, but setText("5000")
	 * fires MoneyWatcher, whose check of "5000" then sets it true.
	 */
	private boolean checkMoney(String avrMoney) {
		boolean moneyValid = false;
		if (TextUtils.isEmpty(avrMoney)) {
			ToastUtil.show(mContext, "金额不能为空");
			this.moneyValid = false;
		} else if (Integer.parseInt(avrMoney) == 0) {
			ToastUtil.show(mContext, "金额不能为0元");
			this.moneyValid = false;
		} else if (Integer.parseInt(avrMoney) > 5000) {
			ToastUtil.show(mContext, "人均金额最高为5000元");
			moneyEdit.setText("5000");
		} else {
			this.moneyValid = true;
			moneyValid = true;
		}
		return moneyValid;
	}

	@Override
	protected void findViewById() {
		title_bar_other_btn = (TextView) findViewById(R.id.title_bar_other_btn);
		topicEdit = (EditText) findViewById(R.id.et_aa_collect_topic);
		personsEdit = (EditText) findViewById(R.id.et_aa_collect_persons);
		moneyEdit = (EditText) findViewById(R.id.et_aa_collect_create_summoney);
		infoText = (TextView) findViewById(R.id.tv_aa_collect_create_info);
		remarkEdit = (EditText) findViewById(R.id.et_feed_back);
		confirmButton = (Button) findViewById(R.id.btn_aa_collect_creater_sure);
	}

	@Override
	protected void getDataAgain() {

	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.friend_aa_collect_create_activity);
		setTitleBarView(true, "", true);
		// If no user is returned, the screen is closed with finish.
		user = TalbeTixApplication.getInstance().getUserOrLogin(mContext);
		if (user == null) {
			this.finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the FriendAAPartyActivity launch (request 2) coming back with result code 3 shows
		// the notice; the history screen, started with request 1, is ignored here.
		if (requestCode == 2 && resultCode == 3) {
			// ResetFormDialogListener is given this activity and the returned intent, and it
			// handles the dialog's action.
			DialogUtils.showAlertWithAction(mContext, "",
					"请在右上角收款记录查看。",
					"", new ResetFormDialogListener(this, data));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The activity is the click listener for both the history button and the confirm button,
		// so clicks are routed here by view id.
		switch (v.getId()) {
		case R.id.title_bar_other_btn:
			intent = new Intent(FriendAACollectCreateActivity.this,
					FriendAACollectHistoryActivity.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.btn_aa_collect_creater_sure:
			submitForm();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches the watchers so later text changes on these fields no longer run the checks and
		// their toasts.
		if (personsWatcher != null) {
			personsEdit.removeTextChangedListener(personsWatcher);
			personsWatcher = null;
		}
		if (moneyWatcher != null) {
			moneyEdit.removeTextChangedListener(moneyWatcher);
			moneyWatcher = null;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Registered only on the topic field, so this restores the default topic whenever that
		// field is left empty.
		if (!hasFocus) {
			String topic = topicEdit.getText().toString().trim();
			if (TextUtils.isEmpty(topic)) {
				topicEdit.setText("小伙伴速速付款");
			}
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a touch outside the window closes the screen; an empty spot on the screen keeps it open.
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			finish();
		}
		// Returning true reports every touch as consumed, whether or not it closed the screen.
		return true;
	}

	@Override
	protected void processLogic() {
		title_bar_other_btn.setVisibility(View.VISIBLE);
		title_bar_other_btn.setText("");
		cache = ValueStore.getInstance();
		// The cached Integer is unboxed here, so "fromWhere" must already be in ValueStore when
		// this runs.
		fromWhere = cache.get("fromWhere", Integer.class);

		switch (fromWhere) {
		case 0:// 与好友AA收款
			title_bar_middle_tv.setText("");
			// Mode 0 keeps the topic and count fields editable and sets isFromFriend directly
			// instead of reading AppFlags.
			confirmButton.setText("向乐享通好友收款");
			isFromFriend = true;
			break;
		case 1:
			title_bar_middle_tv.setText("");
			restoreFormFromCache();
			break;
		case 2:
			title_bar_middle_tv.setText("");
			restoreFormFromCache();
			break;
		}
	}

	@Override
	protected void setListener() {
		confirmButton.setOnClickListener(this);
		title_bar_other_btn.setOnClickListener(this);
		topicEdit.setOnFocusChangeListener(this);
		// The watchers are kept in fields so that onDestroy can remove them.
		personsWatcher = new PersonsWatcher();
		personsEdit.addTextChangedListener(personsWatcher);
		moneyWatcher = new MoneyWatcher();
		moneyEdit.addTextChangedListener(moneyWatcher);
	}

	/**
	 * Runs checkPersons after every edit, so an out-of-range count is flagged while typing; if the
	 * text starts with "0", the cursor moves to the start of the field.
	 */
	class PersonsWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			String text = s.toString();
			if (text.startsWith("0")) {
				personsEdit.setSelection(0);
			}
			checkPersons(text);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

	}

	/**
	 * Runs checkMoney after every edit in the same way as PersonsWatcher, including moving the
	 * cursor to the start when the text starts with "0".
	 */
	class MoneyWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			String text = s.toString();
			if (text.startsWith("0")) {
				moneyEdit.setSelection(0);
			}
			checkMoney(text);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

	}
}
