/*
 * Shows incoming friend requests along with ways to add friends: phone contacts, sharing, search
 * and QR scanning. Each onResume with a user reloads the relations with query type 4 and starts
 * FriendNewContactThread to read phone contacts. Relation results reach onRelationsLoaded through
 * FriendNewRelationListener, and phone-book results come back through FriendNewResultListener.
 * showItems puts the request rows first and appends friendItems after them when set.
 */
package com.talbetix.faith.activity.friends;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.activity.view.ListViewCompat;
import com.talbetix.faith.adapter.FriendListAdapter;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.network.bean.TFriendRelation;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.TFriendRelationManager;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.friend.ContactEntity;
import com.talbetix.faith.util.friend.SortableItem;
import com.talbetix.faith.util.zxing.ScanQRActivity;

import java.util.ArrayList;

/**
 * 新的好友.
 */
public class FriendNewActivity extends MiddleBaseActivity {

    FriendListAdapter adapter;
    ArrayList<ContactEntity> contacts;
    /**
     * Items appended after the request rows in showItems; while null, only the requests are shown.
     */
    ArrayList<SortableItem> friendItems;
    ListViewCompat listView;

    private ArrayList<SortableItem> items;
    private int errCode;
    LinearLayout blankView;

    ArrayList<String> phones;// 手机号集合

    /**
     * Handler tied to this activity, likely for results from the contact thread.
     */
    Handler handler = new FriendNewHandler(this);

    private void loadPhoneContacts() {
        new FriendNewContactThread(this).start();
    }

    /**
     * Type 4 is the query used for this screen, while the home list uses 2.
     */
    private void loadRelations(Integer t_id, Integer type) {
        TFriendRelationManager proxy = Requester.createProxyRequester(TFriendRelationManager.class, new FriendNewRelationListener(this));
        proxy.getTFriendRelationByUserIdAndQueryType(t_id, type);
    }

    /**
     * A null or empty value with code 0 is ignored, so the views stay as they were. Other codes,
     * including 7, are handled whatever the value.
     */
    protected void onRelationsLoaded(TList<TFriendRelation> result) {
        if (result.getErrCode() != 0 || (result.getValue() != null && result.getValue().size() != 0)) {
            errCode = result.getErrCode();
            if (0 == errCode) {
                ArrayList<TFriendRelation> values = result.getValue();
                ArrayList<SortableItem> items = new ArrayList<SortableItem>();
                for (TFriendRelation vitem : values) {
                    FriendListItemInfo item = new FriendListItemInfo();
                    item.tFriendRelation = vitem;
                    // Each relation becomes a new-friend row, whose click handling depends on that
                    // type.
                    item.Type = FriendListItemInfo.newFriends_type;
                    items.add(item);
                }

                blankView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                showItems(items);
            } else if (errCode == 7) {// 如果返回的数据为空
                blankView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                // Code 7 shows the blank view and makes it clickable; onClick sends that tap to
                // the QR scanner.
                blankView.setOnClickListener(this);
            } else {
                ToastUtil.show(FriendNewActivity.this, result.getErrString());
            }
        }
    }

    /**
     * Sends the user's username and the given string to the phone-book relation query.
     */
    protected void requestPhoneBookRelations(User user, String jsonString) {
        TFriendRelationManager proxy = Requester.createProxyRequester(TFriendRelationManager.class, new FriendNewResultListener(this));
        proxy.getTFriendRelationByPhoneBook(user.getUsername(), jsonString);
    }

    /**
     * Order matters: setItems replaces the rows, then appendItems adds friendItems after them.
     */
    protected void showItems(ArrayList<SortableItem> items) {
        adapter.setItems(items);
        if (friendItems != null) {
            adapter.appendItems(friendItems);
        }
    }

    @Override
    protected void findViewById() {
        listView = (ListViewCompat) findViewById(R.id.lv_show_new);
        blankView = (LinearLayout) findViewById(R.id.my_borrow_and_load_blank);
        // The list gets an adapter with an empty list at once, so loads only swap its contents.
        items = new ArrayList<SortableItem>();
        adapter = new FriendListAdapter(this, items, blankView);
        listView.setAdapter(adapter);

    }

    @Override
    protected void loadViewLayout() {
        showLoadDataAnim();
        setContentView(R.layout.friend_new_friends);
        setTitleBarView(true, getResources().getString(R.string.title_friend_news), true);
        title_bar_other_btn.setVisibility(View.GONE);
        title_bar_right_iv.setVisibility(View.VISIBLE);
        title_bar_right_iv.setImageResource(R.drawable.scan_write);
        title_bar_right_iv.setOnClickListener(this);
    }

    /**
     * Routes taps to the contact invite, share, search and QR-scan screens; the blank view and the
     * title-bar image both open the scanner.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_addfriends_fromphone:
                Intent intent = new Intent(mContext, FriendInviteActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_addfriends_otherway:
                Intent intent2 = new Intent(mContext, FriendNewShareActivity.class);
                startActivity(intent2);
                break;
            case R.id.my_borrow_and_load_blank:
                Intent intent3 = new Intent(this, ScanQRActivity.class);
                startActivity(intent3);
                break;
            case R.id.filter_edit:
                Intent intent4 = new Intent(this, FriendAddSearchActivity.class);
                startActivity(intent4);
                break;
            case R.id.title_bar_right_iv:
                Intent intent5 = new Intent(this, ScanQRActivity.class);
                startActivity(intent5);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Relations and contacts reload on every resume, so returning from an add or invite screen
        // refreshes the list; without a user nothing is requested.
        if (user != null) {
            loadRelations(user.getT_id(), 4);
            loadPhoneContacts();

        }
    }

    @Override
    protected void setListener() {
        // The filter box acts as a button that opens the search screen instead of filtering here.
        getView(R.id.filter_edit).setOnClickListener(this);
        getView(R.id.iv_addfriends_fromphone).setOnClickListener(this);
        getView(R.id.iv_addfriends_otherway).setOnClickListener(this);
        title_bar_back_btn.setOnClickListener(this);
        // 为联系人点击事件
        listView.setOnItemClickListener(new FriendNewItemClickListener(this));
    }

}
