/*
 * A student certification form in which the user picks a province, city, district and school from
 * server-supplied lists, types a student number and dorm address, and submits. Each picker tap
 * asks the server for one level through requestRegionLevel. The StudentCerListListener hands the
 * list to onOptionsLoaded, which stores it in options and launches SettingStudentIdPopupWindow
 * with the level as request code, and onActivityResult maps the chosen index back into options.
 * Changing one level's text clears every lower level through CascadeClearWatcher. processLogic
 * loads the user, token and studentStatus, and setListener then either enables the form (0, 3) or
 * locks it and loads the existing record (1, 2).
 */
package com.talbetix.faith.activity.settingcenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.StudentCerSelect;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AppCertificationManager;
import com.talbetix.faith.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class SettingStudentIdActivity extends BaseActivity {
	TextView schoolView;
	LinearLayout provinceLayout;
	LinearLayout cityLayout;
	LinearLayout areaLayout;
	LinearLayout schoolLayout;
	TextView submitView;

	EditText studentIdInput;
	EditText addressInput;

	private int selectedIndex;
	/**
	 * Holds only the most recently loaded level's list; onActivityResult indexes into it, so it
	 * must match the picker just closed.
	 */
	private ArrayList<StudentCerSelect> options;
	private ArrayList<String> displayNames;
	/**
	 * Codes chosen so far; they are sent as parent keys in lower-level requests and nulled when a
	 * higher level changes.
	 */
	String selectedProvinceCode;
	String selectedCityCode;
	String selectedAreaCode;
	String selectedSchoolCode;
	private String selectedSchoolName;
	/**
	 * Recreated on every click in onClick; onOptionsLoaded adds the display strings and launches
	 * it.
	 */
	private Intent pickerIntent;

	private String yxbToken;

	TextView provinceView;
	TextView cityView;
	TextView areaView;
	String studentNumber;
	String dormAddress;
	User user;

	/**
	 * Kept as an Integer so setListener can tell a missing status (null) apart from the status
	 * codes.
	 */
	private Integer studentStatus;
	/**
	 * Order is province, city, area, school; the list index matches CascadeClearWatcher's
	 * startIndex and the code field it clears.
	 */
	private ArrayList<TextView> cascadeViews;

	/**
	 * Attached to a level's view with startIndex one past that view's position. When the view's
	 * text changes, it blanks every later view and nulls its code. Example: provinceView's watcher
	 * has startIndex 1, so a new province clears the city, area and school text and nulls their
	 * three codes. Blanking cityView fires its own watcher too, which repeats the clearing further
	 * down. Index 0 (the province) is never cleared here.
	 */
	class CascadeClearWatcher implements TextWatcher {
		int startIndex;

		public CascadeClearWatcher(int startIndex) {
			this.startIndex = startIndex;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			for (int i = 0; i < cascadeViews.size(); i++) {
				if (i >= startIndex) {
					cascadeViews.get(i).setText("");
					if (i == 1) {
						selectedCityCode = null;
					} else if (i == 2) {
						selectedAreaCode = null;
					} else if (i == 3) {
						selectedSchoolCode = null;
					}
				}
			}
		}

	}

	/**
	 * 提交学号信息
	 */
	private void submitStudentId() {
		// The request proxy is created first, but the request is sent only after the student
		// number, the dorm address, and the school, school code and token all pass their checks,
		// in that order.
		final StudentIdResultListener studentIdResultListener = new StudentIdResultListener(
				SettingStudentIdActivity.this);
		AppCertificationManager appcm = Requester.createProxyRequester(
				AppCertificationManager.class, studentIdResultListener);

		studentNumber = studentIdInput.getText().toString().trim();
		if (TextUtils.isEmpty(studentIdInput.getText().toString().trim())) {
			ToastUtil.show(SettingStudentIdActivity.this, "学生证号不能为空");
			return;
		}
		dormAddress = addressInput.getText().toString().trim();
		if (TextUtils.isEmpty(dormAddress)) {
			ToastUtil.show(SettingStudentIdActivity.this, "宿舍地址不能为空");
			return;
		}
		// The school name is re-read from the view, replacing the value stored in
		// onActivityResult.
		selectedSchoolName = schoolView.getText().toString().trim();
		// selectedSchoolCode is nulled whenever an upper level changes, so a school cleared by the
		// cascade blocks submission here.
		if (TextUtils.isEmpty(selectedSchoolName)
				|| TextUtils.isEmpty(selectedSchoolCode)
				|| TextUtils.isEmpty(yxbToken)) {
			ToastUtil.show(getApplicationContext(), "请设置对应地址");
			return;
		}

		appcm.getStudentSubmit(selectedSchoolName, selectedSchoolCode,
				dormAddress, studentNumber, yxbToken);
	}

	@Override
	protected void findViewById() {
		provinceView = (TextView) findViewById(R.id.tv_setting_studentid_province);
		cityView = (TextView) findViewById(R.id.tv_setting_studentid_city);
		areaView = (TextView) findViewById(R.id.tv_setting_studentid_area);
		submitView = (TextView) findViewById(R.id.tv_setting_studentid_submit);
		schoolView = (TextView) findViewById(R.id.tv_setting_studentid_school);
		provinceLayout = (LinearLayout) findViewById(R.id.ll_province);
		cityLayout = (LinearLayout) findViewById(R.id.ll_city);
		areaLayout = (LinearLayout) findViewById(R.id.ll_area);
		schoolLayout = (LinearLayout) findViewById(R.id.ll_school);
		studentIdInput = (EditText) findViewById(R.id.et_setting_studentid_num);
		addressInput = (EditText) findViewById(R.id.et_setting_studentid_address);
	}

	@Override
	protected void getDataAgain() {
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.setting_studentid_activity);
		setTitleBarView(true, "在校学生认证", false);
	}

	/**
	 * Used for the read-only statuses; StudentCerInfoCallback handles the returned record.
	 */
	private void loadStudentCerInfo(String yxbToken) {
		StudentCerInfoCallback studentCerInfoCallback = new StudentCerInfoCallback(
				SettingStudentIdActivity.this);
		AppCertificationManager appCertificationManager = Requester
				.createProxyRequester(AppCertificationManager.class,
						studentCerInfoCallback);
		appCertificationManager.getStudentCerInfo(yxbToken);
	}

	/**
	 * Returns null for null input; otherwise keeps the order, so position i in the strings matches
	 * options position i.
	 */
	public ArrayList<String> toDisplayStrings(
			ArrayList<StudentCerSelect> options) {
		if (options != null) {
			ArrayList<String> displayStrings = new ArrayList<String>();
			Iterator<StudentCerSelect> itor = options.iterator();
			while (itor.hasNext()) {
				displayStrings.add(itor.next().getSelectDisplayStr());
			}
			return displayStrings;
		}
		return null;
	}

	/**
	 * Runs when a level's list arrives. It replaces options, converts them to strings for the
	 * pickerIntent prepared by the triggering click, and starts the picker with the level as
	 * request code. It then makes the layout clickable again, undoing the setClickable(false) from
	 * onClick.
	 */
	protected void onOptionsLoaded(int level, TList<StudentCerSelect> result) {
		if (options != null)
			options.clear();
		options = result.getValue();
		displayNames = toDisplayStrings(options);
		pickerIntent.putStringArrayListExtra("showTypeArrayList", displayNames);
		switch (level) {
		case 0:
			startActivityForResult(pickerIntent, level);
			provinceLayout.setClickable(true);
			break;
		case 1:
			startActivityForResult(pickerIntent, level);
			cityLayout.setClickable(true);
			break;
		case 2:
			startActivityForResult(pickerIntent, level);
			areaLayout.setClickable(true);
			break;
		case 3:
			startActivityForResult(pickerIntent, level);
			schoolLayout.setClickable(true);
			break;
		}
	}

	/**
	 * Level 0 sends the token; levels 1 to 3 send the parent codes. The listener is built with the
	 * level, so the response reaches the matching case in onOptionsLoaded.
	 */
	public void requestRegionLevel(String yxbToken, int level,
			String yxbProvinceCode, String yxbCityCode, String yxbAreaCode) {
		final StudentCerListListener studentListListener = new StudentCerListListener(
				SettingStudentIdActivity.this, level);
		AppCertificationManager appcm = Requester.createProxyRequester(
				AppCertificationManager.class, studentListListener);
		switch (level) {
		case 0:
			appcm.getStudentProvince(yxbToken);
			break;
		case 1:
			appcm.getStudentCity(yxbProvinceCode);
			break;
		case 2:
			appcm.getStudentDistrict(yxbProvinceCode, yxbCityCode);
			break;
		case 3:
			appcm.getStudentSchool(yxbProvinceCode, yxbCityCode, yxbAreaCode);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 选择页被返回键关闭时没有返回数据
		if (data == null) {
			return;
		}
		// On confirm the popup returns an index that already skips its placeholder (wheel item 3
		// gives index 2, then options.get(2)). On cancel it returns index 0 with resultCode 1, and
		// the entry read here is ignored.
		selectedIndex = data.getIntExtra("index", 0);
		String result = options.get(selectedIndex).getSelectTypeID();
		String resultStr = options.get(selectedIndex).getSelectDisplayStr();
		switch (requestCode) {
		case 0:
			// resultCode 1 comes from the popup's cancel or outside touch; the level is cleared,
			// and the text change also triggers the cascade below it.
			if (resultCode == 1) {
				selectedProvinceCode = null;
				provinceView.setText("");
			} else {
				selectedProvinceCode = result;
				provinceView.setText(resultStr);
			}
			break;
		case 1:
			if (resultCode == 1) {
				selectedCityCode = null;
				cityView.setText("");
			} else {
				selectedCityCode = result;
				cityView.setText(resultStr);
			}
			break;
		case 2:
			if (resultCode == 1) {
				selectedAreaCode = null;
				areaView.setText("");
			} else {
				selectedAreaCode = result;
				areaView.setText(resultStr);
			}
			break;
		case 3:
			if (resultCode == 1) {
				selectedSchoolCode = null;
				schoolView.setText("");
			} else {
				selectedSchoolCode = result;
				// For the school level the display name is kept along with the code.
				selectedSchoolName = resultStr;
				schoolView.setText(resultStr);
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		pickerIntent = new Intent(this, SettingStudentIdPopupWindow.class);
		switch (v.getId()) {
		case R.id.ll_province:
			requestRegionLevel(yxbToken, 0, null, null, null);
			// The layout stays non-clickable until onOptionsLoaded re-enables it, so repeated taps
			// do not send duplicate requests while one is pending.
			provinceLayout.setClickable(false);
			break;
		case R.id.ll_city:
			// Each lower level needs every parent code set; otherwise it shows a toast and sends
			// no request.
			if (TextUtils.isEmpty(selectedProvinceCode)) {
				ToastUtil.show(SettingStudentIdActivity.this, "请先选择省份");
			} else {
				requestRegionLevel(null, 1, selectedProvinceCode, null, null);
				cityLayout.setClickable(false);
			}
			break;
		case R.id.ll_area:
			if (TextUtils.isEmpty(selectedProvinceCode)
					|| TextUtils.isEmpty(selectedCityCode)) {
				ToastUtil.show(SettingStudentIdActivity.this, "请先选择城市");
			} else {
				requestRegionLevel(null, 2, selectedProvinceCode,
						selectedCityCode, null);
				areaLayout.setClickable(false);
			}
			break;
		case R.id.ll_school:
			if (TextUtils.isEmpty(selectedProvinceCode)
					|| TextUtils.isEmpty(selectedCityCode)
					|| TextUtils.isEmpty(selectedAreaCode)) {
				ToastUtil.show(SettingStudentIdActivity.this, "请先选择地区");
			} else {
				requestRegionLevel(null, 3, selectedProvinceCode,
						selectedCityCode, selectedAreaCode);
				schoolLayout.setClickable(false);
			}
			break;
		case R.id.tv_setting_studentid_submit:
			submitStudentId();
			break;
		}
	}

	@Override
	protected void processLogic() {
		// The order added here must match the indices used by CascadeClearWatcher.
		cascadeViews = new ArrayList<TextView>();
		cascadeViews.add(provinceView);
		cascadeViews.add(cityView);
		cascadeViews.add(areaView);
		cascadeViews.add(schoolView);
		
		TalbeTixApplication application = TalbeTixApplication.getInstance();
		user = application.getUserOrLogin(this);
		// With no user the screen finishes; yxbToken and studentStatus then stay null.
		if(user == null){
			finish();
		}else{
			yxbToken = user.getYxbToken();
			studentStatus = user.getStudentStatus();
		}
	}

	@Override
	protected void setListener() {
		// With no status the submit button is made unclickable and the address field is disabled;
		// the pickers get no listeners.
		if (studentStatus == null) {
			ToastUtil.show(getApplicationContext(), "网络数据错误,请稍后重试");
			submitView.setClickable(false);
			addressInput.setEnabled(false);
			addressInput.setFocusable(false);
		} else {
			switch (studentStatus) {
			// Statuses 0 and 3 make the form editable. Only the first three levels get a cascade
			// watcher, because the school has nothing below it.
			case 0:
			case 3:

				provinceLayout.setOnClickListener(this);
				provinceView.addTextChangedListener(new CascadeClearWatcher(1));

				cityLayout.setOnClickListener(this);
				cityView.addTextChangedListener(new CascadeClearWatcher(2));
				areaLayout.setOnClickListener(this);
				areaView.addTextChangedListener(new CascadeClearWatcher(3));
				schoolLayout.setOnClickListener(this);

				submitView.setVisibility(View.VISIBLE);
				submitView.setOnClickListener(this);
				submitView.setText("确认提交");

				break;
			// Statuses 1 and 2 lock every picker and input, hide submit, and load the stored
			// certification info when a token exists.
			case 1:
			case 2:
				provinceLayout.setClickable(false);
				cityLayout.setClickable(false);
				areaLayout.setClickable(false);
				schoolLayout.setClickable(false);
				submitView.setClickable(false);
				submitView.setVisibility(View.GONE);
				studentIdInput.setEnabled(false);
				studentIdInput.setFocusable(false);
				addressInput.setEnabled(false);
				addressInput.setFocusable(false);
				if (yxbToken != null) {
					loadStudentCerInfo(yxbToken);
				}
				break;
			}
		}
	}
}
