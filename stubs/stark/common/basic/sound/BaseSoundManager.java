// Stand-in for stark.common.basic.sound.BaseSoundManager (stark common library, not served by any registry).
package stark.common.basic.sound;

import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds a SoundPool for short sounds. Subclasses load sounds into mSoundPool after initSoundPool()
 * and play them with playSound.
 */
public abstract class BaseSoundManager {

    protected SoundPool mSoundPool;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Creates the pool if there is none.
     */
    protected void initSoundPool() {
        if (mSoundPool != null) {
            return;
        }
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        mSoundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(attributes).build();
    }

    /**
     * Plays a loaded sound after delayMs (0 plays at once). Nothing plays if the pool was released
     * in between.
     */
    protected void playSound(int soundId, long delayMs) {
        mHandler.postDelayed(() -> {
            if (mSoundPool != null) {
                mSoundPool.play(soundId, 1f, 1f, 1, 0, 1f);
            }
        }, delayMs);
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
    }
}
