/*
 * Click handler that stores the activity id and its wall pictures in the ValueStore singleton
 * under fixed keys, then opens AApartyListXqPhotoWallActivity.
 */
package com.talbetix.faith.activity.aaparty;

import android.content.Intent;
import android.view.View;

import com.talbetix.faith.util.ValueStore;

class OpenPhotoWallListener implements View.OnClickListener {
    final AApartyListXqActivity activity;

    OpenPhotoWallListener(AApartyListXqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ValueStore.getInstance().put("AAPartyXqID", activity.activity.getT_id());
        Intent photoWallIntent = new Intent(activity, AApartyListXqPhotoWallActivity.class);
        // Both values are stored before startActivity, so they are in place when the photo wall
        // screen starts.
        ValueStore.getInstance().put("wallPics", activity.activity.getPostWallPics());
        activity.startActivity(photoWallIntent);
    }
}
