/*
 * Interest calculator screen, opened from BZQMain2 with the rate passed as an extra. onCreate
 * wires the calculate button to CalculateClickListener and answers taps on the content panel with
 * a hint; the underlined recharge link leaves for the recharge flow. onResume fetches the input
 * method service, and 400 ms later ShowKeyboardRunnable focuses the amount field and opens the
 * keyboard; onPause hides the keyboard again. Touches that reach the activity itself close it.
 */
package com.talbetix.faith.activity.bzq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talbetix.faith.R;

/**
 * 利息计算
 *
 */

public class CalculateActivity extends Activity {

    /**
     * Set in onResume, before ShowKeyboardRunnable uses it.
     */
    InputMethodManager inputManager;
    /**
     * Package-private so CalculateClickListener and ShowKeyboardRunnable can read it.
     */
    EditText moneyInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bzq_dialog_caculate_redpacket);

        Intent intent = getIntent();
        // 0.0001 applies only when no rate extra was passed.
        final double rate = intent.getDoubleExtra("rate", 0.0001);
        moneyInput = (EditText) findViewById(R.id.et_input_money);
        final EditText input = (EditText) findViewById(R.id.et_input_days);
        final TextView resultView = (TextView) findViewById(R.id.tv_show_result);

        findViewById(R.id.btn_calculate).setOnClickListener(new CalculateClickListener(this, input, resultView, rate));
        findViewById(R.id.ll_content).setOnClickListener(new OutsideTouchHintListener(this));
        TextView chargeView = (TextView) findViewById(R.id.tv_charge);
        // 下划线
        chargeView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        chargeView.setOnClickListener(new RechargeClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard only when some view has focus, because the window token is taken from
        // that view.
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        moneyInput.postDelayed(new ShowKeyboardRunnable(this), 400);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch not consumed by a child view, such as one outside the content panel, closes
        // the screen.
        this.finish();
        return true;
    }

}
