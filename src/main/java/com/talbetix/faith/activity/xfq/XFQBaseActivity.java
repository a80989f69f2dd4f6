/*
 * Provides a shared screen shell for subclass activities: onCreate installs a base layout with a
 * custom title bar, then runs the subclass hooks loadViewLayout, bindViews and setListener in that
 * order. The setContentView overrides place the subclass layout inside the main layout below the
 * title bar instead of replacing the window content. A loading overlay is stacked over the content
 * on resume when startLoading was called or the screen has a TalbetixListView, and stopLoading
 * removes it. Each instance registers with ActivityStack while alive and uses slide transitions
 * when opening and finishing screens.
 */
package com.talbetix.faith.activity.xfq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.manager.ActivityStack;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.DensityUtil;
import com.talbetix.faith.util.DialogUtils;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.view.TalbetixListView;

public abstract class XFQBaseActivity extends Activity implements OnClickListener {

	protected Context context;

	protected ImageView backButton;

	protected ImageView rightImageView;

	protected TextView titleTextView;

	protected TextView rightButton;

	private FrameLayout contentContainer;

	protected View titleView;

	private LinearLayout mainLayout;

	private AnimationDrawable loadingAnimation;

	private View loadingView;

	private LinearLayout rightLayout;

	/**
	 * Frame animation taken from the main layout's background in onCreate; onPause stops it and
	 * AnimationRestarter starts it again on resume.
	 */
	AnimationDrawable backgroundAnimation = null;

	/**
	 * Set by startLoading and cleared by stopLoading; onResume reads it to decide whether to add
	 * the loading overlay.
	 */
	private boolean needRefresh;

	public LayoutInflater layoutInflater;

	private boolean showTitleBar = true;

	private String logTag = "BaseActivity";

	protected boolean initialized = false;

	private static class AnimationRestarter implements Runnable {

		XFQBaseActivity baseActivity = null;

		public AnimationRestarter(XFQBaseActivity activity) {
			baseActivity = activity;
		}

		/**
		 * Runs on the UI thread through mainLayout.post and acts only when the background
		 * animation exists and is not running, stopping it before start.
		 */
		public void run() {
			if (baseActivity.backgroundAnimation != null && !baseActivity.backgroundAnimation.isRunning()) {
				baseActivity.backgroundAnimation.stop();
				baseActivity.backgroundAnimation.start();
			}
		}
	}

	private void startBackgroundAnimation() {
		// Posting defers the restart until the current onResume call has returned and the view's
		// queue runs it.
		mainLayout.post(new AnimationRestarter(this));
	}

	private void initTitleBar() {
		backButton = (ImageView) titleView.findViewById(R.id.title_bar_back_btn);
		rightImageView = (ImageView) titleView.findViewById(R.id.title_bar_right_iv);
		titleTextView = (TextView) titleView.findViewById(R.id.title_bar_middle_tv);
		rightButton = (TextView) titleView.findViewById(R.id.title_bar_right_btn);
		rightLayout = (LinearLayout) titleView.findViewById(R.id.title_bar_right_ll);
		// Fixes the title bar at 44dp; showLoadingAnimation uses the same 44dp as its top margin
		// so the overlay leaves the title bar visible.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				DensityUtil.dip2px(context, 44.0F));
		titleView.setLayoutParams(lp);
	}

	private void showLoadingAnimation() {
		// The overlay goes into the window content frame, outside mainLayout, so the
		// removeAllViews in setContentView does not remove it.
		contentContainer = (FrameLayout) findViewById(android.R.id.content);
		loadingView = View.inflate(context, R.layout.base_loaddata_anim, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		params.setMargins(0, DensityUtil.dip2px(context, 44.0F), 0, 0);
		loadingView.setLayoutParams(params);
		contentContainer.addView(loadingView);
		ImageView ivRefresh = (ImageView) loadingView.findViewById(R.id.iv_refresh_anim);
		// The iv_refresh_anim background must be an AnimationDrawable; loadingAnimation stays null
		// until this runs, so stopLoading must come after a call here.
		loadingAnimation = (AnimationDrawable) ivRefresh.getBackground();
		loadingAnimation.start();
	}

	public final <E extends View> E findView(int id) {
		try {
			return (E) findViewById(id);
		} catch (ClassCastException ex) {
			LogUtil.error(logTag, "Could not cast View to concrete class. " + ex);
			throw ex;
		}
	}

	/**
	 * Runs once from onCreate after the title bar is ready; subclasses call setContentView in
	 * loadViewLayout so the views exist for bindViews, and setListener runs last.
	 */
	protected void initViewsAndData() {
		loadViewLayout();
		bindViews();
		setListener();
	}

	protected abstract void loadViewLayout();

	protected abstract void bindViews();

	protected abstract void setListener();

	/**
	 * The back button is only made visible and wired when requested; with false its visibility is
	 * left as the layout defines it.
	 */
	protected void setTitle(boolean isShowBackBtn, String titleString) {
		titleTextView.setText(titleString);
		if (isShowBackBtn) {
			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(this);
		}
	}

	/**
	 * Hides the right-hand icon and shows a text action instead; its clicks go to this activity's
	 * onClick.
	 */
	protected void setTitleWithAction(boolean isShowBackBtn, String titleString, String actionString) {
		setTitle(isShowBackBtn, titleString);
		rightLayout.setVisibility(View.VISIBLE);
		rightImageView.setVisibility(View.GONE);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText(actionString);
		rightButton.setOnClickListener(this);

	}

	/**
	 * Delegates to the application object, passing this activity as the context.
	 */
	public User getSessionUser() {
		TalbeTixApplication application = (TalbeTixApplication) getApplication();

		return application.getUserOrLogin(context);
	}

	/**
	 * Undoes showLoadingAnimation and clears needRefresh, so the next onResume shows the overlay
	 * only for a TalbetixListView.
	 */
	public void stopLoading() {
		loadingAnimation.stop();
		contentContainer.removeView(loadingView);
		needRefresh = false;
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.base_stay_orig, R.anim.base_slide_right_out);
	}

	/**
	 * Only raises the flag; the overlay appears at the next onResume, not immediately.
	 */
	public void startLoading() {
		needRefresh = true;

	}

	@Override
	public void onClick(View v) {
		// Only the title bar back button is handled here; XFQGoodsDetail forwards every click here
		// after its own handling.
		switch (v.getId()) {
		case R.id.title_bar_back_btn: {
			// With confirmOnExit false, the default, back finishes at once; otherwise a confirm
			// dialog is shown, with a default prompt about discarding edits when exitMessage is
			// empty.
			if (confirmOnExit) {
				if (TextUtils.isEmpty(exitMessage)) {
					exitMessage = "是否确认放弃已编辑选项？";
				}
				DialogUtils.showIconConfirmDialog(context, 0, "", exitMessage, "确认", "取消", new ExitDialogListener(this),
						new DismissDialogListener(this));
			} else {
				finish();
			}
		}
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before the first setContentView for the window feature to take effect.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
		ActivityStack.getInstance().addActivity(this);

		// super.setContentView installs the base layout directly and bypasses this class's
		// override, which nests views inside mainLayout.
		super.setContentView(R.layout.xfq_base_activity);
		titleView = this.findViewById(R.id.title_view);
		mainLayout = (LinearLayout) this.findViewById(R.id.base_main_layout);
		// The main layout's background must be an AnimationDrawable or this cast fails.
		backgroundAnimation = (AnimationDrawable) mainLayout.getBackground();
		initTitleBar();
		// The subclass hooks run only after mainLayout and titleView are assigned, which this
		// class's setContentView depends on.
		initViewsAndData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (backgroundAnimation != null) {
			backgroundAnimation.stop();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		startBackgroundAnimation();
		// findViewById returns null when the layout has no listview_refresh, and the instanceof
		// check below is then false.
		ListView listView = (ListView) this.findViewById(R.id.listview_refresh);
		// Any screen whose listview_refresh is a TalbetixListView gets the overlay on every resume.
		if (needRefresh || listView instanceof TalbetixListView) {
			showLoadingAnimation();
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		// The inflater is created on first use and reused.
		if (layoutInflater == null)
			layoutInflater = LayoutInflater.from(this);
		// Inflates with no parent, so the view gets the LayoutParams assigned in the View
		// overload.
		setContentView(layoutInflater.inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		// Clears previous content so repeated calls replace it rather than stack; mainLayout must
		// already be set by onCreate, because setPadding below uses it.
		if (mainLayout != null)
			mainLayout.removeAllViews();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		int titleHeight = getResources().getDimensionPixelSize(R.dimen.base_title_height);
		int dp_1px_2px = getResources().getDimensionPixelOffset(R.dimen.one_dip);
		// Top padding is the title height minus two one_dip units, e.g. a 48px title and a 1px
		// unit give 46px.
		mainLayout.setPadding(0, titleHeight - dp_1px_2px * 2, 0, 0);
		mainLayout.addView(view, lp);
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// New screens slide in from the right while the current one stays; finish uses the
		// matching slide-out to the right.
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
	}

	private boolean confirmOnExit = false;

	String exitMessage = "";

}
