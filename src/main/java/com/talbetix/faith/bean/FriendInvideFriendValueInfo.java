/*
 * Holds one invitable contact's display data, including an in-memory avatar Bitmap beside its URL.
 */
package com.talbetix.faith.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class FriendInvideFriendValueInfo implements Serializable
{
	public String imageUrl, name, userName, yxbId, phone, userNote; // 用户头像(图片地址)、名字、用户名、这个用户的yxbId、电话号码、用户备注
	public Bitmap image; // 用户头像(Bitmap)
	public int t_id; //对应的TUser的id
}
