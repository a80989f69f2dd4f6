package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.network.bean.MessageCenterItem;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class MessageListListener extends RequestListener {
    final MessageCenterActivity activity;
    /**
     * Page this request was for. Only page 1 shows the empty view and finishes the refresh indicator
     * on a null or failed reply; the load-more indicator is finished for every page.
     */
    private final int pageIndex;

    MessageListListener(MessageCenterActivity messagecenteractivity, int pageIndex) {
        activity = messagecenteractivity;
        this.pageIndex = pageIndex;
    }

    public void handleMessageList(TList<MessageCenterItem> tlist) {
        if (tlist != null) {
            activity.handleMessageList(tlist);
        } else if (pageIndex == 1) {
            activity.showEmptyState();
            activity.downRefreshCallback.finishRefresh(true);
            activity.upLoadCallback.finishLoad(true);
        } else {
            activity.upLoadCallback.finishLoad(true);
        }
        // The loading animation is hidden on every path.
        activity.hideLoadDataAnim();
    }

    @Override
    public void handlerError(int i) {
        ToastUtil.showError(activity.mContext, i);
        if (pageIndex == 1) {
            activity.downRefreshCallback.finishRefresh(true);
        }
        // A failed later page is not the end of the list: load-more asks for it again.
        activity.upLoadCallback.finishLoad(pageIndex == 1);
        activity.hideLoadDataAnim();
    }

    @Override
    public void handlerSuccess(Object obj) {
        handleMessageList((TList) obj);
    }
}
