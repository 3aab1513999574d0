/*
 * Starts the fill-word and choice test screens on chosen word ids and checks the options of each
 * screen's first question. It also checks EnDataManager's rules: star and error lists hold each
 * word once and still hold it after the singletons are rebuilt, and words under four letters are
 * left out of fill words. Each test begins from reset singletons and an initialised gateway.
 */
package com.valtaza.endic.lib

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valtaza.endic.lib.EndicTestEnv.binding
import com.valtaza.endic.lib.EndicTestEnv.launch
import com.valtaza.endic.lib.databinding.ActivityEdBaseTestBinding
import com.valtaza.endic.lib.model.EnDataManager
import com.valtaza.endic.lib.model.bean.DayLearnRec
import com.valtaza.endic.lib.model.bean.EnWord
import com.valtaza.endic.lib.model.db.OtherDbHelper
import com.valtaza.endic.lib.ui.FillWordActivity
import com.valtaza.endic.lib.ui.ZwSelWordActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rules of the endic tests and of the data manager. */
@RunWith(RobolectricTestRunner::class)
class EndicRulesTest {

    @Before
    fun setUp() {
        EndicTestEnv.reset()
        EndicTestEnv.initialize()
    }

    /** Starts a test screen on the given word ids and returns the first question's options. */
    private fun options(cls: Class<*>, vararg ids: Int): Pair<ActivityEdBaseTestBinding, List<Any>> {
        // "data" carries the word ids as an ArrayList<Integer>, and "type" is set to true.
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
            .putExtra("type", true).putExtra("data", ArrayList(ids.toList()))
        val b = binding<ActivityEdBaseTestBinding>(launch(intent))
        // The option adapter's data is copied, so later changes to the adapter do not affect the
        // returned list.
        return b to (b.rvOption.adapter as BaseQuickAdapter<*, *>).data.toList() as List<Any>
    }

    @Test
    fun fillWordHidesTheMiddleLettersAmongDistinctOptions() {
        // celebrate (9 letters): 3 letters from offset 3; market (6): 2 letters from offset 2.
        for ((id, hidden, shown) in listOf(Triple(31, "ebr", "cel_ate"), Triple(52, "rk", "ma_et"))) {
            val (b, options) = options(FillWordActivity::class.java, id)
            assertEquals(shown, b.flContainer.findViewById<android.widget.TextView>(R.id.tvWord).text.toString())
            val strings = options.map { it as String }
            // Exactly six options are offered, and the hidden letters are one of them.
            assertEquals(6, strings.size)
            assertEquals(true, hidden in strings)
            // At every position the six options have six different letters, so none but the answer fits.
            for (j in hidden.indices) assertEquals(6, strings.map { it[j] }.toSet().size)
        }
    }

    @Test
    fun choiceOptionsWrapToTheStartOfTheTable() {
        // Collects the ids of the words offered as options for the given word.
        val ids = { id: Int -> options(ZwSelWordActivity::class.java, id).second.map { (it as EnWord).id }.toSet() }
        assertEquals(setOf(10, 11, 12, 13), ids(10))
        // From 51 the options run 51, 52 and then wrap to 1 and 2, so 52 acts as the end of the
        // table here.
        assertEquals(setOf(51, 52, 1, 2), ids(51))
        assertEquals(setOf(52, 1, 2, 3), ids(52))
    }

    @Test
    fun starAndErrorListsKeepEachWordOnce() {
        val dm = EnDataManager.getInstance()
        val learn = EnWord().apply { id = 51 }
        // Starring and adding an error twice must not create a second entry.
        repeat(2) { dm.starWord(learn); dm.addErrWordId(learn) }
        dm.starWord(EnWord().apply { id = 52 })
        // Unstarring 52 removes the only entry it added.
        dm.unStarWord(EnWord().apply { id = 52 })
        assertEquals(listOf(51), dm.starWordIdList)
        assertEquals(listOf(51), dm.errWordIdList)
        // reset drops the cached instances but keeps this test's stored preferences, so the lists
        // below are read back from storage.
        EndicTestEnv.reset()
        assertEquals(listOf(51), EnDataManager.getInstance().starWordIdList)
        assertEquals(listOf(51), EnDataManager.getInstance().errWordIdList)
    }

    @Test
    fun fillWordsLeaveOutWordsUnderFourLetters() {
        OtherDbHelper.insert(DayLearnRec().apply {
            date = "2000-01-01"
            // fly, key and age follow each other, so every short word is checked after a removal.
            learnedWordIdList = mutableListOf(1, 46, 50, 9, 51, 17, 2)
        })
        // Ids 1, 51 and 2 are the ones expected to remain, in the record's order.
        assertEquals(listOf("ability", "learn", "absent"),
            EnDataManager.getInstance().fillWordFromAllLearnedWords.map { it.word_name })
    }
}
