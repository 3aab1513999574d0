/*
 * Supplies phonetic-symbol data: thirteen static symbol arrays, a category list that pairs each
 * array with three localized labels, comparison lists and per-symbol details parsed from JSON
 * assets, symbol images by id, and a builder that colors the marked parts of a sample word.
 * Per-symbol details are cached in a static map after their first read. PhoneticSelector
 * concatenates the same arrays in the same order as getPhoneticCategories, so stepping through
 * symbols follows the chart's row order.
 */
package com.valtaza.endic.lib.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.model.bean.PhoneticCompare;
import com.valtaza.endic.lib.model.bean.PhoneticDetail;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import stark.common.basic.utils.AssetUtil;

/**
 * 国际音标数据提供器
 */
public class PhoneticProvider {

    /**
     * 中元音
     */
    public static final String[] ZHONG_YUAN_YIN = new String[]{"iː", "ɪ", "e", "æ", "ɜː", "ə", "ʌ"};

    /**
     * 后元音
     */
    public static final String[] HOU_YUAN_YIN = new String[]{"uː", "ʊ", "ɔː", "ɒ", "ɑː"};

    /**
     * 开合双元音
     */
    public static final String[] KAI_HE_SHUANG_YUAN_YIN = new String[]{"eɪ", "aɪ", "ɔɪ", "aʊ", "əʊ"};

    /**
     * 集中双元音
     */
    public static final String[] JI_ZHONG_SHUANG_YUAN_YIN = new String[]{"ɪə", "eə", "ʊə"};

    /**
     * 爆破清辅音
     */
    public static final String[] BAO_PO_QING_FU_YIN = new String[]{"p", "t", "k"};

    /**
     * 爆破浊辅音
     */
    public static final String[] BAO_PO_ZHUO_FU_YIN = new String[]{"b", "d", "g"};

    /**
     * 摩擦清辅音
     */
    public static final String[] MO_CA_QING_FU_YIN = new String[]{"f", "s", "ʃ", "θ", "h"};

    /**
     * 摩擦浊辅音
     */
    public static final String[] MO_CA_ZHUO_FU_YIN = new String[]{"v", "z", "ʒ", "ð", "r"};

    /**
     * 破擦清辅音
     */
    public static final String[] PO_CA_QING_FU_YIN = new String[]{"ʧ", "tr", "ts"};

    /**
     * 破擦浊辅音
     */
    public static final String[] PO_CA_ZHUO_FU_YIN = new String[]{"dʒ", "dr", "dz"};

    /**
     * 鼻音浊辅音
     */
    public static final String[] BY_ZHUO_FU_YIN = new String[]{"m", "n", "ŋ"};

    /**
     * 舌音浊辅音
     */
    public static final String[] SZY_ZHUO_FU_YIN = new String[]{"l"};

    /**
     * 半元音浊辅音
     */
    public static final String[] BYY_ZHUO_FU_YIN = new String[]{"j", "w"};

    /**
     * The TypeToken keeps the generic element type, so Gson builds PhoneticCompare objects rather
     * than untyped maps.
     */
    private static List<PhoneticCompare> getPhoneticCompares(String filePath) {
        String json = AssetUtil.readFile2Str(filePath);
        return GsonUtils.fromJson(json, new TypeToken<List<PhoneticCompare>>() {}.getType());
    }

    public static List<PhoneticCompare> getVowelCompares() {
        return getPhoneticCompares("phonetic/compare/vowel.json");
    }

    public static List<PhoneticCompare> getConsonantCompares() {
        return getPhoneticCompares("phonetic/compare/consonant.json");
    }

    /**
     * Labels are read from app resources on each call. The order of the adds sets the row order,
     * and it matches the order PhoneticSelector uses to join the arrays.
     */
    public static List<PhoneticCategory> getPhoneticCategories() {
        Resources res = Utils.getApp().getResources();
        String fYY = res.getString(R.string.ed_yuan_yin);
        String fDYY = res.getString(R.string.ed_dan_yuan_yin);
        String fZYY = res.getString(R.string.ed_zhong_yuan_yin);
        String fHYY = res.getString(R.string.ed_hou_yuan_yin);
        String fSYY = res.getString(R.string.ed_shuang_yuan_yin);
        String fKHSYY = res.getString(R.string.ed_kh_shuang_yuan_yin);
        String fJZSYY = res.getString(R.string.ed_jz_shuang_yuan_yin);
        String fFY = res.getString(R.string.ed_fu_yin);
        String fBPY = res.getString(R.string.ed_bao_po_yin);
        String fZFY = res.getString(R.string.ed_zhuo_fu_yin);
        String fMCY = res.getString(R.string.ed_mo_ca_yin);
        String fQFY = res.getString(R.string.ed_qing_fu_yin);
        String fPCY = res.getString(R.string.ed_po_ca_yin);
        String fBIY = res.getString(R.string.ed_bi_yin);
        String fSZEY = res.getString(R.string.ed_she_ze_yin);
        String fBYY = res.getString(R.string.ed_ban_yuan_yin);

        List<PhoneticCategory> phoneticCategories = new ArrayList<>();
        // The first four rows share fYY as their top label and the other nine share fFY; the third
        // label fQFY or fZFY is reused across the plosive, fricative and affricate pairs.
        phoneticCategories.add(new PhoneticCategory(fYY, fDYY, fZYY, ZHONG_YUAN_YIN));
        phoneticCategories.add(new PhoneticCategory(fYY, fDYY, fHYY, HOU_YUAN_YIN));
        phoneticCategories.add(new PhoneticCategory(fYY, fSYY, fKHSYY, KAI_HE_SHUANG_YUAN_YIN));
        phoneticCategories.add(new PhoneticCategory(fYY, fSYY, fJZSYY, JI_ZHONG_SHUANG_YUAN_YIN));
        phoneticCategories.add(new PhoneticCategory(fFY, fBPY, fQFY, BAO_PO_QING_FU_YIN));
        phoneticCategories.add(new PhoneticCategory(fFY, fBPY, fZFY, BAO_PO_ZHUO_FU_YIN));
        phoneticCategories.add(new PhoneticCategory(fFY, fMCY, fQFY, MO_CA_QING_FU_YIN));
        phoneticCategories.add(new PhoneticCategory(fFY, fMCY, fZFY, MO_CA_ZHUO_FU_YIN));
        phoneticCategories.add(new PhoneticCategory(fFY, fPCY, fQFY, PO_CA_QING_FU_YIN));
        phoneticCategories.add(new PhoneticCategory(fFY, fPCY, fZFY, PO_CA_ZHUO_FU_YIN));
        phoneticCategories.add(new PhoneticCategory(fFY, fBIY, fZFY, BY_ZHUO_FU_YIN));
        phoneticCategories.add(new PhoneticCategory(fFY, fSZEY, fZFY, SZY_ZHUO_FU_YIN));
        phoneticCategories.add(new PhoneticCategory(fFY, fBYY, fZFY, BYY_ZHUO_FU_YIN));
        return phoneticCategories;
    }

    /**
     * Cache keyed by the symbol string and held for the life of the process; a null parse result
     * is stored, but get then returns null, so that file is read again on the next call.
     */
    private static final Map<String, PhoneticDetail> sPhoneticDetailMap = new HashMap<>();

    public static PhoneticDetail getPhoneticDetail(String content) {
        PhoneticDetail phoneticDetail = sPhoneticDetailMap.get(content);
        if (phoneticDetail != null) return phoneticDetail;
        // The symbol text becomes part of the asset path, so it must match a file name under
        // phonetic/symbol exactly.
        phoneticDetail = GsonUtils.fromJson(AssetUtil.readFile2Str("phonetic/symbol/" + content +
                ".json"), PhoneticDetail.class);
        sPhoneticDetailMap.put(content, phoneticDetail);
        return phoneticDetail;
    }

    public static Bitmap getPhoneticImg(int phoneticId) {
        // Reads the asset phonetic/image/<phoneticId>.jpg; for example, id 3 reads
        // phonetic/image/3.jpg.
        return AssetUtil.getBitmap("phonetic/image/" + phoneticId + ".jpg");
    }

    /**
     * Splits the sample text into plain and highlighted runs from its start/end positions, then
     * appends them in order. For example, content cat with one position start 1, end 2 yields c
     * plain, a colored, t plain.
     */
    public static SpannableStringBuilder getSpannableString(PhoneticDetail.WordSample wordSample,
                                                            int highlightColor) {
        SpanUtils spanUtils = new SpanUtils();
        // Each run goes in its own single-entry map inside a list; one shared map would merge runs
        // with identical text and lose their order.
        List<Map<String, Boolean>> strInfoList = new ArrayList<>();
        String sampleStr = wordSample.content;

        //没有需要高亮的位置时直接返回原文
        if (wordSample.positions == null || wordSample.positions.size() == 0) {
            return spanUtils.append(sampleStr).create();
        }
        // Positions are copied and sorted by start so that runs are emitted left to right,
        // whatever order the JSON lists them in.
        int len = wordSample.positions.size();
        PhoneticDetail.WordSample.Pos[] poses = new PhoneticDetail.WordSample.Pos[len];
        wordSample.positions.toArray(poses);
        ArrayUtils.sort(poses, new Comparator<PhoneticDetail.WordSample.Pos>() {
            @Override
            public int compare(PhoneticDetail.WordSample.Pos o1, PhoneticDetail.WordSample.Pos o2) {
                return o1.start - o2.start;
            }
        });
        for (int i = 0; i < len; i++) {
            int prePosEndColorIndex;
            int startColorIndex;
            // Plain text before the first position begins at index 0; later gaps begin at the
            // previous position's end.
            if (i == 0) {
                prePosEndColorIndex = 0;
                startColorIndex = poses[i].start;
            } else {
                prePosEndColorIndex = poses[i - 1].end;
                startColorIndex = poses[i].start;
            }
            //获取不含颜色的字符串
            if (startColorIndex > prePosEndColorIndex) {
                String nocolorSubStr = sampleStr.substring(prePosEndColorIndex, startColorIndex);
                Map<String, Boolean> strInfo = new HashMap<>();
                strInfo.put(nocolorSubStr, false);
                strInfoList.add(strInfo);
            }

            //获取含有颜色的字符串
            startColorIndex = poses[i].start;
            prePosEndColorIndex = poses[i].end;
            // A position whose end is not past its start adds no highlighted run.
            if (startColorIndex < prePosEndColorIndex) {
                String colorSubStr = sampleStr.substring(startColorIndex, prePosEndColorIndex);
                Map<String, Boolean> strInfo = new HashMap<>();
                strInfo.put(colorSubStr, true);
                strInfoList.add(strInfo);
            }
        }
        // Text after the last sorted position's end is appended as a final plain run; with cat
        // above, end 2 leaves t.
        int lastPosEndColorIndex = poses[len - 1].end;
        int sampleLen = sampleStr.length();
        if (lastPosEndColorIndex < sampleLen) {
            String nocolorSubStr = sampleStr.substring(lastPosEndColorIndex, sampleLen);
            Map<String, Boolean> strInfo = new HashMap<>();
            strInfo.put(nocolorSubStr, false);
            strInfoList.add(strInfo);
        }
        for (Map<String, Boolean> strInfo : strInfoList) {
            Iterator<Map.Entry<String, Boolean>> it = strInfo.entrySet().iterator();
            Map.Entry<String, Boolean> entry = it.next();
            String key = entry.getKey();
            // Each map holds one entry, so this key lookup returns that run's highlight flag.
            boolean highLight = strInfo.get(key);
            spanUtils.append(key);
            if (highLight) {
                // SpanUtils applies setForegroundColor to the text appended just before it, so
                // only flagged runs get the color.
                spanUtils.setForegroundColor(highlightColor);
            }
        }
        return spanUtils.create();
    }
}
