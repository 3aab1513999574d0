// Stand-in for stark.common.basic.base.BaseTitleBarFragmentActivity (stark common library, not served by any registry).
package stark.common.basic.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hjq.bar.TitleBar;

/**
 * A TitleBar above one fragment. The layout is built in code: onCreate() returns 0 here, meaning
 * "use this own layout"; subclasses do their setup and return super.onCreate(). The title bar's
 * back arrow goes back, onConfigTitleBar lets the subclass style it, and the fragment from
 * getFragment() is added once (a recreated activity keeps the restored one).
 */
public abstract class BaseTitleBarFragmentActivity extends AppCompatActivity {

    private static final String KEY_CONTAINER_ID = "stk_title_bar_container_id";

    private int mContainerId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TitleBar titleBar = new TitleBar(this);
        titleBar.setOnBackClickListener(v -> onBackPressed());
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The container id is kept across recreation so the restored fragment finds its container.
        mContainerId = savedInstanceState != null ? savedInstanceState.getInt(KEY_CONTAINER_ID, 0) : 0;
        if (mContainerId == 0) {
            mContainerId = View.generateViewId();
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(mContainerId);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        onConfigTitleBar(titleBar);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(mContainerId, getFragment()).commit();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, mContainerId);
    }

    /**
     * Subclasses may do work before the layout is set and must return super.onCreate().
     *
     * @return 0: this activity builds its own layout
     */
    protected int onCreate() {
        return 0;
    }

    protected abstract Fragment getFragment();

    protected void onConfigTitleBar(TitleBar titleBar) {
    }
}
