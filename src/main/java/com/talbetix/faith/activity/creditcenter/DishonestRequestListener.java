/*
 * Receives each page of the dishonest board for CreditCenterDishonestActivity. A success result
 * goes to onBoardLoaded, which hands error code 0 to showBoardList and otherwise swaps the list
 * for the empty view. A failed request shows an error toast and, for a later page, steps pageIndex
 * back. Each path hides the loading animation.
 */
package com.talbetix.faith.activity.creditcenter;

import android.view.View;

import com.talbetix.faith.network.bean.TDishonestBoard;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class DishonestRequestListener extends RequestListener {
    public void onBoardLoaded(TList<TDishonestBoard> list) {
        // A nonzero error code hides the list even when earlier pages are showing, because no page
        // check is made here.
        if (list.getErrCode().intValue() == 0) {
            activity.showBoardList(list);
        } else {
            activity.listView.setVisibility(View.INVISIBLE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
        activity.hideLoadDataAnim();
    }

    @Override
    public void handlerError(int resultCode) {
        ToastUtil.showError(activity.mContext, resultCode);
        // A failed later page keeps the rows shown and steps back, so the next load-more asks
        // for the same page again.
        if (activity.pageIndex > 1) {
            activity.pageIndex--;
            activity.listView.finishLoadMore(false);
        } else {
            // On page 1 there are no rows to keep, so the empty view replaces the list.
            activity.listView.setVisibility(View.INVISIBLE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
        activity.hideLoadDataAnim();
    }

    @Override
    public void handlerSuccess(Object result) {
        onBoardLoaded((TList<TDishonestBoard>) result);
    }

    final CreditCenterDishonestActivity activity;

    DishonestRequestListener(CreditCenterDishonestActivity creditcenterdishonestactivity) {
        activity = creditcenterdishonestactivity;
    }
}
