package com.lanrania.module_custom.ad

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.lanrania.module_ad_switch_manager.AdShowHelper
import com.lanrania.module_custom.R
import com.rz.lib_user.UserInfoManger

/**
 * The app's pay gate in front of the study features: a VIP user goes straight on; anyone else is
 * offered the video-free dialog, and the action runs only after the rewarded video reports that it
 * was watched. Closing the offer runs nothing. All callers pass type 1.
 */
object AdSimpleUtils {

    fun checkShowPay(activity: Activity, type: Int, action: () -> Unit) {
        if (UserInfoManger.checkVip()) {
            action()
            return
        }
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_videofree_ad, null)
        view.findViewById<View>(R.id.ivClose).setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.ivToVideo).setOnClickListener {
            dialog.dismiss()
            AdShowHelper.showRewardVideoAd(activity, "video_free_$type") { watched ->
                if (watched) action()
            }
        }
        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
}
