/*
 * Click listener set on each borrow history row's holder layout; it keeps the adapter, but its
 * onClick takes no action.
 */
package com.talbetix.faith.adapter;

import android.view.View;

class BorrowItemClickListener implements View.OnClickListener {

    final BorrowHistoryAdapter adapter;

    BorrowItemClickListener(BorrowHistoryAdapter adapter){

        this.adapter = adapter;

    }

    @Override
    public void onClick(View v) {

    }
}
