/*
 * Lets a child screen ask its host activity to switch main tabs.
 */
package com.lanrania.module_custom.ui

interface MainTabNavigator {
    fun selectMainTab(index: Int)
}
