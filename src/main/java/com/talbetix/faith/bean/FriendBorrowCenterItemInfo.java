/*
 * Carries one list row's loan summary, its swipe view and its selection flag.
 */
package com.talbetix.faith.bean;

import com.talbetix.faith.activity.view.SlideView;
import com.talbetix.faith.network.bean.TLoanCenterBrief;

public class FriendBorrowCenterItemInfo
{
	public SlideView slideView;
	public TLoanCenterBrief tLoanCenterBrief; // 借贷信息
	public boolean isSelected = false; 
	/**
	 * Static, so one value is shared by every instance.
	 */
	public static Integer errcode;

}
