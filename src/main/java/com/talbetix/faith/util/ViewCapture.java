/*
 * Renders a view to a white-backed bitmap and saves it as a full-quality JPEG, and also reports
 * the screen width from the default display. saveViewAsJpg picks the folder and replaces any
 * existing file of that name. It then draws the view through captureView and passes the saved path
 * to ToastUtil.scanFile before returning it.
 */
package com.talbetix.faith.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ViewCapture {
	
	/**
	 * Width in physical pixels of the default display, read through the WindowManager.
	 */
	public static int getScreenWidth(Context mContext) {
		int screenWidth = 0;
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		screenWidth = outMetrics.widthPixels;
		return screenWidth;
	}
	
	
	/**
	 * 将 View 绘制到白底位图上，宽或高为 0 时返回 null
	 */
	public static Bitmap captureView(View v) {
        Bitmap bmp = null;
        int w = v.getWidth();
        int h = v.getHeight();

        if (w != 0 && h != 0) {
            bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bmp.eraseColor(Color.WHITE);
            Canvas c = new Canvas(bmp);
            v.draw(c);
        }
        return bmp;
    }
	
	public static String saveViewAsJpg(final Context context, View v, String fileName) throws IOException{
       
        String tmp;
        // External storage is used only when it is mounted and its root exists; mkdir creates a
        // single folder level under it.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) &&
            Environment.getExternalStorageDirectory().exists()) {
            tmp = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "com.talbetix." + "faith";
            File file = new File(tmp);
            if (!file.exists()) {
                file.mkdir();
                }
            tmp += File.separator + fileName;
            } else {
            // Otherwise the file goes into app-private storage; for example, fileName card gives
            // the files directory plus /card.jpg.
            tmp = context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + fileName;
            }
        tmp += ".jpg";
        File file = new File(tmp);
        file.delete();
        file.createNewFile();
        Bitmap bitmap = captureView(v);
        // A view that has not been laid out has zero width or height, so captureView returns null
        // here.
        if (bitmap == null) {
            throw new IOException("the view has no size yet");
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        ToastUtil.scanFile(context, tmp);
        return tmp;
    }
	
}
