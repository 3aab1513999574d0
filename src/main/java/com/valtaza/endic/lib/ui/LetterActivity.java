/*
 * Hosts the letter table fragment under a title bar with a transparent background and no divider
 * line, and sets dark status bar text.
 */
package com.valtaza.endic.lib.ui;

import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.hjq.bar.TitleBar;
import com.valtaza.endic.lib.R;

import stark.common.basic.base.BaseTitleBarFragmentActivity;
import stark.common.basic.utils.StatusBarUtils;

public class LetterActivity extends BaseTitleBarFragmentActivity {

    @Override
    protected int onCreate() {
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return super.onCreate();
    }

    @Override
    protected Fragment getFragment() {
        return new LetterFragment();
    }

    @Override
    protected void onConfigTitleBar(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.ed_letter_table));
        // The alpha byte 00 makes the white fully transparent.
        titleBar.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        titleBar.setLineVisible(false);
    }
}
