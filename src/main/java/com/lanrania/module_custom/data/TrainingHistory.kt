/*
 * Stores training records as JSON strings in private shared preferences, one key per record id.
 * save merges an incoming record with the stored one so that practiced words and the first start
 * time are kept. markWord marks a single word and then writes through save. Both methods are
 * synchronized on the object.
 */
package com.lanrania.module_custom.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

object TrainingHistory {
    private val gson = Gson()
    private fun prefs(context: Context): SharedPreferences = context.getSharedPreferences("custom_training_history", Context.MODE_PRIVATE)

    /**
     * Entries that fail to parse are skipped, and the newest updatedAt comes first.
     */
    fun all(context: Context): List<TrainingRecord> = prefs(context).all.values
        .mapNotNull { runCatching { gson.fromJson(it as? String, TrainingRecord::class.java) }.getOrNull() }
        .sortedByDescending { it.updatedAt }

    fun get(context: Context, id: String): TrainingRecord? = runCatching {
        gson.fromJson(prefs(context).getString(id, null), TrainingRecord::class.java)
    }.getOrNull()

    @Synchronized fun save(context: Context, record: TrainingRecord) {
        if (record.words.isEmpty()) return
        val existing = get(context, record.id)
        // Words are matched by catalog key, and a stored practiced word wins over an unpracticed
        // incoming one, so a resave does not undo practice.
        val existingWords = existing?.words.orEmpty().associateBy { VocabularyCatalog.key(it.name) }
        val words = record.words.map { word ->
            val old = existingWords[VocabularyCatalog.key(word.name)]
            if (!word.practiced && old?.practiced == true) old else word
        }
        prefs(context).edit().putString(record.id, gson.toJson(record.copy(startedAt = existing?.startedAt ?: record.startedAt, words = words))).apply()
    }

    @Synchronized fun markWord(context: Context, id: String, index: Int, answer: String? = null, correct: Boolean? = null) {
        val record = get(context, id) ?: return
        val old = record.words.getOrNull(index) ?: return
        // A word that is already practiced keeps its first answer.
        if (old.practiced) return
        val now = System.currentTimeMillis()
        val words = record.words.mapIndexed { i, word -> if (i == index) word.copy(practiced = true, answer = answer, correct = correct) else word }
        save(context, record.copy(updatedAt = now, words = words))
    }

    /**
     * Catalog keys of practiced words across all records of the given mode.
     */
    fun practicedNames(context: Context, mode: String): Set<String> = all(context)
        .filter { it.mode == mode }.flatMap { it.words }.filter { it.practiced }.map { VocabularyCatalog.key(it.name) }.toSet()
}
