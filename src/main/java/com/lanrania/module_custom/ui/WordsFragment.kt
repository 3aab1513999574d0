/*
 * Shows a training screen with four category tabs, each rendering a banner and a two-column grid
 * of cards built from the lazily created categories list. A tap on a tab calls renderCategory,
 * which rebuilds the grid. A tap on a card or on the banner button goes through openEntry, which
 * passes the navigation to AdSimpleUtils.checkShowPay as a callback, then starts an activity or
 * hands an EndicGateway feature to openFeature. The status line and today's summary are refreshed
 * by connectEndic, which runs in onViewCreated and again on every onResume. Every view-touching
 * callback checks _binding first, because it is only non-null between onCreateView and
 * onDestroyView.
 */
package com.lanrania.module_custom.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanrania.module_custom.R
import com.lanrania.module_custom.ad.AdSimpleUtils
import com.lanrania.module_custom.data.StudyPrefs
import com.lanrania.module_custom.databinding.FragmentWordsLayoutBinding
import com.lanrania.module_custom.endic.EndicGateway
import com.lanrania.module_custom.ui.activity.LocalTrainingActivity
import com.lanrania.module_custom.ui.activity.PrimaryVocabularyActivity
import com.lanrania.module_custom.ui.activity.RootLibraryActivity
import com.lanrania.module_custom.ui.activity.StudyCenterActivity
import com.lanrania.module_custom.ui.activity.TrainingHistoryActivity
import com.valtaza.endic.lib.model.bean.DayLearnRec

/**
 * The selected tab index is the only UI state kept across recreation, through onSaveInstanceState
 * under the "category" key.
 */
class WordsFragment : Fragment() {
    private var _binding: FragmentWordsLayoutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so asynchronous callbacks test
     * _binding instead of using this getter.
     */
    private val binding get() = _binding!!
    private var selectedCategory = 0

    /**
     * openEntry decides what a card does by testing feature first, then practiceMode,
     * opensPrimaryVocabulary, opensRootLibrary and studyCenterMode, and the first match wins. An
     * entry with none of these set does nothing when tapped.
     */
    private data class TrainingEntry(
        val title: String,
        val description: String,
        val iconRes: Int,
        val feature: EndicGateway.Feature? = null,
        val practiceMode: String? = null,
        val studyCenterMode: String? = null,
        val opensRootLibrary: Boolean = false,
        val opensPrimaryVocabulary: Boolean = false
    )

    private data class TrainingCategory(
        val title: String,
        val copy: String,
        val bannerRes: Int,
        val iconRes: Int,
        val entries: List<TrainingEntry>
    )

    /**
     * Overrides the title for ADJUST_PLAN and STARRED and the description for STARRED and
     * WORD_LIST. Every other feature keeps the title and description the gateway supplies.
     */
    private fun entry(feature: EndicGateway.Feature, iconRes: Int) =
        TrainingEntry(
            title = when (feature) {
                EndicGateway.Feature.ADJUST_PLAN -> "调整学习计划"
                EndicGateway.Feature.STARRED -> "我的收藏"
                else -> feature.title
            },
            description = when (feature) {
                EndicGateway.Feature.STARRED -> "查看已收藏的单词"
                EndicGateway.Feature.WORD_LIST -> "浏览全部学习词汇"
                else -> feature.description
            },
            iconRes = iconRes,
            feature = feature
        )

    /**
     * The order of this list must match the tab order used in onViewCreated and renderCategory,
     * because a tab's index is used directly as the category index. There are four categories, so
     * valid indices are 0..3. Each list is non-empty, which renderCategory's first() call relies
     * on.
     */
    private val categories by lazy {
        listOf(
            TrainingCategory("把声音听清楚", "听单词、辨发音，随时点读与循环播放。", R.mipmap.training_banner_listening,
                R.mipmap.ic_training_listen, listOf(
                    entry(EndicGateway.Feature.QUICK_LISTEN, R.mipmap.ic_training_listen),
                    entry(EndicGateway.Feature.LISTEN_TEST, R.mipmap.ic_training_test),
                    entry(EndicGateway.Feature.PHONETIC_COMPARE, R.mipmap.ic_training_speak),
                    entry(EndicGateway.Feature.PHONETIC_LIST, R.mipmap.ic_training_listen)
                )),
            TrainingCategory("开口跟读练习", "借助标准发音和跟读节奏，把会认的词真正说出来。", R.mipmap.training_banner_speaking,
                R.mipmap.ic_training_speak, listOf(
                    TrainingEntry(
                        "跟读练习",
                        "听标准发音后开口模仿",
                        R.mipmap.ic_training_speak,
                        practiceMode = "shadowing"
                    ),
                    entry(EndicGateway.Feature.LETTERS, R.mipmap.ic_training_speak),
                    entry(EndicGateway.Feature.PHONETIC_COMPARE, R.mipmap.ic_training_listen),
                    entry(EndicGateway.Feature.PHONETIC_LIST, R.mipmap.ic_training_read)
                )),
            TrainingCategory("读懂单词的意思", "从小学单词到词根词族，按自己的基础学习。", R.mipmap.training_banner_reading,
                R.mipmap.ic_training_read, listOf(
                    TrainingEntry(
                        "小学单词",
                        "1—6年级按学期、单元学习",
                        R.mipmap.ic_training_read,
                        opensPrimaryVocabulary = true
                    ),
                    TrainingEntry(
                        "词根词族库",
                        "按词根理解单词关系",
                        R.mipmap.ic_tab_training,
                        opensRootLibrary = true
                    ),
                    entry(EndicGateway.Feature.WORD_LIST, R.mipmap.ic_training_read),
                    entry(EndicGateway.Feature.STARRED, R.mipmap.ic_training_star),
                    TrainingEntry(
                        "本地收藏",
                        "回看学习中收藏的单词",
                        R.mipmap.ic_training_star,
                        studyCenterMode = "favorites"
                    )
                )),
            TrainingCategory("把单词写下来", "结合拼写拆解和默写测试，把输入转化为长期记忆。", R.mipmap.training_banner_writing,
                R.mipmap.ic_training_write, listOf(
                    entry(EndicGateway.Feature.FILL_WORD, R.mipmap.ic_training_write),
                    entry(EndicGateway.Feature.CHINESE_CHOICE, R.mipmap.ic_training_read),
                    TrainingEntry(
                        "错题本",
                        "集中复习容易拼错的词",
                        R.mipmap.ic_training_test,
                        studyCenterMode = "wrongbook"
                    ),
                    TrainingEntry(
                        "学习统计",
                        "查看进度与正确率",
                        R.mipmap.ic_training_stats,
                        studyCenterMode = "stats"
                    ),
                    entry(EndicGateway.Feature.ADJUST_PLAN, R.mipmap.ic_training_stats)
                ))
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentWordsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnTrainingHistory.setOnClickListener {
            // The history screen is started only from inside this callback, so if checkShowPay
            // never invokes it, nothing opens.
            AdSimpleUtils.checkShowPay(requireActivity(), 1) {
                TrainingHistoryActivity.start(requireContext())
            }
        }
        // getInt returns 0 when the key is absent, and coerceIn clamps any stored value into 0..3,
        // so a saved 7 becomes 3. With no saved state, the in-memory value is kept.
        selectedCategory =
            savedInstanceState?.getInt("category")?.coerceIn(categories.indices) ?: selectedCategory
        listOf(
            binding.tabListening,
            binding.tabSpeaking,
            binding.tabReading,
            binding.tabWriting
        ).forEachIndexed { index, tab ->
            tab.setOnClickListener { renderCategory(index) }
        }
        // Must come after the tab listeners are wired and before the first layout, so the banner
        // and grid are filled on first display.
        renderCategory(selectedCategory)

        // Shown right away as the offline-ready message. connectEndic replaces it once the gateway
        // reports whether it is ready.
        setStatus(
            "离线训练已就绪 · 无需先完成其他任务",
            R.color.roots_teal,
            R.drawable.blue_status_dot
        )
        connectEndic()
    }

    override fun onResume() {
        super.onResume()
        // onResume can run while the view is gone, and both calls below touch the binding.
        if (_binding != null) {
            renderSummary(null)
            // Re-runs gateway initialization on every resume, so the status and the observer are
            // refreshed each time the screen returns.
            connectEndic()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("category", selectedCategory)
        super.onSaveInstanceState(outState)
    }

    /**
     * Rebuilds the whole grid on each call: it clears practiceContainer, splits the entries into
     * rows of two and stretches the cards in each row to equal height.
     */
    private fun renderCategory(index: Int) {
        selectedCategory = index
        val category = categories[index]
        listOf(
            binding.tabListening,
            binding.tabSpeaking,
            binding.tabReading,
            binding.tabWriting
        ).forEachIndexed { tabIndex, tab ->
            val selected = tabIndex == index
            tab.setBackgroundResource(if (selected) R.drawable.blue_tab_selected else R.drawable.blue_tab_unselected)
            tab.setTextColor(
                ContextCompat.getColor(
                    requireContext(), if (selected) R.color.roots_action else R.color.roots_ink_muted
                )
            )
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // Appends the "current category" marker to the selected tab's spoken label only.
            tab.contentDescription = "${tab.text}${if (selected) "，当前分类" else ""}"
        }
        binding.ivBanner.setImageResource(category.bannerRes)
        binding.ivBannerIcon.setImageResource(category.iconRes)
        binding.tvBannerTitle.text = category.title
        binding.tvBannerCopy.text = category.copy
        binding.tvSectionCount.text = "${category.entries.size} 项"
        // Opens the category's first card, so the banner button always matches the top-left card.
        binding.btnBannerPlay.setOnClickListener { openEntry(category.entries.first()) }

        binding.practiceContainer.removeAllViews()
        // chunked(2) turns five entries into rows of sizes 2, 2 and 1. The card index passed to
        // bindEntry runs 0 to 4 across those rows.
        category.entries.chunked(2).forEachIndexed { rowIndex, rowEntries ->
            val row = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.HORIZONTAL
                rowEntries.forEachIndexed { cellIndex, entry ->
                    val item = layoutInflater.inflate(R.layout.item_training_mode, this, false)
                    bindEntry(item, entry, rowIndex * 2 + cellIndex)
                    val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    // Each card gets 6dp on its inner side, giving a 12dp gap between the two
                    // cards in a row.
                    if (cellIndex == 0) params.marginEnd = dp(6)
                    else params.marginStart = dp(6)
                    addView(item, params)
                }
                // An empty, weighted spacer fills the missing second cell, so a lone last card
                // keeps half width instead of stretching across the row.
                if (rowEntries.size == 1) {
                    addView(View(requireContext()), LinearLayout.LayoutParams(0, 0, 1f).apply {
                        marginStart = dp(6)
                    })
                }
                // Stretch every card in the row to the height of the tallest one.
                addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    val contentHeight =
                        (0 until rowEntries.size).maxOf { getChildAt(it).measuredHeight }
                    for (cellIndex in rowEntries.indices) {
                        val cell = getChildAt(cellIndex)
                        // minimumHeight only ever grows here. Once every card is raised to the
                        // tallest one, later layout passes find nothing lower and make no changes.
                        if (cell.minimumHeight < contentHeight) cell.minimumHeight = contentHeight
                    }
                }
            }
            binding.practiceContainer.addView(row, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Every row except the first gets a 12dp top margin.
                if (rowIndex > 0) topMargin = dp(12)
            })
        }
    }

    private fun bindEntry(view: View, entry: TrainingEntry, index: Int) {
        val backgrounds = listOf(
            R.drawable.blue_icon_primary,
            R.drawable.blue_icon_warning,
            R.drawable.blue_icon_success,
            R.drawable.blue_icon_purple
        )
        val colors = listOf(
            R.color.roots_action,
            R.color.roots_warning,
            R.color.roots_teal,
            R.color.roots_purple
        )
        view.findViewById<FrameLayout>(R.id.modeIconContainer)
            .setBackgroundResource(backgrounds[index % backgrounds.size])
        view.findViewById<ImageView>(R.id.ivModeIcon).apply {
            setImageResource(entry.iconRes)
            setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    colors[index % colors.size]
                )
            )
        }
        view.findViewById<TextView>(R.id.tvModeTitle).text = entry.title
        view.findViewById<TextView>(R.id.tvModeDescription).text = entry.description
        val action = actionLabel(entry)
        view.findViewById<TextView>(R.id.tvModeAction).text = action
        // The arrow is removed from the action label so the spoken description holds only words.
        view.contentDescription = "${entry.title}，${entry.description}，${
            action.replace(
                "→",
                ""
            )
        }"
        view.setOnClickListener { openEntry(entry) }
    }

    /**
     * The boolean and mode checks come before the feature checks, and the first true branch wins.
     * Any feature not listed, such as PHONETIC_LIST or LETTERS, falls through to the generic "open
     * tool" label.
     */
    private fun actionLabel(entry: TrainingEntry): String = when {
        entry.opensPrimaryVocabulary -> "按年级学习  →"
        entry.opensRootLibrary -> "浏览词根  →"
        entry.practiceMode != null -> "立即跟读  →"
        entry.studyCenterMode != null -> "打开记录  →"
        entry.feature == EndicGateway.Feature.QUICK_LISTEN -> "开始播放  →"
        entry.feature == EndicGateway.Feature.ADJUST_PLAN -> "调整计划  →"
        entry.feature == EndicGateway.Feature.STARRED -> "查看收藏  →"
        entry.feature == EndicGateway.Feature.WORD_LIST -> "浏览词表  →"
        entry.feature in setOf(
            EndicGateway.Feature.LISTEN_TEST,
            EndicGateway.Feature.CHINESE_CHOICE,
            EndicGateway.Feature.FILL_WORD
        ) -> "立即练习  →"

        else -> "打开工具  →"
    }

    private fun openEntry(entry: TrainingEntry) {
        when {
            // An entry made by entry() always has a feature, so the feature branch handles all of
            // them.
            entry.feature != null -> AdSimpleUtils.checkShowPay(requireActivity(), 1) { openFeature(entry.feature) }
            entry.practiceMode != null -> AdSimpleUtils.checkShowPay(requireActivity(), 1) {
                LocalTrainingActivity.start(
                    requireContext(),
                    entry.practiceMode
                )
            }

            entry.opensPrimaryVocabulary -> AdSimpleUtils.checkShowPay(requireActivity(), 1) { PrimaryVocabularyActivity.start(requireContext()) }
            entry.opensRootLibrary -> AdSimpleUtils.checkShowPay(requireActivity(), 1) { RootLibraryActivity.start(requireContext()) }
            entry.studyCenterMode != null -> AdSimpleUtils.checkShowPay(requireActivity(), 1) {
                StudyCenterActivity.start(
                    requireContext(),
                    entry.studyCenterMode
                )
            }
        }
    }

    /**
     * When the gateway reports ready, this sets the ready status, observes today's learning record
     * and renders the summary once with its current value. When it reports not ready, it shows the
     * retry hint. The binding check is needed because the callback may arrive after the view is
     * destroyed.
     */
    private fun connectEndic() {
        EndicGateway.initialize { ready ->
            if (_binding == null) return@initialize
            if (!ready) {
                setStatus("离线训练可直接使用 · 在线工具可点击重试", R.color.roots_warning, R.drawable.blue_status_dot_warning)
                return@initialize
            }
            setStatus("全部训练已就绪 · 点击卡片立即开始", R.color.roots_teal, R.drawable.blue_status_dot)
            val live = EndicGateway.dataManager().getTodayLearnRec()
            // connectEndic runs on every resume, so existing observers from this owner are removed
            // before observe. Without this, each resume would add another observer.
            live.removeObservers(viewLifecycleOwner)
            live.observe(viewLifecycleOwner) { renderSummary(it) }
            renderSummary(live.value)
        }
    }

    /**
     * The numbers shown come from StudyPrefs. Remaining is clamped at zero, so a goal of 20 with
     * 25 completed shows the "goal done" text and the ratio "25 / 20".
     */
    private fun renderSummary(record: DayLearnRec?) {
        if (_binding == null) return
        val ctx = requireContext()
        val learned = StudyPrefs.completed(ctx)
        val target = StudyPrefs.dailyGoal(ctx)
        val remaining = (target - learned).coerceAtLeast(0)
        binding.tvWordsSubtitle.text = "听、说、读、写，按自己的节奏练习"
        binding.tvTrainingSummary.text = "今日本地已练 ${learned} 个单词"
        binding.tvTrainingMeta.text =
            if (remaining == 0) "今日目标已完成，可以继续巩固" else "再学 ${remaining} 个完成今日计划"
        binding.tvTrainingRatio.text = "$learned / $target"
    }

    /**
     * Four features open local training modes directly. ADJUST_PLAN waits for the gateway to
     * initialize before showing the goal picker. Every other feature goes to EndicGateway.open,
     * which reports failure through the recovery sheet.
     */
    private fun openFeature(feature: EndicGateway.Feature) {
        when (feature) {
            EndicGateway.Feature.QUICK_LISTEN -> LocalTrainingActivity.start(
                requireContext(),
                "quick_listen"
            )

            EndicGateway.Feature.LISTEN_TEST -> LocalTrainingActivity.start(
                requireContext(),
                "listen_test"
            )

            EndicGateway.Feature.CHINESE_CHOICE -> LocalTrainingActivity.start(
                requireContext(),
                "meaning"
            )

            EndicGateway.Feature.FILL_WORD -> LocalTrainingActivity.start(
                requireContext(),
                "spelling"
            )

            EndicGateway.Feature.ADJUST_PLAN -> {
                // The picker reads the gateway's data manager, so it is shown only if
                // initialization succeeded and the view still exists. Otherwise the recovery sheet
                // opens with a plan-specific message.
                EndicGateway.initialize { ready ->
                    if (ready && _binding != null) showGoalPicker() else showRecovery(feature, "学习计划暂时没有准备好")
                }
                return
            }

            else -> {
                setStatus(
                    "正在打开「${feature.title}」…",
                    R.color.roots_action,
                    R.drawable.blue_status_dot_primary
                )
                // The lambda receives a failure message, which is passed to the recovery sheet so
                // the user can retry or switch to offline training.
                EndicGateway.open(requireContext(), feature) { showRecovery(feature, it) }
            }
        }
    }

    private fun showGoalPicker() {
        // Compared with each option to highlight the current goal. If the stored count is not 10,
        // 15, 20 or 30, no option is highlighted.
        val current = EndicGateway.dataManager().getEverydayCount()
        val sheet = BottomSheetDialog(requireContext())
        val content = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(20), dp(18), dp(20), dp(28))
            background = ContextCompat.getDrawable(requireContext(), R.drawable.roots_bg_sheet)
            addView(text("每日学习单词数", 22f, R.color.roots_ink, bold = true))
            addView(text("调整后会重新安排今天的学习计划", 13f, R.color.roots_ink_muted), lp(top = 6, bottom = 12))
            listOf(10, 15, 20, 30).forEach { count ->
                val isCurrent = count == current
                addView(text("每天 ${count} 个${if (isCurrent) "   当前" else ""}", 15f,
                    if (isCurrent) R.color.roots_action else R.color.roots_ink, bold = isCurrent).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(dp(16), 0, dp(16), 0)
                    background = ContextCompat.getDrawable(requireContext(),
                        if (isCurrent) R.drawable.roots_bg_mint else R.drawable.roots_bg_secondary)
                    setOnClickListener {
                        // The goal is written to both the gateway and StudyPrefs. renderSummary
                        // reads its target from StudyPrefs, so this write is what updates the
                        // ratio shown right after.
                        EndicGateway.setDailyGoal(count)
                        StudyPrefs.setDailyGoal(requireContext(), count)
                        sheet.dismiss()
                        renderSummary(EndicGateway.dataManager().getTodayLearnRec().value)
                        setStatus("已设置为每天 $count 个单词", R.color.roots_teal, R.drawable.blue_status_dot)
                    }
                }, lp(top = 8).apply { height = dp(52) })
            }
        }
        sheet.setContentView(content)
        sheet.show()
    }

    private fun showRecovery(feature: EndicGateway.Feature, message: String) {
        // Reached from gateway callbacks that may fire after the view is gone, in which case no
        // status is set and no sheet is shown.
        if (_binding == null) return
        setStatus("「${feature.title}」暂时未打开，可重试或先做离线训练", R.color.roots_warning, R.drawable.blue_status_dot_warning)
        val sheet = BottomSheetDialog(requireContext())
        val content = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(20), dp(20), dp(20), dp(28))
            background = ContextCompat.getDrawable(requireContext(), R.drawable.roots_bg_sheet)
            addView(text("暂时没有打开", 22f, R.color.roots_ink, bold = true))
            addView(text(message, 14f, R.color.roots_ink_muted).apply { setLineSpacing(dp(3).toFloat(), 1f) }, lp(top = 8))
            addView(text("重新尝试", 15f, R.color.roots_surface, bold = true).apply {
                gravity = Gravity.CENTER
                background = ContextCompat.getDrawable(requireContext(), R.drawable.roots_bg_primary)
                setOnClickListener {
                    // The retry goes back through openFeature, so a second failure opens a fresh
                    // recovery sheet through the same path.
                    AdSimpleUtils.checkShowPay(requireActivity(), 1) {
                        sheet.dismiss()
                        openFeature(feature)
                    }
                }
            }, lp(top = 22).apply { height = dp(52) })
            addView(text("先做离线听力训练", 14f, R.color.roots_action, bold = true).apply {
                gravity = Gravity.CENTER
                background = ContextCompat.getDrawable(requireContext(), R.drawable.blue_info_panel)
                setOnClickListener {
                    AdSimpleUtils.checkShowPay(requireActivity(), 1) {
                        sheet.dismiss()
                        // Falls back to the local listening test, which the listening category
                        // also offers as a card.
                        LocalTrainingActivity.start(requireContext(), "listen_test")
                    }
                }
            }, lp(top = 8).apply { height = dp(48) })
        }
        sheet.setContentView(content)
        sheet.show()
    }

    private fun text(value: String, size: Float, color: Int, bold: Boolean = false) =
        TextView(requireContext()).apply {
            // textSize set this way is in sp.
            text = value; textSize = size
            setTextColor(ContextCompat.getColor(requireContext(), color))
            if (bold) typeface = Typeface.DEFAULT_BOLD
        }

    /**
     * top and bottom are dp values, converted with dp before they are used as margins.
     */
    private fun lp(top: Int, bottom: Int = 0) =
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = dp(top); bottomMargin = dp(bottom)
        }

    private fun setStatus(value: String, color: Int, icon: Int) {
        // Returns without doing anything when the view is gone, since this is called from
        // asynchronous gateway callbacks.
        if (_binding == null) return
        binding.tvActionStatus.apply {
            text = value
            setTextColor(ContextCompat.getColor(requireContext(), color))
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        }
    }

    /**
     * Truncates toward zero. At density 2.75, 6dp gives 16.5 and becomes 16px.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    override fun onDestroyView() {
        // Cleared before super, so callbacks that arrive later see null and return before touching
        // views.
        _binding = null
        super.onDestroyView()
    }
}
