/*
 * Pull-down refresh for the order detail list. It asks the activity to reload the order and passes
 * itself, so the response handler can mark this refresh complete.
 */
package com.talbetix.faith.activity.xfq;

import com.talbetix.faith.view.TalbetixListView;

//数据加载监听
class OrderDetailRefreshListener extends TalbetixListView.DownRefreshListener{
	    final XFQMyOrderDetailActivity activity;

	    OrderDetailRefreshListener(XFQMyOrderDetailActivity activity){
	      this.activity = activity;
	    }

	    @Override
	    public void onRefresh(){
	      this.activity.requestOrderDetail(this);
	    }
}
