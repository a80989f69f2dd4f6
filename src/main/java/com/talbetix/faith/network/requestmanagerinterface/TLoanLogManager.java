/*
 * Declares CRUD for TLoanLog, a query listing the logs of one loan id, and a create call keyed by
 * user id and loan id that returns a TResultSet.
 */
package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TLoanLog;
import com.talbetix.faith.network.bean.TResultSet;

public interface TLoanLogManager {
	public TLoanLog loadById(int id);
	public TLoanLog create(TLoanLog t);
	public TLoanLog update(TLoanLog t);
	public boolean remove(TLoanLog t);
	public TList<TLoanLog> getLoanLogByLoanId(Integer loanid);
	public TResultSet createLoanLogByLoanId(Integer userId, Integer loanId);
}
