// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp.ui), a video renderer that can't be
// had here: the view the player draws into; here an empty frame
// (the stand-in player draws nothing), whose lifecycle calls have nothing to do.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
