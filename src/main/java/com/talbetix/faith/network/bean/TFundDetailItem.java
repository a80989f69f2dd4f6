/*
 * Holds one title and content string pair, both starting as empty strings so readers get "" rather
 * than null until set.
 */
package com.talbetix.faith.network.bean;

public class TFundDetailItem {
	/** 内容Str */
	private String contentStr = "";
	/** 标题Str */
	private String titleStr = "";

	public String getContentStr() {
		return contentStr;
	}

	public String getTitleStr() {
		return titleStr;
	}

	public void setContentStr(String contentStr) {
		this.contentStr = contentStr;
	}

	public void setTitleStr(String titleStr) {
		this.titleStr = titleStr;
	}

}
