/*
 * Opens the detail screen for a tapped row of the fund list. The row's FundDetail is stored in the
 * shared ValueStore under the key FundDetail, and then FundDetailCenterXqActivity is started.
 */
package com.talbetix.faith.activity.settingcenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talbetix.faith.network.bean.FundDetail;
import com.talbetix.faith.util.ValueStore;

class FundDetailItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final FundDetailCenterActivity activity;

    FundDetailItemClickListener(FundDetailCenterActivity fundDetailCenterActivity) {
        activity = fundDetailCenterActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        FundDetail funddetail = (FundDetail) adapterview.getItemAtPosition(i);
        // The row is put in the store before startActivity, so the key already holds this row when
        // the new screen starts.
        ValueStore.getInstance().put("FundDetail", funddetail);
        Intent intent = new Intent(activity, FundDetailCenterXqActivity.class);
        activity.startActivity(intent);
    }
}
