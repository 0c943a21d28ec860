/*
 * Checks JsonParserDyn against hand-written reply strings. A list is read from the array under a
 * named key into DynMsgListReturnVo beans, and a reply without that key or one that is not JSON
 * comes back as null. Both tests share one Gson list type, built once per test instance.
 */
package cn.cyrenia.mcd.util.jsonparse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.junit.Test;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;

public class JsonParserDynTest {

    /**
     * The anonymous TypeToken subclass keeps the ArrayList element type, which a plain class
     * literal would erase.
     */
    private final Type type = new TypeToken<ArrayList<DynMsgListReturnVo>>() {}.getType();

    /** The list under "item" becomes beans, and the reply's total count reaches every item (paging reads it from the first). */
    @Test
    public void listUnderItemKeyCarriesTotalCount() {
        ArrayList<DynMsgListReturnVo> list = JsonParserDyn.parseJson2List(
                "{\"retFlag\":\"1\",\"count\":35,\"item\":[{\"id\":\"7\",\"title\":\"a\"},{\"id\":\"8\",\"title\":\"b\"}]}", type);
        assertEquals(2, list.size());
        assertEquals("8", list.get(1).getId());
        assertEquals("b", list.get(1).getTitle());
        // 35 is the top-level "count" and the item objects carry no count, so this value was
        // copied in from outside the array.
        assertEquals(35, list.get(0).getCount());
    }

    /** Callers treat null as "nothing parsed": a missing key and a non-JSON reply both give null. */
    @Test
    public void missingKeyOrBadReplyGivesNull() {
        // The key is absent entirely, so the result is null and not an empty list.
        assertNull(JsonParserDyn.parseItem2Vo("{\"retFlag\":\"0\"}", type, "searchResultArray"));
        // The reply is not JSON at all, so the parse failure must come back as null rather than an
        // exception.
        assertNull(JsonParserDyn.parseItem2Vo("web_error", type, "item"));
    }
}
