// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
// (MagicIndicator tab strip library, not served by any registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies the tab titles of a CommonNavigator.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /**
     * @return the title of tab index; it must be a View
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * Not drawn by the stand-in navigator.
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
