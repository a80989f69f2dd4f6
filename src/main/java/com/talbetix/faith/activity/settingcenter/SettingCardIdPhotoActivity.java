/*
 * Screen where the user picks three ID photos and submits them. On start it fetches the real-name
 * record and keeps its id in ValueStore. Tapping one of the three image views opens a picture
 * picker with that view's index as request code, and the returned bitmap fills the same index of
 * photos. Submit needs all three and uploads them through ImageUploader with
 * SettingCardIdPhotoUploadListener. submitIdCardInfo and showSuccessDialog are package-visible for
 * the helper classes this activity hands itself to.
 */
package com.talbetix.faith.activity.settingcenter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.mine.SelectPicPopupWindow;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.RealnameAuthentication;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.RealnameAuthenticationManager;
import com.talbetix.faith.util.ImageUploader;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

// 上传证件照页面：身份证正面、反面、免冠照
public class SettingCardIdPhotoActivity extends BaseActivity {
	/**
	 * Set in processLogic to a SettingCardIdPhotoHandler for this activity; null before that.
	 */
	Handler handler;
	/**
	 * Reset to one null entry per photo before each upload; nothing in this class writes entries,
	 * so it is filled through the classes holding this activity.
	 */
	List<String> pendingNames = new ArrayList<String>();
	User user;

	private ImageView[] photoViews;
	/**
	 * Indexes 0, 1 and 2 are face, back and bareheaded, matching photoViews and the request codes;
	 * a slot stays null until a picture comes back.
	 */
	private final Bitmap[] photos = new Bitmap[3];
	private Button submitButton;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.setting_cardid_photo_activity);
		setTitleBarView(true, "上传证件照", false);
	}

	@Override
	protected void findViewById() {
		photoViews = new ImageView[] { (ImageView) findViewById(R.id.iv_card_id_face),
				(ImageView) findViewById(R.id.iv_card_id_back), (ImageView) findViewById(R.id.iv_card_id_bareheaded) };
		submitButton = (Button) findViewById(R.id.btn_card_id_photo_submit);
	}

	@Override
	protected void processLogic() {
		handler = new SettingCardIdPhotoHandler(this);
		user = TalbeTixApplication.getInstance().getSessionUser();
		// The id of the real-name record is sent back with the photos.
		Requester.createProxyRequester(RealnameAuthenticationManager.class, new RequestListener<RealnameAuthentication>() {
			@Override
			public void handlerError(int failType) {
				ToastUtil.showError(mContext, failType);
			}

			@Override
			public void handlerSuccess(RealnameAuthentication info) {
				// Only a record with error code 0 stores its id; otherwise the ValueStore entry
				// keeps whatever it held before.
				if (info != null && info.getErrCode() == 0) {
					ValueStore.getInstance().put("RealnameAuthenticationid", info.getId());
				}
			}
		}).getInfo(user.getYxbToken());
	}

	@Override
	protected void setListener() {
		for (ImageView photoView : photoViews) {
			photoView.setOnClickListener(this);
		}
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The request code is the tapped view's index; for example, tapping the back photo starts
		// the picker with code 1, so its result fills slot 1.
		for (int i = 0; i < photoViews.length; i++) {
			if (v == photoViews[i]) {
				Intent intent = new Intent(mContext, SelectPicPopupWindow.class);
				// Extras pass this screen's name and a 640 by 400 size to the picker.
				intent.putExtra("SettingCardIdPhotoActivityOnly", "SettingCardIdPhotoActivity");
				intent.putExtra("SettingCardIdPhotoActivityOnlyWidth", 640);
				intent.putExtra("settingCardIdPhotoActivityOnlyHeight", 400);
				startActivityForResult(intent, i);
			}
		}
		if (v == submitButton) {
			uploadPhotos();
		}
		// Runs after this screen's own handling, for every view.
		super.onClick(v);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 200 with data is taken; a cancelled pick leaves the slot and its image
		// unchanged.
		if (resultCode != 200 || data == null) {
			return;
		}
		String path = data.getStringExtra("SettingCardIdPhotoActivityOnly");
		// A file path in the result is decoded from disk; with no path, the bitmap in the "data"
		// extra is used.
		Bitmap bitmap = TextUtils.isEmpty(path) ? (Bitmap) data.getParcelableExtra("data")
				: BitmapFactory.decodeFile(path);
		// requestCode picks the slot, so a result for code 2 replaces the bareheaded photo and its
		// view.
		photos[requestCode] = bitmap;
		photoViews[requestCode].setImageBitmap(bitmap);
	}

	private void uploadPhotos() {
		ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
		// Stops at the first empty slot with a toast, so nothing is uploaded unless all three
		// photos exist.
		for (Bitmap photo : photos) {
			if (photo == null) {
				ToastUtil.show(mContext, "请上传三张证件照");
				return;
			}
			bitmaps.add(photo);
		}
		// Gives pendingNames exactly three entries, so set(i, ...) works for each index; on an
		// empty list it would throw.
		pendingNames.clear();
		pendingNames.addAll(Arrays.asList(new String[photos.length]));
		ImageUploader imageUploader = new ImageUploader(mContext);
		imageUploader.setUploadListener(new SettingCardIdPhotoUploadListener(this));
		// The name strings go in the same order as the bitmaps: face, back and bareheaded get "2",
		// "3" and "4".
		imageUploader.upload(bitmaps, user.getUsername(), new String[] { "2", "3", "4" });
	}

	/**
	 * Builds the update with the record id and the three photo addresses in face, back, bareheaded
	 * order; the answer goes to SettingCardIdPhotoResultListener.
	 */
	void submitIdCardInfo(String token, Integer userId, Integer realnameId, String username, String photo1,
			String photo2, String photo3) {
		RealnameAuthentication info = new RealnameAuthentication();
		info.setUserToken(token);
		info.setUserId(userId);
		info.setId(realnameId);
		info.setIdCardFaceAddr(photo1);
		info.setIdCardBackAddr(photo2);
		info.setIdCardBareheadedAddr(photo3);
		Requester.createProxyRequester(RealnameAuthenticationManager.class,
				new SettingCardIdPhotoResultListener(this)).__yxb_service_android__updateIdCardImgInfo(info);
	}

	void showSuccessDialog() {
		Dialog dialog = new Dialog(mContext, R.style.MySelectPhotoDialogStyleBottom);
		View view = getLayoutInflater().inflate(R.layout.dialog_success, null);
		((TextView) view.findViewById(R.id.tv_success_content)).setText("证件照已提交，等待审核");
		dialog.setContentView(view);
		dialog.show();
		// The task gets the dialog and its own Timer and runs once after 2000 ms on the Timer's
		// background thread, not the UI thread.
		Timer timer = new Timer();
		timer.schedule(new SettingCardIdPhotoTimerTask(this, dialog, timer), 2000L);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and only a confirm dialog appears; leaving is up to
		// ExitConfirmClickListener, and the cancel button gets SettingCardIdPhotoCancelListener.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Dialog dialog = new Dialog(mContext, R.style.MySelectPhotoDialogStyleBottom);
			View view = getLayoutInflater().inflate(R.layout.dialog_mine_exit_fw, null);
			((TextView) view.findViewById(R.id.tv_mine_title)).setText("是否放弃上传证件照？");
			Button sure = (Button) view.findViewById(R.id.bt_loan_sure);
			Button cancel = (Button) view.findViewById(R.id.bt_loan_cancle);
			sure.setText("确定");
			cancel.setText("取消");
			sure.setOnClickListener(new ExitConfirmClickListener(this, dialog));
			cancel.setOnClickListener(new SettingCardIdPhotoCancelListener(this, dialog));
			dialog.setContentView(view);
			dialog.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void getDataAgain() {
	}
}
