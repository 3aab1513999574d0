/*
 * Runs WordDetailsRepository.fetch against a local DictionaryServiceStub whose base URL goes in
 * through the dictionary.url system property. Each test starts a new service and counter, and
 * After clears the property before stopping the service. Replies can arrive later through the main
 * looper, so awaitAll polls the collected results.
 */
package com.lanrania.module_custom.data

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import dev.dictionaryapi.DictionaryServiceStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** WordDetailsRepository against the local stand-in of the dictionary service. */
@RunWith(RobolectricTestRunner::class)
class WordDetailsRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var service: DictionaryServiceStub

    @Before
    fun startService() {
        service = DictionaryServiceStub(0)
        System.setProperty("dictionary.url", service.baseUrl())
    }

    @After
    fun stopService() {
        System.clearProperty("dictionary.url")
        service.stop()
    }

    private fun awaitAll(results: List<*>, count: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds; sleeping lets background work progress and idling the main
        // looper delivers posted callbacks. The assert fails if fewer than count results arrive in
        // time.
        while (results.size < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(count, results.size)
    }

    @Test
    fun vocabularyAndCachedPhoneticsAnswerAtOnceAndConcurrentCallersShareOneRequest() {
        val results = mutableListOf<WordDetails?>()
        WordDetailsRepository.fetch(context, "Hello") { results += it }
        // Hello is in the bundled vocabulary, so its callback runs before fetch returns.
        assertEquals(listOf(WordDetails("/həˈləʊ/", "")), results)

        // Two lookups that differ only in case, made while the first is in flight, share one
        // request and get equal results.
        WordDetailsRepository.fetch(context, "verdict") { results += it }
        WordDetailsRepository.fetch(context, "Verdict") { results += it }
        awaitAll(results, 3)
        assertEquals(WordDetails("/ˈvɜːdɪkt/", ""), results[1])
        assertEquals(results[1], results[2])
        assertEquals(1, service.requests())

        // Now cached, VERDICT answers at once with no further request.
        WordDetailsRepository.fetch(context, "VERDICT") { results += it }
        assertEquals(4, results.size)
        assertEquals(1, service.requests())
    }

    @Test
    fun aFailedReplyIsNotCachedSoTheNextFetchAsksAgain() {
        val results = mutableListOf<WordDetails?>()
        // An unknown word yields a null callback and nothing is cached, so the repeat fetch makes
        // a second request.
        WordDetailsRepository.fetch(context, "qwzx") { results += it }
        awaitAll(results, 1)
        assertNull(results[0])
        assertNull(WordDetailsRepository.cached(context, "qwzx"))
        WordDetailsRepository.fetch(context, "qwzx") { results += it }
        awaitAll(results, 2)
        assertEquals(2, service.requests())
    }
}
