/*
 * Lets the user edit text and share it to QQ Zone. Intent extras supply the starting content, the
 * target URL and an optional image path, and a text watcher given this activity tracks the typed
 * text. On send, the trimmed length is checked against 200 and a bundle is built with the app name
 * as title. The send is posted to a Handler on the main looper through QzoneShareRunnable3, and
 * the screen then sets result 1 and finishes at once. The Tencent instance is public and created
 * with the app ID from Main.clientBaseVo.
 */
package cn.cyrenia.vertify.activity.share;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.vertify.activity.BaseAct;

import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import unnamed.QzoneShareRunnable3;
import unnamed.QzoneTextWatcher;

/**
 * 分享到QQ空间：编辑分享内容后发送
 */
public class QzoneShareAct extends BaseAct implements View.OnClickListener {
	public Tencent shareHelper;
	private final int maxLength = 200;
	private EditText et_content;
	private TextView tv_count;
	private Bundle shareData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_edit);
		// An empty Bundle stands in for missing extras, so each getString below returns null
		// instead of throwing.
		shareData = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, findViewById(R.id.shareedit_rel_top));
		((TextView) findViewById(R.id.shareedit_tv_title)).setText("分享到QQ空间");
		et_content = (EditText) findViewById(R.id.shareedit_et_content);
		tv_count = (TextView) findViewById(R.id.shareedit_tv_count);
		// The watcher is attached before setText, so the starting content also passes through it.
		et_content.addTextChangedListener(new QzoneTextWatcher(this));
		et_content.setText(shareData.getString("content"));
		findViewById(R.id.shareedit_btn_back).setOnClickListener(this);
		findViewById(R.id.shareedit_btn_send).setOnClickListener(this);
		// Main.clientBaseVo must be non-null here, or this line throws.
		shareHelper = Tencent.createInstance(Main.clientBaseVo.getQzoneAppID(), getApplicationContext());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shareedit_btn_back:
			finish();
			break;
		case R.id.shareedit_btn_send:
			String content = et_content.getText().toString().trim();
			// The trimmed length is what counts: 201 characters are refused and 200 pass. The text
			// is sent in its trimmed form.
			if (content.length() > maxLength) {
				initToast("分享内容不能超过" + maxLength + "字");
				return;
			}
			Bundle params = new Bundle();
			params.putString("title", getString(R.string.app_name));
			params.putString("summary", content);
			params.putString("targetUrl", shareData.getString("targetUrl"));
			ArrayList<String> images = new ArrayList<String>();
			// Only a non-empty image path is added; otherwise imageUrl is an empty list.
			if (shareData.getString("imgpath") != null && shareData.getString("imgpath").length() > 0)
				images.add(shareData.getString("imgpath"));
			params.putStringArrayList("imageUrl", images);
			// Posting instead of running directly makes the share run after this click handler
			// returns, which is after finish() below.
			new Handler().post(new QzoneShareRunnable3(this, this, params));
			// Result 1 is set before the share has run, so it means sending was started, not that
			// it completed.
			setResult(1);
			finish();
			break;
		}
	}

	public static TextView getCountView(QzoneShareAct act) {
		return act.tv_count;
	}

	public static int getMaxLength(QzoneShareAct act) {
		return act.maxLength;
	}

	public static EditText getContentEditText(QzoneShareAct act) {
		return act.et_content;
	}
}
