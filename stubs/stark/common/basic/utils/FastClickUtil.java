// Stand-in for stark.common.basic.utils.FastClickUtil (stark common library, not served by any registry).
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static final long INTERVAL_MS = 500;
    private static long sLastClickTime = -1;

    /**
     * @return true if a click was let through less than 500 ms ago (this one should be ignored)
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime >= 0 && now - sLastClickTime < INTERVAL_MS) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
