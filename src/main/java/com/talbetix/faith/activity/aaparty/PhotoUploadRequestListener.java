/*
 * Handles the response after a photo is added to the wall. Success shows a toast and closes the
 * progress dialog. When a position was given, it also reloads the wall with the user token kept in
 * ValueStore under AAPartyUserToken. An error only closes the dialog and shows no message.
 */
package com.talbetix.faith.activity.aaparty;

import com.talbetix.faith.network.bean.AAActivity;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;

class PhotoUploadRequestListener extends RequestListener {
    final AApartyListXqPhotoWallActivity activity;
    private final Integer position;

    PhotoUploadRequestListener(AApartyListXqPhotoWallActivity activity, Integer position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void handlerSuccess(Object result) {
        AAActivity activity1 = (AAActivity) result;
        onPhotoUploaded(activity1);
    }

    public void onPhotoUploaded(final AAActivity activity) {
        ToastUtil.showToast(this.activity.mContext, "上传成功");
        this.activity.closeProgressDialog();

        // A null position skips the reload, leaving the wall as it was.
        if (position != null) {
           this.activity.loadPhotoWall(position,
                    ValueStore.getInstance().get("AAPartyUserToken", String.class));
        }
    }

    @Override
    public void handlerError(int errCode) {
        this.activity.closeProgressDialog();
    }
}
