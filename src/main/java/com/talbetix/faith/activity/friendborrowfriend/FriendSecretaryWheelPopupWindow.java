/*
 * Shows a full-window wheel of the EActivity.MessageType names and returns the chosen one to the
 * calling screen. onCreate builds the option list through DepositOptions, installs it on the wheel
 * and records the starting position. Confirm reads the wheel's current position and finishes with
 * result code 100 and the MessagetypeIndex and Messagetype extras. Any touch that reaches the
 * activity itself finishes it with no result.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.EActivity;
import com.talbetix.faith.util.DepositOptions;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.view.wheelview.WheelView;
import com.talbetix.faith.wheel.ListWheelAdapter;

import java.util.ArrayList;

/**
 * 催款消息类型的滚轮选择弹窗
 */
public class FriendSecretaryWheelPopupWindow extends Activity implements View.OnClickListener {
    TextView confirmText; // 确认按钮
    TextView cancelText; // 取消按钮
    WheelView wheelView;// 轮
    RelativeLayout wheelLayout;
    /**
     * Wheel position sent back as MessagetypeIndex, which the list screen stores as its
     * messageType.
     */
    private int index;
    String selected;
    /**
     * Source of the wheel options, turned into names once in onCreate.
     */
    private final Enum[] types = EActivity.MessageType.values();
    ArrayList<String> options;
    private boolean popupShown = false;// true表示浮层已经显示

    /**
     * Does nothing while options is null; otherwise shows the layout and installs a new adapter
     * over the current option list.
     */
    private void showWheel() {
        if (options != null) {
            popupShown = true;
            wheelLayout.setVisibility(View.VISIBLE);
            ListWheelAdapter<String> adapter = new ListWheelAdapter(options);
            wheelView.setAdapter(adapter);
        }

    }

    private void hideWheel() {
        this.wheelLayout.setVisibility(View.GONE);
        popupShown = false;
    }

    /**
     * index must be set from the wheel before this call, as the confirm click does; options.get
     * throws if it lies outside the list. E.g. picking the second entry sends index 1 and that
     * entry's name.
     */
    private void submitSelection() {
        Intent intent = new Intent();
        selected = options.get(index);
        LogUtil.d("axx",selected);
        LogUtil.d("axx",index+"===");
        intent.putExtra("MessagetypeIndex", index);
        intent.putExtra("Messagetype", selected);
        // 100 is the code the list screen waits for; with any other code it ignores the choice.
        setResult(100, intent);
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.match_confirm: // 确认
                hideWheel();
                index = wheelView.getCurrentItem();
                submitSelection();
                break;
            // Cancel closes the picker without returning a result.
            case R.id.match_cancel:
                hideWheel();
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aaparty_create_setup_one_wheel);
        confirmText = (TextView) findViewById(R.id.match_confirm);
        cancelText = (TextView) findViewById(R.id.match_cancel);
        wheelLayout = (RelativeLayout) findViewById(R.id.wheelview_layout);
        wheelView = (WheelView) findViewById(R.id.wheelview_view);
        confirmText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lps = this.getWindow().getAttributes();
        // A height factor of 1.0 with the full display width makes the window cover the whole
        // display.
        lps.height = (int) (defaultDisplay.getHeight() * 1.0);
        lps.width = defaultDisplay.getWidth();
        this.getWindow().setAttributes(lps);
        getWindow().setGravity(Gravity.CENTER);
        wheelLayout.setOnClickListener(new OutsideClickListener(this));
        if (options == null) {
            options = new ArrayList<>();
        }
        if (options != null) {
            options.clear();
        }
        // The options are rebuilt from the enum on every onCreate, so a recreated window starts
        // from the full list.
        options = DepositOptions.getInstance().enumNames(types);
        // popupShown is false on a fresh instance, so the wheel is shown on each onCreate.
        if (!popupShown) {
            showWheel();
        }
        // Initial index, read once the adapter is set.
        index = wheelView.getCurrentItem();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.finish();
        return true;
    }
}
