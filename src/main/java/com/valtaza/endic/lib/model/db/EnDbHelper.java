package com.valtaza.endic.lib.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.util.EnDicPathUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads words from the dictionary database that EnDicModule copied to
 * EnDicPathUtil.getEnDicDbPath(). Each call opens the database read-only and closes it again.
 * Table en_word(id, word_name, ph_en, ph_am, means), ids from 1.
 */
public class EnDbHelper {

    private static final String TABLE = "en_word";
    private static final String COLUMNS = "id, word_name, ph_en, ph_am, means";

    private static SQLiteDatabase openDb() {
        return SQLiteDatabase.openDatabase(EnDicPathUtil.getEnDicDbPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public static int getTotalCount() {
        try (SQLiteDatabase db = openDb();
             Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + TABLE, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /**
     * The first limit words by id, leaving out the given ids (null or empty leaves none out).
     */
    public static List<EnWord> getLimitWords(List<Integer> excludeIds, int limit) {
        return getWordsByPage(excludeIds, 0, limit);
    }

    /**
     * One page of words by id, leaving out the given ids (null or empty leaves none out). Pages
     * count from 0, e.g. page 1 of size 50 holds the 51st to 100th word.
     */
    public static List<EnWord> getWordsByPage(List<Integer> excludeIds, int page, int pageSize) {
        List<String> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("SELECT " + COLUMNS + " FROM " + TABLE);
        if (excludeIds != null && excludeIds.size() > 0) {
            sql.append(" WHERE id NOT IN (").append(placeholders(excludeIds, args)).append(")");
        }
        sql.append(" ORDER BY id LIMIT ? OFFSET ?");
        args.add(String.valueOf(pageSize));
        args.add(String.valueOf((long) page * pageSize));
        return query(sql.toString(), args);
    }

    /**
     * The words of the given ids in the order of the ids; ids not in the table are skipped. Never
     * null: a null or empty id list gives an empty list.
     */
    public static List<EnWord> getWordByIds(List<Integer> ids) {
        List<EnWord> result = new ArrayList<>();
        if (ids == null || ids.size() == 0) {
            return result;
        }
        List<String> args = new ArrayList<>();
        String sql = "SELECT " + COLUMNS + " FROM " + TABLE + " WHERE id IN (" + placeholders(ids, args) + ")";
        Map<Integer, EnWord> wordMap = new HashMap<>();
        for (EnWord word : query(sql, args)) {
            wordMap.put(word.id, word);
        }
        for (Integer id : ids) {
            EnWord word = id == null ? null : wordMap.get(id);
            if (word != null) {
                result.add(word);
            }
        }
        return result;
    }

    /**
     * One page (from 0) of getWordByIds, paging over the id list in its order.
     */
    public static List<EnWord> getWordByIdsPage(List<Integer> ids, int page, int pageSize) {
        if (ids == null) {
            return new ArrayList<>();
        }
        int from = Math.min(page * pageSize, ids.size());
        int to = Math.min(from + pageSize, ids.size());
        return getWordByIds(ids.subList(from, to));
    }

    /**
     * "?,?,?" for the ids, whose values are appended to args.
     */
    private static String placeholders(List<Integer> ids, List<String> args) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            sb.append(i == 0 ? "?" : ",?");
            args.add(String.valueOf(ids.get(i)));
        }
        return sb.toString();
    }

    private static List<EnWord> query(String sql, List<String> args) {
        List<EnWord> words = new ArrayList<>();
        try (SQLiteDatabase db = openDb();
             Cursor cursor = db.rawQuery(sql, args.toArray(new String[0]))) {
            while (cursor.moveToNext()) {
                EnWord word = new EnWord();
                word.id = cursor.getInt(0);
                word.word_name = cursor.getString(1);
                word.ph_en = cursor.getString(2);
                word.ph_am = cursor.getString(3);
                word.means = cursor.getString(4);
                words.add(word);
            }
        }
        return words;
    }
}
