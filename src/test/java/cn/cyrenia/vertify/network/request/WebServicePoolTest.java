/*
 * Drives WebServicePool against the local server. call builds a pool whose handler runs on the
 * main looper, runs doRequest, and waits through Backend.waitFor until the handler has stored a
 * reply. The tests check that the request code 7 comes back as what and the reply text arrives
 * both under the soresult key and in obj, and that an address with nothing listening yields
 * WebServiceRequest.WEB_ERROR.
 */
package cn.cyrenia.vertify.network.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.cyrenia.ckj10800619.HQCHApplication;

import java.net.ServerSocket;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class WebServicePoolTest {

    /**
     * Written only by the handler on the main thread; call never resets it, which works because
     * JUnit makes a new test instance for each test method.
     */
    private Message reply;

    private Message call(String url, String method, String json) throws Exception {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The message is copied because the looper recycles the original once
                // handleMessage returns.
                reply = Message.obtain(msg);
            }
        };
        WebServicePool pool = new WebServicePool(7, handler, "json", json, "http://ws.service.example", url, method);
        pool.doRequest(pool);
        Backend.waitFor(() -> reply != null);
        return reply;
    }

    @Test
    public void replyOfTheServerArrivesUnderSoresult() throws Exception {
        Backend.start();
        // a value that needs escaping in the envelope reaches the server intact
        Message msg = call(HQCHApplication.IP_CMS + "/v2.0/cms.ws", "getDynamicGallery", "{\"sourceId\":\"g1\",\"x\":\"<&>\"}");

        assertEquals(7, msg.what);
        String result = msg.getData().getString("soresult");
        assertEquals(result, msg.obj);
        JSONObject json = new JSONObject(result);
        assertEquals("1", json.getString("retFlag"));
        assertEquals(3, json.getJSONArray("galleryList").length());
    }

    @Test
    public void webErrorWhenNothingAnswers() throws Exception {
        int port;
        // Binding port 0 lets the system pick a free port; closing the socket before the call
        // leaves nothing listening there, so the request fails.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Message msg = call("http://127.0.0.1:" + port + "/v2.0/cms.ws", "getDynamicGallery", "{}");

        assertEquals(WebServiceRequest.WEB_ERROR, msg.getData().getString("soresult"));
    }
}
