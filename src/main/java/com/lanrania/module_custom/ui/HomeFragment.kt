/*
 * Shows the home study dashboard: today's goal progress, the next unfinished root, pending
 * reviews, a warm-up card fed by EndicGateway, and up to three recent roots built as views in
 * code. onViewCreated wires the cards, and every tap passes through AdSimpleUtils.checkShowPay
 * before an activity starts. onResume re-renders everything from StudyPrefs and RootRepository and
 * reconnects the Endic summary. The nullable _binding is shared state that lives from onCreateView
 * to onDestroyView, so async callbacks check it before touching views. Scrolling recolours the
 * status bar by blending the hero colours.
 */
package com.lanrania.module_custom.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.lanrania.module_custom.R
import com.lanrania.module_custom.ad.AdSimpleUtils
import com.lanrania.module_custom.data.RootEntry
import com.lanrania.module_custom.data.RootRepository
import com.lanrania.module_custom.data.StudyPrefs
import com.lanrania.module_custom.databinding.FragmentHomeLayoutBinding
import com.lanrania.module_custom.endic.EndicGateway
import com.lanrania.module_custom.ui.activity.LearningActivity
import com.lanrania.module_custom.ui.activity.LocalTrainingActivity
import com.lanrania.module_custom.ui.activity.RootDetailActivity
import com.lanrania.module_custom.ui.activity.StudyCenterActivity
import com.valtaza.endic.lib.model.bean.DayLearnRec
import kotlin.math.max

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeLayoutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; code that may run later reads
     * _binding instead.
     */
    private val binding get() = _binding!!
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Recolours only while resumed, so a fragment that is not in front does not overwrite the
        // status bar colour.
        binding.root.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            if (isResumed) refreshSystemBars()
        })
        binding.btnContinue.setOnClickListener {
            // currentRoot() is evaluated when the callback runs, not at click time, so it reflects
            // progress made in between.
            AdSimpleUtils.checkShowPay(requireActivity(),1){ LearningActivity.start(requireContext(), false, currentRoot().id) }
        }
        binding.cardRootPlan.setOnClickListener {
            AdSimpleUtils.checkShowPay(requireActivity(),1){
                LearningActivity.start(requireContext(), false, currentRoot().id)
            }
        }
        binding.cardReview.setOnClickListener {
            AdSimpleUtils.checkShowPay(requireActivity(),1){
                // The review card never dead-ends: with nothing due it opens a meaning quiz
                // instead.
                if (StudyPrefs.pendingReviewCount(requireContext()) > 0) {
                    LearningActivity.start(requireContext(), true)
                } else {
                    LocalTrainingActivity.start(requireContext(), "meaning")
                }
            }
        }
        binding.btnGoal.setOnClickListener {
            AdSimpleUtils.checkShowPay(requireActivity(),1){
                StudyCenterActivity.start(requireContext(), "goal")
            }
        }
        // Switches the host to tab 1 only if the activity implements MainTabNavigator; otherwise
        // the tap does nothing.
        binding.cardWordsPlan.setOnClickListener {
            AdSimpleUtils.checkShowPay(requireActivity(),1){
                (activity as? MainTabNavigator)?.selectMainTab(1)
            }
        }
        // onResume calls this again, so the first display connects twice; connectEndicSummary
        // removes old observers to cope with that.
        connectEndicSummary()
    }

    override fun onResume() {
        super.onResume()
        refreshSystemBars()
        // Runs once more after layout, when homeHero's height and homeContent's top are measured;
        // before layout they may still be zero.
        binding.root.post { if (isResumed && _binding != null) refreshSystemBars() }
        renderSummary()
        renderRecent()
        connectEndicSummary()
    }

    private fun connectEndicSummary() {
        // The callback can arrive after the view is gone, hence the _binding check before any view
        // access.
        EndicGateway.initialize { ready ->
            if (_binding == null) return@initialize
            if (!ready) {
                binding.tvEndicPlanTitle.text = "听辨热身"
                binding.tvEndicPlanCopy.text = "词库准备失败，点击重试"
                binding.tvWarmupState.text = "重试"
                return@initialize
            }
            val todayLearnRec = EndicGateway.dataManager().todayLearnRec
            // Clearing first keeps repeated calls from stacking observers that would each render
            // the card.
            todayLearnRec.removeObservers(viewLifecycleOwner)
            todayLearnRec.observe(viewLifecycleOwner) { renderEndicSummary(it) }
            // Renders the current value at once instead of waiting for the next LiveData change.
            renderEndicSummary(todayLearnRec.value)
        }
    }

    private fun renderEndicSummary(record: DayLearnRec?) {
        if (_binding == null) return
        // The summary is only a gate: if it throws or returns null the card keeps its previous
        // text. The shown text comes from StudyPrefs, not from record.
        runCatching { EndicGateway.summary(record) }.getOrNull() ?: return
        // Clamped so overshooting the goal reads as done, e.g. goal 20 and completed 25 give 0.
        val remaining = (StudyPrefs.dailyGoal(requireContext()) - StudyPrefs.completed(requireContext()))
            .coerceAtLeast(0)
        binding.tvEndicPlanTitle.text = "听辨热身"
        binding.tvEndicPlanCopy.text = if (remaining == 0) "今日单词计划 · 已完成" else "今日单词计划 · 还剩 $remaining 个"
        binding.tvWarmupState.text = if (remaining == 0) "已完成" else "去训练"
    }

    private fun renderSummary() {
        val context = requireContext()
        val completed = StudyPrefs.completed(context)
        val goal = StudyPrefs.dailyGoal(context)
        val remaining = (goal - completed).coerceAtLeast(0)
        // Goal 0 avoids division by zero; e.g. 7 of 20 gives 35, and 30 of 20 is capped at 100.
        val percent = if (goal == 0) 0 else ((completed * 100) / goal).coerceIn(0, 100)
        val root = currentRoot()
        val review = StudyPrefs.pendingReviewCount(context)
        val accuracy = StudyPrefs.accuracy(context)
        val streak = StudyPrefs.streakDays(context)

        binding.tvLearningStreak.text = "已连续学习 $streak 天"
        binding.tvCurrentKicker.text = "继续学习 · ${root.title} 词族"
        binding.tvBookRoot.text = "${root.title} · 进度自动保存"
        // (r*4+4)/5 is the ceiling of 0.8 minutes per word, e.g. 1 word gives 1 and 10 words give
        // 8.
        binding.tvBookMeaning.text = if (remaining == 0) "今日目标已完成" else "预计还需 ${max(1, (remaining * 4 + 4) / 5)} 分钟"
        binding.tvBookCount.text = "$completed / $goal 个单词"
        binding.tvBookProgress.text = "今日进度"
        binding.tvRootPlanCopy.text = "${root.title} 词族 · ${root.words.size} 个单词"
        binding.btnGoal.text = "目标 $goal 词"
        binding.bookProgress.progress = percent
        binding.metricNew.tvMetricValue.text = completed.toString()
        binding.metricNew.tvMetricLabel.text = "今日已学"
        binding.metricReview.tvMetricValue.text = review.toString()
        binding.metricReview.tvMetricLabel.text = "待复习"
        // A null accuracy, with no answers recorded, shows "--".
        binding.metricAccuracy.tvMetricValue.text = accuracy?.let { "$it%" } ?: "--"
        binding.metricAccuracy.tvMetricLabel.text = "正确率"
        binding.tvReviewCount.text = review.toString()
        // Estimates one minute per review word.
        binding.tvReviewDuration.text = if (review == 0) "今日无待复习" else "约 ${max(1, review)} 分钟"
        binding.tvReviewTitle.text = "即时回忆"
        binding.tvReviewCopy.text = if (review == 0) "没有到期词，来一组词义小测" else "$review 个错词与到期词"
        binding.tvReviewAction.text = if (review == 0) "练一组" else "开始"
        // Always enabled because the click handler falls back to a quiz when nothing is due.
        binding.cardReview.isEnabled = true
        binding.cardReview.alpha = 1f
    }

    /**
     * Picks the first root in repository order that is not yet completed, and wraps to the first
     * root once all are done. first() throws if the repository is empty.
     */
    private fun currentRoot(): RootEntry {
        val roots = RootRepository.all(requireContext())
        val completedIds = StudyPrefs.completedRootIds(requireContext())
        return roots.firstOrNull { it.id !in completedIds } ?: roots.first()
    }

    private fun renderRecent() {
        // Ids unknown to the repository are dropped before take(3), so they use no slot; order
        // follows recentRootIds.
        val rootsById = RootRepository.all(requireContext()).associateBy { it.id }
        val recentRoots = StudyPrefs.recentRootIds(requireContext())
            .mapNotNull { rootsById[it] }
            .take(3)
        // Cleared because this runs on every resume and would otherwise append duplicate rows.
        binding.recentRootsContainer.removeAllViews()

        if (recentRoots.isEmpty()) {
            val empty = TextView(requireContext()).apply {
                text = "完成一次学习后，最近词根会出现在这里"
                gravity = Gravity.CENTER
                setPadding(dp(16), dp(24), dp(16), dp(24))
                setTextColor(requireContext().getColor(R.color.roots_ink_muted))
                textSize = 14f
                background = ContextCompat.getDrawable(requireContext(), R.drawable.roots_bg_card)
            }
            binding.recentRootsContainer.addView(empty)
            return
        }

        recentRoots.forEachIndexed { index, root ->
            val row = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dp(4), dp(14), dp(4), dp(14))
                isClickable = true
                isFocusable = true
                background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.roots_bg_secondary,
                )
                contentDescription = "查看词根 ${root.title}"
                setOnClickListener {
                    // Each listener captures its own root, so a row opens the root it shows.
                    AdSimpleUtils.checkShowPay(requireActivity(),1){
                        RootDetailActivity.start(requireContext(), root.id)
                    }
                }
            }
            val icon = TextView(requireContext()).apply {
                // Pads short ids, e.g. 7 becomes "07"; longer ids stay as they are.
                text = root.id.toString().padStart(2, '0')
                gravity = Gravity.CENTER
                setTextColor(requireContext().getColor(R.color.roots_action))
                background = ContextCompat.getDrawable(requireContext(), R.drawable.roots_bg_mint_pill)
                layoutParams = LinearLayout.LayoutParams(dp(44), dp(44))
            }
            val textColumn = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                // Zero width with weight 1 fills the leftover space and pushes the action pill to
                // the right edge.
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                    .apply { marginStart = dp(12) }
            }
            TextView(requireContext()).apply {
                text = root.title
                textSize = 16f
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(requireContext().getColor(R.color.roots_ink))
            }.also(textColumn::addView)
            TextView(requireContext()).apply {
                text = root.meaning
                textSize = 13f
                maxLines = 1
                setTextColor(requireContext().getColor(R.color.roots_ink_muted))
            }.also(textColumn::addView)
            val action = TextView(requireContext()).apply {
                text = "已完成"
                setTextColor(requireContext().getColor(R.color.roots_action))
                setPadding(dp(10), dp(5), dp(10), dp(5))
                background = ContextCompat.getDrawable(requireContext(), R.drawable.roots_bg_mint_pill)
            }
            row.addView(icon)
            row.addView(textColumn)
            row.addView(action)
            val rowParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            // Only rows after the first get a top margin, so spacing appears between rows and not
            // above the list.
            if (index > 0) rowParams.topMargin = dp(8)
            binding.recentRootsContainer.addView(row, rowParams)
        }
    }

    /**
     * Converts dp to pixels and truncates, e.g. 16 at density 2.75 gives 44.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    fun refreshSystemBars() {
        val binding = _binding ?: return
        val host = activity ?: return
        val scrolled = binding.root.scrollY
        // Scroll as a fraction of hero height, clamped to 0..1; coerceAtLeast(1) avoids dividing
        // by zero before layout. For example, with a hero of 400 px a scroll of 100 gives 0.25, a
        // top-to-middle blend at 0.5.
        val progress = (scrolled.toFloat() / binding.homeHero.height.coerceAtLeast(1))
            .coerceIn(0f, 1f)
        val top = host.getColor(R.color.study_hero_top)
        val middle = host.getColor(R.color.study_hero_middle)
        val bottom = host.getColor(R.color.study_hero_bottom)
        val color = when {
            // Past the content's top the bar takes the page colour; the top > 0 check keeps an
            // unmeasured layout from matching at scroll 0.
            scrolled >= binding.homeContent.top && binding.homeContent.top > 0 ->
                host.getColor(R.color.roots_page)
            // Each half of the range is stretched to 0..1, e.g. progress 0.75 blends middle to
            // bottom at 0.5.
            progress < 0.5f -> ColorUtils.blendARGB(top, middle, progress * 2f)
            else -> ColorUtils.blendARGB(middle, bottom, (progress - 0.5f) * 2f)
        }
        StudySystemBars.updateStatusColor(host, color)
    }

    /**
     * Dropped before super so nothing holds the views after destruction; later callbacks see null
     * and return.
     */
    override fun onDestroyView() { _binding = null; super.onDestroyView() }
}
