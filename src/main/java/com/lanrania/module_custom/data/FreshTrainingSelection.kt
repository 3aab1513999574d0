/*
 * Picks up to count unpractised names, walking the list in a circle from cursor and comparing
 * names by VocabularyCatalog.key to skip duplicates.
 */
package com.lanrania.module_custom.data

object FreshTrainingSelection {
    fun select(
        names: List<String>,
        practiced: Set<String>,
        cursor: Int,
        count: Int,
    ): List<String> {
        if (names.isEmpty() || count <= 0) return emptyList()
        val practicedKeys = practiced.map(VocabularyCatalog::key).toSet()
        // floorMod keeps a negative cursor in range: with 5 names, cursor -1 starts at index 4.
        val start = Math.floorMod(cursor, names.size)
        return List(names.size) { names[(start + it) % names.size] }
            .distinctBy(VocabularyCatalog::key)
            .filter { VocabularyCatalog.key(it) !in practicedKeys }
            .take(count)
    }
}
