package com.talbetix.faith.util.rong.model;

/**
 * A chat to open: Rong target id and title.
 */
public class RongChatInfo {
    private final String targetId;
    private final String title;

    public RongChatInfo(String type, String targetId, String title) {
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
