/*
 * Handles a click that finishes FriendSecretaryMessageEditActivity and then dismisses the dialog.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.app.Dialog;
import android.view.View;

    class FinishDialogClickListener implements View.OnClickListener {
    
        final FriendSecretaryMessageEditActivity activity;
        private final Dialog dialog;
    
    
        FinishDialogClickListener(FriendSecretaryMessageEditActivity activity, Dialog alertDialog) {
            this.activity = activity;
            dialog = alertDialog;
        }
    
    
        @Override
        public void onClick(View view) {
            activity.finish();
            // The dialog is dismissed explicitly so that it is not left attached to the finishing
            // activity's window.
            dialog.dismiss();
        }
    }
