package com.talbetix.faith.activity.settingcenter;

class SignatureCallback extends NicknameCallback {
    SignatureCallback(SettingNickNameOrQianMingActivity settingnicknameorqianmingactivity, String s) {
        super(settingnicknameorqianmingactivity, s);
    }

    @Override
    void apply(String signature) {
        activity.user.setSignature(signature);
    }
}
