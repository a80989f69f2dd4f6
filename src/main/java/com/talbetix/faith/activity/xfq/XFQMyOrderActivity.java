/*
 * Lists the signed-in user's orders page by page. onResume resets to page 1, and
 * startBackgroundAnimation sends a request for pageIndex through a proxy whose
 * OrderListRequestListener holds this activity. onOrdersLoaded takes each page, replacing the list
 * on page 1 and appending otherwise. The refresh, load-more and item-click listeners are attached
 * in bindViews and setListener.
 */
package com.talbetix.faith.activity.xfq;

import com.talbetix.faith.R;
import com.talbetix.faith.adapter.OrderAdapter;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.CommerceOrder;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.CommerceManager;
import com.talbetix.faith.view.TalbetixListView;

import java.util.ArrayList;

public class XFQMyOrderActivity extends XFQBaseActivity{

    private ArrayList<CommerceOrder> orders;
    private TalbetixListView orderListView;
    private OrderAdapter orderAdapter;
    /**
     * Page sent with each request; when it is 1, onOrdersLoaded clears the list before adding.
     */
    public int pageIndex = 1;


    protected void onOrdersLoaded(TList<CommerceOrder> orderList) {
        // The backing list and adapter are created on the first result and reused, so later pages
        // add to the same list.
        if (orders == null || orderAdapter == null) {
            orders = new ArrayList<CommerceOrder>();
            orderAdapter = new OrderAdapter(orders, context);
            orderListView.setAdapter(orderAdapter);
        }

        if (pageIndex == 1) {
            orders.clear();
        }
        orders.addAll(orderList.getValue());
        orderAdapter.setOrders(orders);
        orderAdapter.notifyDataSetChanged();
        orderListView.finishRefresh(true);
        // A page of fewer than 20 rows, say 12, passes true to finishLoadMore; 20 or more passes
        // false.
        if (orderList.getValue().size() < 20) {
            orderListView.finishLoadMore(true);
        } else {
            orderListView.finishLoadMore(false);
        }
    }

    @Override
    protected void loadViewLayout() {
        startLoading();
        setContentView(R.layout.xfq_my_order_activity);
        setTitle(true, "我的订单");
    }

    @Override
    protected void bindViews() {
        orderListView = (TalbetixListView)findViewById(R.id.listview_refresh);
        orderListView.setOnDownRefreshListener(new PullRefreshListener(this));
        orderListView.setOnUpLoadDataListener(new LoadMoreListener(this));
    }

    @Override
    protected void setListener() {
        orderListView.setOnItemClickListener(new OrderItemClickListener(this));
    }

    protected void startBackgroundAnimation() {
        CommerceManager manage = Requester.createProxyRequester(CommerceManager.class, new OrderListRequestListener(this));
        // getUserOrLogin may return null, and then the screen closes instead of requesting.
        User user = TalbeTixApplication.getInstance().getUserOrLogin(this);
        if (user != null) {
            manage.getUserOrder(user.getYxbToken(), pageIndex);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so rows of later pages are not appended twice. With
        // no user, the screen finishes.
        pageIndex = 1;
        startBackgroundAnimation();
    }
}
