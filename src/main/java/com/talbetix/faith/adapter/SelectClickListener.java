/*
 * Flips the selection flag of the row its holder currently shows, then redraws the adapter. The
 * position is read at click time; the cast is needed because the adapter is held as a raw type.
 */
package com.talbetix.faith.adapter;

import android.view.View;

class SelectClickListener implements View.OnClickListener {
    final MultiSelectAdapter adapter;
    private final ListSelectHolder holder;

    SelectClickListener(MultiSelectAdapter adapter, ListSelectHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.selections.set(holder.getPosition(), !(Boolean) adapter.selections.get(holder.getPosition()));
        adapter.notifyDataSetChanged();
    }
}
