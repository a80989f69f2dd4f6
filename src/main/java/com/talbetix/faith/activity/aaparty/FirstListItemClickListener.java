package com.talbetix.faith.activity.aaparty;

import android.view.View;
import android.widget.AdapterView;

import com.talbetix.faith.bean.ItemInfo;
import com.talbetix.faith.view.ChooseItemView;

class FirstListItemClickListener implements AdapterView.OnItemClickListener {
    final AApartyListChooseActivity activity;

    FirstListItemClickListener(AApartyListChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Tapping the item that is already selected does nothing.
        if (position != activity.categoryIndex) {
            activity.typeGrid.setItemChecked(position, true);
            ItemInfo itemInfo = activity.categoryItems.get(position);
            itemInfo.isSelected = true;
            ((ChooseItemView) view).setItemSelectState(itemInfo.isSelected);
            // categoryIndex must be a valid index here. The old item is cleared in the data and its view;
            // the grid shows every item, so its child index is its position.
            ((ChooseItemView) parent.getChildAt(activity.categoryIndex)).setItemSelectState(false);
            activity.categoryItems.get(activity.categoryIndex).isSelected = false;
            activity.categoryIndex = position;
        }
    }
}
