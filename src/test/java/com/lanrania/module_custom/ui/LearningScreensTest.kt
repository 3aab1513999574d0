/*
 * Walks the learning screens end to end with the Screens helpers. launched gets the intent a start
 * method fires, open builds the activity from it, and tap, click, has and text drive and read its
 * views. Audio is made playable before each test. Moves to another screen pass through
 * watchOfferVideo, then the next started activity is read from the shadow.
 */
package com.lanrania.module_custom.ui

import android.app.Activity
import com.lanrania.module_custom.R
import com.lanrania.module_custom.data.StudyPrefs
import com.lanrania.module_custom.data.TrainingHistory
import com.lanrania.module_custom.ui.Screens.click
import com.lanrania.module_custom.ui.Screens.has
import com.lanrania.module_custom.ui.Screens.launched
import com.lanrania.module_custom.ui.Screens.open
import com.lanrania.module_custom.ui.Screens.tap
import com.lanrania.module_custom.ui.Screens.text
import com.lanrania.module_custom.ui.Screens.watchOfferVideo
import com.lanrania.module_custom.ui.activity.LearningActivity
import com.lanrania.module_custom.ui.activity.PrimaryVocabularyActivity
import com.lanrania.module_custom.ui.activity.StudyCenterActivity
import com.lanrania.module_custom.ui.activity.TrainingHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LearningScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun audio() = Screens.playableAudio()

    /** Presses on through reveal and quiz, always picking option A, until the result page. */
    private fun finishSession(learning: Activity) {
        // At most 40 rounds. Each one taps option A when shown and presses the primary button,
        // stopping at the result page; the assert below fails if 40 rounds are not enough.
        repeat(40) {
            if (has(learning, "本轮学习完成")) return
            if (has(learning, "A    ")) tap(learning, "A    ")
            click(learning, R.id.btnPrimary)
        }
        assertTrue(has(learning, "本轮学习完成"))
    }

    @Test
    fun learnARootFamilyResumeAfterLeavingAndOpenItsRecord() {
        val intent = launched { LearningActivity.start(it, false, 1) }
        val first = open(LearningActivity::class.java, intent)
        // Two presses move the family to step 2 of 7.
        click(first, R.id.btnPrimary)
        click(first, R.id.btnPrimary)
        assertEquals("2 / 7", text(first, R.id.tvStep))
        assertTrue(has(first, "看"))
        first.finish()

        // Reopening with the same intent resumes at step 2 instead of starting over.
        val again = open(LearningActivity::class.java, intent)
        assertEquals("2 / 7", text(again, R.id.tvStep))
        finishSession(again)
        // Finishing marks root 1 completed and leaves exactly one history record, of mode roots.
        assertEquals(setOf(1), StudyPrefs.completedRootIds(app))
        val record = TrainingHistory.all(app).single()
        assertEquals("roots", record.mode)
        assertTrue(record.complete)
        assertEquals(5, record.testedCount)

        tap(again, "查看本组学习记录")
        watchOfferVideo()
        // The record view opens with the finished record's id under record_id.
        assertEquals(record.id, shadowOf(again).nextStartedActivity.getStringExtra("record_id"))
    }

    @Test
    fun learnAPrimaryUnitThenReviewItsWrongWordsFromTheWrongBook() {
        // Choosing grade 3 lists its Unit 1; starting study plays the offer video, then opens the
        // unit with primary_grade 3.
        val browser = open(PrimaryVocabularyActivity::class.java, launched { PrimaryVocabularyActivity.start(it) })
        tap(browser, "3年级")
        assertTrue(has(browser, "Unit 1 · Unit 1 Hello"))
        tap(browser, "开始学习")
        watchOfferVideo()
        val unit = shadowOf(browser).nextStartedActivity
        assertEquals(3, unit.getIntExtra("primary_grade", 0))

        // Always picking A leaves some answers wrong, and those feed the wrong book below.
        finishSession(open(LearningActivity::class.java, unit))
        assertEquals("primary", TrainingHistory.all(app).single().mode)
        // Reopening the browser shows all six words of the unit practised.
        assertTrue(has(open(PrimaryVocabularyActivity::class.java, launched { PrimaryVocabularyActivity.start(it) }), "本单元已练 6 / 6 词"))

        val wrong = StudyPrefs.wrongWords(app)
        assertTrue(wrong.isNotEmpty())
        val book = open(StudyCenterActivity::class.java, launched { StudyCenterActivity.start(it, "wrongbook") })
        // The wrong book shows the same count StudyPrefs.wrongWords holds.
        assertTrue(has(book, "${wrong.size} 个单词"))
        tap(book, "开始复习错词")
        watchOfferVideo()
        val review = open(LearningActivity::class.java, shadowOf(book).nextStartedActivity)
        finishSession(review)
        // History lists newest first, and the review session holds one word per wrong word.
        assertEquals(listOf("review", "primary"), TrainingHistory.all(app).map { it.mode })
        assertEquals(wrong.size, TrainingHistory.all(app).first().words.size)
    }

    @Test
    fun reviewAPastSessionFromTrainingHistory() {
        // Root family 2 is finished first so history holds one completed record.
        val learning = open(LearningActivity::class.java, launched { LearningActivity.start(it, false, 2) })
        finishSession(learning)
        val history = open(TrainingHistoryActivity::class.java, launched { TrainingHistoryActivity.start(it) })
        // exact = true so the tab label is not matched inside longer text.
        tap(history, "未完成", exact = true)
        assertTrue(has(history, "暂无未完成的记录"))
        tap(history, "已完成", exact = true)
        tap(history, "查看词表与结果")
        watchOfferVideo()
        val detail = open(TrainingHistoryActivity::class.java, shadowOf(history).nextStartedActivity)
        assertTrue(has(detail, "训练记录详情"))
        assertTrue(has(detail, "export"))
        tap(detail, "回顾本组单词")
        watchOfferVideo()
        val again = shadowOf(detail).nextStartedActivity
        // Reviewing from a record opens the collection history_ followed by the record id.
        assertEquals("history_${TrainingHistory.all(app).single().id}", again.getStringExtra("collection"))
    }
}
