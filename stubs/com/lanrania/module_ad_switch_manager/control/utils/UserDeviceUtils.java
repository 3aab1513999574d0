// Stand-in for com.lanrania.module_ad_switch_manager.control.utils.UserDeviceUtils (ad module, not
// served by any registry). Ads are not rebuilt: it does nothing.
package com.lanrania.module_ad_switch_manager.control.utils;

public class UserDeviceUtils {

    public static void unRegisterBatteryChangeListener() {
    }
}
