// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp), a video renderer that can't be
// had here: the play event codes and event bundle keys TXLivePlayer reports (errors are negative).
package com.tencent.rtmp;

public final class TXLiveConstants {

    /**
     * These codes differ from the SDK's own numbers, so compare against the names.
     */
    public static final int PLAY_EVT_PLAY_BEGIN = 1;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2;
    public static final int PLAY_EVT_PLAY_END = 3;
    public static final int PLAY_EVT_PLAY_LOADING = 4;
    public static final int PLAY_ERR_NET_DISCONNECT = -1;

    /** Bundle keys of a progress event (seconds) and of an error's text. */
    public static final String EVT_PLAY_PROGRESS = "EVT_PLAY_PROGRESS";
    public static final String EVT_PLAY_DURATION = "EVT_PLAY_DURATION";
    public static final String EVT_MSG = "EVT_MSG";

    private TXLiveConstants() {
    }
}
