/*
 * Handles the order detail response for XFQMyOrderDetailActivity. An errCode of 0 stores the order
 * on the activity and gives it, with the current user, to the detail adapter. Any other code
 * toasts the server's error string. In every path, including a request failure, the refresh
 * listener passed at construction is completed and loading stops.
 */
package com.talbetix.faith.activity.xfq;

import com.talbetix.faith.network.bean.CommerceOrderDetail;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.view.TalbetixListView;

class OrderDetailRequestListener extends RequestListener{
	/**
	 * This is the same refresh listener that started the request, so each response completes the
	 * pull-down that triggered it.
	 */
	private final TalbetixListView.DownRefreshListener refreshListener;
    final XFQMyOrderDetailActivity activity;

    OrderDetailRequestListener(XFQMyOrderDetailActivity activity, TalbetixListView.DownRefreshListener refreshListener){
      this.activity = activity;
      this.refreshListener = refreshListener;
    }

    public void handleDetail(CommerceOrderDetail commerceOrderDetail){
      // The payload is read without a null check, so a non-null CommerceOrderDetail is expected
      // here.
      if (commerceOrderDetail.getErrCode() == 0)
      {
        this.activity.orderDetail = commerceOrderDetail;
        this.activity.detailAdapter.setOrderDetail(commerceOrderDetail);
        this.activity.detailAdapter.setUser(this.activity.user);
      }
      else
      {
        ToastUtil.showError(this.activity.context,commerceOrderDetail.getErrString());
      }
      this.refreshListener.onComplete(true);
      this.activity.stopLoading();
    }

    @Override
    public void handlerError(int arg0){
      ToastUtil.showError(this.activity.context, arg0);
      this.refreshListener.onComplete(true);
      this.activity.stopLoading();
    }

    @Override
    public void handlerSuccess(Object arg0){
      handleDetail((CommerceOrderDetail)arg0);
    }
}
