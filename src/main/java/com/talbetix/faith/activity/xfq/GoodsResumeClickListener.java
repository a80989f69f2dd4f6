/*
 * Opens the product page for one goods item on XFQMain when its view is clicked.
 */
package com.talbetix.faith.activity.xfq;

import android.view.View;

import com.talbetix.faith.network.bean.GoodsResume;
import com.talbetix.faith.util.WebPageLauncher;

class GoodsResumeClickListener implements View.OnClickListener {
	  final XFQMain activity;
	  private final GoodsResume resume;

	  GoodsResumeClickListener(XFQMain main, GoodsResume goodsResume){
		  activity = main;
		  resume = goodsResume;
	  }

	  @Override
	  public void onClick(View view){
		  // Appending the commerce ID to a StringBuilder yields the string ID that openProductPage
		  // takes. The false flag is passed through unchanged.
		  WebPageLauncher.getInstance(activity.activity).openProductPage(
				  new StringBuilder().append(resume.getCommerceID()).toString(), false);
	  }
}
