// Stand-in for com.lanrania.lib_base.activity.BaseActivity (lib_base module, not served by any registry).
package com.lanrania.lib_base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Activity shown through a view binding: createViewBinding(), its root as content, then
 * initView() and initData().
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    private VB binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createViewBinding();
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    protected abstract VB createViewBinding();

    protected abstract void initView();

    protected abstract void initData();

    public VB getBinding() {
        return binding;
    }
}
