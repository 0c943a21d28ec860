/*
 * Compose screen for a new topic with title, content and pictures, or, when the isInfo extra is
 * "1", for a report on infoReleaseId with content and pictures only. Pictures picked in the system
 * chooser are copied into the cache directory and added to the cell layout. send collects their
 * paths as pic0, pic1 and so on, and uploads them with the fields through
 * HttpUploadFileRequestPool. A loading dialog covers the upload, and a successful reply returns
 * RESULT_OK so the caller can refresh. initList is not used, so there is no paged list here.
 */
package cn.cyrenia.vertify.activity.tieba;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.widget.TCellLinearLayout;
import cn.cyrenia.vertify.network.request.HttpUploadFileRequestPool;

/**
 * 发帖（标题、内容、图片）；isInfo为"1"时为举报信息infoReleaseId（内容与图片）
 */
public class TEdit extends TBBaseAct {

	private static final int WHAT_SEND = 2;
	/**
	 * Request code for the image chooser.
	 */
	private static final int REQUEST_PIC = 1;

	private EditText et_title;
	private EditText et_content;
	private TCellLinearLayout cells;
	private boolean isInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.t_edit);
		// Only the exact string "1" selects report mode.
		isInfo = "1".equals(getIntent().getStringExtra("isInfo"));
		initTop(isInfo ? "举报" : "发帖");
		et_title = (EditText) findViewById(R.id.t_edit_title);
		et_content = (EditText) findViewById(R.id.t_edit_content);
		cells = (TCellLinearLayout) findViewById(R.id.t_edit_cells);
		if (isInfo) {
			// In report mode the title is hidden and send does not require it.
			et_title.setVisibility(View.GONE);
		}
		String content = getIntent().getStringExtra("content");
		if (content != null) {
			et_content.setText(content);
		}
		findViewById(R.id.t_edit_add_pic).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
				pick.setType("image/*");
				startActivityForResult(pick, REQUEST_PIC);
			}
		});
		initRightButton("发表", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
	}

	private void send() {
		String title = et_title.getText().toString().trim();
		String content = et_content.getText().toString().trim();
		// Topic mode needs both title and content, while report mode needs content only. Both
		// fields are trimmed, so blank input counts as empty.
		if ((!isInfo && title.length() == 0) || content.length() == 0) {
			initToast(isInfo ? "请输入举报内容" : "请输入标题和内容");
			return;
		}
		if (!checkLogin()) {
			return;
		}
		Map<String, Object> map = params();
		map.put("userName", getInfo().getUserNikeName());
		map.put("content", content);
		Map<String, File> files = new HashMap<String, File>();
		ArrayList<String> paths = cells.getPaths();
		// File parts are named in order; two pictures, for example, give pic0 and pic1.
		for (int i = 0; i < paths.size(); i++) {
			files.put("pic" + i, new File(paths.get(i)));
		}
		String url;
		if (isInfo) {
			// Report mode sends infoReleaseId and sends no title or tiebaId.
			map.put("infoReleaseId", getIntent().getStringExtra("infoReleaseId"));
			url = YYGYContants.TB_SENDREPORT;
		} else {
			// tiebaId comes from the intent that TMain builds.
			map.put("tiebaId", getIntent().getStringExtra("tiebaId"));
			map.put("title", title);
			url = YYGYContants.TB_SENDTOPIC;
		}
		// loadDialog is kept so that onResult can dismiss it.
		loadDialog = createLoadingDialog(R.string.subdata);
		loadDialog.show();
		HttpUploadFileRequestPool pool = new HttpUploadFileRequestPool(WHAT_SEND, url, handler, map, files);
		pool.doRequest(pool);
	}

	@Override
	protected void onResult(int what, String result) {
		// super.onResult is not called: this screen has no list and never calls loadPage.
		if (what == WHAT_SEND) {
			// The dialog is dismissed on every reply, so a failure leaves the form open for
			// another try.
			loadDialog.dismiss();
			if (checkResult(result, "发表失败", "发表成功")) {
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled chooser, or one that returns no Uri, adds nothing.
		if (requestCode == REQUEST_PIC && resultCode == RESULT_OK && data != null && data.getData() != null) {
			File file = copyToCache(data.getData());
			if (file != null) {
				cells.addCell(file.getAbsolutePath());
			}
		}
	}

	/** 选中的图片复制到缓存目录，上传时用 */
	private File copyToCache(Uri uri) {
		// The file is named by current millis, so each pick gets its own file in the cache
		// directory.
		File file = new File(getCacheDir(), "tb_pic_" + System.currentTimeMillis() + ".jpg");
		try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
			byte[] buf = new byte[8192];
			int n;
			// Copies in 8 KB chunks until read returns no more bytes; try-with-resources closes
			// both streams.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return file;
		} catch (Exception e) {
			initToast("图片读取失败");
			return null;
		}
	}
}
