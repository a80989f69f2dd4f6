/*
 * Holds a recharge panel's state: message, three flags, two text values, an event name and a
 * failure reason. It is built from JSON text through JsonUtils.
 */
package com.talbetix.faith.bean;

import com.talbetix.faith.util.JsonUtils;

import java.io.Serializable;

public class RechargePanelInfo implements Serializable
{

	private static final long serialVersionUID = 1L;
	/**
	 * Each string constant's value is the same as its own name.
	 */
	public static final String IdCardHasUsed = "IdCardHasUsed";
	public static final String HasRecharged = "HasRecharged";
	private String msg;
	private boolean isCanyu;
	private boolean isHuoDong;
	private boolean isWanShan;
	private String yhm;
	private String yue;
	private String hdName;
	/**
	 * Only this text field starts as ""; the other strings start as null until set or parsed.
	 */
	private String selectFailedReason = "";

	/**
	 * Leaves all mapping from JSON text to this class to JsonUtils.fromJson. Nothing is done here
	 * before or after that call.
	 */
	public static RechargePanelInfo parse(String msg){
		return JsonUtils.fromJson(msg, RechargePanelInfo.class);
	}
	
	public String getHdName()
	{
		return hdName;
	}

	public String getMsg()
	{
		return msg;
	}

	public String getSelectFailedReason()
	{
		return selectFailedReason;
	}

	public String getYhm()
	{
		return yhm;
	}
	public String getYue()
	{
		return yue;
	}

	/**
	 * The boolean getters keep the "is" prefix of their fields, while the setters drop it
	 * (setCanyu sets isCanyu).
	 */
	public boolean isCanyu()
	{
		return isCanyu;
	}
	public boolean isHuoDong()
	{
		return isHuoDong;
	}
	
	public boolean isWanShan()
	{
		return isWanShan;
	}

	public void setCanyu(boolean isCanyu)
	{
		this.isCanyu = isCanyu;
	}

	public void setHdName(String hdName)
	{
		this.hdName = hdName;
	}
	
	public void setHuoDong(boolean isHuoDong)
	{
		this.isHuoDong = isHuoDong;
	}

	public void setMsg(String msg)
	{
		this.msg = msg;
	}

	public void setSelectFailedReason(String selectFailedReason)
	{
		this.selectFailedReason = selectFailedReason;
	}

	public void setWanShan(boolean isWanShan)
	{
		this.isWanShan = isWanShan;
	}

	public void setYhm(String yhm)
	{
		this.yhm = yhm;
	}

	public void setYue(String yue)
	{
		this.yue = yue;
	}

}
