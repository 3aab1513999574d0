/*
 * Runs LocalTrainingActivity in five modes: spelling, meaning choice, listening test, shadowing
 * and quick listen. open(mode) launches it for one mode. sessionNames parses the TrainingProgress
 * JSON the activity saved under session_<mode>_0 in local_training_sessions, so answers can use
 * the real batch. Outcomes are checked on screen and through TrainingHistory and StudyPrefs.
 */
package com.lanrania.module_custom.ui

import android.content.Context
import android.widget.EditText
import com.google.gson.Gson
import com.lanrania.module_custom.R
import com.lanrania.module_custom.audio.VocabularyPlaybackService
import com.lanrania.module_custom.data.HistoryWord
import com.lanrania.module_custom.data.PrimaryVocabularyRepository
import com.lanrania.module_custom.data.StudyPrefs
import com.lanrania.module_custom.data.TrainingHistory
import com.lanrania.module_custom.data.TrainingProgress
import com.lanrania.module_custom.data.TrainingRecord
import com.lanrania.module_custom.ui.Screens.click
import com.lanrania.module_custom.ui.Screens.has
import com.lanrania.module_custom.ui.Screens.launched
import com.lanrania.module_custom.ui.Screens.open
import com.lanrania.module_custom.ui.Screens.settle
import com.lanrania.module_custom.ui.Screens.tap
import com.lanrania.module_custom.ui.Screens.text
import com.lanrania.module_custom.ui.activity.LocalTrainingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocalTrainingScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun audio() = Screens.playableAudio()

    private fun open(mode: String) = open(LocalTrainingActivity::class.java, launched { LocalTrainingActivity.start(it, mode) })

    /**
     * Only the names list of the saved progress is used; the key's 0 matches the first saved
     * session of the mode.
     */
    private fun sessionNames(mode: String): List<String> = Gson().fromJson(
        app.getSharedPreferences("local_training_sessions", Context.MODE_PRIVATE).getString("session_${mode}_0", null),
        TrainingProgress::class.java
    ).names

    @Test
    fun spellingRefusesAnEmptyAnswerThenScoresEveryTypedWord() {
        val training = open("spelling")
        val names = sessionNames("spelling")
        assertEquals(8, names.size)
        // Submitting an empty field sets an error on the input and stays on word 1 of 8.
        click(training, R.id.btnPrimary)
        val input = Screens.texts(training.window.decorView).filterIsInstance<EditText>().single()
        assertEquals("先输入一个单词", input.error.toString())
        assertEquals("1 / 8", text(training, R.id.tvCounter))
        // Each word is typed in upper case with spaces around it; the first press submits and the
        // second moves on.
        names.forEach { name ->
            Screens.texts(training.window.decorView).filterIsInstance<EditText>().single().setText(" ${name.uppercase()} ")
            click(training, R.id.btnPrimary)
            click(training, R.id.btnPrimary)
        }
        assertTrue(has(training, "答对 8 / 8"))
        val record = TrainingHistory.all(app).single()
        assertEquals("spelling", record.mode)
        assertEquals(8, record.correctCount)
        // Eight correct answers out of eight give accuracy 100.
        assertEquals(100, StudyPrefs.accuracy(app))
    }

    @Test
    fun meaningChoiceAndListeningTestReachTheirResults() {
        // Both modes run in one test, so their records and wrong words add up across the loop.
        for (mode in listOf("meaning", "listen_test")) {
            val training = open(mode)
            val names = sessionNames(mode)
            names.forEachIndexed { index, name ->
                // One wrong pick in the listening test: the first option that is not the word.
                if (mode == "listen_test" && index == 0) Screens.views(training.window.decorView)
                    .first { it.contentDescription?.startsWith("选项") == true && !it.contentDescription.endsWith("，$name") }
                    .performClick()
                else tap(training, name, exact = true)
                // Confirms the pick and moves to the next word.
                click(training, R.id.btnPrimary)
            }
            // The one wrong listening pick leaves 7 of 8 and is the single wrong word counted
            // after the loop.
            assertTrue(has(training, if (mode == "meaning") "答对 8 / 8" else "答对 7 / 8"))
        }
        assertEquals(setOf("meaning", "listen_test"), TrainingHistory.all(app).map { it.mode }.toSet())
        assertEquals(1, StudyPrefs.wrongWords(app).size)
    }

    @Test
    fun shadowingCountsEachWordAsStudied() {
        val training = open("shadowing")
        // One press per word steps through all eight.
        repeat(8) { click(training, R.id.btnPrimary) }
        assertTrue(has(training, "完成 8 个单词"))
        assertEquals(8, StudyPrefs.completed(app))
        assertTrue(TrainingHistory.all(app).single().complete)
    }

    @Test
    fun quickListenPlaysTheBatchInTheBackgroundServiceWithANotification() {
        val training = open("quick_listen")
        // Reads started services until the START action is found, skipping any started earlier; if
        // none match, first throws.
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.action == "vocabulary.action.START" }
        assertEquals(VocabularyPlaybackService::class.java.name, start.component!!.className)
        // Robolectric only records started services, so the service is built and started by hand
        // with the captured intent.
        val service = Robolectric.buildService(VocabularyPlaybackService::class.java, start).create().startCommand(0, 1).get()
        // Lets playback advance so the snapshot index moves past 0.
        settle(12)
        val snapshot = VocabularyPlaybackService.snapshot
        assertEquals("playing", snapshot.state)
        assertEquals(20, snapshot.words.size)
        assertTrue(snapshot.index > 0)
        // The snapshot points at a quick_listen history record whose practised count keeps pace
        // with playback.
        val record = TrainingHistory.get(app, snapshot.historyId)!!
        assertEquals("quick_listen", record.mode)
        assertTrue(record.practicedCount >= snapshot.index)
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertTrue(has(training, "后台速听"))
        // Ends the service that was built by hand above.
        service.onDestroy()
    }

    @Test
    fun quickListenStartsANewSmallerGroupAtItsFirstWord() {
        val training = open("quick_listen")
        val last = sessionNames("quick_listen").last()
        // The play button is found by its content description, naming the batch's last word.
        Screens.views(training.window.decorView).first { it.contentDescription == "从 $last 开始播放" }.performClick()
        Screens.watchOfferVideo()
        assertTrue(has(training, "20 / 20"))
        // Every word but three has been played before, so the next group holds those three.
        val rest = PrimaryVocabularyRepository.all(app).map { it.name }.distinct().drop(3)
        // distinct() drops repeated names, so drop(3) leaves every name but three marked as
        // already played.
        TrainingHistory.save(app, TrainingRecord("played", "quick_listen", "", 0, words = rest.map { HistoryWord(it, "", practiced = true) }))
        tap(training, "换一组并播放")
        Screens.watchOfferVideo()
        // The new group holds only the three unplayed words instead of the full 20.
        assertEquals("3 词", text(training, R.id.tvCounter))
    }
}
