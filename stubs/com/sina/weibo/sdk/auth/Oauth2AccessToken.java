// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.auth.Oauth2AccessToken): the token read from
// an authorization's Bundle (uid, access_token, expires_in in seconds).
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Unlike the SDK's token, this stub reads only uid, access_token and expires_in and keeps no
 * refresh token; a missing or zero expiry leaves isSessionValid false.
 */
public class Oauth2AccessToken {
    private String uid = "";
    private String token = "";
    private long expiresTime;

    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        Oauth2AccessToken t = new Oauth2AccessToken();
        t.setUid(bundle.getString("uid", ""));
        t.setToken(bundle.getString("access_token", ""));
        String expires = bundle.getString("expires_in");
        if (!TextUtils.isEmpty(expires) && !"0".equals(expires)) {
            t.setExpiresTime(System.currentTimeMillis() + Long.parseLong(expires) * 1000);
        }
        return t;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }
}
