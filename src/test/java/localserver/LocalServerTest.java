/*
 * Exercises the local server's info.ws list call the way the app's modules send it. list posts a
 * JSON body through WebServicePool and waits on the main looper until the handler stores the
 * soresult text. One test walks pages of five until an empty page and checks counts and ids; the
 * other checks that bad requests answer retFlag 0.
 */
package localserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class LocalServerTest {

    private String result;

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    /** The info.ws list call as the message modules (DynMsgCard5011) send it. */
    private JSONObject list(String json) throws Exception {
        // Cleared first so that the wait below stops on this call's reply, not on the previous
        // one's.
        result = null;
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                result = msg.getData().getString("soresult");
            }
        };
        WebServicePool pool = new WebServicePool(1, handler, "json", json, "http://ws.server.example",
                HQCHApplication.IP_CMS + "/v2.0/info.ws", "list");
        pool.doRequest(pool);
        Backend.waitFor(() -> result != null);
        return new JSONObject(result);
    }

    @Test
    public void listPagesOverTheSeededNews() throws Exception {
        Set<String> ids = new HashSet<>();
        int total = -1;
        // Paging stops only at the first page whose item array is empty, and total keeps the count
        // of the last non-empty page.
        for (int page = 1; ; page++) {
            JSONObject reply = list("{\"interfaces\":\"dynnews\",\"currPage\":" + page + ",\"pageSize\":5}");
            JSONArray items = reply.getJSONArray("item");
            if (items.length() == 0)
                break;
            total = reply.getInt("count");
            assertTrue(items.length() <= 5);
            for (int i = 0; i < items.length(); i++) {
                assertEquals(total, items.getJSONObject(i).getInt("count"));
                assertEquals("dynnews", items.getJSONObject(i).getString("interfaces"));
                // Set.add returns false for an id already seen, so an item repeated across pages
                // fails here.
                assertTrue(ids.add(items.getJSONObject(i).getString("id")));
            }
        }
        // With a count of 12, for example, the pages hold 5, 5 and 2 items and page 4 is empty.
        // Total above five proves at least two pages were walked, and ids.size equal to total
        // proves every item came exactly once.
        assertTrue(total > 5);
        assertEquals(total, ids.size());
    }

    @Test
    public void badRequestsAnswerRetFlag0() throws Exception {
        JSONObject noKey = list("{\"currPage\":1,\"pageSize\":5}");
        assertEquals("0", noKey.getString("retFlag"));
        assertFalse(noKey.getString("retMsg").isEmpty());

        // Page 0 and a body that is not JSON are rejected the same way as a missing interfaces
        // key.
        assertEquals("0", list("{\"interfaces\":\"dynnews\",\"currPage\":0,\"pageSize\":5}").getString("retFlag"));
        assertEquals("0", list("not json").getString("retFlag"));
    }
}
