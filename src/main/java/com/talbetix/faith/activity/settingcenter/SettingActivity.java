/*
 * Shows the signed-in user's ID, nickname, signature and avatar, and sends taps on each settings
 * row to the matching screen or action. loadViewLayout sets the layout and title bar, findViewById
 * binds the views, processLogic reads the session user, and setListener makes this activity the
 * click handler for every row, the avatar and the exit button, plus a pull-to-refresh listener.
 * onResume redraws the header from the user field, so it must already be set by then. A new avatar
 * comes back through onActivityResult as a file path or an inline bitmap and is handed to
 * ImageUploader, whose result goes to SettingImageUploadListener.
 */
package com.talbetix.faith.activity.settingcenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.GlobalFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.mine.AboutUsActivity;
import com.talbetix.faith.activity.mine.SelectPicPopupWindow;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.imagescale.ImageScaleActivity;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.UserManager;
import com.talbetix.faith.util.DialogUtils;
import com.talbetix.faith.util.ImageUploader;
import com.talbetix.faith.util.WebPageLauncher;
import com.talbetix.faith.util.rong.ChatManager;
import com.talbetix.faith.view.CircularImage;
import com.talbetix.faith.view.pullableview.PullToRefreshLayout;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class SettingActivity extends BaseActivity  {

	/**
	 * Request code for the picture picker that a tap on the avatar starts.
	 */
	private final int REQUEST_CODE = 100;
	
	RelativeLayout nicknameLayout;
	RelativeLayout signatureLayout;
	RelativeLayout critLayout;
	RelativeLayout cardIdLayout;
	RelativeLayout studentIdLayout;
	RelativeLayout whiteCollarLayout;
	RelativeLayout lockLayout;
	RelativeLayout loginPasswordLayout;
	Button exitLoginButton;
	Intent intent;
	TextView talbetixIdText;
	TextView usernameText;
	TextView nicknameText;
	TextView signatureText;
	User user;
	String userName;
	
	// 圆形头像
	private CircularImage userPhoto;
	/**
	 * Avatar address copied from the user in refreshUserInfo; onClick reads it to choose between
	 * picking a new picture and viewing the current one.
	 */
	private String iconUrl;
	
	private RelativeLayout aboutUsLayout;
	private RelativeLayout clearCacheLayout;

	// 下拉刷新Layout
	PullToRefreshLayout refreshLayout;
	
	/**
	 * 修改头像
	 */
	final void uploadIcon(String iconPath, String userName) {
		// Builds a UserManager proxy whose replies go to a SettingIconListener holding this
		// activity, then asks it to upload the file at iconPath for userName.
		Requester.createProxyRequester(UserManager.class, 
				new SettingIconListener(this)).
				uploadIconByUsername(iconPath, userName);
	}

    /**
     * 重新刷新用户信息
     */
    private void refreshUserInfo() {
		// Reads user without a null check, so processLogic or loadUserInfo must have set it before
		// this runs on onResume.
		String yxbId = user.getYxbId();
		String nickName = user.getNickname();
		String signature = user.getSignature();
		// TextUtils.isEmpty is true for both null and zero length, so either case is shown as an
		// empty field.
		yxbId = TextUtils.isEmpty(yxbId) ? "" : yxbId;
		nickName = TextUtils.isEmpty(nickName) ? "" : nickName;
		signature = TextUtils.isEmpty(signature) ? "" : signature;
		signatureText.setText(signature);
		talbetixIdText.setText(yxbId);
		nicknameText.setText(nickName);

		// The address is stored for onClick. A null or empty one loads the bundled default
		// drawable; anything else is fetched, with the default drawable as placeholder and error
		// image.
		iconUrl = user.getIconAddr();
		if (iconUrl == null || iconUrl.equals("")) {
			Picasso.with(mContext)
					.load(R.drawable.photo_default)
					.placeholder(R.drawable.photo_default)
					.fit()
					.centerInside()
					.error(R.drawable.photo_default)
					.into(userPhoto);
		} else {
			Picasso.with(mContext)
					.load(iconUrl)
					.placeholder(R.drawable.photo_default)
					.fit()
					.centerInside()
					.error(R.drawable.photo_default)
					.into(userPhoto);

		}
    }
    /**
     * 获取登录用户信息
     */
    protected void loadUserInfo() {
    	// Re-reads the session user from the application so values saved elsewhere are picked up,
    	// then redraws the header.
    	user = TalbeTixApplication.getInstance().getSessionUser();
    	userName = user.getUsername();
		refreshUserInfo();
    }
    
    /**
     * 登陆
     */
    protected void loginUser(Context context, String password ,String userName) {
    	// The context is wrapped in a SoftReference and passed to SettingUserListener together
    	// with this activity; the login request is sent only while the reference still resolves.
    	SoftReference<Context> softReferenceContext = new SoftReference<Context>(context);
    	if (softReferenceContext.get() != null) 
    		Requester.createProxyRequester(UserManager.class, 
    				new SettingUserListener(this, softReferenceContext)).
    				userLogin(password, userName);
    }
    
    /*
     * 下载网络图片
     */
    public void loadIcon(String iconUrl) {
		// Same Picasso chain as refreshUserInfo, but this method does not update the iconUrl
		// field, so onClick keeps using the address from the last refresh.
		if(!TextUtils.isEmpty(iconUrl)) {
			Picasso.with(mContext)
			.load(iconUrl)
			.placeholder(R.drawable.photo_default)
			.fit()
			.centerInside()
			.error(R.drawable.photo_default)
			.into(userPhoto);
		}else {
			// 显示默认图片
			Picasso.with(mContext)
					.load(R.drawable.photo_default)
					.placeholder( R.drawable.photo_default)
					.fit().centerInside()
					.error(R.drawable.photo_default)
					.into(userPhoto);
		}
    }

	@Override
	protected void findViewById() {
		
		nicknameLayout = (RelativeLayout)findViewById(R.id.rl_setting_nickname);
		signatureLayout = (RelativeLayout)findViewById(R.id.rl_setting_qianming);
		critLayout = (RelativeLayout)findViewById(R.id.rl_setting_crit);
		cardIdLayout = (RelativeLayout)findViewById(R.id.rl_setting_cardid);
		studentIdLayout = (RelativeLayout)findViewById(R.id.rl_setting_studentid);
		whiteCollarLayout = (RelativeLayout)findViewById(R.id.rl_setting_white_collar);
		lockLayout = (RelativeLayout)findViewById(R.id.rl_setting_lock);
		loginPasswordLayout = (RelativeLayout)findViewById(R.id.rl_setting_login_mima);
		aboutUsLayout = (RelativeLayout) findViewById(R.id.rl_about_us);
		clearCacheLayout = (RelativeLayout) findViewById(R.id.rl_clear_cache);
		exitLoginButton = (Button)findViewById(R.id.btn_exit_login);
		talbetixIdText = (TextView)findViewById(R.id.tv_yxbaodaihao);
		usernameText = (TextView)findViewById(R.id.tv_usercrent);
		nicknameText = (TextView)findViewById(R.id.tv_usernickname);
		signatureText = (TextView)findViewById(R.id.tv_qianming);
		userPhoto = (CircularImage)findViewById(R.id.user_photo);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.ptrl_setting);
		
	}

	@Override
	protected void getDataAgain() {

	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.setting_activity);
		setTitleBarView(true, getResources().getString(R.string.setting_title),
				true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 200 is handled. Its data carries either a file path under the key
		// SettingCardIdPhotoActivityOnly or a Bitmap parcelable under the extras key data.
		switch(resultCode) {
			case 200:
				if (data == null)
					return;
				if(resultCode == 200) {
					ArrayList<Bitmap> imageList = new ArrayList<Bitmap>();
					if(data != null) {
						Bundle extras = data.getExtras();
						Bitmap  imageBitmap = null;
						// ImageUploader receives this one-element extension array alongside the
						// image list.
						String[] extension = new String[]{"1"};
						BitmapFactory.Options options = new BitmapFactory.Options();
						// These options let the decoder purge the bitmap's pixel memory on older
						// Android versions; from API 21 they are ignored.
						options.inPurgeable = true;
						options.inInputShareable = true;
						String iconUrl = data.getStringExtra("SettingCardIdPhotoActivityOnly");
						// The file path takes precedence; the inline bitmap in extras is used only
						// when the path is null or empty.
						if(!TextUtils.isEmpty(iconUrl)) {
							imageBitmap = BitmapFactory.decodeFile(iconUrl, options);
						}else if(extras != null) {
							imageBitmap = (Bitmap)extras.getParcelable("data");
						}
						// If neither source yields a bitmap, the upload still runs with an empty
						// list.
						if(imageBitmap != null)
							imageList.add(imageBitmap);
						
						// The upload result goes to uploadListener, which is built when the
						// activity object is created, so it is set before any result arrives.
						ImageUploader imageUploader = new ImageUploader(mContext);
						imageUploader.setUploadListener(uploadListener);
						imageUploader.upload(imageList, userName, extension);
					}
				}
				break;
		}
		
		// The base class still sees every result, whatever its code.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.user_photo:
			// A missing address, or one containing default_icon.png or default_icon.jpg, opens the
			// picture picker. Any other address opens the full-screen viewer. iconUrl is reassigned from
			// the user on every refreshUserInfo.
			if (iconUrl == null || iconUrl.contains("default_icon.png") || iconUrl.contains("default_icon.jpg")) {
				intent = new Intent(mContext, SelectPicPopupWindow.class);
				startActivityForResult(intent, REQUEST_CODE);
			} else {
				// A local intent shadows the field here. The viewer gets a one-item list holding
				// the user's current icon address and opens it at index 0.
				Intent intent = new Intent(mContext,ImageScaleActivity.class);
				ArrayList<String> singleImage = new ArrayList<String>();
				for (int i=0;i<1;i++) {
					singleImage.add(user.getIconAddr());
				}
				intent.putStringArrayListExtra("imageUrl", singleImage);
				intent.putExtra("imageOnClickPosition", 0);
				startActivity(intent);
			}			
			break;
		case R.id.rl_setting_nickname:
			// The three static GlobalFlags must be set before the launch; nickname mode sets
			// isChangeNickName and clears the other two.
			GlobalFlags.isChangeNickName = true;
			GlobalFlags.isChangeSignature = false;
			GlobalFlags.isVerifyPassword = false;
			intent = new Intent(mContext, SettingNickNameOrQianMingActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_setting_qianming:
			// Signature mode sets isChangeSignature and clears the other two flags for the same
			// shared editing screen.
			GlobalFlags.isChangeSignature = true;
			GlobalFlags.isChangeNickName = false;
			GlobalFlags.isVerifyPassword = false;
			intent = new Intent(mContext, SettingNickNameOrQianMingActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_setting_crit:
			// Credit rating opens through the shared WebPageLauncher instead of an activity of
			// this package.
			WebPageLauncher launcher = WebPageLauncher.getInstance(mContext);
			launcher.openCreditRating();
			break;
		case R.id.rl_setting_cardid:
			// 设置身份认证
			intent = new Intent(mContext, SettingCardIdActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_setting_studentid:
			// 判断白领是否已提交资料
			if(user.getWhiteCollarStatus() == 2)
				DialogUtils.showAlertDialog(mContext, "提示", "白领认证信息已提交，无法学生认证", "确定");
			else {
				intent = new Intent(mContext, SettingStudentIdActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.rl_setting_white_collar:
			// 判断学生是否已提交学生资料
			if(user.getStudentStatus() == 2)
				DialogUtils.showAlertDialog(mContext, "提示", "学生认证信息已提交，无法白领认证", "确定");
			else {
				intent = new Intent(mContext, SettingWriteCollarActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.rl_setting_lock:
			intent = new Intent(mContext, SettingLockXiuGaiActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_setting_login_mima:
			intent = new Intent(mContext, SettingLoginPasswordActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_about_us:
			intent = new Intent(SettingActivity.this, AboutUsActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_clear_cache:
			// Shows a progress dialog, then runs ClearCacheRunnable, which holds this activity, on
			// the current thread's looper after 2000 ms.
			showProgressDialog();
			Handler handler = new Handler();
			handler.postDelayed(new ClearCacheRunnable(this), 2000L);
			break;
		case R.id.btn_exit_login:
			// Ends the app session and the chat session before closing the screen.
			TalbeTixApplication.getInstance().logout();
			ChatManager.getInstance().logout();
			finish();
			break;
		}
		
		// The base class's click handling runs after every case, including the exit case that has
		// already called finish.
		super.onClick(v);
	}
	
	/**
	 * Initialized with the other fields when the activity object is created, before any lifecycle
	 * callback.
	 */
	ImageUploader.UploadListener uploadListener = new SettingImageUploadListener(this);
	
	@Override
	protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so edits made in child screens show up without a
        // manual refresh.
        refreshUserInfo();
    }
	

	@Override
	protected void processLogic() {
		// Sets user and userName like loadUserInfo but does not redraw; the first onResume does
		// that.
		user = TalbeTixApplication.getInstance().getSessionUser();
		userName = user.getUsername();
	}

	@Override
	protected void setListener() {
		userPhoto.setOnClickListener(this);
		nicknameLayout.setOnClickListener(this);
		signatureLayout.setOnClickListener(this);
		critLayout.setOnClickListener(this);
		cardIdLayout.setOnClickListener(this);
		studentIdLayout.setOnClickListener(this);
		whiteCollarLayout.setOnClickListener(this);
		lockLayout.setOnClickListener(this);
		loginPasswordLayout.setOnClickListener(this);
		aboutUsLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		exitLoginButton.setOnClickListener(this);
		
		// Pull-to-refresh is handled by SettingPullRefreshListener, which holds this activity.
		refreshLayout.setOnRefreshListener(new SettingPullRefreshListener(this));
	}

}
