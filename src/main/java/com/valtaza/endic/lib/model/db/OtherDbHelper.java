package com.valtaza.endic.lib.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.valtaza.endic.lib.model.bean.DayLearnRec;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's own database of daily learning records (one row per date, id lists stored as JSON).
 * Called on the main thread. Today's record is also kept in a LiveData whose value is null while
 * today has no record and is set again whenever today's row is inserted or updated.
 */
public class OtherDbHelper {

    private static final String DB_NAME = "endic_learn.db";
    private static final String TABLE = "day_learn_rec";
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private static final Type ID_LIST_TYPE = new TypeToken<List<Integer>>() {}.getType();

    private static DbOpenHelper sOpenHelper;

    private static MutableLiveData<DayLearnRec> sTodayLearnRec;

    private static SQLiteDatabase getDb() {
        if (sOpenHelper == null) {
            sOpenHelper = new DbOpenHelper(Utils.getApp());
        }
        return sOpenHelper.getWritableDatabase();
    }

    private static String today() {
        return TimeUtils.millis2String(System.currentTimeMillis(), DATE_FORMAT);
    }

    /**
     * Today's record; the value is null (set, so observers are told) while there is none.
     */
    public static LiveData<DayLearnRec> getTodayLearnRec() {
        if (sTodayLearnRec == null) {
            sTodayLearnRec = new MutableLiveData<>();
            sTodayLearnRec.setValue(getRecByDate(today()));
        }
        return sTodayLearnRec;
    }

    /**
     * The records of the days before today, oldest first.
     */
    public static List<DayLearnRec> getPrevTodayLearnRecs() {
        return queryRecs("date < ?", new String[]{today()});
    }

    public static List<DayLearnRec> getAllLearnRecs() {
        return queryRecs(null, null);
    }

    /**
     * The records of the dayCount days up to and including the day of beforeMillis, oldest first.
     * The value is read once, when called.
     */
    public static LiveData<List<DayLearnRec>> getLearnRecListForLiveData(long beforeMillis, int dayCount) {
        String lastDate = TimeUtils.millis2String(beforeMillis, DATE_FORMAT);
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(beforeMillis);
        first.add(Calendar.DAY_OF_MONTH, 1 - dayCount);
        String firstDate = TimeUtils.millis2String(first.getTimeInMillis(), DATE_FORMAT);
        MutableLiveData<List<DayLearnRec>> liveData = new MutableLiveData<>();
        liveData.setValue(queryRecs("date >= ? AND date <= ?", new String[]{firstDate, lastDate}));
        return liveData;
    }

    /**
     * The learned word ids of every record, oldest day first, each id once.
     */
    public static List<Integer> getAllLearnedWordIds() {
        Set<Integer> ids = new LinkedHashSet<>();
        for (DayLearnRec rec : getAllLearnRecs()) {
            if (rec.getLearnedWordIdList() != null) {
                ids.addAll(rec.getLearnedWordIdList());
            }
        }
        return new ArrayList<>(ids);
    }

    /**
     * Writes the record and returns its row id. A record for a date that already has one replaces
     * it (keeping rec.id when it is set).
     */
    public static long insert(DayLearnRec rec) {
        ContentValues values = toValues(rec);
        if (rec.id > 0) {
            values.put("id", rec.id);
        }
        long rowId = getDb().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        onRecChanged(rec);
        return rowId;
    }

    public static void update(DayLearnRec rec) {
        getDb().update(TABLE, toValues(rec), "id = ?", new String[]{String.valueOf(rec.id)});
        onRecChanged(rec);
    }

    private static void onRecChanged(DayLearnRec rec) {
        if (sTodayLearnRec != null && today().equals(rec.date)) {
            sTodayLearnRec.setValue(getRecByDate(rec.date));
        }
    }

    private static DayLearnRec getRecByDate(String date) {
        List<DayLearnRec> recs = queryRecs("date = ?", new String[]{date});
        return recs.size() > 0 ? recs.get(0) : null;
    }

    private static List<DayLearnRec> queryRecs(String selection, String[] args) {
        List<DayLearnRec> recs = new ArrayList<>();
        try (Cursor cursor = getDb().query(TABLE, new String[]{"id", "date", "need_learn_ids", "learned_ids"},
                selection, args, null, null, "date")) {
            while (cursor.moveToNext()) {
                DayLearnRec rec = new DayLearnRec();
                rec.id = cursor.getInt(0);
                rec.date = cursor.getString(1);
                rec.setNeedLearnWordIdList(toIdList(cursor.getString(2)));
                rec.setLearnedWordIdList(toIdList(cursor.getString(3)));
                recs.add(rec);
            }
        }
        return recs;
    }

    private static ContentValues toValues(DayLearnRec rec) {
        ContentValues values = new ContentValues();
        values.put("date", rec.date);
        values.put("need_learn_ids", toJson(rec.getNeedLearnWordIdList()));
        values.put("learned_ids", toJson(rec.getLearnedWordIdList()));
        return values;
    }

    private static String toJson(List<Integer> ids) {
        return ids == null ? null : GsonUtils.toJson(ids);
    }

    private static List<Integer> toIdList(String json) {
        return json == null ? null : GsonUtils.fromJson(json, ID_LIST_TYPE);
    }

    private static class DbOpenHelper extends SQLiteOpenHelper {

        DbOpenHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "date TEXT NOT NULL UNIQUE, need_learn_ids TEXT, learned_ids TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
