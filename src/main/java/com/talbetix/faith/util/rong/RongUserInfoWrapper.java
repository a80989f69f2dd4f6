package com.talbetix.faith.util.rong;

import com.talbetix.faith.util.rong.model.UserProfile;

import io.rong.imlib.RongIMClient;

/**
 * The chat user: Rong id, name, icon, and the IM token kept in the profile's extra.
 */
public class RongUserInfoWrapper {
    private final UserProfile profile;

    public RongUserInfoWrapper(UserProfile profile) {
        this.profile = profile;
    }

    public RongIMClient.UserInfo getUserInfo() {
        return new RongIMClient.UserInfo(profile.getUserId(), profile.getUserName(), profile.getPortraitUri());
    }

    public String getRyToken() {
        return profile.getExtra();
    }

    public String getToken() {
        return getRyToken();
    }
}
