/*
 * Reduces a full meaning to its first non-blank line, then to the first run of CJK characters and
 * listed punctuation, falling back to the whole line.
 */
package com.lanrania.module_custom.data

object QuizText {
    fun meaning(fullMeaning: String): String =
        fullMeaning.lineSequence()
            .firstOrNull { it.isNotBlank() }
            .orEmpty()
            .trim()
            .let { line ->
                Regex("[\\u4e00-\\u9fff][\\u4e00-\\u9fff、，（）·]*")
                    .find(line)?.value ?: line
            }
}
