/*
 * Carries one request to act on an activity and the outcome of that request. The caller fills in
 * the operator token, the activity ID and the requester's coordinates, and for a removal also the
 * token of the user being removed; the state and error fields then report the result. The OPERATE_
 * constants list the kinds of operation, and their static getters return them boxed as Integer. A
 * new instance starts as a success with no operation chosen, so code that reports a failure has to
 * overwrite both errCode and errString.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class ActivityOperate implements Serializable {
    /**
     * Operation codes run from 1 to 7, then jump to 99 for the finished state, so any range check
     * over these codes must handle 99 on its own.
     */
    public static final int OPERATE_CANCEL_ACTIVITY = 1;//取消活动
    public static final int OPERATE_PARTICIPANT_ACTIVITY = 2;//参加活动
    public static final int OPERATE_QUIT_ACTIVITY = 3;//退出活动
    public static final int OPERATE_REJECT_ACTIVITY = 4;//踢出活动
    public static final int OPERATE_CHECKIN_ACTIVITY = 5;//签到
    public static final int OPERATE_SHARE_ACTIVITY = 6;//分享活动
    public static final int OPERATE_CT_ACTIVITY = 7;//征途
    public static final int OPERATE_FINISH_ACTIVITY = 99;//活动结束

    private String operaterToken;
    /**
     * The coordinates are kept as strings exactly as received; nothing here parses them or checks
     * their range.
     */
    private String reqLongitude;//经度
    private String reqLatitude;//纬度
    private String rejectUserToken;
    private Integer activityID;

    /**
     * -1 matches no OPERATE_ constant, so it marks that no operation has been set yet.
     */
    private Integer OperateState = -1;
    private Integer errCode = InitProperties.ErrCode.ID_OPERATE_SUCCESS;
    private String errString = "操作成功";

    /**
     * Each static getter returns its int constant autoboxed to Integer, for callers that work with
     * boxed values.
     */
    public static Integer getOperateCancelActivity() {
        return OPERATE_CANCEL_ACTIVITY;
    }

    public static Integer getOperateCheckinActivity() {
        return OPERATE_CHECKIN_ACTIVITY;
    }

    public static Integer getOperateCtActivity() {
        return OPERATE_CT_ACTIVITY;
    }

    public static Integer getOperateFinishActivity() {
        return OPERATE_FINISH_ACTIVITY;
    }

    public static Integer getOperateParticipantActivity() {
        return OPERATE_PARTICIPANT_ACTIVITY;
    }

    public static Integer getOperateQuitActivity() {
        return OPERATE_QUIT_ACTIVITY;
    }

    public static Integer getOperateRejectActivity() {
        return OPERATE_REJECT_ACTIVITY;
    }

    public static Integer getOperateShareActivity() {
        return OPERATE_SHARE_ACTIVITY;
    }

    public Integer getActivityID() {
        return activityID;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public Integer getOperateState() {
        return OperateState;
    }

    public String getOperaterToken() {
        return operaterToken;
    }

    public String getRejectUserToken() {
        return rejectUserToken;
    }

    public String getReqLatitude() {
        return reqLatitude;
    }

    public String getReqLongitude() {
        return reqLongitude;
    }

    public void setActivityID(Integer activityID) {
        this.activityID = activityID;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    /**
     * The field name starts with a capital letter, so it differs from the parameter only in case
     * and the assignment needs no this.
     */
    public void setOperateState(Integer operateState) {
        OperateState = operateState;
    }

    public void setOperaterToken(String operaterToken) {
        this.operaterToken = operaterToken;
    }

    public void setRejectUserToken(String rejectUserToken) {
        this.rejectUserToken = rejectUserToken;
    }

    public void setReqLatitude(String reqLatitude) {
        this.reqLatitude = reqLatitude;
    }

    public void setReqLongitude(String reqLongitude) {
        this.reqLongitude = reqLongitude;
    }

}
