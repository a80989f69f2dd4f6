/*
 * Opens the agreement for the type given at construction, passing the layout's context and the
 * enum ordinal to AgreementOpener.
 */
package com.talbetix.faith.activity.view;

import android.view.View;

import com.talbetix.faith.bean.EXieYiType;
import com.talbetix.faith.util.AgreementOpener;

class CheckBoxClickListener implements View.OnClickListener {
    /**
     * 放在构造器中 用final 标记  赋值后便无法改变值了
     */
    final XieYiCheckBoxLinearLayout layout;

    private final EXieYiType.XieYiType type;

    CheckBoxClickListener(XieYiCheckBoxLinearLayout layout, EXieYiType.XieYiType type) {
        this.layout = layout;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // The ordinal follows XieYiType's declaration order, so reordering its constants changes
        // the number passed.
        AgreementOpener.openAgreement(layout.context, type.ordinal());
    }
}
