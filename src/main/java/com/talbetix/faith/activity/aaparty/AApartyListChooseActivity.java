/*
 * Filter screen for AA party lists, whose layout depends on the integer mode stored under
 * "AAPartyListType" in ValueStore. Modes 0 and 1 show three single-choice grids (category, date,
 * free/paid) whose items DepositOptions builds, each with an adapter over them. Mode 2 hides the
 * days row and shows two rows of tabs, where a click highlights one tab per row. Selections are
 * held in categoryIndex, dateIndex and payIndex, and mode 2 reuses the first two for tab
 * positions. onCreate collects the views and tab lists before calling setupFilterPanel, and hands
 * the confirm button to ConfirmResultClickListener.
 */
package com.talbetix.faith.activity.aaparty;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.adapter.SelectableItemAdapter;
import com.talbetix.faith.bean.ItemInfo;
import com.talbetix.faith.network.bean.EActivity;
import com.talbetix.faith.util.DepositOptions;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.view.MyGridView;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class AApartyListChooseActivity extends Activity{
	MyGridView typeGrid;
	MyGridView dateGrid;
	private TextView titleText;
	private TextView tabAll;
	private TextView tabWfq;
	private TextView tabWcy;
	private TextView tabSyq;
	private TextView tabBjj;
	private TextView tabAll2;
	private TextView tabShz;
	private TextView tabShsb;
	private TextView tabWks;// 未开始
	private TextView tabJxz;
	private TextView tabYqx;
	private TextView tabYjs;
	private LinearLayout subRowOne;
	private LinearLayout subRowTwo;
	private SelectableItemAdapter categoryAdapter;
	private SelectableItemAdapter dateAdapter;
	/**
	 * Matched against listType in setupFilterPanel; any other value configures neither panel.
	 */
	private final int modeCategory = 0;
	private final int modeDate = 1;
	private final int modeStatus = 2;

	/**
	 * True when the launching Intent's "isSummit" extra equals "isSummit"; it makes
	 * setupFilterPanel preselect category index 6.
	 */
	private boolean isSubmitted;
	private final Enum[] otherCategories = EActivity.FilterOtherCategory.values();
	private final Enum[] myCategories = EActivity.FilterMyCategory.values();
	private final Enum[] dateFilters = EActivity.FilterDate.values();
	private final Enum[] dateFilterAlt = EActivity.FilterDate.values();

	MyGridView payGrid;
	private SelectableItemAdapter payAdapter;
	/**
	 * payIndex is a position in this array, so 0 picks the first label.
	 */
	private final String[] payLabels = new String[]
	{"全部", "免费", "付费"};
	EditText wordsEdit;
	Button confirmBtn;
	protected Context context;
	int listType;// 传入的选择条件的类型
	LinearLayout daysRow;
	ArrayList<ItemInfo> categoryItems;
	ArrayList<ItemInfo> dateItems;
	ArrayList<ItemInfo> payItems;
	/**
	 * In modes 0 and 1 these are grid positions; in mode 2, categoryIndex and dateIndex instead
	 * hold the chosen tab's position in statusTabs and reviewTabs.
	 */
	int categoryIndex = 0;
	int dateIndex = 0;
	int payIndex = 0;

	private TabClickListener tabClickListener = new TabClickListener();
	/**
	 * The order of the add calls in onCreate sets each tab's position here, and that position is
	 * the index written by selectStatusTab and selectReviewTab.
	 */
	ArrayList<TextView> statusTabs = new ArrayList<>();
	ArrayList<TextView> reviewTabs = new ArrayList<>();

	private void setupFilterPanel(int mode) {
		// Every call resets all three selections to index 0, except that a submitted-mode launch
		// starts the category at 6.
		categoryIndex = 0;
		dateIndex = 0;
		payIndex = 0;
		if (isSubmitted) {
			categoryIndex = 6;
		}

		switch (mode) {
		case modeCategory:
		// Modes 0 and 1 fall through to the same grid panel.
		case modeDate:// 日期和分类
		{
			titleText.setText("活动时间");
			{
				subRowOne.setVisibility(View.GONE);
				subRowTwo.setVisibility(View.GONE);
				daysRow.setVisibility(View.VISIBLE);
				categoryItems = new ArrayList<ItemInfo>();

				// The selected index goes both to the item builder and to the adapter; the
				// adapters are recreated on each call, so they start from the indices just reset.
				categoryItems = DepositOptions.getInstance().buildEnumItems(otherCategories, categoryIndex);
				categoryAdapter = new SelectableItemAdapter(context, categoryItems, categoryIndex);
				dateItems = new ArrayList<ItemInfo>();
				dateItems = DepositOptions.getInstance().buildEnumItems(dateFilters, dateIndex);
				dateAdapter = new SelectableItemAdapter(context, dateItems, dateIndex);
				payItems = new ArrayList<>();
				payItems = DepositOptions.getInstance().buildStringItems(payLabels, payIndex);
				payAdapter = new SelectableItemAdapter(context, payItems, payIndex);

				typeGrid.setAdapter(categoryAdapter);
				dateGrid.setAdapter(dateAdapter);
				payGrid.setAdapter(payAdapter);

				// Each grid allows one choice and gets its own item click listener, constructed
				// with this activity.
				typeGrid.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
				typeGrid.setOnItemClickListener(new FirstListItemClickListener(this));
				dateGrid.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
				dateGrid.setOnItemClickListener(new SecondListItemClickListener(this));
				payGrid.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
				payGrid.setOnItemClickListener(new ThirdListItemClickListener(this));
			}
		}
		break;
		case modeStatus: {
			titleText.setText("活动状态");
			{
				// Mode 2 only attaches click handlers and sets no initial highlight, so both tab
				// rows keep their layout styling until a tab is tapped.
				daysRow.setVisibility(View.GONE);
				subRowOne.setVisibility(View.VISIBLE);
				subRowTwo.setVisibility(View.VISIBLE);
				tabAll.setOnClickListener(tabClickListener);
				tabWcy.setOnClickListener(tabClickListener);
				tabSyq.setOnClickListener(tabClickListener);
				tabWfq.setOnClickListener(tabClickListener);
				tabBjj.setOnClickListener(tabClickListener);

				tabAll2.setOnClickListener(tabClickListener);
				tabShz.setOnClickListener(tabClickListener);
				tabShsb.setOnClickListener(tabClickListener);
				tabWks.setOnClickListener(tabClickListener);
				tabJxz.setOnClickListener(tabClickListener);
				tabYqx.setOnClickListener(tabClickListener);
				tabYjs.setOnClickListener(tabClickListener);
			}
		}
		break;
		}
	}

	private void selectStatusTab(int id) {
		// Walks every status tab, painting the tab with the matching id as selected and the rest
		// as unselected, and stores the match's list position in categoryIndex. For example,
		// tapping gv_aaparty_tv_syq stores 3, since it was the fourth tab added. An id not in the
		// list leaves categoryIndex unchanged but repaints every tab as unselected.
		for (int i = 0; i < statusTabs.size(); i++) {
			TextView textView = statusTabs.get(i);
			if (textView.getId() == id) {
				textView.setBackgroundResource(R.drawable.aa_choose_button_blue_shape);
				textView.setTextColor(0xffffffff);
				categoryIndex = i;
			} else {
				textView.setBackgroundResource(R.drawable.aa_choose_button_white_shape);
				textView.setTextColor(0xff0ba7f2);
			}
		}
	}

	private void selectReviewTab(int id) {
		// Works like selectStatusTab for the review row but writes dateIndex; for example, tapping
		// gv_aaparty_tv_wks stores 3.
		for (int i = 0; i < reviewTabs.size(); i++) {
			TextView textView = reviewTabs.get(i);
			if (textView.getId() == id) {
				textView.setBackgroundResource(R.drawable.aa_choose_button_blue_shape);
				textView.setTextColor(0xffffffff);
				dateIndex = i;
			} else {
				textView.setBackgroundResource(R.drawable.aa_choose_button_white_shape);
				textView.setTextColor(0xff0ba7f2);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.aaparty_list_choose);
		
		final String submitExtra = this.getIntent().getStringExtra("isSummit");
		if (!TextUtils.isEmpty(submitExtra) && submitExtra.equals("isSummit"))
		{
			isSubmitted = true;
		} else {
			isSubmitted = false;
		}
		// The key must already hold an Integer when this activity starts, because intValue() is
		// called on the result with no null check.
		listType = ValueStore.getInstance().get("AAPartyListType", Integer.class).intValue();
		context = this;
		typeGrid = (MyGridView) findViewById(R.id.gv_aaparty_type);
		dateGrid = (MyGridView) findViewById(R.id.gv_aaparty_date);
		titleText = (TextView) findViewById(R.id.textView2);
		subRowOne = (LinearLayout) findViewById(R.id.gv_aaparty_ll2);
		subRowTwo = (LinearLayout) findViewById(R.id.gv_aaparty_ll3);
		tabAll = (TextView) findViewById(R.id.gv_aaparty_tv_qb);
		// Adding each tab right after finding it fixes its index: qb 0, wfq 1, wcy 2, syq 3, bjj
		// 4.
		statusTabs.add(tabAll);
		tabWfq = (TextView) findViewById(R.id.gv_aaparty_tv_wfq);
		statusTabs.add(tabWfq);
		tabWcy = (TextView) findViewById(R.id.gv_aaparty_tv_wcy);
		statusTabs.add(tabWcy);
		tabSyq = (TextView) findViewById(R.id.gv_aaparty_tv_syq);
		statusTabs.add(tabSyq);
		tabBjj = (TextView) findViewById(R.id.gv_aaparty_tv_bjj);
		statusTabs.add(tabBjj);
		tabAll2 = (TextView) findViewById(R.id.gv_aaparty_tv_qb2);
		// Review row indices: qb2 0, shz 1, shsb 2, wks 3, jxz 4, yqx 5, yjs 6.
		reviewTabs.add(tabAll2);
		tabShz = (TextView) findViewById(R.id.gv_aaparty_tv_shz);
		reviewTabs.add(tabShz);
		tabShsb = (TextView) findViewById(R.id.gv_aaparty_tv_shsb);
		reviewTabs.add(tabShsb);
		tabWks = (TextView) findViewById(R.id.gv_aaparty_tv_wks);
		reviewTabs.add(tabWks);
		tabJxz = (TextView) findViewById(R.id.gv_aaparty_tv_jxz);
		reviewTabs.add(tabJxz);
		tabYqx = (TextView) findViewById(R.id.gv_aaparty_tv_yqx);
		reviewTabs.add(tabYqx);
		tabYjs = (TextView) findViewById(R.id.gv_aaparty_tv_yjs);
		reviewTabs.add(tabYjs);
		payGrid = (MyGridView) findViewById(R.id.gv_aaparty_paytype);
		wordsEdit = (EditText) findViewById(R.id.et_choose_words);
		confirmBtn = (Button) findViewById(R.id.btn_choose_sure);
		daysRow = (LinearLayout) findViewById(R.id.ll_aaparty_days);
		

		confirmBtn.setOnClickListener(new ConfirmResultClickListener(this));

		// Runs last because it uses every view found above.
		setupFilterPanel(listType);

	}

	/**
	 * Routes each tab id to the selector for its row. A new tab needs a case here, a
	 * setOnClickListener call in setupFilterPanel and an add to statusTabs or reviewTabs in
	 * onCreate, all for the same row.
	 */
	class TabClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.gv_aaparty_tv_qb:
				selectStatusTab(R.id.gv_aaparty_tv_qb);
				break;
			case R.id.gv_aaparty_tv_wfq:
				selectStatusTab(R.id.gv_aaparty_tv_wfq);
				break;
			case R.id.gv_aaparty_tv_wcy:
				selectStatusTab(R.id.gv_aaparty_tv_wcy);
				break;
			case R.id.gv_aaparty_tv_syq:
				selectStatusTab(R.id.gv_aaparty_tv_syq);
				break;
			case R.id.gv_aaparty_tv_bjj:
				selectStatusTab(R.id.gv_aaparty_tv_bjj);
				break;
			case R.id.gv_aaparty_tv_qb2:
				selectReviewTab(R.id.gv_aaparty_tv_qb2);
				break;
			case R.id.gv_aaparty_tv_shz:
				selectReviewTab(R.id.gv_aaparty_tv_shz);
				break;
			case R.id.gv_aaparty_tv_shsb:
				selectReviewTab(R.id.gv_aaparty_tv_shsb);
				break;
			case R.id.gv_aaparty_tv_wks:
				selectReviewTab(R.id.gv_aaparty_tv_wks);
				break;
			case R.id.gv_aaparty_tv_jxz:
				selectReviewTab(R.id.gv_aaparty_tv_jxz);
				break;
			case R.id.gv_aaparty_tv_yqx:
				selectReviewTab(R.id.gv_aaparty_tv_yqx);
				break;
			case R.id.gv_aaparty_tv_yjs:
				selectReviewTab(R.id.gv_aaparty_tv_yjs);
				break;

			default:
				break;
			}
		}
	}
}
