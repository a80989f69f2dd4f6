package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.StudentCerInfo;
import com.talbetix.faith.network.bean.StudentCerSelect;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.bean.WhiteCollarCerInfo;
import com.talbetix.faith.network.bean.WhiteCollarCerSelect;

/**
 * 认证管理接口
 */
public interface AppCertificationManager {

    /**
     * 获取省
     * @param country 国家码
     * @return
     */
    public TList<StudentCerSelect> getStudentProvince(String country);

    /**
     * 获取市
     * @param province 省份码
     * @return
     */
    public TList<StudentCerSelect> getStudentCity(String province);

    /**
     * 获取区
     * @param province 省份码
     * @param city 城市码
     * @return
     */
    public TList<StudentCerSelect> getStudentDistrict(String province, String city);

    /**
     * 获取学校
     * @param province 省份码
     * @param city 城市码
     * @param district 地区码
     * @return
     */
    public TList<StudentCerSelect> getStudentSchool(String province, String city, String district);

    /**
     * 学生认证提交
     * @param province 省(如：广东省)
     * @param city 市(如：广州市)
     * @param district 地区(如：天河区)
     * @param school 学校(如：华南师范大学)
     * @param id 学号
     * @return
     */
    public TResultSet getStudentSubmit(String province, String city, String district, String school, String id);

    /**
     * 获取学生认证信息
     * @param token 用户token
     * @return
     */
    public StudentCerInfo getStudentCerInfo(String token);

    /**
     * 获取省
     * @param country 国家码
     * @return
     */
    public TList<WhiteCollarCerSelect> getWhiteCollarProvince(String country);

    /**
     * 获取市
     * @param province 省份码
     * @return
     */
    public TList<WhiteCollarCerSelect> getWhiteCollarCity(String province);

    /**
     * 获取区
     * @param province 省份码
     * @param city 市码
     * @return
     */
    public TList<WhiteCollarCerSelect> getWhiteCollarDistrict(String province, String city);

    /**
     * 获取商业区
     *
     * @param province 省份
     * @param city     城市
     * @param district 地区
     * @return
     */
    public TList<WhiteCollarCerSelect> getWhiteCollarBusinessArea(String province, String city, String district);

    /**
     * 获取写字楼数据
     *
     * @param province 省份
     * @param city     城市
     * @param district 地区
     * @param businessArea 商业区
     * @return
     */
    public TList<WhiteCollarCerSelect> getWhiteCollarOfficeBuilding(String province, String city, String district, String businessArea);

    /**
     * 白领认证
     *
     * @param province 省份
     * @param city     城市
     * @param district 地区
     * @param address  地址（写字楼）
     * @param name     姓名
     * @param post     岗位
     * @return 提交结果
     */
    public TResultSet getWhiteCollarSubmit(String province, String city, String district, String address, String name, String post);

    /**
     * 获取白领认证信息
     * @param token 用户token
     * @return
     */
    public WhiteCollarCerInfo getWhiteCollarCerInfo(String token);
}
