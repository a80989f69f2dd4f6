/*
 * Shows an image centred near the top of a parent layout and plays an entrance animation on it.
 * showImage hands off to show, which reads the display size and loads the drawable resource into
 * one reused ImageView through Picasso. show then places that ImageView with RelativeLayout
 * margins, adds it back to the parent and calls playAnimation. The animation set's listener makes
 * the image clickable when the animation ends, and a StatusClickListener built from the x argument
 * handles taps. remove detaches the image, and the cancel listener is only stored and returned.
 */
package com.talbetix.faith.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.util.DensityUtil;
import com.talbetix.faith.util.LogUtil;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class AnimatedImageOverlay extends View {

	private int screenWidth, screenHeight;
	ViewGroup parent;
	Activity activity;
	ImageView imageView;
	public CancelListener cancelListener = null;
	ArrayList<View> views = new ArrayList<View>();

	@SuppressLint("NewApi")
	public AnimatedImageOverlay(ViewGroup parent, Activity activity) {
		super(activity);
		this.activity = activity;
		this.parent = parent;
		this.imageView = new ImageView(activity);
	}

	private void show(int id, int x, int y, final String UUID) {
		screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
		parent.invalidate();
		// fit() sizes the picture to the ImageView's bounds, and centerInside keeps the whole
		// picture visible inside them.
		Picasso.with(activity).load(id).fit().centerInside().into(imageView);
		int width = DensityUtil.dip2px(activity, 150);
		int height = DensityUtil.dip2px(activity, 60);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		// The left margin centres the 150dp-wide box. If the width comes out as 450px on a
		// 1080px-wide screen, the margin is 540 - 225 = 315. The top margin is one sixty-fourth of
		// the screen height.
		params.setMargins(screenWidth / 2 - width / 2, screenHeight / 64, 0, 0);
		imageView.setLayoutParams(params);
		// Removing the view first lets show run again on the same ImageView, because
		// ViewGroup.addView throws when the child already has a parent.
		parent.removeView(imageView);
		parent.addView(imageView);
		LogUtil.d("ZKT", "viewGroup:" + parent.getChildCount());
		playAnimation(id, x, y, UUID);
	}

	private void playAnimation(int id, Integer x, int y, final String UUID) {
		AnimationSet as = new AnimationSet(true);
		AlphaAnimation alpha = new AlphaAnimation(0, 1);
		// The image shrinks from 2.5 times its size to normal while the alpha fades it in, and
		// both run for the 800 ms set on the set.
		ScaleAnimation scaleAnim = new ScaleAnimation(2.5f, 1f, 2.5f, 1f);
		RotateAnimation rotation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_PARENT, 1f, RotateAnimation.RELATIVE_TO_PARENT, 0f);
		as.setAnimationListener(new ClickableAnimationListener(this));
		as.addAnimation(scaleAnim);
		as.addAnimation(alpha);
		// Fill-after leaves the image at full size and full opacity once the set ends.
		as.setFillAfter(true);
		as.setFillBefore(false);
		as.setRepeatCount(3);
		as.setDuration(800L);
		imageView.startAnimation(as);
		// The x argument, boxed to Integer, becomes the status value that the click listener
		// compares.
		imageView.setOnClickListener(new StatusClickListener(this, x));
	}

	public void remove() {
		parent.removeView(imageView);
	}

	public void showImage(int id, int x, int y, final String UUID) {
		show(id, x, y, UUID);
	}

	public CancelListener getOnFuDaiCanCelListener() {
		return cancelListener;
	}

	public void setOnFuDaiCanCelListener(CancelListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	public interface CancelListener {

	}

}
