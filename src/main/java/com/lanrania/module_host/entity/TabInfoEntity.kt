/*
 * Holds the tab bar's label and icon pairs, which MainActivity uses in the same order as its three
 * fragments.
 */
package com.lanrania.module_host.entity

import com.lanrania.module_custom.R

data class TabInfoEntity(val name: String, val selIcon: Int, val unSelIcon: Int) {
    companion object {
        /**
         * Each read builds a new three-item list, and every item uses the same icon for both its
         * selected and unselected states.
         */
        val data: List<TabInfoEntity>
            get() {
                val mList = ArrayList<TabInfoEntity>()
                mList.add(TabInfoEntity("今日", R.mipmap.ic_tab_today, R.mipmap.ic_tab_today))
                mList.add(TabInfoEntity("训练", R.mipmap.ic_tab_training, R.mipmap.ic_tab_training))
                mList.add(TabInfoEntity("我的", R.mipmap.ic_tab_mine, R.mipmap.ic_tab_mine))
                return mList
            }
    }
}
