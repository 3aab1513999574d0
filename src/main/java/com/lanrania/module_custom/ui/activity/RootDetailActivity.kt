/*
 * Shows one word root: its header fields, a card for each derived word, a control that starts a
 * background playlist of the whole word family, and a bottom sheet with one word's details.
 * onCreate resolves the root from the intent extra, then render builds the word list in code.
 * Tapping a card calls showWord, which replaces any open sheet and may fetch a missing phonetic in
 * the background, writing the result into the sheet if it is still open. wordDialog and
 * unavailableDetails carry state between those calls. The pronunciation player is stopped on stop
 * and whenever a sheet closes, and shut down on destroy.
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

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanrania.module_custom.R
import com.lanrania.module_custom.ad.AdSimpleUtils
import com.lanrania.module_custom.audio.PronunciationPlayer
import com.lanrania.module_custom.data.RootEntry
import com.lanrania.module_custom.data.RootRepository
import com.lanrania.module_custom.data.RootWord
import com.lanrania.module_custom.data.StudyPrefs
import com.lanrania.module_custom.data.WordDetailsRepository
import com.lanrania.module_custom.databinding.ActivityRootDetailLayoutBinding

class RootDetailActivity : StudyActivity() {
    private lateinit var binding: ActivityRootDetailLayoutBinding
    private lateinit var pronunciation: PronunciationPlayer
    private lateinit var rootEntry: RootEntry
    /**
     * The sheet currently open, if any. showWord dismisses it before opening a new one, and the
     * sheet's dismiss listener clears this only if it still points to that same sheet.
     */
    private var wordDialog: BottomSheetDialog? = null
    /**
     * Words whose background detail fetch returned null in this activity instance. showWord reads
     * it to show the "not recorded" text instead of the loading text and to skip fetching again;
     * the set ignores duplicates.
     */
    private val unavailableDetails = linkedSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRootDetailLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pronunciation = PronunciationPlayer(this)
        // Falls back to root id 1 when the extra is absent, and to the first root when the id is
        // not found; first() throws if all() returns an empty list.
        rootEntry = RootRepository.byId(this, intent.getIntExtra(EXTRA_ROOT_ID, 1)) ?: RootRepository.all(this).first()
        binding.btnBack.setOnClickListener { finish() }
        // The learning screen opens only from checkShowPay's callback, with false and this root's
        // id.
        binding.btnLearn.setOnClickListener { AdSimpleUtils.checkShowPay(this, 1) { LearningActivity.start(this, false, rootEntry.id) } }
        render()
    }

    private fun render() {
        // The header reads, for example, "12 个词" for a root with 12 words.
        binding.tvCount.text = "${rootEntry.words.size} 个词"
        // Origin codes "L" and "G" get Latin and Greek labels; any other value shows the generic
        // root label.
        binding.tvOrigin.text = when (rootEntry.origin) {
            "L" -> "L · 拉丁语"
            "G" -> "G · 希腊语"
            else -> "词根"
        }
        binding.tvRoot.text = rootEntry.title
        binding.tvMeaning.text = rootEntry.meaning
        binding.tvIntro.text = rootEntry.cleanIntroduction
        // Clearing the list first lets render run again without duplicating cards.
        binding.wordList.removeAllViews()
        // The first child is the playlist control: behind checkShowPay, it passes the root title
        // with the word-family suffix and every word name, in list order, to startPlaylist.
        binding.wordList.addView(label("🔊  后台循环播放这个词族", 14f, R.color.roots_action, true).apply {
            gravity = Gravity.CENTER
            background = ContextCompat.getDrawable(this@RootDetailActivity, R.drawable.blue_info_panel)
            setOnClickListener {
                AdSimpleUtils.checkShowPay(this@RootDetailActivity, 1) {
                    LocalTrainingActivity.startPlaylist(
                        this@RootDetailActivity,
                        "${rootEntry.title} 词族",
                        rootEntry.words.map { it.name }
                    )
                }
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(46)).apply { bottomMargin = dp(10) })
        rootEntry.words.forEach { binding.wordList.addView(wordRow(it)) }
    }

    /**
     * Builds one tappable card: a header row with the name, an optional phonetic, a 48dp speak
     * button and a chevron, then the meaning and formation lines. The card opens showWord, while
     * the speak button has its own listener, so it plays the sound without opening the sheet.
     */
    private fun wordRow(word: RootWord): LinearLayout =
        LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(16), dp(14), dp(16), dp(14))
            isClickable = true
            isFocusable = true
            background = ContextCompat.getDrawable(this@RootDetailActivity, R.drawable.roots_bg_secondary)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { bottomMargin = dp(10) }
            contentDescription = "查看单词 ${word.name} 的构词详情"
            setOnClickListener { showWord(word) }

            addView(
                LinearLayout(this@RootDetailActivity).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    addView(
                        LinearLayout(this@RootDetailActivity).apply {
                            orientation = LinearLayout.VERTICAL
                            addView(label(word.name, 18f, R.color.roots_ink, true))
                            // Uses the word's own phonetic, else whatever is already cached. Rows
                            // only read the cache and never start a fetch, and the line is left
                            // out when both are blank.
                            val displayed = word.displayPhonetic.ifBlank {
                                WordDetailsRepository.cached(this@RootDetailActivity, word.name)?.phonetic.orEmpty()
                            }
                            if (displayed.isNotBlank()) addView(label(displayed, 12f, R.color.roots_action))
                        },
                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    )
                    addView(
                        label("🔊", 18f, R.color.roots_action, true).apply {
                            gravity = Gravity.CENTER
                            contentDescription = "播放 ${word.name} 发音"
                            setOnClickListener { pronunciation.speak(word.name) }
                        },
                        LinearLayout.LayoutParams(dp(48), dp(48))
                    )
                    addView(label("›", 24f, R.color.roots_action, true))
                }
            )
            addView(label(word.meaning, 14f, R.color.roots_ink_muted).apply {
                setPadding(0, dp(4), 0, 0)
                setLineSpacing(dp(3).toFloat(), 1f)
            })
            addView(label(word.formation, 13f, R.color.roots_action).apply {
                setPadding(0, dp(5), 0, 0)
                setLineSpacing(dp(3).toFloat(), 1f)
            })
        }

    private fun showWord(word: RootWord) {
        // Only one sheet is open at a time; dismissing the previous one also stops playback
        // through its dismiss listener.
        wordDialog?.dismiss()
        val dialog = BottomSheetDialog(this)
        wordDialog = dialog
        val detailLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(20), dp(18), dp(20), dp(28))
            background = ContextCompat.getDrawable(this@RootDetailActivity, R.drawable.roots_bg_card)
        }
        detailLayout.addView(
            LinearLayout(this).apply {
                gravity = Gravity.CENTER_VERTICAL
                addView(
                    label(word.name, 28f, R.color.roots_ink, true),
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                )
                // The star reflects StudyPrefs when the sheet opens. toggleFavorite returns the
                // new state, which updates the glyph and switches the description between add and
                // remove.
                val favoriteButton = label(
                    if (StudyPrefs.favorites(this@RootDetailActivity).contains(word.name)) "★" else "☆",
                    26f, R.color.roots_action, true
                ).apply {
                    gravity = Gravity.CENTER
                    contentDescription = "收藏 ${word.name}"
                    setOnClickListener {
                        val favorite = StudyPrefs.toggleFavorite(this@RootDetailActivity, word.name)
                        text = if (favorite) "★" else "☆"
                        contentDescription = if (favorite) "取消收藏 ${word.name}" else "收藏 ${word.name}"
                    }
                }
                addView(favoriteButton, LinearLayout.LayoutParams(dp(48), dp(48)))
            }
        )

        val cachedDetails = WordDetailsRepository.cached(this, word.name)
        // The phonetic falls through three sources: the word's own, then the cached one, then a
        // placeholder. A cached entry with a blank phonetic, or a word already in
        // unavailableDetails, gets "音标暂未收录"; otherwise it shows "音标加载中…", which the fetch below
        // later replaces.
        val summaryPhonetic = word.displayPhonetic
            .ifBlank { cachedDetails?.phonetic.orEmpty() }
            .ifBlank {
                when {
                    cachedDetails != null -> "音标暂未收录"
                    unavailableDetails.contains(word.name) -> "音标暂未收录"
                    else -> "音标加载中…"
                }
            }
        // Kept in a variable so the fetch callback can rewrite this same TextView.
        val phoneticText = label(summaryPhonetic, 14f, R.color.roots_action).apply {
            setPadding(0, dp(2), 0, dp(8))
        }
        detailLayout.addView(phoneticText)
        detailLayout.addView(
            label("🔊  播放发音", 14f, R.color.roots_action, true).apply {
                gravity = Gravity.CENTER
                background = ContextCompat.getDrawable(this@RootDetailActivity, R.drawable.blue_info_panel)
                setOnClickListener { pronunciation.speak(word.name) }
            },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)).apply {
                bottomMargin = dp(12)
            }
        )
        detailLayout.addView(label("所属词根：${rootEntry.title}", 14f, R.color.roots_action).apply { setPadding(0, dp(2), 0, dp(18)) })
        detailLayout.addView(label(word.meaning, 16f, R.color.roots_ink, true).apply {
            background = ContextCompat.getDrawable(this@RootDetailActivity, R.drawable.roots_bg_mint)
            setPadding(dp(16), dp(16), dp(16), dp(16))
        })
        detailLayout.addView(label("构词拆解", 17f, R.color.roots_ink, true).apply { setPadding(0, dp(22), 0, dp(8)) })
        // A blank formation falls back to a sentence saying the word derives from this root's
        // title.
        detailLayout.addView(label(word.formation.ifBlank { "由 ${rootEntry.title} 派生。" }, 15f, R.color.roots_ink).apply {
            setLineSpacing(dp(4).toFloat(), 1f)
        })
        detailLayout.addView(
            label("关闭", 16f, R.color.roots_surface, true).apply {
                gravity = Gravity.CENTER
                background = ContextCompat.getDrawable(this@RootDetailActivity, R.drawable.roots_bg_primary)
                setOnClickListener { dialog.dismiss() }
            },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)).apply { topMargin = dp(26) }
        )

        // Wrapped in a NestedScrollView so long content scrolls inside the bottom sheet.
        dialog.setContentView(NestedScrollView(this).apply { addView(detailLayout) })
        // The identity check keeps a newer sheet's reference when an older sheet, replaced by
        // showWord, finishes dismissing afterwards.
        dialog.setOnDismissListener {
            pronunciation.stop()
            if (wordDialog === dialog) wordDialog = null
        }
        dialog.show()
        // No phonetic known yet: load it in the background and update the open dialog.
        if (word.displayPhonetic.isBlank() && cachedDetails == null && !unavailableDetails.contains(word.name)) {
            // A null result marks the word unavailable even if the sheet has since closed, so
            // reopening the sheet shows "not recorded" without fetching again. The text changes
            // only while this sheet is still showing and the activity is alive, and a blank
            // phonetic in the result also shows "not recorded".
            WordDetailsRepository.fetch(applicationContext, word.name) { details ->
                if (details == null) unavailableDetails.add(word.name)
                if (dialog.isShowing && !isFinishing && !isDestroyed) {
                    phoneticText.text = details?.phonetic.orEmpty().ifBlank { "音标暂未收录" }
                }
            }
        }
    }

    /**
     * Shared factory for every text view on this screen: the size is set through textSize, so it
     * is in sp, the color comes from a resource, and bold is optional.
     */
    private fun label(text: String, size: Float, colorRes: Int, bold: Boolean = false) =
        TextView(this).apply {
            this.text = text
            textSize = size
            setTextColor(getColor(colorRes))
            if (bold) typeface = Typeface.DEFAULT_BOLD
        }

    /**
     * Converts dp to pixels by the display density, truncating the result: 46dp at density 2.75
     * gives 126.5, which becomes 126.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    override fun onDestroy() {
        // Dismisses any open sheet before the player is shut down, and calls super last.
        wordDialog?.dismiss()
        pronunciation.shutdown()
        super.onDestroy()
    }

    override fun onStop() {
        // Only stops playback, leaving the player usable if the activity returns to the
        // foreground.
        pronunciation.stop()
        super.onStop()
    }

    companion object {
        private const val EXTRA_ROOT_ID = "root_id"
        /**
         * Puts the root id under EXTRA_ROOT_ID, the key onCreate reads it from.
         */
        fun start(context: Context, rootId: Int) {
            context.startActivity(Intent(context, RootDetailActivity::class.java).putExtra(EXTRA_ROOT_ID, rootId))
        }
    }
}
