/*
 * Turns a JSON array of payment-method entries into display items and keeps only those marked
 * usable. parse builds one item per array element, sets its usable flag from the "android" field
 * and its payWay from "payway", then calls initDataByType. initDataByType picks the icon, the two
 * labels and a manager object by comparing payWay with the string constants. filterAndSort then
 * copies the usable items, in their original order, into a new list that parse returns.
 */
package com.talbetix.faith.bean;

import android.content.Context;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.recharge.AlipayRechargeManager;
import com.talbetix.faith.activity.recharge.OtherRechargeManager;
import com.talbetix.faith.activity.recharge.WXEntryRechargeManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值方式项的VO对象
 *
 */
public class RechargeWayItemInfo {

    public CharSequence bottomStr;// 底部的提示内容
    public int iconResId;//图标id
    public boolean isUseable = true;//是否可用
    public RechargeManager rechargeManager;
    //支付方式
    private String payWay;
    public CharSequence topStr;

    /**
     * Compared with the "payway" JSON value; initDataByType has no branch for this value, so such
     * an item keeps icon 0 and null labels and manager.
     */
    public static String YIN_LIAN_PAY = "umuppay";
    public static String ALI_PAY ="alipay";
    public static String WX_ENTRY_PAY ="wechatpay";
    public static String OTHER_PAY ="other";


    /**
     * 过滤掉不可用的充值方式
     */
    private static ArrayList<RechargeWayItemInfo> filterAndSort(Context mContext, ArrayList<RechargeWayItemInfo> rechargeWayItemInfos) {

        ArrayList<RechargeWayItemInfo> resultList = new ArrayList<RechargeWayItemInfo>();
        // 过滤
        for (int i = 0; i < rechargeWayItemInfos.size(); i++) {
            RechargeWayItemInfo rechargeWayItemInfo = rechargeWayItemInfos.get(i);
            if (rechargeWayItemInfo.isUseable) {
                resultList.add(rechargeWayItemInfo);
            }
        }
        return resultList;
    }

    /**
     * 根据支付方式获取索引
     */
    private static int getIndexByType(ArrayList<RechargeWayItemInfo> rechargeWayItemInfos, String payway) {
        // Gives the first position whose payWay equals the given string, or -1 when nothing
        // matches or the list is null.
        int resultIndex = -1;
        if (rechargeWayItemInfos != null) {
            for (int i = 0; i < rechargeWayItemInfos.size(); i++) {
                RechargeWayItemInfo rechargeWayItemInfo = rechargeWayItemInfos.get(i);
                if (rechargeWayItemInfo.payWay.equals(payway)) {
                    resultIndex = i;
                    break;
                }
            }
        }
        return resultIndex;
    }

    public static ArrayList<RechargeWayItemInfo> parse(Context mContext, String rechargeWayItemJSONStr) {
        ArrayList<RechargeWayItemInfo> rechargeWayItemInfos = null;
        try {
            // Throws JSONException if the string is not a JSON array; the list is then never
            // created, so the method returns null.
            JSONArray jsonArr = new JSONArray(rechargeWayItemJSONStr);
            rechargeWayItemInfos = new ArrayList<RechargeWayItemInfo>();
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject jsonObj = jsonArr.getJSONObject(i);
                RechargeWayItemInfo rechargeWayItemInfo = new RechargeWayItemInfo();
                // Only the exact string "1" marks the item usable, so "0" or any other value gives
                // false, and a missing "android" key throws and ends parsing.
                rechargeWayItemInfo.isUseable = jsonObj.getString("android").equals("1");
                rechargeWayItemInfo.payWay = jsonObj.getString("payway");
                rechargeWayItemInfo.initDataByType(mContext, rechargeWayItemInfo.payWay);
                rechargeWayItemInfos.add(rechargeWayItemInfo);
            }
            if (rechargeWayItemInfos != null) {
                rechargeWayItemInfos = filterAndSort(mContext, rechargeWayItemInfos);
            }
        } catch (JSONException ex) {
            // If a later element fails, the items built so far are returned without the
            // usable-flag filtering step.
            ex.printStackTrace();
        }
        return rechargeWayItemInfos;
    }

    public void initDataByType(Context mContext, String payway) {
        this.payWay = payway;
        if (ALI_PAY.equals(payway)) {
            iconResId = R.drawable.recharge_zhifubao_icon;
            topStr = mContext.getString(R.string.zhifubao);
            bottomStr = mContext.getString(R.string.zhifubao_bank_below_text);
            rechargeManager = new AlipayRechargeManager();
        }else if (WX_ENTRY_PAY.equals(payway)){
            iconResId = R.drawable.recharge_wxentry_icon;
            topStr = mContext.getString(R.string.wx_entry_recharge);
            bottomStr = mContext.getString(R.string.wxentry_below_text);
            rechargeManager = new WXEntryRechargeManager();
        }else if (OTHER_PAY.equals(payway)){
            iconResId = R.drawable.recharge_icon;
            topStr = mContext.getString(R.string.other_recharge);
            bottomStr = mContext.getString(R.string.other_below_text);
            rechargeManager = new OtherRechargeManager();
        }
    }
}
