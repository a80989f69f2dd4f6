/*
 * Holds loan index figures: document counts, a participant count and a short ranking list of
 * borrowers, with an error code and message. The counts are strings, and errCode and errString
 * have no defaults, so every field reads as null until its setter runs.
 */
package com.talbetix.faith.network.bean;

import java.util.ArrayList;

public class TLoanIndexInfo {
	/** 借款文件数量 */
	private String documentsOfLoan;
	private String documentsOfStorm;
	/** 土豪文件数量 */
	private String documentsOfTuHao;
	private Integer errCode;
	private String errString;
	/** 借款人排名小列表 */
	private ArrayList<TLoanIndexPersonRank> iTLoanIndexPersonRank;
	/** 参与人数 */
	private String participantsNum;

	public String getDocumentsOfLoan() {
		return documentsOfLoan;
	}

	public String getDocumentsOfStorm() {
		return documentsOfStorm;
	}

	public String getDocumentsOfTuHao() {
		return documentsOfTuHao;
	}

	public Integer getErrCode() {
		return errCode;
	}

	public String getErrString() {
		return errString;
	}

	public String getParticipantsNum() {
		return participantsNum;
	}

	/**
	 * The lowercase i after get and set makes the JavaBeans property name come out as
	 * iTLoanIndexPersonRank, matching the field name.
	 */
	public ArrayList<TLoanIndexPersonRank> getiTLoanIndexPersonRank() {
		return iTLoanIndexPersonRank;
	}

	public void setDocumentsOfLoan(String documentsOfLoan) {
		this.documentsOfLoan = documentsOfLoan;
	}

	public void setDocumentsOfStorm(String documentsOfStorm) {
		this.documentsOfStorm = documentsOfStorm;
	}

	public void setDocumentsOfTuHao(String documentsOfTuHao) {
		this.documentsOfTuHao = documentsOfTuHao;
	}

	public void setErrCode(Integer errCode) {
		this.errCode = errCode;
	}

	public void setErrString(String errString) {
		this.errString = errString;
	}

	public void setParticipantsNum(String participantsNum) {
		this.participantsNum = participantsNum;
	}

	/**
	 * Stores the list reference itself, so later changes to the caller's list show through this
	 * object.
	 */
	public void setiTLoanIndexPersonRank(
			ArrayList<TLoanIndexPersonRank> iTLoanIndexPersonRank) {
		this.iTLoanIndexPersonRank = iTLoanIndexPersonRank;
	}

}
