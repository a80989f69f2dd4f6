/*
 * A push message made of its mode and a JSON payload string, both "" until set.
 */
package com.talbetix.faith.bean;

//推送消息
public class PushMessage
{
	private String para="";//推送json数据类型 
	private String mode="";//推送模式
	
	public PushMessage(){
		
	}

	public String getMode()
	{
		return mode;
	}

	public String getPara()
	{
		return para;
	}

	public void setMode(String mode)
	{
		this.mode = mode;
	}

	public void setPara(String para)
	{
		this.para = para;
	}


	
}
