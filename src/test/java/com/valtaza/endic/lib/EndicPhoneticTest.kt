/*
 * Drives the alphabet, phonetic list and phonetic compare screens under Robolectric, and checks
 * the phonetic helpers directly. Before each test, setUp clears the app's singletons, waits for
 * the gateway to initialise, and hooks media player creation so each player can be matched to the
 * asset it plays. The screen tests open a feature through EndicTestEnv and read the data binding
 * of that screen's single fragment. They scroll lists to reach rows, tap them, and follow the
 * activity each tap starts. The last two tests call PhoneticProvider and PhoneticSelector with no
 * screen.
 */
package com.valtaza.endic.lib

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.module_custom.endic.EndicGateway.Feature
import com.valtaza.endic.lib.EndicTestEnv.idle
import com.valtaza.endic.lib.EndicTestEnv.launch
import com.valtaza.endic.lib.EndicTestEnv.nextStarted
import com.valtaza.endic.lib.EndicTestEnv.open
import com.valtaza.endic.lib.databinding.FragmentEdLetterBinding
import com.valtaza.endic.lib.databinding.FragmentEdPhoneticCompareBinding
import com.valtaza.endic.lib.databinding.FragmentEdPhoneticCompareDetailBinding
import com.valtaza.endic.lib.databinding.FragmentEdPhoneticDetailBinding
import com.valtaza.endic.lib.databinding.FragmentEdPhoneticListBinding
import com.valtaza.endic.lib.model.PhoneticProvider
import com.valtaza.endic.lib.model.PhoneticSelector
import com.valtaza.endic.lib.model.bean.PhoneticDetail
import com.valtaza.endic.lib.ui.adapter.LetterAdapter
import com.valtaza.endic.lib.ui.adapter.PhoneticCategoryAdapter
import com.valtaza.endic.lib.ui.adapter.PhoneticCompareAdapter
import com.valtaza.endic.lib.ui.adapter.PhoneticWordSampleAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The alphabet and phonetics screens as the app opens them, and the phonetic rules. */
@RunWith(RobolectricTestRunner::class)
class EndicPhoneticTest {

    /**
     * Every ShadowMediaPlayer created during the test, in creation order, so players.last() is the
     * newest player.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        // reset must run before initialize, so the gateway starts from IDLE on fresh singletons;
        // the Boolean from initialize is not checked here.
        EndicTestEnv.reset()
        EndicTestEnv.initialize()
        // A player's source is named by the asset at its offset in the package; every clip lasts 300 ms.
        val assets = RuntimeEnvironment.getApplication().assets
        // Keys each asset under these two folders by its descriptor's start offset; openFd works
        // only on assets stored uncompressed, and associateBy keeps the last name if two offsets
        // were equal.
        val names = listOf("letter", "phonetic/sound").flatMap { dir -> assets.list(dir)!!.map { "$dir/$it" } }
            .associateBy { name -> assets.openFd(name).use { it.startOffset } }
        // getValue throws NoSuchElementException for an offset outside the map, so a player fed an
        // asset from any other folder fails the test at once.
        DataSource.setFileDescriptorTransform { _, offset -> names.getValue(offset) }
        // MediaInfo(300, 0) gives a 300 ms duration and no preparation delay, which is why
        // idle(400) and idle(600) later run past a clip's end.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    }

    /**
     * Looks only at the newest player, so a tap must create a player for this check to see it.
     */
    private fun assertPlaying(asset: String) {
        assertEquals(DataSource.toDataSource(asset), players.last().dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)
    }

    /**
     * single() throws unless exactly one fragment is attached, and the !! fails if that fragment's
     * view was not inflated through data binding.
     */
    private fun <T : ViewDataBinding> screen(activity: Activity): T =
        DataBindingUtil.getBinding((activity as FragmentActivity).supportFragmentManager.fragments.single().requireView())!!

    /**
     * A RecyclerView has holders only for laid-out positions, so it scrolls first and idles to let
     * layout run; the !! fails if the position is still not laid out.
     */
    private fun row(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        idle()
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun alphabetPlaysTheTappedLetterAndMarksItWhilePlaying() {
        val rv = screen<FragmentEdLetterBinding>(open(Feature.LETTERS)).rvLetter
        val adapter = rv.adapter as LetterAdapter
        // The adapter lists A to Z in order, one letter per row.
        assertEquals(('A'..'Z').map { "$it" }, adapter.data.map { it.letter })
        for (i in 0 until 26) {
            row(rv, i).performClick()
            idle()
            // For i = 2, 'a' + 2 is 'c', so the expected source is letter/c.wav.
            assertPlaying("letter/${'a' + i}.wav")
            // Exactly the tapped letter is selected, so each tap clears the previous selection.
            assertEquals(listOf(adapter.data[i]), adapter.data.filter { it.isSelected })
            // The row is fetched again after idle, because the holder may be rebound.
            assertTrue(row(rv, i).findViewById<TextView>(R.id.tvPhonetic).isSelected)
        }
        assertEquals("[zi:]", row(rv, 25).text(R.id.tvPhonetic))
        // 400 ms passes the 300 ms clip, so completion must clear both the view's and the data's
        // selection.
        idle(400)
        assertFalse(row(rv, 25).findViewById<TextView>(R.id.tvPhonetic).isSelected)
        assertTrue(adapter.data.none { it.isSelected })
    }

    @Test
    fun phoneticListOpensASymbolsDetailThatStepsThroughTheSelectorsOrder() {
        val list = open(Feature.PHONETIC_LIST)
        val rv = screen<FragmentEdPhoneticListBinding>(list).rvCategory
        val categories = (rv.adapter as PhoneticCategoryAdapter).data
        assertEquals(13, categories.size)
        val first = row(rv, 0)
        assertEquals("元音 | 单元音", first.text(R.id.tvTitle))
        assertEquals("(中元音)", first.text(R.id.tvSubTitle))
        assertEquals("辅音 | 半元音", row(rv, 12).text(R.id.tvTitle))
        // The symbols sit in a RecyclerView nested inside each category row.
        val symbol = row(row(rv, 0).findViewById(R.id.rvPhonetic), 0)
        assertEquals("[iː]", symbol.text(R.id.tvTitle))
        symbol.performClick()

        // The tap starts an activity from the list screen, and its intent is taken and launched
        // here.
        val d = screen<FragmentEdPhoneticDetailBinding>(launch(nextStarted(list)!!))
        assertTrue(d.tvSoundSkill.text.startsWith("长元音"))
        val sample = row(d.rvWord, 0)
        assertEquals(listOf("see", "/siː/", "看见"), listOf(R.id.tvWord, R.id.tvSound, R.id.tvTranslate).map { sample.text(it) })
        // Next walks every symbol, each with its description, image, samples and sound, until it is disabled.
        val shown = mutableListOf<String>()
        while (true) {
            val title = d.tvPhonetic.text.toString()
            shown += title
            // The title is the assertion message, so a failure names the symbol.
            assertTrue(title, d.tvSoundSkill.text.isNotEmpty() && (d.ivSoundSkill.drawable as BitmapDrawable).bitmap != null)
            assertTrue(title, (d.rvWord.adapter as PhoneticWordSampleAdapter).data.size >= 2)
            d.ivVoice.performClick()
            idle()
            // Brackets are trimmed from the title, so "[iː]" expects phonetic/sound/iː.wav.
            assertPlaying("phonetic/sound/${title.trim('[', ']')}.wav")
            idle(600)
            // shown.size > 1 is false only on the first symbol, so Previous must be disabled there
            // and enabled everywhere after.
            assertEquals(title, shown.size > 1, d.tvPre.isEnabled)
            if (!d.tvNext.isEnabled) break
            d.tvNext.performClick()
        }
        // The detail walks the categories' symbols in list order, with none skipped or repeated.
        assertEquals(categories.flatMap { c -> c.phoneticTitles.map { "[$it]" } }, shown)
        assertEquals(48, shown.size)
        // From the last symbol, [w], Previous goes back to [j] and enables Next again.
        d.tvPre.performClick()
        assertEquals("[j]", d.tvPhonetic.text.toString())
        assertTrue(d.tvNext.isEnabled)
    }

    @Test
    fun phoneticComparePairOpensItsDetailWhereEachSymbolPlays() {
        val compare = open(Feature.PHONETIC_COMPARE)
        val b = screen<FragmentEdPhoneticCompareBinding>(compare)
        // Each pair becomes "title1/title2", for example "ʧ/dʒ".
        val pairs = { rv: RecyclerView -> (rv.adapter as PhoneticCompareAdapter).data.map { it.phonetic1.title + "/" + it.phonetic2.title } }
        assertEquals(listOf("iː/ɪ", "uː/ʊ", "ɔː/ɒ", "e/æ"), pairs(b.rvVowel))
        assertEquals(listOf("p/b", "s/z", "θ/ð", "ʧ/dʒ"), pairs(b.rvConsonant))
        val pair = row(b.rvConsonant, 3)
        assertEquals("[ʧ] [dʒ]", pair.text(R.id.tvPhonetic1) + " " + pair.text(R.id.tvPhonetic2))
        pair.performClick()

        val d = screen<FragmentEdPhoneticCompareDetailBinding>(launch(nextStarted(compare)!!))
        assertEquals("[ʧ] [dʒ]", "${d.tvTitle1.text} ${d.tvTitle2.text}")
        assertTrue(d.tvCompare.text.contains("cheap 与 jeep"))
        // Each side of the pair plays its own symbol's clip, and each check reads the newest
        // player.
        d.rlPhonetic1.performClick()
        idle()
        assertPlaying("phonetic/sound/ʧ.wav")
        d.rlPhonetic2.performClick()
        idle()
        assertPlaying("phonetic/sound/dʒ.wav")
        // 400 ms passes the 300 ms clip, so the second clip has run to completion.
        idle(400)
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, players.last().state)
    }

    /**
     * Builds a sample with the given start/end ranges and returns each colour span's bounds in the
     * order getSpans gives them.
     */
    private fun highlighted(content: String, vararg ranges: Pair<Int, Int>): List<Pair<Int, Int>> {
        val sample = PhoneticDetail.WordSample().apply {
            this.content = content
            positions = ranges.map { (s, e) -> PhoneticDetail.WordSample.Pos().apply { start = s; end = e } }
        }
        val text = PhoneticProvider.getSpannableString(sample, 0xFFFF8800.toInt())
        // Highlighting adds spans only and leaves the text unchanged.
        assertEquals(content, text.toString())
        return text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { text.getSpanStart(it) to text.getSpanEnd(it) }
    }

    @Test
    fun sampleWordHighlightsItsRangesInTextOrder() {
        val watch = PhoneticProvider.getPhoneticDetail("ʧ").wordBeans.first { it.content == "watch" }
        // In "watch", w is 0 and a is 1, so the range 2 to 5 colours "tch".
        assertEquals(listOf(2 to 5), highlighted("watch", *watch.positions.map { it.start to it.end }.toTypedArray()))
        // Unsorted, touching the end, and an empty range that colours nothing.
        assertEquals(listOf(1 to 2, 3 to 4, 5 to 6), highlighted("banana", 5 to 6, 3 to 4, 1 to 2, 2 to 2))
        // With no ranges, no span is added.
        assertEquals(emptyList<Pair<Int, Int>>(), highlighted("cat"))
    }

    @Test
    fun selectorHasNoPreviousAtTheFirstSymbolAndNoNextAtTheLast() {
        val s = PhoneticSelector.getInstance()
        // iː is the first symbol in the selector's order, w the last, and ɪ lies between them.
        assertEquals(listOf(false, true), listOf(s.hasPre("iː"), s.hasNext("iː")))
        assertEquals(listOf(true, false), listOf(s.hasPre("w"), s.hasNext("w")))
        assertEquals(listOf(true, true), listOf(s.hasPre("ɪ"), s.hasNext("ɪ")))
        // An unknown symbol has no previous, but counts as before the first: its next is iː.
        assertEquals(listOf(false, true), listOf(s.hasPre("x"), s.hasNext("x")))
        assertEquals("iː", s.getNext("x"))
    }
}
