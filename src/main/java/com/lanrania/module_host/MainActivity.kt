/*
 * Hosts the app's three main pages in a ViewPager with a MagicIndicator tab bar and keeps the
 * status and navigation bar colours in step with the visible page. initNavAdapter builds the
 * pager, and page changes, onResume and refreshSystemBars choose the bar colour per tab. Other
 * screens can switch tabs through selectMainTab, via MainTabNavigator. onResume also loads the
 * half-screen and banner ads for the home screen.
 */
package com.lanrania.module_host

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ToastUtils
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.lib_base.upload.GuiYinUploadUtils
import com.lanrania.lib_base.utils.AppConstantUtils
import com.lanrania.lib_base.utils.AppExit
import com.lanrania.module_ad_switch_manager.AdShowHelper
import com.lanrania.module_ad_switch_manager.control.AdControlManager
import com.lanrania.module_ad_switch_manager.control.utils.UserDeviceUtils
import com.lanrania.module_custom.ui.HomeFragment
import com.lanrania.module_custom.ui.MainTabNavigator
import com.lanrania.module_custom.ui.StudySystemBars
import com.lanrania.module_custom.ui.WordsFragment
import com.lanrania.module_host.adapter.DefaultViewPagerAdapter
import com.lanrania.module_host.adapter.MainTabAdapter
import com.lanrania.module_host.databinding.ActivityMainBinding
import com.lanrania.module_host.entity.TabInfoEntity
import com.rz.lib_user.UserInfoManger
import com.rz.lib_user.ui.MineFragment

import java.util.ArrayList

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MainActivity : BaseActivity<ActivityMainBinding>(), MainTabNavigator {


    companion object {
        fun start(context: Activity) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    override fun createViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Sets the home tab's hero colour right away so the bars match page 0 before any page
        // change fires.
        StudySystemBars.apply(this, getColor(com.lanrania.module_custom.R.color.study_hero_top))
        initNavAdapter(getBinding())
    }

    override fun initData() {
        GuiYinUploadUtils.openAction(this, application)


        AdControlManager.setHomeActivityExist(true)
    }

    private fun initNavAdapter(binding: ActivityMainBinding) {
        //渲染tab
        val fragmentsList: MutableList<Fragment> = ArrayList()
        fragmentsList.add(HomeFragment())
        fragmentsList.add(WordsFragment())
        fragmentsList.add(MineFragment())

        // The tab labels come from TabInfoEntity.data, while the pages come from fragmentsList, so
        // both lists must stay in the same order and have the same length.
        val navigatorAdapter = MainTabAdapter(this, binding.viewPager, TabInfoEntity.data)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = navigatorAdapter
        commonNavigator.isAdjustMode = true
        binding.magicIndicator.navigator = commonNavigator

        val adapter = DefaultViewPagerAdapter(supportFragmentManager, fragmentsList, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        getBinding().viewPager.adapter = adapter
        // With a limit equal to the page count (3), the pager keeps every page alive instead of
        // destroying the ones it is not showing.
        getBinding().viewPager.offscreenPageLimit = fragmentsList.size
        // Binding keeps the indicator's highlighted tab in step with the pager's scroll and
        // selection.
        ViewPagerHelper.bind(getBinding().magicIndicator, getBinding().viewPager)
        getBinding().viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                refreshSystemBars(position)
            }
        })
        getBinding().viewPager.setCurrentItem(0, false)
    }

    override fun selectMainTab(index: Int) {
        // Requests outside 0 until count are ignored, and a missing adapter counts as zero pages,
        // so every request is dropped. For example, with 3 pages an index of 3 returns without
        // doing anything.
        if (index < 0 || index >= (getBinding().viewPager.adapter?.count ?: 0)) return
        getBinding().viewPager.setCurrentItem(index, false)
    }

    /**
     * With no argument, this uses the page currently shown, which is how onResume calls it.
     */
    private fun refreshSystemBars(position: Int = getBinding().viewPager.currentItem) {
        when (position) {
            0 -> {
                // This looks up the position-0 fragment by the "android:switcher:<pager id>:0" tag
                // so that HomeFragment can pick its own bar colour.
                val home = supportFragmentManager
                    .findFragmentByTag("android:switcher:${getBinding().viewPager.id}:0") as? HomeFragment
                // If the fragment is missing or has no view yet, this falls back to the same hero
                // colour that initView applies.
                if (home?.view != null) {
                    home.refreshSystemBars()
                } else {
                    StudySystemBars.apply(this, getColor(com.lanrania.module_custom.R.color.study_hero_top))
                }
            }
            1 -> StudySystemBars.apply(this)
            else -> {
                val color = if (AppConstantUtils.isDark) "#151515" else "#F4F8FA"
                StudySystemBars.apply(this, Color.parseColor(color))
            }
        }
    }

    override fun onBackPressed() {
        // The lambda only shows the press-again toast. Whether the activity actually exits is left
        // to AppExit, and super.onBackPressed is not called here.
        AppExit.onBackPressed(this, {
            ToastUtils.showShort(getString(com.mingzhi.lib_base.R.string.base_app_exit_one_more_press))
        })
    }

    override fun onResume() {
        // 加载半屏插屏广告
        AdShowHelper.loadHalfInteractionAd(this, UserInfoManger.checkVip(), "home_half_interaction")

        // 加载 banner 广告
        val isVip = UserInfoManger.checkVip()
        // The banner is placed inside adFrameLayout, and VIP status is passed so AdShowHelper can
        // decide whether to show it.
        AdShowHelper.loadBannerAd(this, "home_banner_page", isVip, getBinding().adFrameLayout)
        super.onResume()
        // This runs after super.onResume so the bar colour is reapplied for the current page when
        // the user returns to this screen.
        refreshSystemBars()
    }

    override fun onDestroy() {
        super.onDestroy()
        //取消电量监听
        UserDeviceUtils.unRegisterBatteryChangeListener()
    }


}
