/*
 * One row of the phonetic chart: three label levels and the symbols listed under them, in display
 * order.
 */
package com.valtaza.endic.lib.model;

import stark.common.basic.bean.SelBean;

/**
 * 国际音标类别实体类
 */
public class PhoneticCategory extends SelBean {

    public String firstType;
    public String secondType;
    public String thirdType;
    //音标自定义排序
    public String[] phoneticTitles;

    public PhoneticCategory(String firstType, String secondType, String thirdType, String[] phoneticTitles) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.thirdType = thirdType;
        this.phoneticTitles = phoneticTitles;
    }
}
