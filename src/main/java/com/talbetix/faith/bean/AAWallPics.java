/*
 * Serializable wrapper around a list of AAWallPic entries. The list starts empty rather than null,
 * and the getter hands back that same list object rather than a copy.
 */
package com.talbetix.faith.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 图片列表实体类
 */
public class AAWallPics implements Serializable {

	private static final long serialVersionUID = -8375572544155488005L;
	public ArrayList<AAWallPic> getAaWallPics() {
		return aaWallPics;
	}

	public void setAaWallPics(ArrayList<AAWallPic> aaWallPics) {
		this.aaWallPics = aaWallPics;
	}

	private ArrayList<AAWallPic> aaWallPics = new ArrayList<AAWallPic>();
	
}
