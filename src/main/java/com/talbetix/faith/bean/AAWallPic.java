/*
 * Serializable holder of one picture URL; the class has no setter for it.
 */
package com.talbetix.faith.bean;

import java.io.Serializable;

public class AAWallPic implements Serializable {
	private String url;

	public String getUrl() {
		return url;
	}
}
