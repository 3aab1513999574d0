/*
 * Adapts a LearningActivity into a function mapping each RootWord to its quizMeaning string.
 */
package com.lanrania.module_custom.ui.activity

import com.lanrania.module_custom.data.RootWord

internal class QuizMeaningMapper(private val receiver: LearningActivity) : (RootWord) -> String {
    override fun invoke(word: RootWord): String {
        return receiver.quizMeaning(word)
    }
}
