/*
 * Robolectric tests of StudyCenterActivity in its favorites, goal and stats modes, each opened
 * from the intent that StudyCenterActivity.start fires for that mode. State is seeded and read
 * through StudyPrefs on the application context. Gated actions take effect only after
 * watchOfferVideo accepts the offer dialog.
 */
package com.lanrania.module_custom.ui

import com.lanrania.module_custom.data.StudyPrefs
import com.lanrania.module_custom.ui.Screens.has
import com.lanrania.module_custom.ui.Screens.launched
import com.lanrania.module_custom.ui.Screens.open
import com.lanrania.module_custom.ui.Screens.tap
import com.lanrania.module_custom.ui.Screens.watchOfferVideo
import com.lanrania.module_custom.ui.activity.StudyCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StudyCenterScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Shadows the Screens open with a one-argument version that picks the screen by mode string.
     */
    private fun open(mode: String) = open(StudyCenterActivity::class.java, launched { StudyCenterActivity.start(it, mode) })

    @Test
    fun favouritesListPractiseAndRemove() {
        StudyPrefs.toggleFavorite(app, "verdict")
        StudyPrefs.toggleFavorite(app, "apple")
        val favourites = open("favorites")
        assertTrue(has(favourites, "2 个单词"))
        tap(favourites, "练习收藏单词")
        watchOfferVideo()
        val practice = shadowOf(favourites).nextStartedActivity
        // verdict was favourited first, yet apple comes first, so the practice list is in
        // alphabetical order, not insertion order.
        assertEquals(arrayListOf("apple", "verdict"), practice.getStringArrayListExtra("word_names"))
        tap(favourites, "取消收藏")
        assertEquals(setOf("verdict"), StudyPrefs.favorites(app))
        // Removing one favourite refreshes the header, so it no longer shows two words.
        assertFalse(has(favourites, "2 个单词"))
    }

    @Test
    fun dailyGoalIsSavedBehindTheGateAndStatisticsShowTheTotals() {
        val goal = open("goal")
        tap(goal, "每天 15 个单词")
        // The tap alone does not save the goal: it stays at 10 until the offer video is watched,
        // then becomes 15.
        assertEquals(10, StudyPrefs.dailyGoal(app))
        watchOfferVideo()
        assertEquals(15, StudyPrefs.dailyGoal(app))

        StudyPrefs.recordPracticeAnswer(app, "apple", true, "t:0")
        StudyPrefs.recordPracticeAnswer(app, "pear", false, "t:1")
        val stats = open("stats")
        // Two answers, one of them right: two words learned and 1 of 2 = 50% accuracy. Each value
        // and its label share one text, separated by a newline.
        assertTrue(has(stats, "2\n已学单词"))
        assertTrue(has(stats, "50%\n正确率"))
    }
}
