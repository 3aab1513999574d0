/*
 * Loads the word list from a bundled CSV asset once and builds per-grade, per-term units from it.
 * units() filters the list, groups by unit id and name, orders each unit's words by order and
 * orders units by id. unit() looks up one unit by id.
 */
package com.lanrania.module_custom.data

import android.content.Context

object PrimaryVocabularyRepository {
    @Volatile
    private var cache: List<PrimaryWord>? = null

    /**
     * The volatile cache is read without the lock, then checked again inside synchronized, so only
     * one caller parses the asset while others reuse the result.
     */
    fun all(context: Context): List<PrimaryWord> = cache ?: synchronized(this) {
        cache ?: context.assets.open("primary_word_data.csv").bufferedReader().useLines { lines ->
            lines.drop(1).mapNotNull(::parse).toList()
        }.also { cache = it }
    }

    fun units(context: Context, grade: Int, term: Int): List<PrimaryUnit> =
        all(context).filter { it.grade == grade && it.term == term }
            .groupBy { it.unitId to it.unitName }
            .map { (key, words) ->
                PrimaryUnit(grade, term, key.first, key.second, words.sortedBy { it.order })
            }
            .sortedBy { it.unitId }

    fun unit(context: Context, grade: Int, term: Int, unitId: Int): PrimaryUnit? =
        units(context, grade, term).firstOrNull { it.unitId == unitId }

    private fun parse(line: String): PrimaryWord? {
        // Limit 9 keeps any commas in the ninth field. Column 0 is ignored, and rows with fewer
        // than 8 fields or a non-numeric grade, term, unit or order are dropped.
        val p = line.split(',', limit = 9)
        if (p.size < 8) return null
        return PrimaryWord(
            grade = p[1].toIntOrNull() ?: return null,
            term = p[2].toIntOrNull() ?: return null,
            unitId = p[3].toIntOrNull() ?: return null,
            unitName = p[4].trim(),
            order = p[5].toIntOrNull() ?: return null,
            name = p[6].trim(),
            meaning = p[7].trim(),
            phonetic = p.getOrElse(8) { "" }.trim(),
        )
    }
}
