// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.auth.sso.SsoHandler). No Weibo client or
// server can be had here: an authorization completes at once with a uid and access token that
// stand for this device's Weibo user (made once per app key, then kept in the app's preferences).
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.UUID;

public class SsoHandler {
    private final Activity activity;
    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    public void authorizeClientSso(final WeiboAuthListener listener) {
        SharedPreferences sp = activity.getSharedPreferences("weibo_stand_in", Context.MODE_PRIVATE);
        String key = authInfo.getAppKey();
        String uid = sp.getString("uid_" + key, null);
        String token = sp.getString("token_" + key, null);
        if (uid == null) {
            uid = String.valueOf(1000000000L + (UUID.randomUUID().getMostSignificantBits() & 0x3fffffffL));
            token = "2.00" + UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("uid_" + key, uid).putString("token_" + key, token).apply();
        }
        final Bundle values = new Bundle();
        values.putString("uid", uid);
        values.putString("access_token", token);
        // A fixed lifetime in seconds; the SDK takes it from Weibo's answer.
        values.putString("expires_in", "157679999");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onComplete(values);
            }
        });
    }

    /**
     * Empty here, as authorizeClientSso has already posted the answer; in the SDK this passes the
     * Weibo client's result to the listener.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
