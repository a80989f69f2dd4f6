/*
 * Keeps MainActivity2's banner page index and indicator dot in step with the carousel.
 */
package com.talbetix.faith;

import com.talbetix.faith.view.LunBoViewPager;

import java.util.ArrayList;

class BannerPageListener implements LunBoViewPager.OnScreenChangeListener {

    final MainActivity2 activity;
    private final ArrayList banners;

    BannerPageListener(MainActivity2 main2Activity, ArrayList banners) {
        activity = main2Activity;
        this.banners = banners;
    }

    @Override
    public void onScreenChanged(int position) {
        // The modulo maps an ever-growing position onto the banner list. For example, position 7
        // with 3 banners selects dot 1.
        activity.pageIndex = position % banners.size();
        activity.pageIndicator.selectDot(activity.pageIndex);
    }
}
