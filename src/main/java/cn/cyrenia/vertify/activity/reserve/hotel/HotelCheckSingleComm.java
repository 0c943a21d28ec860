/*
 * Loads the review attached to an order and shows its scores, a rating label, the reviewer, the
 * text, the merchant reply and up to nine pictures. onCreate reads orderId, and initWidget binds
 * the views and sends the getMySingleCommDetail request through WebServicePool with
 * HotelCheckSingleCommHandler. The handler stores the reply through setSingleCommVo and redraws
 * through showData, which runs setData. Picture taps go to MyClick, which opens
 * PhotoViewPagerActivity on every picture URL, starting at the tapped one.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelSingleCommVo;
import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.HotelCheckSingleCommHandler;

/**
 * 单条评论页面
 */
public class HotelCheckSingleComm extends BaseAct implements OnClickListener {
    /**
     * Tag given to WebServicePool so the handler can recognise the detail reply.
     */
    private final int GETDETAIL_WHAT = 1;
    private final String METHOD_GETDETAIL = "getMySingleCommDetail";


    private Button btn_back;
    private TextView tv_score, tv_commType, tv_healthy, tv_location, tv_service,
            tv_price, tv_name, tv_time, tv_scores, tv_content, tv_reply;
    private ProgressBar pb_healthy, pb_location, pb_service, pb_price;

    private RemoteImageView iv_head;
    private LinearLayout ll_root;

    private RelativeLayout rel_topMenu;

    private String orderId;

    /**
     * Package-private, written by setSingleCommVo and read by setData and by every MyClick when it
     * is clicked.
     */
    HotelSingleCommVo singleCommVo;

    private HotelCheckSingleCommHandler handler;

    // 供 HotelCheckSingleCommHandler 访问的方法
    public static HotelSingleCommVo setSingleCommVo(HotelCheckSingleComm comm, HotelSingleCommVo singleCommVo) {
        comm.singleCommVo = singleCommVo;
        return singleCommVo;
    }

    public static void showData(HotelCheckSingleComm comm) {
        comm.setData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_check_all_comm);
        orderId = getIntent().getStringExtra("orderId");
        initWidget();
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        tv_score = (TextView) findViewById(R.id.tv_comm);//分数
        tv_commType = (TextView) findViewById(R.id.tv_commtype);//评论类型
        tv_healthy = (TextView) findViewById(R.id.tv_hygienic);//卫生
        tv_location = (TextView) findViewById(R.id.tv_location);//地理位置
        tv_service = (TextView) findViewById(R.id.tv_service);//服务
        tv_price = (TextView) findViewById(R.id.tv_price);//价格
        pb_healthy = (ProgressBar) findViewById(R.id.pb_hygienic);
        pb_location = (ProgressBar) findViewById(R.id.pb_location);
        pb_service = (ProgressBar) findViewById(R.id.pb_service);
        pb_price = (ProgressBar) findViewById(R.id.pb_price);

        rel_topMenu = (RelativeLayout) findViewById(R.id.rel_top);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);

        // Created before getDetail so the request has a handler to deliver its reply to.
        handler = new HotelCheckSingleCommHandler(this, null);

        iv_head = (RemoteImageView) findViewById(R.id.iv_head);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_scores = (TextView) findViewById(R.id.tv_scores);
        tv_reply = (TextView) findViewById(R.id.tv_reply);
        tv_time = (TextView) findViewById(R.id.tv_time);
        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);

        // The detail is requested once per creation; data arrives later through the handler.
        getDetail(GETDETAIL_WHAT);

    }

    /**
     * 获取评论详情
     */
    private void getDetail(int what) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("appId", "YOUR_APP_ID");
        paramsMap.put("memberId", getInfo().getUserId());
        paramsMap.put("orderId", orderId);

        // 新建请求
        WebServicePool webServicePool = new WebServicePool(what, handler,
                "json", map2Json(paramsMap),
                "http://ws.hotel.example",
                YYGYContants.RESERVE_HOTEL_BASE, METHOD_GETDETAIL);
        webServicePool.doRequest(webServicePool);

    }

    /**
     * 页面数据展示
     */
    private void setData() {
        if (singleCommVo != null) {
            // Scores are appended to "" to turn the numbers into text.
            tv_score.setText(singleCommVo.getTotalScore() + "");
            tv_healthy.setText(singleCommVo.getHealthScore() + "");
            tv_service.setText(singleCommVo.getServiceScore() + "");
            tv_location.setText(singleCommVo.getLocationScore() + "");
            tv_price.setText(singleCommVo.getPerformanceScore() + "");
            // Each later test overwrites the label, so the highest threshold passed wins. For
            // example, 4.6 passes >4.5 but not >4.8 and shows "极好", 4.9 shows "超出预期", and any
            // score of 2 or less ends at "很差".
            if (singleCommVo.getTotalScore() > 1) {
                tv_commType.setText("很差");
            } else if (singleCommVo.getTotalScore() <= 1) {
                tv_commType.setText("很差");
            }
            if (singleCommVo.getTotalScore() > 2) {
                tv_commType.setText("较差");
            }
            if (singleCommVo.getTotalScore() > 3) {
                tv_commType.setText("一般");
            }
            if (singleCommVo.getTotalScore() > 4) {
                tv_commType.setText("不错");
            }
            if (singleCommVo.getTotalScore() > 4.5) {
                tv_commType.setText("极好");
            }
            if (singleCommVo.getTotalScore() > 4.8) {
                tv_commType.setText("超出预期");
            }
            // Each sub-score is scaled from 0–5 to a percentage and truncated by the cast; 2.5
            // gives 50.
            pb_healthy.setProgress((int) (singleCommVo.getHealthScore() / 5.0 * 100));
            pb_location.setProgress((int) (singleCommVo.getLocationScore() / 5.0 * 100));
            pb_price.setProgress((int) (singleCommVo.getPerformanceScore() / 5.0 * 100));
            pb_service.setProgress((int) (singleCommVo.getServiceScore() / 5.0 * 100));
            // Pictures are laid out in rows of three, at most three rows. With 7 pictures the rows
            // hold 3, 3 and 1, and a tenth or later picture is not placed in the grid.
            if (singleCommVo.getPicList().size() > 0) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams ll2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Old picture rows are cleared only here, so an empty picture list leaves any
                // earlier content in place.
                ll_root.removeAllViews();
                for (int i = 0; i < singleCommVo.getPicList().size(); i++) {
                    if (i < 3) {
                        RemoteImageView iv = new RemoteImageView(this);
                        // Each thumbnail is an 80dp square, scaled to fill it.
                        ViewGroup.LayoutParams llp = new ViewGroup.LayoutParams(PublicUtil.dip2px(80), PublicUtil.dip2px(80));
                        iv.setImageUrl(((PicListVo) singleCommVo.getPicList().get(i)).getPicUrl());
                        iv.setScaleType(ScaleType.FIT_XY);
                        linearLayout.addView(iv, llp);
                        // The cast works only after addView, because the LinearLayout turns the
                        // plain params into its own LinearLayout.LayoutParams; the margins are set
                        // on that object.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
                        params.setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4));
                        // i is the picture's position in the full list, which the viewer later
                        // uses as its start page.
                        iv.setOnClickListener(new MyClick(0, i));
                    }
                }
                ll_root.addView(linearLayout, ll2);
            }
            // The second row takes positions 3 to 5 and is added only when there are more than
            // three pictures.
            if (singleCommVo.getPicList().size() > 3) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams ll2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                for (int i = 0; i < singleCommVo.getPicList().size(); i++) {
                    if (i >= 3 && i < 6) {
                        RemoteImageView iv = new RemoteImageView(this);
                        ViewGroup.LayoutParams llp = new ViewGroup.LayoutParams(PublicUtil.dip2px(80), PublicUtil.dip2px(80));
                        iv.setImageUrl(((PicListVo) singleCommVo.getPicList().get(i)).getPicUrl());
                        iv.setScaleType(ScaleType.FIT_XY);
                        linearLayout.addView(iv, llp);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
                        params.setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4));
                        iv.setOnClickListener(new MyClick(0, i));
                    }
                }

                ll_root.addView(linearLayout, ll2);
            }
            // The third row takes positions 6 to 8.
            if (singleCommVo.getPicList().size() > 6) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams ll2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                for (int i = 0; i < singleCommVo.getPicList().size(); i++) {
                    if (i >= 6 && i < 9) {
                        RemoteImageView iv = new RemoteImageView(this);
                        ViewGroup.LayoutParams llp = new ViewGroup.LayoutParams(PublicUtil.dip2px(80), PublicUtil.dip2px(80));
                        iv.setImageUrl(((PicListVo) singleCommVo.getPicList().get(i)).getPicUrl());
                        iv.setScaleType(ScaleType.FIT_XY);
                        linearLayout.addView(iv, llp);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
                        params.setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4));
                        iv.setOnClickListener(new MyClick(0, i));
                    }
                }
                ll_root.addView(linearLayout, ll2);
            }

            // The avatar is drawn rounded with a 12dp radius.
            iv_head.setImageUrlRound(singleCommVo.getMemberHeadUrl(), PublicUtil.dip2px(12));
            tv_name.setText(singleCommVo.getMemberName());
            // Review time and room type, separated by a tab.
            tv_time.setText(singleCommVo.getCommTime() + "\t" + singleCommVo.getRoomTypeName());
            tv_scores.setText(singleCommVo.getTotalScore() + "");
            tv_content.setText(singleCommVo.getCommContent());
            // The merchant reply is shown with a prefix when present; otherwise its view is
            // hidden.
            if (StringUtil.isNotNull(singleCommVo.getReplyContent())) {
                tv_reply.setText("商家回复：" + singleCommVo.getReplyContent());
            } else {
                tv_reply.setVisibility(View.GONE);
            }

        }
    }

    /**
     * One shared list, cleared and refilled by each picture click before it is handed to the
     * viewer.
     */
    ArrayList<String> urls = new ArrayList<String>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * Click listener for one thumbnail; it remembers that picture's position.
     */
    class MyClick implements OnClickListener {
        int groupIndex;
        int index;

        public MyClick(int g, int i) {
            this.groupIndex = 0;
            this.index = i;
        }

        @Override
        public void onClick(View v) {
            // The list is rebuilt from all pictures, including any past the ninth, so a
            // thumbnail's index lines up with its URL in the viewer.
            urls.clear();
            for (int i = 0; i < singleCommVo.getPicList().size(); i++) {
                if (singleCommVo != null && singleCommVo.getPicList().size() > 0) {
                    urls.add(((PicListVo) singleCommVo.getPicList().get(i))
                            .getPicUrl());
                }
            }

            Intent intent = new Intent(HotelCheckSingleComm.this, PhotoViewPagerActivity.class);
            intent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, urls);
            // The viewer opens on the tapped picture.
            intent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, index);
            startActivity(intent);

        }
    }
}
