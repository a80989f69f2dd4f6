/*
 * Pay button handler in a dialog that has an agreement checkbox. When the box is checked, it
 * builds a payment model from the activity's average cost and id and turns it into a page URL with
 * PayPageHelper. It opens that URL through WebPageLauncher and dismisses the dialog. When
 * unchecked, it shows a prompt and leaves the dialog open.
 */
package com.talbetix.faith.activity.aaparty;

import android.app.Dialog;
import android.view.View;

import com.talbetix.faith.activity.view.XieYiCheckBoxLinearLayout;
import com.talbetix.faith.payment.PayPageHelper;
import com.talbetix.faith.payment.Payment_aaPay;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.WebPageLauncher;

class PayClickListener implements View.OnClickListener {
    final AApartyListXqActivity activity;
    private final XieYiCheckBoxLinearLayout layout;
    private final Dialog dialog;

    PayClickListener(AApartyListXqActivity activity, XieYiCheckBoxLinearLayout layout, Dialog dialog) {
        this.activity = activity;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (layout.isChecked()) {
            Payment_aaPay paymentModel = new Payment_aaPay();
            paymentModel.setMoney(activity.activity.getAvgCost());
            // Appending an empty string converts the id into the String the model expects.
            paymentModel.settActivityId(activity.activity.getT_id() + "");
            String url = PayPageHelper.buildJspUrl(paymentModel);
            WebPageLauncher.getInstance(activity.mContext).openUrlWithTitleFlag(url, false);
            dialog.dismiss();
        } else {
            ToastUtil.showPrompt(activity.mContext, "请勾选AA活动参与服务协议");
        }


    }
}
