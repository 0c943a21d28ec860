/*
 * Intercepts every link clicked inside the text detail's WebView and turns it into an activity
 * launch; because the method always returns true, the WebView itself never navigates. The URL
 * prefix picks the target: "video:" opens the video web view, "msg:" opens the comment screen for
 * the current source, and the YYGYContants news, URL_TAOBAO, product and form prefixes are
 * stripped so the rest is passed on. Prefixes are tested in order, so the first match wins. Any
 * other URL is handed to the system as a view intent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.dyn.Dyn5007ReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceTxtDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynSubComment;
import cn.cyrenia.vertify.activity.free.dyn.DynVideoWebView;

/**
 * Web browser client for payment source text. Intercepts special URL schemes to
 * handle video, comments, news, taobao, products, and forms.
 */
public final class PaySourceUrlClient extends WebViewClient
{
    final DynPaySourceTxtDetail detail;

    public PaySourceUrlClient(DynPaySourceTxtDetail detail)
    {
        this.detail = detail;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Example: "video:abc" passes "abc", because substring(6) drops exactly the six characters
        // of "video:".
        if (url.startsWith("video:"))
        {
            Intent intent1 = new Intent(detail, DynVideoWebView.class);
            intent1.putExtra("videourl", url.substring(6));
            detail.startActivity(intent1);
        }
        else if (url.startsWith("msg:"))
        {
            Intent intent2 = new Intent(detail, DynSubComment.class);
            // This reads the loaded source vo, so it must be set before such a link is clicked;
            // the comment screen is started for result with request code 2.
            intent2.putExtra("id", DynPaySourceTxtDetail.getSourceVo(detail).getId());
            detail.startActivityForResult(intent2, 2);
        }
        else if (url.startsWith(YYGYContants.URL_NEWS))
        {
            // Everything after the prefix becomes the news id; a URL equal to the prefix gives an
            // empty id.
            String id3 = url.substring(YYGYContants.URL_NEWS.length(), url.length());
            Dyn5007ReturnVo newsVo3 = new Dyn5007ReturnVo();
            newsVo3.setId(id3);
            // These intents use HQCHApplication.mainActivity as their context, but are started
            // from the detail screen.
            Intent intent3 = new Intent(HQCHApplication.mainActivity,
                    DynMsgDetail.class);
            intent3.putExtra("type", 3);
            Bundle bundle3 = new Bundle();
            // The vo goes inside a nested Bundle under "bund", not directly into the intent
            // extras.
            bundle3.putSerializable("vo", newsVo3);
            intent3.putExtra("bund", bundle3);
            detail.startActivity(intent3);
        }
        else if (url.startsWith(YYGYContants.URL_TAOBAO))
        {
            if (FunctionPublic.checkPackage("com.taobao.taobao", detail))
            {
                Intent intent4 = new Intent();
                intent4.setAction("android.intent.action.VIEW");
                url = url.substring(YYGYContants.URL_TAOBAO.length(),
                                url.length());
                Uri uri4 = Uri.parse(url);
                intent4.setData(uri4);
                intent4.setClassName("com.taobao.taobao",
                        "com.taobao.tao.detail.activity.DetailActivity");
                detail.startActivity(intent4);
            }
            else
            {
                Intent intent5 = new Intent();
                intent5.setAction("android.intent.action.VIEW");
                url = "http://"
                        + url.substring(YYGYContants.URL_TAOBAO.length(),
                                url.length());
                Uri uri5 = Uri.parse(url);
                intent5.setData(uri5);
                detail.startActivity(intent5);
            }
        }
        else if (url.startsWith(YYGYContants.URL_PRODUCT))
        {
            // The text after URL_PRODUCT is passed unchanged as the product id.
            String proId = url.substring(YYGYContants.URL_PRODUCT.length(), url.length());
            Intent intent6 = new Intent(HQCHApplication.mainActivity,
                    BuyProductDetail.class);
            intent6.putExtra("id", proId);
            detail.startActivity(intent6);
        }
        else if (url.startsWith(YYGYContants.URL_FORM))
        {
            // The text after URL_FORM is the form id, sent with jumpType 1.
            String formId = url.substring(YYGYContants.URL_FORM.length(), url.length());
            Intent intent7 = new Intent(HQCHApplication.mainActivity,
                    DynMsgSubmit3011Act.class);
            intent7.putExtra("formId", formId);
            intent7.putExtra("jumpType", 1);
            detail.startActivity(intent7);
        }
        else
        {
            // Any other URL goes to the system with the view action. An unhandled scheme is
            // ignored.
            Intent intent8 = new Intent();
            intent8.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent8.setData(content_url);
            try
            {
                detail.startActivity(intent8);
            }
            catch (ActivityNotFoundException e)
            {
                // No installed app handles this link.
            }
        }

        // Returning true tells the WebView the app handled the URL, so the page never loads it,
        // even when the fallback intent found no app.
        return true;
    }
}
