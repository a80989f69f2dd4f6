/*
 * Declares CRUD on TActivityMember, three paged array lookups, and invitee, participant, quit,
 * reject and check-in actions that return TResultSet. addTActivityParticipant, quit, reject and
 * both check-in calls come in pairs whose _V2 form adds a String token after the same parameters.
 * addTActivityInvitee has no such pair.
 */
package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.TActivityMember;
import com.talbetix.faith.network.bean.TResultSet;

import java.util.List;

public interface TActivityMemberManager {
	public TActivityMember loadById(int id);
	public TActivityMember create(TActivityMember t);
	public TActivityMember update(TActivityMember t);
	public boolean remove(TActivityMember t);
	public TActivityMember[] getAllTActivityMember(int pageIndex, int pageSize);
	/**
	 * The activity id comes after the paging pair, whereas the action methods below take the
	 * activity id first.
	 */
	public TActivityMember[] getTActivityMemberByActivityid(int pageIndex, int pageSize, int activityid);
	public TActivityMember[] getTActivityMemberByUserid(int pageIndex, int pageSize, int userid);
	public TResultSet addTActivityInvitee(Integer originalParticipantId, Integer activityId, Integer participantId);
	/**
	 * Takes the participant ids as one String with the token first; the _V2 form instead takes a
	 * single participantId plus a List<Integer> and moves the token to the end.
	 */
	public TResultSet addTActivityInviteeList(String token, Integer activityId, String participantIdArray);
	public TResultSet addTActivityInviteeList_V2(Integer activityId, Integer participantId, List<Integer> participantIds, String token);
	public TResultSet addTActivityParticipant(Integer activityId,Integer participantId);
	public TResultSet addTActivityParticipant_V2(Integer activityId, Integer participantId,String token);
	public TResultSet quitTActivityParticipant(Integer activityId, Integer participantId);
	public TResultSet quitTActivityParticipant_V2(Integer activityId, Integer participantId,String token);
	public TResultSet rejectTActivityParticipant(Integer activityId, Integer participantId, Integer senderStatus);
	public TResultSet rejectTActivityParticipant_V2(Integer activityId, Integer participantId, Integer senderStatus,String token);
	public TResultSet checkInTActivityParticipant(Integer activityId, Integer participantId, String latitude, String longitude);
	public TResultSet checkInTActivityParticipant_V2(Integer activityId, Integer participantId, String latitude, String longitude,String token);
	/**
	 * Differs from checkInTActivityParticipant by an extra creatorId between participantId and the
	 * coordinates, which are passed as strings.
	 */
	public TResultSet checkInTActivityParticipantByCreator(Integer activityId, Integer participantId, Integer creatorId, String latitude, String longitude);
	public TResultSet checkInTActivityParticipantByCreator_V2(Integer activityId, Integer participantId, Integer creatorId, String latitude, String longitude,String token);
}
