/*
 * Drives StudyPrefs through the roots_study_state preferences file, writing its keys directly to
 * fake earlier days. stamp gives a yyyy-MM-dd date a number of days back, the form kept in
 * completed_day and last_study_day. The tests cover the daily count and streak, review intervals,
 * practice answers with accuracy, and session completion.
 */
package com.lanrania.module_custom.data

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StudyPrefsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Same file StudyPrefs reads; commit() writes synchronously, so the state is in place before
     * the calls under test.
     */
    private val prefs = context.getSharedPreferences("roots_study_state", Context.MODE_PRIVATE)
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000; as a Long, daysAgo * day cannot
     * overflow Int.
     */
    private val day = 24L * 60 * 60 * 1000

    private fun stamp(daysAgo: Int) =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(System.currentTimeMillis() - daysAgo * day))

    @Test
    fun dailyCountResetsOnANewDayAndStreakFollowsTheGapBetweenStudyDays() {
        // completed_day is yesterday, so completed() reports 0 rather than the stored 5.
        prefs.edit().putString("completed_day", stamp(1)).putInt("completed", 5)
            .putStringSet("today_words", setOf("apple")).commit()
        assertEquals(0, StudyPrefs.completed(context))
        // apple counts again today because yesterday's keys were cleared.
        prefs.edit().putString("last_study_day", stamp(1)).putInt("streak", 3).commit()
        // apple and "Apple " are counted as one word, and a last study day of yesterday with
        // streak 3 moves the streak to 4.
        StudyPrefs.recordStudiedWords(context, listOf("apple", "Apple "))
        assertEquals(1, StudyPrefs.completed(context))
        assertEquals(4, StudyPrefs.streakDays(context))
        // A second study on the same day leaves the streak alone but adds pear to today's count.
        StudyPrefs.recordStudiedWords(context, listOf("pear"))
        assertEquals(4, StudyPrefs.streakDays(context))
        assertEquals(2, StudyPrefs.completed(context))

        // A three-day gap breaks the streak, which restarts at 1; pear already counted today, so
        // completed stays 2.
        prefs.edit().putString("last_study_day", stamp(3)).commit()
        StudyPrefs.recordStudiedWords(context, listOf("pear"))
        assertEquals(1, StudyPrefs.streakDays(context))
        assertEquals(2, StudyPrefs.completed(context))
    }

    @Test
    fun reviewIntervalsGrowWithCorrectAnswersAndAWrongAnswerRestartsAtOneDay() {
        val now = System.currentTimeMillis()
        StudyPrefs.recordReview(context, "inspect", true)
        StudyPrefs.recordReview(context, "Inspect", true)
        // Second correct answer: due in 3 days, kept once under the latest spelling.
        assertEquals(emptySet<String>(), StudyPrefs.dueReviewWords(context, now + 2 * day))
        // now is read before recordReview, so the due time falls just after now + 3 days; one
        // minute of margin puts the check past it.
        assertEquals(setOf("Inspect"), StudyPrefs.dueReviewWords(context, now + 3 * day + 60_000))
        // A wrong answer moves the next review to one day after the answer, which lies between the
        // two checks below.
        StudyPrefs.recordReview(context, "inspect", false)
        assertEquals(setOf("inspect"), StudyPrefs.dueReviewWords(context, now + day + 60_000))
        assertEquals(emptySet<String>(), StudyPrefs.dueReviewWords(context, now + day - 60_000))
    }

    @Test
    fun practiceAnswersCountOnceKeepWrongWordsOnceByKeyAndGiveAccuracy() {
        // With no answers recorded, accuracy is null rather than 0.
        assertNull(StudyPrefs.accuracy(context))
        StudyPrefs.recordPracticeAnswer(context, "Apple", false, "s:0")
        // Same key s:0, so this correct answer is not counted and the first, wrong result stands.
        StudyPrefs.recordPracticeAnswer(context, "Apple", true, "s:0")
        assertEquals(setOf("Apple"), StudyPrefs.wrongWords(context))
        // The wrong-word entry is matched ignoring case and spaces and now holds the latest
        // spelling.
        StudyPrefs.recordPracticeAnswer(context, "apple ", false, "s:1")
        assertEquals(setOf("apple "), StudyPrefs.wrongWords(context))
        assertEquals(1, StudyPrefs.pendingReviewCount(context))
        // A correct answer under a new key removes the word from the wrong list, whatever its
        // spelling.
        StudyPrefs.recordPracticeAnswer(context, "APPLE", true, "s:2")
        assertTrue(StudyPrefs.wrongWords(context).isEmpty())
        // 1 of 3 distinct events correct.
        assertEquals(33, StudyPrefs.accuracy(context))
    }

    @Test
    fun markSessionCompleteStoresARootOnlyForAFinishedNonReviewSessionAndRecentIdsFrontFirst() {
        // Only id 2 becomes a completed root: 3 is a review, 4 is not finished and -31 is
        // negative.
        StudyPrefs.markSessionComplete(context, 2, listOf("export", "import"), isReview = false)
        StudyPrefs.markSessionComplete(context, 3, listOf("autograph"), isReview = true)
        StudyPrefs.markSessionComplete(context, 4, listOf("predict"), isReview = false, rootCompleted = false)
        StudyPrefs.markSessionComplete(context, -31, listOf("hello"), isReview = false)
        assertEquals(setOf(2), StudyPrefs.completedRootIds(context))
        // Every studied word counts as studied today; review words don't count as learned.
        assertEquals(setOf("export", "import", "predict", "hello"), StudyPrefs.learnedWords(context))
        // Newest first; the negative id is left out of the recent list too.
        assertEquals(listOf(4, 3, 2), StudyPrefs.recentRootIds(context))
        // Five words in all: export, import, autograph, predict and hello.
        assertEquals(5, StudyPrefs.completed(context))
    }
}
