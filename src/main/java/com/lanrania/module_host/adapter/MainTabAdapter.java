/*
 * Builds the tab strip for a MagicIndicator navigator that is tied to a ViewPager. Each entry in
 * the tab list becomes a title view with an icon and a label, and tapping it moves the pager to
 * that index. The navigator calls getCount to size the strip and getTitleView for each index. Its
 * selection callbacks then switch each tab between the selected and unselected icon, tint,
 * background and text color. getCount reads the list's current size on every call.
 */
package com.lanrania.module_host.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lanrania.module_host.R;
import com.lanrania.module_host.entity.TabInfoEntity;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MainTabAdapter extends CommonNavigatorAdapter {
    private FragmentActivity activity;
    private List<TabInfoEntity> tabTitleList;
    private IPagerIndicator iPagerIndicator;
    private ViewPager viewPager;

    /**
     * Both colors are parsed once per adapter and shared by every title view. One tints the icon
     * and text in the idle state, the other in the selected state.
     */
    private int unselectColor = Color.parseColor("#7E91AF");
    private int selectColor = Color.parseColor("#125EC8");


    public MainTabAdapter(FragmentActivity activity, ViewPager viewPager, List<TabInfoEntity> tabTitleList) {
        this.activity = activity;
        this.tabTitleList = tabTitleList;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null list makes this throw NullPointerException, because the constructor stores the
        // list without checking it.
        return tabTitleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // Each call inflates a fresh view, so the ImageView and TextView captured by the listeners
        // below belong to this one tab only.
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.module_host_tab_item_layout);
        ImageView ivTabIcon = commonPagerTitleView.findViewById(R.id.ivTabIcon);
        TextView tvTabName = commonPagerTitleView.findViewById(R.id.tvTabName);
        final TabInfoEntity tabInfo = tabTitleList.get(index);
        // Every tab starts with the unselected look. The navigator's onSelected callback later
        // switches the current tab over.
        ivTabIcon.setImageResource(tabInfo.getUnSelIcon());
        ivTabIcon.setColorFilter(unselectColor);
        ivTabIcon.setBackgroundResource(R.drawable.main_tab_icon_normal_bg);
        tvTabName.setText(tabInfo.getName());
        tvTabName.setTextColor(unselectColor);

        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the adapter work without a pager. Passing false makes the
                // page change jump straight there with no smooth scroll.
                if (viewPager != null) {
                    viewPager.setCurrentItem(index,false);
                }
            }
        });

        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // onSelected and onDeselected set the same four properties, so a tab always ends
                // with one complete look. If one branch changes without the other, tabs end up
                // with mixed styles.
                ivTabIcon.setImageResource(tabInfo.getSelIcon());
                ivTabIcon.setColorFilter(selectColor);
                ivTabIcon.setBackgroundResource(R.drawable.main_tab_icon_selected_bg);
                tvTabName.setTextColor(selectColor);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                ivTabIcon.setImageResource(tabInfo.getUnSelIcon());
                ivTabIcon.setColorFilter(unselectColor);
                ivTabIcon.setBackgroundResource(R.drawable.main_tab_icon_normal_bg);
                tvTabName.setTextColor(unselectColor);
            }

            // These are left empty, so colors do not blend while the user swipes. The look changes
            // only on the final select or deselect.
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });


        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return iPagerIndicator;
    }
}
