package com.talbetix.faith.util.rong.model;

/**
 * A chat to open: type, Rong target id and title.
 */
public class RongChatInfo {
    private final String type;
    private final String targetId;
    private final String title;

    public RongChatInfo(String type, String targetId, String title) {
        this.type = type;
        this.targetId = targetId;
        this.title = title;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }
}
