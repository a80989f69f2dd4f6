/*
 * Photo wall click callback that opens ImageScaleActivity, passing the whole list of wall picture
 * URLs and the tapped index as extras.
 */
package com.talbetix.faith.activity.aaparty;

import android.content.Intent;

import com.talbetix.faith.imagescale.ImageScaleActivity;
import com.talbetix.faith.view.MyScrollView;

class PhotoClickListener implements MyScrollView.ScrollImageClickCallback {
    final AApartyListXqPhotoWallActivity activity;

    PhotoClickListener(AApartyListXqPhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClick(int i) {
        // Until the URL list has been set, taps do nothing.
        if (null != activity.wallPicUrls) {
            Intent intent = new Intent(activity.mContext,ImageScaleActivity.class);
            intent.putStringArrayListExtra("imageUrl", activity.wallPicUrls);
            intent.putExtra("imageOnClickPosition", i);
            activity.startActivity(intent);
        }
    }
}
