// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.constants.ConstantsAPI command types),
// kept beside the model classes.
package com.tencent.mm.opensdk.modelbase;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
