/*
 * A friend-list row that sorts by the friend's nickname and carries the row type, status,
 * selection and swipe view.
 */
package com.talbetix.faith.bean;

import com.talbetix.faith.activity.view.SlideView;
import com.talbetix.faith.network.bean.TFriendRelation;
import com.talbetix.faith.util.friend.SortableItem;

public class FriendListItemInfo extends SortableItem
{
	public TFriendRelation tFriendRelation;
	public boolean isSelected = false; // 是否选中
	public String Type; // 数据类型
	public String Status; // 档期状态
	/**
	 * These statics are shared across all rows. The type and status strings are non-final, so
	 * assigning one changes it everywhere.
	 */
	public static Integer errcode; 
	public static String oldFriends_type = "oldFriendType";
	public static String newFriends_type = "newFriendType";
	public static String unBorrow_status = "unBorrowStatus";
	public static String anBorrow_status = "anBorrowStatus";
	public SlideView slideView;
	
	/**
	 * Follows tFriendRelation to its friend user's nickname. It returns "" only when there is no
	 * relation, so such rows all share the same empty sort key.
	 */
	@Override
	protected String getSortValue()
	{
		if(tFriendRelation != null)
			return tFriendRelation.getFriendTUser().getNickname();
		return "";
	}
	
}
