/*
 * Gives every subclass StudySystemBars styling, applied at creation and again on each resume.
 */
package com.lanrania.module_custom.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanrania.module_custom.ui.StudySystemBars

/**
 * 学习场景页基类：在 onCreate 与 onResume 时应用 [StudySystemBars] 系统栏样式。
 */
abstract class StudyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StudySystemBars.apply(this)
    }

    override fun onResume() {
        super.onResume()
        // Reapplying here restores the styling each time the screen returns to the foreground.
        StudySystemBars.apply(this)
    }
}
