/*
 * Shows locally saved training records either as a filterable, paged list or as the detail of one
 * record, and the mode depends only on whether the launching intent carries a record id. Each
 * onResume rebuilds the whole screen through render, which clears the shared content container and
 * then draws the list or calls renderDetail. The list state (filter and limit) survives recreation
 * through the saved-instance bundle. Tapping a list card starts another instance of this activity
 * with that record's id, so the detail view is the same class in its other mode. The pronunciation
 * player is created in onCreate, stopped in onStop and shut down in onDestroy.
 */
package com.lanrania.module_custom.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lanrania.module_custom.R
import com.lanrania.module_custom.ad.AdSimpleUtils
import com.lanrania.module_custom.audio.PronunciationPlayer
import com.lanrania.module_custom.data.TrainingHistory
import com.lanrania.module_custom.data.TrainingRecord
import com.lanrania.module_custom.databinding.ActivityStudyCenterLayoutBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TrainingHistoryActivity : StudyActivity() {

    private lateinit var binding: ActivityStudyCenterLayoutBinding
    private lateinit var pronunciation: PronunciationPlayer

    /**
     * Index of the selected tab: 0 shows all records, 1 only complete ones, 2 only incomplete
     * ones; render's filter branch depends on this order.
     */
    private var filter = 0
    /**
     * Number of list cards drawn; it grows by 20 per "load earlier" tap and resets to 20 when the
     * filter changes.
     */
    private var limit = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStudyCenterLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pronunciation = PronunciationPlayer(this)
        // Both values are only restored when a bundle exists; a fresh launch starts with all
        // records and 20 cards.
        filter = savedInstanceState?.getInt("filter") ?: 0
        limit = savedInstanceState?.getInt("limit") ?: 20
        binding.btnBack.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Rendering here rather than once in onCreate makes returning from a detail or review
        // screen redraw from current storage.
        render()
    }

    private fun render() {
        // Every render starts from an empty container, so repeated calls never stack duplicate
        // views.
        binding.contentContainer.removeAllViews()
        // start passes a null id for the list, which makes getStringExtra return null and takes
        // the list branch.
        val recordId = intent.getStringExtra(EXTRA_RECORD)
        if (recordId != null) {
            binding.tvTitle.text = "训练记录详情"
            val record = TrainingHistory.get(this, recordId)
            if (record == null) {
                binding.contentContainer.addView(
                    label("这条记录暂时无法读取", 17f)
                )
            } else {
                renderDetail(record)
            }
            // Returning stops detail mode from also drawing the list below it.
            return
        }

        binding.tvTitle.text = "训练历史"
        binding.contentContainer.addView(label("每一组练习，都有迹可循", 22f, true))
        binding.contentContainer.addView(label("本地保存词表和练习结果。明细从本次升级开始记录，旧版未保存的逐题结果无法补录。", 14f).apply {
            setPadding(0, dp(8), 0, dp(16))
        })

        binding.contentContainer.addView(
            LinearLayout(this).apply {
                listOf("全部", "已完成", "未完成").forEachIndexed { index, text ->
                    addView(
                        action(text, filter == index) {
                            // Re-rendering on tap also redraws the tab row, so the new tab appears
                            // selected; limit is reset so a new filter starts at the first page.
                            filter = index
                            limit = 20
                            render()
                        },
                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
                            if (index > 0) marginStart = dp(8)
                        }
                    )
                }
            }
        )

        // The empty check below is made after filtering, so an empty tab says that tab has no
        // records, not that history is empty.
        val records = TrainingHistory.all(this)
            .filter { record ->
                when (filter) {
                    0 -> true
                    1 -> record.complete
                    else -> !record.complete
                }
            }
        if (records.isEmpty()) {
            binding.contentContainer.addView(
                label(
                    if (filter == 0) "还没有训练记录" else "暂无${if (filter == 1) "已完成" else "未完成"}的记录",
                    18f,
                    true
                ).apply { setPadding(0, dp(28), 0, dp(8)) }
            )
            binding.contentContainer.addView(label("开始听力、拼写或单词学习后，记录会自动保存在这里。", 14f))
            return
        }

        // Pagination is a plain take: with 45 matching records, limit 20 shows 20 cards, 40 shows
        // 40, and 60 shows all 45.
        records.take(limit).forEach { record ->
            binding.contentContainer.addView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(dp(16), dp(14), dp(16), dp(14))
                background = ContextCompat.getDrawable(this@TrainingHistoryActivity, R.drawable.blue_card)
                addView(label(record.title, 17f, true))
                addView(label("${date(record)} · ${if (record.complete) "已完成" else "未完成"}", 12f).apply {
                    setPadding(0, dp(5), 0, dp(8))
                })
                addView(label(summary(record), 14f))
                /**
                 * Previews at most three word names; with five words it reads as three names
                 * joined by " · " followed by " …".
                 */
                addView(label(record.words.take(3).joinToString(" · ") { it.name } + if (record.words.size > 3) " …" else "", 13f).apply {
                    setPadding(0, dp(6), 0, dp(10))
                })
                addView(label("查看词表与结果  →", 14f, true).apply {
                    setTextColor(getColor(R.color.roots_action))
                })
                isFocusable = true
                setOnClickListener {
                    // Navigation to the detail runs inside the callback handed to checkShowPay,
                    // not directly from the click.
                    AdSimpleUtils.checkShowPay(this@TrainingHistoryActivity, 1) {
                        start(this@TrainingHistoryActivity, record.id)
                    }
                }
            }, rowParams())
        }
        // The button only appears while hidden records remain, so it disappears once limit covers
        // the whole list.
        if (records.size > limit) {
            binding.contentContainer.addView(action("加载更早记录", false) {
                limit += 20
                render()
            }, rowParams())
        }
    }

    private fun renderDetail(record: TrainingRecord) {
        binding.contentContainer.addView(label(record.title, 22f, true))
        binding.contentContainer.addView(label("${date(record)} · ${if (record.complete) "已完成" else "未完成"}", 13f).apply {
            setPadding(0, dp(8), 0, dp(8))
        })
        binding.contentContainer.addView(label(summary(record), 15f, true))
        binding.contentContainer.addView(action("回顾本组单词", true) {
            AdSimpleUtils.checkShowPay(this@TrainingHistoryActivity, 1) {
                // The review gets only the word names and a key built from the record id, such as
                // "history_" followed by that id, so the stored record itself is not passed on.
                LearningActivity.startCollection(this@TrainingHistoryActivity, record.words.map { it.name }, "history_${record.id}")
            }
        }, rowParams())
        binding.contentContainer.addView(label("以下为当时的记录；回顾会另存新记录，不覆盖原来的结果。", 13f).apply {
            setPadding(0, dp(8), 0, dp(8))
        })
        // Numbering is one-based for display: the first word is shown as "1.".
        record.words.forEachIndexed { index, word ->
            binding.contentContainer.addView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                background = ContextCompat.getDrawable(this@TrainingHistoryActivity, R.drawable.blue_card)
                setPadding(dp(14), dp(12), dp(14), dp(12))
                addView(LinearLayout(this@TrainingHistoryActivity).apply {
                    gravity = android.view.Gravity.CENTER_VERTICAL
                    addView(
                        label("${index + 1}. ${word.name}", 18f, true),
                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    )
                    addView(
                        action("点读") { pronunciation.speak(word.name) }.apply {
                            contentDescription = "播放 ${word.name} 发音"
                        },
                        LinearLayout.LayoutParams(dp(56), ViewGroup.LayoutParams.WRAP_CONTENT)
                    )
                })
                // The phonetic line is skipped when blank, so the meaning follows the header
                // directly.
                if (word.phonetic.isNotBlank()) {
                    addView(label(word.phonetic, 14f))
                }
                addView(label(word.meaning, 15f).apply { setPadding(0, dp(6), 0, dp(8)) })
                // Branch order matters: an answered word shows right or wrong even in quick_listen
                // mode, and only words without an answer fall through to practiced or mode checks.
                addView(label(when {
                    word.correct == true -> "✓ 回答正确"
                    word.correct == false -> "× 回答错误 · 可到错题本巩固"
                    !word.practiced -> "尚未完成"
                    record.mode == "quick_listen" -> "已听完发音"
                    else -> "已完成跟读"
                }, 14f, true).apply {
                    // Only a wrong answer gets the warning color; unanswered states use the action
                    // color.
                    setTextColor(getColor(if (word.correct == false) R.color.roots_warning else R.color.roots_action))
                })
                // Shows the stored answer only when one exists, as in spelling-type tests.
                if (word.answer != null) {
                    addView(label("当时的回答：${word.answer}", 14f).apply {
                        setPadding(0, dp(5), 0, 0)
                    })
                }
            }, rowParams())
        }
    }

    private fun summary(record: TrainingRecord): String {
        val practice = "已练 ${record.practicedCount} / ${record.words.size} 词"
        // With 8 of 10 words practiced and 4 of 5 tested correct, the result is "已练 8 / 10 词 · 答对
        // 4 / 5"; when testedCount is 0 the score part is omitted.
        return if (record.testedCount > 0) "$practice · 答对 ${record.correctCount} / ${record.testedCount}" else practice
    }

    /**
     * A startedAt of 0 is treated as a record with no known start time; any other value is
     * formatted as local date and minute.
     */
    private fun date(record: TrainingRecord): String =
        if (record.startedAt == 0L) {
            "旧版记录，时间未知"
        } else {
            SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA).format(Date(record.startedAt))
        }

    /**
     * Full-width rows with a 12 dp gap above each, shared by cards and list buttons.
     */
    private fun rowParams() = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(12) }

    /**
     * Bold text also switches to the stronger ink color; normal text uses the muted color.
     */
    private fun label(value: String, size: Float, bold: Boolean = false) = TextView(this).apply {
        text = value
        textSize = size
        setTextColor(getColor(if (bold) R.color.roots_ink else R.color.roots_ink_muted))
        if (bold) typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * Builds on label but replaces its color and background; the primary style puts
     * surface-colored text on the primary background, and the others use the action color on an
     * info panel.
     */
    private fun action(value: String, primary: Boolean = false, onClick: () -> Unit) =
        label(value, 14f, true).apply {
            gravity = android.view.Gravity.CENTER
            // Keeps each tappable control at least 48 dp tall whatever the text size.
            minHeight = dp(48)
            setPadding(dp(8), dp(10), dp(8), dp(10))
            setTextColor(getColor(if (primary) R.color.roots_surface else R.color.roots_action))
            background = ContextCompat.getDrawable(
                this@TrainingHistoryActivity,
                if (primary) R.drawable.roots_bg_primary else R.drawable.blue_info_panel
            )
            isFocusable = true
            setOnClickListener { onClick() }
        }

    /**
     * Truncates toward zero: 7 dp at density 2.625 gives 18 px, not 18.375.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("filter", filter)
        // Saving limit keeps the expanded page count across recreation, such as rotation.
        outState.putInt("limit", limit)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        // Stopping here keeps playback from continuing after the screen is hidden; the player
        // stays usable for the next onResume.
        pronunciation.stop()
        super.onStop()
    }

    override fun onDestroy() {
        // Shutdown is left until destruction because the player is created only once per instance
        // in onCreate.
        pronunciation.shutdown()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_RECORD = "record_id"

        fun start(context: Context, id: String? = null) {
            // One entry point for both modes: omit id for the list, or pass one for a single
            // record's detail.
            context.startActivity(Intent(context, TrainingHistoryActivity::class.java).putExtra(EXTRA_RECORD, id))
        }
    }
}
