/*
 * Tests for editing a sent post. The form is built from the post's template and filled in with the
 * values already stored, and saving sends the post back to audit status "0" while keeping
 * untouched values. `open` starts the backend, gets the first location fix and logs in before
 * opening the form by "releaseId", then waits for the template items. A post with no pictures is
 * refused on the client and its stored status stays the same.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppHost;
import testsupport.Backend;
import testsupport.Info;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class InfoReleaseEditDynamicTest {

    private static InfoReleaseEditDynamic open(String id) throws Exception {
        Backend.start();
        AppHost.startMain(); // the first location fix
        Shop.login();
        InfoReleaseEditDynamic edit = Shop.start(InfoReleaseEditDynamic.class, new Intent().putExtra("releaseId", id).putExtra("title", "修改信息"));
        // The item list stays null until the template and the stored values have loaded, so the
        // field lookups that follow find filled views.
        Backend.waitFor(() -> InfoReleaseEditDynamic.getItemList(edit) != null);
        return edit;
    }

    /**
     * Finds a field by its template item title through the Integer tag, which indexes into the
     * item list.
     */
    private static TextView field(InfoReleaseEditDynamic edit, String title) {
        for (TextView f : InfoReleaseEditDynamic.getEtList(edit))
            if (title.equals(InfoReleaseEditDynamic.getItemList(edit).get((Integer) f.getTag()).getTitle()))
                return f;
        throw new AssertionError("no field " + title);
    }

    /**
     * Reads the stored post on every call, so it reflects what the save wrote; it returns an empty
     * object when the item is missing.
     */
    private static JsonObject item(String postId, String templateItemId) {
        for (JsonElement e : Info.post(postId).getAsJsonArray("items"))
            if (templateItemId.equals(Info.field(e.getAsJsonObject(), "templateItemId")))
                return e.getAsJsonObject();
        return new JsonObject();
    }

    /**
     * A refused post opens filled in with what was sent; a new title and another room type go
     * back to the audit, the district and the picture already sent are kept.
     */
    @Test
    public void editRefusedPost() throws Exception {
        InfoReleaseEditDynamic edit = open("505");
        // Prefilled text and the district pair show that the stored values were loaded into the
        // form.
        assertEquals("东城区一室待修改", field(edit, "标题").getText().toString());
        assertEquals("东城区/东直门", field(edit, "区域").getText().toString());
        field(edit, "标题").setText("东城区一室(新照片)");
        ((View) field(edit, "户型").getParent()).performClick();
        InfoCategorySelect select = Info.forResult(edit, InfoCategorySelect.class);
        // Position 2 is 两室, which replaces the stored option with "132".
        shadowOf((ListView) select.findViewById(R.id.listView)).performItemClick(2); // 两室
        Info.answer(edit, select);

        edit.findViewById(R.id.tv_publish).performClick();
        // The screen finishes after the server accepts the save, and shows "发布成功".
        Backend.waitFor(edit::isFinishing);
        assertEquals("发布成功", Shop.toast());
        JsonObject post = Info.post("505");
        assertEquals("东城区一室(新照片)", Info.field(post, "title"));
        // Any save moves the post back to status "0", which puts it back into audit.
        assertEquals("0", Info.field(post, "auditStatus"));
        assertEquals("132", Info.field(item("505", "13"), "optionId"));
        // The district that was never touched is sent again unchanged, and the picture keeps its
        // original stored URL.
        assertEquals("1511", Info.field(item("505", "15"), "optionId1"));
        assertTrue(Info.field(item("505", "19"), "picUrl").endsWith("/files/img/orange.png"));
    }

    /** A post sent without pictures asks for one before anything is sent. */
    @Test
    public void postWithoutPicturesAsksForOne() throws Exception {
        InfoReleaseEditDynamic edit = open("508");
        // Post 508 has no picture, so saving is refused before any request is made.
        edit.findViewById(R.id.tv_publish).performClick();
        assertTrue(ShadowToast.showedToast("请选择图片"));
        AppHost.settle(300);
        // The settle gives any stray request time to land; the post keeps status "2", which shows
        // that nothing was saved.
        assertEquals("2", Info.field(Info.post("508"), "auditStatus"));
    }
}
