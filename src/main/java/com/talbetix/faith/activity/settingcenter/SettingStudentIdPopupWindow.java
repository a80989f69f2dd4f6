/*
 * A dialog-styled activity that shows one wheel of strings received as "showTypeArrayList", with a
 * "请选择" placeholder inserted at position 0. onCreate sets the layout, binds the views, fills the
 * wheel and attaches the listeners, in that order, because the later steps use the bound views.
 * Confirm returns result 0 with an "index" that matches the caller's list. Cancel, and any touch
 * no view consumes, return result 1 with index 0. A missing list shows a toast and finishes at
 * once.
 */
package com.talbetix.faith.activity.settingcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.view.wheelview.WheelView;
import com.talbetix.faith.wheel.ListWheelAdapter;

import java.util.ArrayList;

public class SettingStudentIdPopupWindow extends Activity implements
        View.OnClickListener {
    ArrayList<String> options;
    private int selectedIndex;
    private WheelView wheelView;
    private TextView confirmView;
    private TextView cancelView;
    private RelativeLayout wheelLayout;

    protected void initContentView() {
        setContentView(R.layout.aaparty_create_setup_one_wheel);
    }

    protected void bindViews() {
        confirmView = (TextView) findViewById(R.id.match_confirm);
        cancelView = (TextView) findViewById(R.id.match_cancel);
        wheelLayout = (RelativeLayout) findViewById(R.id.wheelview_layout);
        wheelView = (WheelView) findViewById(R.id.wheelview_view);
    }

    protected void initWheel() {
        options = getIntent().getStringArrayListExtra("showTypeArrayList");
        if (options == null) {
            ToastUtil.show(SettingStudentIdPopupWindow.this, "获取网络错误");
            finish();
            return;
        }
        // Example: with the list [A, B] the wheel shows [请选择, A, B]; picking B at wheel position 2
        // returns index 1.
        options.add(0, "请选择");
        ListWheelAdapter<String> optionWheel = new ListWheelAdapter<>(options);
        wheelView.setAdapter(optionWheel);

    }

    protected void bindListeners() {
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        wheelLayout.setOnClickListener(new StudentIdPopupClickListener(
                SettingStudentIdPopupWindow.this));
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
        case R.id.match_confirm:
            selectedIndex = wheelView.getCurrentItem();
            // The placeholder cannot be confirmed; the dialog stays open with a toast.
            if (selectedIndex == 0) {
                ToastUtil.show(getApplicationContext(), "请选择对应的数据");
            } else {
                // 第0项是“请选择”占位项，不计入返回的下标
                intent.putExtra("index", selectedIndex - 1);
                this.setResult(0, intent);
                this.finish();
            }
            break;
        case R.id.match_cancel:
            selectedIndex = 0;
            intent.putExtra("index", selectedIndex);
            this.setResult(1, intent);
            this.finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        bindViews();
        initWheel();
        bindListeners();
    }

    // 此函数用于处理点击Dialog窗口以外区域的操作
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives only touches no view has handled, such as those outside
        // the dialog content; it answers the same way as cancel.
        Intent intent = new Intent();
        selectedIndex = 0;
        intent.putExtra("index", selectedIndex);
        this.setResult(1, intent);
        this.finish();
        return true;
    }

}
