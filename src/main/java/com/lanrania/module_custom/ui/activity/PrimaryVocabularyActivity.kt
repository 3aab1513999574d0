/*
 * Builds a vocabulary browser for primary grades 1–6 and terms 1 or 2, with every view created in
 * code inside the binding's content container. render() clears that container and rebuilds it from
 * the current grade and term, so each selector tap and each onResume produces a full rebuild. The
 * grade and term fields are filled from the saved bundle or from the "primary_selection"
 * preferences. render writes them back to those preferences every time it runs. Each unit card
 * shows a word preview, a practised count from StudyPrefs and buttons that open the playlist or
 * learning screens. The pronunciation player is stopped in onStop and shut down in onDestroy.
 */
package com.lanrania.module_custom.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.lanrania.module_custom.R
import com.lanrania.module_custom.ad.AdSimpleUtils
import com.lanrania.module_custom.audio.PronunciationPlayer
import com.lanrania.module_custom.data.PrimaryUnit
import com.lanrania.module_custom.data.PrimaryVocabularyRepository
import com.lanrania.module_custom.data.StudyPrefs
import com.lanrania.module_custom.databinding.ActivityStudyCenterLayoutBinding

class PrimaryVocabularyActivity : StudyActivity() {
    private lateinit var binding: ActivityStudyCenterLayoutBinding
    private lateinit var pronunciation: PronunciationPlayer
    /**
     * Grade runs 1–6 and term is 1 (上) or 2 (下); both feed render and the unit card actions.
     */
    private var grade = 1
    private var term = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStudyCenterLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pronunciation = PronunciationPlayer(this)
        val prefs = getSharedPreferences("primary_selection", MODE_PRIVATE)
        // With a saved bundle its values are used; otherwise the last selection persisted by
        // render, defaulting to grade 1, term 1.
        grade = savedInstanceState?.getInt(STATE_GRADE) ?: prefs.getInt("grade", 1)
        term = savedInstanceState?.getInt(STATE_TERM) ?: prefs.getInt("term", 1)
        binding.btnBack.setOnClickListener { finish() }
        render()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same keys that onCreate reads back when restoring.
        outState.putInt(STATE_GRADE, grade)
        outState.putInt(STATE_TERM, term)
        super.onSaveInstanceState(outState)
    }

    private fun render() {
        // Persisting on every render means the screen reopens on the last grade and term chosen.
        getSharedPreferences("primary_selection", MODE_PRIVATE).edit().putInt("grade", grade).putInt("term", term).apply()
        binding.tvTitle.text = "小学单词"
        // Required because render runs repeatedly; without clearing, each selector tap would
        // append a second copy of the page.
        binding.contentContainer.removeAllViews()
        // The total covers every grade and term, not just the current selection.
        val total = PrimaryVocabularyRepository.all(this).size
        binding.contentContainer.addView(label("先选年级，再按单元学习", 22f, R.color.roots_ink, true))
        binding.contentContainer.addView(
            label("已收录 1—6 年级上下册，共 $total 条课内词条。", 14f, R.color.roots_ink_muted).apply {
                setPadding(0, dp(6), 0, dp(18))
            }
        )
        // A tap stores the new grade and rebuilds the whole page, which moves the highlight to the
        // chosen tab.
        binding.contentContainer.addView(
            selector(
                values = (1..6).toList(),
                selected = grade,
                onSelect = {
                    grade = it
                    render()
                }
            )
        )
        binding.contentContainer.addView(
            selector(
                values = listOf(1, 2),
                selected = term,
                caption = { if (it == 1) "上学期" else "下学期" },
                onSelect = {
                    term = it
                    render()
                }
            ),
            lp(top = 10)
        )

        // The heading count sums all unit word lists; units of 10 and 12 words give "22 个词".
        val units = PrimaryVocabularyRepository.units(this, grade, term)
        binding.contentContainer.addView(
            label("${grade}年级${if (term == 1) "上" else "下"}册 · ${units.sumOf { it.words.size }} 个词", 17f, R.color.roots_ink, true).apply {
                setPadding(0, dp(24), 0, dp(10))
            }
        )
        units.forEach { binding.contentContainer.addView(unitCard(it), lp(bottom = 10)) }
    }

    private fun selector(
        values: List<Int>,
        selected: Int,
        caption: (Int) -> String = { "${it}年级" },
        onSelect: (Int) -> Unit
    ): LinearLayout = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        // Values are laid out three per row, so grades become two rows of three and terms one row
        // of two; rows after the first get an 8dp top margin.
        values.chunked(3).forEachIndexed { row, chunk ->
            addView(
                LinearLayout(this@PrimaryVocabularyActivity).apply {
                    orientation = LinearLayout.HORIZONTAL
                    chunk.forEachIndexed { column, value ->
                        val active = value == selected
                        addView(
                            label(caption(value), 13f, if (active) R.color.roots_action else R.color.roots_ink_muted, active).apply {
                                gravity = Gravity.CENTER
                                background = ContextCompat.getDrawable(
                                    this@PrimaryVocabularyActivity,
                                    if (active) R.drawable.blue_tab_selected else R.drawable.blue_tab_unselected
                                )
                                setOnClickListener { onSelect(value) }
                            },
                            LinearLayout.LayoutParams(0, dp(48), 1f).apply {
                                if (column > 0) marginStart = dp(5)
                            }
                        )
                    }
                },
                lp(top = if (row == 0) 0 else 8)
            )
        }
    }

    private fun unitCard(unit: PrimaryUnit): LinearLayout = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        background = ContextCompat.getDrawable(this@PrimaryVocabularyActivity, R.drawable.roots_bg_secondary)
        setPadding(dp(16), dp(14), dp(16), dp(14))
        addView(
            LinearLayout(this@PrimaryVocabularyActivity).apply {
                gravity = Gravity.CENTER_VERTICAL
                addView(label("Unit ${unit.unitId} · ${unit.name}", 17f, R.color.roots_ink, true), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(label("${unit.words.size} 词", 12f, R.color.roots_action, true))
            }
        )
        addView(
            label(
                unit.words.take(5).joinToString("  ·  ") { it.name },
                13f,
                R.color.roots_ink_muted
            ).apply { setPadding(0, dp(7), 0, dp(12)); setLineSpacing(dp(3).toFloat(), 1f) }
        )
        // Words of this unit that appear (case-insensitively) among the learned words
        val learnedWords = StudyPrefs.learnedWords(this@PrimaryVocabularyActivity)
        // With unit words "Apple" and "cat" and learned words {"apple"}, mastered is 1.
        val mastered = unit.words.count { word -> learnedWords.any { it.equals(word.name, true) } }
        addView(label("本单元已练 $mastered / ${unit.words.size} 词", 13f, R.color.roots_action).apply {
            setPadding(0, 0, 0, dp(12))
        })
        addView(
            LinearLayout(this@PrimaryVocabularyActivity).apply {
                gravity = Gravity.CENTER_VERTICAL
                addView(action("🔊 连续播放") {
                    // Navigation runs only inside the lambda handed to AdSimpleUtils.checkShowPay,
                    // so that call decides whether and when it happens.
                    AdSimpleUtils.checkShowPay(this@PrimaryVocabularyActivity, 1) {
                        // The playlist title joins grade and unit id, and the list carries every
                        // word name of the unit in order.
                        LocalTrainingActivity.startPlaylist(
                            this@PrimaryVocabularyActivity,
                            "${grade}年级 Unit ${unit.unitId}",
                            unit.words.map { it.name }
                        )
                    }
                }, LinearLayout.LayoutParams(0, dp(48), 1f))
                addView(action("开始学习  →", true) {
                    AdSimpleUtils.checkShowPay(this@PrimaryVocabularyActivity, 1) {
                        // Passes grade, term and unit id so the learning screen can load this
                        // exact unit.
                        LearningActivity.startPrimary(this@PrimaryVocabularyActivity, grade, term, unit.unitId)
                    }
                }, LinearLayout.LayoutParams(0, dp(48), 1f).apply { marginStart = dp(8) })
            }
        )
        // The guard is needed because first() throws on an empty list.
        if (unit.words.isNotEmpty()) {
            addView(
                label("点读示例：${unit.words.first().name}  ${unit.words.first().phonetic}", 12f, R.color.roots_action).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    minHeight = dp(44)
                    setPadding(0, dp(12), 0, 0)
                    // Speaks only the first word's name; playback is stopped in onStop.
                    setOnClickListener { pronunciation.speak(unit.words.first().name) }
                }
            )
        }
    }

    /**
     * Primary actions get the filled background with surface-coloured text; the others get the
     * info panel with action-coloured text.
     */
    private fun action(text: String, primary: Boolean = false, onClick: () -> Unit) = label(
        text,
        14f,
        if (primary) R.color.roots_surface else R.color.roots_action,
        true
    ).apply {
        gravity = Gravity.CENTER
        background = ContextCompat.getDrawable(
            this@PrimaryVocabularyActivity,
            if (primary) R.drawable.roots_bg_primary else R.drawable.blue_info_panel
        )
        setOnClickListener { onClick() }
    }

    private fun label(text: String, size: Float, colorRes: Int, bold: Boolean = false) = TextView(this).apply {
        this.text = text
        // Kotlin's textSize setter calls setTextSize(float), which interprets the value in sp.
        textSize = size
        setTextColor(getColor(colorRes))
        if (bold) typeface = Typeface.DEFAULT_BOLD
    }

    private fun lp(top: Int = 0, bottom: Int = 0) =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(top)
            bottomMargin = dp(bottom)
        }

    /**
     * Converts dp to pixels and truncates, so 48 at density 2.75 gives 132.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()
    override fun onDestroy() {
        pronunciation.shutdown()
        super.onDestroy()
    }

    override fun onStop() {
        // Stopping here keeps speech from carrying on after the screen leaves view.
        pronunciation.stop()
        super.onStop()
    }

    /**
     * Rebuilding on resume lets the per-unit practised counts reflect words learned while this
     * screen was hidden.
     */
    override fun onResume() {
        super.onResume()
        // Re-render while keeping the current scroll position
        val scrollView = binding.contentContainer.parent as? NestedScrollView
        val saved = scrollView?.scrollY ?: 0
        render()
        // Posting delays the scroll until after the rebuilt views are laid out, so the offset is
        // applied to the new content.
        scrollView?.post { scrollView.scrollTo(0, saved) }
    }

    companion object {
        private const val STATE_GRADE = "grade"
        private const val STATE_TERM = "term"
        /**
         * Starts with no extras, so the grade and term come from the stored preferences.
         */
        fun start(context: Context) =
            context.startActivity(Intent(context, PrimaryVocabularyActivity::class.java))
    }
}
