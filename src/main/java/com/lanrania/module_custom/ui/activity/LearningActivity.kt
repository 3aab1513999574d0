/*
 * Runs one study round as a step-driven screen: an intro card, one page per word with a
 * hide-then-reveal phase, a multiple-choice quiz over the same words, and a result page. onCreate
 * chooses the word source from the launch extras (textbook unit, review or history collection, or
 * a root entry). It then restores progress from the saved instance state first, a Gson checkpoint
 * in SharedPreferences second, and defaults last. onPrimary advances the shared step, reveal and
 * quiz fields and calls render, which rebuilds the whole content container from those fields and
 * then persists them through saveCheckpoint. Word details and pronunciation load on demand, and a
 * late details callback re-renders only while its word page is still shown.
 */
package com.lanrania.module_custom.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.google.gson.Gson
import com.lanrania.module_custom.R
import com.lanrania.module_custom.ad.AdSimpleUtils
import com.lanrania.module_custom.audio.PronunciationPlayer
import com.lanrania.module_custom.data.HistoryWord
import com.lanrania.module_custom.data.PrimaryVocabularyRepository
import com.lanrania.module_custom.data.QuizText
import com.lanrania.module_custom.data.RootEntry
import com.lanrania.module_custom.data.RootRepository
import com.lanrania.module_custom.data.RootWord
import com.lanrania.module_custom.data.StudyPrefs
import com.lanrania.module_custom.data.TrainingHistory
import com.lanrania.module_custom.data.TrainingRecord
import com.lanrania.module_custom.data.VocabularyCatalog
import com.lanrania.module_custom.data.WordDetailsRepository
import com.lanrania.module_custom.databinding.ActivityLearningLayoutBinding
import com.lanrania.module_custom.ui.widget.BookTaskView
import java.util.Locale
import java.util.UUID

/**
 * All round state lives in the mutable fields below, and every render rebuilds the views from
 * them, so no view holds state that has to survive recreation.
 */
class LearningActivity : StudyActivity() {
    private lateinit var binding: ActivityLearningLayoutBinding
    private lateinit var rootEntry: RootEntry
    /**
     * Words of this round in study order. Its size N fixes the step layout: 0 is the intro, 1..N
     * are word pages, N+1 is the quiz and N+2 is the result. The names are what both the instance
     * state and the checkpoint store.
     */
    private lateinit var sessionWords: List<RootWord>
    private lateinit var pronunciation: PronunciationPlayer
    /**
     * Current page in that layout. With N = 3 the values run 0, 1, 2, 3, then 4 for the quiz and 5
     * for the result.
     */
    private var step = 0
    /**
     * Whether the current word's meaning is shown; each word page takes two presses, one to reveal
     * and one to move on.
     */
    private var revealed = false
    /**
     * Quiz state for the word at quizIndex. onPrimary resets it for each question, while
     * quizCorrectCount accumulates over the whole round.
     */
    private var quizAnswered = false
    /**
     * Index of the option the user picked, -1 while unanswered; it is compared with the recomputed
     * answer position to colour the options.
     */
    private var quizSelection = -1
    private var quizIndex = 0
    private var quizCorrectCount = 0
    /**
     * Set once the result page has reported completion, so markSessionComplete runs at most once
     * per round and saveCheckpoint deletes the checkpoint instead of writing it.
     */
    private var sessionRecorded = false
    /**
     * Together with sessionStartedAt, identifies the round in training history and practice
     * answers. onCreate replaces both with restored values, so a resumed round keeps its original
     * id and start time.
     */
    private var sessionId = UUID.randomUUID().toString()
    private var sessionStartedAt = System.currentTimeMillis()
    /**
     * Words whose details fetch has started in this activity instance; Set.add returning false is
     * what stops a second request.
     */
    private val requestedDetails = mutableSetOf<String>()
    /**
     * Words whose fetch returned null, used to switch the phonetic placeholder from the loading
     * text to the not-recorded text.
     */
    private val unavailableDetails = mutableSetOf<String>()

    // 断点按启动参数区分，不同入口各自保存进度。
    private val checkpointKey by lazy {
        // The key combines the review flag, root id, primary unit fields and collection. For
        // example, a non-review root 5 gives false_5_0_0_0_today, and a collection launch puts its
        // collection name in place of today.
        val rootId = intent.getIntExtra(EXTRA_ROOT_ID, -1)
        val grade = intent.getIntExtra(EXTRA_PRIMARY_GRADE, 0)
        val term = intent.getIntExtra(EXTRA_PRIMARY_TERM, 0)
        val unitId = intent.getIntExtra(EXTRA_PRIMARY_UNIT, 0)
        val collection = intent.getStringExtra(EXTRA_COLLECTION)
        "${isReview}_${rootId}_${grade}_${term}_${unitId}_${collection ?: "today"}"
    }
    /**
     * Set by start, and always true when launched through startCollection.
     */
    private val isReview by lazy { intent.getBooleanExtra(EXTRA_REVIEW, false) }
    /**
     * A history review is a collection launch whose name starts with history_; it keeps the whole
     * word list and uses its own titles.
     */
    private val isHistoryReview by lazy {
        intent.getStringExtra(EXTRA_COLLECTION)?.startsWith("history_") == true
    }
    /**
     * The presence of the grade extra alone selects textbook mode, and onCreate checks it before
     * the review flag.
     */
    private val isPrimary by lazy { intent.hasExtra(EXTRA_PRIMARY_GRADE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLearningLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pronunciation = PronunciationPlayer(this)
        // Only needed as the fallback when byId finds no root.
        val roots = RootRepository.all(this)
        // Gson returns null for a missing preference string, and runCatching turns unparsable JSON
        // into null, so either case starts a fresh round.
        val checkpoint = runCatching {
            Gson().fromJson(
                getSharedPreferences("learning_checkpoints", MODE_PRIVATE).getString(checkpointKey, null),
                Checkpoint::class.java
            )
        }.getOrNull()
        // The bundle's word list is preferred; the checkpoint's names are used only when the
        // bundle has none.
        val checkpointNames = savedInstanceState?.getStringArrayList(STATE_SESSION_WORDS)
            ?: checkpoint?.names.orEmpty()
        val rootId = intent.getIntExtra(EXTRA_ROOT_ID, -1)
        // A textbook unit becomes a synthetic RootEntry whose id packs the unit. For example,
        // grade 3, term 1, unit 2 gives -(300 + 10 + 2) = -312. This id also feeds StudyPrefs
        // progress and the quiz answer positions.
        rootEntry = if (isPrimary) {
            val grade = intent.getIntExtra(EXTRA_PRIMARY_GRADE, 1)
            val term = intent.getIntExtra(EXTRA_PRIMARY_TERM, 1)
            val unitId = intent.getIntExtra(EXTRA_PRIMARY_UNIT, 1)
            val unit = PrimaryVocabularyRepository.unit(this, grade, term, unitId)
            val primaryWords = (unit?.words ?: emptyList()).map { it.asRootWord() }
            RootEntry(
                -(grade * 100 + term * 10 + unitId),
                "00. ${unit?.name?.ifBlank { "小学单词" } ?: "小学单词"} [Primary] = ${grade}年级${if (term == 1) "上" else "下"}册",
                "\n按课本单元顺序学习，点击发音按钮可以随时点读。",
                primaryWords
            )
        } else if (isReview) {
            // An explicit name list from startCollection takes priority; otherwise wrong words
            // plus due review words are resolved.
            val reviewWords = intent.getStringArrayListExtra(EXTRA_WORD_NAMES)?.toSet()
                ?: (StudyPrefs.wrongWords(this) + StudyPrefs.dueReviewWords(this))
            // A history review keeps every resolved word. Other reviews are capped at the daily
            // goal but never below 5, so a goal of 3 still allows up to 5 words.
            val rows = VocabularyCatalog.resolve(this, reviewWords).let { if (isHistoryReview) it else it.take(StudyPrefs.dailyGoal(this).coerceAtLeast(5)) }
            RootEntry(
                -1,
                if (isHistoryReview) "00. 历史回顾 [Review] = 本组词表" else "00. 今日复习 [Review] = 间隔复习",
                if (isHistoryReview) "\n回顾这条历史记录中的单词，本次练习另存记录，不覆盖原来的结果。" else "\n系统优先安排到期词和错词，不再反复固定的一组单词。",
                rows
            )
        } else {
            // A plain root round falls back to the first repository entry when the id is -1 or
            // unknown.
            RootRepository.byId(this, rootId) ?: roots.first()
        }
        // Saved names are tried first; restoreWords returns null unless every saved name is found,
        // and in that case a fresh batch is chosen.
        sessionWords = if (isPrimary) {
            // A textbook batch asks for min(daily goal, unit size, at least 1) words. With a goal
            // of 10, a 6-word unit asks for 6 and an empty unit asks for 1.
            restoreWords(checkpointNames, rootEntry.words) ?: StudyPrefs.nextWordsForRoot(
                this,
                rootEntry.id,
                rootEntry.words,
                minOf(StudyPrefs.dailyGoal(this), rootEntry.words.size.coerceAtLeast(1))
            )
        } else if (isReview) {
            // If the review list resolved to nothing, learned words are used (capped as above),
            // and after that the first five textbook words.
            val reviewRows = rootEntry.words.ifEmpty { VocabularyCatalog.resolve(this, StudyPrefs.learnedWords(this)).take(StudyPrefs.dailyGoal(this).coerceAtLeast(5)) }
                .ifEmpty { PrimaryVocabularyRepository.all(this).take(5).map { it.asRootWord() } }
            // Restoration searches the whole catalog rather than reviewRows, so a resumed review
            // keeps its saved words even if today's due list has changed.
            restoreWords(checkpointNames, VocabularyCatalog.all(this)) ?: reviewRows
        } else {
            // A root round asks for at most 10 words, or fewer when the daily goal is lower.
            restoreWords(checkpointNames, rootEntry.words) ?: StudyPrefs.nextWordsForRoot(
                this,
                rootEntry.id,
                rootEntry.words,
                minOf(StudyPrefs.dailyGoal(this), 10)
            )
        }
        // Each field prefers the bundle, then the checkpoint, then a default. Bundle getters
        // return 0, false or null for a missing key, so once a bundle exists the checkpoint is not
        // consulted for the numeric and boolean fields.
        step = savedInstanceState?.getInt("step") ?: checkpoint?.step ?: 0
        revealed = savedInstanceState?.getBoolean("revealed") ?: checkpoint?.revealed ?: false
        quizAnswered = savedInstanceState?.getBoolean("answered") ?: checkpoint?.answered ?: false
        quizSelection = savedInstanceState?.getInt("quiz_selection") ?: checkpoint?.selection ?: -1
        quizIndex = savedInstanceState?.getInt("quiz_index") ?: checkpoint?.quizIndex ?: 0
        quizCorrectCount = savedInstanceState?.getInt("quiz_correct_count") ?: checkpoint?.correctCount ?: 0
        sessionId = savedInstanceState?.getString("session_id") ?: checkpoint?.id ?: sessionId
        sessionStartedAt = savedInstanceState?.getLong("session_started_at") ?: checkpoint?.startedAt ?: sessionStartedAt
        // Clamped because a restored index may exceed the restored list; for an empty list the
        // range collapses to 0..0.
        quizIndex = quizIndex.coerceIn(0, (sessionWords.lastIndex).coerceAtLeast(0))
        // Not read from the checkpoint, because a checkpoint only exists for an unrecorded round:
        // saveCheckpoint removes it once the round is recorded.
        sessionRecorded = savedInstanceState?.getBoolean("session_recorded") ?: false
        binding.btnBack.setOnClickListener { finish() }
        // render replaces this listener when the round is empty.
        binding.btnPrimary.setOnClickListener { onPrimary() }
        // The first render also writes the training record and the checkpoint.
        render()
    }

    /**
     * Mirrors every field that onCreate restores, under the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("step", step)
        outState.putBoolean("revealed", revealed)
        outState.putBoolean("answered", quizAnswered)
        outState.putInt("quiz_selection", quizSelection)
        outState.putBoolean("session_recorded", sessionRecorded)
        outState.putInt("quiz_index", quizIndex)
        outState.putInt("quiz_correct_count", quizCorrectCount)
        outState.putString("session_id", sessionId)
        outState.putLong("session_started_at", sessionStartedAt)
        // Word names are stored so recreation can rebuild the exact list through restoreWords
        // instead of drawing a new batch.
        outState.putStringArrayList(STATE_SESSION_WORDS, ArrayList(sessionWords.map { it.name }))
        super.onSaveInstanceState(outState)
    }

    /**
     * Advances the step state machine. The when branches are tried in order, so an unrevealed word
     * page always reveals before it advances.
     */
    private fun onPrimary() {
        when {
            step == 0 -> {
                step = 1
                revealed = false
            }
            // Word pages 1..N: the first press only reveals.
            step in 1..sessionWords.size && !revealed -> revealed = true
            // A revealed word page before the last one moves to the next word, hidden.
            step in 1..<sessionWords.size -> {
                step++
                revealed = false
            }
            // The revealed last word moves to step N+1, the quiz, at the current quizIndex.
            step == sessionWords.size -> {
                step++
                revealed = false
            }
            // In the quiz, a press only acts after an answer; an unanswered press matches no
            // branch and just re-renders. Each answered question advances quizIndex, and the last
            // one moves to the result step N+2.
            step == sessionWords.size + 1 && quizAnswered -> {
                if (quizIndex < sessionWords.lastIndex) {
                    quizIndex++
                    quizAnswered = false
                    quizSelection = -1
                } else {
                    step++
                }
            }
            // On the result page, the press finishes the activity without rendering again.
            step == sessionWords.size + 2 -> {
                finish()
                return
            }
        }
        // Rebuilds the page and scrolls to the top, since the same container is reused for every
        // page.
        render()
        (binding.contentContainer.parent as? NestedScrollView)?.scrollTo(0, 0)
    }

    /**
     * Rebuilds everything from fields: clear the container, handle an empty round, compute
     * progress, draw the page for the current step, then save.
     */
    private fun render() {
        binding.contentContainer.removeAllViews()
        // An empty round has no steps. The primary button is repointed to the history screen for
        // the rest of this activity's life, and nothing is saved.
        if (sessionWords.isEmpty()) {
            binding.tvTitle.text = "学习单词"
            binding.tvStep.text = "--"
            binding.progress.progress = 0
            binding.contentContainer.addView(
                label("本组新词已学完，可从历史记录回顾", 17f, R.color.roots_ink, true).apply {
                    gravity = Gravity.CENTER
                    setPadding(dp(20), dp(64), dp(20), dp(20))
                }
            )
            binding.btnPrimary.isEnabled = true
            binding.btnPrimary.text = "查看历史记录"
            // checkShowPay receives the TrainingHistoryActivity launch as its callback.
            binding.btnPrimary.setOnClickListener { AdSimpleUtils.checkShowPay(this, 1) { TrainingHistoryActivity.start(this) } }
            return
        }
        // The bar counts the intro, N word pages and one slot shared by quiz and result. With N =
        // 3 the total is 5: step 0 shows 1/5 (20%), step 2 shows 3/5 (60%), and both quiz and
        // result show 5/5.
        val total = sessionWords.size + 2
        val current = when {
            step == 0 -> 1
            step <= sessionWords.size -> step + 1
            else -> total
        }
        binding.tvStep.text = "$current / $total"
        // Integer division, so for example 1 * 100 / 3 gives 33.
        binding.progress.progress = current * 100 / total
        when {
            step == 0 -> renderRootIntro()
            step in 1..sessionWords.size -> renderWord(sessionWords[step - 1])
            step == sessionWords.size + 1 -> renderQuiz()
            else -> renderResult()
        }
        // Saving after drawing matters: renderResult sets sessionRecorded first, so that same
        // render removes the checkpoint.
        saveCheckpoint()
    }

    /**
     * 每次渲染都写入训练记录；本轮未完成时同时保存断点，完成后清除断点。
     */
    private fun saveCheckpoint() {
        // Review is checked first, so a history review is also recorded as review.
        val kind = when {
            isReview -> "review"
            isPrimary -> "primary"
            else -> "roots"
        }
        // The record is rebuilt from the current word list on every render, always under the same
        // sessionId.
        TrainingHistory.save(
            this,
            TrainingRecord(
                id = sessionId,
                mode = kind,
                title = when {
                    isHistoryReview -> "历史词表回顾"
                    isReview -> "单词复习"
                    isPrimary -> "小学单元 · ${rootEntry.title}"
                    else -> "词根学习 · ${rootEntry.title}"
                },
                startedAt = sessionStartedAt,
                words = sessionWords.map { HistoryWord(it.name, it.meaning, it.displayPhonetic) }
            )
        )
        // The first apply is Kotlin's scope function that fills the editor; the trailing apply()
        // is the editor's asynchronous write.
        getSharedPreferences("learning_checkpoints", MODE_PRIVATE).edit()
            .apply {
                if (sessionRecorded) {
                    remove(checkpointKey)
                } else {
                    putString(
                        checkpointKey,
                        Gson().toJson(
                            Checkpoint(
                                sessionWords.map { it.name },
                                step,
                                revealed,
                                quizAnswered,
                                quizSelection,
                                quizIndex,
                                quizCorrectCount,
                                sessionId,
                                sessionStartedAt
                            )
                        )
                    )
                }
            }
            .apply()
    }

    /**
     * JSON shape of a saved checkpoint. names holds the round's word names in order, and id and
     * startedAt let a resumed round keep writing under the same training record id.
     */
    private data class Checkpoint(
        val names: List<String>,
        val step: Int,
        val revealed: Boolean,
        val answered: Boolean,
        val selection: Int,
        val quizIndex: Int,
        val correctCount: Int,
        val id: String,
        val startedAt: Long = 0L
    )

    /**
     * Draws the intro page; each mode-dependent label checks history review, review, textbook and
     * root mode.
     */
    private fun renderRootIntro() {
        binding.tvTitle.text = if (isHistoryReview) "历史回顾" else if (isReview) "今日复习" else if (isPrimary) "小学单词" else "认识词根"
        binding.btnPrimary.isEnabled = true
        binding.btnPrimary.text = if (isReview) "开始复习" else "开始学单词"
        binding.contentContainer.addView(
            FrameLayout(this).apply {
                addView(BookTaskView(this@LearningActivity), FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
                addView(LinearLayout(this@LearningActivity).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER
                    setPadding(dp(24), dp(34), dp(24), dp(24))
                    addView(label(if (isPrimary) "课本单元" else if (isHistoryReview) "历史记录词表" else if (isReview) "错词与到期词" else "${rootEntry.origin} · 词根", 13f, R.color.roots_surface, true))
                    addView(label(rootEntry.title, 40f, R.color.roots_surface, true).apply {
                        gravity = Gravity.CENTER
                        setPadding(0, dp(10), 0, 0)
                    })
                    addView(label(rootEntry.meaning, 16f, R.color.roots_surface).apply {
                        gravity = Gravity.CENTER
                        setPadding(0, dp(6), 0, 0)
                    })
                }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(208))
        )
        binding.contentContainer.addView(sectionTitle(if (isPrimary || isReview) "本轮学习" else "词根讲解", 22))
        binding.contentContainer.addView(label(rootEntry.cleanIntroduction, 14f, R.color.roots_ink).apply {
            background = ContextCompat.getDrawable(this@LearningActivity, R.drawable.roots_bg_mint)
            setPadding(dp(16), dp(14), dp(16), dp(14))
            setLineSpacing(dp(4).toFloat(), 1f)
        })
        /**
         * Textbook and review intros offer the first round word for listening, while root intros
         * speak the root title. render has already returned for an empty list, so first() has an
         * element here.
         */
        val first = if (isPrimary || isReview) sessionWords.first().name else rootEntry.title
        binding.contentContainer.addView(label("🔊  听一遍 $first", 14f, R.color.roots_action, true).apply {
            gravity = Gravity.CENTER
            background = ContextCompat.getDrawable(this@LearningActivity, R.drawable.blue_info_panel)
            setPadding(dp(14), dp(12), dp(14), dp(12))
            setOnClickListener { pronunciation.speak(first) }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(12)
        })
        binding.contentContainer.addView(
            label("本轮 ${sessionWords.size} 个单词：先回忆释义，再逐词小测。进度自动保存，退出后可继续。", 14f, R.color.roots_ink_muted).apply {
                setPadding(0, dp(14), 0, 0)
            }
        )
    }

    /**
     * Draws one word page: the header, the word with its phonetic and play button, then either the
     * hidden prompt card or the revealed meaning card with the favourite toggle.
     */
    private fun renderWord(word: RootWord) {
        binding.tvTitle.text = "学习单词"
        // The button text previews onPrimary's next move: reveal, enter the quiz after the last
        // word, or go to the next word.
        binding.btnPrimary.text = when {
            !revealed -> "查看释义"
            step == sessionWords.size -> "进入小测"
            else -> "下一个单词"
        }
        binding.contentContainer.addView(label(if (isPrimary || isReview) "单词记忆" else "词根拆解", 12f, R.color.roots_action, true))
        binding.contentContainer.addView(
            label(if (isPrimary || isReview) "听发音，回忆词义" else "先看结构，再记意思", 23f, R.color.roots_ink, true).apply {
                setPadding(0, dp(7), 0, 0)
            }
        )
        // Phonetic fallback: the word's own phonetic, then the cached details. If neither has one,
        // a loading placeholder shows while nothing is cached and no null result has arrived;
        // otherwise the not-recorded text shows.
        val cachedWordDetails = WordDetailsRepository.cached(this, word.name)
        val displayPhonetic = word.displayPhonetic.ifBlank { cachedWordDetails?.phonetic.orEmpty() }
            .ifBlank {
                if (cachedWordDetails == null && word.name !in unavailableDetails) "音标加载中…"
                else "音标暂未收录"
            }

        binding.contentContainer.addView(
            LinearLayout(this).apply {
                gravity = Gravity.CENTER_VERTICAL
                setPadding(0, dp(20), 0, dp(14))
                addView(LinearLayout(this@LearningActivity).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(label(word.name, 40f, R.color.roots_ink, true))
                    addView(label(displayPhonetic, 14f, R.color.roots_action).apply {
                        setPadding(0, dp(3), 0, 0)
                    })
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(label("🔊", 22f, R.color.roots_action, true).apply {
                    gravity = Gravity.CENTER
                    background = ContextCompat.getDrawable(this@LearningActivity, R.drawable.blue_info_panel)
                    contentDescription = "播放 ${word.name} 发音"
                    setOnClickListener { playWord(word) }
                }, LinearLayout.LayoutParams(dp(52), dp(52)))
            }
        )
        // Called on every render of the page, but requestWordDetails only fetches once per word.
        requestWordDetails(word)
        // The hidden phase stops here, so the meaning and formation are not in the view tree until
        // revealed.
        if (!revealed) {
            binding.contentContainer.addView(
                FrameLayout(this).apply {
                    background = ContextCompat.getDrawable(this@LearningActivity, R.drawable.roots_bg_card)
                    // 右下角的半透明企鹅水印。
                    addView(ImageView(this@LearningActivity).apply {
                        setImageResource(R.mipmap.mascot_penguin)
                        alpha = 0.14f
                        contentDescription = ""
                    }, FrameLayout.LayoutParams(dp(128), dp(128), Gravity.BOTTOM or Gravity.END).apply {
                        marginEnd = dp(-8)
                        bottomMargin = dp(-14)
                    })
                    addView(LinearLayout(this@LearningActivity).apply {
                        gravity = Gravity.CENTER
                        orientation = LinearLayout.VERTICAL
                        setPadding(dp(28), dp(36), dp(28), dp(36))
                        addView(label("先在心里回忆", 13f, R.color.roots_action, true).apply { gravity = Gravity.CENTER })
                        addView(label(
                            if (isPrimary || isReview) "这个单词是什么意思？\n也可以先点发音听一听"
                            else "词根 ${rootEntry.title} 在这个单词里\n表达什么？",
                            17f,
                            R.color.roots_ink,
                            true
                        ).apply {
                            gravity = Gravity.CENTER
                            setLineSpacing(dp(5).toFloat(), 1f)
                            setPadding(0, dp(9), 0, 0)
                        })
                    }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(230))
            )
            return
        }
        // Revealed card: the meaning, the entry title as a tag, and the formation text.
        binding.contentContainer.addView(
            LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                background = ContextCompat.getDrawable(this@LearningActivity, R.drawable.roots_bg_card)
                setPadding(dp(20), dp(20), dp(20), dp(20))
                addView(label("单词释义", 11f, R.color.roots_ink_muted, true))
                addView(label(word.meaning, 17f, R.color.roots_ink, true).apply { setPadding(0, dp(7), 0, dp(22)) })
                addView(label(if (isPrimary || isReview) "学习提示" else "构词拆解", 11f, R.color.roots_ink_muted, true))
                addView(label(rootEntry.title, 14f, R.color.roots_surface, true).apply {
                    gravity = Gravity.CENTER
                    background = ContextCompat.getDrawable(this@LearningActivity, R.drawable.roots_bg_primary)
                    setPadding(dp(14), 0, dp(14), 0)
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(38)).apply { topMargin = dp(9) })
                // A blank formation falls back to a generic sentence naming the entry title.
                addView(label(word.formation.ifBlank { "该词由词根 ${rootEntry.title} 派生而来。" }, 14f, R.color.roots_ink).apply {
                    background = ContextCompat.getDrawable(this@LearningActivity, R.drawable.blue_info_panel)
                    setPadding(dp(14), dp(13), dp(14), dp(13))
                    setLineSpacing(dp(5).toFloat(), 1f)
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(12) })
            }
        )
        // The favourite state is read fresh on each render. Toggling re-renders, which also
        // rewrites the record and the checkpoint.
        val favored = StudyPrefs.favorites(this).contains(word.name)
        binding.contentContainer.addView(
            label(if (favored) "★ 已收藏" else "☆ 收藏这个单词", 15f, R.color.roots_action, true).apply {
                gravity = Gravity.CENTER
                setPadding(0, dp(18), 0, dp(18))
                isClickable = true
                isFocusable = true
                setOnClickListener { StudyPrefs.toggleFavorite(this@LearningActivity, word.name); render() }
            }
        )
    }

    /**
     * Builds one four-option question for sessionWords[quizIndex]: the correct meaning plus up to
     * three other meanings, padded with a placeholder.
     */
    private fun renderQuiz() {
        binding.tvTitle.text = "完成小测"
        // Overrides the step text that render has just set.
        binding.tvStep.text = "小测 ${quizIndex + 1} / ${sessionWords.size}"
        binding.btnPrimary.text = when {
            !quizAnswered -> "请先选择答案"
            quizIndex < sessionWords.lastIndex -> "下一题"
            else -> "查看学习结果"
        }
        // The button stays disabled until an option is picked, matching onPrimary, which ignores
        // unanswered quiz presses.
        binding.btnPrimary.isEnabled = quizAnswered
        val word = sessionWords[quizIndex]
        val answer = quizMeaning(word)
        // Textbook and review rounds draw wrong options from the textbook list; root rounds draw
        // them from the catalog.
        val distractorSource = if (isPrimary || isReview) {
            PrimaryVocabularyRepository.all(this).map { it.asRootWord() }
        } else {
            VocabularyCatalog.all(this)
        }
        // Drops the quiz word itself, blank meanings and any meaning equal to the answer, then
        // deduplicates and takes the first three found. The same word therefore gets the same
        // options as long as the source order stays the same.
        val distractors = distractorSource
            .asSequence()
            .filter { it.name != word.name }
            .map { quizMeaning(it) }
            .filter { it.isNotBlank() && it != answer }
            .distinct()
            .take(3)
            .toMutableList()
        // Padding guarantees exactly three entries, so the insert index 0..3 below is always in
        // bounds.
        while (distractors.size < 3) distractors.add("暂无匹配释义")
        // 词根编号可能为负数，取非负余数作为正确答案的位置。
        val answerIndex = (rootEntry.id + quizIndex).mod(4)
        // For example, textbook id -312 gives -312 mod 4 = 0 (option A) for quizIndex 0 and 1
        // (option B) for quizIndex 1. The position is recomputed on each render, so it stays
        // consistent with quizSelection after a rebuild or restore.
        distractors.add(answerIndex, answer)
        binding.contentContainer.addView(label("看单词选择词义", 14f, R.color.roots_action, true))
        val wordDetails = WordDetailsRepository.cached(this, word.name)
        binding.contentContainer.addView(
            LinearLayout(this).apply {
                gravity = Gravity.CENTER_VERTICAL
                setPadding(0, dp(10), 0, dp(18))
                addView(LinearLayout(this@LearningActivity).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(label(word.name, 38f, R.color.roots_ink, true))
                    val phonetic = word.displayPhonetic.ifBlank { wordDetails?.phonetic.orEmpty() }
                    if (phonetic.isNotBlank()) addView(label(phonetic, 14f, R.color.roots_action))
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(label("🔊", 22f, R.color.roots_action, true).apply {
                    gravity = Gravity.CENTER
                    background = ContextCompat.getDrawable(this@LearningActivity, R.drawable.blue_info_panel)
                    setOnClickListener { playWord(word) }
                }, LinearLayout.LayoutParams(dp(52), dp(52)))
            }
        )
        requestWordDetails(word)
        // Colours show only after answering: the correct option is mint, a wrong pick is warning,
        // and the rest stay neutral.
        distractors.forEachIndexed { index, text ->
            val backgroundRes = when {
                !quizAnswered -> R.drawable.roots_bg_secondary
                index == answerIndex -> R.drawable.roots_bg_mint
                index == quizSelection -> R.drawable.roots_bg_warning
                else -> R.drawable.roots_bg_secondary
            }
            binding.contentContainer.addView(
                label("${('A' + index)}    $text", 16f, R.color.roots_ink, quizAnswered && index == answerIndex).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    background = ContextCompat.getDrawable(this@LearningActivity, backgroundRes)
                    setPadding(dp(16), 0, dp(16), 0)
                    isClickable = !quizAnswered
                    isFocusable = !quizAnswered
                    // The early return blocks a second answer if a click arrives before the
                    // re-render disables the options.
                    setOnClickListener {
                        if (quizAnswered) return@setOnClickListener
                        quizAnswered = true
                        quizSelection = index
                        if (index == answerIndex) quizCorrectCount++
                        StudyPrefs.recordPracticeAnswer(this@LearningActivity, word.name, index == answerIndex, "$sessionId:$quizIndex", !isReview)
                        // Stores the picked option's text, not the answer, against this question
                        // in the training record.
                        TrainingHistory.markWord(this@LearningActivity, sessionId, quizIndex, distractors[index], index == answerIndex)
                        render()
                    }
                    minHeight = dp(60)
                },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = dp(10)
                }
            )
        }
        // After answering, a feedback box follows. A correct answer shows the formation or a root
        // summary; a wrong one names the correct meaning.
        if (quizAnswered) {
            val correct = quizSelection == answerIndex
            binding.contentContainer.addView(
                label(
                    if (correct) "回答正确\n${word.formation.ifBlank { "${rootEntry.title} 表示 ${rootEntry.meaning}" }}" else "再记一次\n正确答案是“$answer”。${word.formation}",
                    15f,
                    if (correct) R.color.roots_action_dark else R.color.roots_ink,
                    true
                ).apply {
                    background = ContextCompat.getDrawable(
                        this@LearningActivity,
                        if (correct) R.drawable.roots_bg_mint else R.drawable.roots_bg_warning
                    )
                    setPadding(dp(16), dp(14), dp(16), dp(14))
                    setLineSpacing(dp(4).toFloat(), 1f)
                }
            )
        }
    }

    /**
     * Result page. Completion is reported once per round; the last argument tells StudyPrefs
     * whether every word of the entry is now learned, counting this round's words as learned.
     */
    private fun renderResult() {
        binding.tvTitle.text = "学习结果"
        binding.tvStep.text = "完成"
        binding.progress.progress = 100
        binding.btnPrimary.isEnabled = true
        binding.btnPrimary.text = "完成学习"
        if (!sessionRecorded) {
            // For example, with entry words a, b and c, previously learned a, and b and c in this
            // round, the union covers all three, so true is passed.
            val allLearned = StudyPrefs.learnedWords(this) + sessionWords.map { it.name }
            StudyPrefs.markSessionComplete(
                this,
                rootEntry.id,
                sessionWords.map { it.name },
                isReview,
                rootEntry.words.all { allLearned.contains(it.name) }
            )
            // Set before render calls saveCheckpoint, so the checkpoint is removed. A later
            // re-render, or a recreation restoring this flag from the bundle, does not report
            // again.
            sessionRecorded = true
        }
        binding.contentContainer.addView(
            FrameLayout(this).apply {
                addView(BookTaskView(this@LearningActivity), FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
                addView(LinearLayout(this@LearningActivity).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER
                    addView(label("本轮学习完成", 16f, R.color.roots_surface, true).apply { gravity = Gravity.CENTER })
                    // The headline always shows the full round size; only the quiz line reflects
                    // correctness.
                    addView(label("${sessionWords.size} / ${sessionWords.size}", 42f, R.color.roots_surface, true).apply { gravity = Gravity.CENTER })
                    addView(label("小测答对 $quizCorrectCount / ${sessionWords.size} · 错词自动复习", 14f, R.color.roots_surface).apply { gravity = Gravity.CENTER })
                }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220))
        )
        binding.contentContainer.addView(sectionTitle("本轮练习过的单词", 28))
        sessionWords.forEach { word ->
            binding.contentContainer.addView(label("✓  ${word.name}\n    ${word.meaning}", 15f, R.color.roots_ink).apply {
                setPadding(dp(12), dp(12), dp(12), dp(12))
                setLineSpacing(dp(3).toFloat(), 1f)
            })
        }
        binding.contentContainer.addView(label("查看本组学习记录  →", 16f, R.color.roots_action, true).apply {
            minHeight = dp(48)
            gravity = Gravity.CENTER
            // Opens the history for this round's sessionId through the checkShowPay callback.
            setOnClickListener { AdSimpleUtils.checkShowPay(this@LearningActivity, 1) { TrainingHistoryActivity.start(this@LearningActivity, sessionId) } }
        })
    }

    /**
     * Shared style for section headers; top is the padding above, in dp.
     */
    private fun sectionTitle(text: String, top: Int) = label(text, 19f, R.color.roots_ink, true).apply {
        setPadding(0, dp(top), 0, dp(10))
    }

    /**
     * The answer and every wrong option pass through QuizText.meaning, so the equality and
     * distinct checks compare the same transformed text.
     */
    internal fun quizMeaning(word: RootWord): String = QuizText.meaning(word.meaning)

    /**
     * 单词没有音标且详情未缓存时，按需拉取一次单词详情。
     */
    private fun requestWordDetails(word: RootWord) {
        // Fetches only when the word has no phonetic, nothing is cached, and this is the first
        // request. add is evaluated last, so a word that already has a phonetic is never marked as
        // requested.
        if (word.displayPhonetic.isBlank() && WordDetailsRepository.cached(this, word.name) == null &&
            requestedDetails.add(word.name)
        ) {
            // A null result marks the word unavailable, which changes its placeholder to the
            // not-recorded text. The redraw check matches word pages only, so a result arriving
            // during the quiz does not rebuild the quiz.
            WordDetailsRepository.fetch(applicationContext, word.name) { details ->
                if (details == null) unavailableDetails.add(word.name)
                // 详情返回后，若仍停留在该单词的学习页则重新渲染。
                if (!isFinishing && !isDestroyed && step in 1..sessionWords.size && sessionWords[step - 1].name == word.name) {
                    render()
                }
            }
        }
    }

    /**
     * Matches saved names against the candidates case-insensitively with Locale.ROOT. It returns
     * null when there are no names or when any name is missing, so a partly matching list is never
     * used; if candidates share a lowercased name, the later one wins.
     */
    private fun restoreWords(names: List<String>, candidates: List<RootWord>): List<RootWord>? {
        if (names.isEmpty()) return null
        val byName = candidates.associateBy { it.name.lowercase(Locale.ROOT) }
        val restored = names.mapNotNull { byName[it.lowercase(Locale.ROOT)] }
        return restored.takeIf { it.size == names.size }
    }

    private fun playWord(word: RootWord) {
        pronunciation.speak(word.name)
    }

    companion object {
        private const val EXTRA_ROOT_ID = "root_id"
        private const val EXTRA_REVIEW = "review"

        private const val EXTRA_COLLECTION = "collection"
        private const val EXTRA_PRIMARY_GRADE = "primary_grade"
        private const val EXTRA_PRIMARY_TERM = "primary_term"
        private const val EXTRA_PRIMARY_UNIT = "primary_unit"

        private const val EXTRA_WORD_NAMES = "word_names"
        private const val STATE_SESSION_WORDS = "session_words"

        /**
         * 以复习模式学习指定的单词集合。
         */
        fun startCollection(context: Context, names: Collection<String>, collection: String) {
            // The collection name becomes part of the checkpoint key and, with a history_ prefix,
            // selects history review.
            context.startActivity(Intent(context, LearningActivity::class.java)
                .putExtra(EXTRA_REVIEW, true)
                .putExtra(EXTRA_COLLECTION, collection)
                .putStringArrayListExtra(EXTRA_WORD_NAMES, ArrayList(names)))
        }

        /**
         * With review false and the default rootId of -1, onCreate falls back to the first root.
         */
        fun start(context: Context, review: Boolean, rootId: Int = -1) {
            context.startActivity(Intent(context, LearningActivity::class.java)
                .putExtra(EXTRA_REVIEW, review)
                .putExtra(EXTRA_ROOT_ID, rootId))
        }

        /**
         * No review flag is needed; the grade extra alone switches on textbook mode, which
         * onCreate checks first.
         */
        fun startPrimary(context: Context, grade: Int, term: Int, unitId: Int) {
            context.startActivity(Intent(context, LearningActivity::class.java)
                .putExtra(EXTRA_PRIMARY_GRADE, grade)
                .putExtra(EXTRA_PRIMARY_TERM, term)
                .putExtra(EXTRA_PRIMARY_UNIT, unitId))
        }
    }

    /**
     * Shared TextView factory. The size is in sp, as the textSize setter takes, and colours are
     * resolved through getColor.
     */
    private fun label(text: String, size: Float, colorRes: Int, bold: Boolean = false) =
        TextView(this).apply {
            this.text = text
            textSize = size
            setTextColor(getColor(colorRes))
            if (bold) typeface = Typeface.DEFAULT_BOLD
        }

    /**
     * Truncates to whole pixels; for example, at density 2.75, dp(52) = 143.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    /**
     * Releases the player when the activity is destroyed; onStop only halts current playback and
     * keeps the player for later pages.
     */
    override fun onDestroy() {
        pronunciation.shutdown()
        super.onDestroy()
    }

    override fun onStop() {
        pronunciation.stop()
        super.onStop()
    }
}
