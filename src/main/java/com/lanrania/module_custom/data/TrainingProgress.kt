/*
 * Tracks one test over a word list; answer stores a trimmed reply at most once per index, and the
 * derived properties read those stored answers.
 */
package com.lanrania.module_custom.data

import java.util.UUID

/** A word list plus the user's current position and answers in that test. */
data class TrainingProgress(
    val id: String = UUID.randomUUID().toString(),
    val names: List<String> = emptyList(),
    var index: Int = 0,
    val answers: MutableMap<Int, String> = linkedMapOf(),
    var draft: String = "",
    val startedAt: Long = 0L
) {
    /**
     * An empty list is never complete; otherwise it is complete once index passes the end or every
     * index has an answer.
     */
    val complete: Boolean get() = names.isNotEmpty() && (index >= names.size || names.indices.all(answers::containsKey))
    val correctCount: Int get() = answers.count { (i, a) -> names.getOrNull(i).equals(a.trim(), true) }

    fun answer(value: String): Boolean {
        if (index !in names.indices || answers.containsKey(index)) return false
        answers[index] = value.trim()
        draft = ""
        return true
    }
}
