/*
 * Intercepts every link followed in the message detail page and routes it by its prefix. Video
 * links open a player screen, and message links open the comment screen for a result. The news,
 * product, form, paid-video and paid-text prefixes open the matching screens with the text after
 * the prefix as the id. One further prefix opens an item in a named installed app, or in a browser
 * when that app is absent. Anything else goes to the system as a view intent.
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
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceVideoDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynSubComment;
import cn.cyrenia.vertify.activity.free.dyn.DynVideoWebView;

public final class MsgDetailWebViewClient extends WebViewClient {
    final DynMsgDetail detail;

    public MsgDetailWebViewClient(DynMsgDetail detail) {
        this.detail = detail;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent;
        // Prefixes are tested in order and the first match wins, so a prefix that begins another
        // must be tested after the longer one.
        if (url.startsWith("video:")) {
            intent = new Intent(detail, DynVideoWebView.class);
            // Dropping the six characters of "video:" leaves the rest of the link; for example,
            // "video:abc" gives "abc".
            intent.putExtra("videourl", url.substring(6));
            detail.startActivity(intent);
        } else if (url.startsWith("msg:")) {
            intent = new Intent(detail, DynSubComment.class);
            intent.putExtra("id", DynMsgDetail.getMsgVo(detail).getId());
            // Request code 2 identifies this launch when the comment screen's result returns to
            // the detail screen.
            detail.startActivityForResult(intent, 2);

        } else if (url.startsWith(YYGYContants.URL_NEWS)) {//新闻
            // The id is everything after the news prefix, and a link that is only the prefix gives
            // an empty id.
            String id = url.substring(YYGYContants.URL_NEWS.length(), url.length());
            Dyn5007ReturnVo vo = new Dyn5007ReturnVo();
            vo.setId(id);
            intent = new Intent(HQCHApplication.mainActivity, DynMsgDetail.class);
            // A new detail screen opens with "type" 3 and a fresh value object that carries only
            // that id.
            intent.putExtra("type", 3);
            Bundle b = new Bundle();
            b.putSerializable("vo", vo);
            intent.putExtra("bund", b);
            detail.startActivity(intent);
        } else if (url.startsWith(YYGYContants.URL_TAOBAO)) {//打开淘宝商品详情
            // checkPackage decides between that app's detail activity and the browser fallback
            // below.
            if (FunctionPublic.checkPackage("com.taobao.taobao", detail)) {
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri;
                uri = Uri.parse(url.substring(YYGYContants.URL_TAOBAO.length(), url.length()));

                intent.setData(uri);
                intent.setClassName("com.taobao.taobao",
                        "com.taobao.tao.detail.activity.DetailActivity");
                detail.startActivity(intent);
            } else {
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse("http://" + url.substring(YYGYContants.URL_TAOBAO.length(), url.length()));
                intent.setData(uri);
                detail.startActivity(intent);
            }

        } else if (url.startsWith(YYGYContants.URL_PRODUCT)) {
            String id = url.substring(YYGYContants.URL_PRODUCT.length(), url.length());
            intent = new Intent(HQCHApplication.mainActivity, BuyProductDetail.class);
            intent.putExtra("id", id);
            detail.startActivity(intent);
        } else if (url.startsWith(YYGYContants.URL_FORM)) {

            String id = url.substring(YYGYContants.URL_FORM.length(), url.length());
            intent = new Intent(HQCHApplication.mainActivity, DynMsgSubmit3011Act.class);
            intent.putExtra("formId", id);
            intent.putExtra("jumpType", 1);
            detail.startActivity(intent);
        } else if (url.startsWith(YYGYContants.URL_PAYVIDEO)) {
            // Paid links do nothing when the screen is not payable, yet true is still returned, so
            // the page does not load them either.
            if (DynMsgDetail.isPayable(detail)) {
                String id = url.substring(YYGYContants.URL_PAYVIDEO.length(), url.length());
                intent = new Intent(HQCHApplication.mainActivity, DynPaySourceVideoDetail.class);
                intent.putExtra("payReadContentId", id);
                detail.startActivity(intent);
            }

        } else if (url.startsWith(YYGYContants.URL_PAYTXT)) {
            if (DynMsgDetail.isPayable(detail)) {
                String id = url.substring(YYGYContants.URL_PAYTXT.length(), url.length());
                intent = new Intent(DynMsgDetail.getActivityContext(detail), DynPaySourceTxtDetail.class);
                intent.putExtra("sourceId", id);
                detail.startActivity(intent);
            }
        } else {
            // Any other URL is handed to the system as ACTION_VIEW; a link no activity can handle
            // is ignored.
            intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            try {
                detail.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no installed app handles this link
            }
        }

        // Returning true for every handled link keeps the WebView on the current page instead of
        // loading the tapped URL.
        return true;
    }
}
