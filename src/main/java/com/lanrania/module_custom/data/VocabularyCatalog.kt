/*
 * Builds one vocabulary list from root families and primary-school words, matching them by a
 * trimmed, lower-cased key. all reloads both repositories on each call, so each resolve call does
 * the same.
 */
package com.lanrania.module_custom.data

import android.content.Context
import java.util.Locale

/** Shared vocabulary lookup across root families and primary-school words. */
object VocabularyCatalog {
    /**
     * Locale.US keeps the key the same whatever the device language is.
     */
    fun key(name: String) = name.trim().lowercase(Locale.US)

    fun all(context: Context): List<RootWord> {
        val bundled = RootRepository.all(context).flatMap { it.words }
        return merge(bundled, PrimaryVocabularyRepository.all(context).map { it.asRootWord() })
    }

    /** Fills blank root phonetics from primary words, then drops duplicates with roots taking precedence. */
    internal fun merge(roots: List<RootWord>, primary: List<RootWord>): List<RootWord> {
        val richByWord = primary.associateBy { key(it.name) }
        val enrichedRoots = roots.map { word ->
            val phonetic = if (word.displayPhonetic.isBlank()) {
                richByWord[key(word.name)]?.displayPhonetic.orEmpty()
            } else {
                word.displayPhonetic
            }
            word.copy(phonetic = phonetic)
        }
        return (enrichedRoots + primary).distinctBy { key(it.name) }
    }

    fun resolve(context: Context, names: Collection<String>): List<RootWord> {
        val byWord = all(context).associateBy { key(it.name) }
        // Names sharing a key are looked up once, and unknown names are skipped, so the result can
        // be shorter than names.
        return names.distinctBy(::key).mapNotNull { byWord[key(it)] }
    }
}
