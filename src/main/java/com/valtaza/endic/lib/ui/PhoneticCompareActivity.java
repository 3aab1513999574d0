/*
 * Hosts the phonetic comparison fragment under a title bar with a fully transparent background and
 * no bottom line, and asks for dark status bar text.
 */
package com.valtaza.endic.lib.ui;

import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.hjq.bar.TitleBar;
import com.valtaza.endic.lib.R;

import stark.common.basic.base.BaseTitleBarFragmentActivity;
import stark.common.basic.utils.StatusBarUtils;

public class PhoneticCompareActivity extends BaseTitleBarFragmentActivity {

    @Override
    protected int onCreate() {
        StatusBarUtils.setSystemStatusTextColor(true, this);
        // The base class's layout id is kept; only the status bar text color is added.
        return super.onCreate();
    }

    @Override
    protected Fragment getFragment() {
        return new PhoneticCompareFragment();
    }

    @Override
    protected void onConfigTitleBar(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.ed_phonetic_compare));
        // The alpha byte is 00, so the bar lets the page background show through.
        titleBar.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        titleBar.setLineVisible(false);
    }
}
