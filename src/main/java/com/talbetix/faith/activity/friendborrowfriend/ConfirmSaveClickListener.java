/*
 * Handles the confirm button of a dialog on FriendSecretaryMessageEditActivity: it sends the
 * message built from the activity's current fields, shows the success dialog and closes this
 * dialog.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.app.Dialog;
import android.view.View;

    class ConfirmSaveClickListener implements View.OnClickListener {
    
        final FriendSecretaryMessageEditActivity activity;
        private final Dialog dialog;
    
    
        ConfirmSaveClickListener(FriendSecretaryMessageEditActivity activity, Dialog alertDialog) {
            this.activity = activity;
            dialog = alertDialog;
        }
    
    
        @Override
        public void onClick(View view) {
            
            // All five arguments are read from the activity at click time, so any edit made before
            // the click is included.
            activity.sendMessage(activity.yxbToken, activity.itemId, activity.notes, activity.tel, activity.name);
            activity.showSuccessDialog();
            dialog.dismiss();
        }
    }
