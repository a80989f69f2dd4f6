/*
 * Shows a paged list of AA party activities under three tabs (nearby, friends, mine) and loads it
 * using a Baidu location fix plus filters the user picks. The location listener keeps longitude
 * and latitude up to date. Each request reads them together with the filter fields and pageIndex,
 * and onActivityListLoaded replaces the adapter's items on page 1 or appends them on later pages.
 * Switching tabs, or coming back from the filter or create screens, changes the filters and
 * restarts a pull-down refresh from page 1. Filter results and the opened item's id pass through
 * the shared ValueStore singleton. The friend and mine tabs, creating a party and opening one all
 * need getUserOrLogin to return a user.
 */
package com.talbetix.faith.activity.aaparty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.squareup.picasso.Picasso;
import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.adapter.AAActivityAdapter;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.AAActivity;
import com.talbetix.faith.network.bean.EActivity;
import com.talbetix.faith.network.bean.InitProperties;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AAManager;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.view.TalbetixListViewHideListener;

import java.util.ArrayList;

/**
 * AA活动-聚会列表页面
 */
public class AApartyActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {
    TalbetixListViewHideListener listView;
    private RadioButton nearbyRadio, friendRadio, mineRadio;
    AAActivityAdapter adapter;
    private LinearLayout blankLayout;
    private TextView contentText;
    private ImageView emptyImage;
    private TextView otherButton;
    private ImageView backButton;
    TalbetixListViewHideListener.DownRefreshCallback downRefreshListener;
    TalbetixListViewHideListener.UpLoadCallback upLoadListener;
    private ArrayList<AAActivity> activityList;
    /**
     * Next page to request, starting at 1. Page 1 replaces the list and later pages append to it.
     * It advances only after a page 1 that succeeds with rows, or after any later page that
     * succeeds.
     */
    Integer pageIndex = 1;
    /**
     * Ordinal of EActivity.FilterTag for the current tab. It picks the empty-state image and is
     * the value every list request sends.
     */
    private int filterType = EActivity.FilterTag.NEARBY.ordinal();
    Integer errCode;

    // 筛选条件
    private Integer aaTypeFilter = 0;
    private Integer dateFilter = 0;
    private String sosoKeyword = "";
    /**
     * Stays "0.0" until LocationReceiver gets its first non-null fix. The coordinates are kept as
     * strings because the request takes them as strings.
     */
    private String longitude = "0.0";
    private String latitude = "0.0";
    private String aaType = "";
    public LocationClient locationClient = null;
    public BDLocationListener locationListener = new LocationReceiver();
    private int payTypeFilter = 0;
    /**
     * Default 2 is also what a cost choice of 0 maps to in onActivityResult, so a reset and an
     * untouched cost filter send the same value.
     */
    private int costTypeFilter = 2;
    LinearLayout otherButtonBar;
    private Button chooseButton;
    private Intent intent;

    private User currentUser;
    @Override
    protected void loadViewLayout() {
        showLoadDataAnim();
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.aa_aaparty);
        setTitleBarView(true, "活动·聚会", true);
        // The same key is written again by resetFilters and read back in onActivityResult when the
        // filter screen returns 100.
        ValueStore.getInstance().put("AAPartyListType", filterType);
        // 定位初始化
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(100);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        option.setOpenGps(true);
        locationClient.setLocOption(option);
        locationClient.start();
        // aaType is null when the extra is absent, and TextUtils.isEmpty covers that. Only "6" and
        // "4" preset aaTypeFilter; any other value leaves it 0, the same value resetFilters uses.
        aaType = getIntent().getStringExtra("aaType");
        if (!TextUtils.isEmpty(aaType)) {
            if (aaType.equals("6")) {
                aaTypeFilter = 6;
            } else if (aaType.equals("4")) {
                aaTypeFilter = 4;
            }
        }

    }

    @Override
    protected void getDataAgain() {
    }

    @Override
    protected void findViewById() {
        otherButtonBar = (LinearLayout) findViewById(R.id.ll_bar_other_btn);
        otherButtonBar.setVisibility(View.VISIBLE);
        backButton = (ImageView) findViewById(R.id.title_bar_back_btn);
        otherButton = (TextView) findViewById(R.id.title_bar_other_btn);
        otherButton.setText("发起");
        listView = (TalbetixListViewHideListener) findViewById(R.id.listview);
        nearbyRadio = (RadioButton) findViewById(R.id.tlb_nearbyparty);
        friendRadio = (RadioButton) findViewById(R.id.tlb_friendparty);
        mineRadio = (RadioButton) findViewById(R.id.tlb_mineparty);
        blankLayout = (LinearLayout) findViewById(R.id.aaparty_list_blank);
        contentText = (TextView) findViewById(R.id.tv_aaparty_list_content);
        contentText.setVisibility(View.GONE);
        emptyImage = (ImageView) findViewById(R.id.iv_aaparty_list_content);
        emptyImage.setVisibility(View.VISIBLE);
        blankLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        chooseButton = (Button) findViewById(R.id.btn_choose);
    }

    @Override
    protected void processLogic() {
        // 列表数据获得
        ValueStore.getInstance().put("AAPartyTagType", filterType);
        // The first load is not requested here directly but runs through RefreshTask 500 ms later.
        // Until the location listener fires, the request still carries "0.0" coordinates.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new RefreshTask(AApartyActivity.this), 500);
    }

    @Override
    protected void setListener() {
        backButton.setOnClickListener(this);
        otherButton.setOnClickListener(this);
        nearbyRadio.setOnClickListener(this);
        // Matches the default filterType of NEARBY, so the first load and the highlighted tab
        // agree.
        nearbyRadio.setSelected(true);
        friendRadio.setOnClickListener(this);
        mineRadio.setOnClickListener(this);
        chooseButton.setOnClickListener(this);
        downRefreshListener = new RefreshListener(this);
        upLoadListener = new LoadMoreListener(this);
        // 设置adapter
        activityList = new ArrayList<AAActivity>();
        adapter = new AAActivityAdapter(activityList, mContext);
        // 加载adapter
        listView.setOnDownRefreshListener(downRefreshListener);
        listView.setOnUpLoadDataListener(upLoadListener);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setHidingScrollListener(new WallPicActionListener(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_bar_other_btn:
                // Creating needs a logged-in user. The create flow can come back with result 101,
                // which onActivityResult uses to switch tabs.
                currentUser=TalbeTixApplication.getInstance().getUserOrLogin(mContext);
                if(currentUser!=null){
                intent = new Intent(this, AApartyCreateActivity.class);
                startActivityForResult(intent, 101);}
                break;
            case R.id.tlb_nearbyparty:
                // Nearby needs no login. Every tab switch clears all filters and reloads from page
                // 1.
                selectTab(nearbyRadio);
                filterType = EActivity.FilterTag.NEARBY.ordinal();
                resetFilters();
                break;
            case R.id.tlb_friendparty:
                currentUser=TalbeTixApplication.getInstance().getUserOrLogin(mContext);
                if(currentUser!=null){
                selectTab(friendRadio);
                filterType = EActivity.FilterTag.FRIEND.ordinal();
                resetFilters();}
                break;
            case R.id.tlb_mineparty:
                currentUser=TalbeTixApplication.getInstance().getUserOrLogin(mContext);
                if(currentUser!=null){
                selectTab(mineRadio);
                filterType = EActivity.FilterTag.MINE.ordinal();
                resetFilters();}
                break;
            case R.id.btn_choose:
                intent = new Intent(this, AApartyListChooseActivity.class);
                // For aaType "6" the isSummit extra is added only once: aaType then becomes "0",
                // so later openings of the filter screen leave the extra out.
                if (!TextUtils.isEmpty(aaType)) {
                    if (aaType.equals("6")) {
                        intent.putExtra("isSummit", "isSummit");
                        aaType = "0";
                    }
                }

                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * 筛选重置
     */
    private void resetFilters() {
        // Restores the same defaults the fields start with. It then empties the list before
        // startDownRefresh, so the previous tab's rows are gone before page 1 is requested.
        pageIndex = 1;
        dateFilter = 0;
        aaTypeFilter = 0;
        sosoKeyword = "";
        costTypeFilter = 2;
        payTypeFilter = 0;
        ValueStore.getInstance().put("AAPartyListType", filterType);
        blankLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        clearActivityList();
        listView.startDownRefresh();
    }

    /**
     * 刷新数据
     */
    final void requestNextPage() {
        // Always uses the current field values. Whether the result replaces or appends depends on
        // pageIndex at the time the reply arrives.
        requestWithLocation(filterType, longitude, latitude, aaTypeFilter,
                dateFilter, sosoKeyword, pageIndex, payTypeFilter,
                costTypeFilter);
    }

    /**
     * 请求活动列表
     */
    private void requestActivities(String aaToken, Integer filterType,
            String longitude, String latitude, Integer aaTypeFilter,
            Integer dateFilter, String sosoKeyword, Integer pageIndex,
            int payTypeFilter, int costTypeFilter, int locationType) {
        // The reply is delivered to an AAActivityListRequestListener built around this activity.
        AAManager manager = Requester.createProxyRequester(AAManager.class,
                new AAActivityListRequestListener(this));
        manager.getTActivityList(aaToken, filterType, longitude, latitude,
                aaTypeFilter, dateFilter, sosoKeyword, pageIndex,
                payTypeFilter, costTypeFilter, locationType);
    }

    /**
     * 请求数据
     */
    protected void requestWithLocation(Integer filterType, String longitude,
            String latitude, Integer aaTypeFilter, Integer dateFilter,
            String sosoKeyword, Integer pageIndex, int payTypeFilter,
            int costTypeFilter) {

        String aaToken;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS是否正常启动
        int locationType = 0;
        // locationType is 1 when the GPS provider is on, otherwise 2. In the second case the toast
        // appears on every request, including each load of the next page.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationType = 1;
        } else {
            locationType = 2;
            ToastUtil.showToast(mContext, "请开启GPS定位");
        }
        // currentUser is only assigned by this class's click handlers. Requests made before a
        // login-gated click therefore send an empty token.
        if(currentUser!=null){
            aaToken=currentUser.getYxbToken();
        }else{
           aaToken="";
        }
        // Sends the field this.filterType rather than the filterType parameter. requestNextPage
        // passes the same value anyway.
        requestActivities(aaToken, this.filterType, longitude, latitude,
                aaTypeFilter, dateFilter, sosoKeyword, pageIndex,
                payTypeFilter, costTypeFilter, locationType);
    }

    /**
     * 清空列表
     */
    private void clearActivityList() {
        activityList.clear();
        adapter.setItems(activityList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 选择Tag
     * 
     * @param button
     *            按钮对象
     */
    private void selectTab(Button button) {
        // Every tab is first set to the unselected colour and state, so only the tab matched below
        // ends up white and selected.
        nearbyRadio.setTextColor(0xffe32f4e);
        nearbyRadio.setSelected(false);
        friendRadio.setTextColor(0xffe32f4e);
        friendRadio.setSelected(false);
        mineRadio.setTextColor(0xffe32f4e);
        mineRadio.setSelected(false);
        switch (button.getId()) {
            case R.id.tlb_nearbyparty:
                nearbyRadio.setTextColor(Color.WHITE);
                nearbyRadio.setSelected(true);
                break;
            case R.id.tlb_friendparty:
                friendRadio.setTextColor(Color.WHITE);
                friendRadio.setSelected(true);
                break;
            case R.id.tlb_mineparty:
                mineRadio.setTextColor(Color.WHITE);
                mineRadio.setSelected(true);
                break;
        }
    }

    /**
     * 处理活动列表请求结果
     */
    protected void onActivityListLoaded(TList<AAActivity> response) {
        errCode = response.getErrCode();
        if (errCode == InitProperties.ErrCode.ID_OPERATE_SUCCESS) {
            activityList = response.getValue();
            // On page 1, a non-empty result replaces the adapter items. An empty result shows the
            // blank view and finishes both listeners with true, and pageIndex stays 1.
            if (pageIndex == 1) {
                if (activityList.size() > 0) {
                    adapter.setItems(activityList);
                    adapter.notifyDataSetChanged();
                    onRefreshFinished(activityList);
                } else {
                    showEmptyView();
                    upLoadListener.finishLoad(true);
                    downRefreshListener.finishRefresh(true);
                }
            } else {
                adapter.addItems(activityList);
                adapter.notifyDataSetChanged();
                onUpLoadFinished(activityList);
            }
        } else {
            // On an error pageIndex is not advanced, so the next load asks for the same page
            // again.
            if (pageIndex == 1) {
                upLoadListener.finishLoad(true);
                downRefreshListener.finishRefresh(true);
            } else {
                upLoadListener.finishLoad(true);
            }
        }
    }

    private void onUpLoadFinished(ArrayList<AAActivity> activityList) {
        // Assumes pages of 20. For example, 20 rows give finishLoad(false) and 13 rows give
        // finishLoad(true); in both cases pageIndex then moves from, say, 2 to 3.
        if (activityList.size() < 20) {
            upLoadListener.finishLoad(true);
        } else {
            upLoadListener.finishLoad(false);
        }
        pageIndex++;
    }

    private void onRefreshFinished(ArrayList<AAActivity> activityList) {
        // Same 20-row rule as onUpLoadFinished, applied to the pull-down listener after page 1.
        // pageIndex then goes from 1 to 2.
        if (activityList != null
                && activityList.size() < 20) {
            downRefreshListener.finishRefresh(true);
        } else {
            downRefreshListener.finishRefresh(false);
        }
        pageIndex++;
    }

    /**
     * 显示空页面
     */
    final void showEmptyView() {
        blankLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        // Picks the empty-state image for the current tab. A filterType matching none of the three
        // keeps whatever image was already shown.
        if (filterType == EActivity.FilterTag.NEARBY.ordinal()) {
            Picasso.with(mContext).load(R.drawable.nearnohd).into(emptyImage);
        } else if (filterType == EActivity.FilterTag.FRIEND.ordinal()) {
            Picasso.with(mContext).load(R.drawable.nohd).into(emptyImage);
        } else if (filterType == EActivity.FilterTag.MINE.ordinal()) {
            Picasso.with(mContext).load(R.drawable.myhd).into(emptyImage);
        }
    }

    /**
     * 隐藏底部选择按钮
     */
    @SuppressLint("NewApi")
    final void hideBottomButton() {
        // The cast requires the button's parent to be a FrameLayout. Moving it down by its bottom
        // margin plus its height puts it fully below its resting place; for example, a margin of
        // 30 px and a height of 120 px give 150.
        int baseMargin = ((FrameLayout.LayoutParams) chooseButton
                .getLayoutParams()).bottomMargin;
        chooseButton.animate()
                .translationY(baseMargin + chooseButton.getHeight())
                .setInterpolator(new AccelerateInterpolator(2)).start();
    }

    /**
     * 显示底部选择按钮
     */
    @SuppressLint("NewApi")
    final void showBottomButton() {
        // A translation of 0 brings the button back to its laid-out position.
        chooseButton.animate().translationY(0)
                .setInterpolator(new DecelerateInterpolator(2)).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode. 100 comes back with filter choices, and 101
        // comes from the create flow, which AApartyCreateActivity passes on from its own child.
        switch (resultCode) {
            case 100:
                filterType = ValueStore.getInstance().get("AAPartyListType",
                        Integer.class);
                aaTypeFilter = ValueStore.getInstance().get("AAPartyTypeResult",
                        Integer.class);
                // Only when filterType is 2 is the chosen type index 1 to 6 turned into a server
                // code (for example, 3 becomes 500), and only then is the pay type read. Any other
                // index, including 0, is sent unchanged.
                if (filterType == 2) {

                    switch (aaTypeFilter) {
                        case 1:
                            aaTypeFilter = 520;
                            break;
                        case 2:
                            aaTypeFilter = 490;
                            break;
                        case 3:
                            aaTypeFilter = 500;
                            break;
                        case 4:
                            aaTypeFilter = 600;
                            break;
                        case 5:
                            aaTypeFilter = 400;
                            break;
                        case 6:
                            aaTypeFilter = 300;
                            break;
                        default:
                            break;
                    }
                    payTypeFilter = ValueStore.getInstance().get(
                            "AAPartyPayTypeResult", Integer.class);
                }
                sosoKeyword = ValueStore.getInstance().get("AAPartySoSo",
                        String.class);
                dateFilter = ValueStore.getInstance().get("AAPartyDateResult",
                        Integer.class);
                // Turns the screen's cost choice into the request value: 0 becomes 2, 1 becomes 0,
                // 2 becomes 1, and anything else becomes 2.
                switch (ValueStore.getInstance().get("AAPartyCostTypeResult",
                        Integer.class)) {
                    case 0:
                        costTypeFilter = 2;
                        break;
                    case 1:
                        costTypeFilter = 0;
                        break;
                    case 2:
                        costTypeFilter = 1;
                        break;
                    default:
                        costTypeFilter = 2;
                        break;
                }
                // The list is not cleared here. The page 1 reply replaces the adapter items when
                // it has rows.
                pageIndex = 1;
                blankLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                listView.startDownRefresh();
                break;

            case 101:

                // Only "tlb_mineparty" and "tlb_nearbyparty" change the tab. Any other tag keeps
                // the current tab, but the filters are still reset and page 1 reloaded.
                String tlbTag = ValueStore.getInstance().get("TlbParty",
                        String.class);
                if (tlbTag.equals("tlb_mineparty")) {
                    selectTab(mineRadio);
                    filterType = EActivity.FilterTag.MINE.ordinal();
                } else if (tlbTag.equals("tlb_nearbyparty")) {
                    selectTab(nearbyRadio);
                    filterType = EActivity.FilterTag.NEARBY.ordinal();
                }
                resetFilters();
                break;
        }
    }

    /**
     * 定位SDK监听函数
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored and the last coordinates are kept. The next request picks up
            // whatever values are stored here.
            if (location != null) {
                longitude = String.valueOf(location.getLongitude());
                latitude = String.valueOf(location.getLatitude());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        locationClient.stop();
        // 取消注册监听函数
        locationClient.unRegisterLocationListener(locationListener);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int position,
            long arg3) {
        // The id and token go to the details screen through ValueStore rather than the Intent.
        // Nothing opens unless a row object exists and the user is logged in.
        AAActivity aActivity = (AAActivity) parent.getItemAtPosition(position);
        currentUser = TalbeTixApplication.getInstance().getUserOrLogin(mContext);
        if (aActivity != null && currentUser != null) {
            ValueStore.getInstance().put("AAPartyAAActivityID",
                    aActivity.getT_id());
            ValueStore.getInstance().put("AAPartyUserToken",
                    currentUser.getYxbToken());
            startActivity(new Intent(this, AApartyListXqActivity.class));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so location restarts once each time the flag is
        // set. The list itself is not reloaded here.
        if (AppFlags.listNeedsRefresh) {
            AppFlags.listNeedsRefresh = false;
            if (locationClient != null) {
                locationClient.start();
            }
        }

    }

    /**
     * 消耗触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch that reaches the activity itself is consumed, so none is passed on to the
        // base class.
        return true;
    }
}
