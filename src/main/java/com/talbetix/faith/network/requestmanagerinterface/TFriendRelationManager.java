/*
 * Declares CRUD for TFriendRelation plus lookup, add, unread-flag, notice-deletion, accept and
 * delete calls, most returning TResultSet. Users are identified in different ways: by Integer id,
 * by untyped Object info or by a token.
 */
package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.TFriendRelation;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TResultSet;

public interface TFriendRelationManager {
	public TFriendRelation loadById(int id);
	public TFriendRelation create(TFriendRelation t);
	public TFriendRelation update(TFriendRelation t);
	public boolean remove(TFriendRelation t);
	public TList<TFriendRelation> getTFriendRelationByUserIdAndQueryType(Integer staffInfo, Integer queryType);
	public TFriendRelation getTFriendRelationByUserInfoFriendInfo(Object userInfo,Object friendInfo);
	public TResultSet addTFriendRelationByMobile(Object friendInfo,String token,String mobile);
	public TResultSet getUnReadFlagCountByUsername(String token);

	/**
	 * Returns nothing, unlike setAllUnReadFlagToReadByUserId, which reports its outcome as a
	 * TResultSet.
	 */
	public void setAllUnReadFlagToReadByUserIdAndQueryType(Integer accountid,	Integer queryType);

	public TResultSet setAllUnReadFlagToReadByUserId(Integer accountId);

	public TList<TResultSet> getTFriendRelationByPhoneBook(String token, String phonebook);
	
	/**
	 * Overloaded with the two-argument form below, so a call with one Integer resolves here and a
	 * call with two Integers resolves to the other.
	 */
	public TResultSet deleteTFriendRelationNotice(Integer instid);
	
	public TResultSet deleteTFriendRelationNotice(Integer userId,Integer id);
	
	public TResultSet acceptTFriendRelationRequest(Object userInfo,Object friendInfo);

	public TResultSet deleteTFriendRelation(Integer userId,Integer friendId);
}
