// Stand-in for stark.common.basic.event.EventStatProxy (stark common library, not served by any
// registry). Its ad/analytics slot is not rebuilt: every call does nothing.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * No-op: shows nothing in the container and records nothing.
 */
public class EventStatProxy {

    private static final EventStatProxy sInstance = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return sInstance;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
    }
}
