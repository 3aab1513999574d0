// Stand-in for com.lanrania.lib_base.upload.GuiYinUploadUtils (lib_base module, not served by any
// registry). Attribution upload (analytics) is not rebuilt: it does nothing.
package com.lanrania.lib_base.upload;

import android.app.Activity;
import android.app.Application;

public class GuiYinUploadUtils {

    public static void openAction(Activity activity, Application application) {
    }
}
