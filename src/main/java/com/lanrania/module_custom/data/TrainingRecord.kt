/*
 * Reports one session's totals from its words, where a null correct marks an untested word and
 * complete needs every word practiced.
 */
package com.lanrania.module_custom.data

data class TrainingRecord(
    val id: String,
    val mode: String,
    val title: String,
    val startedAt: Long,
    val updatedAt: Long = System.currentTimeMillis(),
    val words: List<HistoryWord>
) {
    val practicedCount: Int get() = words.count { it.practiced }
    val complete: Boolean get() = words.isNotEmpty() && practicedCount == words.size
    val testedCount: Int get() = words.count { it.correct != null }
    val correctCount: Int get() = words.count { it.correct == true }
}
