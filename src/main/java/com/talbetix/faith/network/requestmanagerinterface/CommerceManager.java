package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.bean.CommerceOrder;
import com.talbetix.faith.network.bean.CommerceDetail;
import com.talbetix.faith.network.bean.CommerceHomePageData;
import com.talbetix.faith.network.bean.CommerceIndexPageData;
import com.talbetix.faith.network.bean.CommerceList;
import com.talbetix.faith.network.bean.CommerceOrderDetail;
import com.talbetix.faith.network.bean.CommercePayment;
import com.talbetix.faith.network.bean.OrderDownPayment;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TResultSet;

/**
 * 商城接口层
 */
public interface CommerceManager{
    /**
     * 获取商城主页面数据
     * @param accessToken 用户token
     * @return
     */
    public CommerceHomePageData getHomePageData(String accessToken);

    /**
     * 获取商城首页页面数据
     * @param accessToken 用户token
     * @return
     */
    public CommerceIndexPageData getCommerceIndexPageData(String accessToken);

    /**
     * 获取商品详情数据
     * @param commerceId 商品ID
     * @return
     */
    public CommerceDetail getCommerceDetail(int commerceId);

    /**
     * 获取订单详情
     * @param orderNo 订单编号
     * @param accessToken 用户token
     * @return
     */
    public CommerceOrderDetail getCommerceOrderDetail(int orderNo, String accessToken);

    /**
     * 获取商品列表
     * @param accessToken 用户token
     * @param pageNo 页数
     * @return
     */
    public CommerceList getCommerceList(String category, int pageNo, int pageSize, String accessToken);

    /**
     * 付款
     * @param tradeNo
     * @param payType
     * @param accessToken
     * @return
     */
    public TResultSet paymentOrder(String tradeNo, Integer version, String payType, String accessToken);

    /**
     * 新版商城付款接口
     */
    public TResultSet __yxb_service__payForCommerce(CommercePayment commercePayment);

    /**
     * 定金付款
     * @param orderNo
     * @param accessToken
     * @return
     */
    public TResultSet downPaymentOrder(String orderNo, Integer version, String accessToken);

    /**
     * 获取订金
     * @param orderNo
     * @param accessToken
     * @return
     */
    public OrderDownPayment getOrderDownPayment(int orderNo, String accessToken);

    /**
     * 延迟付款
     * @param orderNo
     * @param version
     * @return
     */
    public TResultSet paymentDelay(String orderNo, Integer version);

    /**
     * 查询所有的商城订单
     * @return
     */
    public TList<CommerceOrder> getUserOrder(String accessToken, int pageSize);
}
