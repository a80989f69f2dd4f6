/*
 * Declares load, create, update and remove for TDishonestBoard records, plus a query that takes a
 * user token and a row count and returns the records as a TList.
 */
package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.TDishonestBoard;
import com.talbetix.faith.network.bean.TList;

public interface TDishonestBoardManager {
	public TDishonestBoard loadById(int id);
	public TDishonestBoard create(TDishonestBoard t);
	public TDishonestBoard update(TDishonestBoard t);
	public boolean remove(TDishonestBoard t);

	/**
	 * 查询失信记录
	 * @param token
	 * @param rows rows查询的条数
	 * @return
	 */
	TList<TDishonestBoard> getAllTDishonestBoardRecord(String token, Integer rows);
}
