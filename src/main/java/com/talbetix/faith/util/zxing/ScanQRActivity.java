/*
 * Runs a camera preview and receives decoded results in handleDecode, which either looks up a
 * friend profile or opens the content as a link. The camera opens only once a preview surface
 * exists. onResume opens it directly if the surface survived; otherwise surfaceCreated does.
 * onPause stops the CaptureHandler and closes the driver, so the next resume builds a new handler.
 * Each decode gives feedback through a vibration and, in normal ringer mode only, a short beep.
 */
package com.talbetix.faith.util.zxing;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.UserManager;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.zxing.camera.CameraManager;
import com.talbetix.faith.util.zxing.decoding.CaptureHandler;
import com.talbetix.faith.util.zxing.decoding.InactivityTimer;
import com.talbetix.faith.util.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

/**
 * Camera scanner. Codes containing qrCodeJump.jsp and a talbetix_ token load a friend profile; any other content is
 * opened as a URI.
 */
public class ScanQRActivity extends BaseActivity implements SurfaceHolder.Callback {

	/**
	 * Exists only between a successful initCamera and onPause. Otherwise getHandler returns null.
	 */
	private CaptureHandler handler;
	private ViewfinderView viewfinderView;
	/**
	 * Records whether the preview surface currently exists, so onResume knows whether to open the
	 * camera now or wait for surfaceCreated.
	 */
	private boolean hasSurface;
	/**
	 * No value other than null is ever assigned in this class, so CaptureHandler receives null
	 * formats and a null character set from here.
	 */
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer beepPlayer;
	private boolean playBeep;
	private boolean vibrate;

	@Override
	protected void loadViewLayout() {

	}

	@Override
	protected void findViewById() {

	}

	@Override
	protected void processLogic() {

	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void getDataAgain() {

	}

	/**
	 * The layout and title are set here because the loadViewLayout override is empty.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_qr);
		setTitleBarView(true, "扫一扫", false);
		// 初始化 CameraManager
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);

	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		if (beepPlayer != null) {
			beepPlayer.release();
			beepPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (handler != null) {
			handler.quit();
			handler = null;
		}
		// The camera is released on every pause and reopened through onResume.
		CameraManager.getInstance().closeDriver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Silent and vibrate ringer modes turn the beep off for this resume. Vibration stays
		// enabled regardless.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int i, int j, int k) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;

	}

	/**
	 * Initialize the camera.
	 * 
	 * @param surfaceHolder
	 *            the SurfaceHolder used for the camera preview
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.getInstance().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			// If the camera fails to open, handler stays null and no decoding starts.
			return;
		} catch (RuntimeException e) {
			return;
		}
		// A handler kept from an earlier call is reused rather than replaced.
		if (handler == null) {
			handler = new CaptureHandler(this, decodeFormats, characterSet);
		}
	}

	// 根据url中的参数去获取好友信息
	private void queryUserBriefInfo(String urlString) {
		final UserManager userManager = Requester.createProxyRequester(
				UserManager.class, new UserBriefInfoListener(this));
		// The request proxy is created before the login check. With no user the scanner closes and
		// no request is sent.
		User user = TalbeTixApplication.getInstance().getUserOrLogin(this);
		if (user == null) {
			this.finish();
		} else {
			userManager.getUserBriefInfo(user.getYxbToken(), urlString);
		}
	}

	public Handler getHandler() {
		return handler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	/**
	 * Initialize the beep sound.
	 */
	private void initBeepSound() {
		// A player is created at most once, and only while the beep is enabled; later resumes
		// reuse it. A failed load leaves it null, so playBeepAndVibrate skips the sound.
		if (playBeep && beepPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			beepPlayer = new MediaPlayer();
			beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			beepPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				beepPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				beepPlayer.setVolume(0.1f, 0.1f);
				beepPlayer.prepare();
			} catch (IOException e) {
				beepPlayer = null;
			}
		}
	}

	/**
	 * When the beep has finished playing, rewind to queue up another one.
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new RewindOnCompletionListener(
			this);

	/**
	 * Plays a sound and triggers the vibrator
	 */
	private void playBeepAndVibrate() {
		if (playBeep && beepPlayer != null) {
			beepPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			// Vibrates for 200 milliseconds.
			vibrator.vibrate(200);
		}
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public void handleDecode(Result rawResult, Bitmap barcode) {
		String content = rawResult.getText();
		LogUtil.debug("ZRQ", "扫描到的内容：" + content);
		// Scanner activity is reported to the inactivity timer before the result is acted on.
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		// Everything from the first "talbetix_" onward is sent to getUserBriefInfo.
		if (content.contains("qrCodeJump.jsp") && content.contains("talbetix_")) {
			ToastUtil.showToast(getApplicationContext(), "请稍等,正在获取好友信息");
			// For a text ending in qrCodeJump.jsp?id=talbetix_abc, index points at talbetix_ and
			// urlString becomes talbetix_abc.
			int index = content.indexOf("talbetix_");
			String urlString = content.substring(index);
			// The scanner stays open here. UserBriefInfoListener closes it only when the lookup
			// succeeds.
			queryUserBriefInfo(urlString);

		} else {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setData(Uri.parse(rawResult.getText()));
			// Clearing the component and selector leaves only the action, category and data for
			// resolution. Any browsable app able to view the URI can then handle it.
			intent.setComponent(null);
			intent.setSelector(null);
			// Content that no app can view is dropped without calling startActivity, and the
			// scanner finishes either way.
			if (intent.resolveActivity(getPackageManager()) != null) {
				startActivity(intent);
			}
			this.finish();
		}

	}
}
