/*
 * Pull-down refresh for the goods list. It resets paging to page 1, empties the shown goods, and
 * requests the list again with the user's token or an empty one.
 */
package com.talbetix.faith.activity.xfq;

import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.view.TalbetixListView;

class GoodsListRefreshListener extends TalbetixListView.DownRefreshListener{
	  final XFQGoodsList activity;
	  
	  GoodsListRefreshListener(XFQGoodsList xfqgoodslist)
	  {
	    activity = xfqgoodslist;
	  }

	  @Override
	  public void onRefresh(){
		  activity.pageNum = 1;
		  // Clearing is skipped while the list or the adapter does not exist yet, but the request
		  // is still sent.
		  if ((activity.goodsResumes != null) && (activity.goodsAdapter != null)) {
			  activity.goodsResumes.clear();
			  activity.goodsAdapter.setGoods(activity.goodsResumes);
			  activity.goodsAdapter.notifyDataSetChanged();
		  }
		  User user = activity.user;
		  String touken = user!=null ? user.getYxbToken() : "";
		  activity.requestGoodsList(touken);
	  }
}
