/*
 * Blocking network helpers meant for worker threads. call wraps one parameter in a SOAP 1.1
 * envelope, posts it, and returns the first return element. http posts or gets raw bytes and
 * decodes the reply as UTF-8. Both rely on send for timeouts, the POST body and the status check,
 * and both turn every failure into WEB_ERROR instead of throwing.
 */
package cn.cyrenia.vertify.network.request;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;

/**
 * 网络请求：web service (SOAP 1.1) 与普通 http 的收发。
 * 网络不通或服务器出错时返回 WEB_ERROR，服务器没有返回内容时返回 NO_DATA。
 */
public class WebServiceRequest {

	public static final String WEB_ERROR = "web_error";
	public static final String NO_DATA = "no_data";

	/**
	 * In milliseconds: 10 s to connect and 30 s for each read wait.
	 */
	private static final int CONNECT_TIMEOUT = 10000;
	private static final int READ_TIMEOUT = 30000;

	/**
	 * 调用 web service 的 method 方法，参数 paramName 的值为 value；返回 return 元素的文本
	 */
	public static String call(String url, String namespace, String method, String paramName, String value) {
		// Only namespace and value are escaped, so method and paramName must already be valid XML
		// names. For example, getVersion, json and {"a":1} give <ns:getVersion
		// ...><json>{&quot;a&quot;:1}</json></ns:getVersion>.
		String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ "<ns:" + method + " xmlns:ns=\"" + escape(namespace) + "\"><" + paramName + ">"
				+ escape(value == null ? "" : value) + "</" + paramName + "></ns:" + method + ">"
				+ "</soap:Body></soap:Envelope>";
		try {
			byte[] reply = send(url, "text/xml; charset=utf-8", envelope.getBytes("UTF-8"));
			if (reply == null)
				return WEB_ERROR;
			// Namespace-aware parsing lets the "*" lookup find return elements in any namespace.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			// Entity references are left in place rather than replaced by their text.
			factory.setExpandEntityReferences(false);
			NodeList ret = factory.newDocumentBuilder().parse(new ByteArrayInputStream(reply))
					.getElementsByTagNameNS("*", "return");
			// Only the first match is used, and a missing or empty return element both end as
			// NO_DATA.
			String text = ret.getLength() == 0 ? "" : ret.item(0).getTextContent();
			return text.length() == 0 ? NO_DATA : text;
		} catch (Exception e) {
			e.printStackTrace();
			return WEB_ERROR;
		}
	}

	/**
	 * POST body 到 url（body 为 null 时 GET），返回应答文本
	 */
	public static String http(String url, String contentType, byte[] body) {
		try {
			byte[] reply = send(url, contentType, body);
			if (reply == null)
				return WEB_ERROR;
			// An empty 200 reply becomes NO_DATA, and the text is decoded as UTF-8 whatever
			// charset the server declares.
			return reply.length == 0 ? NO_DATA : new String(reply, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return WEB_ERROR;
		}
	}

	/** 应答内容；HTTP 状态不是 200 时为 null */
	private static byte[] send(String url, String contentType, byte[] body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", contentType);
				// Fixed-length streaming sends a Content-Length header and keeps the connection
				// from buffering the whole body.
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			// Any status other than 200, including other 2xx codes, counts as an error, and the
			// error body is not read.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;)
				data.write(buf, 0, n);
			in.close();
			return data.toByteArray();
		} finally {
			// This runs on every path, including the early null return.
			conn.disconnect();
		}
	}

	private static String escape(String s) {
		// & has to be replaced first, or the & in the entities added afterwards would be escaped a
		// second time.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
