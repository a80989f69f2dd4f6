package com.talbetix.bitmapcache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps keyed by URL; the least recently used ones are dropped once their bytes pass the size.
 */
public class BitmapCache extends LruCache<String, Bitmap> {

	private BitmapCache(int maxBytes) {
		super(maxBytes);
	}

	public static BitmapCache newInstance(int maxBytes) {
		return new BitmapCache(maxBytes);
	}

	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		return bitmap.getByteCount();
	}
}
