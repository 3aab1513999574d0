/*
 * Reads the bundled JSON asset once, drops words with a blank name or meaning, and answers every
 * later lookup and search from the cached list.
 */
package com.lanrania.module_custom.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** 词根数据仓库 */
object RootRepository {
    @Volatile private var cache: List<RootEntry>? = null

    /**
     * Double-checked locking: the volatile read skips the lock once loaded, and the second check
     * inside the lock stops two threads from both parsing.
     */
    fun all(context: Context): List<RootEntry> = cache ?: synchronized(this) {
        cache ?: load(context).also { cache = it }
    }

    private fun load(context: Context): List<RootEntry> =
        context.assets.open("root_word_data.json").bufferedReader().use { reader ->
            val roots: List<RootEntry> = Gson().fromJson(reader, object : TypeToken<List<RootEntry>>() {}.type)
            roots.map { root -> root.copy(words = root.words.filter { it.name.isNotBlank() && it.meaning.isNotBlank() }) }
        }

    fun byId(context: Context, id: Int): RootEntry? = all(context).firstOrNull { it.id == id }

    fun search(context: Context, query: String): List<RootEntry> {
        // Case-insensitive substring match over the root name, the introduction, and each word's
        // name, meaning and formation; a blank query returns every root.
        val q = query.trim().lowercase()
        if (q.isBlank()) return all(context)
        return all(context).filter { root ->
            root.rawName.lowercase().contains(q) || root.introduction.lowercase().contains(q) ||
                root.words.any { word ->
                    word.name.lowercase().contains(q) || word.meaning.lowercase().contains(q) || word.formation.lowercase().contains(q)
                }
        }
    }
}
