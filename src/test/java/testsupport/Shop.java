/*
 * Holds the shared test steps the other helpers build on. login starts the local server and stores
 * the seed member's id, as the app would after signing in. start builds an activity through
 * Robolectric's full start-up, and started pops the intent an activity launched. call sends a
 * request through the app's own WebServiceRequest and parses the reply as a JSON object. withText
 * walks a view tree depth-first to find a view by its exact text.
 */
package testsupport;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cyrenia.vertify.base.ClientPersionInfo;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test helper for the shop screens: a logged-in member (seed user "1"), screens built as the app starts them, the server's state. */
public final class Shop {

    public static final String MEMBER = "1";

    private Shop() {
    }

    /** Starts the local server and logs the seed member in. */
    public static void login() throws Exception {
        Backend.start();
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId(MEMBER);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass changes the caller's intent to point at type. setup takes the activity through
        // create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** The intent the activity started last (fails if none). */
    public static Intent started(Activity act) {
        // Robolectric removes the intent it returns, so a second call gives the activity started
        // before it.
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }

    public static String toast() {
        // Gives null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first view under root whose text is that text. */
    public static View withText(View root, String text) {
        // The text must match in full. A view is checked before its children, and children in
        // index order, so the first match in depth-first order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null)
                    return v;
            }
        return null;
    }

    /** A call of the server as the app makes it (service "business" for /v2.0/business.ws), its reply as JSON. */
    public static JsonObject call(String service, String method, String json) {
        // The URL is the server root plus "/v2.0/<service>.ws". The reply must be a JSON object,
        // or getAsJsonObject throws.
        String reply = WebServiceRequest.call(HQCHApplication.IP_CMS + "/v2.0/" + service + ".ws", "http://ws.example", method, "json", json);
        return JsonParser.parseString(reply).getAsJsonObject();
    }

    /** The member's order of that id as the server keeps it. */
    public static JsonObject order(String id) {
        return call("business", "order_sd", "{\"memberId\":\"" + MEMBER + "\",\"id\":\"" + id + "\"}");
    }
}
