/*
 * Opens the order detail screen for a tapped list row, passing the chosen order through the shared
 * value store rather than inside the intent.
 */
package com.talbetix.faith.activity.xfq;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talbetix.faith.bean.CommerceOrder;
import com.talbetix.faith.util.ValueStore;

class OrderItemClickListener implements AdapterView.OnItemClickListener
{
  final XFQMyOrderActivity activity;

  OrderItemClickListener( XFQMyOrderActivity activity2 )
  {
    activity = activity2;
  }

  @Override
  public void onItemClick( AdapterView< ? > adapt, View view, int position, long id )
  {
    CommerceOrder co = (CommerceOrder)adapt.getItemAtPosition( position );
    // Stored before startActivity so the entry is already there when the new screen starts; each
    // tap replaces the order stored by the previous one.
    ValueStore.getInstance().put( "CommerceOrder", co );
    activity.startActivity( new Intent( activity.context, XFQMyOrderDetailActivity.class ) );
  }
}
