package com.lanrania.module_host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import dev.dictionaryapi.DictionaryServiceStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in Robolectric, its host: MainActivity, or the activity named by
 * -Dstart.activity=<class> with -Dstart.extras=key=value,... (true/false and whole numbers are
 * passed as boolean and int). It writes a PNG of the screen (1080x1920) to -Dstart.png
 * (default target/start-app.png), prints its path and the texts shown.
 * Not a test: its name is outside surefire's default patterns, so only -Dtest=StartApp runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A 360x640 dp screen at xxhdpi: 1080x1920 pixels.
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        // The local stand-in of the dictionary service the app asks for phonetics.
        val dictionary = DictionaryServiceStub(0)
        System.setProperty("dictionary.url", dictionary.baseUrl())
        try {
            val intent = intent()
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(
                Class.forName(intent.component!!.className) as Class<out Activity>, intent
            ).setup().get()
            // Lets the app's start-up work (dictionary copy, posted callbacks) finish.
            repeat(40) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            val decor = activity.window.decorView
            decor.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
            )
            decor.layout(0, 0, 1080, 1920)
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            val png = File(System.getProperty("start.png") ?: "target/start-app.png").absoluteFile
            png.parentFile?.mkdirs()
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen of ${activity.javaClass.name}: $png")
            texts(decor).forEach { println("  $it") }
        } finally {
            System.clearProperty("dictionary.url")
            dictionary.stop()
        }
    }

    private fun intent(): Intent {
        val name = System.getProperty("start.activity") ?: MainActivity::class.java.name
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), name)
        System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }.forEach {
            val (key, value) = it.split('=', limit = 2).map(String::trim)
            when {
                value == "true" || value == "false" -> intent.putExtra(key, value.toBoolean())
                value.toIntOrNull() != null -> intent.putExtra(key, value.toInt())
                else -> intent.putExtra(key, value)
            }
        }
        return intent
    }

    /** The texts of the TextViews that are at least partly on screen, in view-tree order. */
    private fun texts(view: View): List<String> {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).flatMap { texts(group.getChildAt(it)) }
        }.orEmpty()
        return listOfNotNull(own) + children
    }
}
