/*
 * Runnable that requests the feed at module.getInterfaces() twice. The first stream is fed to the
 * chardet nsDetector to find a charset. The second, an HttpURLConnection GET, has its body decoded
 * with that charset. Results go into shared DynRss5003 fields (isCharsetGot, probableCharset,
 * reason), with RssCharsetObserver setting the charset fields when the detector reports one. The
 * finally block posts reason under "soresult", with this task's what code, to the handler in
 * rss.detector on every exit, including the early returns.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import cn.cyrenia.vertify.activity.free.dyn.DynRss5003;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.mozilla.intl.chardet.nsDetector;
import org.mozilla.intl.chardet.nsPSMDetector;

/**
 * 获取RSS数据并检测编码，完成后发消息
 */
public class RssFetchTask implements Runnable {
	
	final DynRss5003 rss;
	final int what;
	
	public RssFetchTask(DynRss5003 rss,int what)
	{
		this.rss = rss;
		this.what = what;
	}

	@Override
	public void run() {
		try {
			//3、获取url
			URL url = null;

			//网络输入流
			BufferedInputStream  bfr = null;
			//用于数据网络传输的流
			InputStream is = null;
			
			byte[] xmlResult = null;
			try {
				// The first parameter is the language you expect to be detected
					   nsDetector det = new nsDetector(nsPSMDetector.ALL);
				det.Init(new RssCharsetObserver(this));

				boolean done = false; 
				boolean isAscii=true; 
				int lengthRead; 
				byte[] buff=new byte[1024];
				url = new URL(rss.module.getInterfaces());
				try {
					bfr = new BufferedInputStream(url.openStream());
				} catch (Exception e) {
					// Returning here still runs the finally block, so a message is sent with
					// the error reason.
					rss.reason = WebServiceRequest.WEB_ERROR;
					return;
				}
				// Each chunk is tested for pure ASCII until the first non-ASCII chunk. After that,
				// chunks go to DoIt until it returns true, and later bytes are read but not
				// examined.
				while((lengthRead=bfr.read(buff, 0, buff.length)) != -1) {  
					if (isAscii) { 
						   isAscii= det.isAscii(buff, lengthRead); 
						  } 
					    if (!isAscii && !done) { 
					    	done=det.DoIt(buff, lengthRead, false);
					    	  } 
				}
				det.DataEnd();
				// An all-ASCII stream never reaches DoIt, so the charset is marked as found here
				// directly.
				if(isAscii){ 
					rss.isCharsetGot = true;
				} 
				
				// With no charset found, the task stores the module's configured code type as
				// probableCharset and stops with NO_DATA, so the second request is never made.
				if(!rss.isCharsetGot){		//默认配置的默认解析编码
					rss.probableCharset = rss.module.getStyle_codeType();
					rss.reason = WebServiceRequest.NO_DATA;
					return;
				}
				
				// A second connection fetches the body because the detection pass read the first
				// stream without keeping its bytes.
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				
				//设置网路输入流读取时间
				conn.setReadTimeout(50000);
				//4、设置连接头信息
				conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
				//HTTP请求头 使用GET方式
				conn.setRequestMethod("GET");
				//该HTTP状态代码 表示成功请求
				if (conn.getResponseCode() == 200) {
					//5、接收返回值  获得网络的输入流
					is = conn.getInputStream();
					//读取输入流
					xmlResult = rss.read(is);
					
					// A non-200 response reports WEB_ERROR.
					rss.reason = new String(xmlResult, rss.probableCharset);
				} else {
					rss.reason = WebServiceRequest.WEB_ERROR;
				}
				
			} catch (Exception e) {
				// Any exception during detection or the fetch ends with WEB_ERROR, including an
				// unsupported charset name in the String decode.
				rss.reason = WebServiceRequest.WEB_ERROR;
				e.printStackTrace();
			}

			
			
		} finally{
			//完成后发消息
			Message msg = Message.obtain();
			// what is the code given at construction, which the receiving handler uses to choose
			// its branch.
			msg.what = what;
			Bundle data = new Bundle();
			data.putString("soresult", rss.reason);
			msg.setData(data);
			rss.detector.sendMessage(msg);
		}
	}

}
