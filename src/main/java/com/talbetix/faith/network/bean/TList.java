/*
 * Wraps a list of values with the class name they belong to and an error code and message, as a
 * generic serializable envelope. Both constructors leave the status at the success code and
 * message.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** javabean化的Json */
public class TList<T> implements Serializable {

	protected String className;
	private Integer errCode = InitProperties.ErrCode.ID_OPERATE_SUCCESS;
	private String errString = "操作成功";
	private ArrayList<T> value;

	/**
	 * Leaves value and className null; only the success defaults of the status fields apply.
	 */
	public TList() {}

	public TList(String className, ArrayList<T> value) {
		super();
		this.className = className;
		this.value = value;
		this.errCode = InitProperties.ErrCode.ID_OPERATE_SUCCESS;
		this.errString = "操作成功";
	}

	public String getClassName() {
		return className;
	}

	public Integer getErrCode() {
		return errCode;
	}

	public String getErrString() {
		return errString;
	}

	public ArrayList<T> getValue() {
		return value;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setErrCode(Integer errCode) {
		this.errCode = errCode;
	}

	public void setErrString(String errString) {
		this.errString = errString;
	}

	public void setValue(ArrayList<T> value) {
		this.value = value;
	}
}
