/*
 * Robolectric tests of the endic word features as the app reaches them through EndicGateway. They
 * cover the database copy, today's plan, the word list tabs, the choice, listening and fill-word
 * tests, the daily card flow and quick listening. EndicTestEnv.reset runs before each test, and
 * initialize copies the dictionary database; after that, plans and records are read through the
 * gateway's data manager and OtherDbHelper. Tests seed earlier learning with a DayLearnRec for a
 * past date, drive screens by clicking views or calling the activity's item click, and follow the
 * screens that open with nextStarted and launch.
 */
package com.valtaza.endic.lib

import android.app.Activity
import android.app.AlertDialog
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.module_custom.endic.EndicGateway
import com.lanrania.module_custom.endic.EndicGateway.Feature
import com.valtaza.endic.lib.EndicTestEnv.binding
import com.valtaza.endic.lib.EndicTestEnv.idle
import com.valtaza.endic.lib.EndicTestEnv.launch
import com.valtaza.endic.lib.EndicTestEnv.nextStarted
import com.valtaza.endic.lib.EndicTestEnv.open
import com.valtaza.endic.lib.databinding.ActivityEdBaseTestBinding
import com.valtaza.endic.lib.databinding.ActivityEdRetBinding
import com.valtaza.endic.lib.databinding.ActivityEdWordListBinding
import com.valtaza.endic.lib.databinding.ActivityEdWordListenBinding
import com.valtaza.endic.lib.databinding.FragmentEdRememberWordBinding
import com.valtaza.endic.lib.model.bean.DayLearnRec
import com.valtaza.endic.lib.model.bean.EnWord
import com.valtaza.endic.lib.model.db.OtherDbHelper
import com.valtaza.endic.lib.model.util.EnDicPathUtil
import com.valtaza.endic.lib.ui.TestRetActivity
import com.valtaza.endic.lib.ui.WordListActivity
import com.valtaza.endic.lib.ui.WordListFragment
import com.valtaza.endic.lib.ui.adapter.WordListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowTextToSpeech
import stark.common.basic.base.BaseNoModelActivity
import java.io.File
import java.util.Locale

/** The endic jobs as the app reaches them through EndicGateway. */
@RunWith(RobolectricTestRunner::class)
class EndicGatewayTest {

    @Before
    fun setUp() {
        EndicTestEnv.reset()
    }

    /**
     * Writes a record for a past day, so these ids count as learned before today and are left out
     * of today's plan.
     */
    private fun yesterdayLearned(vararg ids: Int) {
        OtherDbHelper.insert(DayLearnRec().apply {
            date = "2000-01-01"
            learnedWordIdList = ids.toMutableList()
        })
    }

    /**
     * Today's record must exist once initialize has run; !! fails the test otherwise.
     */
    private fun today(): DayLearnRec = EndicGateway.dataManager().todayLearnRec.value!!

    @Test
    fun initializeCopiesTheDatabaseOnceAndReusesItLater() {
        assertTrue(EndicTestEnv.initialize())
        val db = File(EnDicPathUtil.getEnDicDbPath())
        assertTrue(db.isFile)
        // The database gets an old timestamp so the second initialize can show it reused the file:
        // a fresh copy would change lastModified.
        db.setLastModified(1_000_000L)
        EndicTestEnv.restartGateway()
        assertTrue(EndicTestEnv.initialize())
        assertEquals(1_000_000L, db.lastModified())
        // summary(null), with no day record, still reports all 52 words.
        assertEquals(52, EndicGateway.summary(null).totalCount)
    }

    @Test
    fun todaysPlanLeavesOutEarlierWordsAndFollowsTheDailyGoal() {
        EndicTestEnv.initialize()
        yesterdayLearned(1, 2, 3)
        // With ids 1 to 3 learned before today, the default plan takes the next 20 ids, 4 to 23.
        assertEquals((4..23).toList(), today().needLearnWordIdList)

        // Changing the goal rebuilds today's plan at once: a goal of 5 gives ids 4 to 8.
        EndicGateway.setDailyGoal(5)
        assertEquals((4..8).toList(), today().needLearnWordIdList)
        val dm = EndicGateway.dataManager()
        dm.starWord(EnWord().apply { id = 4 })
        dm.addErrWordId(EnWord().apply { id = 5 })
        today().apply { addLearnedWordId(4) }.also { OtherDbHelper.update(it) }
        // The expected summary follows from the 52 words, the three earlier learned ids plus id 4
        // learned today, the goal of 5, and one starred word and one error word.
        assertEquals(EndicGateway.Summary(52, 4, 1, 5, 1, 1), EndicGateway.summary(today()))
    }

    /**
     * Picks the tab fragment by title; first() fails the test if no tab has that title.
     */
    private fun tab(activity: Activity, title: String) = (activity as androidx.fragment.app.FragmentActivity)
        .supportFragmentManager.fragments.filterIsInstance<WordListFragment>().first { it.title == title }

    /**
     * The word names in the tab's adapter order.
     */
    private fun words(tab: WordListFragment) =
        (tab.requireView().findViewById<RecyclerView>(R.id.rvWord).adapter as WordListAdapter).data.map { it.word_name }

    private fun count(tab: WordListFragment) = tab.requireView().findViewById<TextView>(R.id.tvCount).text.toString()

    @Test
    fun wordListPagesAllWordsAndEachTabShowsItsCurrentWords() {
        EndicTestEnv.initialize()
        val list = open(Feature.WORD_LIST)
        val tabs = binding<ActivityEdWordListBinding>(list).tabLayout
        assertEquals(listOf("全部", "已学", "未学", "错词", "我的收藏"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val all = tab(list, "全部")
        val rv = all.requireView().findViewById<RecyclerView>(R.id.rvWord)
        val adapter = rv.adapter as WordListAdapter
        // Two pages (50 + 2), the second loaded as the list nears its end.
        assertEquals((1..52).toList(), adapter.data.map { it.id })
        // Scrolling to position 50 makes that row bound, so its word and meaning can be read; it
        // holds id 51, learn.
        rv.scrollToPosition(50)
        idle()
        assertEquals("共52个单词", count(all))
        val row = rv.findViewHolderForAdapterPosition(50)!!.itemView
        assertEquals("learn", row.findViewById<TextView>(R.id.tvWord).text.toString())
        assertEquals("v. 学习；得知", row.findViewById<TextView>(R.id.tvMean).text.toString())
        val clear = list.findViewById<View>(R.id.tvClear)
        // The clear button stays hidden on the all-words tab and shows only on the starred tab.
        assertEquals(View.GONE, clear.visibility)

        // The row's show button opens the explanation screen, where starring the word adds learn
        // to the starred list.
        row.findViewById<View>(R.id.ivShow).performClick()
        val explain = launch(nextStarted(list)!!)
        explain.findViewById<View>(R.id.ivStar).performClick()
        explain.onBackPressed()

        val staredList = (open(Feature.STARRED) as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<WordListFragment>().single()
        assertEquals(listOf("learn"), words(staredList))
        assertEquals("共1个单词", count(staredList))
        // Recreated by the system, each page keeps its own list.
        val recreated = Robolectric.buildActivity(WordListActivity::class.java, list.intent).setup().recreate().get()
        idle()
        assertEquals(listOf("learn"), words(tab(recreated, "我的收藏")))

        // The starred tab, loaded with the list, shows the word starred since, and clears it.
        tabs.getTabAt(4)!!.select()
        idle()
        val stared = tab(list, "我的收藏")
        assertEquals(listOf("learn"), words(stared))
        assertEquals("共1个单词", count(stared))
        assertEquals(View.VISIBLE, clear.visibility)
        // Clearing asks for confirmation first; the positive button empties the tab and its count
        // drops to 0.
        clear.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(emptyList<String>(), words(stared))
        assertEquals("共0个单词", count(stared))
    }

    @Test
    fun choiceAndListeningTestsRefuseBeforeAnythingIsLearned() {
        EndicTestEnv.initialize()
        val host = EndicTestEnv.host()
        // With nothing learned, both features report the failure message through the callback and
        // start no activity.
        for (feature in listOf(Feature.CHINESE_CHOICE, Feature.LISTEN_TEST)) {
            var failure: String? = null
            EndicGateway.open(host, feature) { failure = it }
            idle()
            assertEquals("请先完成今日单词学习，再开始这项训练", failure)
            assertNull(nextStarted(host))
        }
    }

    /** Answers each question right or wrong as given and returns the result screen. */
    private fun runTest(test: Activity, answers: List<Boolean>): ActivityEdRetBinding {
        // Finds the right option by the question word. A word option matches by name. A text
        // option must be a prefix of the word's tail from index length/2 - 1, so for "absent"
        // (length 6) the tail is substring(2) = "sent".
        val b = binding<ActivityEdBaseTestBinding>(test)
        for (right in answers) {
            val word = b.incLookAnswer.tvWord.text.toString()
            @Suppress("UNCHECKED_CAST")
            val adapter = b.rvOption.adapter as com.chad.library.adapter.base.BaseQuickAdapter<Any, *>
            val rightIdx = adapter.data.indexOfFirst { option ->
                if (option is EnWord) option.word_name == word
                else word.substring(word.length / 2 - 1).startsWith(option as String)
            }
            // A wrong answer picks the next option and wraps around: with 4 options and the right
            // one at index 3, it picks index 0.
            val pick = if (right) rightIdx else (rightIdx + 1) % adapter.data.size
            (test as BaseNoModelActivity<*>).onItemClick(adapter, b.rvOption, pick)
            // A second of looper time lets the answer reveal finish before Next is pressed.
            idle(1000)
            b.incLookAnswer.tvNext.performClick()
            idle()
        }
        // After the last answer, the test must finish and start TestRetActivity; the result screen
        // is launched and its binding returned.
        val ret = nextStarted(test)!!
        assertEquals(TestRetActivity::class.java.name, ret.component!!.className)
        assertTrue(test.isFinishing)
        return binding(launch(ret))
    }

    @Test
    fun eachTestRunsToItsResultWithTheWrongPicksCounted() {
        EndicTestEnv.initialize()
        EndicGateway.setDailyGoal(2)
        // Plan: ability (1), absent (2); the first is answered wrong, so only absent is learned.
        var ret = runTest(open(Feature.LEARN), listOf(false, true))
        assertEquals("答对 1 个", ret.incRet.tvRightNum.text.toString())
        assertEquals("答错 1 个", ret.incRet.tvErrNum.text.toString())
        assertEquals(listOf(2), today().learnedWordIdList)

        // The choice test covers only the learned word absent (2). Missing it adds 2 after the 1
        // that the learn test recorded.
        ret = runTest(open(Feature.CHINESE_CHOICE), listOf(false))
        assertEquals("答错 1 个", ret.incRet.tvErrNum.text.toString())
        // The missed words are kept as error words, not the options picked instead.
        assertEquals(listOf(1, 2), EndicGateway.dataManager().errWordIdList)
        // With one right answer and no wrong ones, there is nothing to retest, so the retest
        // button stays hidden.
        ret = runTest(open(Feature.LISTEN_TEST), listOf(true))
        assertEquals("答错 0 个", ret.incRet.tvErrNum.text.toString())
        assertEquals(View.GONE, ret.incRet.tvRetest.visibility)
        // The fill-word test also asks about id 2; missing it makes id 2 the only word to retest.
        ret = runTest(open(Feature.FILL_WORD), listOf(false))
        assertEquals("答对 0 个", ret.incRet.tvRightNum.text.toString())

        // Retesting the wrong words opens the same test on them.
        ret.incRet.tvRetest.performClick()
        val retest = nextStarted(ret.root.context as Activity)!!
        assertEquals("com.valtaza.endic.lib.ui.FillWordActivity", retest.component!!.className)
        assertEquals(arrayListOf(2), retest.getIntegerArrayListExtra("data"))
        assertTrue(retest.getBooleanExtra("type", false))
    }

    @Test
    fun dailyOpensTodaysPlanWordByWord() {
        EndicTestEnv.initialize()
        EndicGateway.setDailyGoal(3)
        val act = open(Feature.DAILY)
        val b = (act as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.single()
            .let { androidx.databinding.DataBindingUtil.getBinding<FragmentEdRememberWordBinding>(it.requireView())!! }
        // A goal of 3 makes the first card 1/3, showing ability (id 1).
        assertEquals("1/3", b.tvCount.text.toString())
        assertEquals("ability", b.incThink.tvWord.text.toString())
        // Known marks the word learned at once and moves to card 2/3.
        b.tvKnown.performClick()
        assertEquals(listOf(1), today().learnedWordIdList)
        assertEquals("2/3", b.tvCount.text.toString())
        // Unknown shows absent's explanation and does not mark it learned; moving on from the
        // explanation brings up accept while the learned list stays [1].
        b.tvUnknown.performClick()
        assertEquals(View.VISIBLE, b.incExplain.root.visibility)
        assertEquals("adj. 缺席的；不在场的", b.incExplain.tvMean.text.toString())
        b.tvLookExplain.performClick()
        assertEquals("accept", b.incThink.tvWord.text.toString())
        assertEquals(listOf(1), today().learnedWordIdList)
    }

    @Test
    fun quickListenPlaysTheLearnedWordsInTurn() {
        EndicTestEnv.initialize()
        yesterdayLearned(1, 2)
        // The UK locale is made available and the init success is fired by hand, so speech can
        // start.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK)
        val act = open(Feature.QUICK_LISTEN)
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        org.robolectric.Shadows.shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        idle(1000)
        idle(1000)
        // The two words learned yesterday are spoken in id order, and the counter ends at 2/2.
        assertEquals(listOf("ability", "absent"), org.robolectric.Shadows.shadowOf(tts).spokenTextList)
        val b = binding<ActivityEdWordListenBinding>(act)
        assertEquals("2/2", b.tvNum.text.toString())
        // After the last word and a further delay, the activity finishes and speaks nothing more.
        idle(3000)
        assertTrue(act.isFinishing)
        assertFalse(org.robolectric.Shadows.shadowOf(tts).spokenTextList.size > 2)
    }
}
