package com.talbetix.faith.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads bitmaps to uploadBatchPhoto.jsp on the thread pool, one task per bitmap. Each reply
 * (the stored picture's URL) reaches the listener on the caller's thread through
 * UploadProgressHandler.
 */
public class ImageUploader {
	static int completedCount = 0;
	UploadListener listener;
	List<Bitmap> files = new ArrayList<Bitmap>();
	private UploadProgressHandler handler;

	public ImageUploader(Context context) {
	}

	public void setUploadListener(UploadListener listener) {
		this.listener = listener;
	}

	/**
	 * Bitmap i is sent under username and types[i]; its index in the list comes back with the
	 * result.
	 */
	public void upload(ArrayList<Bitmap> bitmaps, String username, String[] types) {
		start(bitmaps);
		for (int i = 0; i < bitmaps.size(); i++) {
			ThreadPoolManager.getInstance().execute(new PhotoUploadTask(username, types[i], bitmaps.get(i), i, handler));
		}
	}

	/**
	 * Every bitmap is sent under the same type and id.
	 */
	public void upload(ArrayList<Bitmap> bitmaps, String type, Integer id) {
		start(bitmaps);
		for (int i = 0; i < bitmaps.size(); i++) {
			ThreadPoolManager.getInstance().execute(new PhotoUploadByIdTask(type, id, bitmaps.get(i), i, handler));
		}
	}

	/**
	 * Bitmap i is sent with file name names[i]; the server takes no user for these.
	 */
	public void uploadBitmaps(ArrayList<Bitmap> bitmaps, String username, String[] names) {
		start(bitmaps);
		for (int i = 0; i < bitmaps.size(); i++) {
			ThreadPoolManager.getInstance().execute(new PhotoUploadByNameTask(names[i], bitmaps.get(i), handler));
		}
	}

	private void start(ArrayList<Bitmap> bitmaps) {
		completedCount = 0;
		files = bitmaps;
		handler = new UploadProgressHandler(this);
	}

	public interface UploadListener {
		void onUploadSuccess(String imageUrl, int index, boolean last);

		void onUploadFailed(int index);
	}
}
