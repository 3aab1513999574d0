// Stand-in for stark.common.basic.view.container.StkFrameLayout (stark common library, not served by any registry).
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A plain FrameLayout.
 */
public class StkFrameLayout extends FrameLayout {

    public StkFrameLayout(Context context) {
        super(context);
    }

    public StkFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
