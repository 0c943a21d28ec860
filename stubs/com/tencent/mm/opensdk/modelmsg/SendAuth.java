// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.modelmsg.SendAuth): the sign-in request
// and its answer, which carries the one-time authorization code.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.ConstantsAPI;

/**
 * Unlike the SDK's classes, Req here has no argument check, and Resp carries only code and state,
 * with no url, lang or country.
 */
public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }

        public void toBundle(Bundle b) {
            super.toBundle(b);
            b.putString("_wxapi_sendauth_req_scope", scope);
            b.putString("_wxapi_sendauth_req_state", state);
        }
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;

        public Resp() {
        }

        public Resp(Bundle b) {
            fromBundle(b);
        }

        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }

        public void fromBundle(Bundle b) {
            super.fromBundle(b);
            code = b.getString("_wxapi_sendauth_resp_token");
            state = b.getString("_wxapi_sendauth_resp_state");
        }
    }
}
