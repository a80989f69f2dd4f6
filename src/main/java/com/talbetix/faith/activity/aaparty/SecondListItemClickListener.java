package com.talbetix.faith.activity.aaparty;

import android.view.View;
import android.widget.AdapterView;

import com.talbetix.faith.bean.ItemInfo;
import com.talbetix.faith.view.ChooseItemView;

class SecondListItemClickListener implements AdapterView.OnItemClickListener {
    final AApartyListChooseActivity activity;

    SecondListItemClickListener(AApartyListChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Tapping the item that is already selected does nothing.
        if (position != activity.dateIndex) {
            activity.dateGrid.setItemChecked(position, true);
            ItemInfo itemInfo = activity.dateItems.get(position);
            itemInfo.isSelected = true;
            ((ChooseItemView) view).setItemSelectState(itemInfo.isSelected);
            // dateIndex must be a valid index here. The old item is cleared in the data and its view;
            // the grid shows every item, so its child index is its position.
            ((ChooseItemView) parent.getChildAt(activity.dateIndex)).setItemSelectState(false);
            activity.dateItems.get(activity.dateIndex).isSelected = false;
            activity.dateIndex = position;
        }
    }
}
