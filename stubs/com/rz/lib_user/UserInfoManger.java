// Stand-in for com.rz.lib_user.UserInfoManger (user/billing module, not served by any registry).
// Billing and sign-in are not rebuilt: the user is never a paid member.
package com.rz.lib_user;

import androidx.annotation.VisibleForTesting;

public class UserInfoManger {

    private static boolean sVip = false;

    /**
     * @return whether the user has paid (always false in the app)
     */
    public static boolean checkVip() {
        return sVip;
    }

    /**
     * For tests only: makes checkVip() answer paid or unpaid.
     */
    @VisibleForTesting
    public static void setVipForTest(boolean vip) {
        sVip = vip;
    }
}
