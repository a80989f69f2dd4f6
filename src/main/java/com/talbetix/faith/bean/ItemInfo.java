package com.talbetix.faith.bean;

// 还款意见选项
public class ItemInfo
{
	public String title; // 选项
	/**
	 * Every option starts unselected.
	 */
	public boolean isSelected = false; // 是否选中
	
}
