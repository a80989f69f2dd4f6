/*
 * Counterpart to the close listener. On focus it plays the opening animation only if the pending
 * flag is set, then clears the flag. Focusing this field again does not replay the animation until
 * the flag is set once more.
 */
package com.talbetix.faith.activity.mine;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.talbetix.faith.R;

class LoginFocusOpenListener implements View.OnFocusChangeListener {
    final UserLoginActivity activity;

    LoginFocusOpenListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && activity.pendingFlag) {
            activity.animImage.setImageResource(R.anim.login_anim_open);
            activity.loginAnimation = (AnimationDrawable) activity.animImage.getDrawable();
            activity.loginAnimation.start();

            activity.pendingFlag = false;
        }
    }
}
