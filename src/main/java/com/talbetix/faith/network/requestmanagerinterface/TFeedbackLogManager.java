/*
 * Declares CRUD for TFeedbackLog, a paged array fetch, a filtered search, and an add call that
 * takes only a token and content.
 */
package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.TFeedbackLog;
import com.talbetix.faith.network.bean.TResultSet;

public interface TFeedbackLogManager {
	public TFeedbackLog loadById(int id);
	public TFeedbackLog create(TFeedbackLog t);
	public TFeedbackLog update(TFeedbackLog t);
	public boolean remove(TFeedbackLog t);
	public TFeedbackLog[] getAllTFeedbackLog(int pageIndex, int pageSize);
	/**
	 * Every filter, including the start and end dates, is passed as a String.
	 */
	public TFeedbackLog[] getTFeedbackLogByQueryInfo(String token,		String startDate, String endDate, String type, String status, String keyword);
	public TResultSet addNewTFeedbackLog(String token,	String content);
}
