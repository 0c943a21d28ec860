// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.WXAPIFactory). No WeChat client
// or server can be had here. The stand-in plays the client: sendReq answers at once by starting
// the app's own entry activity <package>.wxapi.WXEntryActivity, as WeChat does, with an answer
// that the activity reads through handleIntent: a fresh one-time code for a sign-in, success for
// anything else but a payment (PayReq), which goes to <package>.wxapi.WXPayEntryActivity and is
// answered unpaid unless a test said otherwise (see modelpay.PayResp).
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandIn(context, appId);
    }

    private static final class StandIn implements IWXAPI {
        private final Context context;
        private String appId;

        StandIn(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        /**
         * Always true here; the SDK reports whether WeChat is installed.
         */
        public boolean isWXAppInstalled() {
            return true;
        }

        public boolean sendReq(BaseReq req) {
            Bundle b = new Bundle();
            b.putInt("_wxapi_command_type", req.getType());
            b.putInt("_wxapi_baseresp_errcode", req instanceof PayReq ? PayResp.answer() : BaseResp.ErrCode.ERR_OK);
            b.putString("_wxapi_baseresp_transaction", req.transaction);
            if (req instanceof SendAuth.Req) {
                b.putString("_wxapi_sendauth_resp_token", UUID.randomUUID().toString().replace("-", ""));
                b.putString("_wxapi_sendauth_resp_state", ((SendAuth.Req) req).state);
            }
            Intent it = new Intent();
            it.setComponent(new ComponentName(context.getPackageName(),
                    context.getPackageName() + (req instanceof PayReq ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity")));
            it.putExtras(b);
            if (!(context instanceof Activity)) {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(it);
            return true;
        }

        /**
         * Unlike the SDK, this never checks where the intent came from and never calls onReq:
         * every intent with a command type is read as an answer.
         */
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle b = intent == null ? null : intent.getExtras();
            if (b == null || !b.containsKey("_wxapi_command_type")) {
                return false;
            }
            BaseResp resp;
            if (b.getInt("_wxapi_command_type") == ConstantsAPI.COMMAND_SENDAUTH) {
                resp = new SendAuth.Resp(b);
            } else if (b.getInt("_wxapi_command_type") == ConstantsAPI.COMMAND_PAY_BY_WX) {
                resp = new PayResp(b);
            } else {
                resp = new SendMessageToWX.Resp(b);
            }
            handler.onResp(resp);
            return true;
        }
    }
}
