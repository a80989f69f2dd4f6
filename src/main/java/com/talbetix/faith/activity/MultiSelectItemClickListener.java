/*
 * Forwards each row tap to MultiSelectActivity's adapter, which toggles the selected state of that
 * position; the listener itself keeps no state.
 */
package com.talbetix.faith.activity;

import android.view.View;
import android.widget.AdapterView;

class MultiSelectItemClickListener implements AdapterView.OnItemClickListener {
    final MultiSelectActivity activity;

    MultiSelectItemClickListener(MultiSelectActivity multiSelectActivity) {
        activity = multiSelectActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //切换该项的选中状态
        activity.adapter.toggleSelection(position);
    }
}
