/*
 * Holds one phone contact as ContactLoader fills it, and offers its display name as the value
 * SortableItem turns into a sort letter.
 */
package com.talbetix.faith.util.friend;

import android.graphics.Bitmap;

// 联系人实体类
public class ContactEntity extends SortableItem{
    private long contactId; // 数据库联系人id
    private Bitmap image; // 头像
    private String name=""; // 名称
    private String phone=""; // 电话
    private String emailAddress; // email
    /**
     * Holds only the uppercase first pinyin letter that ContactLoader sets, not the full pinyin.
     */
    private String pinyin; //拼音
    private boolean checked=false; //是否 选中
    private String lookupKey; //key
    /**
     * Stays -1 until setPosition is called.
     */
    private int position=-1;
    private int starred;
    public int getPosition() {
        return position;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public void setContactId(long contactId) {
        this.contactId = contactId;
    }
    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }
    public int getStarred() {
        return starred;
    }
    public void setStarred(int starred) {
        this.starred = starred;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return this.name;
    }
    public void setPhone(String phone){
        this.phone = phone;
    }
    public String getPhone(){
        return this.phone;
    }
    public void setPinyin(String pinyin){
        this.pinyin = pinyin;
    }
    public Bitmap getImage() {
        return image;
    }
    @Override
    public String toString() {
        return "ContactEntity [id=" + contactId + ", name=" + name
                + ", phone=" + phone + ", image=" + image + ", py="
                + pinyin + ", isChecked=" + checked + ", lookupKey="
                + lookupKey + ", starredFav=" + starred + ", emailAddress="
                + emailAddress + "]";
    }
    /**
     * Sorting and grouping use the display name. A null name, as setName(null) allows, gives an
     * empty sort letter in getSortPy.
     */
    @Override
    protected String getSortValue() {
        return name;
    }
}
