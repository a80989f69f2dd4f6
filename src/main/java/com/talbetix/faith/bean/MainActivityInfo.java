/*
 * Groups a main screen's entries, carousel pictures and a YxbControl into one serializable object.
 */
package com.talbetix.faith.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MainActivityInfo implements Serializable
{
	private static final long serialVersionUID = -3721440857352316521L;
	/**
	 * All three fields start non-null. The getters return these same objects, so changes a caller
	 * makes to a returned list are seen here; the setters replace the references outright.
	 */
	private ArrayList<MainActivityAAInfos> aaVal = new ArrayList<MainActivityAAInfos>();
	private YxbControl control=new YxbControl();
	private ArrayList<LunBoPicInfos> picVal = new ArrayList<LunBoPicInfos>();

	public ArrayList<MainActivityAAInfos> getAaVal()
	{
		return aaVal;
	}

	public YxbControl getControl()
	{
		return control;
	}

	public ArrayList<LunBoPicInfos> getPicVal()
	{
		return picVal;
	}

	public void setAaVal(ArrayList<MainActivityAAInfos> aaVal)
	{
		this.aaVal = aaVal;
	}

	public void setControl(YxbControl control)
	{
		this.control = control;
	}

	public void setPicVal(ArrayList<LunBoPicInfos> picVal)
	{
		this.picVal = picVal;
	}

}
