/*
 * Shows the members stored in ValueStore under "ActivityMemberList" as a list, leaving out the
 * sponsor. Three radio tabs choose which members are selected, and the action button passes the
 * chosen user ids to FriendAACollectCreateActivity through ValueStore under
 * "ActivityMemberSelectedList". processLogic builds the first list with every row selected. Each
 * tab click clears selectedUserIds, then rebuilds the rows through refreshTab, loadMembers and one
 * of three selection methods, which add ids back as they mark rows. selectedUserIds and
 * memberItems are shared by all these steps, so the ids must be cleared before the rows are
 * rebuilt.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.friendborrowfriend.aacollect.FriendAACollectCreateActivity;
import com.talbetix.faith.adapter.CollectMoneyMemberAdapter;
import com.talbetix.faith.bean.ActivityMemberItemInfo;
import com.talbetix.faith.network.bean.ActivityMember;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.view.TalbetixListView;

import java.util.ArrayList;

/**
 * AA收款
 */
public class FriendAACollectChooseFriendActivity extends BaseActivity {
	Button collectButton;
	RadioButton allRadio;
	RadioButton hadRadio;
	RadioButton autoRadio;
	/**
	 * User ids that the action button sends on. selectAllMembers, selectHadMembers and
	 * collectUserIds append to it, and each tab click empties it. The "auto" tab adds no ids to
	 * it.
	 */
	ArrayList<Integer> selectedUserIds = new ArrayList<Integer>();
	CollectMoneyMemberAdapter memberAdapter;
	ArrayList<ActivityMemberItemInfo> memberItems;
	private TalbetixListView listView;
	private ArrayList<ActivityMember> members;
	private LinearLayout blankView;
	private TextView contentText;

	/**
	 * Empties the shared row list in place and notifies the adapter, so loadMembers can append a
	 * fresh set without the old rows staying in front of it.
	 */
	private void resetMemberItems() {
		memberItems.clear();
		memberAdapter.setMembers(memberItems);
		memberAdapter.notifyDataSetChanged();

	}

	/**
	 * Resets all three tabs to the unselected colour, then turns white and selects only the tab
	 * whose id matches. An id that matches none leaves all three unselected.
	 */
	private void highlightTab(Button button) {
		allRadio.setTextColor(0xFFE32F4E);
		allRadio.setSelected(false);
		hadRadio.setTextColor(0xFFE32F4E);
		hadRadio.setSelected(false);
		autoRadio.setTextColor(0xFFE32F4E);
		autoRadio.setSelected(false);
		switch (button.getId()) {
		case R.id.rb_aa_collect_all:
			allRadio.setTextColor(Color.WHITE);
			allRadio.setSelected(true);
			break;
		case R.id.rb_aa_collect_had:
			hadRadio.setTextColor(Color.WHITE);
			hadRadio.setSelected(true);
			break;
		case R.id.rb_aa_collect_auto:
			autoRadio.setTextColor(Color.WHITE);
			autoRadio.setSelected(true);
			break;
		default:
			break;
		}
	}

	/**
	 * Rebuilds the rows from the stored list using the same rules as processLogic: every row
	 * starts selected, and any member whose user id equals its sponsor id is skipped. The tab then
	 * sets the final selection, and setupAdapter attaches a new adapter. Expects memberItems to be
	 * empty on entry; otherwise the new rows are appended after the old ones.
	 */
	private void loadMembers(RadioButton button) {
		// 从ValueStore获取列表数据
		members = ValueStore.getInstance().get("ActivityMemberList", ArrayList.class);
		for (ActivityMember activityMember : members) {
			ActivityMemberItemInfo memberItem = new ActivityMemberItemInfo();
			memberItem.activityMember = activityMember;
			memberItem.isSelected = true;
			// 排除掉发起人，不显示发起人到列表中
			if (!activityMember.getUserId().equals(activityMember.getSponsorId()))
				memberItems.add(memberItem);
		}

		switch (button.getId()) {
		case R.id.rb_aa_collect_all:
			selectAllMembers(memberItems);
			break;
		case R.id.rb_aa_collect_had:
			selectHadMembers(memberItems);
			break;
		case R.id.rb_aa_collect_auto:
			deselectAllMembers(memberItems);
			break;
		default:
			break;
		}

		setupAdapter(memberItems);

	}
	
	/**
	 * Each of the three tab ids empties the rows and reloads them for that tab. Any other button
	 * id changes nothing.
	 */
	private void refreshTab(RadioButton button,ArrayList<ActivityMemberItemInfo> members1) {
		switch (button.getId()) {
		case R.id.rb_aa_collect_all:
			resetMemberItems();
			loadMembers(allRadio);
			break;
		case R.id.rb_aa_collect_had:
			resetMemberItems();
			loadMembers(hadRadio);
			break;
		case R.id.rb_aa_collect_auto:
			resetMemberItems();
			loadMembers(autoRadio);
			break;
		default:
			break;
		}

	}

	/**
	 * Attaches a new adapter over the given rows on every call, then sizes the list to its full
	 * content height. fitListViewHeight reads the adapter back from the view, so the adapter must
	 * be set first.
	 */
	private void setupAdapter(ArrayList<ActivityMemberItemInfo> memberItems) {
		memberAdapter = new CollectMoneyMemberAdapter(mContext, memberItems);
		listView.setAdapter(memberAdapter);
		fitListViewHeight(listView);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		memberAdapter.notifyDataSetChanged();
		listView.setOnTouchListener(new KeyboardHideTouchListener(this));
		listView.setOnItemClickListener(new FriendSelectItemClickListener(this));
	}

	/* 全部=全选 */
	private void selectAllMembers(ArrayList<ActivityMemberItemInfo> memberItems) {
		// Marks every row selected and records each row's user id, so three rows add three ids.
		for (int i = 0; i < memberItems.size(); i++) {
			memberItems.get(i).isSelected = true;
			selectedUserIds.add(memberItems.get(i).activityMember.getUserId());
		}
		

		memberAdapter.setMembers(memberItems);
		memberAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Records every row's user id without touching isSelected. processLogic uses it because its
	 * rows are already marked selected.
	 */
	private void collectUserIds(ArrayList<ActivityMemberItemInfo> memberItems) {
		for (int i = 0; i < memberItems.size(); i++) {
			selectedUserIds.add(memberItems.get(i).activityMember.getUserId());
		}
	}

	/* 已：只选中类型为4或1的成员 */
	private void selectHadMembers(ArrayList<ActivityMemberItemInfo> memberItems) {
		// Selects rows whose member type equals 4 or 1 and records their ids. Every other row is
		// deselected and its id left out; for example, types 1, 2 and 4 give two ids.
		for (int i = 0; i < memberItems.size(); i++) {
			if (memberItems.get(i).activityMember.getType().equals(4)
					|| memberItems.get(i).activityMember.getType().equals(1)) {
				memberItems.get(i).isSelected = true;
				selectedUserIds.add(memberItems.get(i).activityMember.getUserId());
			} else {
				memberItems.get(i).isSelected = false;
			}
		}
		memberAdapter.setMembers(memberItems);
		memberAdapter.notifyDataSetChanged();
	}

	/* 自动 */
	private void deselectAllMembers(ArrayList<ActivityMemberItemInfo> memberItems) {
		// Clears the selection on every row and records no ids here.
		for (int i = 0; i < memberItems.size(); i++) {
			memberItems.get(i).setSelected(false);
		}
		memberAdapter.setMembers(memberItems);
		memberAdapter.notifyDataSetChanged();
	}

	/**
	 * Adds up the measured height of every row the adapter builds, plus one divider between each
	 * pair of rows. For example, 3 rows of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px.
	 * Returns without changes when no adapter is set.
	 */
	public void fitListViewHeight(final TalbetixListView view) {
		CollectMoneyMemberAdapter adapter = (CollectMoneyMemberAdapter) view.getAdapter();
		if (adapter == null)
			return;
		int totalHeight = 0;
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			View listItem = adapter.getView(i, null, view);
			// Passing 0 for both measure specs measures the row with no size limit, so the row's
			// natural height is used.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();

		}

		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = totalHeight + view.getDividerHeight() * (adapter.getCount() - 1);
		view.setLayoutParams(params);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.rb_aa_collect_all:
				highlightTab((Button)allRadio);
				selectedUserIds.clear();
				refreshTab(allRadio,memberItems);
				break;
			case R.id.rb_aa_collect_had:
				selectedUserIds.clear();
				highlightTab((Button)hadRadio);
				refreshTab(hadRadio,memberItems);
				break;
			case R.id.rb_aa_collect_auto:
				selectedUserIds.clear();
				highlightTab((Button)autoRadio);
				refreshTab(autoRadio,memberItems);
				break;
			case R.id.btn_aa_collect_sk:
				// Continues only with 1 to 20 ids inclusive; 0 ids, or 21 or more, show a toast
				// and stay on this screen. The ids travel through ValueStore rather than the
				// Intent.
				if(selectedUserIds.size()>0){
					if(selectedUserIds.size() <= 20){
						ValueStore.getInstance().put("ActivityMemberSelectedList", selectedUserIds);
						Intent intent = new Intent(FriendAACollectChooseFriendActivity.this,FriendAACollectCreateActivity.class);
						startActivity(intent);
					}else{
						ToastUtil.show(mContext, "请选择少于20人用户收款。");
					}
				}else{
					ToastUtil.show(mContext, "请选择收款用户");
				}
				
				break;
		default:
			break;
	   }
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void getDataAgain() {

	}

	@Override
	protected void findViewById() {
		title_bar_back_btn = (ImageView) findViewById(R.id.title_bar_back_btn);
		title_bar_other_btn = (TextView) findViewById(R.id.title_bar_other_btn);
		collectButton = (Button) findViewById(R.id.btn_aa_collect_sk);
		allRadio = (RadioButton) findViewById(R.id.rb_aa_collect_all);
		hadRadio = (RadioButton) findViewById(R.id.rb_aa_collect_had);
		autoRadio = (RadioButton) findViewById(R.id.rb_aa_collect_auto);
		blankView = (LinearLayout) findViewById(R.id.aaparty_list_blank);
		listView = (TalbetixListView) findViewById(R.id.lv_Show);
		contentText = (TextView) findViewById(R.id.tv_aaparty_list_content);
		// Starts on the first tab, matching processLogic, which begins with every row selected.
		highlightTab((Button)allRadio);
	}

	@Override
	protected void processLogic() {
		// 从ValueStore获取列表数据
		members = ValueStore.getInstance().get("ActivityMemberList", ArrayList.class);
		memberItems = new ArrayList<ActivityMemberItemInfo>();
		memberAdapter = new CollectMoneyMemberAdapter(mContext, memberItems);
		for (ActivityMember activityMember : members) {
			ActivityMemberItemInfo memberItem = new ActivityMemberItemInfo();
			memberItem.activityMember = activityMember;
			memberItem.isSelected = true;
			// 排除掉发起人，不显示发起人到列表中
			if (!activityMember.getUserId().equals(activityMember.getSponsorId()))
				memberItems.add(memberItem);
		}
		// The blank view depends on the rows left after the sponsor is excluded, so a list
		// holding only the sponsor shows the blank hint.
		if (memberItems.size() == 0) {
			blankView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			contentText.setText("还没有参与者");
		} else {
			blankView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			// The rows were already marked selected above, so only their ids need recording.
			collectUserIds(memberItems);
			setupAdapter(memberItems);
		}
		
		if(AppFlags.isAACollect&&!AppFlags.isAARefund){
			collectButton.setText("收款");
		}
		if(!AppFlags.isAACollect&&AppFlags.isAARefund){
			collectButton.setText("退款");
		}
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.aa_collect_money_listview);
		setTitleBarView(true, "友借友还", true);
	}

	@Override
	protected void setListener() {
		// Every click is routed to onClick, which dispatches on the view id.
		title_bar_other_btn.setOnClickListener(this);
		allRadio.setOnClickListener(this);
		hadRadio.setOnClickListener(this);
		autoRadio.setOnClickListener(this);
		collectButton.setOnClickListener(this);
	}
}
