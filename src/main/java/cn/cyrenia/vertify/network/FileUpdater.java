/*
 * Checks for newer configuration files in the background. onPreExecute may toast that checking has
 * started, and doInBackground sends the current version through the SOAP call. When the reply's
 * updateFlag is 1, it streams each listed fileUrl into the resource directory under its fileName.
 * onPostExecute then reports: an automatic check stays silent except on success, while a manual
 * check also reports no update or failure.
 */
package cn.cyrenia.vertify.network;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 配置文件升级：把clientBase.json的version交给升级服务(software.ws getVersion)，
 * 版本不同时下载其列出的文件到资源目录，下次启动时生效。manual为手动检查(提示结果)，type未用
 */
public class FileUpdater extends AsyncTask<Void, Void, Integer> {

	/**
	 * Result codes passed from doInBackground to onPostExecute, where the Integer is unboxed for
	 * the == comparisons.
	 */
	private static final int FAILED = -1, NO_UPDATE = 0, UPDATED = 1;

	private final Activity activity;
	private final boolean manual;

	public FileUpdater(Activity activity, boolean manual, int type) {
		this.activity = activity;
		this.manual = manual;
	}

	@Override
	protected void onPreExecute() {
		if (manual) {
			Toast.makeText(activity, R.string.check_updating, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		JsonObject request = new JsonObject();
		request.addProperty("appId", "10800619");
		// Before clientBaseVo is loaded, an empty version string is sent.
		request.addProperty("version", Main.clientBaseVo == null ? "" : Main.clientBaseVo.getVersion());
		String result = WebServiceRequest.call(YYGYContants.UPDATA_FILE, YYGYContants.NAME_SPACE, "getVersion", "json",
				request.toString());
		// A transport error and an empty reply both count as failure, not as "no update".
		if (WebServiceRequest.WEB_ERROR.equals(result) || WebServiceRequest.NO_DATA.equals(result)) {
			return FAILED;
		}
		try {
			JsonObject reply = JsonParser.parseString(result).getAsJsonObject();
			// Any updateFlag other than the string 1 means no update; a missing key throws here
			// and ends in the catch as FAILED.
			if (!"1".equals(reply.get("updateFlag").getAsString())) {
				return NO_UPDATE;
			}
			byte[] buffer = new byte[4096];
			// Files are written in list order, so if one fails, the files before it stay replaced
			// and the task still returns FAILED.
			for (JsonElement e : reply.getAsJsonArray("fileList")) {
				JsonObject f = e.getAsJsonObject();
				InputStream in = new URL(f.get("fileUrl").getAsString()).openStream();
				// An existing file with the same name is overwritten.
				OutputStream out = new FileOutputStream(new File(HQCHApplication.instance.getResourceDir(),
						f.get("fileName").getAsString()));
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
			return UPDATED;
		} catch (Exception e) {
			e.printStackTrace();
			return FAILED;
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		if (result == UPDATED) {
			Toast.makeText(activity, R.string.file_update_success, Toast.LENGTH_LONG).show();
		} else if (manual) {
			Toast.makeText(activity, result == NO_UPDATE ? R.string.last_version : R.string.check_update_failed,
					Toast.LENGTH_SHORT).show();
		}
	}
}
