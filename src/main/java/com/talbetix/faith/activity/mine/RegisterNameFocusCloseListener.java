/*
 * When the name field gains focus on the registration screen, it plays the closing frame animation
 * on the screen's image. It also sets dirtyFlag so that an open listener can later play the
 * reverse animation.
 */
package com.talbetix.faith.activity.mine;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.talbetix.faith.R;

class RegisterNameFocusCloseListener implements View.OnFocusChangeListener {
    final UserRegister register;

    RegisterNameFocusCloseListener(UserRegister register) {
        this.register = register;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            register.animImage.setImageResource(R.anim.login_anim_close);
            register.loadingAnimation = (AnimationDrawable) register.animImage.getDrawable();
            register.loadingAnimation.start();
            register.dirtyFlag = true;
        }
    }
}
