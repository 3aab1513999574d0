package com.lanrania.module_custom.ui.activity

import android.view.View
import com.lanrania.module_custom.data.RootWord

/**
 * Forwards each click to the activity along with the index, size, word and list fixed at
 * construction.
 */
class LearningActivityClickListener(private val activity: LearningActivity, private val index: Int, private val size: Int, private val word: RootWord, private val list: List<RootWord>) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onClickLambda(index, size, word, list, view)
    }

}
