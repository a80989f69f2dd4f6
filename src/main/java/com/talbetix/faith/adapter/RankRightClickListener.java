/*
 * Handles clicks on the right entry of a rank row. The row position is turned back into rankList
 * index position * 2 + 1, so row 1 gives index 3. The entry is put into the shared ValueStore
 * under "TCreditCenter", and LendMoneyRankDetailActivity is then started from the adapter's
 * context.
 */
package com.talbetix.faith.adapter;

import android.content.Intent;
import android.view.View;

import com.talbetix.faith.activity.creditcenter.LendMoneyRankDetailActivity;
import com.talbetix.faith.network.bean.TCreditCenter;
import com.talbetix.faith.util.ValueStore;

class RankRightClickListener implements View.OnClickListener {
    private final int position;
    final RankListAdapter adapter;

    RankRightClickListener(RankListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TCreditCenter creditCenter = adapter.rankList.get(position * 2 + 1);
        ValueStore.getInstance().put("TCreditCenter", creditCenter);
        Intent intent = new Intent(adapter.context, LendMoneyRankDetailActivity.class);
        adapter.context.startActivity(intent);
    }
}
