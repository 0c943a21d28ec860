// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.modelpay.PayReq): a payment request,
// answered by the stand-in WXAPIFactory with a PayResp (see PayResp: unpaid unless a test says so).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.ConstantsAPI;

public class PayReq extends BaseReq {
    /**
     * toBundle here writes none of these fields, unlike the SDK's.
     */
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
