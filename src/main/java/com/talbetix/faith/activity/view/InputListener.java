/*
 * Callback that receives changed text together with the EditText that holds it.
 */
package com.talbetix.faith.activity.view;

import android.text.Editable;
import android.widget.EditText;

public interface InputListener {
    void onInputChanged(Editable editable, EditText editText);
}
