// Stand-in for com.rz.lib_user.UserInfoManger (user/billing module, not served by any registry).
// Billing and sign-in are not rebuilt: the user is never a paid member.
package com.rz.lib_user;

public class UserInfoManger {

    /** Stays false in the app; only test code sets it, by reflection. */
    private static boolean sVip = false;

    /**
     * @return whether the user has paid (always false in the app)
     */
    public static boolean checkVip() {
        return sVip;
    }
}
