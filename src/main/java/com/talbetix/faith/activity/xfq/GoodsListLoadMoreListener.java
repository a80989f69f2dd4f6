/*
 * Load-more hook for the goods list. It asks the activity for more goods, passing the user's
 * token, or an empty token when no user is logged in.
 */
package com.talbetix.faith.activity.xfq;

import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.view.TalbetixListView;

class GoodsListLoadMoreListener extends TalbetixListView.UpLoadDataListener {
	final XFQGoodsList activity;
	
	GoodsListLoadMoreListener(XFQGoodsList goodsList){
		activity = goodsList;
	}

    @Override
    public void onLoad(){
    	User user = activity.user;
    	String touken = user!=null ? user.getYxbToken() : "";
    	activity.requestGoodsList(touken);
    }
}
