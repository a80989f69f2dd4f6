/*
 * Defines a recharge flow as three abstract steps: load data for an activity and user, pay, and
 * handle the result an activity receives. doPay is protected, so only subclasses and classes in
 * this package can call it.
 */
package com.talbetix.faith.bean;

import android.content.Intent;

import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.network.bean.User;

import java.io.Serializable;

public abstract class RechargeManager implements Serializable{
	public abstract void getDataFromServer(BaseActivity activity,String action,boolean canSee,User user);
	protected abstract void doPay(BaseActivity activity,Object... objs);
	/**
	 * Takes the same request code, result code and Intent that an Android activity gets back from
	 * a launched activity.
	 */
	public abstract void doResultBack(BaseActivity activity, int requestCode, int resultCode,
			Intent data);
}
