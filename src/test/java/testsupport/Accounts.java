/*
 * Gives the account-screen tests the local server, the app state Main builds from the bundled
 * clientBase.json, and the one-time codes the local server prints. A static block wraps System.out
 * so that every println line starting with the localserver prefix is kept in PRINTED as well as
 * printed. smsCode, pictureCode and mailedPassword search that list from the newest line for their
 * prefix and return the rest of the line. Capture starts only when this class is initialized, so
 * earlier lines are not seen.
 */
package testsupport;

import android.app.Application;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.base.ClientBaseVo;
import cn.cyrenia.mcd.widget.DialogWithPicValidate;
import cn.cyrenia.mcd.widget.VerificationCodeView;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.persion.VertifySmsCode;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper for the account screens: the local server, the bundled clientBase.json read the
 * way Main reads it, and the picture and SMS codes the server prints.
 */
public final class Accounts {

    /**
     * Filled by whatever thread prints and read by the test thread, so every access holds this
     * list's lock.
     */
    private static final List<String> PRINTED = new ArrayList<>();

    static {
        System.setOut(new PrintStream(System.out, true) {
            @Override
            public void println(String line) {
                // Only println(String) is overridden, so text written through other print methods
                // is never captured.
                if (line != null && line.startsWith("localserver: ")) {
                    synchronized (PRINTED) {
                        PRINTED.add(line);
                    }
                }
                // Every line, captured or not, still goes on to the original stream.
                super.println(line);
            }
        });
    }

    private Accounts() {
    }

    /** Starts the local server and sets up what Main sets up from clientBase.json. */
    public static void app() throws Exception {
        Backend.start();
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("clientBase.json")) {
            Main.clientBaseVo = JsonParserUtil.parseJson2Vo(in, ClientBaseVo.class);
        }
        // Each flag is true only when the config field is exactly "1"; null or any other value
        // gives false.
        HQCHApplication.haveThirdLogin = "1".equals(Main.clientBaseVo.getThirdLogin());
        HQCHApplication.haveFreeLogin = "1".equals(Main.clientBaseVo.getAutoLogin());
        // Main is built but not created; it only has to exist as the app's main activity.
        HQCHApplication.mainActivity = Robolectric.buildActivity(Main.class).get();
    }

    public static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The signed-in user as the app keeps it. */
    public static ClientPersionInfo info() {
        return new ClientPersionInfo(context());
    }

    /** Types a picture code into the picture-code dialog and confirms it. */
    public static void confirmPictureCode(DialogWithPicValidate dialog, String code) {
        DialogWithPicValidate.getEditText(dialog).setText(code);
        dialog.findViewById(R.id.tv_btn).performClick();
    }

    /** Types an SMS code into the code boxes of the SMS code screen. */
    public static void typeSmsCode(VertifySmsCode act, String code) {
        VerificationCodeView.onTextInput((VerificationCodeView) act.findViewById(R.id.iv_verify), code);
    }

    /** The last SMS code the server printed for the phone. */
    public static String smsCode(String phone) {
        return last("localserver: SMS to " + phone + ": ");
    }

    /** The last picture code the server printed. */
    public static String pictureCode() {
        return last("localserver: picture code ");
    }

    /** The last password the server mailed to the address. */
    public static String mailedPassword(String email) {
        return last("localserver: mail to " + email + ": new password ");
    }

    private static String last(String prefix) {
        synchronized (PRINTED) {
            // Walks from the end, so the newest match wins: with two SMS lines for one phone, the
            // later code is returned.
            for (int i = PRINTED.size() - 1; i >= 0; i--)
                if (PRINTED.get(i).startsWith(prefix))
                    return PRINTED.get(i).substring(prefix.length()).trim();
        }
        // Null when the server has printed nothing with that prefix.
        return null;
    }
}
