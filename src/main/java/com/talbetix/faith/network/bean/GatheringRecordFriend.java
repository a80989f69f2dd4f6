/*
 * Carries one participant entry for a record: image URL, nickname, record id, state, time and user
 * id. Each is a mutable field with a plain getter and setter. Only the implicit no-argument
 * constructor exists, so every field starts null and nothing is checked or derived.
 */
package com.talbetix.faith.network.bean;

public class GatheringRecordFriend {
    private String imageUrl;
    private String nickName;
    private Integer recordId;
    private Integer state;
    private String time;
    private Integer userId;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNickName() {
        return nickName;
    }

	public Integer getRecordId() {
		return recordId;
	}

    /**
     * Returns the Integer as stored, so it yields null when unset instead of throwing as
     * GatheringRecordDetail.getState does.
     */
    public Integer getState() {
        return state;
    }
    
    public String getTime() {
        return time;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
