/*
 * Shows a paged list of reminder templates for one message type, with pull-to-refresh and
 * load-more on the list view. Each resume sets page to 1 and requests that page with the current
 * messageType. handleResponse then takes a TList result: on page 1 it replaces the adapter items,
 * on later pages it appends them, and each successful fill advances page by one. Tapping the topic
 * row opens the type wheel, whose result stores the chosen type index and label; the resume that
 * follows the return reloads the list for the new type.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.adapter.SecretaryMessageAdapter;
import com.talbetix.faith.network.bean.InitProperties;
import com.talbetix.faith.network.bean.SmilePromptItem;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.SmilePromptManager;
import com.talbetix.faith.view.TalbetixListViewHideListener;

import java.util.ArrayList;

/**
 * 朋友-->催款小秘书界面
 */
public class FriendSecretaryMessageListActivity extends MiddleBaseActivity {

    RelativeLayout topicLayout;
    TalbetixListViewHideListener listView;
    TextView topNoteText;
    /**
     * Next page to request; while it is 1 a result replaces the whole list, and each successful
     * showItems or appendItems adds one.
     */
    Integer page = 1;
    /**
     * Index of the chosen message type, 0 until the wheel returns one; sent with every page
     * request.
     */
    int messageType = 0;
    /**
     * First the list handed to the adapter, then reassigned in handleResponse to each successful
     * response's value.
     */
    ArrayList<SmilePromptItem> items;
    TalbetixListViewHideListener.DownRefreshCallback refreshListener;
    TalbetixListViewHideListener.UpLoadCallback loadMoreListener;
    SecretaryMessageAdapter adapter;
    private String yxbToken;
    private Intent wheelIntent;

    @Override
    protected void loadViewLayout() {
        showLoadDataAnim();
        setContentView(R.layout.friend_secretary_message_list);
        setTitleBarView(true, "友情催款", true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the code the wheel window sets on confirm; its cancel path sets no result.
        if (resultCode == 100) {
            if (data != null) {
                Bundle extras = data.getExtras();
                // Only the type and label are stored here; the list is reloaded by the onResume
                // that follows, starting again at page 1.
                messageType = extras.getInt("MessagetypeIndex");
                String type = extras.getString("Messagetype");
                topNoteText.setText(type);
            }
        }
    }

    @Override
    protected void findViewById() {
        title_bar_back_btn = (ImageView) findViewById(R.id.title_bar_back_btn);
        title_bar_other_btn = (TextView) findViewById(R.id.title_bar_other_btn);
        topNoteText = (TextView) findViewById(R.id.tv_sm_top_note);
        listView = (TalbetixListViewHideListener) findViewById(R.id.listview_refresh);
        topicLayout = (RelativeLayout) findViewById(R.id.rl_secretary_message_topic);
        if (messageType == 1) {
            topNoteText.setText("朋友");
        }

    }

    @Override
    protected void getDataAgain() {

    }

    @Override
    protected void setListener() {
        topicLayout.setOnClickListener(this);
        // handleResponse and its helpers call finishRefresh and finishLoad on these same two
        // callback objects to end each request.
        refreshListener = new PromptListRefreshListener(this);
        loadMoreListener = new PromptListLoadMoreListener(this);
        items = new ArrayList<>();
        adapter = new SecretaryMessageAdapter(items, mContext);
        listView.setOnDownRefreshListener(refreshListener);
        listView.setOnUpLoadDataListener(loadMoreListener);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PromptItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_secretary_message_topic:
                wheelIntent = new Intent(this, FriendSecretaryWheelPopupWindow.class);
                // Request code 11; onActivityResult checks only the result code.
                startActivityForResult(wheelIntent, 11);
                break;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (user != null) {
            yxbToken = user.getYxbToken();
            // Resetting to 1 makes the reply replace the whole list instead of appending to it.
            page = 1;
            // page is passed in the first slot, the one named type in requestSmilePrompts.
            requestSmilePrompts(page, messageType);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Forwards its argument unchanged through loadPage into requestSmilePrompts, together with the
     * current messageType.
     */
    void loadPageByType(int type) {
        loadPage(type, messageType);
    }

    private void loadPage(final int type, int messageType) {
        requestSmilePrompts(type, messageType);
    }

    /**
     * A new request listener is created per call and given the same first argument as the request.
     */
    private void requestSmilePrompts(Integer type, int messageType) {
        Requester.createProxyRequester(SmilePromptManager.class, new PromptListRequestListener(this,type)).getSmilePromptItem(type,messageType);
    }

    /**
     * Adds a later page to the adapter and passes true to finishLoad when fewer than 20 values
     * arrive, e.g. 7 values give true and 20 give false, then advances page.
     */
    private void appendItems(ArrayList<SmilePromptItem> values) {
        adapter.addItems(values);
        adapter.notifyDataSetChanged();
        if (values.size() < 20) {
            loadMoreListener.finishLoad(true);
        } else {
            loadMoreListener.finishLoad(false);
        }
        page++;
    }

    /**
     * Replaces the adapter content with the first page; a null list skips the size test and passes
     * false to finishRefresh.
     */
    private void showItems(ArrayList<SmilePromptItem> values) {
        adapter.setItems(values);
        adapter.notifyDataSetChanged();
        if (values != null && values.size() < 20) {
            refreshListener.finishRefresh(true);
        } else {
            refreshListener.finishRefresh(false);
        }
        page++;
    }

    /**
     * A success on page 1 shows the value even when it is null; on later pages a null value only
     * calls finishLoad(true) and page stays where it is. Any error code ends both refresh and load
     * on page 1, or load alone on later pages, and never changes page.
     */
    protected void handleResponse(TList<SmilePromptItem> tList) {
        if (tList.getErrCode() == InitProperties.ErrCode.ID_OPERATE_SUCCESS) {
            items = tList.getValue();
            if (page == 1) {
                showItems(items);
            } else if (items != null) {
                appendItems(items);
            } else {
                loadMoreListener.finishLoad(true);
            }
        } else {
            if (page == 1) {
                loadMoreListener.finishLoad(true);
                refreshListener.finishRefresh(true);
            } else {
                loadMoreListener.finishLoad(true);
            }
        }
    }


}
