// Stand-in for stark.common.basic.utils.ActivityUtil (stark common library, not served by any registry).
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ActivityUtil {

    /**
     * Starts cls from host, an Activity or a Fragment, so that the result comes back to that
     * host's onActivityResult. With a null reqCode it is a plain start.
     */
    public static void startActivityForRet(Object host, Class<?> cls, Bundle extras, Integer reqCode) {
        if (host instanceof Activity) {
            Activity activity = (Activity) host;
            Intent intent = new Intent(activity, cls);
            if (extras != null) {
                intent.putExtras(extras);
            }
            if (reqCode == null) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, reqCode);
            }
        } else if (host instanceof Fragment) {
            Fragment fragment = (Fragment) host;
            Intent intent = new Intent(fragment.requireContext(), cls);
            if (extras != null) {
                intent.putExtras(extras);
            }
            if (reqCode == null) {
                fragment.startActivity(intent);
            } else {
                fragment.startActivityForResult(intent, reqCode);
            }
        }
    }
}
