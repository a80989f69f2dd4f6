/*
 * White-collar certification form with a five-level address cascade. Tapping a level's row needs
 * the level above already chosen. It loads that level's options with the codes above it, through a
 * WhiteCollarListListener for that level. onOptionsLoaded opens the picker with the level as
 * request code, and onActivityResult writes back the choice. A CascadeClearWatcher on each level's
 * text blanks every level below it. Status 0 or 3 makes the form editable with a submit button; 1
 * or 2 locks the company fields, hides submit and loads the saved info.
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
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.bean.WhiteCollarCerSelect;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AppCertificationManager;
import com.talbetix.faith.util.ToastUtil;

import java.util.ArrayList;

// 白领认证页面：省、市、区、商圈、写字楼逐级选择，再填公司名称和电话
public class SettingWriteCollarActivity extends BaseActivity {
	TextView provinceText;
	TextView cityText;
	TextView districtText;
	TextView businessAreaText;
	TextView officeBuildingText;
	EditText companyText;
	EditText companyPhoneText;
	LinearLayout provinceLayout;
	LinearLayout cityLayout;
	LinearLayout districtLayout;
	LinearLayout businessAreaLayout;
	LinearLayout officeBuildingLayout;
	TextView submitView;
	User user;

	private String yxbToken;
	private Integer whiteCollarStatus;
	/**
	 * Holds only the most recently loaded level's list; onActivityResult indexes into it, so a
	 * pick must come from that latest load.
	 */
	private ArrayList<WhiteCollarCerSelect> options;
	/**
	 * Recreated on every click and used later by onOptionsLoaded when the list arrives.
	 */
	private Intent pickerIntent;
	// 0 省, 1 市, 2 区, 3 商圈, 4 写字楼
	private final String[] selectedCodes = new String[5];
	private TextView[] cascadeViews;
	private LinearLayout[] cascadeLayouts;

	/**
	 * A change of one level clears the levels below it.
	 */
	class CascadeClearWatcher implements TextWatcher {
		int startIndex;

		CascadeClearWatcher(int startIndex) {
			this.startIndex = startIndex;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// For example, a new city (startIndex 2) blanks the district, business area and
			// building codes and texts. Each setText("") also fires the lower level's own watcher,
			// which repeats the clearing.
			for (int i = startIndex; i < cascadeViews.length; i++) {
				selectedCodes[i] = null;
				cascadeViews[i].setText("");
			}
		}
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.setting_write_collar_activity);
		setTitleBarView(true, "白领认证", false);
	}

	@Override
	protected void findViewById() {
		provinceText = (TextView) findViewById(R.id.tv_write_collar_province);
		cityText = (TextView) findViewById(R.id.tv_write_collar_city);
		districtText = (TextView) findViewById(R.id.tv_write_collar_district);
		businessAreaText = (TextView) findViewById(R.id.tv_write_collar_business_area);
		officeBuildingText = (TextView) findViewById(R.id.tv_write_collar_office_building);
		companyText = (EditText) findViewById(R.id.et_write_collar_company);
		companyPhoneText = (EditText) findViewById(R.id.et_write_collar_company_phone);
		provinceLayout = (LinearLayout) findViewById(R.id.ll_write_collar_province);
		cityLayout = (LinearLayout) findViewById(R.id.ll_write_collar_city);
		districtLayout = (LinearLayout) findViewById(R.id.ll_write_collar_district);
		businessAreaLayout = (LinearLayout) findViewById(R.id.ll_write_collar_business_area);
		officeBuildingLayout = (LinearLayout) findViewById(R.id.ll_write_collar_office_building);
		submitView = (TextView) findViewById(R.id.tv_write_collar_submit);
	}

	@Override
	protected void processLogic() {
		cascadeViews = new TextView[] { provinceText, cityText, districtText, businessAreaText, officeBuildingText };
		cascadeLayouts = new LinearLayout[] { provinceLayout, cityLayout, districtLayout, businessAreaLayout,
				officeBuildingLayout };
		// getUserOrLogin returns null when no user is logged in, and the screen then finishes.
		user = TalbeTixApplication.getInstance().getUserOrLogin(this);
		if (user == null) {
			finish();
		} else {
			yxbToken = user.getYxbToken();
			whiteCollarStatus = user.getWhiteCollarStatus();
		}
	}

	@Override
	protected void setListener() {
		// A null status gives a toast and leaves submit unclickable, with no row listeners
		// attached.
		if (whiteCollarStatus == null) {
			ToastUtil.show(getApplicationContext(), "网络数据错误,请稍后重试");
			submitView.setClickable(false);
			return;
		}
		// Status values other than 0 to 3 match no case and attach nothing.
		switch (whiteCollarStatus) {
		case 0:
		case 3:
			for (int i = 0; i < cascadeLayouts.length; i++) {
				cascadeLayouts[i].setOnClickListener(this);
				// The last level gets no watcher because nothing is below it; level i's watcher
				// starts clearing at i + 1.
				if (i + 1 < cascadeViews.length) {
					cascadeViews[i].addTextChangedListener(new CascadeClearWatcher(i + 1));
				}
			}
			submitView.setVisibility(View.VISIBLE);
			submitView.setOnClickListener(this);
			submitView.setText("确认提交");
			break;
		case 1:
		case 2:
			submitView.setVisibility(View.GONE);
			companyText.setEnabled(false);
			companyText.setFocusable(false);
			companyPhoneText.setEnabled(false);
			companyPhoneText.setFocusable(false);
			AppCertificationManager appcm = Requester.createProxyRequester(AppCertificationManager.class,
					new WhiteCollarInfoListener(this));
			appcm.getWhiteCollarCerInfo(yxbToken);
			break;
		}
	}

	/**
	 * level is also the picker's request code.
	 */
	void onOptionsLoaded(int level, TList<WhiteCollarCerSelect> result) {
		// getValue may be null; the picker then opens with an empty list.
		options = result.getValue();
		ArrayList<String> displayNames = new ArrayList<String>();
		if (options != null) {
			for (WhiteCollarCerSelect option : options) {
				displayNames.add(option.getSelectDisplayStr());
			}
		}
		pickerIntent.putStringArrayListExtra("showTypeArrayList", displayNames);
		startActivityForResult(pickerIntent, level);
		// Re-enables the row that requestLevel disabled while its request was pending.
		cascadeLayouts[level].setClickable(true);
	}

	private void requestLevel(int level) {
		AppCertificationManager appcm = Requester.createProxyRequester(AppCertificationManager.class,
				new WhiteCollarListListener(this, level));
		switch (level) {
		// Each level sends the codes of every level above it; the province level sends the token
		// instead.
		case 0:
			appcm.getWhiteCollarProvince(yxbToken);
			break;
		case 1:
			appcm.getWhiteCollarCity(selectedCodes[0]);
			break;
		case 2:
			appcm.getWhiteCollarDistrict(selectedCodes[0], selectedCodes[1]);
			break;
		case 3:
			appcm.getWhiteCollarBusinessArea(selectedCodes[0], selectedCodes[1], selectedCodes[2]);
			break;
		case 4:
			appcm.getWhiteCollarOfficeBuilding(selectedCodes[0], selectedCodes[1], selectedCodes[2],
					selectedCodes[3]);
			break;
		}
		// Disabled right after sending so repeated taps don't start several loads; onOptionsLoaded
		// enables it again.
		cascadeLayouts[level].setClickable(false);
	}

	private void submitWhiteCollar() {
		String company = companyText.getText().toString().trim();
		String phone = companyPhoneText.getText().toString().trim();
		// Checking the building code is enough: clicks need the level above chosen, and changes
		// clear the levels below, so a building code implies all four codes above it.
		if (TextUtils.isEmpty(selectedCodes[4])) {
			ToastUtil.show(this, "请设置对应地址");
			return;
		}
		if (TextUtils.isEmpty(company)) {
			ToastUtil.show(this, "公司名称不能为空");
			return;
		}
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(this, "公司电话不能为空");
			return;
		}
		AppCertificationManager appcm = Requester.createProxyRequester(AppCertificationManager.class,
				new WhiteCollarResultListener(this));
		// The building's code stands for the address; the server finds its business area from it.
		appcm.getWhiteCollarSubmit(selectedCodes[0], selectedCodes[1], selectedCodes[2], selectedCodes[4], company,
				phone);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A picker closed without result data changes nothing.
		if (data == null) {
			return;
		}
		// Result code 1 clears that level, and its watcher then clears the levels below. Any other
		// code looks up the "index" extra in options, defaulting to 0.
		if (resultCode == 1) {
			cascadeViews[requestCode].setText("");
			selectedCodes[requestCode] = null;
		} else {
			WhiteCollarCerSelect option = options.get(data.getIntExtra("index", 0));
			cascadeViews[requestCode].setText(option.getSelectDisplayStr());
			selectedCodes[requestCode] = option.getSelectTypeID();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Made before the submit check, so it exists for whichever later onOptionsLoaded uses it.
		pickerIntent = new Intent(this, SettingStudentIdPopupWindow.class);
		if (v == submitView) {
			submitWhiteCollar();
			return;
		}
		for (int level = 0; level < cascadeLayouts.length; level++) {
			if (v == cascadeLayouts[level]) {
				// For example, tapping district (level 2) with no city code shows a toast instead
				// of loading; province (level 0) needs nothing first.
				if (level > 0 && TextUtils.isEmpty(selectedCodes[level - 1])) {
					ToastUtil.show(this, "请先选择上一级");
				} else {
					requestLevel(level);
				}
			}
		}
	}

	@Override
	protected void getDataAgain() {
	}
}
