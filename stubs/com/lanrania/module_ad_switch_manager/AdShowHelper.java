// Stand-in for com.lanrania.module_ad_switch_manager.AdShowHelper (ad module, not served by any
// registry). Ads are not rebuilt: nothing is loaded or shown.
package com.lanrania.module_ad_switch_manager;

import android.app.Activity;
import android.view.ViewGroup;

public class AdShowHelper {

    public static void loadHalfInteractionAd(Activity activity, boolean isVip, String placement) {
    }

    /**
     * The container stays empty.
     */
    public static void loadBannerAd(Activity activity, String placement, boolean isVip, ViewGroup container) {
    }

    /**
     * Shows no video and reports it as watched at once.
     */
    public static void showRewardVideoAd(Activity activity, String placement, RewardCallback callback) {
        callback.onResult(true);
    }

    public interface RewardCallback {
        void onResult(boolean watched);
    }
}
