/*
 * Click handler for goods on the XFQMainActivity index page. It opens a product page through
 * WebPageLauncher using a commerce ID taken from the goods list supplied at construction.
 */
package com.talbetix.faith.activity.xfq;

import android.view.View;

import com.talbetix.faith.network.bean.GoodsResume;
import com.talbetix.faith.util.WebPageLauncher;

import java.util.ArrayList;

class GoodsResumeListClickListener implements View.OnClickListener {
	final XFQMainActivity activity;
	  private final ArrayList resumes;
	  private final int position;

	  GoodsResumeListClickListener(XFQMainActivity xfqMainActivity, int position, ArrayList resumes)
	  {
	    activity = xfqMainActivity;
	    this.position = position;
	    this.resumes = resumes;
	  }

	  @Override
	  public void onClick(View paramView)
	  {
	    // Only positions 1 to 4 open a page; any other position makes the click do nothing.
	    switch (this.position)
	    {
	    case 1:
	      // The list is raw, so its item is cast to GoodsResume. Its commerce ID is turned into a
	      // string through StringBuilder before being passed to openProductPage.
	      WebPageLauncher.getInstance(activity.activity).openProductPage(new StringBuilder().append(((GoodsResume) this.resumes.get(0)).getCommerceID()).toString(), false);
	      break;
	    case 2:
	      WebPageLauncher.getInstance(activity.activity).openProductPage(new StringBuilder().append(((GoodsResume)this.resumes.get(0)).getCommerceID()).toString(), false);
	      break;
	    case 3:
	      WebPageLauncher.getInstance(activity.activity).openProductPage(new StringBuilder().append(((GoodsResume)this.resumes.get(0)).getCommerceID()).toString(), false);
	      break;
	    case 4:
	      WebPageLauncher.getInstance(activity.activity).openProductPage(new StringBuilder().append(((GoodsResume)this.resumes.get(0)).getCommerceID()).toString(), false);
	      break;
	    }
	  }
}
