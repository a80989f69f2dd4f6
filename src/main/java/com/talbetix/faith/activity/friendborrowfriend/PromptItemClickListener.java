/*
 * Opens FriendSecretaryMessageEditActivity for the prompt tapped in
 * FriendSecretaryMessageListActivity, passing the prompt's item id and description as the extras
 * "sMItemID" and "sMDescript".
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talbetix.faith.network.bean.SmilePromptItem;

    class PromptItemClickListener implements AdapterView.OnItemClickListener {
        final FriendSecretaryMessageListActivity activity;

        PromptItemClickListener(FriendSecretaryMessageListActivity activity) {
            this.activity = activity;
        }
    
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // getItemAtPosition goes through the list's adapter, so header rows are accounted for.
            // The adapter's items must be SmilePromptItem, or this cast throws.
            SmilePromptItem prompt = (SmilePromptItem) parent.getItemAtPosition(position);
    
            Intent intent = new Intent(activity,
                    FriendSecretaryMessageEditActivity.class);
            intent.putExtra("sMItemID", prompt.getItemID());
            intent.putExtra("sMDescript", prompt.getDescript());
            activity.startActivity(intent);
    
        }
    }
