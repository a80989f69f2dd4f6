package com.talbetix.faith.bean;

import com.talbetix.faith.network.bean.ActivityMember;

/**
 * A party member in the AA-collect member picker, with its tick.
 */
public class ActivityMemberItemInfo {
	public ActivityMember activityMember;
	public boolean isSelected;

	public void setSelected(boolean selected) {
		isSelected = selected;
	}
}
