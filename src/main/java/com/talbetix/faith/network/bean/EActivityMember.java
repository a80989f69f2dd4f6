/*
 * Defines the gender and member-status enums for activity members. Each constant keeps a Chinese
 * label that is set in its constructor and returned by toString, while name() and valueOf(String)
 * still use the constant names, such as Vistor.
 */
package com.talbetix.faith.network.bean;

public class EActivityMember {
    public enum Gender {
        FEMALE("女"),
        MALE("男");

        private String nGender;

        private Gender(String pGender) {
            nGender = pGender;
        }

        @Override
        public String toString() {
            return String.valueOf(nGender);
        }
    }

    public enum Status {
        Vistor("游客"),
        CREATED("我发起"),
        BEINVITED("受邀请"),
        REGISTERED("已报名"),
        CHECKIN("已签到"),
        QUIT("已退出"),
        REJECTED("被拒绝");

        private String nStatus;

        private Status(String pStatus) {
            nStatus = pStatus;
        }

        @Override
        public String toString() {
            return String.valueOf(nStatus);
        }
    }
}
