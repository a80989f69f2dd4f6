/*
 * Handles the reply to a friend-removal request for one row of FriendListAdapter. A result code of
 * 0 drops the item at the stored position, shows the adapter's container once the list is empty,
 * and refreshes the list. Any other code toasts the server's error text, and a null result toasts
 * a fixed failure message. Request errors toast the error code.
 */
package com.talbetix.faith.adapter;

import android.view.View;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class RemoveItemListener extends RequestListener {
    private final int position;
    final FriendListAdapter adapter;

    RemoveItemListener(FriendListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void handleResult(TResultSet result) {
        if (result != null) {
            if (result.getResInteger() == 0) {
                // The position was fixed when this listener was created, so the call removes
                // whatever item holds that index now.
                adapter.items.remove(position);
                if (adapter.items.size() == 0) {
                    adapter.container.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(adapter.context, result.getErrString());
            }
        } else {
            ToastUtil.showToast(adapter.context, "网络请求失败！");
        }
    }

    @Override
    public void handlerError(int errorCode) {
        ToastUtil.showErrorCode(adapter.context, errorCode);
    }

    @Override
    public void handlerSuccess(Object obj) {
        handleResult((TResultSet) obj);
    }
}
