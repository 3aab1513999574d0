// Stand-in for com.hjq.bar.TitleBar (TitleBar library, not served by any registry).
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A title bar built in code: a back arrow on the left, the title in the middle and a thin line at
 * the bottom.
 */
public class TitleBar extends FrameLayout {

    private final TextView mBackView;
    private final TextView mTitleView;
    private final View mLineView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        // The attributes are passed to FrameLayout but are not read in this stub, so a title set
        // in XML is not shown; the TitleBar library reads its styled attributes, such as the
        // title.
        super(context, attrs);
        int height = dp(48);

        mBackView = new TextView(context);
        mBackView.setText("\u2190");
        mBackView.setTextColor(Color.parseColor("#333333"));
        mBackView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        mBackView.setGravity(Gravity.CENTER);
        mBackView.setContentDescription("back");
        addView(mBackView, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.parseColor("#333333"));
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height, Gravity.CENTER);
        addView(mTitleView, titleParams);

        mLineView = new View(context);
        mLineView.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(mLineView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f)), Gravity.BOTTOM));

        setMinimumHeight(height);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setLineVisible(boolean visible) {
        mLineView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Called when the back arrow is tapped.
     */
    public void setOnBackClickListener(OnClickListener listener) {
        mBackView.setOnClickListener(listener);
    }
}
