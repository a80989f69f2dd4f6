/*
 * Loads one row's avatar off the main thread for DishonestBoardAdapter. The background step
 * returns the adapter's cached bitmap for the URL or, on a miss, downloads it, crops it to a 50dp
 * circle, greys it and caches it. The main-thread step then puts the result into whichever avatar
 * view in the adapter's list still carries this row's position as its tag. The adapter must have
 * set its listView before the task finishes.
 */
package com.talbetix.faith.adapter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.util.BitmapUtils;
import com.talbetix.faith.util.DensityUtil;
import com.talbetix.faith.view.CircularImage;

import java.io.IOException;

class AvatarLoadTask extends AsyncTask<Void, Void, Bitmap> {

    private final String url;

    private final int position;

    final DishonestBoardAdapter adapter;

    AvatarLoadTask(DishonestBoardAdapter adapter, String url, int position) {
        this.adapter = adapter;
        this.url = url;
        this.position = position;
    }

    protected Bitmap loadBitmap(Void... params) {
        Bitmap bmp;
        try {
            // A cache hit skips the download, crop and grey steps entirely.
            bmp = this.adapter.bitmapCache.get(this.url);
            if (null == bmp) {
                Bitmap original = Picasso.with(adapter.context).load(Uri.parse(this.url)).get();
                Bitmap round = BitmapUtils.cropCircle(original, DensityUtil.dipToPx(adapter.context, 50), DensityUtil.dipToPx(adapter.context, 50));
                Bitmap grey = this.adapter.makeGrayscale(round);
                // Only the final grey bitmap is kept, so the downloaded and cropped intermediates
                // are released as soon as it exists.
                original.recycle();
                round.recycle();
                this.adapter.bitmapCache.put(this.url, grey);
            }
            bmp = this.adapter.bitmapCache.get(this.url);
        } catch (IOException e) {
            // A failed download yields null, which showAvatar ignores, so the placeholder set by
            // loadAvatar stays.
            bmp = null;
        }
        return bmp;
    }

    protected void showAvatar(Bitmap result) {

        if (null != result) {
            CircularImage avatarView = (CircularImage) this.adapter.listView.findViewWithTag(this.position);
            //设置绑定逻辑，防止Recycler机制导致图片串掉
            if (null != avatarView) {
                avatarView.setImageBitmap(result);
            }


        }
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showAvatar(result);
    }
}
