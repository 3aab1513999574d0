/*
 * Hosts the phonetic detail screen. start packs the chosen phonetic string into the intent under
 * "data", and getFragment reads it back and hands it to PhoneticDetailFragment, so the two keys
 * must match. The title bar gets a title, a transparent background and no divider line.
 */
package com.valtaza.endic.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.hjq.bar.TitleBar;
import com.valtaza.endic.lib.R;

import stark.common.basic.base.BaseTitleBarFragmentActivity;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;

public class PhoneticDetailActivity extends BaseTitleBarFragmentActivity {

    public static void start(Context context, String curShowPhonetic) {
        Intent intent = IntentUtil.getIntent(context, PhoneticDetailActivity.class);
        intent.putExtra("data", curShowPhonetic);
        context.startActivity(intent);
    }

    @Override
    protected int onCreate() {
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return super.onCreate();
    }

    @Override
    protected Fragment getFragment() {
        String data = getIntent().getStringExtra("data");
        return PhoneticDetailFragment.newInstance(data);
    }

    @Override
    protected void onConfigTitleBar(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.ed_phonetic_detail));
        // The leading 00 alpha byte makes the title bar fully transparent.
        titleBar.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        titleBar.setLineVisible(false);
    }
}
