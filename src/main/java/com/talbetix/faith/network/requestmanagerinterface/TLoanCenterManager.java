/*
 * Declares CRUD for TLoanCenter, a detail lookup and a paged list query. Both queries take the
 * token as their first argument, and the list returns TLoanCenterBrief items rather than full
 * TLoanCenter records.
 */
package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TLoanCenter;
import com.talbetix.faith.network.bean.TLoanCenterBrief;

public interface TLoanCenterManager {
	public TLoanCenter loadById(int id);
	public TLoanCenter create(TLoanCenter t);
	public TLoanCenter update(TLoanCenter t);
	public boolean remove(TLoanCenter t);
	public TLoanCenter getTLoanCenterDetail(String token,Integer loanId);
	public TList<TLoanCenterBrief> getTLoanCenterListByUserInfoAndQueryType(String token,Integer userId, Integer queryType, Integer pageIndex);
}
