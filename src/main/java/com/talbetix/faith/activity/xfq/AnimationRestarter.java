/*
 * Restarts the activity's background animation when run: a running animation is stopped first so
 * that start begins it again, and a null animation is ignored.
 */
package com.talbetix.faith.activity.xfq;

	class AnimationRestarter implements Runnable{
	    final XFQBaseActivity activity;

	    AnimationRestarter(XFQBaseActivity activity){
	      this.activity = activity;
	    }

	    @Override
	    public void run(){
	      if ((this.activity.backgroundAnimation != null)) {
	        if (this.activity.backgroundAnimation.isRunning())
	          this.activity.backgroundAnimation.stop();
	        this.activity.backgroundAnimation.start();
	      }
	    }
}
