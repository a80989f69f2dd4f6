/*
 * Extends NicknameCallback and overrides apply so that the given text is written to the activity's
 * user as its signature.
 */
package com.talbetix.faith.activity.settingcenter;

class SignatureCallback extends NicknameCallback {
    SignatureCallback(SettingNickNameOrQianMingActivity settingnicknameorqianmingactivity, String text) {
        super(settingnicknameorqianmingactivity, text);
    }

    @Override
    void apply(String signature) {
        activity.user.setSignature(signature);
    }
}
