/*
 * Opens the goods list for one of four commerce categories when a category view on XFQMainActivity
 * is clicked.
 */
package com.talbetix.faith.activity.xfq;

import android.content.Intent;
import android.view.View;

class CategoryClickListener implements View.OnClickListener {
	  final XFQMainActivity activity;
	  private final int category;

	  CategoryClickListener(XFQMainActivity xfqMainActivity, int category)
	  {
	    this.activity = xfqMainActivity;
	    this.category = category;
	  }

	  @Override
	  public void onClick(View v)
	  {
	    // Categories 1 to 4 each start XFQGoodsList with that number as the commerceCategory
	    // extra. Any other category value makes the click do nothing.
	    switch (this.category)
	    {
	    case 1:
	      // The intent is kept in the activity's shared intent field and replaces whatever that
	      // field held before.
	      activity.intent = new Intent(activity.context, XFQGoodsList.class);
	      activity.intent.putExtra("commerceCategory", 1);
	      activity.startActivity(activity.intent);
	      break;
	    case 2:
	    	activity.intent = new Intent(activity.context, XFQGoodsList.class);
	    	activity.intent.putExtra("commerceCategory", 2);
	    	activity.startActivity(activity.intent);
	      break;
	    case 3:
	    	activity.intent = new Intent(activity.context, XFQGoodsList.class);
	    	activity.intent.putExtra("commerceCategory", 3);
	    	activity.startActivity(activity.intent);
	      break;
	    case 4:
	    	activity.intent = new Intent(activity.context, XFQGoodsList.class);
	    	activity.intent.putExtra("commerceCategory", 4);
	    	activity.startActivity(activity.intent);
	      break;
	    }
	  }
}
