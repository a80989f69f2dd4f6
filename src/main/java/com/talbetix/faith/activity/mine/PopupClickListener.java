/*
 * Click listener for the picture-selection popup that shows a short toast using the application
 * context.
 */
package com.talbetix.faith.activity.mine;

import android.view.View;
import android.widget.Toast;

class PopupClickListener implements View.OnClickListener {
    final SelectPicPopupWindow activity;

    PopupClickListener(SelectPicPopupWindow activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_SHORT).show();
    }
}
