/*
 * Handles taps on the identity verification list by toasting the tapped row's label. Positions 0
 * to 4 match the five rows XFQStatusInfoActivity loads, in the same order, and any other position
 * does nothing.
 */
package com.talbetix.faith.activity.xfq;

import android.view.View;
import android.widget.AdapterView;

import com.talbetix.faith.util.ToastUtil;

/**
 * 身份认证页面列表项的点击事件监听器
 */
class StatusInfoItemClickListener implements AdapterView.OnItemClickListener {
	
	final XFQStatusInfoActivity activity;
	
	StatusInfoItemClickListener(XFQStatusInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView , View view , int position , long id){

		switch(position){
		case 0://照片
			ToastUtil.show(activity.getApplicationContext(), "照片");
			break;
		case 1://电子邮箱
			ToastUtil.show(activity.getApplicationContext(), "电子邮箱");
			break;
		case 2://学校
			ToastUtil.show(activity.getApplicationContext(), "学校");
			break;
		case 3://宿舍地址
			ToastUtil.show(activity.getApplicationContext(), "宿舍地址");
			break;
		case 4://收货地址
			ToastUtil.show(activity.getApplicationContext(), "收货地址");
			break;
		default:
			break;
		}
		
	}
	
}
