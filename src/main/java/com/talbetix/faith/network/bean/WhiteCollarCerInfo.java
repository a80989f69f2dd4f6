/*
 * Holds one user's workplace record, with company name and phone and province, city, district,
 * business area and office building names, together with the errCode and errString result pair.
 * Both result fields are initialized to the success code and its fixed message, so a new instance
 * reports success before any setter runs. Unlike User, it does not implement Serializable.
 */
package com.talbetix.faith.network.bean;

public class WhiteCollarCerInfo {
    private String businessAreaName;
    private String cityName;
    private String companyName;
    private String companyPhone;
    private String districtName;
    private String officeBuildingName;
    private String provinceName;
    /**
     * Integer, so null until set, unlike the primitive t_id in User.
     */
    private Integer userId;
    /**
     * The only constructor is the implicit one, so after construction only setErrCode changes this
     * default.
     */
    private Integer errCode = InitProperties.ErrCode.ID_OPERATE_SUCCESS;
    private String errString = "\u64cd\u4f5c\u6210\u529f";

    public String getBusinessAreaName() {
        return businessAreaName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getDistrictName() {
        return districtName;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public String getOfficeBuildingName() {
        return officeBuildingName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setBusinessAreaName(String businessAreaName) {
        this.businessAreaName = businessAreaName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setOfficeBuildingName(String officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
