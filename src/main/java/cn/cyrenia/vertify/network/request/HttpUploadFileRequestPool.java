/*
 * Builds the whole multipart body in memory and then sends it as one POST through
 * WebServiceRequest.http on the shared executor. Text fields come first, then the file parts, then
 * the closing delimiter. Any read error becomes WEB_ERROR, so the handler always receives a
 * message.
 */
package cn.cyrenia.vertify.network.request;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 在后台线程以 multipart/form-data 上传：params 为表单字段，files 的键为文件字段名；
 * 应答同 WebServicePool 发给 handler。
 */
public class HttpUploadFileRequestPool implements Runnable {

	/**
	 * Each part starts with -- followed by this value, and the body ends with -- followed by this
	 * value and --.
	 */
	private static final String BOUNDARY = "----cyreniaFormBoundary7MA4YWxk";

	private final int what;
	private final String url;
	private final Handler handler;
	private final Map<String, ?> params;
	private final Map<String, File> files;

	public HttpUploadFileRequestPool(int what, String url, Handler handler, Map<String, ?> params,
			Map<String, File> files) {
		this.what = what;
		this.url = url;
		this.handler = handler;
		this.params = params;
		this.files = files;
	}

	public void doRequest(Runnable pool) {
		WebServicePool.EXECUTOR.execute(pool);
	}

	@Override
	public void run() {
		String result;
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// Values are joined by string concatenation, so any object is sent as its toString()
			// text.
			for (Map.Entry<String, ?> e : params.entrySet()) {
				write(body, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
						+ "\"\r\n\r\n" + e.getValue() + "\r\n");
			}
			// The map key becomes the form field name and the file's own name becomes filename;
			// every file part is declared as application/octet-stream.
			for (Map.Entry<String, File> e : files.entrySet()) {
				write(body, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
						+ "\"; filename=\"" + e.getValue().getName()
						+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
				// Whole files are read into memory, so the request size is the sum of all file
				// sizes plus the headers.
				InputStream in = new FileInputStream(e.getValue());
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0;)
					body.write(buf, 0, n);
				in.close();
				// This CRLF ends the file data before the next delimiter.
				write(body, "\r\n");
			}
			// The trailing -- after the delimiter marks the end of the form.
			write(body, "--" + BOUNDARY + "--\r\n");
			result = WebServiceRequest.http(url, "multipart/form-data; boundary=" + BOUNDARY, body.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
			result = WebServiceRequest.WEB_ERROR;
		}
		WebServicePool.sendResult(handler, what, result);
	}

	private static void write(ByteArrayOutputStream out, String s) throws IOException {
		out.write(s.getBytes(StandardCharsets.UTF_8));
	}
}
