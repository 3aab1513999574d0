// Stand-in for com.lanrania.lib_base.utils.AppConstantUtils (lib_base module, not served by any registry).
package com.lanrania.lib_base.utils;

public class AppConstantUtils {

    /**
     * Whether the app shows its dark look. Nothing in this app turns it on.
     */
    public static boolean isDark = false;
}
