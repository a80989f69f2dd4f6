/*
 * Declares load, create, update and remove operations on TActivityBrief, plus two filtered list
 * queries that return TList pages of briefs.
 */
package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.TActivityBrief;
import com.talbetix.faith.network.bean.TList;

public interface TActivityBriefManager {
	public TActivityBrief loadById(int id);
	public TActivityBrief create(TActivityBrief t);
	public TActivityBrief update(TActivityBrief t);
	public boolean remove(TActivityBrief t);
	public TList<TActivityBrief> getTActivityList(Integer userId, Integer categoryId, String title, String createDate, Integer status, Integer queryType, String readStatus, Integer type);
	/**
	 * Takes the same eight filters as getTActivityList, in the same order, with a String token
	 * added as the last parameter.
	 */
	public TList<TActivityBrief> getTActivityList_V2(Integer userId, Integer categoryId, String title, String createDate, Integer status, Integer queryType, String readStatus, Integer type, String token);
}
