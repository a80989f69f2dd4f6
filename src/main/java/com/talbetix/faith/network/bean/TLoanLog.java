/*
 * Records one operation on a loan: the operator, the loan, the operation type, its date, and
 * separate notes for borrower and lender, as a serializable bean.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class TLoanLog implements Serializable {

	private Integer operatorId;
	private Integer loanId;
	private Integer operationType;
	/**
	 * This is a primitive, so an unset id reads 0 here while the boxed ids read null.
	 */
	private int t_id;
	private String borrowerNote;
	private String lenderNote;
	private String operationDate;

	public TLoanLog() {}

	/**
	 * Sets only the operator, loan and operation type. t_id stays 0, and the notes and
	 * operationDate stay null until their setters run.
	 */
	public TLoanLog(Integer operatorId, Integer loanId, Integer operationType) {
		this();
		this.operatorId = operatorId;
		this.loanId = loanId;
		this.operationType = operationType;
	}

	public String getBorrowerNote() {
		return borrowerNote;
	}

	public String getLenderNote() {
		return lenderNote;
	}

	public Integer getLoanId() {
		return loanId;
	}

	public String getOperationDate() {
		return operationDate;
	}

	public Integer getOperationType() {
		return operationType;
	}

	public Integer getOperatorId() {
		return operatorId;
	}

	public int getT_id() {
		return t_id;
	}

	public void setBorrowerNote(String borrowerNote) {
		this.borrowerNote = borrowerNote;
	}

	public void setLenderNote(String lenderNote) {
		this.lenderNote = lenderNote;
	}

	public void setLoanId(Integer loanId) {
		this.loanId = loanId;
	}

	/**
	 * The date is kept as text, and no format is checked here.
	 */
	public void setOperationDate(String operationDate) {
		this.operationDate = operationDate;
	}

	public void setOperationType(Integer operationType) {
		this.operationType = operationType;
	}

	public void setOperatorId(Integer operatorId) {
		this.operatorId = operatorId;
	}

	public void setT_id(int t_id) {
		this.t_id = t_id;
	}
}
