// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
// (MagicIndicator tab strip library, not served by any registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Lays the adapter's title views out in a row: equal widths in adjust mode, their own widths
 * otherwise. On a page change the old title gets onDeselected and the new one onSelected. Taps are
 * left to the title views' own click listeners.
 */
public class CommonNavigator extends LinearLayout {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private int mSelectedIndex = -1;

    public CommonNavigator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        mSelectedIndex = -1;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView((View) adapter.getTitleView(getContext(), i), titleLayoutParams());
        }
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(titleLayoutParams());
        }
    }

    private LayoutParams titleLayoutParams() {
        if (mAdjustMode) {
            return new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        }
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void onPageSelected(int position) {
        if (position == mSelectedIndex || position < 0 || position >= getChildCount()) {
            return;
        }
        int count = getChildCount();
        if (mSelectedIndex >= 0 && mSelectedIndex < count) {
            ((IPagerTitleView) getChildAt(mSelectedIndex)).onDeselected(mSelectedIndex, count);
        }
        mSelectedIndex = position;
        ((IPagerTitleView) getChildAt(position)).onSelected(position, count);
    }
}
