/*
 * Handles a click by only dismissing the dialog passed to its constructor; this listener never
 * reads the stored activity.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.app.Dialog;
import android.view.View;

    class DialogDismissClickListener implements View.OnClickListener {
    
        final FriendSecretaryMessageEditActivity activity;
        private final Dialog dialog;
    
    
        DialogDismissClickListener(FriendSecretaryMessageEditActivity activity, Dialog alertDialog) {
            this.activity = activity;
            dialog = alertDialog;
        }
    
    
        @Override
        public void onClick(View view) {
            // Closing the dialog leaves the activity and its edited text untouched.
            dialog.dismiss();
        }
    }
