/*
 * One serializable display entry with six text fields.
 */
package com.talbetix.faith.bean;

import java.io.Serializable;

public class MainActivityAAInfos implements Serializable
{
	private static final long serialVersionUID = -8124865089466187668L;
	/**
	 * Every field starts as "", so getters return "" rather than null until a setter stores
	 * something else.
	 */
	private String des = ""; 
	private String imgUrl = ""; 
	private String people = ""; 
	private String title= "";
	private String type = "";
	private String val = "";
	public String getDes()
	{
		return des;
	}
	public String getImgUrl()
	{
		return imgUrl;
	}
	public String getPeople()
	{
		return people;
	}
	public String getTitle()
	{
		return title;
	}
	public String getType()
	{
		return type;
	}
	public String getVal()
	{
		return val;
	}
	public void setDes(String des)
	{
		this.des = des;
	}
	public void setImgUrl(String imgUrl)
	{
		this.imgUrl = imgUrl;
	}
	public void setPeople(String people)
	{
		this.people = people;
	}
	public void setTitle(String title)
	{
		this.title = title;
	}
	public void setType(String type)
	{
		this.type = type;
	}
	public void setVal(String val)
	{
		this.val = val;
	}
	
	
}
