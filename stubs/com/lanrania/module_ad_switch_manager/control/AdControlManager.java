// Stand-in for com.lanrania.module_ad_switch_manager.control.AdControlManager (ad module, not
// served by any registry). Ads are not rebuilt: it does nothing.
package com.lanrania.module_ad_switch_manager.control;

public class AdControlManager {

    public static void setHomeActivityExist(boolean exist) {
    }
}
