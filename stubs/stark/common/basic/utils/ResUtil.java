// Stand-in for stark.common.basic.utils.ResUtil (stark common library, not served by any registry).
package stark.common.basic.utils;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

public class ResUtil {

    @ColorInt
    public static int color(@ColorRes int colorId) {
        return ContextCompat.getColor(Utils.getApp(), colorId);
    }
}
