/*
 * Shows the details of one order, taken from ValueStore under the key "CommerceOrder". setListener
 * builds the refresh listener, the adapter and the fixed penalty text. onResume reads the session
 * user and, when there is one, requestOrderDetail sends the order ID and token through a proxy
 * whose OrderDetailRequestListener gets this activity and the refresh listener. refreshListener is
 * assigned in setListener and passed on from onResume.
 */
package com.talbetix.faith.activity.xfq;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.adapter.CommerceOrderAdapter;
import com.talbetix.faith.activity.view.XieYiCheckBoxLinearLayout;
import com.talbetix.faith.bean.CommerceOrder;
import com.talbetix.faith.bean.EXieYiType;
import com.talbetix.faith.network.bean.CommerceOrderDetail;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.CommerceManager;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.view.TalbetixListView;

public class XFQMyOrderDetailActivity extends XFQBaseActivity {

    CommerceOrderDetail orderDetail;
    User user;
    CommerceOrderAdapter detailAdapter;
    private TalbetixListView detailListView;
    private TalbetixListView.DownRefreshListener refreshListener;

    /**
     * Reads the user field, so it relies on onResume having set it; an order must already be
     * stored under "CommerceOrder".
     */
    void requestOrderDetail(TalbetixListView.DownRefreshListener refreshListener) {
        OrderDetailRequestListener callback = new OrderDetailRequestListener(this, refreshListener);

        CommerceOrder order = ValueStore.getInstance().get("CommerceOrder", CommerceOrder.class);
        CommerceManager manager = Requester.createProxyRequester(CommerceManager.class, callback);
        manager.getCommerceOrderDetail(order.getOrderID(), user.getYxbToken());
    }

    @Override
    protected void loadViewLayout() {
        startLoading();
        setContentView(R.layout.xfq_my_order_details_activity);
        setTitle(true, "我的订单");
    }

    @Override
    protected void bindViews() {
        detailListView = (TalbetixListView) findViewById(R.id.listview_refresh);
    }

    @Override
    protected void setListener() {
        refreshListener = new OrderDetailRefreshListener(this);
        detailListView.setOnDownRefreshListener(refreshListener);
        detailAdapter = new CommerceOrderAdapter(context);
        detailListView.setAdapter(detailAdapter);
        TextView description = (TextView)findView(R.id.tv_desc);
        TextView description2 = (TextView)findView(R.id.tv_desc2);
        // Html.fromHtml turns the font tags into red spans around the 3% and 1 figures.
        description.setText(Html.fromHtml("若逾期未还，每超一天将收取借款金额<font color='red'>3%</font>作为违约金"));
        description2.setText(Html.fromHtml("（不足<font color='red'>1</font>元将补至<font color='red'>1</font>元）"));
        XieYiCheckBoxLinearLayout xieyiLayout = (XieYiCheckBoxLinearLayout) findView(R.id.ll_xieyi);
        // The type is set first and the same type is passed to setChecked, so the box starts
        // checked.
        xieyiLayout.setType(EXieYiType.XieYiType.YUQIWEIYUESHUOMING);
        xieyiLayout.setTextSize(12);
        xieyiLayout.setChecked(true, EXieYiType.XieYiType.YUQIWEIYUESHUOMING);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With no session user nothing is requested.
        user = getSessionUser();
        if (user != null) {
            requestOrderDetail(refreshListener);
        }
    }

}
