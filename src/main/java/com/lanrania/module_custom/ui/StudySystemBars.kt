package com.lanrania.module_custom.ui

import android.app.Activity
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat
import com.lanrania.module_custom.R

/**
 * Colours the status and navigation bars of the study screens. Callers pass a colour int; icons
 * turn dark on a light colour and light on a dark one.
 */
object StudySystemBars {

    fun apply(activity: Activity, color: Int = activity.getColor(R.color.roots_page)) {
        activity.window.navigationBarColor = color
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .isAppearanceLightNavigationBars = isLight(color)
        updateStatusColor(activity, color)
    }

    fun updateStatusColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = isLight(color)
    }

    private fun isLight(color: Int): Boolean = ColorUtils.calculateLuminance(color) > 0.5
}
