/*
 * Checks training rules and TrainingHistory persistence in the app context. It covers word
 * selection from a rotating cursor, first-answer scoring in TrainingProgress, merging of repeat
 * saves and marks in history, and the meaning text QuizText pulls from a definition.
 */
package com.lanrania.module_custom.data

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrainingRulesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun freshSelectionRotatesFromTheCursorAndSkipsDuplicatesAndPractisedWords() {
        val names = listOf("apple", "pear", "Apple", "cat", "dog")
        // Cursor -1 starts at the last name, dog, then wraps to apple and pear; the limit of 3
        // stops there.
        assertEquals(listOf("dog", "apple", "pear"), FreshTrainingSelection.select(names, emptySet(), -1, 3))
        // Cursor 7 wraps to index 2, Apple. cat and " PEAR" count as practised and apple repeats
        // Apple, so two remain although five were asked for.
        assertEquals(listOf("Apple", "dog"), FreshTrainingSelection.select(names, setOf(" PEAR", "cat"), 7, 5))
        assertEquals(emptyList<String>(), FreshTrainingSelection.select(names, emptySet(), 0, 0))
    }

    @Test
    fun progressKeepsTheFirstAnswerAndScoresIgnoringCase() {
        val progress = TrainingProgress(names = listOf("apple", "pear"))
        // answer returns whether the answer was recorded, not whether it was right; " APPLE " is
        // trimmed and matches ignoring case.
        assertTrue(progress.answer(" APPLE "))
        // Index 0 already has an answer, so this one is refused and the first stays.
        assertFalse(progress.answer("pair"))
        assertFalse(progress.complete)
        progress.index = 1
        // Recorded but wrong, since pair is not pear, so correctCount stays 1; both indices now
        // have answers, so complete turns true.
        assertTrue(progress.answer("pair"))
        assertEquals(1, progress.correctCount)
        assertTrue(progress.complete)
    }

    @Test
    fun historyKeepsFirstMarkAndStartAndNeverUndoesPractice() {
        val words = listOf(HistoryWord("apple", "苹果"), HistoryWord("pear", "梨"))
        TrainingHistory.save(context, TrainingRecord("a", "spelling", "拼写", startedAt = 100L, words = words))
        TrainingHistory.markWord(context, "a", 0, "apple", true)
        // A second mark on word index 0 is ignored, so the typed apple and its correct result
        // stay.
        TrainingHistory.markWord(context, "a", 0, "appel", false)
        // A later save of the same session with fresh words and a new start keeps the first ones.
        TrainingHistory.save(context, TrainingRecord("a", "spelling", "拼写", startedAt = 200L, words = words))
        val record = TrainingHistory.get(context, "a")!!
        assertEquals(100L, record.startedAt)
        assertEquals(HistoryWord("apple", "苹果", "", true, "apple", true), record.words[0])
        assertEquals(1, record.practicedCount)
        assertFalse(record.complete)

        // practicedNames filters by mode and lowercases, so Cat comes back as cat.
        TrainingHistory.save(context, TrainingRecord("b", "meaning", "选词", startedAt = 1L, words = listOf(HistoryWord("Cat", "猫", practiced = true))))
        assertEquals(setOf("apple"), TrainingHistory.practicedNames(context, "spelling"))
        assertEquals(setOf("cat"), TrainingHistory.practicedNames(context, "meaning"))
    }

    @Test
    fun quizMeaningTakesTheFirstChineseRunOfTheFirstLine() {
        // The blank first line is skipped; from the next line, only the first Chinese run is
        // taken.
        assertEquals("检查，视察", QuizText.meaning("\n v. 检查，视察; inspect\n n. 其他"))
        // Without Chinese on the first line, that line comes back trimmed.
        assertEquals("to look", QuizText.meaning(" to look \n看"))
        assertEquals("", QuizText.meaning(""))
    }
}
