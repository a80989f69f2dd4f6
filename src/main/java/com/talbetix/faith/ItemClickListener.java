/*
 * Forwards a tap on an adapter view item to MainActivity2.onMenuClick. Only the position is passed
 * on.
 */
package com.talbetix.faith;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity2 activity;

    ItemClickListener(MainActivity2 main2Activity) {
        activity = main2Activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onMenuClick(position);
    }
}
