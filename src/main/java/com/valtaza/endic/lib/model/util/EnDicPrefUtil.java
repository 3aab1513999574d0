/*
 * Keeps the dictionary's settings in a SharedPreferences file named "endic": a module version, a
 * daily word count that defaults to 20, and two lists of word ids, one for wrong answers and one
 * for starred words. Both lists are stored as JSON strings through Gson. All methods share the
 * single SPUtils instance.
 */
package com.valtaza.endic.lib.model.util;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class EnDicPrefUtil {
    private static final String SP_NAME = "endic";
    /**
     * Created when the class loads, so every method reads and writes the same preference file.
     */
    private static SPUtils sSpUtils = SPUtils.getInstance(SP_NAME);

    interface Key {
        String key_module_version = "key_module_version";
        String key_everyday_count = "key_everyday_count";
        String key_err_id_list = "key_err_id_list";
        String key_star_id_list = "key_star_id_list";
    }

    public static int getModuleVersion() {
        return sSpUtils.getInt(Key.key_module_version);
    }

    public static void saveModuleVersion(int version) {
        sSpUtils.put(Key.key_module_version, version);
    }

    public static void saveEverydayCount(int count) {
        sSpUtils.put(Key.key_everyday_count, count);
    }

    public static int getEverydayCount() {
        // Returns 20 until saveEverydayCount has stored a value.
        return sSpUtils.getInt(Key.key_everyday_count, 20);
    }

    public static void saveErrWordIdList(List<Integer> errIdList) {
        // The list becomes a JSON array string; for example, the list 3, 17 is stored as "[3,17]".
        // A later save replaces the whole list.
        String listStr = GsonUtils.toJson(errIdList);
        sSpUtils.put(Key.key_err_id_list,listStr);
    }

    public static List<Integer> getErrWordIdList() {
        String listStr = sSpUtils.getString(Key.key_err_id_list);
        // The TypeToken keeps the element type, so the numbers parse back as Integer and not as
        // Gson's default Double.
        return GsonUtils.fromJson(listStr, new TypeToken<List<Integer>>() {}.getType());
    }

    public static void saveStarWordIdList(List<Integer> starIdList) {
        String listStr = GsonUtils.toJson(starIdList);
        sSpUtils.put(Key.key_star_id_list,listStr);
    }

    public static List<Integer> getStarWordIdList() {
        String listStr = sSpUtils.getString(Key.key_star_id_list);
        return GsonUtils.fromJson(listStr, new TypeToken<List<Integer>>() {}.getType());
    }
}
