// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent). No QQ client or QQ server can be had
// here: login hands back an openid that stands for this device's QQ user (made once, then kept in
// the app's preferences), and a share simply completes. Callbacks come on the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /**
     * The activity and scope are ignored, and no QQ client or authorization page opens; the
     * listener always gets onComplete here, never onError or onCancel as the SDK can give.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        SharedPreferences sp = context.getSharedPreferences("qq_stand_in", Context.MODE_PRIVATE);
        String openId = sp.getString("openid_" + appId, null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            sp.edit().putString("openid_" + appId, openId).apply();
        }
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", openId);
            response.put("access_token", UUID.randomUUID().toString().replace("-", ""));
            response.put("expires_in", "7776000");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post(new Runnable() {
            public void run() {
                listener.onComplete(response);
            }
        });
        return 0;
    }

    /**
     * The params are neither checked nor sent anywhere.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        complete(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        complete(listener);
    }

    private static void complete(final IUiListener listener) {
        post(new Runnable() {
            public void run() {
                listener.onComplete(new JSONObject());
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
