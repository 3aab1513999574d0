/*
 * Checks when AdSimpleUtils.checkShowPay runs its callback. A VIP user goes on at once with no
 * dialog, while a free user gets an offer dialog and goes on only through Screens.watchOfferVideo.
 * runs counts callback calls and starts at 0 in each test, since JUnit makes a fresh instance per
 * test.
 */
package com.lanrania.module_custom.ad

import android.app.Activity
import android.view.View
import com.lanrania.module_custom.R
import com.lanrania.module_custom.ui.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdSimpleUtilsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var runs = 0

    /**
     * Resets the VIP flag after each test so that a VIP setting does not carry into the next one.
     */
    @After
    fun unpaid() = Screens.setVip(false)

    @Test
    fun vipGoesStraightOnWithoutAnOffer() {
        Screens.setVip(true)
        AdSimpleUtils.checkShowPay(activity, 1) { runs++ }
        assertEquals(1, runs)
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun aFreeUserGoesOnOnlyAfterTheOfferVideoAndClosingRunsNothing() {
        AdSimpleUtils.checkShowPay(activity, 1) { runs++ }
        assertEquals(0, runs)
        Screens.dialog.findViewById<View>(R.id.ivClose).performClick()
        assertFalse(Screens.dialog.isShowing)
        assertEquals(0, runs)

        // A second call opens the offer again, and this time the callback runs once the video is
        // watched.
        AdSimpleUtils.checkShowPay(activity, 1) { runs++ }
        Screens.watchOfferVideo()
        assertEquals(1, runs)
        assertFalse(Screens.dialog.isShowing)
    }
}
