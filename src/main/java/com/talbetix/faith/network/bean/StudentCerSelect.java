/*
 * Holds a selectable option as a type ID and a display string, and implements Parcelable by
 * writing only the int mData into the parcel.
 */
package com.talbetix.faith.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudentCerSelect implements Parcelable {
    private String selectTypeID;
    private String selectDisplayStr;
    private int mData;

    /**
     * Returns 0, which declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mData);
    }
}
