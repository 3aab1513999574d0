/*
 * Test helpers shared by the Robolectric tests. reset uses reflection to clear or replace the
 * static fields of the app's singletons and puts the gateway back to IDLE. initialize then pumps
 * the main looper until the gateway's callback reports. open, launch, nextStarted and binding
 * start activities the way the app does, follow the intents they start, and return their data
 * bindings.
 */
package com.valtaza.endic.lib

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.lanrania.module_custom.endic.EndicGateway
import com.valtaza.endic.lib.model.EnAudioPlayer
import com.valtaza.endic.lib.model.EnDataManager
import com.valtaza.endic.lib.model.Pronouncer
import com.valtaza.endic.lib.model.db.OtherDbHelper
import com.valtaza.endic.lib.model.util.EnDicPrefUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stark.common.basic.utils.FastClickUtil
import java.time.Duration

/**
 * Robolectric keeps static fields from one test to the next while each test gets a new
 * application, so the singletons the app builds once per process are cleared here.
 */
object EndicTestEnv {

    fun reset() {
        val app = RuntimeEnvironment.getApplication()
        // Utils.init comes first, because SPUtils.getInstance below relies on the application
        // Utils holds.
        Utils.init(app)
        // The cached SPUtils map is emptied, not set to null, so getInstance("endic") on the next
        // line builds a new instance on this test's application.
        setStatic(SPUtils::class.java, "SP_UTILS_MAP", null, clearMap = true)
        setStatic(EnDicPrefUtil::class.java, "sSpUtils", SPUtils.getInstance("endic"))
        setStatic(EnDataManager::class.java, "sInstance", null)
        // The previous helper is closed before the field is cleared, so its open database from the
        // last test is released.
        OtherDbHelper::class.java.getDeclaredField("sOpenHelper").apply { isAccessible = true }
            .let { (it.get(null) as android.database.sqlite.SQLiteOpenHelper?)?.close(); it.set(null, null) }
        setStatic(OtherDbHelper::class.java, "sTodayLearnRec", null)
        setStatic(Pronouncer::class.java, "sInstance", null)
        setStatic(EdSoundManager::class.java, "sInstance", null)
        setStatic(EnAudioPlayer::class.java, "sInstance", null)
        // -1 keeps a click time from an earlier test from carrying over into this one.
        setStatic(FastClickUtil::class.java, "sLastClickTime", -1L)
        restartGateway()
    }

    /** As after an app restart: the gateway has not initialised yet. */
    fun restartGateway() {
        val state = EndicGateway::class.java.getDeclaredField("state").apply { isAccessible = true }
        // The constant is found by name among the field's own enum type, so that type need not be
        // imported.
        state.set(EndicGateway, state.type.enumConstants.first { (it as Enum<*>).name == "IDLE" })
    }

    private fun setStatic(cls: Class<*>, name: String, value: Any?, clearMap: Boolean = false) {
        val field = cls.getDeclaredField(name).apply { isAccessible = true }
        // With clearMap the field must hold a mutable map, and value is ignored.
        if (clearMap) (field.get(null) as MutableMap<*, *>).clear() else field.set(null, value)
    }

    /** Runs the main looper until the gateway reports (the database copy runs on its own thread). */
    fun initialize(): Boolean {
        var result: Boolean? = null
        EndicGateway.initialize { result = it }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 10 ms and idles the main looper so the callback, posted there, can run;
        // after 10 seconds result!! throws NullPointerException.
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            idle()
        }
        return result!!
    }

    fun idle(millis: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        // idleFor advances the clock and runs tasks due within that time; idle runs only tasks due
        // now.
        if (millis > 0) looper.idleFor(Duration.ofMillis(millis)) else looper.idle()
    }

    fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Opens the feature from a plain activity and starts the screen it asked for. */
    fun open(feature: EndicGateway.Feature): Activity {
        val host = host()
        var failure: String? = null
        // The failure text is used only in the error message below, and it stays null if the
        // callback never ran.
        EndicGateway.open(host, feature) { failure = it }
        idle()
        val intent = shadowOf(host).nextStartedActivity ?: throw AssertionError("nothing opened: $failure")
        return launch(intent)
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity {
        // The class comes from the intent's explicit component, so the !! fails for an implicit
        // intent.
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /**
     * Robolectric removes the intent it returns, so a second call gives the next one or null.
     */
    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    fun <T : ViewDataBinding> binding(activity: Activity): T =
        DataBindingUtil.getBinding<T>((activity.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))!!
}
