/*
 * Header click handler for CommerceOrderAdapter. It opens the order's stages URL when that URL is
 * non-empty and shows an error toast otherwise. The URL is read at click time, so orderDetail must
 * already be set.
 */
package com.talbetix.faith.adapter;

import android.text.TextUtils;
import android.view.View;

import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.WebPageLauncher;

class StagesUrlClickListener implements View.OnClickListener {
    final CommerceOrderAdapter adapter;
    StagesUrlClickListener(CommerceOrderAdapter commerceOrderAdapter) {
        adapter = commerceOrderAdapter;
    }
    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(adapter.orderDetail.getStagesUrl()))
            WebPageLauncher.getInstance(adapter.context).openUrlWithParams(adapter.orderDetail.getStagesUrl());
        else
            ToastUtil.showToast(adapter.context, "服务器获取路径错误！");
    }
}
