/*
 * Load-more callback for FriendSecretaryMessageListActivity's list. It requests the page held in
 * activity.page and does not change that counter itself.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.view.TalbetixListViewHideListener;

    class PromptListLoadMoreListener extends TalbetixListViewHideListener.UpLoadCallback {
        final FriendSecretaryMessageListActivity activity;

        PromptListLoadMoreListener(FriendSecretaryMessageListActivity activity) {
            this.activity = activity;
        }
    
    
        @Override
        public void onLoadMore() {
    
            activity.loadPageByType(activity.page);
        }
    }
