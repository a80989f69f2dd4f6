package com.talbetix.faith.activity.creditcenter;

import com.talbetix.faith.network.bean.TDishonestBoard;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class DishonestRequestListener extends RequestListener {
    public void onBoardLoaded(TList<TDishonestBoard> list) {
        // Error code 0 means the response carries rows. Any other code shows the empty view
        // instead.
        if (list.getErrCode().intValue() == 0) {
            activity.showBoardList(list);
        } else {
            // 4 and 0 are View.INVISIBLE and View.VISIBLE.
            activity.listView.setVisibility(4);
            activity.emptyView.setVisibility(0);
        }
        activity.hideLoadDataAnim();
    }

    @Override
    public void handlerError(int resultCode) {
        ToastUtil.showError(activity.mContext, resultCode);
        activity.listView.setVisibility(4);
        activity.emptyView.setVisibility(0);
        // The loading animation is hidden on both the success and the failure paths.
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
