/*
 * Holds one record's details alongside an error code and message, plus a list of
 * GatheringRecordFriend entries, as mutable fields read and written through getters and setters.
 * The full constructor fills the record fields, the two-argument constructor fills only errCode
 * and errString, and the no-argument constructor leaves every field null so values can be set one
 * at a time. Nothing is validated or derived, and no getter depends on another field.
 */
package com.talbetix.faith.network.bean;

import java.util.List;

public class GatheringRecordDetail {
    private String creatorToken;
    private Integer type;
    private Integer recordId;
    private Integer errCode;
    private String errString;
    private Integer state;
    private String title;
    private String imageUrl;
    private Integer userId;
    private String nickName;
    private String describe;
	private String time;
	private String money;
	private Integer peopleSum;
	private String moneyPerPeople;
  private List<GatheringRecordFriend> iGatheringRecordFriend;

    /**
     * Leaves every field null, including recordId and state, so getRecordId and getState must not
     * be called until their setters have run.
     */
    public GatheringRecordDetail()
    {

    }

    /**
     * Sets every field except creatorToken and type, which stay null until setCreatorToken and
     * setType are called. The friend list is kept by reference, not copied.
     */
    public GatheringRecordDetail(Integer recordId, Integer errCode, String errString, Integer state, String title, String imageUrl, Integer userId, String nickName, String describe, String time, String money, Integer peopleSum, String moneyPerPeople, List<GatheringRecordFriend> iGatheringRecordFriend)
    {
        this.recordId = recordId;
        this.errCode = errCode;
        this.errString = errString;
        this.state = state;
        this.title = title;
        this.imageUrl = imageUrl;
        this.userId = userId;
        this.nickName = nickName;
        this.describe = describe;
		this.time = time;
		this.money = money;
		this.peopleSum = peopleSum;
		this.moneyPerPeople = moneyPerPeople;
        this.iGatheringRecordFriend = iGatheringRecordFriend;
    }

    /**
     * Builds an error-only result in which every other field, including recordId and state, stays
     * null.
     */
    public GatheringRecordDetail(Integer errCode, String errString) {
        this.errCode = errCode;
        this.errString = errString;
    }

    public String getCreatorToken() {
        return creatorToken;
    }

    public String getDescribe() {
        return describe;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public String getImageUrl() {
        return imageUrl;
    }

	public String getMoney() {
		return money;
	}

	public String getMoneyPerPeople() {
		return moneyPerPeople;
	}

    public String getNickName() {
        return nickName;
    }

	public Integer getPeopleSum() {
		return peopleSum;
	}

    /**
     * Unboxes the Integer field to int, so it throws NullPointerException while recordId is null,
     * as it is after the no-argument or two-argument constructor.
     */
    public int getRecordId() {
        return recordId;
    }

    /**
     * Unboxes like getRecordId, so state must be set first or the call throws
     * NullPointerException.
     */
    public int getState() {
        return state;
    }

	public String getTime() {
		return time;
	}

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public Integer getUserId() {
        return userId;
    }

	public List<GatheringRecordFriend> getiGatheringRecordFriend() {
		return iGatheringRecordFriend;
	}

    public void setCreatorToken(String creatorToken) {
        this.creatorToken = creatorToken;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

	public void setErrCode(Integer errCode) {
		this.errCode = errCode;
	}

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMoney(String money) {
        this.money = money;
    }
    
    public void setMoneyPerPeople(String moneyPerPeople) {
        this.moneyPerPeople = moneyPerPeople;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    
    public void setPeopleSum(Integer peopleSum) {
        this.peopleSum = peopleSum;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

	public void setType(Integer type) {
		this.type = type;
	}

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    

    /**
     * Keeps the caller's list reference, so later edits to that list show through
     * getiGatheringRecordFriend.
     */
    public void setiGatheringRecordFriend(List<GatheringRecordFriend> iGatheringRecordFriend) {
        this.iGatheringRecordFriend = iGatheringRecordFriend;
    }
}
