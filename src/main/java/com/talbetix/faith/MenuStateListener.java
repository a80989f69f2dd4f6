/*
 * Scrolls MainActivity2's scroll view back to the top whenever the sliding menu toggles, whatever
 * its new state or menu id.
 */
package com.talbetix.faith;

import com.talbetix.faith.activity.view.BinarySlidingMenu;

class MenuStateListener implements BinarySlidingMenu.MenuToggleListener {

    final MainActivity2 activity;

    MenuStateListener(MainActivity2 main2Activity) {
        activity = main2Activity;
    }

    @Override
    public void onMenuToggled(boolean isExpanded, int menuId) {
        activity.scrollView.scrollTo(0, 0);
    }
}
