/*
 * RSS list module. The constructor turns a relative feed address into a full one and wires item
 * click, footer refresh and the RssHandler. cp resets the charset-detection fields and then
 * fetches on a new thread through RssFetchTask, which gets this instance and the what code. read
 * is a helper that collects a whole stream into a byte array. initData and onRefresh both fetch
 * page 1, with different codes.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.os.Handler;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynRss5003Vo;
import cn.cyrenia.mcd.vo.dyn.DynRssReturnVo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.vertify.adapter.DynRss5003Adapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.RssFetchTask;
import unnamed.RssFootRefreshListener;
import unnamed.RssHandler;
import unnamed.RssItemClickListener;

/**
 * RSS列表（5003）：按module.interfaces取RSS，先检测编码再解析
 */
public class DynRss5003 extends DynListBase {

	private static final int GET_WHAT = 1;// 首次加载
	private static final int REF_DATA = 2;// 刷新

	public Context mContext;
	public DynRss5003Vo module;
	public DynRss5003Adapter adapter;
	public ArrayList<DynRssReturnVo> list = new ArrayList<DynRssReturnVo>();
	public ArrayList<DynRssReturnVo> dataList;
	public int cp = 1;
	public Handler detector;
	public boolean isCharsetGot;
	public String probableCharset;
	public String reason;

	public DynRss5003(Context context, FreePageVo configVo, DynRss5003Vo module, ElasticScrollView parentScroll) {
		super(context, parentScroll);
		this.mContext = context;
		this.module = module;
		// 配置的是相对地址时取自本应用的服务器
		if (module.getInterfaces() != null && !module.getInterfaces().startsWith("http")) {
			// Example: "rss/news" becomes IP_CMS + "rss/news", while anything starting with
			// "http", including "https", is left as is. The change is written back into module.
			module.setInterfaces(HQCHApplication.IP_CMS + module.getInterfaces());
		}
		detector = new RssHandler(this);
		this.setOnItemClickListener(new RssItemClickListener(this));
		this.setonFootRefreshListener(new RssFootRefreshListener(this));
		setStyle(module, true);
	}

	/**
	 * 后台取RSS，结果以what发给detector
	 */
	public void cp(int page, int what) {
		cp = page;
		isCharsetGot = false;
		// Starts from the module's configured encoding, or UTF-8 when none is set.
		probableCharset = module.getStyle_codeType() == null ? "UTF-8" : module.getStyle_codeType();
		// reason starts as WEB_ERROR on every fetch, so it stays a failure unless something later
		// replaces it.
		reason = WebServiceRequest.WEB_ERROR;
		// The fields above are set before start(), so the new thread sees their values.
		new Thread(new RssFetchTask(this, what)).start();
	}

	/**
	 * 读完输入流
	 */
	public byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Reads up to 1024 bytes at a time until read returns -1; a 2500-byte stream may arrive as
		// 1024, 1024 and 452.
		byte[] buf = new byte[1024];
		for (int n; (n = in.read(buf)) != -1;) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	@Override
	public void initData() {
		cp(1, GET_WHAT);
	}

	@Override
	public void onRefresh() {
		cp(1, REF_DATA);
	}
}
