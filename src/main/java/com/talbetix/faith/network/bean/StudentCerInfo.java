/*
 * Holds a student's certification details together with an error result. The details are province,
 * city and district names, school name, dormitory and student ID card number, all as strings.
 * Unlike RealnameAuthentication, this class sets no success default, so errCode and errString stay
 * null until set. Getters and setters pass values straight through with no checks.
 */
package com.talbetix.faith.network.bean;

public class StudentCerInfo {
    /**
     * Location is split into three separate name strings; nothing here checks that a city belongs
     * to its province or a district to its city.
     */
    private String cityName;
    private String districtName;
    private String dormitory;
    /**
     * Boxed and null by default; unboxing it before a value is set throws NullPointerException.
     */
    private Integer errCode;
    private String errString;
    private String provinceName;
    private String schoolName;
    /**
     * Stored as a plain string with no format or length check.
     */
    private String stuIdCardNo;

    public String getCityName() {
        return this.cityName;
    }

    public String getDistrictName() {
        return this.districtName;
    }

    public String getDormitory() {
        return this.dormitory;
    }

    public Integer getErrCode() {
        return this.errCode;
    }

    public String getErrString() {
        return this.errString;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    public String getSchoolName() {
        return this.schoolName;
    }

    public String getStuIdCardNo() {
        return this.stuIdCardNo;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setDormitory(String dormitory) {
        this.dormitory = dormitory;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStuIdCardNo(String stuIdCardNo) {
        this.stuIdCardNo = stuIdCardNo;
    }
}
