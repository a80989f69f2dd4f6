/*
 * Pull-to-refresh callback for FriendSecretaryMessageListActivity: it resets page to 1, empties
 * the shown items and reloads page 1.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.view.TalbetixListViewHideListener;

    class PromptListRefreshListener extends TalbetixListViewHideListener.DownRefreshCallback {
        final FriendSecretaryMessageListActivity activity;

        PromptListRefreshListener(FriendSecretaryMessageListActivity activity) {
            this.activity = activity;
        }
    
    
        @Override
        public void onRefresh() {
    
            activity.page = 1;
            // If items or adapter is still null, the clearing is skipped and only the reload runs.
            if (activity.items != null && activity.adapter != null) {
                activity.items.clear();// 注意在刷新前 先清除集合中的所有数据给,不然全要持续添加
                activity.adapter.setItems(activity.items);
                activity.adapter.notifyDataSetChanged();
            }
            activity.loadPageByType(activity.page);
    
    
        }
    }
