/*
 * Declares CRUD operations on TActivity, a paged array fetch, and activity queries and actions
 * that return TResultSet. The id lookup, create, finish and cancel calls each come in a pair,
 * where the _V2 form repeats every parameter of the plain form and adds a String token at the end.
 */
package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.TActivity;
import com.talbetix.faith.network.bean.TActivityBrief;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TResultSet;

public interface TActivityManager {
	public TActivity loadById(int id);
	public TActivity create(TActivity t);
	public TActivity update(TActivity t);
	public boolean remove(TActivity t);
	public TActivity[] getAllTActivity(int pageIndex, int pageSize);

	/**
	 * Unlike the other lookups here, this returns TActivityBrief items rather than full TActivity
	 * objects.
	 */
	public TList<TActivityBrief> getTActivityList(Integer userId, Integer categoryId, String title, String createDate, Integer status, Integer queryType, String readStatus, Integer type);

	public TActivity getTActivityById(Integer activityId, Integer userId, Integer type);

	public TActivity getTActivityById_V2(Integer activityId, Integer userId, Integer type,String token);

	/**
	 * Takes fourteen positional parameters, with several of the same type next to each other, so
	 * callers must keep the declared order; the start and end dates are passed as strings.
	 */
	public TResultSet createTActivity(Integer type, Integer categoryId, String title, String content, String address, String startDate, String endDate, Integer num, Integer boyNum, Integer girlNum, Integer sex, String logoImg, String extra, Integer loanAmount);
	
	public TResultSet createTActivity_V2(Integer type, Integer categoryId, String title, String content, String address, String startDate, String endDate, Integer num, Integer boyNum, Integer girlNum, Integer sex, String logoImg, String extra, Integer loanAmount, String token);

	public TResultSet finishTActivity(Integer activityId, Integer status);
	
	public TResultSet finishTActivity_V2(Integer activityId, Integer status, String token);

	public TResultSet cancelTActivity(Integer activityId, Integer userId);
	
	public TResultSet cancelTActivity_V2(Integer activityId, Integer userId,String token);
}
