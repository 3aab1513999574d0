/*
 * Checks the bundled vocabulary loaders and their search, parsing and merge rules.
 * contextWithAssets packs given text into a temporary APK and wraps the app context so that
 * getAssets sees only those files, which feeds custom JSON or CSV to the repositories' own
 * parsers. fresh empties a repository's private cache through reflection before and after a block,
 * so custom assets are actually read and later tests reload shipped data. Tests that pass app read
 * the shipped assets.
 */
package com.lanrania.module_custom.data

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ApkAssets
import android.content.res.AssetManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class VocabularyDataTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /** A context whose assets hold only the given files, read by the repositories' own loaders. */
    private fun contextWithAssets(vararg files: Pair<String, String>): Context {
        val apk = File.createTempFile("assets", ".apk")
        ZipOutputStream(apk.outputStream()).use { zip ->
            for ((name, text) in files) {
                // Assets in an APK sit under assets/, so each entry name gets that prefix.
                zip.putNextEntry(ZipEntry("assets/$name"))
                zip.write(text.toByteArray())
            }
        }
        // Built from the temporary APK alone, so no shipped asset is visible through this context.
        val assets = AssetManager.Builder().addApkAssets(ApkAssets.loadFromPath(apk.path)).build()
        return object : ContextWrapper(app) {
            // Only getAssets is replaced; everything else is delegated to app.
            override fun getAssets() = assets
        }
    }

    private fun <T> fresh(repository: Any, block: () -> T): T {
        // getDeclaredField throws NoSuchFieldException if the repository has no field named cache;
        // setting it to null forces the next call to parse again.
        val cache = repository.javaClass.getDeclaredField("cache").apply { isAccessible = true }
        cache.set(repository, null)
        // The finally empties the cache again even if the block fails, so custom rows never leak
        // into tests that use app.
        try { return block() } finally { cache.set(repository, null) }
    }

    @Test
    fun rootRepositoryLoadsTheShippedFamiliesAndSearches() {
        val roots = RootRepository.all(app)
        assertTrue(roots.size >= 3)
        assertTrue(roots.any { it.hasOrigin("L") } && roots.any { it.hasOrigin("G") })
        // A blank query returns every root unchanged.
        assertEquals(roots, RootRepository.search(app, "  "))
        // by word name, word meaning and introduction, ignoring case
        assertEquals(listOf(1), RootRepository.search(app, "INSPECT").map { it.id })
        assertTrue(RootRepository.search(app, "观众").any { it.id == 1 })
        assertTrue(RootRepository.search(app, "specere").map { it.id } == listOf(1))
        assertTrue(RootRepository.search(app, "no-such-thing").isEmpty())
    }

    @Test
    fun rootRepositoryDropsWordsWithABlankNameOrMeaning() {
        // The second word has a blank name and the third a blank meaning, so both are dropped.
        val json = """[{"root_id":7,"root_name":"7. bene [L] = good","root_introduce":"bene\nintro","words":[
            {"name":"benefit","mean":"n. 益处","introduce":"bene + fit"},
            {"name":" ","mean":"n. 空","introduce":""},
            {"name":"benign","mean":"  ","introduce":""}]}]"""
        val roots = fresh(RootRepository) { RootRepository.all(contextWithAssets("root_word_data.json" to json)) }
        assertEquals(listOf("benefit"), roots.single().words.map { it.name })
    }

    @Test
    fun rootEntryParsesTitleOriginAndMeaning() {
        // title is the text between the number and the bracket, G/L splits into two origin codes,
        // meaning follows =, and cleanIntroduction drops the first line.
        val entry = RootEntry(3, "3. graph [G/L] = 写；画", "graph\n来自希腊语", emptyList())
        assertEquals("graph", entry.title)
        assertEquals(setOf("G", "L"), entry.originCodes)
        assertTrue(entry.hasOrigin("g"))
        assertEquals("写；画", entry.meaning)
        assertEquals("来自希腊语", entry.cleanIntroduction)
        // With no brackets and no =, origin is empty and meaning falls back to the whole name.
        val bare = RootEntry(4, "4. dict", "dict", emptyList())
        assertEquals("", bare.origin)
        assertEquals("4. dict", bare.meaning)
    }

    @Test
    fun primaryRepositoryParsesRowsAndGroupsUnits() {
        // Row 4 has order x and row 5 too few columns, so both are skipped. Row 2 lacks a phonetic
        // and gets "". Row 3's phonetic holds a comma and is rejoined whole.
        val csv = listOf(
            "id,grade,term,unit_id,unit_name,order,word,meaning,phonetic",
            "1,3,1,2,Unit 2 Food,2,rice,米饭,/raɪs/",
            "2,3,1,1,Unit 1 Hi,2,bye,再见",
            "3,3,1,1,Unit 1 Hi,1,apple,苹果,/ˈæpl/, /ˈæpəl/",
            "4,3,1,1,Unit 1 Hi,x,bad,坏的,",
            "5,3,1,1,short,row",
            "6,3,2,1,Unit 1 Term 2,1,desk,桌子,/desk/",
        ).joinToString("\n")
        val ctx = contextWithAssets("primary_word_data.csv" to csv)
        fresh(PrimaryVocabularyRepository) {
            // all keeps file order, while units sorts by unit_id and words by order; desk is term
            // 2, so it is not in units(ctx, 3, 1).
            assertEquals(listOf("rice", "bye", "apple", "desk"), PrimaryVocabularyRepository.all(ctx).map { it.name })
            val units = PrimaryVocabularyRepository.units(ctx, 3, 1)
            assertEquals(listOf(1, 2), units.map { it.unitId })
            assertEquals(listOf("apple", "bye"), units[0].words.map { it.name })
            assertEquals("/ˈæpl/, /ˈæpəl/", units[0].words[0].phonetic)
            assertEquals("", units[0].words[1].phonetic)
        }
        // the shipped file: grades 1, 3 and 4, units of six words
        val shipped = PrimaryVocabularyRepository.all(app)
        assertTrue(shipped.map { it.grade }.toSet().size >= 2)
        assertEquals(6, PrimaryVocabularyRepository.unit(app, 3, 1, 1)!!.words.size)
    }

    @Test
    fun catalogMergesAndResolves() {
        val roots = listOf(RootWord("Inspect", "v. 检查", "in + spect"), RootWord("port", "n. 港口", "", "/pɔːt/"))
        val primary = listOf(RootWord("inspect", "检查", "小学", "/ɪnˈspekt/"), RootWord("port", "港口", "小学", "/x/"), RootWord("desk", "桌子", "小学"))
        // Names merge ignoring case with root words first, so Inspect keeps its root spelling and
        // desk is appended. displayPhonetic takes the root's phonetic when set (port) and the
        // primary one otherwise (Inspect).
        val merged = VocabularyCatalog.merge(roots, primary)
        assertEquals(listOf("Inspect", "port", "desk"), merged.map { it.name })
        assertEquals("/ɪnˈspekt/", merged[0].displayPhonetic)
        assertEquals("/pɔːt/", merged[1].displayPhonetic)

        // Lookup ignores case and collapses duplicates: Hello repeats hello, no-such-word is
        // dropped and INSPECT resolves to inspect.
        val resolved = VocabularyCatalog.resolve(app, listOf("hello", "no-such-word", "INSPECT", "Hello"))
        assertEquals(listOf("hello", "inspect"), resolved.map { it.name })
    }
}
