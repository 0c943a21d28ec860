package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynRss5003Vo;
import cn.cyrenia.mcd.vo.dyn.DynRssReturnVo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.ISelfViewDyn;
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
public class DynRss5003 extends PullDownListViewAutoLoad implements ISelfViewDyn {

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
	private ILoadDataEndListener loadendListener;

	public DynRss5003(Context context, FreePageVo configVo, DynRss5003Vo module, ElasticScrollView parentScroll) {
		super(context);
		this.mContext = context;
		this.module = module;
		// 配置的是相对地址时取自本应用的服务器
		if (module.getInterfaces() != null && !module.getInterfaces().startsWith("http")) {
			module.setInterfaces(HQCHApplication.IP_CMS + module.getInterfaces());
		}
		detector = new RssHandler(this);
		this.setCacheColorHint(0);
		this.setFadingEdgeLength(0);
		this.setVerticalScrollBarEnabled(false);
		this.setFooterDividersEnabled(false);
		this.setParentScroll(parentScroll);
		this.setOnItemClickListener(new RssItemClickListener(this));
		this.setonFootRefreshListener(new RssFootRefreshListener(this));
		FunctionPublic.setBackground(this, module.getStyle_bgType(), module.getStyle_bgPic(), module.getStyle_bgColor());
		if (getBackground() != null && !"0".equals(module.getStyle_bgType())) {
			getBackground().setAlpha(FunctionPublic.str2int(module.getStyle_bgAlpha()) * 255 / 100);
		}
		FunctionPublic.setDevider(this, module.getStyle_rowLineBgType(), module.getStyle_rowLineBgPic(),
				module.getStyle_rowLineColor(), module.getStyle_rowLineHeight());
		if ("0".equals(module.getStyle_enableScroll())) {
			this.setScroll(false);
		}
	}

	/**
	 * 后台取RSS，结果以what发给detector
	 */
	public void cp(int page, int what) {
		cp = page;
		isCharsetGot = false;
		probableCharset = module.getStyle_codeType() == null ? "UTF-8" : module.getStyle_codeType();
		reason = WebServiceRequest.WEB_ERROR;
		new Thread(new RssFetchTask(this, what)).start();
	}

	/**
	 * 读完输入流
	 */
	public byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		for (int n; (n = in.read(buf)) != -1;) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	@Override
	public void init() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public boolean isOnMethod() {
		return true;
	}

	@Override
	public void initData() {
		cp(1, GET_WHAT);
	}

	@Override
	public boolean isCache() {
		return false;
	}

	@Override
	public void onRefresh() {
		cp(1, REF_DATA);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void loadSuccess(int type) {
		if (loadendListener != null) {
			loadendListener.onLoadSuccess(type);
		}
	}

	public void loadFail(int type) {
		if (loadendListener != null) {
			loadendListener.onLoadFail(type);
		}
	}

	@Override
	public void setLoadendListener(ILoadDataEndListener loadendListener) {
		this.loadendListener = loadendListener;
	}
}
