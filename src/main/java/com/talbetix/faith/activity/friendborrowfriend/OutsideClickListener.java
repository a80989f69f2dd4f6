/*
 * Handles a click for FriendSecretaryWheelPopupWindow by showing a short toast that says tapping
 * outside closes the window; it does not close anything itself.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.view.View;
import android.widget.Toast;

    class OutsideClickListener implements View.OnClickListener {
        final FriendSecretaryWheelPopupWindow window;

        OutsideClickListener(FriendSecretaryWheelPopupWindow window) {
            this.window = window;
        }
    
        @Override
        public void onClick(View v) {
            Toast.makeText(window.getApplicationContext(), "点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();
        }
    }
