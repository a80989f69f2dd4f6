/*
 * Builds a tick box and a link text side by side. setType writes the agreement's name into the
 * link and attaches a CheckBoxClickListener holding this layout and the type, so click handling
 * lives there. setChecked sets the tick and the type in one call.
 */
package com.talbetix.faith.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbetix.faith.bean.EXieYiType;

/**
 * The agreement line: a tick box "我已阅读并同意" followed by the agreement's title, which opens
 * the agreement when tapped.
 */
public class XieYiCheckBoxLinearLayout extends LinearLayout {

    Context context;
    private final CheckBox checkBox;
    private final TextView linkText;

    public XieYiCheckBoxLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        checkBox = new CheckBox(context);
        // The label is fixed here and is not read from resources.
        checkBox.setText("我已阅读并同意");
        linkText = new TextView(context);
        linkText.setTextColor(0xFF0BA7F2);
        addView(checkBox);
        addView(linkText);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    /**
     * Shows or hides the tick box.
     */
    public void setCheckBox(boolean visible) {
        // GONE rather than INVISIBLE, so the link text moves left into the freed space.
        checkBox.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCheckBoxTextSize(int size) {
        checkBox.setTextSize(size);
    }

    public void setTextSize(int size) {
        // Only the link text changes size; the tick box label has its own setter.
        linkText.setTextSize(size);
    }

    public void setType(EXieYiType.XieYiType type) {
        linkText.setText(type.getnName());
        // Each call replaces the previous click listener, so the last type set is the one opened.
        linkText.setOnClickListener(new CheckBoxClickListener(this, type));
    }

    public void setChecked(boolean checked, EXieYiType.XieYiType type) {
        checkBox.setChecked(checked);
        setType(type);
    }
}
