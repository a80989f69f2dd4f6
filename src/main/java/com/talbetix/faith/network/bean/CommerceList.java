/*
 * Holds the response for a product list page. It carries an error code and message, coupon
 * availability with its text and link, the category names, the currently selected category as a
 * number and its name, and the product summaries to show. Values are stored and returned as given,
 * with no check that the current category appears in categoryArray.
 */
package com.talbetix.faith.network.bean;

import java.util.ArrayList;

public class CommerceList {
    private Integer errCode;
    private String errString;
    /**
     * This flag is a String; the class attaches no meaning to its value.
     */
    private String hasCoupon;//说明有可使用的优惠券
    private String couponStr;//优惠券显示文字
    private String couponUrl;//优惠券的连接，连接到一个网页，网页上面包含所有用户可用的优惠券
    private ArrayList<String> categoryArray;//类型

    /**
     * This is a primitive int, so it reads 0 until set. currentCategoryName is held separately and
     * is not derived from this number or from categoryArray.
     */
    private int currentCommerceCategory;//标识当前商品种类
    private String currentCategoryName;//标识当前商品种类对应的名字

    private ArrayList<GoodsResume> goodsResumeList;//商品摘要列表

    public ArrayList<String> getCategoryArray() {
        return categoryArray;
    }

    public String getCouponStr() {
        return couponStr;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public String getCurrentCategoryName() {
        return currentCategoryName;
    }

    public int getCurrentCommerceCategory() {
        return currentCommerceCategory;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public ArrayList<GoodsResume> getGoodsResumeList() {
        return goodsResumeList;
    }

    public String getHasCoupon() {
        return hasCoupon;
    }

    public void setCategoryArray(ArrayList<String> categoryArray) {
        this.categoryArray = categoryArray;
    }

    public void setCouponStr(String couponStr) {
        this.couponStr = couponStr;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public void setCurrentCategoryName(String currentCategoryName) {
        this.currentCategoryName = currentCategoryName;
    }

    public void setCurrentCommerceCategory(int currentCommerceCategory) {
        this.currentCommerceCategory = currentCommerceCategory;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setGoodsResumeList(ArrayList<GoodsResume> goodsResumeList) {
        this.goodsResumeList = goodsResumeList;
    }

    public void setHasCoupon(String hasCoupon) {
        this.hasCoupon = hasCoupon;
    }
}
