/*
 * Restarts the activity's frame animation from its first frame, stopping it first if it is
 * running; a null anim does nothing.
 */
package com.talbetix.faith.activity;

class AnimStarter implements Runnable {
    final BaseActivity activity;

    AnimStarter(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void run() {

        if (activity.anim != null) {
            if (activity.anim.isRunning())
                activity.anim.stop();
            activity.anim.start();
        }

    }
}
