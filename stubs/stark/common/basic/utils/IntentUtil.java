// Stand-in for stark.common.basic.utils.IntentUtil (stark common library, not served by any registry).
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IntentUtil {

    /**
     * An Intent for the class; started from a non-Activity context it gets FLAG_ACTIVITY_NEW_TASK.
     */
    public static Intent getIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
