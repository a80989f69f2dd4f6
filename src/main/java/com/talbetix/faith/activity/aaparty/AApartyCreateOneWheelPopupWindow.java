/*
 * A popup activity that shows a wheel of enum names and records the user's pick for the create
 * flow. The list it shows depends on the shared flags: AppFlags.am on its own gives
 * EActivity.ShowType names, AppFlags.an on its own gives EActivity.PayType names, and any other
 * combination leaves the list empty. Confirm stores the picked index and label in ValueStore,
 * clears am and an, and sets ao or ap. Confirm and cancel both finish with result 100, while a
 * touch the views do not consume finishes without setting a result.
 */
package com.talbetix.faith.activity.aaparty;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.EActivity;
import com.talbetix.faith.util.DepositOptions;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.view.wheelview.WheelView;
import com.talbetix.faith.wheel.ListWheelAdapter;

import java.util.ArrayList;

public class AApartyCreateOneWheelPopupWindow extends Activity implements
        View.OnClickListener {
    TextView confirmButton, cancelButton;
    RelativeLayout wheelLayout;
    WheelView wheelView;
    ArrayList<String> items;
    String selectedItem;
    private final Enum[] showTypes = EActivity.ShowType.values();
    private final Enum[] payTypes = EActivity.PayType.values();
    private boolean adapterLoaded = false;
    private int selectedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aaparty_create_setup_one_wheel);
        confirmButton = (TextView) findViewById(R.id.match_confirm);
        cancelButton = (TextView) findViewById(R.id.match_cancel);
        wheelLayout = (RelativeLayout) findViewById(R.id.wheelview_layout);
        wheelView = (WheelView) findViewById(R.id.wheelview_view);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        wheelLayout.setOnClickListener(new PopupOutsideClickListener(this));
        // items starts out null, so it is created and then emptied. The flag check below may then
        // replace it with a new list of names.
        if (items == null) {
            items = new ArrayList<String>();
        }
        if (items != null) {
            items.clear();
        }
        if (AppFlags.am && !AppFlags.an) {
            items = DepositOptions.getInstance().enumNames(showTypes);
        } else if (!AppFlags.am && AppFlags.an) {
            items = DepositOptions.getInstance().enumNames(payTypes);
        }
        // adapterLoaded is false when the activity is created, so the wheel is shown here once the
        // list is ready.
        if (!adapterLoaded) {
            showWheel();
        }
    }

    private void showWheel() {
        if (items != null) {
            adapterLoaded = true;
            wheelLayout.setVisibility(View.VISIBLE);
            ListWheelAdapter mAdapter = new ListWheelAdapter(items);
            wheelView.setAdapter(mAdapter);
        }
    }

    private void hideWheel() {
        wheelLayout.setVisibility(View.GONE);
        adapterLoaded = false;
    }

    private void finishWithResult() {
        setResult(100);
        LogUtil.debug("showtype", "100++++");
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.match_confirm:
                hideWheel();
                // The value stored is the wheel position; the label is stored separately under its
                // own key.
                int currentItem = wheelView.getCurrentItem();
                selectedItem = items.get(currentItem);
                LogUtil.debug("showtype", selectedItem + "--++");
                if (items != null) {
                    // This block clears both am and an, so the pay-type condition below cannot
                    // also be true; at most one of the two branches runs.
                    if (!AppFlags.an && AppFlags.am) {
                        ValueStore.getInstance().put("ShowType", currentItem);
                        selectedIndex = currentItem;
                        AppFlags.am = false;
                        AppFlags.an = false;
                        AppFlags.ao = true;
                        AppFlags.ap = false;
                        ValueStore.getInstance().put("ShowTypeStr",
                                selectedItem);
                        LogUtil.debug("showtype", selectedItem + "==");

                    }
                    if (AppFlags.an && !AppFlags.am) {
                        ValueStore.getInstance().put("PayType", currentItem);
                        AppFlags.am = false;
                        AppFlags.an = false;
                        AppFlags.ap = true;
                        AppFlags.ao = false;
                        ValueStore.getInstance().put("CapcityTypeStr",
                                selectedItem);
                        LogUtil.debug("showtype", selectedItem + "++++");

                    }

                }
                finishWithResult();
                break;
            case R.id.match_cancel:
                hideWheel();
                // finish() does not end this method, so am and an are still cleared after the
                // result is set.
                finishWithResult();
                AppFlags.am = false;
                AppFlags.an = false;
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No setResult is called on this path, so the caller gets Android's default canceled
        // result instead of 100.
        this.finish();
        return true;
    }
}
