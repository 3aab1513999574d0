// Stand-in for stark.common.basic.utils.StatusBarUtils (stark common library, not served by any registry).
package stark.common.basic.utils;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public class StatusBarUtils {

    /**
     * @param darkText true for dark status bar icons and text (for a light background)
     */
    public static void setSystemStatusTextColor(boolean darkText, Activity activity) {
        Window window = activity.getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(darkText);
    }
}
