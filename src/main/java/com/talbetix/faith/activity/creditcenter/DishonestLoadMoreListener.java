/*
 * Handles load-more on the dishonest board. It adds one to the activity's pageIndex and then
 * reruns processLogic, which requests that next page; DishonestRequestListener undoes the
 * increment if the request fails.
 */
package com.talbetix.faith.activity.creditcenter;

import com.talbetix.faith.view.TalbetixListView;

class DishonestLoadMoreListener extends TalbetixListView.UpLoadDataListener {
    final CreditCenterDishonestActivity activity;

    DishonestLoadMoreListener(CreditCenterDishonestActivity creditcenterdishonestactivity) {
        activity = creditcenterdishonestactivity;
    }

    @Override
    public void onLoad() {
        activity.pageIndex++;
        activity.processLogic();
    }
}
