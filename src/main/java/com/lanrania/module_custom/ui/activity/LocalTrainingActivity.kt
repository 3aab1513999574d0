/*
 * Runs one practice screen in one of five modes chosen by an intent extra: three quiz modes (pick
 * a word by sound, pick a word by meaning, or type it), a listen-and-repeat walk through words,
 * and a looping background playback list. A session is an ordered word list plus a
 * TrainingProgress object. On create it is rebuilt from the instance bundle or per-mode shared
 * preferences, or else a fresh batch is picked, and the matching render method then rebuilds the
 * whole content container. Every answer or step updates progressState, and saveSession writes it
 * as JSON to preferences and mirrors it into TrainingHistory. Quick-listen mode drives
 * VocabularyPlaybackService and redraws its controls from the service snapshot when the service's
 * progress LiveData changes and on start.
 */
package com.lanrania.module_custom.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import com.lanrania.module_custom.R
import com.lanrania.module_custom.ad.AdSimpleUtils
import com.lanrania.module_custom.audio.PronunciationPlayer
import com.lanrania.module_custom.audio.VocabularyPlaybackService
import com.lanrania.module_custom.data.FreshTrainingSelection
import com.lanrania.module_custom.data.HistoryWord
import com.lanrania.module_custom.data.PrimaryVocabularyRepository
import com.lanrania.module_custom.data.PrimaryWord
import com.lanrania.module_custom.data.StudyPrefs
import com.lanrania.module_custom.data.TrainingHistory
import com.lanrania.module_custom.data.TrainingProgress
import com.lanrania.module_custom.data.TrainingRecord
import com.lanrania.module_custom.data.VocabularyCatalog
import com.lanrania.module_custom.databinding.ActivityLocalTrainingLayoutBinding
import java.util.Locale
import kotlin.random.Random

/**
 * All content below the title, counter, progress bar and primary button is built in code inside
 * binding.contentContainer, so every render method clears and refills it.
 */
class LocalTrainingActivity : StudyActivity() {
    companion object {
        /**
         * Launches with only a mode, so nextBatch picks the words from the vocabulary repository.
         */
        fun start(context: Context, mode: String) {
            context.startActivity(Intent(context, LocalTrainingActivity::class.java).putExtra(EXTRA_MODE, mode))
        }

        /**
         * Always uses quick-listen mode and carries explicit word names. The presence of
         * EXTRA_WORDS later changes availableWords, nextBatch, the resume rules in restoreSession
         * and the primary button in renderQuickListen.
         */
        fun playlistIntent(context: Context, title: String, words: List<String>): Intent {
            return Intent(context, LocalTrainingActivity::class.java)
                .putExtra(EXTRA_MODE, MODE_QUICK_LISTEN)
                .putExtra(EXTRA_TITLE, title)
                .putStringArrayListExtra(EXTRA_WORDS, ArrayList(words))
        }

        fun startPlaylist(context: Context, title: String, words: List<String>) {
            context.startActivity(playlistIntent(context, title, words))
        }

        /**
         * These strings also serve as the TrainingHistory mode and as part of the preference keys
         * "cursor_<mode>" and "session_<mode>_...".
         */
        const val MODE_SPELLING = "spelling"
        const val MODE_SHADOWING = "shadowing"
        const val MODE_LISTEN_TEST = "listen_test"
        const val MODE_MEANING = "meaning"
        const val MODE_QUICK_LISTEN = "quick_listen"

        /**
         * Quick listen picks 20 words per batch and every quiz or shadowing batch picks 8.
         */
        private const val QUICK_BATCH_SIZE = 20
        private const val QUIZ_SIZE = 8
        private const val EXTRA_MODE = "mode"
        private const val EXTRA_TITLE = "playlist_title"
        private const val EXTRA_WORDS = "playlist_words"
        /**
         * One preferences file holds both the session JSON under sessionKey and the per-mode
         * rotation cursors written by nextBatch.
         */
        private const val PREFS = "local_training_sessions"
        private const val STATE_SESSION = "training_session"
        private const val STATE_QUESTION_INDEX = "training_question_index"
        private const val STATE_CORRECT_COUNT = "training_correct_count"
        private const val STATE_QUICK_PAUSED = "training_quick_paused"
        private const val STATE_QUICK_STOPPED = "training_quick_stopped"
        private const val STATE_QUICK_INDEX = "training_quick_index"
        /**
         * Request code passed with the notification permission request in
         * requestNotificationPermissionIfNeeded.
         */
        private const val REQUEST_NOTIFICATIONS = 482
    }

    /**
     * Keeps the views of one choice row together with the word it offers, so answerChoice can
     * restyle every row after a pick.
     */
    private data class OptionView(
        val container: LinearLayout,
        val badge: TextView,
        val wordLabel: TextView,
        val word: PrimaryWord
    )

    private lateinit var binding: ActivityLocalTrainingLayoutBinding
    /**
     * A missing mode extra falls back to the listening test.
     */
    private val mode by lazy { intent.getStringExtra(EXTRA_MODE) ?: MODE_LISTEN_TEST }
    /**
     * Without a playlist the hash part is 0, giving for example "session_spelling_0", so each mode
     * has a single resumable session. Different playlists get their own keys because the key
     * includes the list's hash.
     */
    private val sessionKey by lazy {
        "session_${mode}_${intent.getStringArrayListExtra(EXTRA_WORDS)?.hashCode() ?: 0}"
    }
    private lateinit var pronunciation: PronunciationPlayer
    /**
     * Ordered words of the current batch. questionIndex runs from 0 to session.size, and
     * session.size means the batch is finished and results are due.
     */
    private var session = emptyList<PrimaryWord>()
    private var progressState = TrainingProgress()
    private var questionIndex = 0
    private var correctCount = 0
    /**
     * Blocks a second answer to the same question. It is reset by each render and by nextQuestion.
     */
    private var answered = false
    /**
     * Non-null only while a spelling question is shown. saveSession reads its text as the
     * unanswered draft.
     */
    private var spellingInput: EditText? = null
    private var lastAnswerCorrect = false
    /**
     * Local copy of the playback state, refreshed from the service snapshot by renderPlayback and
     * changed directly by the control buttons.
     */
    private var quickPaused = false
    private var quickStopped = false
    private var quickIndex = 0
    /**
     * Held so click handlers and syncPlayback can change the texts without rebuilding the screen.
     */
    private var quickToggleView: TextView? = null
    private var nowPlayingView: TextView? = null
    /**
     * Set by beginSession when the service is not already playing this exact list, and consumed
     * once by renderQuickListen.
     */
    private var quickStartRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocalTrainingLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The player reports failures through showAudioUnavailable, which adds a warning box at
        // the top of the content.
        pronunciation = PronunciationPlayer(this, ::showAudioUnavailable)
        binding.btnBack.setOnClickListener { finish() }
        // A restored session is only redrawn, so no new batch is picked and the rotation cursor in
        // nextBatch does not move.
        if (restoreSession(savedInstanceState)) {
            renderSession()
        } else {
            beginSession()
        }
        // Registered after the session is set up, so syncPlayback compares the service list
        // against the current session. The activity is the lifecycle owner, so updates only arrive
        // while it is active.
        VocabularyPlaybackService.progress.observe(this) {
            syncPlayback()
        }
    }

    /**
     * Returns true only if it loaded a session it is willing to resume. Bundle JSON wins over the
     * stored preference. A null or unparsable string yields null, and so false. Every stored name
     * must resolve, case-insensitively, in availableWords: with names [apple, Banana] and only
     * apple available, the sizes 1 and 2 differ and the whole session is dropped.
     */
    private fun restoreSession(state: Bundle?): Boolean {
        val restored = runCatching {
            Gson().fromJson(
                state?.getString("progress_json") ?: getSharedPreferences(PREFS, MODE_PRIVATE)
                    .getString(sessionKey, null),
                TrainingProgress::class.java
            )
        }.getOrNull() ?: return false
        val names = restored.names.takeIf { it.isNotEmpty() } ?: return false
        val available = availableWords().associateBy { it.name.lowercase(Locale.US) }
        val words = names.mapNotNull { available[it.lowercase(Locale.US)] }
        if (words.size != names.size) return false
        // Runs before the completeness check, so even a finished session read here refreshes its
        // history record.
        saveHistory(restored, words)
        // True when the service is still playing or paused on exactly this list, which must keep
        // the screen attached to that playback.
        val externalQuickPlayback = mode == MODE_QUICK_LISTEN &&
            VocabularyPlaybackService.snapshot.words == names &&
            VocabularyPlaybackService.snapshot.state != "stopped"
        // On a cold start (no bundle) without a playlist or live playback, a finished session,
        // judged by its own flag or by its history record, is not resumed, so onCreate picks a
        // fresh batch instead. Recreation with a bundle always resumes.
        if (state == null && !externalQuickPlayback && !intent.hasExtra(EXTRA_WORDS))
            if (restored.complete || TrainingHistory.get(this, restored.id)?.complete == true)
                return false
        session = words
        progressState = restored
        // Clamped to 0..size, where size leads straight to the result screen.
        questionIndex = restored.index.coerceIn(0, session.size)
        correctCount = restored.correctCount
        // The quick-listen flags come only from the bundle. After a preference restore they start
        // false and syncPlayback corrects them from the service.
        quickPaused = state?.getBoolean(STATE_QUICK_PAUSED, false) ?: false
        quickStopped = state?.getBoolean(STATE_QUICK_STOPPED, false) ?: false
        // session is non-empty here, because names was non-empty and every name resolved, so
        // coerceIn has a valid range.
        quickIndex = state?.getInt(STATE_QUICK_INDEX, 0)?.coerceIn(session.indices) ?: 0
        answered = false
        lastAnswerCorrect = false
        return true
    }

    /**
     * Listening test, meaning and spelling all share renderQuestion. Quick listen and shadowing
     * have their own screens.
     */
    private fun renderSession() = when (mode) {
        MODE_QUICK_LISTEN -> renderQuickListen()
        MODE_SHADOWING -> renderShadowing()
        else -> renderQuestion()
    }

    /**
     * Starts a batch from scratch: new words, new progress with start time, and counters and input
     * reset. If the service is already playing the same list with a history id, that id is reused
     * so history and playback refer to one record.
     */
    private fun beginSession() {
        session = nextBatch(if (mode == MODE_QUICK_LISTEN) QUICK_BATCH_SIZE else QUIZ_SIZE)
        progressState = TrainingProgress(
            names = session.map { it.name },
            startedAt = System.currentTimeMillis()
        )
        val playback = VocabularyPlaybackService.snapshot
        if (mode == MODE_QUICK_LISTEN && playback.words == progressState.names &&
            playback.state != "stopped" && playback.historyId.isNotBlank()
        ) {
            progressState = progressState.copy(id = playback.historyId)
        }
        questionIndex = 0
        quickIndex = 0
        correctCount = 0
        answered = false
        spellingInput = null
        lastAnswerCorrect = false
        // False only when the service already holds this exact list in a non-stopped state, so
        // reopening the screen does not restart running playback.
        quickStartRequested = VocabularyPlaybackService.snapshot.words != session.map { it.name } ||
            VocabularyPlaybackService.snapshot.state == "stopped"
        // Saved before the first answer, so leaving right away still resumes this batch.
        saveSession()
        renderSession()
    }

    /**
     * With a playlist extra, returns the named words in the given order, drops names that do not
     * resolve and ignores count. Otherwise it takes up to count words from the repository through
     * FreshTrainingSelection, starting at a cursor kept per mode.
     */
    private fun nextBatch(count: Int): List<PrimaryWord> {
        intent.getStringArrayListExtra(EXTRA_WORDS)?.let { names ->
            val byName = availableWords().associateBy { VocabularyCatalog.key(it.name) }
            return names.mapNotNull { byName[VocabularyCatalog.key(it)] }
        }
        // In spelling mode only plain words with at most one hyphen qualify: "well-known" passes,
        // while "ice cream" and "can't" do not.
        val stored = PrimaryVocabularyRepository.all(this)
            .filter { mode != MODE_SPELLING || it.name.matches(Regex("[A-Za-z]+(?:-[A-Za-z]+)?")) }
            .distinctBy { it.name.lowercase(Locale.US) }
        // Also keeps the next line from running mod with a size of zero, which would throw.
        if (stored.isEmpty()) return emptyList()
        val prefs = getSharedPreferences(PREFS, MODE_PRIVATE)
        val cursorKey = "cursor_$mode"
        // The stored cursor is wrapped into range in case the word list shrank since it was
        // written.
        val cursor = prefs.getInt(cursorKey, 0).mod(stored.size)
        // Keyed by exact name. stored is already distinct by lowercase name, so no entry is
        // overwritten.
        val byName = stored.associateBy { it.name }
        val practiced = TrainingHistory.practicedNames(this, mode)
        val selected = FreshTrainingSelection.select(
            stored.map { it.name },
            practiced,
            cursor,
            count
        ).mapNotNull { byName[it] }
        // Advances by the number actually selected and wraps. For example, with 50 words, cursor
        // 45 and 8 selected, the next cursor is 53 mod 50 = 3.
        prefs.edit().putInt(cursorKey, (cursor + selected.size).mod(stored.size)).apply()
        return selected
    }

    /**
     * Without a playlist, returns repository words made distinct by catalog key. With a playlist,
     * it covers the whole catalog and prefers the repository entry for each word. Otherwise it
     * builds a PrimaryWord carrying the playlist title and catalog position, so playlist words
     * outside the repository still resolve in restoreSession and nextBatch.
     */
    private fun availableWords(): List<PrimaryWord> {
        val stored = PrimaryVocabularyRepository.all(this)
            .distinctBy { VocabularyCatalog.key(it.name) }
        if (!intent.hasExtra(EXTRA_WORDS)) return stored
        val byName = stored.associateBy { VocabularyCatalog.key(it.name) }
        return VocabularyCatalog.all(this).mapIndexed { index, word ->
            byName[VocabularyCatalog.key(word.name)] ?: PrimaryWord(
                0,
                0,
                0,
                playlistTitle(),
                index,
                word.name,
                word.meaning,
                word.displayPhonetic
            )
        }
    }

    /**
     * Past the last question, or with no words, it shows the results instead. Otherwise it resets
     * the per-question flags and rebuilds the kicker, the prompt, a mode-specific prompt panel,
     * then either choice rows or a text input.
     */
    private fun renderQuestion() {
        if (session.isEmpty() || questionIndex >= session.size) {
            renderResult()
            return
        }
        val target = session[questionIndex]
        answered = false
        lastAnswerCorrect = false
        spellingInput = null
        binding.tvTitle.text = modeTitle()
        binding.tvCounter.text = "${questionIndex + 1} / ${session.size}"
        binding.progress.visibility = View.VISIBLE
        binding.progress.max = session.size
        // The counter and bar are 1-based: questionIndex 2 of 8 shows "3 / 8" with the bar at 3 of
        // 8.
        binding.progress.progress = questionIndex + 1
        binding.contentContainer.removeAllViews()

        binding.contentContainer.addView(label(questionKicker(), 13f, R.color.roots_action, bold = true))
        binding.contentContainer.addView(label(questionPrompt(), 24f, R.color.roots_ink, bold = true).also {
            it.setPadding(0, dp(6), 0, dp(18))
        })

        val promptArea = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            background = ContextCompat.getDrawable(this@LocalTrainingActivity, R.drawable.blue_info_panel)
            setPadding(dp(18), dp(22), dp(18), dp(22))
            when (mode) {
                MODE_LISTEN_TEST -> {
                    addView(
                        iconTile(R.drawable.ic_audio_speaker, "播放当前单词发音"),
                        LinearLayout.LayoutParams(dp(56), dp(56)).apply { gravity = Gravity.CENTER_HORIZONTAL }
                    )
                    addView(label("点这里可以重复播放", 14f, R.color.roots_ink_muted).apply {
                        gravity = Gravity.CENTER
                        setPadding(0, dp(8), 0, 0)
                    })
                    contentDescription = "重复播放当前单词发音"
                    // The whole panel replays the word when tapped, not just the speaker tile.
                    setOnClickListener { pronunciation.speak(target.name) }
                    // The 220 ms delay goes through autoSpeak, which skips speaking if the screen
                    // is finishing or no longer started when the delay fires.
                    postDelayed({ autoSpeak(target.name) }, 220)
                }
                MODE_MEANING -> {
                    addView(label(target.meaning, 28f, R.color.roots_ink, bold = true).apply {
                        gravity = Gravity.CENTER
                        setLineSpacing(dp(4).toFloat(), 1f)
                    })
                    addView(label("选择对应的英文单词", 13f, R.color.roots_ink_muted).apply {
                        gravity = Gravity.CENTER
                        setPadding(0, dp(9), 0, 0)
                    })
                }
                MODE_SPELLING -> {
                    addView(label(target.meaning, 25f, R.color.roots_ink, bold = true).apply {
                        gravity = Gravity.CENTER
                    })
                    // Counts letters only, so "well-known" gives 9.
                    val length = target.name.count { it.isLetter() }
                    // Blank parts are dropped so no separator dangles when the phonetic is empty.
                    addView(label(listOf(target.phonetic, "$length 个字母").filter { it.isNotBlank() }.joinToString("  ·  "), 14f, R.color.roots_action).apply {
                        gravity = Gravity.CENTER
                        setPadding(0, dp(8), 0, 0)
                    })
                    addView(actionWithIcon("播放发音", R.drawable.ic_audio_speaker) {
                        pronunciation.speak(target.name)
                    }, lp(top = 16, height = 48))
                }
            }
        }
        // Spelling gets a taller panel because it also holds the play button.
        promptArea.minimumHeight = dp(if (mode == MODE_SPELLING) 192 else 144)
        binding.contentContainer.addView(promptArea, lp(bottom = 12))

        if (mode == MODE_SPELLING) renderSpellingInput(target) else renderChoices(target)
    }

    /**
     * Builds up to four lettered rows (A, B, C, D) and a disabled primary button. If this question
     * already has a saved answer, answerChoice is replayed with restoring set, which shows the
     * earlier result without recording it again or speaking.
     */
    private fun renderChoices(answer: PrimaryWord) {
        val choices = buildChoices(answer)
        val optionViews = mutableListOf<OptionView>()
        choices.forEachIndexed { index, option ->
            val letter = ('A' + index).toString()
            val badge = label(letter, 13f, R.color.roots_action, bold = true).apply {
                gravity = Gravity.CENTER
                background = ContextCompat.getDrawable(this@LocalTrainingActivity, R.drawable.blue_icon_primary)
            }
            val text = label(option.name, 16f, R.color.roots_ink, bold = true).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            val optionView = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dp(12), dp(10), dp(14), dp(10))
                minimumHeight = dp(52)
                background = ContextCompat.getDrawable(this@LocalTrainingActivity, R.drawable.roots_bg_secondary)
                contentDescription = "选项 ${index + 1}，${option.name}"
                isClickable = true
                isFocusable = true
                addView(badge, LinearLayout.LayoutParams(dp(32), dp(32)))
                addView(text, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
                    marginStart = dp(12)
                })
                setOnClickListener {
                    // The answered check stops a second tap before answerChoice marks the rows
                    // unclickable.
                    if (!answered) answerChoice(option, answer, optionViews)
                }
            }
            optionViews.add(OptionView(optionView, badge, text, option))
            binding.contentContainer.addView(optionView, lp(bottom = 6))
        }
        setPrimaryButton("请先选择答案", enabled = false) {}
        progressState.answers[questionIndex]?.let { saved ->
            val savedChoice = choices.firstOrNull { it.name == saved } ?: answer.copy(name = saved)
            answerChoice(savedChoice, answer, optionViews, restoring = true)
        }
    }

    /**
     * Compares names case-insensitively, records the answer unless restoring, then restyles every
     * row: the correct one with the success style, a wrong pick with the warning style, and the
     * others back to their letters.
     */
    private fun answerChoice(
        selected: PrimaryWord,
        answer: PrimaryWord,
        optionViews: List<OptionView>,
        restoring: Boolean = false
    ) {
        answered = true
        val isCorrect = selected.name.equals(answer.name, ignoreCase = true)
        lastAnswerCorrect = isCorrect
        if (!restoring) recordAnswer(answer, selected.name)
        // All rows become unclickable, so the result cannot change.
        optionViews.forEachIndexed { index: Int, option: OptionView ->
            option.container.isClickable = false
            when {
                option.word.name.equals(answer.name, ignoreCase = true) -> {
                    // The correct option is highlighted whether or not it was selected.
                    option.container.background = ContextCompat.getDrawable(this, R.drawable.blue_icon_success)
                    option.badge.background = ContextCompat.getDrawable(this, R.drawable.blue_icon_success)
                    option.badge.setTextColor(getColor(R.color.roots_teal))
                    option.badge.text = "✓"
                    option.wordLabel.setTextColor(getColor(R.color.roots_teal))
                }
                option.word.name.equals(selected.name, ignoreCase = true) -> {
                    // A wrong selection gets the warning style.
                    option.container.background = ContextCompat.getDrawable(this, R.drawable.roots_bg_warning)
                    option.badge.background = ContextCompat.getDrawable(this, R.drawable.blue_icon_warning)
                    option.badge.setTextColor(getColor(R.color.roots_warning))
                    option.badge.text = "×"
                    option.wordLabel.setTextColor(getColor(R.color.roots_ink))
                }
                else -> option.badge.text = ('A' + index).toString()
            }
        }
        binding.contentContainer.announceForAccessibility(
            if (isCorrect) "回答正确，${answer.name}" else "回答错误，正确答案是 ${answer.name}"
        )
        addFeedback(
            if (isCorrect) "回答正确 · ${answer.meaning}" else "正确答案：${answer.name}\n${answer.meaning}",
            isCorrect
        )
        // Speech plays only for a live answer, not when redrawing a restored one.
        if (!restoring) pronunciation.speak(answer.name)
        // Both labels lead to nextQuestion. On the last question that moves questionIndex to
        // session.size, and renderQuestion then shows the results.
        setPrimaryButton(if (questionIndex == session.lastIndex) "查看本组结果" else "下一题", enabled = true) { nextQuestion() }
    }

    /**
     * Prefills the input with the saved answer for this question, or else the unanswered draft. An
     * answered question is checked again at once with restoring set, which locks the input;
     * otherwise the input takes focus.
     */
    private fun renderSpellingInput(answer: PrimaryWord) {
        val input = EditText(this).apply {
            hint = "输入英文单词"
            textSize = 20f
            setTextColor(getColor(R.color.roots_ink))
            setHintTextColor(getColor(R.color.roots_ink_muted))
            setSingleLine(true)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            imeOptions = EditorInfo.IME_ACTION_DONE
            background = ContextCompat.getDrawable(this@LocalTrainingActivity, R.drawable.roots_bg_secondary)
            setPadding(dp(17), 0, dp(17), 0)
            contentDescription = "输入对应英文单词"
        }
        spellingInput = input
        input.setText(progressState.answers[questionIndex] ?: progressState.draft)
        // The keyboard's Done action behaves like the check button.
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkSpelling(answer)
                true
            } else {
                false
            }
        }
        binding.contentContainer.addView(input, lp(bottom = 10, height = 58))
        setPrimaryButton("检查拼写", enabled = true) { checkSpelling(answer) }
        if (progressState.answers.containsKey(questionIndex)) {
            checkSpelling(answer, restoring = true)
        } else {
            input.requestFocus()
        }
    }

    /**
     * Also serves as "next" once answered, because both the primary button and Done route here.
     * Input is trimmed and compared case-insensitively, so " Apple " matches "apple". Empty input
     * shows an error and leaves the question open.
     */
    private fun checkSpelling(answer: PrimaryWord, restoring: Boolean = false) {
        if (answered) {
            nextQuestion()
            return
        }
        val input = spellingInput ?: return
        val typed = input.text.toString().trim()
        if (typed.isEmpty()) {
            input.error = "先输入一个单词"
            return
        }
        answered = true
        val isCorrect = typed.equals(answer.name, ignoreCase = true)
        lastAnswerCorrect = isCorrect
        if (!restoring) recordAnswer(answer, typed)
        input.background = ContextCompat.getDrawable(
            this,
            if (isCorrect) R.drawable.blue_icon_success else R.drawable.roots_bg_warning
        )
        input.clearFocus()
        // Disabling the input and hiding the keyboard keeps the checked answer from being edited.
        input.isEnabled = false
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(input.windowToken, 0)
        addFeedback(
            if (isCorrect) "拼写正确 · ${answer.name}" else "正确拼写：${answer.name}",
            isCorrect
        )
        if (!restoring) pronunciation.speak(answer.name)
        setPrimaryButton(if (questionIndex == session.lastIndex) "查看本组结果" else "下一题", enabled = true) { nextQuestion() }
    }

    /**
     * Stores the answer in progressState at the current index. StudyPrefs gets the result only
     * when progressState.answer returns true, keyed "<id>:<index>", so each question of a session
     * has its own key. correctCount is read back from the progress rather than counted here.
     */
    private fun recordAnswer(word: PrimaryWord, answer: String) {
        progressState.index = questionIndex
        if (progressState.answer(answer)) {
            StudyPrefs.recordPracticeAnswer(
                this,
                word.name,
                answer.equals(word.name, ignoreCase = true),
                "${progressState.id}:$questionIndex"
            )
        }
        correctCount = progressState.correctCount
        saveSession()
    }

    /**
     * The draft is updated only while the question is open, so a checked answer does not overwrite
     * it. Then the JSON goes to preferences under sessionKey and the history record is refreshed.
     * It runs after every step, in onStop and in onSaveInstanceState.
     */
    private fun saveSession() {
        progressState.index = questionIndex
        if (!answered) progressState.draft = spellingInput?.text?.toString().orEmpty()
        getSharedPreferences(PREFS, MODE_PRIVATE).edit()
            .putString(sessionKey, Gson().toJson(progressState))
            .apply()
        saveHistory(progressState, session)
    }

    /**
     * Skipped for quick listen and for empty lists. Each word is marked done if it has an answer
     * or, in shadowing, if it lies before progress.index: with index 3, the first three words
     * count as done. Correctness is null for unanswered words.
     */
    private fun saveHistory(progress: TrainingProgress, words: List<PrimaryWord>) {
        if (mode == MODE_QUICK_LISTEN || words.isEmpty()) return
        TrainingHistory.save(
            this,
            TrainingRecord(
                id = progress.id,
                mode = mode,
                title = modeTitle(),
                startedAt = progress.startedAt,
                words = words.mapIndexed { index, word ->
                    val answer = progress.answers[index]
                    HistoryWord(
                        word.name,
                        word.meaning,
                        word.phonetic,
                        answer != null ||
                            (mode == MODE_SHADOWING && index < progress.index),
                        answer,
                        answer?.equals(word.name, ignoreCase = true)
                    )
                }
            )
        )
    }

    /**
     * The history screen opens only from the callback passed to AdSimpleUtils.checkShowPay, and it
     * is given the record id when one is passed.
     */
    private fun showHistory(recordId: String? = null) =
        AdSimpleUtils.checkShowPay(this, 1) {
            TrainingHistoryActivity.start(this, recordId)
        }

    /**
     * Shown when a batch comes back empty. It hides the progress bar and offers the wrong-answer
     * book and the history instead of repeating old words.
     */
    private fun renderExhausted() {
        binding.tvTitle.text = modeTitle()
        binding.tvCounter.text = "已练完"
        binding.progress.visibility = View.GONE
        binding.contentContainer.removeAllViews()
        binding.contentContainer.addView(
            label("这类训练的新词已练完", 24f, R.color.roots_ink, bold = true),
            lp(top = 24, bottom = 12)
        )
        binding.contentContainer.addView(
            label("不会自动重复出旧题。可以在历史记录回顾，或到错题本练习尚未掌握的词。", 15f, R.color.roots_ink_muted)
        )
        binding.contentContainer.addView(
            action("打开错题本", false) {
                AdSimpleUtils.checkShowPay(this, 1) {
                    StudyCenterActivity.start(this, "wrongbook")
                }
            },
            lp(top = 20, height = 48)
        )
        setPrimaryButton("查看历史记录", enabled = true) { showHistory() }
    }

    /**
     * Appends a colored result box under the current question. The scroll is posted so the
     * container height already includes the new box, and it is skipped if the screen is finishing.
     */
    private fun addFeedback(message: String, correct: Boolean) {
        binding.contentContainer.addView(
            label(message, 14f, if (correct) R.color.roots_teal else R.color.roots_ink, bold = true).apply {
                setPadding(dp(15), dp(13), dp(15), dp(13))
                background = ContextCompat.getDrawable(
                    this@LocalTrainingActivity,
                    if (correct) R.drawable.blue_icon_success else R.drawable.roots_bg_warning
                )
            },
            lp(top = 4)
        )
        // Scroll to the bottom once the feedback has been laid out.
        binding.scrollView.post {
            if (!isFinishing) {
                binding.scrollView.smoothScrollTo(0, binding.contentContainer.height)
            }
        }
    }

    /**
     * Saves before rendering, so the advanced index is already stored if the next screen is the
     * result. Then the view scrolls back to the top for the new question.
     */
    fun nextQuestion() {
        questionIndex++
        answered = false
        spellingInput = null
        saveSession()
        renderQuestion()
        binding.scrollView.scrollTo(0, 0)
    }

    /**
     * An empty session shows the exhausted screen. Otherwise shadowing shows the word count and
     * the quiz modes show correctCount out of the session size. The next batch starts only from
     * the checkShowPay callback.
     */
    private fun renderResult() {
        if (session.isEmpty()) {
            renderExhausted()
            return
        }
        binding.tvTitle.text = modeTitle()
        binding.tvCounter.text = "完成"
        // Fills the bar completely regardless of how many questions were answered.
        binding.progress.progress = binding.progress.max
        binding.contentContainer.removeAllViews()
        binding.contentContainer.addView(
            ImageView(this).apply {
                setImageResource(R.mipmap.mascot_penguin)
                contentDescription = "蓝色企鹅为你庆祝"
            },
            LinearLayout.LayoutParams(dp(116), dp(116)).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                topMargin = dp(24)
            }
        )
        binding.contentContainer.addView(label(if (mode == MODE_SHADOWING) "完成一组跟读" else "完成一组训练", 24f, R.color.roots_ink, bold = true).apply {
            gravity = Gravity.CENTER
            setPadding(0, dp(18), 0, dp(8))
        })
        binding.contentContainer.addView(label(if (mode == MODE_SHADOWING) "完成 ${session.size} 个单词" else "答对 $correctCount / ${session.size}", 36f, R.color.roots_action, bold = true).apply {
            gravity = Gravity.CENTER
        })
        binding.contentContainer.addView(label(
            when {
                mode == MODE_SHADOWING -> "再来一组，保持稳定的发音节奏。"
                // Reached only outside shadowing. Any miss falls through to the last message.
                correctCount == session.size -> "全部答对，继续保持。"
                else -> "错词已自动加入错题本，可以稍后集中复习。"
            },
            14f,
            R.color.roots_ink_muted
        ).apply {
            gravity = Gravity.CENTER
            setPadding(dp(22), dp(14), dp(22), 0)
        })
        binding.contentContainer.addView(action("查看本组训练记录", false) {
            showHistory(progressState.id)
        }, lp(top = 20, height = 48))
        setPrimaryButton("练下一组新词", enabled = true) {
            AdSimpleUtils.checkShowPay(this, 1) {
                beginSession()
            }
        }
    }

    /**
     * One word per screen with no answers to check. The button marks the word as studied,
     * advances, saves and redraws. For shadowing, progress is kept only as the index, which
     * saveHistory turns into done flags.
     */
    private fun renderShadowing() {
        if (session.isEmpty() || questionIndex >= session.size) {
            renderResult()
            return
        }
        val target = session[questionIndex]
        binding.tvTitle.text = "跟读练习"
        binding.tvCounter.text = "${questionIndex + 1} / ${session.size}"
        binding.progress.visibility = View.VISIBLE
        binding.progress.max = session.size
        binding.progress.progress = questionIndex + 1
        binding.contentContainer.removeAllViews()
        binding.contentContainer.addView(label("发音跟读", 13f, R.color.roots_action, bold = true))
        binding.contentContainer.addView(label("先听，再大声读出来", 24f, R.color.roots_ink, bold = true).apply {
            setPadding(0, dp(6), 0, dp(18))
        })
        val card = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            background = ContextCompat.getDrawable(this@LocalTrainingActivity, R.drawable.blue_info_panel)
            setPadding(dp(18), dp(22), dp(18), dp(22))
            addView(label(target.name, 38f, R.color.roots_ink, bold = true).apply { gravity = Gravity.CENTER })
            addView(label(target.phonetic, 15f, R.color.roots_action).apply {
                gravity = Gravity.CENTER
                setPadding(0, dp(5), 0, 0)
            })
            addView(label(target.meaning, 15f, R.color.roots_ink_muted).apply {
                gravity = Gravity.CENTER
                setPadding(0, dp(8), 0, 0)
            })
            addView(actionWithIcon("再听一遍", R.drawable.ic_audio_speaker) {
                pronunciation.speak(target.name)
            }, lp(top = 18, height = 48))
        }
        binding.contentContainer.addView(card, lp(bottom = 18))
        binding.contentContainer.addView(label("1  听清重音    2  模仿发音    3  再听对照", 14f, R.color.roots_ink, bold = true).apply {
            gravity = Gravity.CENTER
            setPadding(dp(14), dp(14), dp(14), dp(14))
            background = ContextCompat.getDrawable(this@LocalTrainingActivity, R.drawable.roots_bg_mint)
        })
        setPrimaryButton(if (questionIndex == session.lastIndex) "完成本组跟读" else "我已跟读，下一词", enabled = true) {
            StudyPrefs.recordStudiedWords(this, listOf(target.name))
            questionIndex++
            saveSession()
            renderShadowing()
            binding.scrollView.scrollTo(0, 0)
        }
        // Speaks each new word after the same 220 ms delay as the listening test, through the
        // lifecycle check in autoSpeak.
        binding.contentContainer.postDelayed({ autoSpeak(target.name) }, 220)
    }

    /**
     * Builds the now-playing line, the pause/resume, next and stop controls, and a row per word
     * that can start playback from it. While stopped, these controls go through
     * requestPlaybackStart; otherwise they call the service directly. It then asks for
     * notification permission, starts playback if requested and syncs with the service.
     */
    private fun renderQuickListen() {
        binding.tvTitle.text = "后台速听"
        binding.tvCounter.text = "${session.size} 词"
        binding.progress.visibility = View.GONE
        binding.contentContainer.removeAllViews()
        // The empty check comes after clearing, so no old content stays behind the exhausted
        // screen.
        if (session.isEmpty()) {
            renderExhausted()
            return
        }
        binding.contentContainer.addView(label("离线单词播放", 13f, R.color.roots_action, bold = true))
        binding.contentContainer.addView(label("这一组会自动循环", 24f, R.color.roots_ink, bold = true).apply {
            setPadding(0, dp(6), 0, dp(6))
        })
        // quickIndex is within range here, because restoreSession clamps it and beginSession sets
        // it to 0.
        val current = label("${quickIndex + 1} / ${session.size}  ${session[quickIndex].name}", 18f, R.color.roots_action, bold = true).apply {
            setPadding(dp(16), dp(15), dp(16), dp(15))
            background = ContextCompat.getDrawable(this@LocalTrainingActivity, R.drawable.blue_info_panel)
        }
        nowPlayingView = current
        binding.contentContainer.addView(current, lp(top = 12, bottom = 12))
        binding.contentContainer.addView(LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(action(if (quickPaused) "继续" else "暂停", false) {
                // After a stop, the toggle restarts from the first word instead of resuming.
                if (quickStopped) {
                    requestPlaybackStart(0)
                } else {
                    quickPaused = !quickPaused
                    if (quickPaused) VocabularyPlaybackService.pause(this@LocalTrainingActivity) else VocabularyPlaybackService.resume(this@LocalTrainingActivity)
                    quickToggleView?.text = if (quickPaused) "继续" else "暂停"
                }
            }.also { quickToggleView = it }, LinearLayout.LayoutParams(0, dp(48), 1f))
            addView(action("下一个", false) {
                // After a stop, next starts playback at the following word and wraps: quickIndex
                // 19 of 20 gives 0.
                if (quickStopped) requestPlaybackStart((quickIndex + 1) % session.size)
                else VocabularyPlaybackService.next(this@LocalTrainingActivity)
            }, LinearLayout.LayoutParams(0, dp(48), 1f).apply { marginStart = dp(8) })
            // Local state and labels change at once instead of waiting for the next service
            // snapshot.
            addView(action("停止", false) {
                VocabularyPlaybackService.stop(this@LocalTrainingActivity)
                quickPaused = true
                quickStopped = true
                quickToggleView?.text = "重新播放"
                current.text = "播放已停止"
            }, LinearLayout.LayoutParams(0, dp(48), 1f).apply { marginStart = dp(8) })
        })
        binding.contentContainer.addView(label("本组单词", 18f, R.color.roots_ink, bold = true).apply {
            setPadding(0, dp(26), 0, dp(10))
        })
        session.forEachIndexed { index, word ->
            val row = LinearLayout(this).apply {
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dp(14), dp(10), dp(14), dp(10))
                background = ContextCompat.getDrawable(this@LocalTrainingActivity, R.drawable.blue_info_panel)
                // Two-digit row numbers: 3 shows as "03" and 12 stays "12".
                addView(label("${index + 1}".padStart(2, '0'), 12f, R.color.roots_action, bold = true), LinearLayout.LayoutParams(dp(34), ViewGroup.LayoutParams.WRAP_CONTENT))
                addView(LinearLayout(this@LocalTrainingActivity).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(label(word.name, 16f, R.color.roots_ink, bold = true))
                    addView(label(word.meaning, 12f, R.color.roots_ink_muted))
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(
                    iconButton(R.drawable.ic_audio_speaker, "从 ${word.name} 开始播放") {
                        if (quickStopped) {
                            requestPlaybackStart(index)
                        } else {
                            VocabularyPlaybackService.start(
                                this@LocalTrainingActivity,
                                playlistTitle(),
                                session.map { it.name },
                                index,
                                progressState.id
                            )
                        }
                    },
                    LinearLayout.LayoutParams(dp(48), dp(48))
                )
            }
            binding.contentContainer.addView(row, lp(bottom = 7))
        }
        // Asked on every render of this screen, but the request happens only on Android 13 and
        // later while the permission is not granted.
        requestNotificationPermissionIfNeeded()
        if (quickStartRequested) {
            // No start index is passed here, unlike the row buttons. The flag is cleared so later
            // redraws do not restart playback.
            VocabularyPlaybackService.start(
                this,
                playlistTitle(),
                session.map { it.name },
                historyId = progressState.id
            )
            quickStartRequested = false
        }
        // Brings the toggle and the now-playing text in line with whatever the service is doing.
        syncPlayback()
        setPrimaryButton(
            if (intent.hasExtra(EXTRA_WORDS)) "返回上一页" else "换一组并播放",
            true
        ) {
            // A playlist screen only goes back, while the default quick list can pick and play a
            // new batch.
            if (intent.hasExtra(EXTRA_WORDS)) finish()
            else AdSimpleUtils.checkShowPay(this, 1) {
                beginSession()
            }
        }
    }

    /**
     * Title used for every service start and for words built from the catalog in availableWords.
     */
    private fun playlistTitle() = intent.getStringExtra(EXTRA_TITLE) ?: "小学单词 · 后台速听"

    /**
     * Guards the delayed auto-play so a word is not spoken after the screen has stopped or is
     * finishing.
     */
    private fun autoSpeak(word: String) {
        if (!isFinishing && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            pronunciation.speak(word)
        }
    }

    /**
     * Playback starts only inside the checkShowPay callback. There it updates the local flags, the
     * toggle text and the now-playing text at once from the chosen index.
     */
    private fun requestPlaybackStart(index: Int) =
        AdSimpleUtils.checkShowPay(this, 1) {
            VocabularyPlaybackService.start(
                this,
                playlistTitle(),
                session.map { it.name },
                index,
                progressState.id
            )
            quickStopped = false
            quickPaused = false
            quickIndex = index
            quickToggleView?.text = "暂停"
            nowPlayingView?.text = getString(
                R.string.training_playback_position,
                index + 1,
                session.size,
                session[index].name
            )
        }

    /**
     * Only in quick-listen mode with words. If the service holds this exact list, its snapshot is
     * shown. Otherwise this screen is marked stopped and invites a start, so another list playing
     * in the service is never shown as this one.
     */
    private fun syncPlayback() {
        if (mode != MODE_QUICK_LISTEN || session.isEmpty()) return
        val playback = VocabularyPlaybackService.snapshot
        if (playback.words == session.map { it.name }) {
            renderPlayback(playback)
        } else {
            quickStopped = true
            quickPaused = true
            quickToggleView?.text = "开始播放"
            nowPlayingView?.text = "本组未播放 · 点开始播放"
        }
    }

    /**
     * Checks again that the snapshot matches this session and is non-empty, then clamps the
     * service index into range. "paused" and "stopped" have their own states; any other state is
     * shown as playing.
     */
    private fun renderPlayback(playback: VocabularyPlaybackService.Companion.PlaybackSnapshot) {
        if (mode != MODE_QUICK_LISTEN || playback.words != session.map { it.name } ||
            playback.words.size != session.size || playback.words.isEmpty()
        ) return
        quickIndex = playback.index.coerceIn(session.indices)
        val word = session[quickIndex].name
        when (playback.state) {
            "paused" -> {
                quickPaused = true
                quickStopped = false
                quickToggleView?.text = "继续"
                nowPlayingView?.text = "已暂停 · ${quickIndex + 1} / ${playback.words.size}  $word"
            }
            "stopped" -> {
                quickPaused = true
                quickStopped = true
                quickToggleView?.text = "重新播放"
                nowPlayingView?.text = "播放已停止"
            }
            else -> {
                quickPaused = false
                quickStopped = false
                quickToggleView?.text = "暂停"
                nowPlayingView?.text = "${quickIndex + 1} / ${playback.words.size}  $word"
            }
        }
    }

    /**
     * Distractors are other repository words of the same kind, single word or phrase, and in
     * meaning mode must have a different meaning. A shuffle seeded from the answer and question
     * index sets the tie order. The stable sort by length gap then keeps the closest lengths: for
     * "cat", "dog" and "cow" (gap 0) win over "bird" (1). Three are kept plus the answer, and a
     * second seeded shuffle fixes positions. Fewer candidates give fewer rows.
     */
    private fun buildChoices(answer: PrimaryWord): List<PrimaryWord> {
        val answerIsPhrase = answer.name.contains(' ')
        return PrimaryVocabularyRepository.all(this)
            .distinctBy { it.name.lowercase(Locale.US) }
            .filterNot { it.name.equals(answer.name, ignoreCase = true) }
            .filter { it.name.contains(' ') == answerIsPhrase }
            .filter { mode != MODE_MEANING || it.meaning != answer.meaning }
            .shuffled(Random(answer.name.hashCode() * 31 + questionIndex))
            .sortedBy { kotlin.math.abs(it.name.length - answer.name.length) }
            .take(3)
            .plus(answer)
            .shuffled(Random(answer.name.hashCode() + mode.hashCode()))
    }

    /**
     * Each call replaces the click listener, so only the latest action runs. A disabled button is
     * also dimmed to 0.48 alpha.
     */
    private fun setPrimaryButton(text: String, enabled: Boolean, action: () -> Unit) {
        binding.btnPrimary.text = text
        binding.btnPrimary.isEnabled = enabled
        binding.btnPrimary.alpha = if (enabled) 1f else 0.48f
        binding.btnPrimary.setOnClickListener { action() }
    }

    /**
     * Spelling falls into the last branch.
     */
    private fun questionKicker() = when (mode) {
        MODE_LISTEN_TEST -> "听力辨词"
        MODE_MEANING -> "看义选词"
        else -> "拼写巩固"
    }

    private fun questionPrompt() = when (mode) {
        MODE_LISTEN_TEST -> "你听到的是哪个单词？"
        MODE_MEANING -> "哪个单词符合这个意思？"
        else -> "听发音，写出这个单词"
    }

    /**
     * Quick listen falls into the last branch. The title is also stored in history records.
     */
    private fun modeTitle() = when (mode) {
        MODE_SPELLING -> "填空拼写"
        MODE_SHADOWING -> "跟读练习"
        MODE_MEANING -> "中文选词"
        MODE_LISTEN_TEST -> "听力测试"
        else -> "后台速听"
    }

    /**
     * A text label styled as a button. The primary flag switches between the filled and the panel
     * look.
     */
    private fun action(text: String, primary: Boolean, onClick: () -> Unit) =
        label(text, 14f, if (primary) R.color.roots_surface else R.color.roots_action, bold = true).apply {
            gravity = Gravity.CENTER
            background = ContextCompat.getDrawable(
                this@LocalTrainingActivity,
                if (primary) R.drawable.roots_bg_primary else R.drawable.blue_info_panel
            )
            setOnClickListener { onClick() }
        }

    /**
     * Icon and text side by side in one clickable panel.
     */
    private fun actionWithIcon(text: String, iconRes: Int, onClick: () -> Unit) =
        LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            background = ContextCompat.getDrawable(this@LocalTrainingActivity, R.drawable.blue_info_panel)
            isClickable = true
            isFocusable = true
            addView(ImageView(this@LocalTrainingActivity).apply {
                setImageResource(iconRes)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }, LinearLayout.LayoutParams(dp(22), dp(22)))
            addView(label(text, 14f, R.color.roots_action, bold = true), LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { marginStart = dp(8) })
            setOnClickListener { onClick() }
        }

    /**
     * Not clickable by itself, so taps reach the surrounding panel's listener.
     */
    private fun iconTile(iconRes: Int, description: String) = FrameLayout(this).apply {
        background = ContextCompat.getDrawable(this@LocalTrainingActivity, R.drawable.blue_icon_primary)
        contentDescription = description
        addView(ImageView(this@LocalTrainingActivity).apply {
            setImageResource(iconRes)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }, FrameLayout.LayoutParams(dp(28), dp(28), Gravity.CENTER))
    }

    /**
     * Clickable icon with a description for screen readers.
     */
    private fun iconButton(iconRes: Int, description: String, onClick: () -> Unit) =
        FrameLayout(this).apply {
            background = ContextCompat.getDrawable(this@LocalTrainingActivity, R.drawable.blue_icon_primary)
            contentDescription = description
            isClickable = true
            isFocusable = true
            addView(ImageView(this@LocalTrainingActivity).apply {
                setImageResource(iconRes)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }, FrameLayout.LayoutParams(dp(22), dp(22), Gravity.CENTER))
            setOnClickListener { onClick() }
        }

    /**
     * Shared factory for every text view built in code, using size in sp and a color resource.
     */
    private fun label(value: String, size: Float, colorRes: Int, bold: Boolean = false) =
        TextView(this).apply {
            text = value
            textSize = size
            setTextColor(getColor(colorRes))
            if (bold) typeface = Typeface.DEFAULT_BOLD
        }

    /**
     * Width always matches the parent. Height is converted from dp unless negative, so
     * WRAP_CONTENT (-2) and MATCH_PARENT (-1) pass through unchanged: height 48 becomes dp(48),
     * and the default stays wrap content.
     */
    private fun lp(top: Int = 0, bottom: Int = 0, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) =
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (height < 0) height else dp(height)
        ).apply {
            topMargin = dp(top)
            bottomMargin = dp(bottom)
        }

    private fun requestNotificationPermissionIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_NOTIFICATIONS
            )
        }
    }

    /**
     * Truncates toward zero: 15 dp at density 1.5 gives 22 pixels.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    /**
     * The tag keeps the warning to one copy, and index 0 puts it at the top. It disappears with
     * the next render, which clears the container. The check at the start avoids touching views of
     * a closing screen.
     */
    private fun showAudioUnavailable() {
        if (isFinishing || isDestroyed) return
        if (binding.contentContainer.findViewWithTag<View>("audio_error") == null) {
            binding.contentContainer.addView(
                label("这个词的本地音频暂时不可用，可换一个词继续。", 14f, R.color.roots_ink, bold = true).apply {
                    tag = "audio_error"
                    setPadding(dp(15), dp(13), dp(15), dp(13))
                    background = ContextCompat.getDrawable(this@LocalTrainingActivity, R.drawable.roots_bg_warning)
                    announceForAccessibility(text)
                },
                0,
                lp(bottom = 10)
            )
        }
    }

    /**
     * The service may have moved on while the screen was hidden, so the controls are resynced.
     */
    override fun onStart() {
        super.onStart()
        syncPlayback()
    }

    /**
     * Progress and the spelling draft are saved before leaving, and speech is cut off so it does
     * not continue off screen.
     */
    override fun onStop() {
        saveSession()
        pronunciation.stop()
        super.onStop()
    }

    /**
     * Also writes preferences. restoreSession prefers the bundle's progress_json over the stored
     * copy.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        saveSession()
        outState.putString("progress_json", Gson().toJson(progressState))
        outState.putStringArrayList(STATE_SESSION, ArrayList(session.map { it.name }))
        outState.putInt(STATE_QUESTION_INDEX, questionIndex)
        outState.putInt(STATE_CORRECT_COUNT, correctCount)
        outState.putBoolean(STATE_QUICK_PAUSED, quickPaused)
        outState.putBoolean(STATE_QUICK_STOPPED, quickStopped)
        outState.putInt(STATE_QUICK_INDEX, quickIndex)
        super.onSaveInstanceState(outState)
    }

    /**
     * Releases the pronunciation player with the screen.
     */
    override fun onDestroy() {
        pronunciation.shutdown()
        super.onDestroy()
    }
}
