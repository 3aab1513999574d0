// Stand-in for stark.common.basic.utils.DialogUtil (stark common library, not served by any registry).
package stark.common.basic.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class DialogUtil {

    /**
     * Shows a plain confirm dialog. The confirm button calls confirmListener, the cancel button
     * (left out when isHideCancel) calls cancelListener; either listener may be null.
     */
    public static void asConfirm(Context context, String title, String content, String cancelTxt, String confirmTxt,
                                 OnConfirmListener confirmListener, OnCancelListener cancelListener,
                                 boolean isHideCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(confirmTxt, (dialog, which) -> {
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                });
        if (!isHideCancel) {
            builder.setNegativeButton(cancelTxt, (dialog, which) -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            });
        }
        builder.show();
    }
}
