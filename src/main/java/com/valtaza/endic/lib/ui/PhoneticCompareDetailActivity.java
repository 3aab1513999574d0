/*
 * Hosts the detail fragment for one phonetic comparison, passing the PhoneticCompare it receives
 * as an extra on to the fragment. The title bar is transparent with no line.
 */
package com.valtaza.endic.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.hjq.bar.TitleBar;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.model.bean.PhoneticCompare;

import stark.common.basic.base.BaseTitleBarFragmentActivity;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;

public class PhoneticCompareDetailActivity extends BaseTitleBarFragmentActivity {

    /**
     * PhoneticCompare goes through the Serializable putExtra overload, and getFragment reads it
     * back under "data".
     */
    public static void start(Context context, PhoneticCompare phoneticCompare) {
        Intent intent = IntentUtil.getIntent(context, PhoneticCompareDetailActivity.class);
        intent.putExtra("data", phoneticCompare);
        context.startActivity(intent);
    }

    @Override
    protected int onCreate() {
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return super.onCreate();
    }

    @Override
    protected Fragment getFragment() {
        Intent intent = getIntent();
        // This is null when the extra is missing; the fragment then skips its setup instead of
        // failing.
        PhoneticCompare phoneticCompare = (PhoneticCompare) intent.getSerializableExtra("data");
        return PhoneticCompareDetailFragment.newInstance(phoneticCompare);
    }

    @Override
    protected void onConfigTitleBar(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.ed_compare));
        titleBar.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        titleBar.setLineVisible(false);
    }
}
