/*
 * Plays a word's pronunciation from local assets. speak finds the asset on a single background
 * thread, then posts back to the main thread to build a MediaPlayer, prepare it asynchronously and
 * start it once transient audio focus is granted. A generation counter, advanced by speak, stop
 * and shutdown, lets stale lookups and stale prepares be discarded. Missing audio, refused focus
 * and player errors all end in showUnavailable, which uses the caller's callback or a toast.
 */
package com.lanrania.module_custom.audio

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import java.util.concurrent.Executors

class PronunciationPlayer(
    context: Context,
    private val onUnavailable: (() -> Unit)? = null,
) {
    private val appContext = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())
    private val audioExecutor = Executors.newSingleThreadExecutor()
    private val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var player: MediaPlayer? = null
    /**
     * Identifies the latest request. Anything carrying an older number is dropped.
     */
    private var requestGeneration = 0
    @Volatile private var closed = false

    /**
     * Loss constants are negative, so any kind of focus loss stops playback.
     */
    private val focusListener = AudioManager.OnAudioFocusChangeListener { focus ->
        if (focus < 0) stop()
    }

    fun speak(text: String) {
        if (closed || text.isBlank()) return
        VocabularyPlaybackService.pause(appContext)
        releasePlayer()
        // Example: speak("a") takes 1 and speak("b") takes 2 before a's lookup returns. a's posted
        // block then sees 1 != 2 and only closes its descriptor.
        val generation = ++requestGeneration
        audioExecutor.execute {
            val descriptor = LocalPronunciationAudio.open(appContext, text)
            mainHandler.post {
                if (closed || generation != requestGeneration) {
                    // A discarded descriptor is closed here because no player will own it.
                    runCatching { descriptor?.close() }
                } else if (descriptor == null) {
                    showUnavailable()
                } else {
                    prepare(descriptor, generation)
                }
            }
        }
    }

    fun shutdown() {
        closed = true
        // Bumping the counter makes lookups already posted to the handler discard their result.
        requestGeneration += 1
        // shutdownNow drops queued lookups. Blocks already posted still run, but they bail out on
        // closed.
        audioExecutor.shutdownNow()
        releasePlayer()
    }

    fun stop() {
        requestGeneration += 1
        releasePlayer()
    }

    private fun prepare(descriptor: AssetFileDescriptor, generation: Int) {
        releasePlayer()
        val created = MediaPlayer()
        runCatching {
            created.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build(),
            )
            // use closes the asset descriptor once the player has been given its fd, offset and
            // length.
            descriptor.use { created.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
            created.setOnPreparedListener { prepared ->
                if (closed || generation != requestGeneration || player !== prepared) {
                    runCatching { prepared.release() }
                } else {
                    val focus = audioManager.requestAudioFocus(
                        focusListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
                    )
                    if (focus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) prepared.start()
                    else {
                        // Without focus, stop releases this player and invalidates the request
                        // before the user is told.
                        stop()
                        showUnavailable()
                    }
                }
            }
            created.setOnCompletionListener { completed ->
                if (player === completed) player = null
                completed.release()
                abandonFocus()
            }
            created.setOnErrorListener { failed, _, _ ->
                if (player === failed) player = null
                failed.release()
                abandonFocus()
                showUnavailable()
                // Returning true marks the error as handled, so the completion listener does not
                // also fire.
                true
            }
            // Assigned before prepareAsync so the identity check in the prepared listener matches
            // this instance.
            player = created
            created.prepareAsync()
        }.onFailure {
            if (player === created) player = null
            runCatching { created.release() }
            showUnavailable()
        }
    }

    private fun releasePlayer() {
        player?.let {
            runCatching { it.stop() }
            runCatching { it.release() }
        }
        player = null
        abandonFocus()
    }

    private fun abandonFocus() {
        audioManager.abandonAudioFocus(focusListener)
    }

    private fun showUnavailable() {
        // Nothing is reported after shutdown.
        if (closed) return
        onUnavailable?.invoke()
            ?: Toast.makeText(appContext, "本地发音暂时无法播放", Toast.LENGTH_SHORT).show()
    }
}
