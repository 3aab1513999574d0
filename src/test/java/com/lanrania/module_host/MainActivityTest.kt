/*
 * Robolectric tests of the host MainActivity: its three tabs over a view pager, the home page's
 * numbers and gated cards, the training page's categories and plan-size sheet, and the double back
 * press that exits. Pages are found by the "android:switcher:<pager id>:<position>" tag that
 * FragmentPagerAdapter gives its fragments. A gated action starts nothing until passGate clicks
 * the offer dialog's video button, unless Screens.setVip(true) has made the user a VIP. unsetVip
 * runs after every test, so VIP status never carries into the next one. idle pumps the main looper
 * between short real sleeps so that work from other threads can post back.
 */
package com.lanrania.module_host

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.lanrania.module_custom.R
import com.lanrania.module_custom.data.StudyPrefs
import com.lanrania.module_custom.ui.activity.LearningActivity
import com.lanrania.module_custom.ui.activity.StudyCenterActivity
import com.lanrania.module_custom.ui.HomeFragment
import com.lanrania.module_custom.ui.WordsFragment
import com.lanrania.module_custom.ui.Screens
import com.valtaza.endic.lib.model.EnDataManager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun unsetVip() = Screens.setVip(false)

    /**
     * setup() takes the activity through create, start and resume, and idle() then lets its
     * start-up work finish.
     */
    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /** Runs posted work, including the dictionary's start-up on its own thread. */
    private fun idle() = repeat(20) {
        // Twenty rounds of idling and 20 ms sleeps give other threads about 400 ms of real time to
        // post their results.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /**
     * The tag only exists once the adapter has created the current page; otherwise !! fails the
     * test.
     */
    private fun page(activity: MainActivity): View =
        activity.supportFragmentManager.findFragmentByTag("android:switcher:${activity.getBinding().viewPager.id}:${activity.getBinding().viewPager.currentItem}")!!.requireView()

    /** Passes the pay gate as a user does: the offer's video button (the ad stand-in reports it watched). */
    private fun passGate() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivToVideo).performClick()
        idle()
    }

    /**
     * Consumes the next started intent, so a second call sees the one after it, or null if none is
     * left.
     */
    private fun nextStarted(activity: Activity) = shadowOf(activity).nextStartedActivity

    /**
     * Searches depth-first in child order and returns the first TextView whose text starts with
     * the prefix, not one that merely contains it.
     */
    private fun findText(root: View, text: String): View? {
        if (root is TextView && root.text.toString().startsWith(text)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The training card whose title is [title]: the card is the title's parent. */
    private fun card(root: View, title: String) = findText(root, title)!!.parent as View

    @Test
    fun opensOnTodayWithThreeTabsAndATapOrSelectMainTabShowsThatPage() {
        // The activity should open on page 0, and that page should be the HomeFragment.
        val activity = launch()
        val pager = activity.getBinding().viewPager
        val tabs = activity.getBinding().magicIndicator.navigator as CommonNavigator
        assertEquals(0, pager.currentItem)
        assertEquals(listOf("今日", "训练", "我的"), (0 until tabs.childCount).map {
            tabs.getChildAt(it).findViewById<TextView>(com.lanrania.module_host.R.id.tvTabName).text.toString()
        })
        assertTrue(activity.supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:0") is HomeFragment)

        // Clicking the second tab both moves the pager and resumes that page's fragment.
        tabs.getChildAt(1).performClick()
        assertEquals(1, pager.currentItem)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:1")!!.isResumed)

        activity.selectMainTab(2)
        assertEquals(2, pager.currentItem)
        // Positions 3 and -1 are out of range for three tabs and are ignored, so the pager stays
        // on 2.
        activity.selectMainTab(3)
        activity.selectMainTab(-1)
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun homeShowsTheRecordedNumbersAndItsCardsOpenTheirScreensThroughTheGate() {
        val context = RuntimeEnvironment.getApplication()
        // A goal of 4 and three answers, two of them right, give "3 / 4" and an accuracy of 2/3
        // shown as 66%, so the percentage is cut down rather than rounded.
        StudyPrefs.setDailyGoal(context, 4)
        StudyPrefs.recordPracticeAnswer(context, "apple", true, "e1")
        StudyPrefs.recordPracticeAnswer(context, "banana", false, "e2")
        StudyPrefs.recordPracticeAnswer(context, "grape", true, "e3")
        val activity = launch()
        val home = page(activity)

        assertEquals("3 / 4 个单词", home.findViewById<TextView>(R.id.tvBookCount).text.toString())
        assertEquals("目标 4 词", home.findViewById<TextView>(R.id.btnGoal).text.toString())
        val metric = { id: Int -> home.findViewById<View>(id).findViewById<TextView>(R.id.tvMetricValue).text.toString() }
        assertEquals("3", metric(R.id.metricNew))
        assertEquals("66%", metric(R.id.metricAccuracy))
        // banana was answered wrongly, so it waits for review.
        assertEquals(StudyPrefs.pendingReviewCount(context).toString(), metric(R.id.metricReview))
        assertEquals("已连续学习 1 天", home.findViewById<TextView>(R.id.tvLearningStreak).text.toString())

        // Through the offer: nothing opens until the video is watched.
        home.findViewById<View>(R.id.btnGoal).performClick()
        // Before the video, the goal button has started nothing.
        assertEquals(null, nextStarted(activity))
        passGate()
        nextStarted(activity).let {
            assertEquals(StudyCenterActivity::class.java.name, it.component!!.className)
            assertEquals("goal", it.getStringExtra("mode"))
        }

        // As a VIP the gate lets the action through at once.
        Screens.setVip(true)
        // As a VIP, the review card starts LearningActivity with review set, with no dialog in
        // between.
        home.findViewById<View>(R.id.cardReview).performClick()
        nextStarted(activity).let {
            assertEquals(LearningActivity::class.java.name, it.component!!.className)
            assertTrue(it.getBooleanExtra("review", false))
        }
        // The words-plan card starts no activity; it switches the pager to the training tab.
        home.findViewById<View>(R.id.cardWordsPlan).performClick()
        assertEquals(1, activity.getBinding().viewPager.currentItem)
    }

    @Test
    fun aTrainingCategoryShowsItsCardsAndACardOpensItsScreen() {
        val activity = launch()
        activity.selectMainTab(1)
        idle()
        val words = page(activity)
        words.findViewById<View>(R.id.tabWriting).performClick()
        // Opening the writing category updates the section count and the banner title.
        assertEquals("5 项", words.findViewById<TextView>(R.id.tvSectionCount).text.toString())
        assertEquals("把单词写下来", words.findViewById<TextView>(R.id.tvBannerTitle).text.toString())
        // Five cards, two a row.
        assertEquals(3, words.findViewById<ViewGroup>(R.id.practiceContainer).childCount)

        // card() clicks the title's parent, because the card rather than the title holds the
        // listener. The wrong-word book is gated like the home cards.
        card(words, "错题本").performClick()
        passGate()
        nextStarted(activity).let {
            assertEquals(StudyCenterActivity::class.java.name, it.component!!.className)
            assertEquals("wrongbook", it.getStringExtra("mode"))
        }
    }

    @Test
    fun thePlanSizeSheetSetsTheDictionaryDailyCount() {
        // VIP is set before launch so the plan card opens its sheet directly, with no offer
        // dialog.
        Screens.setVip(true)
        val activity = launch()
        activity.selectMainTab(1)
        idle()
        val words = page(activity)
        words.findViewById<View>(R.id.tabWriting).performClick()
        card(words, "调整学习计划").performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        // Picking 30 writes EnDataManager's everydayCount, dismisses the sheet and updates the
        // status line, all within the click.
        findText(sheet.window!!.decorView, "每天 30 个")!!.performClick()
        assertEquals(30, EnDataManager.getInstance().everydayCount)
        assertFalse(sheet.isShowing)
        assertEquals("已设置为每天 30 个单词", words.findViewById<TextView>(R.id.tvActionStatus).text.toString())
        // the summary shown right after reads the same goal
        assertTrue(words.findViewById<TextView>(R.id.tvTrainingRatio).text.endsWith("/ 30"))
    }

    @Test
    fun backOnceShowsThePressAgainMessageAndTwiceFinishes() {
        val activity = launch()
        // The first press only shows the press-again toast and leaves the activity running.
        activity.onBackPressed()
        idle()
        // utilcode's ToastUtils shows its text in its own toast view.
        assertEquals(activity.getString(com.mingzhi.lib_base.R.string.base_app_exit_one_more_press),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())
        assertFalse(activity.isFinishing)
        // A second press right after the first one finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
