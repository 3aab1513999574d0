// Stand-in for com.lxj.xpopup.interfaces.OnConfirmListener (XPopup library, not served by any registry).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
