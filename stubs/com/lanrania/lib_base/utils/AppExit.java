// Stand-in for com.lanrania.lib_base.utils.AppExit (lib_base module, not served by any registry).
package com.lanrania.lib_base.utils;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Press back twice to exit.
 */
public class AppExit {

    private static final long EXIT_INTERVAL_MS = 2000;
    private static long sFirstPressTime = -1;

    /**
     * The first press runs onFirstPress (e.g. a "press again" toast); a second press within two
     * seconds finishes the activity.
     */
    public static void onBackPressed(Activity activity, Runnable onFirstPress) {
        long now = SystemClock.elapsedRealtime();
        if (sFirstPressTime >= 0 && now - sFirstPressTime < EXIT_INTERVAL_MS) {
            sFirstPressTime = -1;
            activity.finish();
            return;
        }
        sFirstPressTime = now;
        onFirstPress.run();
    }
}
