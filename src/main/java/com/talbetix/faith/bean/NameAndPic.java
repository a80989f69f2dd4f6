package com.talbetix.faith.bean;

public class NameAndPic
{
	public String[] names; // 标题列表
	/**
	 * The getters return the stored arrays themselves, so changes made through them show here.
	 */
	public int[] pics;// 图片列表

	/**
	 * @return the names
	 */
	public String[] getNames()
	{
		return names;
	}

	/**
	 * @return the pics
	 */
	public int[] getPics()
	{
		return pics;
	}

	/**
	 * @param names
	 *            the names to set
	 */
	public void setNames(String[] names)
	{
		this.names = names;
	}

	/**
	 * @param pics
	 *            the pics to set
	 */
	public void setPics(int[] pics)
	{
		this.pics = pics;
	}
}
