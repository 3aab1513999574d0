/*
 * Looks up bundled pronunciation audio for a piece of text. A JSON manifest in the app assets maps
 * words to asset file paths. It is parsed once, cached, and queried with text normalized the same
 * way the manifest keys were.
 */
package com.lanrania.module_custom.audio

import android.content.Context
import android.content.res.AssetFileDescriptor
import com.google.gson.JsonParser
import java.util.Locale

object LocalPronunciationAudio {
    private const val MANIFEST = "pronunciation_manifest.json"

    /**
     * Lazily filled cache of normalized word to asset path. It is volatile so the unsynchronized
     * fast path in paths sees a fully published map.
     */
    @Volatile
    private var entries: Map<String, String>? = null

    fun open(context: Context, text: String): AssetFileDescriptor? {
        val path = paths(context)[normalize(text)] ?: return null
        // Returns null both when the word has no entry and when openFd throws, for example on a
        // compressed or missing asset.
        return runCatching { context.assets.openFd(path) }.getOrNull()
    }

    fun contains(context: Context, text: String): Boolean = paths(context).containsKey(normalize(text))

    /**
     * Double-checked lazy load. A failed load caches an empty map, so the manifest is not read
     * again.
     */
    private fun paths(context: Context): Map<String, String> {
        entries?.let { return it }
        synchronized(this) {
            return entries ?: load(context.applicationContext).also { entries = it }
        }
    }

    private fun load(context: Context): Map<String, String> = runCatching {
        context.assets.open(MANIFEST).bufferedReader().use { reader ->
            JsonParser().parse(reader).asJsonObject.getAsJsonObject("entries").entrySet()
                .associate { (word, path) -> normalize(word) to path.asJsonObject.get("file").asString }
        }
    }.getOrDefault(emptyMap())

    /**
     * Example: "  Good   Morning " becomes "good morning".
     */
    private fun normalize(text: String): String = text.trim().lowercase(Locale.US).replace(Regex("\\s+"), " ")
}
