/*
 * Same shape as the answer-choice callback: a no-argument function forwarding to nextQuestion.
 */
package com.lanrania.module_custom.ui.activity

internal class CheckSpellingNextQuestion(private val receiver: LocalTrainingActivity) : () -> Unit {
    override fun invoke() {
        receiver.nextQuestion()
    }
}
