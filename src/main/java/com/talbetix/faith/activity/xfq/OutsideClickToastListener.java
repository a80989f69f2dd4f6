/*
 * Shows a short toast saying that touching outside the popup closes it. This click handler does
 * not close XFQDetailPopupWindow itself.
 */
package com.talbetix.faith.activity.xfq;

import android.view.View;
import android.widget.Toast;

class OutsideClickToastListener implements View.OnClickListener{
	
			final XFQDetailPopupWindow window;
			
			OutsideClickToastListener(XFQDetailPopupWindow window){
				this.window = window;
			}
			
			@Override
			public void onClick(View paramView){
				Toast.makeText(window.getApplicationContext(), "点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();

			}
}
