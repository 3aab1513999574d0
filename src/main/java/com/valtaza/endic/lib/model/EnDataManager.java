/*
 * Holds one shared, process-wide copy of the learner's state: the daily word quota, the error-word
 * and starred-word id lists read from preferences, and today's learning record from the database.
 * The first getInstance call loads the preferences and starts observing today's record. If the
 * database has no record for today, one is built from the ids already learned in earlier records
 * plus the daily quota, then inserted. Each method that changes a list edits the in-memory list
 * and writes the whole list back to preferences straight away.
 */
package com.valtaza.endic.lib.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.TimeUtils;
import com.valtaza.endic.lib.model.bean.DayLearnRec;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.db.EnDbHelper;
import com.valtaza.endic.lib.model.db.OtherDbHelper;
import com.valtaza.endic.lib.model.util.EnDicPrefUtil;

import java.util.ArrayList;
import java.util.List;

public class EnDataManager {

    private static EnDataManager sInstance;

    /**
     * Daily quota of new words; it is passed as the limit when today's word ids are picked.
     */
    private int everydayCount;

    /**
     * Latest non-null record seen by the observer, or the one built locally by
     * insertOrUpdateTodayLearnRec; it stays null until one of those runs.
     */
    private DayLearnRec todayLearnRec;

    /**
     * In-memory copies of the persisted id lists; both may be null if preferences return null, so
     * every method checks before use.
     */
    private List<Integer> errWordIdList;

    private List<Integer> starWordIdList;

    /**
     * Kept so getTodayLearnRec hands every caller the same LiveData that this class observes.
     */
    private LiveData<DayLearnRec> todayLearnRecLiveData;

    private EnDataManager() {
        everydayCount = EnDicPrefUtil.getEverydayCount();
        errWordIdList = EnDicPrefUtil.getErrWordIdList();
        starWordIdList = EnDicPrefUtil.getStarWordIdList();
        initTodayLearnRec();
    }

    private void initTodayLearnRec() {
        todayLearnRecLiveData = OtherDbHelper.getTodayLearnRec();
        // observeForever never gets a lifecycle to stop it, so the observer stays active for the
        // life of the singleton; LiveData requires this call on the main thread, so the first
        // getInstance call must happen there.
        todayLearnRecLiveData.observeForever(new Observer<DayLearnRec>() {
            @Override
            public void onChanged(DayLearnRec dayLearnRec) {
                // A null value means no record exists for today yet, so one is created; the insert
                // should then make the LiveData emit a non-null record, which is cached below.
                if (dayLearnRec == null) {
                    insertOrUpdateTodayLearnRec();
                } else {
                    todayLearnRec = dayLearnRec;
                }
            }
        });
    }

    /**
     * When todayLearnRec already exists, as on a quota change, that same object is refilled with a
     * new need-to-learn list and passed to insert again; otherwise a fresh record dated today is
     * created.
     */
    private void insertOrUpdateTodayLearnRec() {
        DayLearnRec dayLearnRec = todayLearnRec == null ? new DayLearnRec() : todayLearnRec;
        if (todayLearnRec == null) {
            dayLearnRec.date = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        }
        // 汇总之前所有记录的已学单词id,再按每日学习量从数据库获取今日需学的单词
        List<DayLearnRec> prevRecList = OtherDbHelper.getPrevTodayLearnRecs();
        List<Integer> learnedWordIdList = new ArrayList<>();
        if (prevRecList != null) {
            for (DayLearnRec prevLearnRec : prevRecList) {
                if (prevLearnRec.getLearnedWordIdList() == null) continue;
                learnedWordIdList.addAll(prevLearnRec.getLearnedWordIdList());
            }
        }
        List<EnWord> enWords = EnDbHelper.getLimitWords(learnedWordIdList, everydayCount);
        List<Integer> todayNeedLearnIds = null;
        // An empty or null query result leaves the need-to-learn list null rather than empty.
        if (enWords != null && enWords.size() > 0) {
            todayNeedLearnIds = new ArrayList<>();
            for (EnWord word : enWords) {
                todayNeedLearnIds.add(word.id);
            }
        }
        dayLearnRec.setNeedLearnWordIdList(todayNeedLearnIds);
        // The id returned by insert is narrowed from long to int and stored on the record.
        dayLearnRec.id = (int) OtherDbHelper.insert(dayLearnRec);
        if (todayLearnRec == null) {
            todayLearnRec = dayLearnRec;
        }
    }

    /**
     * Synchronized so that two threads calling at once cannot each construct an instance and
     * register two observers.
     */
    public static synchronized EnDataManager getInstance() {
        if (sInstance == null) {
            sInstance = new EnDataManager();
        }
        return sInstance;
    }

    public int getEverydayCount() {
        return everydayCount;
    }

    public void setEverydayCount(int everydayCount) {
        // Setting the same value is a no-op, which avoids a preference write and a database
        // rebuild of today's words.
        if (this.everydayCount == everydayCount) return;
        this.everydayCount = everydayCount;
        EnDicPrefUtil.saveEverydayCount(everydayCount);
        // Rebuilds today's need-to-learn ids under the new quota, so a change takes effect on the
        // current day.
        insertOrUpdateTodayLearnRec();
    }

    /**
     * 获取今日学习记录(其中，getNeedLearnWordIdList为今日所需学单词id列表)。
     */
    public LiveData<DayLearnRec> getTodayLearnRec() {
        return todayLearnRecLiveData;
    }

    public static LiveData<List<DayLearnRec>> getLearnRecListForLiveData(long beforeTimeInMillis
            , int dayCount) {
        return OtherDbHelper.getLearnRecListForLiveData(beforeTimeInMillis, dayCount);
    }

    /**
     * Returns the live field itself, so EnWordLoader and other callers see later additions and
     * clears.
     */
    public List<Integer> getErrWordIdList() {
        return errWordIdList;
    }

    /**
     * 该方法作为"删除所有错词"的功能。
     */
    public void clearAllErrWordId() {
        if (errWordIdList != null) errWordIdList.clear();
        // The save runs even when the list is null, and then passes null through.
        EnDicPrefUtil.saveErrWordIdList(errWordIdList);
    }

    /**
     * 该方法作为"清空所有收藏"的功能。
     */
    public void clearAllStaredWordId() {
        if (starWordIdList != null) starWordIdList.clear();
        EnDicPrefUtil.saveStarWordIdList(starWordIdList);
    }

    /**
     * 该方法作为"设置错词"的功能。
     */
    public void addErrWordId(EnWord enWord) {
        if (errWordIdList == null) {
            errWordIdList = new ArrayList<>();
        }
        // Duplicates are ignored, so an id appears at most once and a repeat call skips the
        // preference write.
        if (errWordIdList.contains(enWord.id)) return;
        errWordIdList.add(enWord.id);
        EnDicPrefUtil.saveErrWordIdList(errWordIdList);
    }

    /**
     * 该方法作为"设置收藏"的功能。
     */
    public void starWord(EnWord enWord) {
        if (starWordIdList == null) {
            starWordIdList = new ArrayList<>();
        }
        if (!starWordIdList.contains(enWord.id)) {
            starWordIdList.add(enWord.id);
            EnDicPrefUtil.saveStarWordIdList(starWordIdList);
        }
    }

    /**
     * 该方法作为"取消收藏"的功能。
     */
    public void unStarWord(EnWord enWord) {
        if (starWordIdList == null) return;

        if (starWordIdList.contains(enWord.id)) {
            // The cast to Integer selects remove(Object), which removes by value; passing a bare
            // int would call remove(int) and remove by position.
            starWordIdList.remove((Integer) enWord.id);
            EnDicPrefUtil.saveStarWordIdList(starWordIdList);
        }
    }

    public List<Integer> getStarWordIdList() {
        return starWordIdList;
    }

    public boolean isWordStared(EnWord enWord) {
        return starWordIdList != null && starWordIdList.contains(enWord.id);
    }

    /**
     * 获取已经学习的单词数据
     */
    public List<EnWord> getAllLearnedWords() {
        List<Integer> learnedWordIdList = OtherDbHelper.getAllLearnedWordIds();
        // Returns null, not an empty list, when nothing has been learned, so callers must check
        // for null.
        if (learnedWordIdList == null || learnedWordIdList.size() == 0) {
            return null;
        }
        return EnDbHelper.getWordByIds(learnedWordIdList);
    }

    /**
     * 填词练习只使用4个字母及以上的单词,所以从所有已学单词中
     * 剔除少于4个字母的单词后返回。
     */
    public List<EnWord> getFillWordFromAllLearnedWords() {
        List<EnWord> enWordList = getAllLearnedWords();
        if (enWordList == null) {
            return null;
        }
        for (int i = 0; i < enWordList.size(); i++) {
            EnWord enWord = enWordList.get(i);
            if (enWord.word_name.length() < 4) {
                // Stepping i back after a removal keeps the element that shifted into slot i from
                // being skipped; for example, with go, cat, apple, go is removed at i 0, i returns
                // to 0, cat is removed, and apple is kept.
                enWordList.remove(enWord);
                i--;
            }
        }
        // May be an empty list when every learned word is shorter than four letters, but null only
        // when nothing has been learned.
        return enWordList;
    }
}
