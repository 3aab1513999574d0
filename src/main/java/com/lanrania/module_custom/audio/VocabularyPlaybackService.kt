/*
 * Plays a list of words aloud one after another in a loop, from a foreground service driven by
 * intents. Callers use the companion functions, which check the shared snapshot state and send
 * action intents. onStartCommand handles them, and on a start it saves a training record the first
 * time a history id is seen. playCurrent then opens local pronunciation audio for the current
 * index and prepares a MediaPlayer asynchronously, and on completion it schedules playNext after a
 * gap. Failures are counted, and playback stops once they reach the word count. State changes go
 * through publishProgress, which updates the volatile snapshot and the LiveData that observers
 * read.
 */
package com.lanrania.module_custom.audio

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanrania.module_custom.R
import com.lanrania.module_custom.data.HistoryWord
import com.lanrania.module_custom.data.TrainingHistory
import com.lanrania.module_custom.data.TrainingRecord
import com.lanrania.module_custom.data.VocabularyCatalog
import com.lanrania.module_custom.ui.activity.LocalTrainingActivity
import java.util.UUID

class VocabularyPlaybackService : Service() {

    companion object {
        private const val CHANNEL_ID = "vocabulary_playback"
        private const val NOTIFICATION_ID = 1827
        /**
         * Delay between one word finishing or failing and the next one starting, posted on the
         * main-looper handler.
         */
        private const val WORD_GAP_MS = 850L
        private const val ACTION_START = "vocabulary.action.START"
        private const val ACTION_PAUSE = "vocabulary.action.PAUSE"
        private const val ACTION_RESUME = "vocabulary.action.RESUME"
        private const val ACTION_NEXT = "vocabulary.action.NEXT"
        private const val ACTION_STOP = "vocabulary.action.STOP"
        private const val EXTRA_WORDS = "words"
        private const val EXTRA_INDEX = "index"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_HISTORY_ID = "history_id"

        const val STATE_PLAYING = "playing"
        const val STATE_PAUSED = "paused"
        const val STATE_STOPPED = "stopped"

        /**
         * Immutable view of playback that the service publishes; state holds one of the three
         * STATE_ strings, and historyId stays empty until a start sets it.
         */
        data class PlaybackSnapshot(
            val words: List<String> = emptyList(),
            val index: Int = 0,
            val state: String = STATE_STOPPED,
            val historyId: String = ""
        )

        /**
         * Written only by publishProgress inside the service; the companion functions read it to
         * avoid sending intents that the current state would not act on.
         */
        @Volatile
        var snapshot: PlaybackSnapshot = PlaybackSnapshot()
            private set
        /**
         * Seeded with the initial stopped snapshot, so observers get a value before any playback.
         */
        private val progressState = MutableLiveData(snapshot)
        val progress: LiveData<PlaybackSnapshot> = progressState

        fun start(
            context: Context,
            title: String,
            words: List<String>,
            index: Int = 0,
            historyId: String? = null
        ) {
            // An empty list sends no intent, so the service is never started in the foreground for
            // it.
            if (words.isEmpty()) return
            val intent = Intent(context, VocabularyPlaybackService::class.java)
                .setAction(ACTION_START)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_INDEX, index)
                .putExtra(EXTRA_HISTORY_ID, historyId)
                .putStringArrayListExtra(EXTRA_WORDS, ArrayList(words))
            // The service must call startForeground soon after this; onStartCommand does so once a
            // START brings a non-empty list.
            ContextCompat.startForegroundService(context, intent)
        }

        fun stop(context: Context) {
            // These guards read the snapshot: pause needs playing, resume needs paused, while stop
            // and next accept either playing or paused.
            if (snapshot.state == STATE_STOPPED) return
            context.startService(
                Intent(context, VocabularyPlaybackService::class.java)
                    .setAction(ACTION_STOP)
            )
        }

        fun pause(context: Context) {
            if (snapshot.state != STATE_PLAYING) return
            context.startService(
                Intent(context, VocabularyPlaybackService::class.java)
                    .setAction(ACTION_PAUSE)
            )
        }

        fun resume(context: Context) {
            if (snapshot.state != STATE_PAUSED) return
            context.startService(
                Intent(context, VocabularyPlaybackService::class.java)
                    .setAction(ACTION_RESUME)
            )
        }

        fun next(context: Context) {
            if (snapshot.state == STATE_STOPPED) return
            context.startService(
                Intent(context, VocabularyPlaybackService::class.java)
                    .setAction(ACTION_NEXT)
            )
        }
    }

    /**
     * Holds the delayed playNext callbacks; every removeCallbacksAndMessages(null) on it cancels a
     * pending advance.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val audioManager by lazy { getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    private var player: MediaPlayer? = null
    private var words: List<String> = emptyList()
    private var index = 0
    private var paused = false
    /**
     * Set only after the current player reports onPrepared; pausePlayback and the RESUME branch
     * call MediaPlayer methods only in this state, because calling them before preparation is an
     * illegal state.
     */
    private var prepared = false
    /**
     * Consecutive failures, reset when a player prepares or a new list starts; handleFailure stops
     * the service once this reaches words.size.
     */
    private var failures = 0
    private var listTitle = "单词循环播放"
    /**
     * Id of the TrainingRecord this run writes word marks into.
     */
    private var historyId = ""

    // Any loss of audio focus pauses playback.
    private val focusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        if (focusChange < 0) pausePlayback()
    }

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
    }

    /**
     * Every branch returns START_NOT_STICKY, so the system does not recreate the service after
     * killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Actions other than START are honoured only while a list is loaded; such an intent
        // reaching a fresh instance with no words stops it instead.
        if (intent?.action == ACTION_START || words.isNotEmpty()) {
            when (intent?.action) {
                ACTION_RESUME -> {
                    if (!requestFocus()) return START_NOT_STICKY
                    paused = false
                    updateNotification()
                    val current = player
                    // If the player exists but is still preparing, nothing starts here: the
                    // prepared listener starts it now that paused is false. If no player exists,
                    // for example after a word completed during pause, playCurrent replays the
                    // current index.
                    if (current != null && prepared) current.start()
                    else if (current == null) playCurrent()
                    publishProgress(STATE_PLAYING)
                    return START_NOT_STICKY
                }
                ACTION_PAUSE -> {
                    pausePlayback()
                    return START_NOT_STICKY
                }
                ACTION_START -> {
                    // Blank entries are dropped; if nothing remains, the loaded list and state are
                    // kept and execution falls through to the shared start-up below.
                    val incoming = intent!!
                        .getStringArrayListExtra(EXTRA_WORDS)
                        .orEmpty()
                        .filter(String::isNotBlank)
                    if (incoming.isNotEmpty()) {
                        words = incoming
                        listTitle = intent.getStringExtra(EXTRA_TITLE).orEmpty()
                            .ifBlank { "单词循环播放" }
                        historyId = intent.getStringExtra(EXTRA_HISTORY_ID)
                            ?: UUID.randomUUID().toString()
                        // Clamped into range, e.g. index 9 with 4 words becomes 3 and a negative
                        // index becomes 0.
                        index = intent.getIntExtra(EXTRA_INDEX, 0).coerceIn(words.indices)
                        paused = false
                        failures = 0
                        // Cancel any pending advance and drop the old player before the new list
                        // plays.
                        handler.removeCallbacksAndMessages(null)
                        releasePlayer()
                    }
                }
                ACTION_NEXT -> {
                    if (!requestFocus()) return START_NOT_STICKY
                    // Wraps around, e.g. from index 3 of 4 words back to 0.
                    if (words.isNotEmpty()) index = (index + 1) % words.size
                    paused = false
                    playCurrent()
                    return START_NOT_STICKY
                }
                ACTION_STOP -> {
                    stopPlayback()
                    return START_NOT_STICKY
                }
            }
        } else {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        // Only START falls through to here; words can still be empty when a fresh instance
        // received a START whose words were all blank.
        if (words.isEmpty()) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        startForeground(NOTIFICATION_ID, buildNotification())
        // A record is created only for an unseen id, so restarting with an existing history id
        // keeps its saved record and marks.
        if (TrainingHistory.get(this, historyId) == null) {
            // Played words are matched to catalog entries through the same VocabularyCatalog.key
            // normalisation; unmatched words get an empty meaning and phonetic.
            val wordEntries = VocabularyCatalog.all(this).associateBy {
                VocabularyCatalog.key(it.name)
            }
            TrainingHistory.save(
                this,
                TrainingRecord(
                    id = historyId,
                    mode = "quick_listen",
                    title = listTitle,
                    startedAt = System.currentTimeMillis(),
                    words = words.map { word ->
                        val entry = wordEntries[VocabularyCatalog.key(word)]
                        HistoryWord(
                            name = word,
                            meaning = entry?.meaning.orEmpty(),
                            phonetic = entry?.displayPhonetic.orEmpty()
                        )
                    }
                )
            )
        }
        // If focus is refused, the list stays loaded but paused, and the notification offers
        // resume.
        if (!paused && requestFocus()) playCurrent()
        else pausePlayback()
        return START_NOT_STICKY
    }

    /**
     * Prepares audio for words[index]; sound starts in the prepared listener, and completion, an
     * error or a failed open each lead to the next word after WORD_GAP_MS.
     */
    private fun playCurrent() {
        if (paused || words.isEmpty()) return
        handler.removeCallbacksAndMessages(null)
        index = index.coerceIn(0, words.lastIndex)
        publishProgress(STATE_PLAYING)
        updateNotification()
        // Releasing first leaves one active player, and the identity checks in the listeners
        // ignore callbacks from any replaced player.
        releasePlayer()
        val audio = LocalPronunciationAudio.open(applicationContext, words[index])
        if (audio == null) {
            handleFailure()
            return
        }
        val nextPlayer = MediaPlayer()
        try {
            nextPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            // Only the range from startOffset for length bytes is read, so the audio may be a
            // slice of a larger file; use closes the handle after setDataSource returns.
            audio.use {
                nextPlayer.setDataSource(
                    it.fileDescriptor,
                    it.startOffset,
                    it.length
                )
            }
            nextPlayer.setOnCompletionListener { completedPlayer ->
                if (player !== completedPlayer) return@setOnCompletionListener
                // Marks the word that just finished; index has not advanced yet because playNext
                // runs only after the gap.
                TrainingHistory.markWord(this, historyId, index)
                if (player === completedPlayer) player = null
                completedPlayer.release()
                handler.postDelayed({ playNext() }, WORD_GAP_MS)
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            nextPlayer.setOnErrorListener { errorPlayer, _, _ ->
                if (player !== errorPlayer) return@setOnErrorListener true
                player = null
                errorPlayer.release()
                handleFailure()
                true
            }
            nextPlayer.setOnPreparedListener { readyPlayer ->
                if (player === readyPlayer) {
                    prepared = true
                    // A successful preparation resets the streak, so failures counts only failures
                    // in a row.
                    failures = 0
                    // If pause arrived during preparation, the player stays prepared and idle
                    // until RESUME calls start.
                    if (!paused) readyPlayer.start()
                }
            }
            player = nextPlayer
            nextPlayer.prepareAsync()
        } catch (e: Throwable) {
            if (player === nextPlayer) player = null
            runCatching { nextPlayer.release() }
            handleFailure()
        }
    }

    private fun handleFailure() {
        failures += 1
        // With 3 words, three failures in a row stop the service; with fewer, the next word is
        // tried after the gap unless paused.
        if (failures >= words.size) stopPlayback()
        else if (!paused) handler.postDelayed({ playNext() }, WORD_GAP_MS)
    }

    /**
     * Only an immediate GRANTED result counts as success; any other result is treated as refusal.
     */
    private fun requestFocus(): Boolean =
        audioManager.requestAudioFocus(
            focusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

    /**
     * Clearing the handler also drops a pending playNext, so a word that completes during pause
     * does not advance the index.
     */
    private fun pausePlayback() {
        if (words.isEmpty()) return
        paused = true
        if (prepared) {
            runCatching { player?.pause() }
        }
        handler.removeCallbacksAndMessages(null)
        updateNotification()
        publishProgress(STATE_PAUSED)
    }

    private fun playNext() {
        if (!paused && words.isNotEmpty()) {
            index = (index + 1) % words.size
            playCurrent()
        }
    }

    private fun buildNotification(): Notification {
        // The first button toggles: it sends RESUME while paused and PAUSE otherwise, and it
        // reuses the pause icon for both.
        val action = if (paused) ACTION_RESUME else ACTION_PAUSE
        val label = if (paused) "继续" else "暂停"
        // Position is shown 1-based, e.g. index 2 of 5 words reads 3/5 followed by the word.
        val content = if (words.isEmpty()) "正在准备语音"
        else "${index + 1}/${words.size}  ${words[index]}"
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_tab_training)
            .setContentTitle(listTitle)
            .setContentText(content)
            .setOnlyAlertOnce(true)
            .setOngoing(!paused)
            .setContentIntent(
                PendingIntent.getActivity(
                    this,
                    0,
                    LocalTrainingActivity.playlistIntent(this, listTitle, words)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .addAction(android.R.drawable.ic_media_pause, label, actionIntent(action, 1))
            .addAction(android.R.drawable.ic_media_next, "下一个", actionIntent(ACTION_NEXT, 2))
            .addAction(android.R.drawable.ic_menu_close_clear_cancel, "停止", actionIntent(ACTION_STOP, 3))
            .build()
    }

    /**
     * Separate request codes 1 to 3 keep the three service PendingIntents apart, and
     * FLAG_UPDATE_CURRENT refreshes the toggle's action when the notification is rebuilt.
     */
    private fun actionIntent(action: String, requestCode: Int): PendingIntent =
        PendingIntent.getService(
            this,
            requestCode,
            Intent(this, VocabularyPlaybackService::class.java).setAction(action),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    private fun updateNotification() {
        // From API 33 posting needs the POST_NOTIFICATIONS grant; without it only these refreshes
        // are skipped, while startForeground still runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, buildNotification())
        }
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(
                CHANNEL_ID,
                "单词播放",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "后台连续播放学习单词"
                // A null sound with IMPORTANCE_LOW keeps the per-word notification refreshes
                // silent.
                setSound(null, null)
                getSystemService(NotificationManager::class.java)
                    .createNotificationChannel(this)
            }
        }
    }

    /**
     * Ends playback from inside the service, on STOP or when every word failed in a row; onDestroy
     * then abandons focus and publishes stopped again.
     */
    private fun stopPlayback() {
        handler.removeCallbacksAndMessages(null)
        releasePlayer()
        publishProgress(STATE_STOPPED)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * Also runs when the service ends by other paths, so clean-up here covers cases that skip
     * stopPlayback.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        releasePlayer()
        audioManager.abandonAudioFocus(focusListener)
        publishProgress(STATE_STOPPED)
        super.onDestroy()
    }

    private fun releasePlayer() {
        // Cleared before release so that pause and resume do not call into a released player.
        prepared = false
        player?.let {
            runCatching { it.stop() }
            runCatching { it.release() }
        }
        player = null
    }

    /**
     * Copies words so the snapshot does not share the service's list; setting LiveData.value needs
     * the main thread, and the callers here run on it through service callbacks and the
     * main-looper handler.
     */
    private fun publishProgress(state: String) {
        val value = PlaybackSnapshot(
            words = words.toList(),
            index = index,
            state = state,
            historyId = historyId
        )
        snapshot = value
        progressState.value = value
    }

    /**
     * Binding is not offered; clients drive the service through the companion intents and observe
     * progress.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
