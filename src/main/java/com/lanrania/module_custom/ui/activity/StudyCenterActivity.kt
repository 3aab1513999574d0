/*
 * Builds one of four study screens (favourites, wrong-word book, daily goal or statistics), chosen
 * by the mode string passed through start, entirely in code inside the layout's content container.
 * render clears that container and dispatches on mode. It runs again from onResume and after every
 * in-screen change, so each view is rebuilt from current StudyPrefs values instead of being
 * updated in place. Word lists are joined to VocabularyCatalog entries through
 * VocabularyCatalog.key, rows speak words through one PronunciationPlayer, and practice and goal
 * changes go through AdSimpleUtils.checkShowPay callbacks. The player is created in onCreate,
 * stopped in onStop and shut down in onDestroy.
 */
package com.lanrania.module_custom.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lanrania.module_custom.R
import com.lanrania.module_custom.ad.AdSimpleUtils
import com.lanrania.module_custom.audio.PronunciationPlayer
import com.lanrania.module_custom.data.RootWord
import com.lanrania.module_custom.data.StudyPrefs
import com.lanrania.module_custom.data.VocabularyCatalog
import com.lanrania.module_custom.databinding.ActivityStudyCenterLayoutBinding

/**
 * Hosts the screens for the four MODE_ constants; any other mode string reaches render but matches
 * no branch, leaving the container empty and the title as inflated.
 */
class StudyCenterActivity : StudyActivity() {
    companion object {
        const val MODE_FAVORITES = "favorites"
        const val MODE_WRONGBOOK = "wrongbook"
        const val MODE_GOAL = "goal"
        const val MODE_STATS = "stats"
        private const val EXTRA_MODE = "mode"

        /**
         * Stores mode under EXTRA_MODE; the lazy mode property reads it once, so a screen shows a
         * single mode for its whole life.
         */
        fun start(context: Context, mode: String) {
            context.startActivity(Intent(context, StudyCenterActivity::class.java).putExtra(EXTRA_MODE, mode))
        }
    }

    private lateinit var binding: ActivityStudyCenterLayoutBinding
    private lateinit var pronunciation: PronunciationPlayer
    /**
     * Falls back to MODE_FAVORITES when the extra is absent; being lazy, the intent is first read
     * inside render, after the activity has its intent.
     */
    private val mode by lazy { intent.getStringExtra(EXTRA_MODE) ?: MODE_FAVORITES }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStudyCenterLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created before render so the speak handlers on word rows have a player; onStop and
        // onDestroy call it without checks, so it must exist by then.
        pronunciation = PronunciationPlayer(this)
        binding.btnBack.setOnClickListener { finish() }
        render()
    }

    private fun render() {
        // Clearing first matters because render runs from onCreate and again from onResume on the
        // same launch, and again after each toggle or goal change; without it the views would pile
        // up.
        binding.contentContainer.removeAllViews()
        when (mode) {
            MODE_FAVORITES -> renderWordCollection("我的收藏", StudyPrefs.favorites(this), "还没有收藏单词", "在单词详情或学习卡片点击 ☆，常用单词会集中在这里。")
            MODE_WRONGBOOK -> renderWordCollection("错题本", StudyPrefs.wrongWords(this), "暂时没有错题", "完成小测后，答错的单词会自动进入这里。")
            MODE_GOAL -> renderGoal()
            MODE_STATS -> renderStats()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reading StudyPrefs here lets the screen show favourites, wrong words or stats changed
        // in another activity, such as after a practice session.
        render()
    }

    private fun renderWordCollection(title: String, names: Set<String>, emptyTitle: String, emptyCopy: String) {
        binding.tvTitle.text = title
        // An empty set shows the mascot, two texts and a button to PrimaryVocabularyActivity, then
        // returns before the catalog is loaded.
        if (names.isEmpty()) {
            binding.contentContainer.addView(ImageView(this).apply {
                setImageResource(R.mipmap.mascot_penguin)
                contentDescription = ""
            }, LinearLayout.LayoutParams(dp(110), dp(110)).apply { gravity = Gravity.CENTER_HORIZONTAL; topMargin = dp(54) })
            binding.contentContainer.addView(label(emptyTitle, 22f, R.color.roots_ink, true).apply {
                gravity = Gravity.CENTER; setPadding(0, dp(14), 0, dp(8))
            })
            binding.contentContainer.addView(label(emptyCopy, 15f, R.color.roots_ink_muted, false).apply { gravity = Gravity.CENTER })
            binding.contentContainer.addView(collectionAction("去学小学单词") { PrimaryVocabularyActivity.start(this) })
            return
        }
        // Both sides go through VocabularyCatalog.key, so a stored name finds its catalog entry in
        // whatever form key produces; if two entries share a key, associateBy keeps the last one.
        val words = VocabularyCatalog.all(this).associateBy { VocabularyCatalog.key(it.name) }
        // The button label depends on mode: review for the wrong-word book, practice for
        // favourites.
        binding.contentContainer.addView(collectionAction(if (mode == MODE_WRONGBOOK) "开始复习错词" else "练习收藏单词") {
            // names.sorted() gives the practice session the same order as the rows listed below;
            // the start is handed to checkShowPay as its callback.
            AdSimpleUtils.checkShowPay(this, 1) { LearningActivity.startCollection(this, names.sorted(), mode) }
        })
        binding.contentContainer.addView(label("${names.size} 个单词", 14f, R.color.roots_ink_muted, false).apply { setPadding(0, 0, 0, dp(10)) })
        // A name with no catalog entry still gets a row, built from a placeholder RootWord with a
        // fixed meaning and an empty third field.
        names.sorted().forEach { name ->
            val word = words[VocabularyCatalog.key(name)] ?: RootWord(name, "词义暂未收录", "")
            val row = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                background = ContextCompat.getDrawable(this@StudyCenterActivity, R.drawable.roots_bg_secondary)
                setPadding(dp(16), dp(14), dp(16), dp(14))
                addView(LinearLayout(this@StudyCenterActivity).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    addView(label(word.name, 18f, R.color.roots_ink, true), LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    addView(label("🔊", 18f, R.color.roots_action, true).apply {
                        gravity = Gravity.CENTER
                        contentDescription = "播放 ${word.name} 发音"
                        setOnClickListener { pronunciation.speak(word.name) }
                    }, LinearLayout.LayoutParams(dp(48), dp(48)))
                })
                // The phonetic line is skipped when blank, so rows without one leave no empty gap.
                if (word.displayPhonetic.isNotBlank()) addView(label(word.displayPhonetic, 14f, R.color.roots_action, false))
                addView(label(word.meaning, 14f, R.color.roots_ink_muted, false).apply { setPadding(0, dp(4), 0, 0); setLineSpacing(dp(3).toFloat(), 1f) })
                addView(label(word.formation, 13f, R.color.roots_action, false).apply { setPadding(0, dp(5), 0, 0); setLineSpacing(dp(3).toFloat(), 1f) })
                // Only favourites rows get the remove link. toggleFavorite receives the stored
                // name rather than word.name, and render rebuilds the list so the row vanishes, or
                // the empty state appears after the last one.
                if (mode == MODE_FAVORITES) addView(label("取消收藏", 14f, R.color.roots_action, false).apply {
                    gravity = Gravity.CENTER_VERTICAL; minHeight = dp(48); setOnClickListener { StudyPrefs.toggleFavorite(this@StudyCenterActivity, name); render() }
                })
            }
            binding.contentContainer.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { bottomMargin = dp(10) })
        }
    }

    /**
     * The view carries its own LayoutParams, so callers add it with a plain addView and still get
     * full width and 16 dp margins.
     */
    private fun collectionAction(title: String, onClick: () -> Unit) = label(title, 16f, R.color.roots_surface, true).apply {
        gravity = Gravity.CENTER; minHeight = dp(52); setPadding(dp(12), dp(12), dp(12), dp(12))
        background = ContextCompat.getDrawable(this@StudyCenterActivity, R.drawable.roots_bg_primary)
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(16); bottomMargin = dp(16) }
        setOnClickListener { onClick() }
    }

    private fun renderStats() {
        binding.tvTitle.text = "学习统计"
        // A null accuracy shows as --; otherwise the value gets a percent sign, so 85 becomes 85%.
        val accuracy = StudyPrefs.accuracy(this)?.let { "$it%" } ?: "--"

        binding.contentContainer.addView(FrameLayout(this).apply {
            background = ContextCompat.getDrawable(this@StudyCenterActivity, R.drawable.blue_root_hero)
            addView(ImageView(this@StudyCenterActivity).apply {
                setImageResource(R.mipmap.mascot_penguin)
                alpha = .22f
                contentDescription = ""
            }, FrameLayout.LayoutParams(dp(132), dp(132), Gravity.BOTTOM or Gravity.END).apply {
                // Negative margins push the faint mascot partly past the hero card's bottom-end
                // corner.
                marginEnd = dp(-14); bottomMargin = dp(-18)
            })
            addView(LinearLayout(this@StudyCenterActivity).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(dp(18), dp(18), dp(18), dp(18))
                addView(label("累计学习概览", 14f, R.color.roots_surface, true))
                // Three equal-weight columns, each text putting its number above its caption with
                // a newline; only root ids of zero or more are counted.
                addView(LinearLayout(this@StudyCenterActivity).apply {
                    orientation = LinearLayout.HORIZONTAL
                    listOf(
                        "${StudyPrefs.completedRootIds(this@StudyCenterActivity).count { it >= 0 }}\n已学词根",
                        "${StudyPrefs.learnedWords(this@StudyCenterActivity).size}\n已学单词",
                        "$accuracy\n正确率",
                    ).forEach { value ->
                        addView(label(value, 16f, R.color.roots_surface, true).apply {
                            gravity = Gravity.START
                            setLineSpacing(dp(4).toFloat(), 1f)
                        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                    }
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(22) })
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(154)))

        binding.contentContainer.addView(label("近 7 天学习单词", 19f, R.color.roots_ink, true).apply { setPadding(0, dp(28), 0, dp(16)) })
        val series = StudyPrefs.recentDailyCounts(this)
        val values = series.map { it.second }
        val labels = series.map { it.first }
        // coerceAtLeast(1) keeps the division below from hitting zero when the series is empty or
        // all zeros. Heights use integer maths: with maxValue 10, a day with 5 gets 8 + 5*88/10 =
        // 52 dp, the busiest day gets 96 dp, and a zero day a flat 2 dp.
        val maxValue = (values.maxOrNull() ?: 0).coerceAtLeast(1)
        binding.contentContainer.addView(LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.BOTTOM
            values.forEachIndexed { index, value ->
                addView(LinearLayout(this@StudyCenterActivity).apply {
                    orientation = LinearLayout.VERTICAL
                    // Bottom gravity gives bars of different heights a shared baseline inside
                    // their equal 150 dp columns.
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    addView(label(value.toString(), 12f, R.color.roots_ink_muted, false))
                    // Bar height scales with the day's count relative to the busiest day
                    addView(View(this@StudyCenterActivity).apply {
                        // Only the bar at index 6 uses the action colour; a series with fewer than
                        // seven entries highlights none.
                        setBackgroundColor(getColor(if (index == 6) R.color.roots_action else R.color.roots_mint))
                        contentDescription = "${labels[index]} 学习 $value 个单词"
                    }, LinearLayout.LayoutParams(dp(22), dp(if (value == 0) 2 else 8 + value * 88 / maxValue)))
                    addView(label(labels[index], 12f, R.color.roots_ink_muted, false).apply { setPadding(0, dp(8), 0, 0) })
                }, LinearLayout.LayoutParams(0, dp(150), 1f))
            }
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(150)))
        binding.contentContainer.addView(label("按每天练习过的不重复单词统计；同一词反复练习不会重复计数。历史未记录的日期显示为 0。", 15f, R.color.roots_ink, false).apply {
            background = ContextCompat.getDrawable(this@StudyCenterActivity, R.drawable.roots_bg_card)
            setPadding(dp(16), dp(16), dp(16), dp(16))
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(24) })
    }

    private fun renderGoal() {
        binding.tvTitle.text = "每日目标"
        binding.contentContainer.addView(label("每天准备学习多少个单词？", 22f, R.color.roots_ink, true))
        binding.contentContainer.addView(label("选择适合自己的节奏，目标会自动保存。", 14f, R.color.roots_ink_muted, false).apply {
            background = ContextCompat.getDrawable(this@StudyCenterActivity, R.drawable.blue_info_panel)
            setPadding(dp(14), dp(13), dp(14), dp(13))
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(10); bottomMargin = dp(18) })
        // The stored goal is compared with 5, 10, 15 and 20; any other value leaves every option
        // unmarked.
        val current = StudyPrefs.dailyGoal(this)
        listOf(5 to "轻松 · 约 4 分钟", 10 to "标准 · 约 8 分钟", 15 to "进阶 · 约 12 分钟", 20 to "挑战 · 约 16 分钟").forEach { (goal, copy) ->
            val selected = current == goal
            binding.contentContainer.addView(LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                background = ContextCompat.getDrawable(this@StudyCenterActivity, if (selected) R.drawable.roots_bg_mint else R.drawable.roots_bg_secondary)
                setPadding(dp(16), dp(14), dp(16), dp(14)); isClickable = true; isFocusable = true
                // Saving happens in checkShowPay's callback, and render then redraws so the tick
                // and mint background move to the new choice.
                setOnClickListener { AdSimpleUtils.checkShowPay(this@StudyCenterActivity, 1) { StudyPrefs.setDailyGoal(this@StudyCenterActivity, goal); render() } }
                addView(label(goal.toString(), 24f, R.color.roots_action, true), LinearLayout.LayoutParams(dp(52), ViewGroup.LayoutParams.WRAP_CONTENT))
                addView(LinearLayout(this@StudyCenterActivity).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(label("每天 $goal 个单词", 16f, R.color.roots_ink, true))
                    addView(label(copy, 13f, R.color.roots_ink_muted, false).apply { setPadding(0, dp(3), 0, 0) })
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(label(if (selected) "✓" else "○", 20f, R.color.roots_action, true))
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { bottomMargin = dp(10) })
        }
        binding.contentContainer.addView(label("设置已自动保存", 14f, R.color.roots_action, true).apply { gravity = Gravity.CENTER; setPadding(0, dp(10), 0, 0) })
    }

    /**
     * textSize is set in sp; bold only swaps the typeface, and non-bold keeps the default.
     */
    private fun label(text: String, sizeSp: Float, colorRes: Int, bold: Boolean) = TextView(this).apply {
        this.text = text
        textSize = sizeSp
        setTextColor(getColor(colorRes))
        if (bold) typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * Scales by screen density and truncates toward zero: at density 2.75, dp(22) is 60.5 and
     * becomes 60, and dp(-14) becomes -38.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()
    /**
     * Releases the player when the activity is destroyed, before the superclass teardown.
     */
    override fun onDestroy() { pronunciation.shutdown(); super.onDestroy() }
    /**
     * Only halts current speech, so the same player can speak again when the screen returns.
     */
    override fun onStop() { pronunciation.stop(); super.onStop() }
}
