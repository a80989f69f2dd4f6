/*
 * Holds a user's id, name, portrait URI and extra text, all set once by the constructor and
 * exposed only through getters. The constructor always overwrites the empty-string defaults, so
 * null arguments stay null.
 */
package com.talbetix.faith.util.rong.model;

public class UserProfile {
    private String userId = "";
    private String userName = "";
    private String portraitUri = "";
    private String extra = "";

    public UserProfile(String userId, String userName, String portraitUri, String extra) {
        this.userId = userId;
        this.userName = userName;
        this.portraitUri = portraitUri;
        this.extra = extra;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getExtra() {
        return extra;
    }
}
