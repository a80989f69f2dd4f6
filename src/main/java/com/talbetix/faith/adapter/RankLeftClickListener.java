/*
 * Handles clicks on the left entry of a rank row. It fetches the rankList entry at index position
 * * 2, so row 2 gives index 4, and puts it into the shared ValueStore under the key
 * "TCreditCenter". It then starts LendMoneyRankDetailActivity from the adapter's context; the
 * entry is stored before startActivity runs.
 */
package com.talbetix.faith.adapter;

import android.content.Intent;
import android.view.View;

import com.talbetix.faith.activity.creditcenter.LendMoneyRankDetailActivity;
import com.talbetix.faith.network.bean.TCreditCenter;
import com.talbetix.faith.util.ValueStore;

class RankLeftClickListener implements View.OnClickListener {
    private final int position;
    final RankListAdapter adapter;

    RankLeftClickListener(RankListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TCreditCenter creditCenter = adapter.rankList.get(position * 2);
        ValueStore.getInstance().put("TCreditCenter", creditCenter);
        Intent intent = new Intent(adapter.context, LendMoneyRankDetailActivity.class);
        adapter.context.startActivity(intent);
    }
}
