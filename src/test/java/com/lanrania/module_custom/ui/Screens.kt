package com.lanrania.module_custom.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanrania.module_custom.R
import com.rz.lib_user.UserInfoManger
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** Drives the code-built study screens the way a user does: find a text, tap what owns it. */
object Screens {

    /** A paid user is set from test code only: the billing stand-in has no setter. */
    fun setVip(vip: Boolean) =
        UserInfoManger::class.java.getDeclaredField("sVip").apply { isAccessible = true }.setBoolean(null, vip)

    /** Lets the recorded clips "play": every data source is a 300 ms clip ready at once. */
    fun playableAudio() =
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }

    /** Runs [start] from a plain host activity and returns the intent it fired. */
    fun launched(start: (Context) -> Unit): Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        return shadowOf(host).nextStartedActivity
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get().also { settle() }

    fun texts(root: View): List<TextView> = when (root) {
        is TextView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    fun has(root: View, text: String) = texts(root).any { it.text.contains(text) }

    /** Taps the nearest view with a click listener that holds the first text containing [text]. */
    fun tap(root: View, text: String, exact: Boolean = false) {
        var view: View? = texts(root).firstOrNull { if (exact) it.text.toString() == text else it.text.contains(text) }
        assertNotNull("no view shows \"$text\": " + texts(root).map { it.text }, view)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertNotNull("\"$text\" is not tappable", view)
        view!!.performClick()
        settle()
    }

    fun tap(activity: Activity, text: String, exact: Boolean = false) = tap(activity.window.decorView, text, exact)

    fun has(activity: Activity, text: String) = has(activity.window.decorView, text)

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    val dialog: Dialog get() = ShadowDialog.getLatestDialog()

    /** Accepts the gate's video-free offer; the ad stand-in reports the video watched. */
    fun watchOfferVideo() {
        dialog.findViewById<View>(R.id.ivToVideo).performClick()
        settle()
    }

    /** Lets posted work, background lookups and short delays finish. */
    fun settle(rounds: Int = 5) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
        Thread.sleep(40)
    }
}
