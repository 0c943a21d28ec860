/*
 * Lets the user file a complaint against an info release. onCreate reads infoReleaseId and the
 * screen title from the intent and shows the title. The submit button trims the typed reason and
 * shows a prompt toast if it is empty. Otherwise it shows the loading dialog and sends appId,
 * memberId, infoReleaseId and reason to the infoComplain method through WebServicePool with a
 * ComplainHandler. Two static accessors give that handler the loading dialog and checkResult.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.ComplainHandler;

/**
 * 投诉
 *
 */
public class InfoReleaseComplain extends BaseAct implements View.OnClickListener {
    /**
     * The action code of the only request this screen sends.
     */
    private final static int GETDETAIL_WHAT = 1;
    /** 加载dialog */
    private Dialog loadDialog;

    private String infoReleaseId;

    private RelativeLayout rel_topMenu;
    private Button btn_back;
    private TextView tv_title;//标题

    private EditText et_reason;//投诉原因
    private Button btn_submit;//发布

    private ComplainHandler handler;

    /**
     * The name says GETDETAIL, but the value is the complaint method.
     */
    private final static String METHOD_GETDETAIL = "infoComplain";

    /**
     * Set only by the submit click and then read by submitComplain, so the reason must be captured
     * before the request is built.
     */
    private String reason;//投诉原因
    private String title;//头标题

    // 供Handler访问
    public static Dialog getLoadDialog(InfoReleaseComplain c) { return c.loadDialog; }
    public static boolean verifyResult(InfoReleaseComplain c, String s, String fail, String ok) { return c.checkResult(s, fail, ok); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_info_complain);

        infoReleaseId = getIntent().getStringExtra("infoReleaseId");
        title = getIntent().getStringExtra("title");

        initWidget();

    }

    private void initWidget() {
        rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
        btn_back = (Button) findViewById(R.id.btn_back);

        tv_title = (TextView) findViewById(R.id.tv_title);

        et_reason = (EditText) findViewById(R.id.et_reason);
        btn_submit = (Button) findViewById(R.id.btn_submit);

        tv_title.setText(title);

        loadDialog = createLoadingDialog(R.string.loading_fromServer);

        btn_back.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        // Created when the screen is set up, so it exists before any submit click can send a
        // request.
        handler = new ComplainHandler(this, null);
    }

    /**
     * 提交投诉
     *
     * @param action
     */
    private void submitComplain(int action) {

        // Sends appId, memberId, infoReleaseId and the trimmed reason under INFO_RELEASE_BASE.
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("appId", "10800619");
        map.put("memberId", getInfo().getUserId());
        map.put("infoReleaseId", infoReleaseId);
        map.put("reason", reason);

        WebServicePool pool = new WebServicePool(action, handler, "json", map2Json(map), "http://ws.appserver.example", YYGYContants.INFO_RELEASE_BASE, METHOD_GETDETAIL);
        pool.doRequest(pool);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                // Trimming first means a reason made only of spaces counts as empty and gets the
                // prompt.
                reason = et_reason.getText().toString().trim();
                if (StringUtil.isNull(reason)) {
                    initToast("请填写原因");
                } else {
                    // The dialog is shown only on the path that actually sends the request.
                    loadDialog.show();
                    submitComplain(GETDETAIL_WHAT);
                }
                break;
        }
    }

}
