/*
 * Collects a review for a life-service order (a good/normal/bad choice, a star rating, text and
 * optional photos) and uploads it with the photos as files. Photos come back through
 * onActivityResult, are compressed into the upload cache folder and are shown through imagePaths.
 * imagePaths always ends with the marker entry "000000", which releaseComm drops before building
 * the file map. Publishing runs only after onClick confirms a rating of at least one whole star
 * and a chosen evaluateType. The handler and the image and rating listeners reach private state
 * only through the static accessors at the end.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.file.SDFileUtils;
import cn.cyrenia.mcd.util.imge.ImgUtil;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.PicGridViewAdapter;
import cn.cyrenia.vertify.network.request.HttpUploadFileRequestPool;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.LiveserviceCommHandler;
import unnamed.LiveserviceCommImageClickListener;
import unnamed.LiveserviceCommRatingListener;

// 生活服务评论页面
public class LiveserviceCommDetail extends BaseAct implements View.OnClickListener {

    // --------------------------------UI--------------------------------
    private Button btn_back;// 返回
    private LinearLayout ll_good;// 好评
    private LinearLayout ll_normal;// 中评
    private LinearLayout ll_bad;// 差评
    private RatingBar rBar_total;// 总评分
    private EditText et;// 说说想法
    private ImageView iv_good, iv_normal, iv_bad;
    private TextView tv_good, tv_normal, tv_bad, tv_alltxt, tv_publish;
    private RelativeLayout rel_topMenu;
    private GridView gridView;
    private PicGridViewAdapter gridAdapter;
    // --------------------------------param--------------------
    private String evaluateType;
    /**
     * Read once from the "orderId" intent extra in onCreate and sent unchanged with every submit;
     * it stays null if the extra is missing.
     */
    private String orderId;
    // 网络交互
    private final int SUBMIT_WHAT = 1;
    private final String METHOD_GETDETAIL = "liveServiceCommServerlet";

    private LiveserviceCommHandler handler;
    //------------------图片---------------------
    private static final int REQUEST_IMAGE = 2;
    //当前选择的所有图片
    private ArrayList<String> mSelectPath = new ArrayList<String>();
    /**
     * The list the grid adapter shows. After initGridView runs, "000000" is always its last entry,
     * and loadAdpater restores it after every replacement.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();
    //提交的临时数据
    private ArrayList<String> tempPaths = new ArrayList<String>();
    /**
     * Shown while photos are processed and while a submit is sent. loadAdpater hides it once the
     * grid is rebuilt.
     */
    private Dialog loadDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liveservice_personcenter_comm_detail);
        HQCHApplication.addActivity(this);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        this.initWidget();
        // Empties the upload cache folder on entry, so only photos compressed during this visit
        // are left there.
        SDFileUtils.clearFoldeFile(HQCHApplication.mDirGenerator.getFoldPath(HQCHApplication.IMAGE_CACHE_UPLOAD));
    }

    private void initWidget() {
        gridView = ((GridView) findViewById(R.id.gridview));
        initGridView(gridView);

        loadDialog = createLoadingDialog(R.string.common_load);
        ll_good = (LinearLayout) findViewById(R.id.ll_good);
        ll_normal = (LinearLayout) findViewById(R.id.ll_normal);
        ll_bad = (LinearLayout) findViewById(R.id.ll_bad);
        rBar_total = (RatingBar) findViewById(R.id.ratbar_all);
        et = (EditText) findViewById(R.id.et_addtxt);

        iv_good = (ImageView) findViewById(R.id.iv_good);
        iv_normal = (ImageView) findViewById(R.id.iv_normal);
        iv_bad = (ImageView) findViewById(R.id.iv_bad);

        tv_good = (TextView) findViewById(R.id.tv_good);
        tv_normal = (TextView) findViewById(R.id.tv_normal);
        tv_bad = (TextView) findViewById(R.id.tv_bad);
        tv_alltxt = (TextView) findViewById(R.id.tv_txttips);
        rel_topMenu = (RelativeLayout) findViewById(R.id.rel_comm_detail_topMenu);
        btn_back = (Button) findViewById(R.id.btn_dinner_orderinfo_back);
        tv_publish = (TextView) findViewById(R.id.tv_comm_detail_publish);

        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);

        handler = new LiveserviceCommHandler(this, null);
        ll_good.setOnClickListener(this);
        ll_normal.setOnClickListener(this);
        ll_bad.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        tv_publish.setOnClickListener(this);
        rBar_total.setOnRatingBarChangeListener(new LiveserviceCommRatingListener(this));


    }

    /**
     * 提交评论
     */

    private void releaseComm(int type) {
        loadDialog.show();
        Map<String, String> map = new HashMap<String, String>();
        map.put("checkFlag", PublicUtil.getAESCode());
        if (HQCHApplication.DEBUG) {
            map.put("requestType", "1");//请求类型, 0:线上 1:自测
        } else {
            map.put("requestType", "0");
        }
        map.put("appId", "10800619");
        map.put("memberId", getInfo().getUserId());
        map.put("deviceType", "1");
        map.put("token", getInfo().getUserToken());
        map.put("imei", YYGYContants.IMEI);
        map.put("orderId", orderId);
        // The rating is cast down to an int, so 3.5 stars is sent as "3".
        map.put("totalScore", "" + (int) rBar_total.getRating());
        map.put("commContent", "" + et.getText().toString().trim());
        map.put("evaluateType", evaluateType);

        // Copying into tempPaths lets the marker be dropped from the upload list without removing
        // it from the list the grid shows.
        tempPaths.clear();
        tempPaths.addAll(imagePaths);
        if (tempPaths.size() > 0 && "000000".equals(tempPaths.get(tempPaths.size() - 1))) {
            tempPaths.remove(tempPaths.size() - 1);
        }

        // Keyed by file path, so a path chosen twice is uploaded once; LinkedHashMap keeps the
        // files in grid order.
        Map<String, File> resultMap = new LinkedHashMap<String, File>();
        for (int mIndex = 0; mIndex < tempPaths.size(); mIndex++) {
            resultMap.put("" + tempPaths.get(mIndex).toString(), new File(tempPaths.get(mIndex)));
        }

        HttpUploadFileRequestPool requestPool = new HttpUploadFileRequestPool(
                SUBMIT_WHAT, YYGYContants.LIVESERVICE_COMM_SUBMIT, handler, map, resultMap);
        requestPool.doRequest(requestPool);
    }

    private void initGridView(GridView g) {
        int width = getResources().getDisplayMetrics().widthPixels;
        int density = getResources().getDisplayMetrics().densityDpi;
        // Turns the screen width into whole inches, giving one column per inch and at least three.
        // At 1080 px and 480 dpi, 1080/480 = 2, which is raised to 3; at 2048 px and 320 dpi it
        // gives 6.
        density = width / density;
        if (density < 3) {
            density = 3;
        }
        g.setNumColumns(density);
        g.setOnItemClickListener(new LiveserviceCommImageClickListener(this, g));
        // Seeds the marker entry so the grid shows one cell before any photo is picked.
        imagePaths.add("000000");
        gridAdapter = new PicGridViewAdapter(imagePaths, this);
        g.setAdapter(gridAdapter);
    }

    private void loadAdpater(ArrayList<String> paths, GridView g) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }

        // Removes any marker already in paths before adding one at the end, so exactly one marker
        // sits last. This changes the caller's list as well, so mSelectPath ends up carrying the
        // marker too.
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);
        gridAdapter = new PicGridViewAdapter(imagePaths, this);
        g.setAdapter(gridAdapter);
        loadDialog.hide();
    }

    // ////////////////////////////////////////////////////////////Event//////////////////////////////////////////////////////////////////

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            loadDialog.show();
            // Each new pick replaces the earlier photos rather than adding to them.
            mSelectPath.clear();
            for (int mIndex = 0; mIndex < data.getStringArrayListExtra("select_result").size(); mIndex++) {
                // The result list is read again on each pass. An image whose save throws
                // IOException is skipped, so the grid can show fewer photos than were picked.
                Bitmap bitmap = ImgUtil.compressBywidth(data.getStringArrayListExtra("select_result").get(mIndex), 640, 100);
                try {
                    // The file name is the MD5 of the current time in milliseconds, with ".jpg"
                    // added.
                    String localFile = ImgUtil.saveMyBitmap(bitmap, HQCHApplication.mDirGenerator.getFoldPath(HQCHApplication.IMAGE_CACHE_UPLOAD), PublicUtil.getMD5Str("" + System.currentTimeMillis()) + ".jpg", ".jpg");
                    mSelectPath.add(localFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            loadAdpater(mSelectPath, gridView);
        }
    }


    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.btn_dinner_orderinfo_back:
                finish();
                break;
            case R.id.ll_good:
                // The values 1, 2 and 3 stand for good, normal and bad, as the field comments say.
                // Only a tap on one of these three cards sets evaluateType, so it stays null until
                // the user picks one.
                evaluateType = "1";
                changeBtnbg();
                ll_good.setBackgroundResource(R.drawable.order_pay_bg_orange);
                FunctionPublic.setTextColor(tv_good, "#ffffff");
                iv_good.setImageResource(R.drawable.icon_good_press);
                break;
            case R.id.ll_normal:
                changeBtnbg();
                evaluateType = "2";
                ll_normal.setBackgroundResource(R.drawable.order_pay_bg_orange);
                FunctionPublic.setTextColor(tv_normal, "#ffffff");
                iv_normal.setImageResource(R.drawable.icon_normal_press);
                break;
            case R.id.ll_bad:
                changeBtnbg();
                evaluateType = "3";
                ll_bad.setBackgroundResource(R.drawable.order_pay_bg_orange);
                FunctionPublic.setTextColor(tv_bad, "#ffffff");
                iv_bad.setImageResource(R.drawable.icon_bad_press);
                break;

            case R.id.tv_comm_detail_publish:
                int score = (int) rBar_total.getRating();
                // A rating below one whole star becomes 0 after the cast, so 0.5 is refused here
                // as well as 0.
                if (score <= 0) {
                    initToast("总评分不能低于一星");
                } else if (evaluateType == null) {
                    initToast("请选择评价");
                } else {
                    // The argument is not read inside releaseComm. Every request field is gathered
                    // there from the current widget state.
                    releaseComm(1);
                }

            default:
                break;
        }

    }

    /**
     * Sets all three cards back to the grey style so that only the card just tapped shows orange.
     */
    private void changeBtnbg() {
        ll_good.setBackgroundResource(R.drawable.btn_commbg);
        ll_normal.setBackgroundResource(R.drawable.btn_commbg);
        ll_bad.setBackgroundResource(R.drawable.btn_commbg);

        FunctionPublic.setTextColor(tv_good, "#666666");
        FunctionPublic.setTextColor(tv_normal, "#666666");
        FunctionPublic.setTextColor(tv_bad, "#666666");

        iv_good.setImageResource(R.drawable.icon_good);
        iv_normal.setImageResource(R.drawable.icon_normal);
        iv_bad.setImageResource(R.drawable.icon_bad);

    }

    // 供handler、图片和评分监听调用
    public static Dialog getLoadDialog(LiveserviceCommDetail owner) {
        return owner.loadDialog;
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes alter what the grid adapter
     * holds.
     */
    public static ArrayList<String> getImageList(LiveserviceCommDetail owner) {
        return owner.imagePaths;
    }

    /** loadAdpater先清空imagePaths，所以传入的是一份拷贝 */
    public static void refreshImageGrid(LiveserviceCommDetail owner, ArrayList<String> paths, GridView g) {
        owner.loadAdpater(new ArrayList<String>(paths), g);
    }

    public static RatingBar getRatingBar(LiveserviceCommDetail owner) {
        return owner.rBar_total;
    }

    public static TextView getRatingText(LiveserviceCommDetail owner) {
        return owner.tv_alltxt;
    }
}
