// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.share.WbShareHandler). No Weibo client or
// server can be had here: a share of a post with text completes at once, an empty one fails; the
// outcome goes to the sharing activity when it is a WbShareCallback, on the main thread.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return true;
    }

    /**
     * clientOnly is ignored, and the outcome is called straight on the activity, not through the
     * SDK's doResultIntent.
     */
    public void shareMessage(final WeiboMultiMessage message, boolean clientOnly) {
        if (!(activity instanceof WbShareCallback))
            return;
        final WbShareCallback callback = (WbShareCallback) activity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (message.textObject == null || message.textObject.text == null || message.textObject.text.isEmpty())
                    callback.onWbShareFail();
                else
                    callback.onWbShareSuccess();
            }
        });
    }
}
