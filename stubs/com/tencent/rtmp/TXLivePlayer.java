// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp), a video renderer that can't be
// had here. It decodes and draws nothing: it takes the calls and reports play events on the main
// thread as a player would. startPlay answers -1 for an empty URL, else 0 and then
// PLAY_EVT_PLAY_LOADING and PLAY_EVT_PLAY_BEGIN (with auto play), then PLAY_EVT_PLAY_PROGRESS
// once a second of play with the position in seconds (EVT_PLAY_PROGRESS; the duration,
// EVT_PLAY_DURATION and PLAYABLE_DURATION, is unknown here: 0). pause/resume/seek/stopPlay move
// that clock; stopPlay ends the events.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_VOD_FLV = 2;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    public static final int PLAY_TYPE_VOD_MP4 = 4;
    public static final int PLAY_TYPE_LOCAL_VIDEO = 6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView view;
    private TXLivePlayConfig config;
    private ITXLivePlayListener listener;
    private boolean autoPlay = true;
    private boolean started, playing;
    private int position;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            position++;
            Bundle b = new Bundle();
            b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, position);
            b.putInt(TXLiveConstants.EVT_PLAY_DURATION, 0);
            b.putInt("PLAYABLE_DURATION", 0);
            report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, b);
            handler.postDelayed(this, 1000);
        }
    };

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** 0 when started, -1 for no URL. */
    public int startPlay(String playUrl, int playType) {
        // playType is never checked here, so every value starts the same one-second clock; the SDK
        // answers a play type it does not support with a negative error code instead of 0.
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        stopPlay(true);
        started = true;
        position = 0;
        report(TXLiveConstants.PLAY_EVT_PLAY_LOADING, new Bundle());
        if (autoPlay) {
            playing = true;
            report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            handler.postDelayed(tick, 1000);
        }
        return 0;
    }

    /**
     * clearLastFrame is ignored, since nothing was ever drawn; in the SDK it decides whether the
     * view keeps showing the last frame after the stop.
     */
    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(tick);
        started = false;
        playing = false;
        return 0;
    }

    public int stopRecord() {
        return 0;
    }

    public void pause() {
        handler.removeCallbacks(tick);
        playing = false;
    }

    public void resume() {
        if (started && !playing) {
            playing = true;
            handler.postDelayed(tick, 1000);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public int seek(int seconds) {
        if (started) {
            position = Math.max(0, seconds);
        }
        return 0;
    }

    private void report(final int event, final Bundle param) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlayEvent(event, param);
                }
            }
        });
    }
}
