/*
 * Shows a screen with a back button and a single RootLibraryFragment in its container, and
 * inherits system bar styling from StudyActivity. Callers open it through the companion start
 * helper with any Context.
 */
package com.lanrania.module_custom.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanrania.module_custom.R
import com.lanrania.module_custom.databinding.ActivityRootLibraryHostBinding
import com.lanrania.module_custom.ui.RootLibraryFragment

/**
 * 单 Fragment 宿主页，承载 [RootLibraryFragment]。
 */
class RootLibraryActivity : StudyActivity() {

    private lateinit var binding: ActivityRootLibraryHostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The StudyActivity superclass applies StudySystemBars here, before the layout is
        // inflated.
        super.onCreate(savedInstanceState)
        binding = ActivityRootLibraryHostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }

        // On recreation the FragmentManager restores the existing fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, RootLibraryFragment())
                .commit()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RootLibraryActivity::class.java))
        }
    }
}
