/*
 * A word with its meaning and phonetic, plus a practised flag, the given answer and its
 * correctness.
 */
package com.lanrania.module_custom.data

data class HistoryWord(
    val name: String,
    val meaning: String,
    val phonetic: String = "",
    val practiced: Boolean = false,
    val answer: String? = null,
    val correct: Boolean? = null,
)
