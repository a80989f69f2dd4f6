/*
 * Declares load, create, update and remove for TCreditCenter records, plus one ranking query that
 * takes a category and a limit and returns a TList.
 */
package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.TCreditCenter;
import com.talbetix.faith.network.bean.TList;

public interface TCreditCenterManager {
	public TCreditCenter loadById(int id);
	public TCreditCenter create(TCreditCenter t);
	public TCreditCenter update(TCreditCenter t);
	public boolean remove(TCreditCenter t);
	public TList<TCreditCenter> getTCreditCenterRankListByCategory(Integer category, Integer limit);
}
