/*
 * Pairs one past loan record with the swipe view that shows it in a list.
 */
package com.talbetix.faith.bean;

import com.talbetix.faith.activity.view.SlideView;
import com.talbetix.faith.network.bean.Loan;

import java.io.Serializable;

public class FriendBorrowHistoryListInfo implements Serializable
{
	public Loan tLoan; // 历史借款
	public SlideView slideView;

}
