/*
 * Keeps a learner's study state in one private SharedPreferences file: favorites, a wrong-word
 * book, the daily goal and count, learned words, per-root cursors, a spaced-review schedule, quiz
 * totals, a streak and per-day history. Sets are stored as string sets, and the three maps are
 * stored as JSON through one shared Gson. Every call reads the preferences again and writes back
 * with apply(). Daily counters are tied to a yyyy-MM-dd stamp, and completed() clears them when
 * the day changes. recordPracticeAnswer and markSessionComplete fan out into the wrong-word,
 * review and studied-word updates.
 */
package com.lanrania.module_custom.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** 本地持久化的学习进度、练习进度、收藏和错词本。 */
object StudyPrefs {
    private const val FILE = "roots_study_state"
    private const val KEY_FAVORITES = "favorites"
    private const val KEY_WRONG_WORDS = "wrong_words"
    private const val KEY_GOAL = "daily_goal"
    private const val KEY_COMPLETED = "completed"
    private const val KEY_COMPLETED_DAY = "completed_day"
    private const val KEY_COMPLETED_ROOTS = "completed_roots"
    private const val KEY_LEARNED_WORDS = "learned_words"
    private const val KEY_RECENT_ROOTS = "recent_roots"
    private const val KEY_TODAY_WORDS = "today_words"
    private const val KEY_ROOT_CURSORS = "root_cursors"
    private const val KEY_REVIEW_SCHEDULE = "review_schedule"
    private const val KEY_QUIZ_TOTAL = "quiz_total"
    private const val KEY_QUIZ_CORRECT = "quiz_correct"
    private const val KEY_STREAK = "streak"
    private const val KEY_LAST_STUDY_DAY = "last_study_day"
    private const val KEY_ANSWER_EVENTS = "answer_events"
    private const val KEY_HISTORY = "daily_history"

    private const val DAY_MILLIS = 24L * 60L * 60L * 1000L
    /**
     * Index is the count of consecutive correct answers, capped at the last entry: the first
     * correct answer gives 1 day, and the seventh and later give 120 days. recordReview never uses
     * index 0, because a correct answer makes repetitions at least 1.
     */
    private val REVIEW_INTERVALS = intArrayOf(0, 1, 3, 7, 14, 30, 60, 120)
    private val gson = Gson()
    /**
     * TypeTokens keep the generic types, so Gson builds ReviewState and Int values instead of
     * untyped maps.
     */
    private val reviewType = object : TypeToken<Map<String, ReviewState>>() {}.type
    private val historyType = object : TypeToken<Map<String, Int>>() {}.type

    /**
     * Defaults let a word with no schedule start from zero repetitions.
     */
    private data class ReviewState(val repetitions: Int = 0, val intervalDays: Int = 0, val dueAt: Long = 0L)

    private fun prefs(context: Context) = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /**
     * Copied with toSet because SharedPreferences does not allow the returned set to be modified.
     */
    fun favorites(context: Context): Set<String> = prefs(context).getStringSet(KEY_FAVORITES, emptySet())?.toSet() ?: emptySet()

    /**
     * Returns the new state: true when the word was just added.
     */
    fun toggleFavorite(context: Context, word: String): Boolean {
        val current = favorites(context).toMutableSet()
        val isFav = if (current.contains(word)) {
            current.remove(word)
            false
        } else {
            current.add(word)
            true
        }
        prefs(context).edit().putStringSet(KEY_FAVORITES, current).apply()
        return isFav
    }

    fun addWrongWord(context: Context, word: String) {
        val current = wrongWords(context).toMutableSet()
        // Any entry with the same catalog key is dropped first, so the book keeps one spelling per
        // key and the latest spelling wins.
        current.removeAll { VocabularyCatalog.key(it) == VocabularyCatalog.key(word) }
        current.add(word)
        prefs(context).edit().putStringSet(KEY_WRONG_WORDS, current).apply()
    }

    fun removeWrongWord(context: Context, word: String) {
        val current = wrongWords(context).toMutableSet()
        current.removeAll { VocabularyCatalog.key(it) == VocabularyCatalog.key(word) }
        prefs(context).edit().putStringSet(KEY_WRONG_WORDS, current).apply()
    }

    fun wrongWords(context: Context): Set<String> = prefs(context).getStringSet(KEY_WRONG_WORDS, emptySet())?.toSet() ?: emptySet()

    fun dailyGoal(context: Context): Int = prefs(context).getInt(KEY_GOAL, 10)

    fun setDailyGoal(context: Context, value: Int) {
        prefs(context).edit().putInt(KEY_GOAL, value).apply()
    }

    /**
     * This getter also writes. When the stored day is not today, it clears the count and today's
     * word set and returns 0. On first use it only stamps the day.
     */
    fun completed(context: Context): Int {
        val prefs = prefs(context)
        val today = dayStamp()
        val storedDay = prefs.getString(KEY_COMPLETED_DAY, null)
        if (storedDay == null) {
            prefs.edit().putString(KEY_COMPLETED_DAY, today).apply()
        } else if (storedDay != today) {
            prefs.edit().putString(KEY_COMPLETED_DAY, today).putInt(KEY_COMPLETED, 0).putStringSet(KEY_TODAY_WORDS, emptySet()).apply()
            return 0
        }
        return prefs.getInt(KEY_COMPLETED, 0)
    }

    /**
     * Ids are stored as strings, and pieces that do not parse are dropped.
     */
    fun completedRootIds(context: Context): Set<Int> = prefs(context).getStringSet(KEY_COMPLETED_ROOTS, emptySet())
        ?.mapNotNull { it.toIntOrNull() }
        ?.toSet()
        ?: emptySet()

    fun learnedWords(context: Context): Set<String> = prefs(context).getStringSet(KEY_LEARNED_WORDS, emptySet())?.toSet() ?: emptySet()

    /**
     * Walks the words from the root's saved cursor, wrapping around, and skips names already
     * learned (ignoring case) and duplicate names. It takes at least one, then advances the cursor
     * by the number taken. Example: 5 words, cursor 3, count 2, word 4 learned gives order
     * 3,4,0,1,2, so words 3 and 0 are picked and the cursor becomes (3+2) mod 5 = 0. It may return
     * fewer than count, or nothing if all are learned.
     */
    fun nextWordsForRoot(context: Context, rootId: Int, words: List<RootWord>, count: Int): List<RootWord> {
        if (words.isEmpty()) return emptyList()
        val learned = learnedWords(context)
        val cursors = cursorMap(context).toMutableMap()
        // mod keeps the start in range if the list has shrunk since the cursor was saved.
        val start = cursors[rootId]?.mod(words.size) ?: 0
        val rotated = (0 until words.size).map { words[(start + it) % words.size] }
        val fresh = rotated.filter { word -> learned.none { it.equals(word.name, ignoreCase = true) } }.distinctBy { it.name.lowercase() }
        val selected = fresh.take(count.coerceAtLeast(1))
        cursors[rootId] = (start + selected.size).mod(words.size)
        saveCursorMap(context, cursors)
        return selected
    }

    /**
     * Uses the same rotation but only reads. Here the learned check compares names exactly. If
     * every word is learned, it falls back to the word at the cursor.
     */
    fun peekNextWord(context: Context, rootId: Int, words: List<RootWord>): RootWord? {
        if (words.isEmpty()) return null
        val start = cursorMap(context)[rootId]?.mod(words.size) ?: 0
        val rotated = (0 until words.size).map { words[(start + it) % words.size] }
        return rotated.firstOrNull { it.name !in learnedWords(context) } ?: rotated.first()
    }

    /** Words whose scheduled review time is at or before [now]. */
    fun dueReviewWords(context: Context, now: Long = System.currentTimeMillis()): Set<String> =
        reviewSchedule(context).filterValues { it.dueAt <= now }.keys

    /** Wrong words plus due review words, counted once per catalog key. */
    fun pendingReviewCount(context: Context): Int = (wrongWords(context) + dueReviewWords(context)).distinctBy { VocabularyCatalog.key(it) }.size

    /**
     * Any entry under the same catalog key is replaced, with the new state stored under this
     * spelling. A wrong answer resets repetitions to 0 and schedules the word for one day later.
     * Example: previous repetitions 2 plus a correct answer gives 3, which is due in 7 days.
     */
    fun recordReview(context: Context, word: String, correct: Boolean) {
        val schedule = reviewSchedule(context).toMutableMap()
        val oldKey = schedule.keys.firstOrNull { VocabularyCatalog.key(it) == VocabularyCatalog.key(word) }
        val previous = oldKey?.let { schedule[it] } ?: ReviewState()
        oldKey?.let { schedule.remove(it) }
        val repetitions = if (correct) previous.repetitions + 1 else 0
        val intervalDays = if (correct) REVIEW_INTERVALS[repetitions.coerceAtMost(REVIEW_INTERVALS.lastIndex)] else 1
        // Int times Long gives Long, so the due time is computed in Long.
        schedule[word] = ReviewState(repetitions, intervalDays, System.currentTimeMillis() + intervalDays * DAY_MILLIS)
        prefs(context).edit().putString(KEY_REVIEW_SCHEDULE, gson.toJson(schedule)).apply()
    }

    /**
     * Stored as comma-joined ids, most recent first. An empty value yields an empty list.
     */
    fun recentRootIds(context: Context): List<Int> =
        prefs(context).getString(KEY_RECENT_ROOTS, "")
            .orEmpty()
            .split(',')
            .mapNotNull { it.toIntOrNull() }

    /**
     * Percentage is rounded down, for example 7 of 9 gives 77. Returns null before any answer is
     * counted.
     */
    fun accuracy(context: Context): Int? {
        val total = prefs(context).getInt(KEY_QUIZ_TOTAL, 0)
        return if (total == 0) null else prefs(context).getInt(KEY_QUIZ_CORRECT, 0) * 100 / total
    }

    fun streakDays(context: Context): Int = prefs(context).getInt(KEY_STREAK, 0)

    /** Idempotent score/review commit for one practice answer, keyed by [eventId]. */
    fun recordPracticeAnswer(context: Context, word: String, correct: Boolean, eventId: String, learned: Boolean = true) {
        val prefs = prefs(context)
        val events = prefs.getStringSet(KEY_ANSWER_EVENTS, emptySet()).orEmpty()
        // A repeated eventId returns before anything is counted, so resubmitting the same answer
        // changes nothing.
        if (eventId in events) return
        // The event id and both counters go into one edit, so they are stored together.
        prefs.edit()
            .putStringSet(KEY_ANSWER_EVENTS, events + eventId)
            .putInt(KEY_QUIZ_TOTAL, prefs.getInt(KEY_QUIZ_TOTAL, 0) + 1)
            .putInt(KEY_QUIZ_CORRECT, prefs.getInt(KEY_QUIZ_CORRECT, 0) + if (correct) 1 else 0)
            .apply()
        // A correct answer clears the word from the wrong-word book and a wrong answer adds it.
        // Then the review schedule and today's count are updated.
        if (correct) removeWrongWord(context, word) else addWrongWord(context, word)
        recordReview(context, word, correct)
        recordStudiedWords(context, listOf(word), learned)
    }

    /** 每轮练习或复习提交后调用，用于辅助目标完成度、连续打卡和可视化统计；复习时 [learned] 为 false，不计入已学单词。 */
    fun recordStudiedWords(context: Context, words: List<String>, learned: Boolean = true) {
        val prefs = prefs(context)
        // Calling completed() first does the day rollover, so previous below holds only today's
        // keys.
        val nowStudied = completed(context)
        val previous = prefs.getStringSet(KEY_TODAY_WORDS, emptySet()).orEmpty()
        val updated = previous + words.map { VocabularyCatalog.key(it) }
        // The count grows by the number of new distinct keys. Example: count 4, previous 4 keys,
        // and two words of which one key is new gives 4 + 5 - 4 = 5.
        val newlyCompleted = nowStudied + updated.size - previous.size
        val today = dayStamp()
        val lastDay = prefs.getString(KEY_LAST_STUDY_DAY, null)
        // Studying again the same day keeps the streak, and studying the day after the last study
        // day adds one. A gap, or no earlier study day, restarts at 1.
        val streak = when {
            lastDay == today -> prefs.getInt(KEY_STREAK, 1)
            lastDay != null && dayDistance(lastDay, today) == 1 -> prefs.getInt(KEY_STREAK, 0) + 1
            else -> 1
        }
        val history = history(context).toMutableMap()
        // Today's history entry is overwritten with the running total.
        history[today] = newlyCompleted
        prefs.edit()
            .putStringSet(KEY_TODAY_WORDS, updated)
            .putInt(KEY_COMPLETED, newlyCompleted)
            .putString(KEY_COMPLETED_DAY, today)
            .putStringSet(KEY_LEARNED_WORDS, learnedWords(context) + if (learned) words else emptyList())
            .putInt(KEY_STREAK, streak)
            .putString(KEY_LAST_STUDY_DAY, today)
            .putString(KEY_HISTORY, gson.toJson(history))
            .apply()
    }

    /**
     * Returns seven label and count pairs from six days ago to today, labelled M/d. Today's value
     * comes from completed(), which may roll over the day. Other days come from history, or 0 when
     * missing.
     */
    fun recentDailyCounts(context: Context): List<Pair<String, Int>> {
        val history = history(context)
        val today = completed(context)
        return (6 downTo 0).map {
            val cal = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -it) }
            val key = dayStamp(cal.time)
            val label = SimpleDateFormat("M/d", Locale.US).format(cal.time)
            val value = if (it == 0) today else history[key] ?: 0
            label to value
        }
    }

    /**
     * Missing or unparsable JSON gives an empty map instead of throwing.
     */
    private fun history(context: Context): Map<String, Int> = runCatching {
        gson.fromJson<Map<String, Int>>(prefs(context).getString(KEY_HISTORY, "{}"), historyType)
    }.getOrNull().orEmpty()

    /** Marks a root as completed and records learned words (neither when reviewing), counts the words as studied and moves the root to the front of the recent list. */
    fun markSessionComplete(context: Context, rootId: Int, words: List<String>, isReview: Boolean, rootCompleted: Boolean = true) {
        val prefs = prefs(context)
        val rootIds = completedRootIds(context).map { it.toString() }.toMutableSet()
        // Negative ids are skipped both here and in the recent list.
        if (!isReview && rootCompleted && rootId >= 0) rootIds.add(rootId.toString())
        val learned = learnedWords(context).toMutableSet().apply {
            if (!isReview) addAll(words)
        }
        // Moves rootId to the front, dropping its earlier place, and keeps at most six ids.
        val recent = recentRootIds(context).toMutableList().apply {
            if (rootId >= 0) {
                remove(rootId)
                add(0, rootId)
            }
        }.take(6)
        prefs.edit()
            .putStringSet(KEY_COMPLETED_ROOTS, rootIds)
            .putStringSet(KEY_LEARNED_WORDS, learned)
            .putString(KEY_RECENT_ROOTS, recent.joinToString(","))
            .apply()
        // apply() updates the in-memory preferences at once, so this call already sees the sets
        // written just above.
        recordStudiedWords(context, words, !isReview)
    }

    /**
     * JSON object keys are strings, so ids are stored as strings and parsed back here. Keys that
     * are not numbers are dropped.
     */
    private fun cursorMap(context: Context): Map<Int, Int> {
        val raw = prefs(context).getString(KEY_ROOT_CURSORS, null) ?: return emptyMap()
        val stored = runCatching {
            gson.fromJson<Map<String, Int>>(raw, object : TypeToken<Map<String, Int>>() {}.type)
        }.getOrNull().orEmpty()
        return stored.mapNotNull { (k, v) -> k.toIntOrNull()?.let { id -> id to v } }.toMap()
    }

    private fun saveCursorMap(context: Context, values: Map<Int, Int>) {
        prefs(context).edit().putString(KEY_ROOT_CURSORS, gson.toJson(values.mapKeys { it.key.toString() })).apply()
    }

    /**
     * A missing or unparsable schedule reads as empty.
     */
    private fun reviewSchedule(context: Context): Map<String, ReviewState> {
        val raw = prefs(context).getString(KEY_REVIEW_SCHEDULE, null) ?: return emptyMap()
        return runCatching { gson.fromJson<Map<String, ReviewState>>(raw, reviewType) }.getOrNull().orEmpty()
    }

    /**
     * The stamp uses the device's default time zone, and Locale.US keeps the digits ASCII.
     */
    private fun dayStamp(date: Date = Date()): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

    /**
     * Returns the whole days between two stamps, which recordStudiedWords compares with 1 to
     * extend the streak.
     */
    private fun dayDistance(from: String, to: String): Int {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }
        val first = format.parse(from) ?: return Int.MAX_VALUE
        val second = format.parse(to) ?: return Int.MAX_VALUE
        val firstCal = Calendar.getInstance().apply { time = first }
        val secondCal = Calendar.getInstance().apply { time = second }
        // Rounded so that days shortened by a daylight-saving change still count as one day.
        return Math.round((secondCal.timeInMillis - firstCal.timeInMillis).toDouble() / DAY_MILLIS).toInt()
    }
}
