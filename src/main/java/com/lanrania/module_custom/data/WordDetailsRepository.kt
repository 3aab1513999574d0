/*
 * Looks up a word's phonetic spelling and audio URL, checking in-app vocabulary entries first,
 * then a SharedPreferences cache, then a dictionary HTTP API. fetch starts at most one request per
 * lowercased word at a time and queues the callbacks of later callers for that word. When the
 * request ends, complete empties that word's queue under requestLock and posts the result to every
 * waiting callback on the main thread. Parsed network results are written to the cache, so later
 * lookups return without a request.
 */
package com.lanrania.module_custom.data

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.TimeUnit

object WordDetailsRepository {
    private const val PREFS = "word_details_cache"
    private val client = OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val requestLock = Any()
    /**
     * Lowercased words with a request in flight, guarded by requestLock.
     */
    private val loading = mutableSetOf<String>()
    /**
     * Callbacks waiting on each in-flight word, guarded by requestLock and cleared by complete.
     */
    private val pendingCallbacks = mutableMapOf<String, MutableList<(WordDetails?) -> Unit>>()

    fun cached(context: Context, word: String): WordDetails? {
        // A case-insensitive vocabulary match with a nonblank phonetic wins and returns an empty
        // audio URL.
        PrimaryVocabularyRepository.all(context)
            .firstOrNull { it.name.equals(word, true) && it.phonetic.isNotBlank() }
            ?.let { return WordDetails(it.phonetic, "") }
        // Keys are lowercased with Locale.ROOT, so "Apple" and "apple" share one cache entry.
        val raw = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(word.lowercase(Locale.ROOT), null) ?: return null
        // Cached entries are stored as "phonetic\u0001audioUrl"
        val parts = raw.split('\u0001', limit = 2)
        // A stored value with no separator yields that value as the phonetic and an empty audio
        // URL.
        return WordDetails(parts.firstOrNull().orEmpty(), parts.getOrNull(1).orEmpty())
    }

    fun fetch(context: Context, word: String, callback: (WordDetails?) -> Unit) {
        // A hit calls the callback at once on the caller's thread instead of posting it.
        cached(context, word)?.let {
            callback(it)
            return
        }
        val key = word.lowercase(Locale.ROOT)
        // Set.add returns true only for the first caller, so later callers for the same word just
        // queue their callback and return.
        val shouldStart = synchronized(requestLock) {
            pendingCallbacks.getOrPut(key) { mutableListOf() }.add(callback)
            loading.add(key)
        }
        if (!shouldStart) return
        val encoded = URLEncoder.encode(word, StandardCharsets.UTF_8.name())
        // The "dictionary.url" system property can replace the base URL, and the encoded word is
        // appended to it.
        val request = Request.Builder().url(System.getProperty("dictionary.url", "https://api.dictionaryapi.dev/api/v2/entries/en/") + encoded).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = complete(key, null, callback)
            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!it.isSuccessful) {
                        complete(key, null, callback)
                        return
                    }
                    // An empty array, a missing "phonetics" field or a non-JSON body throws here
                    // and becomes null.
                    val value = runCatching {
                        val body = it.body?.string().orEmpty()
                        val root = JsonParser().parse(body).asJsonArray[0].asJsonObject
                        val phonetics = root.getAsJsonArray("phonetics")
                        // A blank or null top-level "phonetic" falls back to the first phonetics
                        // entry with nonblank text.
                        val phonetic = root["phonetic"]?.takeUnless { value -> value.isJsonNull }?.asString
                            .orEmpty().ifBlank {
                                phonetics.firstOrNull { value ->
                                    value.asJsonObject["text"]?.takeUnless { text -> text.isJsonNull }?.asString.orEmpty().isNotBlank()
                                }?.asJsonObject?.get("text")?.asString.orEmpty()
                            }
                        // Audio comes from the first entry with a nonblank URL, which may differ
                        // from the entry that supplied the text.
                        val audio = phonetics.firstOrNull { value ->
                            value.asJsonObject["audio"]?.takeUnless { audio -> audio.isJsonNull }?.asString.orEmpty().isNotBlank()
                        }?.asJsonObject?.get("audio")?.asString.orEmpty()
                        WordDetails(phonetic, audio)
                    }.getOrNull()
                    // Results with both fields blank are cached too, so a later cached call
                    // returns them without a request.
                    if (value != null) context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                        .edit().putString(key, "${value.phonetic}\u0001${value.audioUrl}").apply()
                    complete(key, value, callback)
                }
            }
        })
    }

    // Delivers the result on the main thread to every waiting callback, or to the fallback if none are queued
    private fun complete(key: String, details: WordDetails?, fallback: (WordDetails?) -> Unit) {
        // The key leaves both collections together, so the next fetch for that word starts a new
        // request.
        val callbacks = synchronized(requestLock) { loading.remove(key); pendingCallbacks.remove(key).orEmpty() }
        mainHandler.post {
            if (callbacks.isEmpty()) fallback(details) else callbacks.forEach { it(details) }
        }
    }
}
