/*
 * Handles clicks on the add-friend button of the detail screen; a click only writes a debug log
 * line.
 */
package com.talbetix.faith.activity.creditcenter;

import android.view.View;

import com.talbetix.faith.util.LogUtil;

class LendMoneyAddFriendListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View v) {
        LogUtil.d("LHF", "添加好友");
    }

    final LendMoneyRankDetailActivity activity;

    LendMoneyAddFriendListener(LendMoneyRankDetailActivity lendmoneyrankdetailactivity) {
        activity = lendmoneyrankdetailactivity;
    }
}
