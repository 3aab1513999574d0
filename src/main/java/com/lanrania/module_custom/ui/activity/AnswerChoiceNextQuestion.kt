/*
 * Adapts a LocalTrainingActivity into a no-argument callback that calls its nextQuestion.
 */
package com.lanrania.module_custom.ui.activity

internal class AnswerChoiceNextQuestion(private val receiver: LocalTrainingActivity) : () -> Unit {
    override fun invoke() {
        receiver.nextQuestion()
    }
}
