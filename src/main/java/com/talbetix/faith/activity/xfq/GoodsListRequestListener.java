/*
 * Receives goods list responses for XFQGoodsList. A non-null CommerceList is passed to
 * showCommerceList. A null list or an error completes the refresh or the load-more listener,
 * chosen by pageNum. Every outcome ends the loading indicator.
 */
package com.talbetix.faith.activity.xfq;

import com.talbetix.faith.network.bean.CommerceList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class GoodsListRequestListener extends RequestListener{
	final XFQGoodsList activity;

    GoodsListRequestListener(XFQGoodsList goodsList){
    	activity = goodsList;
    }

    public void handleList(CommerceList clist){
      // When a list arrives, this method itself calls neither listener's onComplete.
      if (clist != null)
    	  activity.showCommerceList(clist);
      else if (activity.pageNum == 1)
    	  activity.refreshListener.onComplete(true);
	      else
	    	  activity.loadMoreListener.onComplete(true);
      activity.stopLoading();
    }

    @Override
    public void handlerError(int arg0){
      ToastUtil.showError(activity.context, arg0);
      // Page 1 completes the pull-down; any other page completes the load-more.
      if (activity.pageNum == 1)
    	  activity.refreshListener.onComplete(true);
      else
    	  activity.loadMoreListener.onComplete(true);
      activity.stopLoading();
    }

    @Override
    public void handlerSuccess(Object arg0) {
      handleList((CommerceList)arg0);
    }
}
