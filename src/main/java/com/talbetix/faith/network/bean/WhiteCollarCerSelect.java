/*
 * Wraps one option for a selection list: the text to display and the id to submit. The
 * three-argument constructor chooses the id and trims the display text by type. The two-argument
 * one passes an empty id, so the display text becomes the id.
 */
package com.talbetix.faith.network.bean;

import org.apache.commons.lang.StringUtils;

public class WhiteCollarCerSelect {
    private String selectDisplayStr;
    private String selectTypeID;

    public WhiteCollarCerSelect() {
    }

    public WhiteCollarCerSelect(String selectDisplayStr, String type) {
        this("", selectDisplayStr, type);
    }

    /**
     * When StringUtils.isBlank(typeId) holds, the display string doubles as the id, taken before any trimming
     * below.
     */
    public WhiteCollarCerSelect(String typeId, String selectDisplayStr, String type) {
        this.selectTypeID = StringUtils.isBlank(typeId) ? selectDisplayStr : typeId;
        // Types are compared case-insensitively, and a null type takes the else branch because
        // equalsIgnoreCase returns false for null.
        if ("BUSINESSAREA".equalsIgnoreCase(type) || "OFFICEBUILDING".equalsIgnoreCase(type)) {
            this.selectDisplayStr = selectDisplayStr;
        } else {
            // 其他类型显示时去掉最后一个字符
            if (StringUtils.isBlank(selectDisplayStr)) {
                // A blank typeId already took the untrimmed text, so the id can stay null or blank
                // while the display becomes empty.
                selectDisplayStr = "";
            } else if (selectDisplayStr.length() > 2) {
                // Only text of three or more characters loses its last one: "ABC" becomes "AB",
                // while "AB" stays whole.
                selectDisplayStr = selectDisplayStr.substring(0, selectDisplayStr.length() - 1);
            }
            this.selectDisplayStr = selectDisplayStr;
        }
    }

    public String getSelectDisplayStr() {
        return selectDisplayStr;
    }

    public String getSelectTypeID() {
        return selectTypeID;
    }

    public void setSelectDisplayStr(String selectDisplayStr) {
        this.selectDisplayStr = selectDisplayStr;
    }

    public void setSelectTypeID(String selectTypeID) {
        this.selectTypeID = selectTypeID;
    }

}
