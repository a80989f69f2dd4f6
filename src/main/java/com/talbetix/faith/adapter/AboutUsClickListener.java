/*
 * Click handler that AboutUsAdapter attaches to each normal row; it keeps a reference to that
 * adapter.
 */
package com.talbetix.faith.adapter;

import android.view.View;

/**
 * 条目点击响应，目前不做处理
 * 
 */
class AboutUsClickListener implements View.OnClickListener {

    final AboutUsAdapter adapter;

    AboutUsClickListener(AboutUsAdapter aboutus) {
        adapter = aboutus;
    }

    @Override
    public void onClick(View v) {
    }

}
