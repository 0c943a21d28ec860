/*
 * Weibo share editor. The text box is prefilled with content and targetUrl from the extras, the
 * user can edit it, and Send posts it as a plain text message through WbShareHandler. The activity
 * is also the share callback. Only success sets result 1 and closes the screen, which ShareAct
 * treats as a share that earns points. Cancel and failure just show a toast and leave the editor
 * open.
 */
package cn.cyrenia.vertify.activity.share;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.vertify.activity.BaseAct;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import unnamed.SinaTextWatcher;

/**
 * 分享到新浪微博：编辑分享内容（不超过140字）后发送
 */
public class SinaShareAct extends BaseAct implements View.OnClickListener, WbShareCallback {
	private EditText et_content;
	private TextView tv_count;
	private WbShareHandler shareHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_edit);
		Bundle shareData = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, findViewById(R.id.shareedit_rel_top));
		((TextView) findViewById(R.id.shareedit_tv_title)).setText("分享到新浪微博");
		et_content = (EditText) findViewById(R.id.shareedit_et_content);
		tv_count = (TextView) findViewById(R.id.shareedit_tv_count);
		// The watcher is attached before setText, so the prefilled text triggers it as well.
		et_content.addTextChangedListener(new SinaTextWatcher(this));
		// Missing keys become empty strings, so with no extras the box holds a single space, which
		// is removed by the trim on send.
		et_content.setText(shareData.getString("content", "") + " " + shareData.getString("targetUrl", ""));
		findViewById(R.id.shareedit_btn_back).setOnClickListener(this);
		findViewById(R.id.shareedit_btn_send).setOnClickListener(this);
		shareHandler = new WbShareHandler(this);
		// The handler is registered once here, before any shareMessage call from onClick.
		shareHandler.registerApp();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shareedit_btn_back:
			finish();
			break;
		case R.id.shareedit_btn_send:
			String content = et_content.getText().toString().trim();
			// The limit counts chars after trimming: 141 is rejected, 140 is sent.
			if (content.length() > 140) {
				initToast("微博内容不能超过140字");
				return;
			}
			WeiboMultiMessage message = new WeiboMultiMessage();
			message.textObject = new TextObject();
			message.textObject.text = content;
			// The outcome comes back through the WbShareCallback methods below.
			shareHandler.shareMessage(message, false);
			break;
		}
	}

	@Override
	public void onWbShareSuccess() {
		initToast(getString(R.string.share_success));
		// Result 1 tells ShareAct to credit points.
		setResult(1);
		finish();
	}

	@Override
	public void onWbShareCancel() {
		initToast("分享取消");
	}

	@Override
	public void onWbShareFail() {
		initToast(getString(R.string.share_fail));
	}

	public static TextView getCountView(SinaShareAct act) {
		return act.tv_count;
	}

	public static EditText getContentEditText(SinaShareAct act) {
		return act.et_content;
	}
}
