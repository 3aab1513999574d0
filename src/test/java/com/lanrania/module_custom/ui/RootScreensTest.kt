/*
 * Robolectric tests that drive the word-root library and root detail screens through the Screens
 * helpers. Each test opens an activity from the intent that its start method fires, finds views by
 * the text they show, taps them, and then checks counts, StudyPrefs values and the next started
 * intent. setUp makes every media clip playable and starts a DictionaryServiceStub whose base URL
 * goes into the dictionary.url system property. tearDown clears that property and stops the
 * service, so each test gets its own service. Gated actions start nothing until watchOfferVideo
 * accepts the offer dialog.
 */
package com.lanrania.module_custom.ui

import android.content.Context
import android.media.AudioManager
import com.lanrania.module_custom.data.StudyPrefs
import com.lanrania.module_custom.databinding.FragmentRootLibraryLayoutBinding
import com.lanrania.module_custom.ui.Screens.dialog
import com.lanrania.module_custom.ui.Screens.has
import com.lanrania.module_custom.ui.Screens.launched
import com.lanrania.module_custom.ui.Screens.open
import com.lanrania.module_custom.ui.Screens.tap
import com.lanrania.module_custom.ui.Screens.watchOfferVideo
import com.lanrania.module_custom.ui.activity.LocalTrainingActivity
import com.lanrania.module_custom.ui.activity.RootDetailActivity
import com.lanrania.module_custom.ui.activity.RootLibraryActivity
import dev.dictionaryapi.DictionaryServiceStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RootScreensTest {
    /**
     * The Robolectric application, used to read StudyPrefs after the screens have written to it.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var dictionary: DictionaryServiceStub

    @Before
    fun setUp() {
        // Runs before any screen is opened, so every MediaPlayer data source reports a 300 ms clip
        // that is ready at once.
        Screens.playableAudio()
        dictionary = DictionaryServiceStub(0)
        // Set before any activity opens; tearDown clears it so later tests never see this
        // service's address.
        System.setProperty("dictionary.url", dictionary.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty("dictionary.url")
        dictionary.stop()
    }

    @Test
    fun searchFilterAndOpenARootFromTheLibrary() {
        val library = open(RootLibraryActivity::class.java, launched { RootLibraryActivity.start(it) })
        // The library activity must hold exactly one fragment; single() fails the test if there
        // are none or several.
        val view = FragmentRootLibraryLayoutBinding.bind(library.supportFragmentManager.fragments.single().requireView())
        assertEquals("共 4 个词根", view.tvResultCount.text.toString())
        // No settle follows the typing, so the count must drop from 4 to 1 as soon as the text
        // changes.
        view.etSearch.setText("照片")
        assertEquals("共 1 个词根", view.tvResultCount.text.toString())
        // The search is cleared first so the chips filter the full list. Latin gives 3 and Greek
        // gives 1, which together make the 4 roots, so choosing Greek replaces the Latin filter
        // rather than adding to it.
        view.etSearch.setText("")
        view.chipLatin.performClick()
        assertEquals("共 3 个词根", view.tvResultCount.text.toString())
        view.chipGreek.performClick()
        assertEquals("共 1 个词根", view.tvResultCount.text.toString())

        // The tap on the "graph" root is gated: the detail activity starts only after the offer
        // video, and it must carry root_id 3.
        tap(view.root, "graph")
        watchOfferVideo()
        val detail = shadowOf(library).nextStartedActivity
        assertEquals(3, detail.getIntExtra("root_id", -1))
    }

    @Test
    fun studyARootFamilyWordSheetFavouritePronunciationPhoneticAndPlaylist() {
        val detail = open(RootDetailActivity::class.java, launched { RootDetailActivity.start(it, 4) })
        assertTrue(has(detail.window.decorView, "dict"))
        tap(detail, "verdict")
        val sheet = dialog.window!!.decorView
        // Twenty rounds of 250 ms looper time plus a 40 ms sleep leave time for the background
        // phonetic lookup to fill the sheet.
        Screens.settle(20)
        assertTrue(has(sheet, "/ˈvɜːdɪkt/"))
        // Starring makes verdict the only favourite word.
        tap(sheet, "☆")
        assertEquals(setOf("verdict"), StudyPrefs.favorites(app))
        tap(sheet, "播放发音")
        Screens.settle(10)
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Playing the pronunciation must request audio focus, which the shadow AudioManager
        // records.
        assertNotNull(shadowOf(audio).lastAudioFocusRequest)
        tap(sheet, "关闭")

        tap(detail, "后台循环播放这个词族")
        watchOfferVideo()
        val playlist = shadowOf(detail).nextStartedActivity
        assertEquals(LocalTrainingActivity::class.java.name, playlist.component!!.className)
        // The playlist lists the root's word family in the order shown.
        assertEquals(listOf("predict", "dictate", "dictionary", "contradict", "verdict"), playlist.getStringArrayListExtra("playlist_words"))
    }

    @Test
    fun anUnknownRootIdFallsBackToTheFirstRoot() {
        // No root has id 999, so the screen falls back to the first root, spect, and shows its
        // word inspect.
        val detail = open(RootDetailActivity::class.java, launched { RootDetailActivity.start(it, 999) })
        assertTrue(has(detail.window.decorView, "spect"))
        assertTrue(has(detail.window.decorView, "inspect"))
    }
}
