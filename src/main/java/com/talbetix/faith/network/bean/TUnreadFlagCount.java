/*
 * Serializable holder of one count, boxed, so it is null when unset.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class TUnreadFlagCount implements Serializable {
    private Integer applyingFlagCount;

    public Integer getApplyingFlagCount() {
        return applyingFlagCount;
    }
}
