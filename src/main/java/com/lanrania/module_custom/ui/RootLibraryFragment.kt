/*
 * Every render call re-runs RootRepository.search with the current search text and filters the
 * result by origin. It then restyles the three chips and rebuilds rootList from nothing. The
 * search watcher, each chip click and onViewCreated all funnel into render, and origin is the only
 * state kept between renders. A tapped row goes through AdSimpleUtils.checkShowPay before
 * RootDetailActivity starts with that root's id.
 */
package com.lanrania.module_custom.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lanrania.module_custom.R
import com.lanrania.module_custom.ad.AdSimpleUtils
import com.lanrania.module_custom.data.RootEntry
import com.lanrania.module_custom.data.RootRepository
import com.lanrania.module_custom.databinding.FragmentRootLibraryLayoutBinding
import com.lanrania.module_custom.ui.activity.RootDetailActivity

/**
 * 词根词族库：边输入边搜索，按 全部 / 拉丁 / 希腊 筛选，点一行打开词根详情。
 */
class RootLibraryFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView. The binding getter throws outside that
     * span.
     */
    private var _binding: FragmentRootLibraryLayoutBinding? = null
    private val binding get() = _binding!!
    /**
     * null shows every origin; otherwise the origin code ("L" or "G") a root must carry.
     */
    private var origin: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the returned root is what the fragment uses as its view.
        _binding = FragmentRootLibraryLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only afterTextChanged acts, so each edit re-renders once with the field's full text.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = render()
        })
        // origin is set before render, so the filter and the chip styles read the new value.
        binding.chipAll.setOnClickListener { origin = null; render() }
        binding.chipLatin.setOnClickListener { origin = "L"; render() }
        binding.chipGreek.setOnClickListener { origin = "G"; render() }
        // The first render fills the list before any input.
        render()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the destroyed view tree.
        _binding = null
    }

    private fun render() {
        // A local val lets Kotlin smart-cast code to non-null in the filter after the null check,
        // which a mutable property would not allow.
        val code = origin
        val roots = RootRepository.search(requireContext(), binding.etSearch.text.toString())
            .filter { code == null || it.hasOrigin(code) }
        chip(binding.chipAll, code == null)
        chip(binding.chipLatin, code == "L")
        chip(binding.chipGreek, code == "G")
        // Counts the filtered list: if 12 roots match the text and 5 of them are Latin, the Latin
        // chip shows 5.
        binding.tvResultCount.text = "共 ${roots.size} 个词根"
        // Old rows are removed first, so rows never accumulate across renders.
        binding.rootList.removeAllViews()
        // With no matches, a single centred placeholder row is shown and no rows are built.
        if (roots.isEmpty()) {
            binding.rootList.addView(label("没有找到相关词根", 14f, R.color.roots_ink_muted).apply {
                gravity = Gravity.CENTER
                setPadding(dp(16), dp(32), dp(16), dp(32))
            })
            return
        }
        roots.forEach { binding.rootList.addView(rootRow(it)) }
    }

    /**
     * Selected and unselected chips differ only in background drawable and text colour.
     */
    private fun chip(view: TextView, selected: Boolean) {
        view.background = ContextCompat.getDrawable(
            requireContext(),
            if (selected) R.drawable.blue_tab_selected else R.drawable.blue_tab_unselected
        )
        view.setTextColor(requireContext().getColor(if (selected) R.color.roots_action else R.color.roots_ink_muted))
    }

    /**
     * Builds a row from three parts: a column with the title and meaning, a word-count pill, and
     * an arrow.
     */
    private fun rootRow(root: RootEntry): LinearLayout =
        LinearLayout(requireContext()).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(dp(16), dp(14), dp(12), dp(14))
            isClickable = true
            isFocusable = true
            background = ContextCompat.getDrawable(requireContext(), R.drawable.roots_bg_secondary)
            // The 10dp bottom margin spaces the rows apart.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { bottomMargin = dp(10) }
            contentDescription = "查看词根 ${root.title}"
            setOnClickListener {
                // Opening the details goes through the pay gate; start runs only if checkShowPay
                // invokes the action.
                AdSimpleUtils.checkShowPay(requireActivity(), 1) {
                    RootDetailActivity.start(requireContext(), root.id)
                }
            }
            addView(
                LinearLayout(requireContext()).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(label(root.title, 18f, R.color.roots_ink, true))
                    addView(label(root.meaning, 14f, R.color.roots_ink_muted).apply {
                        setPadding(0, dp(4), 0, 0)
                    })
                },
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            )
            addView(label("${root.words.size} 词", 13f, R.color.roots_action, true).apply {
                setPadding(dp(10), dp(4), dp(10), dp(4))
                background = ContextCompat.getDrawable(requireContext(), R.drawable.roots_bg_mint_pill)
            })
            addView(label("›", 24f, R.color.roots_action, true).apply { setPadding(dp(8), 0, 0, 0) })
        }

    private fun label(text: String, size: Float, colorRes: Int, bold: Boolean = false) =
        TextView(requireContext()).apply {
            this.text = text
            // textSize is in sp, so size 14f follows the user's font scale.
            textSize = size
            setTextColor(requireContext().getColor(colorRes))
            if (bold) typeface = Typeface.DEFAULT_BOLD
        }

    /**
     * Converts dp to pixels by screen density, truncating toward zero: at density 2.75, dp(14) is
     * 38.5, giving 38.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
