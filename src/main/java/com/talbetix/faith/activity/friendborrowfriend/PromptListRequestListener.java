/*
 * Receives prompt list pages for FriendSecretaryMessageListActivity. A non-null response is passed
 * to the activity's handleResponse. An error only hides the animation and, for pageType 1,
 * finishes both the load-more and refresh indicators.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.network.bean.SmilePromptItem;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;

    class PromptListRequestListener extends RequestListener {
        final FriendSecretaryMessageListActivity activity;
        /**
         * The page type fixed at construction; only the value 1 changes how errors are handled.
         */
        private final Integer pageType;
    
    
        PromptListRequestListener(FriendSecretaryMessageListActivity activity, Integer paramsPageType) {
            this.activity = activity;
            pageType = paramsPageType;
        }
    
    
        public void handleList(TList<SmilePromptItem> promptList) {
            activity.hideLoadDataAnim();
            // A null response only hides the animation and leaves the indicators as they are.
            if (promptList != null) {
                activity.handleResponse(promptList);
            }
    
        }
    
    
        @Override
        public void handlerError(int errCode) {
            activity.hideLoadDataAnim();
            // pageType must not be null, because comparing it with 1 unboxes it.
            if (pageType == 1) {
                activity.loadMoreListener.finishLoad(true);
                activity.refreshListener.finishRefresh(true);
            }
        }

        @Override
        public void handlerSuccess(Object response) {
            handleList((TList) response);
        }
    
    }
