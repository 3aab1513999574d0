// Stand-in for stark.common.basic.sound.SimpleAudioPlayer (stark common library, not served by any registry).
package stark.common.basic.sound;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.Utils;

/**
 * Plays one audio file at a time with a MediaPlayer and reports start, end and error to the
 * listener. A new play stops the previous one without an end callback. release() frees the
 * player; the next play creates a new one and the listener stays set.
 */
public class SimpleAudioPlayer {

    private MediaPlayer mPlayer;
    private IListener mListener;

    public void setListener(IListener listener) {
        mListener = listener;
    }

    /**
     * Plays an asset, e.g. "letter/a.wav". The asset must be stored uncompressed (openFd).
     */
    protected void playAsset(String assetPath) {
        releasePlayer();
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        try (AssetFileDescriptor afd = Utils.getApp().getAssets().openFd(assetPath)) {
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.setOnPreparedListener(mp -> {
                mp.start();
                if (mListener != null) {
                    mListener.onPlayStart();
                }
            });
            player.setOnCompletionListener(mp -> {
                if (mListener != null) {
                    mListener.onPlayEnd();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                if (mp == mPlayer) {
                    releasePlayer();
                }
                if (mListener != null) {
                    mListener.onPlayErr();
                }
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            if (mListener != null) {
                mListener.onPlayErr();
            }
        }
    }

    /**
     * Stops playback and frees the player. No callback is made.
     */
    public void release() {
        releasePlayer();
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public interface IListener {
        void onPlayStart();

        void onPlayEnd();

        void onPlayErr();
    }
}
