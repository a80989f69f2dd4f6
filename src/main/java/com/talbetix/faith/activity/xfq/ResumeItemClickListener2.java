/*
 * Click handler for a product tile on the main activity that opens the product page for the item
 * at index 2 of the list it is given.
 */
package com.talbetix.faith.activity.xfq;

import android.view.View;

import com.talbetix.faith.network.bean.GoodsResume;
import com.talbetix.faith.util.WebPageLauncher;

import java.util.ArrayList;

class ResumeItemClickListener2 implements View.OnClickListener
{
  final XFQMainActivity activity;

  ResumeItemClickListener2( XFQMainActivity activity2, int goodsType2, ArrayList paramsList2 )
  {
    activity = activity2;
    goodsType = goodsType2;
    paramsList = paramsList2;
  }

  private final int goodsType;
  private final ArrayList paramsList;

  @Override
  public void onClick( View v )
  {
    // Each goodsType from 1 to 4 takes the same action; any other value makes the click do
    // nothing.
    switch( goodsType )
    {
    case 1:
      // The list must hold a GoodsResume at index 2; its commerce ID becomes a string through
      // concatenation with an empty string, and false is passed as the second argument.
      WebPageLauncher.getInstance( activity.activity ).openProductPage( ( (GoodsResume)paramsList.get( 2 ) ).getCommerceID() + "", false );
      break;
    case 2:
      WebPageLauncher.getInstance( activity.activity ).openProductPage( ( (GoodsResume)paramsList.get( 2 ) ).getCommerceID() + "", false );
      break;
    case 3:
      WebPageLauncher.getInstance( activity.activity ).openProductPage( ( (GoodsResume)paramsList.get( 2 ) ).getCommerceID() + "", false );
      break;

    case 4:
      WebPageLauncher.getInstance( activity.activity ).openProductPage( ( (GoodsResume)paramsList.get( 2 ) ).getCommerceID() + "", false );
      break;
    }
    
  }
}
