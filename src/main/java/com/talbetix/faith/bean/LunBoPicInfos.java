/*
 * Serializable entry of an image URL plus a type and a value string, read through getters only.
 */
package com.talbetix.faith.bean;

import java.io.Serializable;

public class LunBoPicInfos implements Serializable {
	private String imgUrl;
	private String type;
	private String val;

	public String getImgUrl() {
		return imgUrl;
	}

	public String getType() {
		return type;
	}

	public String getVal() {
		return val;
	}
}
