/*
 * Copies the top-level asset files into the directory named by the caller's sdcardPath extra, with
 * no user interaction: it shows a one-line status text, copies on the main thread inside onCreate,
 * sets the result code and finishes at once. The caller therefore reads the outcome in
 * onActivityResult.
 */
package cn.cyrenia.vertify.base;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 初始化客户端：把安装包自带的配置(assets根目录下的文件)拷贝到资源目录(extra "sdcardPath")，
 * 成功返回100，失败返回-100
 */
public class InitClient extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView tip = new TextView(this);
		tip.setText(R.string.client_init);
		setContentView(tip);
		try {
			copyAssets(getIntent().getStringExtra("sdcardPath"));
			setResult(100);
		} catch (IOException e) {
			e.printStackTrace();
			setResult(-100);
		}
		finish();
	}

	private void copyAssets(String sdcardPath) throws IOException {
		AssetManager assets = getAssets();
		// mkdirs also creates missing parents, and its result is not checked, so a directory that
		// cannot be made only surfaces as an IOException when the first file is opened.
		new File(sdcardPath).mkdirs();
		byte[] buffer = new byte[4096];
		for (String name : assets.list("")) {
			// A non-empty listing marks a directory, so only plain files at the asset root are
			// copied, and each one overwrites any file of the same name.
			if (name.contains("/") || assets.list(name).length > 0) {
				continue;// 目录(系统自带的资源)不拷贝
			}
			InputStream in = assets.open(name);
			OutputStream out = new FileOutputStream(new File(sdcardPath, name));
			try {
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
			} finally {
				in.close();
				out.close();
			}
		}
	}
}
