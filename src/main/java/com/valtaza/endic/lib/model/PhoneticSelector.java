/*
 * Joins every symbol array from PhoneticProvider into one ordered list of 48 symbols, in chart row
 * order, so a detail view can step to the previous or next symbol. A single instance is created
 * lazily, and lookups use indexOf, so a symbol must equal the stored string exactly.
 */
package com.valtaza.endic.lib.model;

import com.blankj.utilcode.util.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class PhoneticSelector {

    private static PhoneticSelector sInstance;

    private List<String> phoneticList;

    /**
     * The order of the addAll calls sets each symbol's neighbours; for example, the last symbol of
     * ZHONG_YUAN_YIN is followed by the first symbol of HOU_YUAN_YIN.
     */
    private PhoneticSelector() {
        phoneticList = new ArrayList<>();
        phoneticList.addAll(ArrayUtils.asList(PhoneticProvider.ZHONG_YUAN_YIN));
        phoneticList.addAll(ArrayUtils.asList(PhoneticProvider.HOU_YUAN_YIN));
        phoneticList.addAll(ArrayUtils.asList(PhoneticProvider.KAI_HE_SHUANG_YUAN_YIN));
        phoneticList.addAll(ArrayUtils.asList(PhoneticProvider.JI_ZHONG_SHUANG_YUAN_YIN));
        phoneticList.addAll(ArrayUtils.asList(PhoneticProvider.BAO_PO_QING_FU_YIN));
        phoneticList.addAll(ArrayUtils.asList(PhoneticProvider.BAO_PO_ZHUO_FU_YIN));
        phoneticList.addAll(ArrayUtils.asList(PhoneticProvider.MO_CA_QING_FU_YIN));
        phoneticList.addAll(ArrayUtils.asList(PhoneticProvider.MO_CA_ZHUO_FU_YIN));
        phoneticList.addAll(ArrayUtils.asList(PhoneticProvider.PO_CA_QING_FU_YIN));
        phoneticList.addAll(ArrayUtils.asList(PhoneticProvider.PO_CA_ZHUO_FU_YIN));
        phoneticList.addAll(ArrayUtils.asList(PhoneticProvider.BY_ZHUO_FU_YIN));
        phoneticList.addAll(ArrayUtils.asList(PhoneticProvider.SZY_ZHUO_FU_YIN));
        phoneticList.addAll(ArrayUtils.asList(PhoneticProvider.BYY_ZHUO_FU_YIN));
    }

    public synchronized static PhoneticSelector getInstance() {
        if (sInstance == null) {
            sInstance = new PhoneticSelector();
        }
        return sInstance;
    }

    /**
     * 是否存在上一个音标
     */
    public boolean hasPre(String phoneticSymbol) {
        // The first symbol, at index 0, has no previous one, and a symbol not in the list gives
        // -1; both return false.
        return phoneticList.indexOf(phoneticSymbol) >0;
    }

    /**
     * 是否存在下一个音标
     */
    public boolean hasNext(String phoneticSymbol) {
        return phoneticList.indexOf(phoneticSymbol) < phoneticList.size()-1;
    }

    public String getPre(String phoneticSymbol) {
        int index = phoneticList.indexOf(phoneticSymbol);
        String ret = null;
        // Returns null for the first symbol or for a symbol not in the list.
        if (index > 0) {
            ret = phoneticList.get(index - 1);
        }
        return ret;
    }

    public String getNext(String phoneticSymbol) {
        int index = phoneticList.indexOf(phoneticSymbol);
        String ret = null;
        // Returns null for the last symbol, at index 47, since it has no next one.
        if (index < phoneticList.size() - 1) {
            ret = phoneticList.get(index + 1);
        }
        return ret;
    }
}
