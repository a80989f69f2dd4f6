/*
 * A list item for a ranking entry: name, rank id, rank title and list text, plus an icon address.
 */
package com.talbetix.faith.bean;

public class LendMoneyLevelItemData
{

	private String iconAddr ; 
	private String realName ; 
	private String rankId ; 
	private String rankTitle ; 
	private String listInfo ;
	/**
	 * Sets four of the five fields. iconAddr stays null until setIconAddr is called.
	 */
	public LendMoneyLevelItemData(String realName, String rankId,
			String rankTitle, String listInfo) {
		super();
		this.realName = realName;
		this.rankId = rankId;
		this.rankTitle = rankTitle;
		this.listInfo = listInfo;
	}
	public String getIconAddr() {
		return iconAddr;
	}
	public String getListInfo() {
		return listInfo;
	}
	public String getRankId() {
		return rankId;
	}
	public String getRankTitle() {
		return rankTitle;
	}
	public String getRealName() {
		return realName;
	}
	public void setIconAddr(String iconAddr) {
		this.iconAddr = iconAddr;
	}
	public void setListInfo(String listInfo) {
		this.listInfo = listInfo;
	}
	public void setRankId(String rankId) {
		this.rankId = rankId;
	}
	public void setRankTitle(String rankTitle) {
		this.rankTitle = rankTitle;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	
	
}
