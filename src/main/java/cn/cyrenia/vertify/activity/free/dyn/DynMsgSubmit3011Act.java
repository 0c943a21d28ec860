/*
 * Shows a dynamic form page in a WebView and returns images picked from the album or taken with
 * the camera to that page. onCreate builds the form descriptor either from a JSON extra or from a
 * formId extra, then getData sends a web-service request that carries the SubmitHandler.
 * initWidget, which loads urlStr, runs only through initAllWidgets, so urlStr must be set through
 * setUrlStr before that call. When the page asks for a file, the callback is stored and an
 * album/camera dialog is shown. onActivityResult then passes the resulting Uri back through
 * whichever stored callback is set and clears it. The public static accessors give the handler,
 * the clients and the listeners built here, which all receive this activity, access to its private
 * state and methods.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.imge.ImgUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.Dyn3011Vo;
import cn.cyrenia.mcd.widget.JavaScriptObject;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.ReWebChomeClient.OnReceivedTitleCallBack;
import cn.cyrenia.mcd.widget.ReWebChomeClient.OpenFileChooserCallBack;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.share.ShareAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.SubmitWebViewClient;
import unnamed.SubmitDialogClickListener;
import unnamed.SubmitHandler;
import unnamed.SubmitCancelListener;
import unnamed.SubmitWebChromeClient;

public class DynMsgSubmit3011Act extends BaseAct implements OnClickListener, OnReceivedTitleCallBack, OpenFileChooserCallBack
{
    /**
     * Remote method name sent with every getData request.
     */
    private final String METHOD_GETURL = "getDynFormInfo";

    /**
     * Passed to getData as the request's method code when the activity is created.
     */
    private final int WHAT_GETURL = 1;

    private SubmitHandler handler;

    private LoadDataProgress load;

    private WebView mWebView;

    private RelativeLayout rel_menubg;

    private TextView tv_title;

    private Button btn_left;

    private Button btn_right;

    private ValueCallback<Uri> mUploadMessage; // (Android 5.0系统以下使用)

    private ValueCallback<Uri[]> mUploadCallbackAboveL; // (Android 5.0系统以上使用)

    public final static int SELECT_PICTURE_SHARE = 0;

    public final static int SELECT_PICTURE_SHARE_KIT = 1;

    public final static int REQUEST_CAMERA = 2;

    public File mCameraFile;

    /**
     * Raw form of the file-chooser callback; openFileChooserCallBack stores the same object here
     * and in mUploadMessage, and other classes read or replace it through getUploadMsg and
     * clearUploadMsg.
     */
    private ValueCallback mUploadMsg;

    private String urlStr;// 要开启的链接

    private Dyn3011Vo itemVo;

    private String formId; // 要检查并开启的动态表单id

    private String shareUrl;

    private String shareTitle;

    public Uri photoUri;                 // 拍照文件的uri

    /**
     * Fixed output path for camera shots, so each new photo overwrites the same temp.jpg.
     */
    private String mCameraFilePath = Environment.getExternalStorageDirectory().getPath() + "/" + "temp.jpg";

    /**
     * Request codes 3 and 4 differ from 0, 1 and 2 above, which lets onActivityResult tell album
     * picks for each callback type apart from camera shots.
     */
    private final int RESULT_CODE_PICK_FROM_ALBUM_BELLOW_LOLLILOP = 3;          // 从相册选取图片的resultCode

    private final int RESULT_CODE_PICK_FROM_ALBUM_ABOVE_LOLLILOP = 4;

    /**
     * Left empty until selectImage sets it to a compress.png path; afterChosePic then swaps its
     * extension for that of the picked file.
     */
    String compressedPath = "";                  // 压缩后的图片路径
    /**
     * Separate from itemVo; it is only read and written through getDyn3011Vo and setDyn3011Vo.
     */
    private Dyn3011Vo dyn3011Vo;

    int jumpType = 0;//跳转类型(0:传入表单json；其他：传入formId)

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_dyn_msg_submit_3011);

        Intent intent = getIntent();

        // A missing extra defaults to 0, which selects the JSON branch.
        jumpType = intent.getIntExtra("jumpType", 0);
        if (jumpType == 0)
        {
            String json = intent.getStringExtra("json");
            // The activity finishes and returns early here, so nothing below runs without an
            // itemVo or a formId.
            if (json == null)
            {
                finish();
                return;
            } else
            {
                itemVo = JsonParserUtil.parseJson2Vo(json, Dyn3011Vo.class);
                formId = itemVo.getFormId();
            }

        } else
        {
            formId = intent.getStringExtra("formId");
            if (StringUtil.isNull(formId))
            {
                finish();
                return;
            } else
            {
                itemVo = new Dyn3011Vo();
                itemVo.setFormId(formId);
                itemVo.setIsShare(0);//強制不顯示分享
                // Builds the page URL from the submit base constant plus a query naming the app
                // and the form, e.g. formId 42 gives "...appId=YOUR_APP_ID&formId=42".
                itemVo.setAppUrl(YYGYContants.YYGY_NEWFORM_SUBMIT + "appId=YOUR_APP_ID&formId=" + formId);
            }
        }
        // Clears the global answer id and share text so values left by an earlier form cannot
        // reach this form's share link.
        YYGYContants.CURRENT_ANSWERID = null;
        YYGYContants.CURRENT_SHARECONTENT = null;

        load = (LoadDataProgress) findViewById(R.id.load);
        // The handler must exist before getData, because the request is built with it.
        handler = new SubmitHandler(this, null);

        getData(WHAT_GETURL);

    }

    /**
     * 获取表单url信息
     */
    private void getData(int method)
    {
        // The request body is this map turned into JSON by map2Json; the method argument is only
        // passed on to WebServicePool as its code.
        Map<String, Object> webService = new HashMap<String, Object>();
        webService.put("appId", "YOUR_APP_ID");
        webService.put("formId", formId);

        WebServicePool webServicePool = new WebServicePool(method, handler, "json", map2Json(webService), "http://ws.formhost.example", YYGYContants.subMsgUrl, METHOD_GETURL);
        webServicePool.doRequest(webServicePool);
    }

	/*--------------------------------------自定义方法-------------------------------------*/

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void initWidget()
    {
        rel_menubg = (RelativeLayout) findViewById(R.id.rel_menubg);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_menubg);

        mWebView = (WebView) findViewById(R.id.wv_text);
        btn_left = (Button) findViewById(R.id.btn_left);
        btn_right = (Button) findViewById(R.id.btn_right);
        // The share button shows only when isShare is 1; launches by formId force 0, so they never
        // show it.
        if (itemVo.getIsShare() == 1)
        {
            btn_right.setVisibility(View.VISIBLE);
        } else
        {
            btn_right.setVisibility(View.GONE);
        }

        tv_title = (TextView) findViewById(R.id.tv_title);
        // Starts from the descriptor's title; onReceiveTitle replaces it with the page title for
        // formId launches.
        tv_title.setText(itemVo.getPageTitle());

        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);

        mWebView.requestFocus();
        // The cache is wiped first, so the LOAD_CACHE_ELSE_NETWORK mode set below can only reuse
        // what this load fetches.
        mWebView.clearCache(true);

        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");// 设置默认为utf-8
        mWebView.getSettings().setAllowFileAccess(true);// 设置可以访问文件
        mWebView.setVerticalScrollBarEnabled(false);// 设置垂直滚动不可见
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 优先使用缓存
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setJavaScriptEnabled(true);// 设置可以运行JS脚本
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.getSettings().setUseWideViewPort(true);// 设置webview推荐使用的窗口，使html界面自适应屏幕
        mWebView.getSettings().setLoadWithOverviewMode(true);// 设置webview加载的页面的模式，也设置为自适应
        // On API 19 and later this overrides the NARROW_COLUMNS layout set a few lines above.
        if (YYGYContants.SDK >= 19)
        {
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);// 调节字体
        }
        SubmitWebViewClient reWebViewClient = new SubmitWebViewClient(DynMsgSubmit3011Act.this);
        mWebView.setWebViewClient(reWebViewClient);

        // The chrome client receives this activity, which implements the title and file-chooser
        // callbacks used below.
        mWebView.setWebChromeClient(new SubmitWebChromeClient(this, null));

        // Page scripts reach the JavaScriptObject under the name "requestFromJs".
        mWebView.addJavascriptInterface(new JavaScriptObject(mContext), "requestFromJs");

        // urlStr comes only from setUrlStr, so it must be set before initAllWidgets triggers this
        // method.
        mWebView.loadUrl(urlStr);

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // mWebView stays null when initWidget never ran, for example after an early finish in
        // onCreate.
        if (mWebView != null)
        {
            mWebView.clearCache(true);
            mWebView.destroy();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_left:
                finish();
                break;

            case R.id.btn_right:// 分享

                Intent it = new Intent(DynMsgSubmit3011Act.this, ShareAct.class);
                Bundle bundle = new Bundle();

                // Share text set globally by the page wins over the descriptor's main title.
                if (YYGYContants.CURRENT_SHARECONTENT != null)
                {
                    shareTitle = YYGYContants.CURRENT_SHARECONTENT;
                } else
                {
                    shareTitle = itemVo.getMainTitle();
                }
                // For the title Survey this gives "\"Survey\" <<" + the yyg_405 string + ">> ".
                String content = "\"" + shareTitle + "\" <<" + getString(R.string.yyg_405) + ">> ";

                // The answer id is appended to the stored shareUrl field itself, not to a copy.
                if (StringUtil.isNotNull(YYGYContants.CURRENT_ANSWERID))
                {
                    shareUrl = shareUrl + "&answerId=" + YYGYContants.CURRENT_ANSWERID;
                }

                bundle.putString("targetUrl", shareUrl);
                bundle.putString("content", content);
                bundle.putString("imgpath", itemVo.getIconUrl());
                it.putExtras(bundle);
                startActivity(it);
                break;

            default:
                break;
        }
    }

    @Override
    public void onReceiveTitle(String webTitle)
    {
        // Only formId launches take the page title, because JSON launches already have a title
        // from the descriptor.
        if (jumpType != 0)
        {
            tv_title.setText(webTitle);
        }

    }

    @Override
    public void openFileChooserCallBack(ValueCallback<?> uploadMsg, String acceptType)
    {

        // The same callback is kept twice, raw and cast to ValueCallback<Uri>;
        // mUploadCallbackAboveL is not set here but only through setUploadCallbackAboveL.
        mUploadMsg = uploadMsg;
        mUploadMessage = (ValueCallback<Uri>) uploadMsg;
        // 选择照片、拍照
        showOptions();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        //如果上面的mUploadMessage都为空,返回
        if (mUploadMessage == null && mUploadCallbackAboveL == null)
        {
            return;
        }
        Uri result;
        switch (requestCode)
        {
            case RESULT_CODE_PICK_FROM_ALBUM_BELLOW_LOLLILOP:                               // 从相册选取图片，返回值为file文件的uri
                // A cancelled pick gives null data, so afterChosePic returns null and the page
                // receives null.
                result = afterChosePic(data);
                if (mUploadMessage != null)
                {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
                break;
            case REQUEST_CAMERA:                                                        // 拍照，返回值为拍照文件的uri
                if (mUploadMessage != null)
                {
                    // The photo is already written to photoUri by the camera app, so only the
                    // result code decides whether it is sent.
                    mUploadMessage.onReceiveValue(resultCode == RESULT_OK ? photoUri : null);
                    mUploadMessage = null;
                }
                break;
            case RESULT_CODE_PICK_FROM_ALBUM_ABOVE_LOLLILOP:
                try
                {
                    result = afterChosePic(data);
                    if (result == null)
                    {
                        // A missing image is reported to the page as an empty array.
                        mUploadCallbackAboveL.onReceiveValue(new Uri[0]);
                        mUploadCallbackAboveL = null;
                        break;
                    }
                    if(mUploadCallbackAboveL != null && result != null){
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                        mUploadCallbackAboveL = null;
                    }
                }
                catch (Exception e)
                {
                    // On failure the callback is cleared and the stack trace printed.
                    mUploadCallbackAboveL = null;
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private Uri afterChosePic(Intent data)
    {
        // 有data时取其uri对应的图片，压缩后返回压缩文件的uri；没有则返回null
        Uri result = null;
        if (null != data)
        {
            String path = getRealFilePath(data.getData());                              // 获取原图路径
            if (path == null)
                return null;

            // 压缩图片
            String[] tempStrings = path.split("\\.");
            String suffix = null;                                                               // 扩展名
            if (tempStrings != null)
                suffix = tempStrings[tempStrings.length - 1];
            if (suffix != null)
                compressedPath = compressedPath.split("\\.")[0] + "." + suffix;
            File compressedFile = null;
            try
            {
                // ImgUtil writes the compressed copy to compressedPath; if compression throws,
                // compressedFile stays null.
                compressedFile = ImgUtil.compressFile(path, compressedPath);
            }
            catch (Exception e)
            {
                //图片压缩异常
            }

            result = Uri.fromFile(compressedFile);
        }
        return result;
    }

    /**
     * 通过uri获取文件的绝对路径
     */
    public String getRealFilePath(final Uri uri)
    {
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        // A Uri with no scheme or a file scheme maps straight to its path; a content Uri is looked
        // up in the media store's DATA column; any other scheme yields null.
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme))
        {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme))
        {
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor)
            {
                if (cursor.moveToFirst())
                {
                    int index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                    // The cursor is closed even when it has no rows, and a content Uri with no row
                    // gives null.
                    if (index > -1)
                    {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    public void showOptions()
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DynMsgSubmit3011Act.this);
        // The cancel listener is given this activity, so dismissing the dialog without a choice
        // can reach the stored upload callbacks.
        alertDialog.setOnCancelListener(new SubmitCancelListener(this, null));
        alertDialog.setTitle("选择");
        // The click listener receives the item index: 0 for the album ("相册") and 1 for the camera
        // ("拍照").
        String[] items = {"相册", "拍照"};
        alertDialog.setItems(items, new SubmitDialogClickListener(this));
        alertDialog.show();
    }

    /**
     * app调用系统相册选图片
     */
    private void getPic(int type, int requestCode)
    {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);            // 选择图片
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        int apiLevel = Build.VERSION.SDK_INT;
        // Both branches start the same chooser with type as the request code, so the result
        // reaches onActivityResult under that value.
        if (apiLevel >= 19)
        {
            startActivityForResult(intent, type);
        } else
        {
            startActivityForResult(intent, type);
        }
    }

    /**
     * 用户从相册选择图片
     */
    private void selectImage(int resultCode)
    {
        //创建压缩文件存储路径
        compressedPath = Environment.getExternalStorageDirectory().getPath() + "/QWB/temp";
        // Makes sure the QWB/temp directory exists and removes any old compress.png, so the next
        // compression writes a fresh file.
        File file = new File(compressedPath);
        if (!file.exists())
            file.mkdirs();
        compressedPath = compressedPath + File.separator + "compress.png";
        file = new File(compressedPath);
        if (file.exists())
            file.delete();
        // Picks from the external image store; resultCode is used as the request code, so the
        // result comes back through onActivityResult under that value.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, resultCode);
    }

    /**
     * app调用系统照相
     */
    private void getCameraPhoto(int type)
    {
        try
        {
            // photoUri is set before the camera starts, because the REQUEST_CAMERA branch of
            // onActivityResult returns it.
            mCameraFile = new File(mCameraFilePath);                                    //保存照片到本地根目录
            photoUri = Uri.fromFile(mCameraFile);                                       //转换为uri
            Intent intent = ImgUtil.takePhotoIntent(photoUri);                          //启动选择拍照程序
            startActivityForResult(intent, type);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * These static accessors give other classes access to private fields and methods; each one
     * only reads, writes or forwards to the activity it is given.
     */
    public static LoadDataProgress getLoad(DynMsgSubmit3011Act act)
    {
        return act.load;
    }

    public static Dyn3011Vo getDyn3011Vo(DynMsgSubmit3011Act act)
    {
        return act.dyn3011Vo;
    }

    public static void setDyn3011Vo(DynMsgSubmit3011Act act, Dyn3011Vo vo)
    {
        act.dyn3011Vo = vo;
    }

    public static String getUrlStr(DynMsgSubmit3011Act act)
    {
        return act.urlStr;
    }

    public static void setUrlStr(DynMsgSubmit3011Act act, String urlStr)
    {
        act.urlStr = urlStr;
    }

    public static String getShareUrl(DynMsgSubmit3011Act act)
    {
        return act.shareUrl;
    }

    public static void setShareUrl(DynMsgSubmit3011Act act, String shareUrl)
    {
        act.shareUrl = shareUrl;
    }

    /**
     * Builds and loads the WebView; call it only after setUrlStr.
     */
    public static void initAllWidgets(DynMsgSubmit3011Act act)
    {
        act.initWidget();
    }

    public static void showToast(DynMsgSubmit3011Act act, String msg)
    {
        act.initToast(msg);
    }

    public static void loadFormData(DynMsgSubmit3011Act act, int method)
    {
        act.getData(method);
    }

    public static ValueCallback getUploadMsg(DynMsgSubmit3011Act act)
    {
        return act.mUploadMsg;
    }

    /**
     * Despite its name, this stores whatever callback it is given, including null.
     */
    public static void clearUploadMsg(DynMsgSubmit3011Act act, ValueCallback uploadMsg)
    {
        act.mUploadMsg = uploadMsg;
    }

    /**
     * This is the only place the array-based upload callback is set.
     */
    public static void setUploadCallbackAboveL(DynMsgSubmit3011Act act, ValueCallback<Uri[]> callback)
    {
        act.mUploadCallbackAboveL = callback;
    }

    public static void selectImageAboveL(DynMsgSubmit3011Act act, int resultCode)
    {
        act.selectImage(resultCode);
    }

    public static void openGallery(DynMsgSubmit3011Act act, int type, int requestCode)
    {
        act.getPic(type, requestCode);
    }

    public static void takeCameraPhoto(DynMsgSubmit3011Act act, int type)
    {
        act.getCameraPhoto(type);
    }
}
