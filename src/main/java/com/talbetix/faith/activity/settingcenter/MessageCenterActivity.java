package com.talbetix.faith.activity.settingcenter;

import android.view.View;
import android.widget.LinearLayout;

import com.talbetix.faith.R;
import com.talbetix.faith.adapter.MessageCenterAdapter;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.InitProperties;
import com.talbetix.faith.network.bean.MessageCenterItem;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AppUserManager;
import com.talbetix.faith.util.PrefsHelper;
import com.talbetix.faith.view.TalbetixListViewHideListener;
import com.talbetix.faith.view.TalbetixListViewHideListener.DownRefreshCallback;
import com.talbetix.faith.view.TalbetixListViewHideListener.UpLoadCallback;

import java.util.ArrayList;

/**
 * 消息中心activity
 */
public class MessageCenterActivity extends BaseActivity {
	TalbetixListViewHideListener listView;

	private LinearLayout blankView;

	User user;
	String yxbToken;

	int  pageIndex = 1, errCode;

	DownRefreshCallback downRefreshCallback;
	UpLoadCallback upLoadCallback;
	ArrayList<MessageCenterItem> messages;
	MessageCenterAdapter adapter;

	@Override
	protected void processLogic() {
		// getUserOrLogin may return null. The screen then closes without sending a request.
		user = TalbeTixApplication.getInstance().getUserOrLogin(mContext);
		if (user!=null)
		{
			yxbToken = user.getYxbToken();
			requestMessages(yxbToken, pageIndex);
		} else {
			finish();
		}
	}

	@Override
	protected void findViewById() {
		listView = (TalbetixListViewHideListener) findViewById(R.id.listview);
		blankView = (LinearLayout) findViewById(R.id.aaparty_list_blank);

	}

	@Override
	protected void setListener() {
		downRefreshCallback = new MessageRefreshListener(this);
		upLoadCallback = new MessageLoadMoreListener(this);
		messages = new ArrayList<>();
		adapter = new MessageCenterAdapter(messages, mContext);
		listView.setOnDownRefreshListener(downRefreshCallback);
		listView.setOnUpLoadDataListener(upLoadCallback);
		listView.setAdapter(adapter);
		//listView项点击监听
		listView.setOnItemClickListener(new MessageItemClickListener(this));
	}

	@Override
	protected void getDataAgain() {
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void loadViewLayout() {
		// The loading animation starts before the layout is set and stays up until the first
		// response.
		showLoadDataAnim();
		setContentView(R.layout.message_center_activity);
		setTitleBarView(true, "消息中心", true);
	}


	/**
	 * 发起请求获取消息
	 * @param yxbToken
	 * @param pageIndex：每页的索引
	 */
	private void sendMessageRequest(final String yxbToken, final int pageIndex) {
		// The listener keeps the page number this request was made for.
		MessageListListener listener = new MessageListListener(this, pageIndex);
		Requester.createProxyRequester(AppUserManager.class, listener).getMessageCenterData(yxbToken, pageIndex);
	}

	/**
	 * 处理请求响应：根据结果展示空页面或数据
	 */
	protected void handleMessageList(TList<MessageCenterItem> list) {
		errCode = list.getErrCode();
		if (errCode == InitProperties.ErrCode.ID_OPERATE_SUCCESS.intValue()) {
			blankView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			messages = list.getValue();

			// On success, errString must hold the new-message count as a decimal integer. A
			// non-numeric value throws before any row is shown.
			saveNewMessageCount(Integer.valueOf(list.getErrString()));

			// Here pageIndex is the activity field. It stays the same on failure, so the same page
			// is asked for again.
			if (pageIndex == 1) {//第一页，清理并装载
				showMessages(messages);
			} else { // 第n页，添加更多
				appendMessages(messages);
			}
		} else {
			if (pageIndex == 1) {
				showEmptyState();
				upLoadCallback.finishLoad(true);
				downRefreshCallback.finishRefresh(true);
			}else {
				upLoadCallback.finishLoad(true);
			}
		}
	}

	/**
	 * 根据网络请求返回结果判断显示内容
	 */
	protected void showEmptyState() {
		blankView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
	}

	private void requestMessages(String yxbToken, int pageIndex) {

			sendMessageRequest(yxbToken, pageIndex);

	}


	void loadPage(int pageIndex) {
		requestMessages(yxbToken, pageIndex);
	}

	/**
	 * Replaces the list with page 1. Fewer than 20 items ends refresh with true, and a full or
	 * null page ends it with false. pageIndex then moves to 2.
	 */
	private void showMessages(final ArrayList<MessageCenterItem> items) {
		adapter.setMessages(items);
		adapter.notifyDataSetChanged();
		if (items == null || items.size() >= 20) {
			downRefreshCallback.finishRefresh(false);
		} else {
			downRefreshCallback.finishRefresh(true);
		}
		pageIndex++;
	}


	/**
	 * Appends a later page. Fewer than 20 items closes load-more with true. pageIndex moves on by
	 * one either way.
	 */
	private void appendMessages(final ArrayList<MessageCenterItem> items) {
		adapter.addMessages(items);
		adapter.notifyDataSetChanged();
		if (items.size() < 20) {
			upLoadCallback.finishLoad(true);
		} else {
			upLoadCallback.finishLoad(false);
		}
		pageIndex++;
	}





	//用来将设置新消息条数
	private void saveNewMessageCount(final int count) {
		PrefsHelper.setStringPref(TalbeTixApplication.getInstance().getApplicationContext(),"isMessageHasNewNumber", String.valueOf(count));
	}
	//将新消息条数减一，并存入缓存中
	 final  void decrementNewMessageCount() {
		 String isMessageHasNewNumber=PrefsHelper.getStringPref(TalbeTixApplication.getInstance().getApplicationContext(),"isMessageHasNewNumber");
		 int temp=Integer.valueOf(isMessageHasNewNumber)-1;
		 String tempString=String.valueOf(temp);
		 PrefsHelper.setStringPref(TalbeTixApplication.getInstance().getApplicationContext(),"isMessageHasNewNumber",tempString);
			}



}
