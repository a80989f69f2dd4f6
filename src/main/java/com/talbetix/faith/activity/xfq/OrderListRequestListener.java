/*
 * Receives the order-list network reply and hands it to the order activity, which is told to stop
 * its loading state whether the request succeeds or fails.
 */
package com.talbetix.faith.activity.xfq;

import com.talbetix.faith.bean.CommerceOrder;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class OrderListRequestListener extends RequestListener
{
  final XFQMyOrderActivity activity;

  OrderListRequestListener( XFQMyOrderActivity activity2 )
  {
    activity = activity2;
  }

  public void onOrdersLoaded( TList<CommerceOrder> tlist )
  {
    // A null reply or a nonzero error code skips the list update, but loading is still ended
    // below.
    if( tlist != null && tlist.getErrCode() == 0 )
    {
      activity.onOrdersLoaded( tlist );
    }
    activity.stopLoading();
  }

  @Override
  public void handlerError( int retCode )
  {
    ToastUtil.showError( activity.context, retCode );
    activity.stopLoading();
  }

  @Override
  public void handlerSuccess( Object obj )
  {
    onOrdersLoaded( (TList)obj );
  }
}
