/*
 * Shows the user's friend list sorted by pinyin, with a letter side bar for jumping to a letter
 * and a text box that narrows the list by nickname. onResume requests the relations with query
 * type 2, and FriendHomeListListener hands the answer to onRelationsLoaded, which wraps each
 * relation in a list item and builds the adapter. Code 0 shows the list. Code 7 shows either the
 * no-data view or one placeholder row, depending on AppFlags.showEmptyStub. Any other code only
 * shows a toast. Filtering and letter jumps rely on items, errCode and contacts, which only that
 * load sets.
 */
package com.talbetix.faith.activity.friends;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.activity.view.ClearEditText;
import com.talbetix.faith.adapter.FriendContactAdapter;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.network.bean.TFriendRelation;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.TFriendRelationManager;
import com.talbetix.faith.util.BroadcastNotifier;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.friend.MySideBar;
import com.talbetix.faith.util.friend.PinyinComparator;
import com.talbetix.faith.util.friend.PinyinUtil;
import com.talbetix.faith.util.friend.SortableItem;
import com.talbetix.faith.util.zxing.ScanQRActivity;
import com.talbetix.faith.view.TalbetixListView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 好友
 */
public class FriendHomeActivity extends MiddleBaseActivity implements MySideBar.OnLetterChangedListener {
    /**
     * onResume starts a relation request whenever this is still null.
     */
    TList<TFriendRelation> relationList;
    protected MySideBar sideBar;
    /**
     * Created on each load that calls setupAdapter; until then onResume has nothing to refresh.
     */
    FriendContactAdapter adapter;
    protected TextView letterText;
    private View contentView;

    private View noDataView;

    private TalbetixListView listView;

    private PopupWindow popupWindow;
    /**
     * Full list from the last load; filterByKeyword always filters from this list, so each new
     * keyword searches every friend rather than the previous result.
     */
    private ArrayList<FriendListItemInfo> items;
    /**
     * Code of the last relation response; filterByKeyword skips filtering when it is 7.
     */
    private Integer errCode;
    protected ClearEditText filterEdit;
    /**
     * List from the adapter after pinyin sorting; onLetterChanged searches it for a letter's first
     * position.
     */
    protected ArrayList<SortableItem> contacts;

    /**
     * The side bar writes the touched letter into letterText, which stays hidden until the first
     * letter change.
     */
    private void initViews() {
        letterText = (TextView) findViewById(R.id.tv_letter);
        sideBar = (MySideBar) findViewById(R.id.my_sidebar);
        listView = (TalbetixListView) findViewById(R.id.lv_Show);
        listView.setTextFilterEnabled(true);
        filterEdit = (ClearEditText) findViewById(R.id.filter_edit);
        sideBar.setTextView(letterText);
        sideBar.setOnTouchingLetterChangedListener(this);
        letterText.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds a fresh adapter for the given items and sorts its list with PinyinComparator before
     * attaching it, so the list and the side-bar search use the same order.
     */
    private void setupAdapter(ArrayList<FriendListItemInfo> items, Integer errCode) {
        adapter = new FriendContactAdapter(mContext, items, errCode);
        this.contacts = adapter.getItems();
        Collections.sort(contacts, new PinyinComparator());
        listView.setAdapter(adapter);
        filterEdit.addTextChangedListener(new FilterTextWatcher(this));
    }

    private void showContent(boolean isContent) {
        contentView.setVisibility(isContent ? View.VISIBLE : View.GONE);
        noDataView.setVisibility(isContent ? View.GONE : View.VISIBLE);
        noDataView.setVisibility(isContent ? View.GONE : View.VISIBLE);
    }

    /**
     * Replaces the adapter's rows with the friends that match keywords, or with all friends when
     * keywords are empty.
     */
    final void filterByKeyword(String keywords) {
        ArrayList<FriendListItemInfo> values = new ArrayList<FriendListItemInfo>();
        // For code 7 the list may hold only the placeholder item, which has no tFriendRelation to
        // read a nickname from, so filtering is skipped.
        if (errCode != 7) {
            if (!TextUtils.isEmpty(keywords)) {
                values.clear();
                for (FriendListItemInfo item : items) {
                    String t_name = item.tFriendRelation.getFriendTUser().getNickname();
                    // A row matches if the keyword occurs anywhere in the nickname, or if the
                    // nickname's pinyin starts with it; for example, "an" matches any nickname
                    // containing "an", but matches the pinyin only as a prefix.
                    if (t_name.indexOf(keywords.toString()) != -1 || PinyinUtil.toPinyin(t_name).startsWith(keywords.toString())) {
                        values.add(item);
                    }
                }
            } else {
                values = items;
            }
            adapter.setItems(values);
        }
    }

    /**
     * Error code 0 builds one row per relation and shows the content. Code 7 toasts the server
     * message and then either shows the no-data view or builds one placeholder row. Any other code
     * toasts the message and leaves the views unchanged.
     */
    protected void onRelationsLoaded(TList<TFriendRelation> result) {
        errCode = result.getErrCode();
        if (0 == errCode) {
            showContent(true);
            ArrayList<TFriendRelation> values = result.getValue();
            items = new ArrayList<FriendListItemInfo>();
            for (TFriendRelation item : values) {
                FriendListItemInfo temp = new FriendListItemInfo();
                temp.tFriendRelation = item;
                // Every loaded relation is shown as an old friend with the unBorrow status.
                temp.Type = FriendListItemInfo.oldFriends_type;
                temp.Status = FriendListItemInfo.unBorrow_status;
                items.add(temp);
            }
            setupAdapter(items, errCode);
        } else if (errCode == 7) {
            ToastUtil.show(mContext, result.getErrString());
            if (!AppFlags.showEmptyStub) {
                showContent(false);
            } else {
                showContent(true);
                // The placeholder row carries only a type and status, without a relation, so the
                // adapter gets one row even though the server returned none.
                items = new ArrayList<FriendListItemInfo>();
                FriendListItemInfo value = new FriendListItemInfo();
                value.Type = FriendListItemInfo.oldFriends_type;
                value.Status = FriendListItemInfo.unBorrow_status;
                items.add(value);
                setupAdapter(items, errCode);
            }
        } else {
            ToastUtil.show(mContext, result.getErrString());
        }
    }

    /**
     * The request runs asynchronously; FriendHomeListListener receives the result, which is
     * expected to reach onRelationsLoaded.
     */
    protected void loadRelations(Integer t_id, Integer type) {
        TFriendRelationManager proxy = Requester.createProxyRequester(TFriendRelationManager.class, new FriendHomeListListener(this));
        proxy.getTFriendRelationByUserIdAndQueryType(t_id, type);
    }

    /**
     * Shows the touched letter as an overlay and scrolls to the first contact under it; a negative
     * position means no contact has that letter, so the list stays where it is.
     */
    @Override
    public void onLetterChanged(String s) {
        letterText.setText(s);
        letterText.setVisibility(View.VISIBLE);
        int position = BaseInviteActvity.findPositionForLetter(s, contacts);
        if (position >= 0) {
            listView.setSelection(position);
        }
    }

    @Override
    protected void findViewById() {
        // The content and no-data views must be bound before any response arrives, since
        // showContent toggles them.
        contentView = findViewById(R.id.ll_content);
        noDataView = findViewById(R.id.ll_no_data);

        initViews();
        // The empty-state button opens the new-friend screen, like the popup's add entry.
        findViewById(R.id.btn_add_submit).setOnClickListener(this);
    }

    @Override
    protected void loadViewLayout() {
        // Starts the loading animation before the layout is set, then swaps the title bar's text
        // button for the add-friend image.
        showLoadDataAnim();
        setContentView(R.layout.friend_home_activity);
        setTitleBarView(true, getResources().getString(R.string.title_home_friend),
                true);
        title_bar_other_btn.setVisibility(View.GONE);
        title_bar_right_iv.setVisibility(View.VISIBLE);
        title_bar_right_iv.setImageResource(R.drawable.title_friend_add_selector);
    }

    /**
     * Each tap on the title-bar image builds a new popup. Its two entries route back here, and
     * each entry dismisses the popup after starting its screen.
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_bar_right_iv:
                View popView = View.inflate(getApplicationContext(), R.layout.add_friend_pop, null);
                popView.findViewById(R.id.tv_add_friend_scan).setOnClickListener(this);
                popView.findViewById(R.id.tv_add_friend).setOnClickListener(this);
                popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_add_selector));
                popupWindow.setFocusable(true);
                popupWindow.setTouchable(true);
                // Focusable with outside touch enabled, so tapping outside the popup dismisses it.
                popupWindow.setOutsideTouchable(true);
                popupWindow.showAsDropDown(title_bar_right_iv);
                break;
            case R.id.tv_add_friend_scan:
                Intent scanIntent = new Intent(mContext, ScanQRActivity.class);
                startActivity(scanIntent);
                // The popup exists only after the title-bar image was tapped, hence the null
                // check.
                if (popupWindow != null)
                    popupWindow.dismiss();
                break;
            case R.id.tv_add_friend:
                startActivity(new Intent(mContext, FriendNewActivity.class));
                if (popupWindow != null)
                    popupWindow.dismiss();
                break;
            case R.id.btn_add_submit:
                startActivity(new Intent(mContext, FriendNewActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (relationList == null) {
            loadRelations(user.getT_id(), 2);
        }
        // The adapter is null until a load has built it; refreshing it redraws rows whose data may
        // have changed while another screen was on top.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setListener() {
        // 注册好友变化监听广播
        BroadcastNotifier.registerFriendListener(new FriendHomeDataChangeListener(this));
        title_bar_other_btn.setOnClickListener(this);
        title_bar_right_iv.setOnClickListener(this);
        // 为联系人点击事件
        listView.setOnItemClickListener(new FriendHomeItemClickListener(this));
    }

}
