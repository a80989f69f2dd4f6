/*
 * Base screen for the app: onCreate applies a theme, adds the activity to ActivityStack and runs
 * initView, which calls loadViewLayout, findViewById, processLogic and setListener in that order,
 * so a subclass must set its content view in the first step before it looks up views. Every launch
 * goes through the overridden startActivity and every close through finish, which add slide
 * transitions and keep ActivityStack in sync. The setTitleBar methods wire the shared title bar to
 * onClick, where the back button asks for confirmation while isModified is set. A loading overlay
 * is requested by showLoadDataAnim and only added on the next onResume.
 */
package com.talbetix.faith.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.settingcenter.SettingLockActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.manager.ActivityStack;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.pollingtask.MsgObservable;
import com.talbetix.faith.util.DensityUtil;
import com.talbetix.faith.util.DialogUtils;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.PrefsHelper;
import com.talbetix.faith.view.CircularImage;

import java.util.Observable;
import java.util.Observer;

public abstract class BaseActivity extends Activity implements OnClickListener, Observer {
	/**
	 * Set to this in onCreate before initView, so subclass setup steps and the preference reads in
	 * onResume can use it.
	 */
	public Context mContext;
	protected View titleBarView;
	private ProgressDialog progressDialog;
	protected ImageView title_bar_back_btn, title_bar_right_iv;
	protected TextView title_bar_middle_tv, title_bar_other_btn;
	public CircularImage title_bar_back_btn_circle,title_bar_back_btn_circle_out; 
	protected RelativeLayout title_bar_back_btn_rl;
	private LinearLayout ll_bar_other_btn;

	/** 是否修改了用户编辑的信息 */
	private boolean isModified = false;
	/**内容*/
	String contentString = "";

	/**数据加载动画*/
	private AnimationDrawable loadAnimDrawable;
	/**是否显示数据加载动画*/
	private boolean showAnimView;
	/**
	 * Window content root and inflated overlay, both set only by loadDataAnim and read by
	 * hideLoadDataAnim to detach the overlay.
	 */
	private FrameLayout frameLayout;
	private ViewGroup animView;
	/**
	 * Package-private so AnimStarter can reach it; onResume restarts it, onPause stops it, and
	 * null skips both.
	 */
	AnimationDrawable anim = null;
	
	/**重新启动动画*/
	private void startAnim() {
		// A Handler created on the main thread posts to that thread's looper, so the restart runs
		// after the current onResume returns rather than inside it.
		Handler anim_mHandler = new Handler();
		anim_mHandler.post(new AnimStarter(this));
	}
	
	/**显示加载数据动画*/
	private void loadDataAnim(){
		// The overlay goes on top of android.R.id.content, covering the subclass layout without
		// changing it.
		frameLayout = (FrameLayout) findViewById(android.R.id.content);
		animView = (ViewGroup) View.inflate(mContext,R.layout.base_loaddata_anim, null);
		FrameLayout.LayoutParams lp =  new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT );
   		// The top margin leaves the top 44dp of the content area uncovered by the overlay.
   		lp.setMargins(0, DensityUtil.dip2px(mContext, 44.0F), 0, 0);
   		animView.setLayoutParams(lp);
   		frameLayout.addView(animView);
   		// The animation is the background of the overlay's image view; the cast fails if that
   		// background is not an AnimationDrawable.
   		loadAnimDrawable = (AnimationDrawable) ((ImageView)animView.findViewById(R.id.iv_refresh_anim)).getBackground();
   		loadAnimDrawable.start();
   		// The request flag is cleared so a later resume does not add a second overlay.
   		showAnimView = false;
	}
	
	/**
	 * Called once from onCreate; a subclass that overrides it without calling super skips all four
	 * steps.
	 */
	protected void initView() {
		loadViewLayout();
		findViewById();
		processLogic();
		setListener();
	}

	protected abstract void loadViewLayout();

	protected abstract void findViewById();

	protected abstract void processLogic();

	protected abstract void setListener();

	/**
	 * 重新获取网络数据
	 */
	protected abstract void getDataAgain();

	/**
	 * Returns the view typed as whatever the caller assigns it to, saving a cast at each lookup;
	 * like findViewById it gives null when the id is not in the layout.
	 */
	@SuppressWarnings("unchecked")
	public final <E extends View> E getView(int id) {
		try {
			return (E) findViewById(id);
		} catch (ClassCastException ex) {
			LogUtil.error(TAG, "Could not cast View to concrete class. " + ex);
			throw ex;
		}

	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled here; other title bar views also use this listener, so a
		// subclass needs its own onClick for their ids.
		switch (v.getId()) {
		case R.id.title_bar_back_btn:/* 返回 */
			// With unsaved edits, the confirm listener finishes the activity and both buttons
			// reset contentString, so a message from setModified applies to one prompt only.
			if (isModified) {// 进入了编辑状态
				// An empty contentString falls back to the default question.
				if (TextUtils.isEmpty(contentString)) {
					contentString = "是否确认放弃已编辑选项？";
				}
				DialogUtils.showIconConfirmDialog(mContext, 0,"", contentString,
						"确认", "取消", new DialogConfirmListener(this),new DialogCancelListener(this));
			} else {
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Removal balances the addActivity call in onCreate; the transition pair keeps the screen
		// below still while this one slides out to the right.
		ActivityStack.getInstance().removeActivity(this);
		// 设置向右滑出动画
		overridePendingTransition(R.anim.base_stay_orig, R.anim.base_slide_right_out);

	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The theme is applied only on API 14 and later; initView runs afterwards, so the layout
		// set in loadViewLayout is inflated with it.
		if (Build.VERSION.SDK_INT >= 14) {

			setTheme(android.R.style.Theme_DeviceDefault_Light_NoActionBar);
		}
		mContext = this;
		ActivityStack.getInstance().addActivity(this);
		initView();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// unlock runs on every resume, so the lock screen appears whenever both preference flags
		// are set, not only at launch.
		unlock();
		// The overlay appears only if showLoadDataAnim was called after the last pause, for
		// example during initView.
		startAnim();
		if(showAnimView){
			loadDataAnim();
		}
	}

	/**
	 * Shows the gesture lock screen when the lock is enabled and the background flag is set. The
	 * flag is cleared before launching, so returning from the lock screen, which resumes this
	 * activity again, does not open it a second time. Example: enabled true and background true
	 * gives one launch with passWordState "1"; enabled false leaves the flag as it is.
	 */
	private void unlock() {
		boolean isUseLock = PrefsHelper.getBooleanPref(mContext,
				"key_pswd_gesture_lock_boolean");
		boolean isBackground = PrefsHelper.getBooleanPref(mContext,
				"key_pswd_gesture_lock_set_boolean_isbackground");
		if (isUseLock && isBackground) {
			PrefsHelper.setBooleanPref(mContext,
					"key_pswd_gesture_lock_set_boolean_isbackground",
					false);
			Intent intent = new Intent(mContext, SettingLockActivity.class);
			intent.putExtra("passWordState", "1");
			// This call goes through the startActivity override below, so the lock screen slides
			// in too.
			startActivity(intent);
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// Same transition as startActivity, for launches that expect a result.
		super.startActivityForResult(intent, requestCode);
		// 设置向左滑入
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
	}

	@Override
	public void startActivity(Intent intent) {
		// Every launch from a subclass, including startAct and unlock, gets the slide-in from the
		// right; the transition must be set right after super.startActivity to apply to this
		// launch.
		super.startActivity(intent);
		// 设置向左滑入
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
	}

	public void showProgressDialog() {
		// One dialog is created lazily and reused; if the activity is already finishing and none
		// exists yet, nothing is created or shown.
		if (!this.isFinishing() && progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		if (progressDialog == null)
			return;
		// Message and touch-outside setting are reapplied on each call, so text set by the String
		// overload is replaced by the default here.
		progressDialog.setMessage("处理中.....");
		progressDialog.setCanceledOnTouchOutside(false);
		if (!progressDialog.isShowing())
			progressDialog.show();
	}
	
	/**
	 * 显示自定义文字的进度条
	 * @param text 为空时显示默认文字
	 */
	protected void showProgressDialog(String text) {
		// Shares the same dialog as the no-argument overload; null text becomes a default message,
		// while an empty string is shown as given.
		if (!this.isFinishing() && progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		if (progressDialog == null)
			return;
		if(text == null){
			text = "请稍侯.....";
		}
		progressDialog.setMessage(text);
		if (!progressDialog.isShowing())
			progressDialog.show();
	}

	public void closeProgressDialog() {
		// dismiss keeps the instance for the next show call; with no dialog created yet this does
		// nothing.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		// The default Observer callback only logs the data; subclasses override it to act on
		// notifications.
		LogUtil.debug("LHF", "BaseActivity.update:" + data);
	}

	public void addActivityObserver(Observer observer) {
		// Registers the given observer with the shared MsgObservable singleton.
		MsgObservable.getInstance().addObserver(observer);
	}

	/**
	 * The launch is skipped when the top screen in ActivityStack is already of class cls, so the
	 * same screen is not opened twice.
	 */
	protected void startAct(Intent intent, Class<?> cls) {
		// Only the class of the top ActivityStack entry is compared: a launch of this screen's own
		// class from itself is skipped, while an instance of cls lower in the stack does not block
		// the launch.
		Activity top = ActivityStack.getInstance().getTopActivity();
		if (!top.getClass().equals(cls)) {
			// setClass replaces any component already in the intent; extras and flags are kept.
			intent.setClass(this, cls);
			this.startActivity(intent);
		}
	}

	protected int getTabIndex() {
		// Default tab index for subclasses that do not override it.
		return 0;
	}

	/**
	 * Tag used by getView's error log.
	 */
	private String TAG = "BaseActivity";

	public void setModified(boolean b) {
		// Changes only the edit flag; the prompt text stays as it was.
		isModified = b;
	}
	
	public void setModified(boolean b,String content) {
		// content becomes the back-button prompt; empty content falls back to the default question
		// in onClick.
		isModified = b;
		contentString = content;
	}
	
	public boolean isModified() {
		return isModified;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the restart in onResume, so the animation does not run while the screen is
		// hidden.
		if (anim != null)
			anim.stop();
		// A pending overlay request that no resume used is dropped here.
		showAnimView = false;
		// Hides the soft keyboard using the decor view's window token, so it does not stay open
		// after the screen pauses.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 设置titlebar
	 * 
	 * @param showBack
	 *            是否显示返回按钮
	 * @param titleName
	 *            标题
	 * @param showBarButtons
	 *            是否显示右侧按钮
	 */
	protected void setTitleBarView(boolean showBack, String titleName, boolean showBarButtons) {
		// 设置标题栏
		titleBarView = findViewById(R.id.title_bar);

		// Views are looked up inside R.id.title_bar on each call, so the content view must include
		// it; the protected fields are refreshed for subclasses.
		title_bar_back_btn = (ImageView) titleBarView.findViewById(R.id.title_bar_back_btn);
		title_bar_right_iv = (ImageView) titleBarView.findViewById(R.id.title_bar_right_iv);
		title_bar_middle_tv = (TextView) titleBarView.findViewById(R.id.title_bar_middle_tv);
		title_bar_other_btn = (TextView) titleBarView.findViewById(R.id.title_bar_other_btn);
		ll_bar_other_btn = (LinearLayout) titleBarView.findViewById(R.id.ll_bar_other_btn);

		// With showBack false, the back button keeps the visibility given in the layout.
		if (showBack) {
			title_bar_back_btn.setVisibility(View.VISIBLE);
			title_bar_back_btn.setOnClickListener(this);
		}
		title_bar_middle_tv.setText(titleName);
		// All three right-side views get this activity as listener; onClick ignores their ids
		// unless a subclass handles them.
		if (showBarButtons) {
			title_bar_other_btn.setVisibility(View.VISIBLE);
			title_bar_other_btn.setOnClickListener(this);
			
			ll_bar_other_btn.setVisibility(View.VISIBLE);
			ll_bar_other_btn.setOnClickListener(this);

			title_bar_right_iv.setVisibility(View.VISIBLE);
			title_bar_right_iv.setOnClickListener(this);
		} else {
			// INVISIBLE rather than GONE keeps the right area's space in the layout.
			ll_bar_other_btn.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * 设置titlebar
	 * 
	 * @param showBack
	 *            是否显示返回按钮
	 * @param titleName
	 *            标题
	 * @param showBarButtons
	 *            是否显示右侧按钮
	 * @param isRightTextBtn
	 *            true 显示文字按钮，false 显示图标按钮
	 */
	protected void setTitleBarView(boolean showBack, String titleName, boolean showBarButtons,boolean isRightTextBtn) {
		// 设置标题栏
		titleBarView = findViewById(R.id.title_bar);

		title_bar_back_btn = (ImageView) titleBarView.findViewById(R.id.title_bar_back_btn);
		title_bar_right_iv = (ImageView) titleBarView.findViewById(R.id.title_bar_right_iv);
		title_bar_middle_tv = (TextView) titleBarView.findViewById(R.id.title_bar_middle_tv);
		title_bar_other_btn = (TextView) titleBarView.findViewById(R.id.title_bar_other_btn);
		ll_bar_other_btn = (LinearLayout) titleBarView.findViewById(R.id.ll_bar_other_btn);
		
		if (showBack) {
			title_bar_back_btn.setVisibility(View.VISIBLE);
			title_bar_back_btn.setOnClickListener(this);
		}
		title_bar_middle_tv.setText(titleName);
		// The container is always shown here; isRightTextBtn picks text or icon, and the hidden
		// view still gets the listener.
		if (showBarButtons) {
			ll_bar_other_btn.setVisibility(View.VISIBLE);
			ll_bar_other_btn.setOnClickListener(this);
			if (isRightTextBtn) {
				title_bar_other_btn.setVisibility(View.VISIBLE);
				title_bar_other_btn.setOnClickListener(this);
				title_bar_right_iv.setVisibility(View.GONE);
				title_bar_right_iv.setOnClickListener(this);
			} else {
				title_bar_other_btn.setVisibility(View.GONE);
				title_bar_other_btn.setOnClickListener(this);
				title_bar_right_iv.setVisibility(View.VISIBLE);
				title_bar_right_iv.setOnClickListener(this);
			}
		} else {
			ll_bar_other_btn.setVisibility(View.INVISIBLE);
		}
	}
	
	protected void setTitleBarDoubleView(boolean showBack, String middleName,	boolean showBarRightName, boolean showBarRight) {
		// 设置标题栏
		titleBarView = findViewById(R.id.title_bar);

		title_bar_back_btn = (ImageView) titleBarView.findViewById(R.id.title_bar_back_btn);
		title_bar_right_iv = (ImageView) titleBarView.findViewById(R.id.title_bar_right_iv);
		title_bar_middle_tv = (TextView) titleBarView.findViewById(R.id.title_bar_middle_tv);
		title_bar_other_btn = (TextView) titleBarView.findViewById(R.id.title_bar_other_btn);
		ll_bar_other_btn = (LinearLayout) titleBarView.findViewById(R.id.ll_bar_other_btn);
		
		if (showBack) {
			title_bar_back_btn.setVisibility(View.VISIBLE);
			title_bar_back_btn.setOnClickListener(this);
		}
		title_bar_middle_tv.setText(middleName);
		// Unlike setTitleBarView, the container gets no click listener here; showBarRight picks
		// the icon over the text, and only the visible one is wired.
		if (showBarRightName) {
			ll_bar_other_btn.setVisibility(View.VISIBLE);
			if (showBarRight) {
				title_bar_right_iv.setVisibility(View.VISIBLE);
				title_bar_other_btn.setVisibility(View.GONE);
				title_bar_right_iv.setOnClickListener(this);
			} else {
				title_bar_right_iv.setVisibility(View.GONE);
				title_bar_other_btn.setVisibility(View.VISIBLE);
				title_bar_other_btn.setOnClickListener(this);
			}
		} else {
			ll_bar_other_btn.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * 设置带圆形头像的titlebar
	 * 
	 * @param titleName
	 *            标题
	 */
	protected void setTitleBarCircleView(String titleName) {
		// 设置标题栏
		titleBarView = findViewById(R.id.title_bar);

		title_bar_back_btn = (ImageView) titleBarView.findViewById(R.id.title_bar_back_btn);
		title_bar_back_btn_circle = (CircularImage) titleBarView.findViewById(R.id.title_bar_back_btn_circle);
		// The outer circular image is looked up but its visibility is left as the layout sets it.
		title_bar_back_btn_circle_out = (CircularImage) titleBarView.findViewById(R.id.title_bar_back_btn_circle_out);
		title_bar_right_iv = (ImageView) titleBarView.findViewById(R.id.title_bar_right_iv);
		title_bar_middle_tv = (TextView) titleBarView.findViewById(R.id.title_bar_middle_tv);
		title_bar_other_btn = (TextView) titleBarView.findViewById(R.id.title_bar_other_btn);
		ll_bar_other_btn = (LinearLayout) titleBarView.findViewById(R.id.ll_bar_other_btn);
		title_bar_back_btn_rl = (RelativeLayout) titleBarView.findViewById(R.id.title_bar_back_btn_rl);
		// The arrow back button is hidden and replaced by the circular image; the right icon is
		// shown and the right text hidden.
		title_bar_back_btn.setVisibility(View.GONE);
		title_bar_middle_tv.setText(titleName);
		ll_bar_other_btn.setVisibility(View.VISIBLE);
		ll_bar_other_btn.setOnClickListener(this);
		title_bar_other_btn.setVisibility(View.GONE);
		title_bar_other_btn.setOnClickListener(this);
		title_bar_right_iv.setVisibility(View.VISIBLE);
		title_bar_right_iv.setOnClickListener(this);
			//头部填充带动画的头像时，显示该View。
			title_bar_back_btn_circle.setVisibility(View.VISIBLE);
			//点击圆形头像所在区域
			title_bar_back_btn_rl.setOnClickListener(this);
	}
	
	/**打开数据加载动画*/
	public void showLoadDataAnim(){
		// Only sets a flag; the overlay is added by loadDataAnim on the next onResume, so calling
		// this after the screen has resumed has no visible effect until it resumes again.
		showAnimView = true;
	}
	
	/**关闭数据加载动画*/
	public void hideLoadDataAnim(){
		// Does nothing until loadDataAnim has run at least once.
		if(loadAnimDrawable!=null){
			loadAnimDrawable.stop();
			frameLayout.removeView(animView);
		}
	}
	
	
	/**
	 * 获取当前登录用户
	 */
	public User getLoginUser() {
		// The cast requires the application class to be TalbeTixApplication.
		TalbeTixApplication application = (TalbeTixApplication) this.getApplication();
		return application.getSessionUser();
	}

	public void setLoginUser(User user) {
		TalbeTixApplication application = (TalbeTixApplication) this.getApplication();
		// Both accessors go through the application object, so the session user is shared by every
		// activity.
		application.setUser(user);
	}
}
