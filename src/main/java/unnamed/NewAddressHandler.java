/*
 * Handles the response to adding a new address. For what==1, the screen's validateAddress checks
 * the result with a failure and a success message. On success, the screen returns RESULT_OK with
 * an empty Intent and closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.vertify.activity.reserve.liveService.NewAddMyAddress;

public final class NewAddressHandler extends Handler {

    private NewAddressHandler(NewAddMyAddress newAddMyAddressBase) {
        super();
        this.addressActivity = newAddMyAddressBase;
    }

    // the second argument is unused
    public NewAddressHandler(NewAddMyAddress newAddMyAddressBase, LiveServicePlaceholder ignored) {
        this(newAddMyAddressBase);
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        message.getData();
        String result = message.getData().getString("soresult");
        switch (message.what) {
            case 1:
                // When validation returns false, nothing else happens here and the screen stays
                // open.
                boolean status = NewAddMyAddress.validateAddress(addressActivity, result, "新增地址失败", "新增地址成功");
                if (status) {
                    // An empty Intent is passed, so the caller gets non-null data with no extras.
                    Intent intent = new Intent();
                    addressActivity.setResult(Activity.RESULT_OK, intent);
                    addressActivity.finish();
                }
                break;
            default:
                break;
        }

    }

    final NewAddMyAddress addressActivity;

}
