// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp), a video renderer that can't be
// had here: the listener TXLivePlayer reports its play events to (see TXLivePlayer.java).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
