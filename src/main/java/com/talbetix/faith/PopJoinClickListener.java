/*
 * Click handler for the activity's popup. Every click dismisses the popup first, and the join
 * button also opens the registration screen.
 */
package com.talbetix.faith;

import android.content.Intent;
import android.view.View;

import com.talbetix.faith.activity.mine.UserRegister;

class PopJoinClickListener implements View.OnClickListener {

    final MainActivity2 activity;

    PopJoinClickListener(MainActivity2 main2Activity) {
        activity = main2Activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        switch (v.getId()) {
            case R.id.btn_pop_join: {
                activity.launchIntent = new Intent(activity, UserRegister.class);
                activity.launchIntent.putExtra("fromButton", "register");
                // Started with request code 0 and a fromButton extra of register. The intent is
                // kept in activity.launchIntent.
                activity.startActivityForResult(activity.launchIntent, 0);
                break;
            }
        }
    }
}
