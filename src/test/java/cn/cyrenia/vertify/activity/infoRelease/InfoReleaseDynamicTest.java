/*
 * Tests for publishing a post through the template form built for a sub-category. The screens run
 * in order: category grid, sub-category list, then a form whose fields come from the template.
 * Fields are found by their template item title, because each field's tag holds its index into the
 * template item list. Choosers return their answers through `Info.forResult` and `Info.answer`,
 * and the tests then check the stored post's item values by template item id: option ids, district
 * pairs, tags, location and picture URLs. Both the priced path to fee payment and the free path to
 * audit are covered, as is the refusal of an incomplete form.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.widget.PullDownListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import localserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppHost;
import testsupport.Backend;
import testsupport.Info;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class InfoReleaseDynamicTest {

    /** The form the app opens for a sub-category, once its template has been built. */
    private static InfoReleaseDynamic form(Intent intent) throws Exception {
        InfoReleaseDynamic form = Shop.start(InfoReleaseDynamic.class, intent);
        // The item list stays null until the template has been built, so waiting on it ensures the
        // field views exist.
        Backend.waitFor(() -> InfoReleaseDynamic.getItemList(form) != null);
        return form;
    }

    /** The field of the template item with that title. */
    private static TextView field(InfoReleaseDynamic form, String title) {
        // Each field's tag is an Integer index into the template item list, which maps a field
        // view back to its item title.
        List<TextView> fields = InfoReleaseDynamic.getEtList(form);
        for (TextView f : fields)
            if (title.equals(InfoReleaseDynamic.getItemList(form).get((Integer) f.getTag()).getTitle()))
                return f;
        throw new AssertionError("no field " + title);
    }

    /**
     * Returns the first stored post with the title, or null when none has it.
     */
    private static JsonObject newestPost(String title) {
        for (JsonElement e : Store.list("infoReleases"))
            if (title.equals(Info.field(e.getAsJsonObject(), "title")))
                return e.getAsJsonObject();
        return null;
    }

    /**
     * Returns an empty object when the post has no item with that template id, so a missing item
     * fails on the checked field and not with a null pointer.
     */
    private static JsonObject item(JsonObject post, String templateItemId) {
        for (JsonElement e : post.getAsJsonArray("items"))
            if (templateItemId.equals(Info.field(e.getAsJsonObject(), "templateItemId")))
                return e.getAsJsonObject();
        return new JsonObject();
    }

    /**
     * A member (asked to log in first) publishes a rental through the three steps: category, sub-category, the template
     * form (text, a single choice, the district pair after a separator, tags, a camera picture,
     * the location); the priced post goes to the fee payment and waits unpaid.
     */
    @Test
    public void publishWithPictureThroughThreeSteps() throws Exception {
        Backend.start();
        AppHost.startMain(); // the first location fix
        InfoCategoryNine nine = Shop.start(InfoCategoryNine.class, new Intent());
        GridView sources = (GridView) nine.findViewById(R.id.gridView);
        // The grid is ready once it shows both categories; item 0 is category "10".
        Backend.waitFor(() -> sources.getAdapter() != null && sources.getAdapter().getCount() == 2);
        shadowOf(sources).performItemClick(0);
        InfoSubCategoryList subs = Info.follow(nine, InfoSubCategoryList.class);
        assertEquals("10", subs.getIntent().getStringExtra("categoryId"));
        PullDownListView subList = (PullDownListView) subs.findViewById(R.id.cateringfood_menu_listView);
        Backend.waitFor(() -> InfoSubCategoryList.getItemListTemp(subs) != null);
        shadowOf(subList).performItemClick(1); // 房屋出租: a guest is sent to log in first
        assertEquals(YYGYContants.getLoginClass().getName(), Shop.started(subs).getComponent().getClassName());
        Shop.login();
        // The same tap after login opens the form, passing "subCateId" 101.
        shadowOf(subList).performItemClick(1);
        Intent open = Shop.started(subs);
        assertEquals("101", open.getStringExtra("subCateId"));
        InfoReleaseDynamic form = form(open);
        assertEquals("房屋出租发布", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());

        field(form, "标题").setText("东单一室出租");
        field(form, "租金").setText("3000");
        field(form, "联系电话").setText("13800000009");

        ((View) field(form, "户型").getParent()).performClick();
        InfoCategorySelect select = Info.forResult(form, InfoCategorySelect.class);
        // Position 1 in the chooser is 一室, and its option id is stored as "131" on template item
        // 13.
        shadowOf((ListView) select.findViewById(R.id.listView)).performItemClick(1); // 一室
        Info.answer(form, select);
        assertEquals("一室", field(form, "户型").getText().toString());

        ((View) field(form, "区域").getParent()).performClick();
        // Confirming the district dialog without changing it keeps its first pair, 东城区/东直门, which
        // is stored as optionId1 "1511".
        Info.tapInDialog("确定");
        assertEquals("东城区/东直门", field(form, "区域").getText().toString());

        ((View) field(form, "房屋亮点").getParent()).performClick();
        InfoSelectMuti tags = Info.forResult(form, InfoSelectMuti.class);
        ListView tagList = (ListView) tags.findViewById(R.id.cateringfood_menu_listView);
        // The check box of row 2 (精装修) is tapped directly, and the finish button returns the
        // selection as option id "162".
        tagList.getAdapter().getView(2, null, tagList).findViewById(R.id.muti_item_check).performClick(); // 精装修
        tags.findViewById(R.id.cateringfood_menu_finish).performClick();
        Info.answer(form, tags);

        GridView pictures = (GridView) form.findViewById(R.id.info_release_tag_grid);
        shadowOf(pictures).performItemClick(0); // the add cell
        // The camera result adds one picture, so the grid holds the picture plus the trailing add
        // cell.
        Info.answer(form, Info.camera(form));
        assertEquals(2, pictures.getAdapter().getCount()); // the picture and the add cell

        form.findViewById(R.id.tv_publish).performClick();
        // Publishing a priced post starts the fee payment, so the test waits for an `InfoOrderPay`
        // intent before taking it.
        Backend.waitFor(() -> {
            Intent last = shadowOf(form).peekNextStartedActivity();
            return last != null && last.getComponent() != null && last.getComponent().getClassName().equals(InfoOrderPay.class.getName());
        });
        Intent pay = shadowOf(form).getNextStartedActivity();
        assertEquals("1", pay.getStringExtra("type"));
        // The form finishes when it hands off to payment, and the new post is stored with audit
        // status "0" and paid "0".
        assertTrue(form.isFinishing());

        JsonObject post = Info.post(pay.getStringExtra("infoReleaseId"));
        assertEquals("东单一室出租", Info.field(post, "title"));
        assertEquals("0", Info.field(post, "auditStatus"));
        assertEquals("0", Info.field(post, "paid"));
        assertEquals("131", Info.field(item(post, "13"), "optionId"));
        assertEquals("1511", Info.field(item(post, "15"), "optionId1"));
        assertEquals("162", Info.field(item(post, "16"), "configOptionIds"));
        // The location item keeps the first fix from the main screen, with latitude 39.915.
        assertEquals("39.915", Info.field(item(post, "17"), "lat"));
        String picture = Info.field(item(post, "19"), "picUrl");
        // The stored picture URL must serve bytes, which shows that the upload reached the server.
        try (InputStream in = new URL(picture).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    /** A required field left empty is refused with the form's message, and nothing is sent; so is a missing picture, also one added and removed again. */
    @Test
    public void requiredFieldsAreRefused() throws Exception {
        Backend.start();
        AppHost.startMain(); // the first location fix
        Shop.login();
        // The post count is taken before any attempt, so the final check proves that nothing was
        // sent.
        int posts = Store.list("infoReleases").size();
        InfoReleaseDynamic form = form(new Intent().putExtra("cateId", "10").putExtra("subCateId", "101").putExtra("title", "房屋出租"));
        // An empty form shows the first missing field's message and then the form's general
        // message.
        form.findViewById(R.id.tv_publish).performClick();
        assertTrue(ShadowToast.showedToast("请填写标题"));
        assertEquals("尚未填写完整", Shop.toast());

        field(form, "标题").setText("东单一室出租");
        field(form, "租金").setText("3000");
        ((View) field(form, "户型").getParent()).performClick();
        InfoCategorySelect select = Info.forResult(form, InfoCategorySelect.class);
        shadowOf((ListView) select.findViewById(R.id.listView)).performItemClick(1);
        Info.answer(form, select);
        ((View) field(form, "区域").getParent()).performClick();
        Info.tapInDialog("确定");
        // With the required text and choices filled, the missing picture is the only refusal left.
        form.findViewById(R.id.tv_publish).performClick();
        assertTrue(ShadowToast.showedToast("请选择图片"));

        GridView pictures = (GridView) form.findViewById(R.id.info_release_tag_grid);
        shadowOf(pictures).performItemClick(0); // the add cell
        Info.answer(form, Info.camera(form));
        // Tapping the picture cell removes it again, so the form is back to having no picture.
        shadowOf(pictures).performItemClick(0); // the picture, removed again
        // Clearing toasts makes sure the later check sees a new refusal and not the earlier one.
        ShadowToast.reset();
        form.findViewById(R.id.tv_publish).performClick();
        assertTrue(ShadowToast.showedToast("请选择图片"));
        // Waits out any late request before comparing the post count.
        AppHost.settle(300);
        assertEquals(posts, Store.list("infoReleases").size());
    }

    /**
     * A free second-hand post: the two independent lists, the date, the accessories with icons
     * and the single picture (handed back for its template item) are sent, the post waits for the
     * audit without a fee.
     */
    @Test
    public void freePostWithSinglePicture() throws Exception {
        Backend.start();
        AppHost.startMain();
        Shop.login();
        InfoReleaseDynamic form = form(new Intent().putExtra("cateId", "20").putExtra("subCateId", "201").putExtra("title", "二手物品"));
        // The free sub-category hides the price view.
        assertEquals(View.INVISIBLE, form.findViewById(R.id.tv_price).getVisibility());
        field(form, "标题").setText("八成新台灯");
        field(form, "价格").setText("40");
        ((View) field(form, "成色/交易方式").getParent()).performClick();
        // One dialog confirms both independent lists together, and its defaults give 全新/自提, stored
        // as options "331" and "334".
        Info.tapInDialog("确定");
        assertEquals("全新/自提", field(form, "成色/交易方式").getText().toString());
        ((View) field(form, "交易日期").getParent()).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ((View) field(form, "配件").getParent()).performClick();
        InfoSelectMuti config = Info.forResult(form, InfoSelectMuti.class);
        // This template item asks the chooser to show icons through the "shwoPic" extra, which
        // must keep that exact key.
        assertEquals("1", config.getIntent().getStringExtra("shwoPic"));
        ListView options = (ListView) config.findViewById(R.id.cateringfood_menu_listView);
        options.getAdapter().getView(1, null, options).findViewById(R.id.muti_item_check).performClick(); // 充电器
        config.findViewById(R.id.cateringfood_menu_finish).performClick();
        Info.answer(form, config);

        ((View) field(form, "商品图片").getParent()).performClick();
        // A single-picture item opens the camera directly from its row, and the picture is sent
        // under that item's own id 36.
        Info.answer(form, Info.camera(form));

        form.findViewById(R.id.tv_publish).performClick();
        // A free post finishes right away, with a waiting-for-audit toast and no payment screen.
        Backend.waitFor(form::isFinishing);
        assertEquals("信息已提交请等待审核", Shop.toast());
        JsonObject post = newestPost("八成新台灯");
        assertEquals("1", Info.field(post, "paid"));
        assertEquals("331", Info.field(item(post, "33"), "optionId"));
        assertEquals("334", Info.field(item(post, "33"), "optionId1"));
        // Commas are removed before comparing, so a trailing separator on the id list does not
        // matter.
        assertEquals("351", Info.field(item(post, "35"), "configOptionIds").replace(",", ""));
        assertFalse(Info.field(item(post, "36"), "picUrl").isEmpty());
        assertFalse(Info.field(item(post, "34"), "submitText").isEmpty());
    }
}
