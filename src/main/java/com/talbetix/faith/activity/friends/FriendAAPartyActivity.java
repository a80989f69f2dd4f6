/*
 * Lets the user pick friends for an AA collection. On each resume it fetches the current user's
 * friend relations with query type 2. onRelationsLoaded wraps them as list items, and
 * bindFriendList shows them through FriendListAdapter2, sorts friendItems for the inherited side
 * bar and attaches the touch, text and item-click listeners; the text watcher feeds filterFriends.
 * The sure button then does one of two things. When opened with the FriendAACollectCreateActivity
 * extra, it creates an AA bill from values kept in ValueStore; otherwise it sends the invitee list
 * for the AA activity ID stored in ValueStore.
 */
package com.talbetix.faith.activity.friends;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.adapter.FriendListAdapter2;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.network.bean.TFriendRelation;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AAManager;
import com.talbetix.faith.network.requestmanagerinterface.AverageManager;
import com.talbetix.faith.network.requestmanagerinterface.TFriendRelationManager;
import org.apache.commons.lang.StringUtils;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.util.friend.MySideBar;
import com.talbetix.faith.util.friend.PinyinComparator;
import com.talbetix.faith.util.friend.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 友来AA收款  聚聚
 */
public class FriendAAPartyActivity extends BaseInviteActvity {

    /**
     * Static, so it is shared by every instance of this class. bindFriendList replaces it on each
     * bind with one false entry per list position; for example, three friends give {0=false,
     * 1=false, 2=false}.
     */
    public static Map<Integer, Boolean> checkedMap;
    Button sureButton;
    ArrayList<Integer> invitees;
    ArrayList<FriendListItemInfo> listItems;
    int pendingCount;
    private FriendListAdapter2 adapter;
    private Integer userId;
    private ArrayList<TFriendRelation> relations;
    /**
     * Error code of the last relation response; filterFriends returns without filtering while it
     * equals 7.
     */
    private Integer errorCode;
    private ImageView backButton;
    private View contentView;
    private View emptyView;
    /**
     * IDs that submitAverage counts against sumPeople and joins into the invitee string it sends.
     */
    ArrayList<Integer> selectedIds = new ArrayList<>();
    /**
     * Set in loadViewLayout when the intent carries a non-empty FriendAACollectCreateActivity
     * extra; chooses which request the sure button sends.
     */
    boolean fromCollectCreate = false;
    private User currentUser;

    /**
     * 友来AA收款  批量提交   找好友
     */
    private void submitInvitees(String token, Integer aaID, ArrayList<Integer> invitees) {
        // The sure button is made unclickable before the request goes out, so a second tap cannot
        // send the list again while this screen is open.
        AAPartyInviteListener l = new AAPartyInviteListener(this);
        sureButton.setClickable(false);
        String friend_list = StringUtils.join(invitees, "");
        Requester.createProxyRequester(AAManager.class, l).addTActivityInviteeList(token, aaID, friend_list);
    }

    private void bindFriendList(ArrayList<FriendListItemInfo> list) {
        if (checkedMap != null) checkedMap = null;
        checkedMap = new HashMap<>();

        for (int i = 0; i < list.size(); i++) {
            checkedMap.put(i, false);
        }

        adapter = new FriendListAdapter2(mContext, list);
        friendItems = adapter.getFriends();

        // The inherited prefix search needs friendItems sorted by pinyin to land on the start of
        // each letter group.
        Collections.sort(friendItems, new PinyinComparator());
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        listView.setOnTouchListener(new FriendAAPartyTouchListener(this));
        filterEditText.addTextChangedListener(new InviteTextWatcher(this));
        listView.setOnItemClickListener(new FriendAAPartyItemClickListener(this));
    }

    private void showContent(boolean show) {
        contentView.setVisibility(show ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(show ? View.GONE : View.VISIBLE);
        // The sure-button bar is hidden together with the list, so it is not offered while the
        // empty view shows.
        getView(R.id.ll_borrow_friend_sure).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void bindViews() {
        // When no user comes back, nothing is requested and invitees is not reset.
        currentUser = TalbeTixApplication.getInstance().getUserOrLogin(mContext);
        if (currentUser != null) {
            userId = currentUser.getT_id();
            requestFriendRelations(userId, 2);
            // Replaced with an empty list on every resume that has a logged-in user.
            invitees = new ArrayList<>();
        }
    }

    //根据输入框输入的值过滤数据并更新ListView
    final void filterFriends(final String filterStr) {
        ArrayList<FriendListItemInfo> items = new ArrayList<>();
        if (errorCode == 7) return;

        // An empty filter restores the full listItems. Otherwise an item matches when its nickname
        // contains the text or the nickname's pinyin starts with it; for example, "三" matches the
        // nickname "张三" through indexOf.
        if (TextUtils.isEmpty(filterStr)) {
            items = listItems;
        } else {
            items.clear();
            for (FriendListItemInfo c : listItems) {
                String name = c.tFriendRelation.getFriendTUser().getNickname();
                if (name.indexOf(filterStr.toString()) != -1 || PinyinUtil.toPinyin(name).startsWith(filterStr.toString())) {
                    items.add(c);
                }
            }
        }
        adapter.setFriends(items);
    }

    /**
     * 友来AA收款  创建AA账单
     */
    private void submitAverage() {
        // Checks run in a fixed order, and each failure shows a toast and returns before anything
        // is sent. The order is: an empty invitees list, a missing user or token, any missing
        // value stored by the create screen, then a selectedIds count that differs from sumPeople.
        if (invitees == null || invitees.size() == 0) {
            ToastUtil.show(mContext, "");
            return;
        }
        AverageManager averageManager = Requester.createProxyRequester(AverageManager.class, new FriendAAPartySaveListener(this));
        ValueStore values = ValueStore.getInstance();
        String title = values.get("title", String.class);
        Integer sumPeople = values.get("sumPeople", Integer.class);
        Integer sumMoney = values.get("sumMoney", Integer.class);
        String descript = values.get("descript", String.class);

        if (currentUser == null || currentUser.getYxbToken() == null) {
            ToastUtil.show(mContext, "");
            return;
        }
        String token = currentUser.getYxbToken();
        if (title == null || sumPeople == null || sumMoney == null || descript == null) {
            ToastUtil.show(mContext, "请重新发起收款");
            return;
        }
        // Example: with sumPeople 3, exactly three selected IDs are needed; two or four stop here.
        if (selectedIds.size() != sumPeople) {
            ToastUtil.show(mContext, "" + sumPeople + "");
            return;
        }
        sureButton.setClickable(false);
        String inviteeString = StringUtils.join(selectedIds, "");

        // On this path, type and activityId are sent as the fixed values 1 and 0.
        Integer type = 1;
        Integer activityId = 0;
        averageManager.createAAAverage(token, title, sumPeople, sumMoney, descript, type, inviteeString, activityId);
    }

    private void showChooseFailDialog() {
        // Shown when the sure button is pressed outside the collect-create flow with no invitees;
        // the dialog is handed to the button's click listener.
        final Dialog dialog = new Dialog(this, R.style.MySelectPhotoDialogStyleBottom);
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_friend_choose_fail, null);
        ((TextView) view.findViewById(R.id.tv_title_content)).setText("请选择向哪位好友发送借款申请");
        ((Button) view.findViewById(R.id.bt_loan_sure)).setOnClickListener(new FriendAAPartyDialogClickListener(this, dialog));
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    protected void loadData() {
    }

    protected void onRelationsLoaded(TList<TFriendRelation> list) {
        // errorCode is stored before the size check, so filterFriends sees it whichever branch
        // runs.
        errorCode = list.getErrCode();

        if (list.getValue().size() > 0) {
            showContent(true);
            relations = list.getValue();
            listItems = new ArrayList<>();

            // Each relation becomes one FriendListItemInfo with the old-friend type and borrow
            // status constants, kept in response order; bindFriendList sorts friendItems
            // afterwards.
            for (TFriendRelation r : relations) {
                FriendListItemInfo item = new FriendListItemInfo();
                item.tFriendRelation = r;
                item.Type = FriendListItemInfo.oldFriends_type;
                item.Status = FriendListItemInfo.anBorrow_status;
                listItems.add(item);
            }
            bindFriendList(listItems);
        } else {
            showContent(false);
            // The toast uses the current user's error string, not one taken from the relation
            // response.
            ToastUtil.showError(this, currentUser.getErrString());
        }
    }

    /**
     * 请求好友列表
     */
    protected void requestFriendRelations(Integer userId, Integer queryType) {
        // The response goes to FriendAAPartyRelationListener, which is constructed with this
        // activity.
        FriendAAPartyRelationListener listener = new FriendAAPartyRelationListener(this);
        Requester.createProxyRequester(TFriendRelationManager.class, listener).getTFriendRelationByUserIdAndQueryType(userId, queryType);
    }

    @Override
    protected void getDataAgain() {
    }

    @Override
    protected void loadViewLayout() {
        showLoadDataAnim();
        setContentView(R.layout.borrow_friend_contact_invite);
        setTitleBarView(true, getResources().getString(R.string.title_friend), true);
        sureButton = (Button) findViewById(R.id.btn_borrow_friend_sure);
        backButton = (ImageView) findViewById(R.id.title_bar_back_btn);
        // The base bindViews assigns sideBar again when findViewById runs after this method.
        sideBar = (MySideBar) findViewById(R.id.my_sidebar);

        if (!TextUtils.isEmpty(getIntent().getStringExtra("FriendAACollectCreateActivity"))) {
            fromCollectCreate = true;
        }
        // AA收款   添加好友
        title_bar_other_btn.setVisibility(View.GONE);
        title_bar_right_iv.setVisibility(View.VISIBLE);
        title_bar_right_iv.setImageResource(R.drawable.title_friend_add_selector);
        findViewById(R.id.btn_add_submit).setOnClickListener(this);

        contentView = findViewById(R.id.ll_content);
        emptyView = findViewById(R.id.ll_no_data);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The inherited handler runs before this class's own cases.
        switch (view.getId()) {
            case R.id.btn_borrow_friend_sure:
                // Outside the collect-create flow, a non-empty invitees list sends the request; an
                // empty one shows the choose-fail dialog instead.
                if (fromCollectCreate) {
                    submitAverage();
                } else {
                    Integer aaID = ValueStore.getInstance().get("AAPartyAAActivityID", Integer.class);
                    String token = currentUser.getYxbToken();
                    if (invitees.size() > 0)
                        submitInvitees(token, aaID, invitees);
                    else
                        showChooseFailDialog();
                }
                break;
            case R.id.title_bar_back_btn:
                // Leaving by the back button clears the global AA flow flag and returns result
                // code 0 to the caller.
                AppFlags.aaFlowActive = false;
                setResult(0);
                finish();
                break;
            case R.id.title_bar_right_iv:
            // The title-bar add icon and the add button both open FriendNewActivity.
            case R.id.btn_add_submit: {
                startActivity(new Intent(mContext, FriendNewActivity.class));
                break;
            }
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading happens here rather than in loadData, so the friend list is requested again each
        // time the activity comes back to the foreground, including after FriendNewActivity.
        bindViews();
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void setListener() {
        // sureButton and backButton are found in loadViewLayout, which the base onCreate runs
        // before this method.
        sureButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }
}
