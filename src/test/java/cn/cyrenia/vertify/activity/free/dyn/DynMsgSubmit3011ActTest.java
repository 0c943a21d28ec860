/*
 * Tests the 3011 form page as Main's page group opens it. Each test starts the local backend and
 * Main, asks the group for the page, and builds DynMsgSubmit3011Act from the intent that request
 * started. The first test checks the form URL the WebView loads. Because the shadow WebView only
 * records the URL, the test then fetches the page and posts its form itself, and checks the stored
 * answer and the share screen. The second test drives the page's file chooser through camera and
 * album.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.JavaScriptObject;
import cn.cyrenia.mcd.widget.ReWebChomeClient;
import cn.cyrenia.vertify.activity.share.ShareAct;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import localserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.AppHost;
import testsupport.Backend;
import testsupport.Info;

@RunWith(RobolectricTestRunner.class)
public class DynMsgSubmit3011ActTest {

    /** The bundled form link (page 100 → 3011): the form page from getDynFormInfo loads, its submit is stored, and the page's share title goes to the share screen. */
    @Test
    public void formPageLoadsAndItsSubmitIsStored() throws Exception {
        Backend.start();
        Main main = AppHost.startMain();
        // Starting the page only records an intent on Main, so the activity is built by hand from
        // that intent.
        main.pageGroup.goNextPage("100", "3011", true, "1", "3011");
        Intent intent = shadowOf(main).getNextStartedActivity();
        DynMsgSubmit3011Act act = Robolectric.buildActivity(DynMsgSubmit3011Act.class, intent).setup().get();
        WebView web = act.findViewById(R.id.wv_text);
        // The URL is loaded after setup returns, so the test polls for it.
        AppHost.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(HQCHApplication.IP_CMS + "/newformOnline_control.action?t=2&appId=YOUR_APP_ID&formId=1", url);

        // the WebView's part: the page, then its form posted to the form's action
        String page = http(url, null);
        // Takes the first action attribute in the page. The page must also have a field named
        // "content", since the posted body fills it.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(page);
        assertTrue(action.find() && page.contains("name=\"content\""));
        // The action is HTML-escaped and relative, so "&amp;" is turned back to "&" and it is
        // joined to IP_CMS with "/". The body is URL-encoded UTF-8.
        String reply = http(HQCHApplication.IP_CMS + "/" + action.group(1).replace("&amp;", "&"), "name=%E5%BC%A0%E4%B8%89&content=%E8%B7%AF%E7%81%AF%E5%9D%8F%E4%BA%86");
        assertTrue(reply.contains("提交成功"));
        // The stored answer is looked up by its content field and must carry the posted name.
        assertEquals("张三", Store.find("formAnswers", "content", "路灯坏了").get("name").getAsString());

        // Sends the call the page's script would make with request 3. The title it carries must
        // appear in the share text that btn_right starts ShareAct with.
        new JavaScriptObject(act).jsRequest(3, "{\"mainTitle\":\"路灯报修\"}");
        act.findViewById(R.id.btn_right).performClick();
        Intent share = shadowOf(act).getNextStartedActivity();
        assertEquals(ShareAct.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getExtras().getString("content").contains("路灯报修"));
    }

    /** On a WebView that asks through openFileChooser, a photo taken or a picture from the album goes to the page's file input. */
    @Test
    public void cameraOrAlbumPictureGoesToThePage() throws Exception {
        Backend.start();
        Main main = AppHost.startMain();
        main.pageGroup.goNextPage("100", "3011", true, "1", "3011");
        DynMsgSubmit3011Act act = Robolectric.buildActivity(DynMsgSubmit3011Act.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView web = act.findViewById(R.id.wv_text);
        AppHost.waitFor(() -> shadowOf(web).getWebChromeClient() != null);
        ReWebChomeClient chrome = (ReWebChomeClient) shadowOf(web).getWebChromeClient();
        List<Uri> files = new ArrayList<>();

        // files::add stands for the page's file input and receives each chosen Uri. The chooser
        // dialog's item 1 is the camera and item 0 is the album.
        chrome.openFileChooser(files::add, "image/*", "");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 拍照
        ShadowActivity.IntentForResult camera = shadowOf(act).getNextStartedActivityForResult();
        // The camera returns no data intent; the Uri handed back must be the one the activity put
        // in EXTRA_OUTPUT.
        shadowOf(act).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)), files);

        // The same list is reused, so after the album pick it must hold two Uris.
        chrome.openFileChooser(files::add, "image/*", "");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 相册
        ShadowActivity.IntentForResult album = shadowOf(act).getNextStartedActivityForResult();
        // A real PNG is written first, so the check that the handed-back Uri points at a non-empty
        // file means something.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Info.png(picked);
        shadowOf(act).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(2, files.size());
        assertTrue(new File(files.get(1).getPath()).length() > 0);
    }

    /**
     * Sends a GET when form is null. Otherwise setDoOutput makes HttpURLConnection send a POST
     * with the form as its body. The whole reply is read as UTF-8; a status that getInputStream
     * treats as an error throws.
     */
    private static String http(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
