/*
 * Serializable holder for the fields of an AA activity being published, all public and set
 * directly; showMobile starts at 0 while every other field starts null.
 */
package com.talbetix.faith.bean;

import java.io.Serializable;

/**
 * 发布AA活动实体类
 */
public class AAPartyInfo implements Serializable {

	public String topic,avgCost,activityDate,previewPics,iconPic;
	public String destLatitude,destLongitude,destName,detail, creatorToken,creator;
	public Integer category,payType,capacity,showType;
	public Integer showMobile = 0;

}
