/*
 * Declares CRUD and a paged array fetch for FundDetail, while getFundDecipherByID returns a TList
 * of the separate TFundDetailItem type for a token and an id.
 */
package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.FundDetail;
import com.talbetix.faith.network.bean.TFundDetailItem;
import com.talbetix.faith.network.bean.TList;

public interface TFundDetailManager {
	public FundDetail loadById(int id);
	public FundDetail create(FundDetail t);
	public FundDetail update(FundDetail t);
	public boolean remove(FundDetail t);
	public FundDetail[] getAllTFundDetail(int pageIndex, int pageSize);
	public TList<TFundDetailItem> getFundDecipherByID(String token, int id);
}
