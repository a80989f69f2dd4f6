/*
 * Lists a user's profit records one page at a time under two tabs and shows the accumulated total
 * above the list. processLogic picks the starting tab from the intent's type extra, reads the
 * session token and asks for page 1. Tab clicks change type, clear the adapter and restart the
 * list's refresh. handleProfitResult takes each reply: it redraws the total, then replaces the
 * list on page 1 or appends on later pages. The page field is shared by these steps: it starts at
 * 1, grows by one after each page shown, and a tab switch resets it, so the reply handler relies
 * on it to tell a refresh from a load-more.
 */
package com.talbetix.faith.activity.bzq;

import android.text.SpannableString;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.adapter.ProfitListAdapter;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.InitProperties;
import com.talbetix.faith.network.bean.ProfitListItem;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.ProfitManager;
import com.talbetix.faith.util.SpanUtil;
import com.talbetix.faith.view.TalbetixListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BZQFundDetailCenterActivity extends BaseActivity {

	TalbetixListView listView;
	ProfitListAdapter adapter;
	User user; 
	String token;
	ArrayList<ProfitListItem> profitList;
	RadioButton bzqRadio,otherRadio;
    TextView totalProfitText; 
    TalbetixListView.DownRefreshListener refreshListener;
    TalbetixListView.UpLoadDataListener loadMoreListener;
    /**
     * Profit category sent with every request: 1 for the bzq tab, 0 for the other tab.
     */
    private int type;
	/**
	 * Number of the next page to request; handleProfitResult compares it with 1 to choose between
	 * replacing and appending.
	 */
	int page=1;
	
	/**
	 * Page and adapter are reset before the refresh starts, so the first reply lands in an empty
	 * list as page 1.
	 */
	private void refreshList(){
		page=1;
		resetAdapter();
		listView.startRefresh(); 
	}
	
	/**
	 * Both tabs are first drawn unselected in red, then only the one matching the given id turns
	 * white and selected; an unknown id leaves both unselected.
	 */
	private void selectTab(RadioButton selected){
        bzqRadio.setTextColor(0xffE32F4E);
        bzqRadio.setSelected(false);
        otherRadio.setTextColor(0xffE32F4E);
        otherRadio.setSelected(false);
        switch (selected.getId()){
            case R.id.rb_bzq_fund_detail_bzqsy:
            	bzqRadio.setTextColor(0xffffffff);
                bzqRadio.setSelected(true);
                break;
            case R.id.rb_bzq_fund_detail_qtsy:
            	otherRadio.setTextColor(0xffffffff);
                otherRadio.setSelected(true);
                break;
        }
		
	}

	private void requestProfitList(String yxbToken, int page) {
		Requester.createProxyRequester(ProfitManager.class,new FundDetailListListener(this))
				.getNewProfitList(yxbToken, page, type);
	}

	private void resetAdapter(){
		if (profitList == null) {
			profitList = new ArrayList<ProfitListItem>();
		}
		profitList.clear(); 
		adapter.setItems(profitList);
		adapter.notifyDataSetChanged();		
	}
	
	/**
	 * 该方法处理请求到的结果，并处理合并业务逻辑
	 */
	protected void handleProfitResult(
			TList<ProfitListItem> tListObject) {
		// Page 1 replaces the list and later pages append. A no-result reply on page 1 shows a
		// total of 0.00; on a later page it only ends the load-more.
		int errCode = tListObject.getErrCode();

		// 获取收益列表成功
		if (errCode == InitProperties.ErrCode.ID_OPERATE_SUCCESS) { 

			// 获取历史数据并显示
			String sum = tListObject.getErrString();
			
			// LinkedHashMap keeps insertion order, so the label, the amount and the unit are
			// rendered in that order, each in its own colour.
			LinkedHashMap<String, Integer> colorfulMap = new LinkedHashMap<String, Integer>();
			colorfulMap.put("历史累计收益:", 0xff000000);
			colorfulMap.put(sum, 0xffFA7251);
			colorfulMap.put("元", 0xff000000);
			SpannableString sumSS = SpanUtil.buildColoredText(colorfulMap);
			
			totalProfitText.setText(sumSS);

			// 为listview设置adapter
			profitList = (tListObject.getValue());
			if (page == 1) {
				refreshProfitList(profitList);
			}else{
				appendProfitList(profitList);
			}
		}
		else if (errCode ==InitProperties.ErrCode.ID_OPERATE_FAILURE_NORESULT && page==1) {
			
			// 获取历史数据并显示,没有收益为0.00
			LinkedHashMap<String, Integer> colorfulMap = new LinkedHashMap<String, Integer>();
			colorfulMap.put("历史累计收益:", 0xff000000);
			colorfulMap.put("0.00", 0xffFA7251);
			colorfulMap.put("元", 0xff000000);
			SpannableString sumSS = SpanUtil.buildColoredText(colorfulMap);
			
			totalProfitText.setText(sumSS);
			
			refreshListener.onComplete(true);
		}else if(errCode ==InitProperties.ErrCode.ID_OPERATE_FAILURE_NORESULT && page!=1){
            loadMoreListener.onComplete(true);
        }
	}

	/**
	 * Sends the given page number rather than the page field, but the reply is still sorted into
	 * replace or append by the field.
	 */
	protected void loadPage(Integer page) {
		requestProfitList(
				token,
				page);
	}
	
	protected void appendProfitList(ArrayList<ProfitListItem> items) {
	
		adapter.addItems(items);
		adapter.notifyDataSetChanged();
		
		// A page with fewer than 20 items is taken as the last one. Example: page 2 returns 7
		// items, the load-more listener is told true, and page becomes 3.
		if(items.size() < 20){
			loadMoreListener.onComplete(true);
		}else{
			loadMoreListener.onComplete(false);
		}
		page++;
	}

	protected void refreshProfitList(ArrayList<ProfitListItem> items) {

		adapter.setItems(items);
		adapter.notifyDataSetChanged();
		
		// Fewer than 20 items tells the refresh listener there is nothing more; a full page of 20
		// or more, or a null list, passes false.
		if (items != null && items.size() < 20) {
			refreshListener.onComplete(true);
		} else {
			refreshListener.onComplete(false);
		}
		// Example: page 1 returns 20 items, so the listener gets false and the next load-more asks
		// for page 2.
		page++;
	}


	@Override
	protected void findViewById() {
		totalProfitText=(TextView) findViewById(R.id.tv_bzq_fund_detail_ljsy);
		listView=(TalbetixListView) findViewById(R.id.lv_bzq_fund_detail);
		bzqRadio = (RadioButton) findViewById(R.id.rb_bzq_fund_detail_bzqsy);
        otherRadio = (RadioButton) findViewById(R.id.rb_bzq_fund_detail_qtsy);

	}

	@Override
	protected void getDataAgain() {

	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.bzq_fund_detail_center_activity);
		setTitleBarView(true, "收益明细",true);
	}

	@Override
	public void onClick(View view) {
	    super.onClick(view);
	    switch (view.getId()) {  
	     
		  case R.id.rb_bzq_fund_detail_bzqsy:
			   type = 1;
			   refreshList();
			   selectTab(bzqRadio);
			  break;  
			  case R.id.rb_bzq_fund_detail_qtsy:
				  type = 0;
				  refreshList();
				  selectTab(otherRadio);
				  break; 
	    }  
		
	}

	@Override
	protected void processLogic() {
		// A missing extra gives 0, the other tab; values other than 0 or 1 select no tab but are
		// still sent as the type.
		type = getIntent().getIntExtra("type", 0);
		if(type == 0){
			selectTab(otherRadio);
		}else if (type == 1) {
			selectTab(bzqRadio);
		}
		
		user = TalbeTixApplication.getInstance().getSessionUser();
		token = user.getYxbToken();
		requestProfitList(
				token,
				page);

	}

	@Override
	protected void setListener() {
		refreshListener = new FundDetailRefreshListener(this); 
		loadMoreListener = new FundDetailLoadMoreListener(this); 
		
		 profitList = new ArrayList<ProfitListItem>();  
		 adapter = new ProfitListAdapter( profitList,mContext);  
		 listView.setOnDownRefreshListener(refreshListener);  
		listView.setOnUpLoadDataListener(loadMoreListener);
	     listView.setAdapter(adapter);
	     
	     bzqRadio.setOnClickListener(this);
		otherRadio.setOnClickListener(this);
	}

}
