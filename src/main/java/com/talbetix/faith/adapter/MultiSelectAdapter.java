/*
 * Adds a checked state per row to CollectionAdapter and shows it as a selected or normal image in
 * iv_select. The flags live in selections, one per item present at construction. Tapping the
 * image, or calling toggleSelection, flips one flag and redraws the list.
 */
package com.talbetix.faith.adapter;

import android.widget.AbsListView;
import android.widget.ImageView;

import com.talbetix.faith.R;

import java.util.ArrayList;
import java.util.Collection;

public class MultiSelectAdapter<T> extends CollectionAdapter {
    ArrayList<Boolean> selections;

    public MultiSelectAdapter(AbsListView listView, Collection items, int layoutId) {
        super(listView, items, layoutId);
        initSelections(items.size());
    }

    private void initSelections(int size) {
        selections = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            selections.add(false);
        }
    }

    public void toggleSelection(int position) {
        selections.set(position, !selections.get(position));
        notifyDataSetChanged();
    }

    @Override
    public void bindView(ListSelectHolder holder, Object item) {
        // The index comes from holder.getPosition() and must be below the size given to
        // initSelections.
        if (selections.get(holder.getPosition())) {
            ((ImageView) holder.findView(R.id.iv_select)).setImageResource(R.drawable.friend_choose_selected);
        } else {
            ((ImageView) holder.findView(R.id.iv_select)).setImageResource(R.drawable.friend_choose_normal);
        }
        // A new listener on each bind ties the click to this holder.
        holder.findView(R.id.iv_select).setOnClickListener(new SelectClickListener(this, holder));
    }
}
