/*
 * Lists the items a member has released. onCreate reads the member id, and initWidget binds the
 * views and sends the list request right away. The reply goes to InfoReleaseMemberDetailHandler,
 * which is given the activity and can store results through setMemberVo and setCount. setData then
 * fills the header and the list, and checkResult shows a toast when nothing came back and tells
 * the list footer how many items exist against how many are loaded.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseMemberVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoNineAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.InfoReleaseMemberDetailHandler;

/**
 * 会员之家
 */
public class InfoReleaseMemberDetail extends BaseAct implements View.OnClickListener{
	private ImageView btn_back,btn_more;

	private final String METHOD_GETDETAIL = "memberReleaseInfoList";
	private final int GETDETAIL_WHAT = 1;

	/**
	 * Never changed in this class, so every request asks for page 1 with 20 items.
	 */
	private int currentPage = 1;

	/**
	 * The total is kept as text; checkResult turns it into a number with str2int.
	 */
	private String count;//总条数
	private InfoReleaseMemberDetailHandler handler;
	private InfoReleaseMemberVo memberVo;
	private String infoReleaseMemberId;

	private RelativeLayout rel_root;
	private RemoteImageView iv_head;
	private TextView tv_name;
	private TextView tv_sign;
	private PullDownListView listView;
	private InfoNineAdapter adapter;
	private LoadDataProgress load;

	//供Handler等外部类访问
	public static InfoReleaseMemberVo setMemberVo(InfoReleaseMemberDetail detail, InfoReleaseMemberVo memberVo) {
		detail.memberVo = memberVo;
		return memberVo;
	}

	public static LoadDataProgress getLoad(InfoReleaseMemberDetail detail) {
		return detail.load;
	}

	public static String setCount(InfoReleaseMemberDetail detail, String count) {
		detail.count = count;
		return count;
	}

	/**
	 * Always requests with GETDETAIL_WHAT, whatever whatFlag holds.
	 */
	public static void callGetDetail(InfoReleaseMemberDetail detail, int whatFlag) {
		detail.getDetail(detail.GETDETAIL_WHAT);
	}

	public static void callSetData(InfoReleaseMemberDetail detail) {
		detail.setData();
	}

	public static void callCheckResult(InfoReleaseMemberDetail detail) {
		detail.checkResult();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The member id must be read before initWidget, because initWidget sends the request at
		// once.
		infoReleaseMemberId = getIntent().getStringExtra("infoReleaseMemberId");
		this.setContentView(R.layout.inforelease_member_detail);

		initWidget();
	}

	private void initWidget(){
		iv_head = (RemoteImageView)findViewById(R.id.riv_companyImg);
		tv_name = (TextView)findViewById(R.id.tv_name);
		tv_sign = (TextView)findViewById(R.id.tv_sign);
		btn_back =(ImageView)findViewById(R.id.btn_back);
		btn_more =(ImageView)findViewById(R.id.btn_more);
		listView = (PullDownListView)findViewById(R.id.infoMemberDetail_listView);
		rel_root = (RelativeLayout)findViewById(R.id.inforelease_member_detail_top);
		load = (LoadDataProgress)findViewById(R.id.load);

		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR,rel_root);
		btn_back.setOnClickListener(this);
		// Created before getDetail runs, so the reply has a receiver.
		handler = new InfoReleaseMemberDetailHandler(this,null);

		getDetail(GETDETAIL_WHAT);
	}

	/**
	 * 获取会员发布的信息列表
	 */
	private void getDetail(int whatFlag){
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", "10800619");
		// memberId is the viewer's own id from getInfo(), while infoReleaseMemberId picks the
		// member whose items are listed.
		paramsMap.put("memberId", getInfo().getUserId());
		paramsMap.put("infoReleaseMemberId", infoReleaseMemberId);
		paramsMap.put("currPage", currentPage);
		paramsMap.put("pageSize", 20);
		WebServicePool pool = new WebServicePool(whatFlag, handler, "json", map2Json(paramsMap),
				"http://api.infosite.example", YYGYContants.INFO_RELEASE_BASE, METHOD_GETDETAIL);
		pool.doRequest(pool);
	}

	private void checkResult(){
		// Expects memberVo to be set already; unlike setData, it does not check for null. An empty
		// or missing item list shows a toast and reports 0 of 0 to the footer. Otherwise the
		// footer gets the total and the loaded size: count "35" with 20 items gives
		// onFootNodata(35, 20).
		if (memberVo.getInfoReleaseItem() == null || memberVo.getInfoReleaseItem().size()==0) {
			HQCHApplication.instance.initToast("暂无内容",Toast.LENGTH_SHORT);
		}

		if (memberVo.getInfoReleaseItem() != null && memberVo.getInfoReleaseItem().size() > 0) {
			listView.onFootNodata(FunctionPublic.str2int(count), memberVo.getInfoReleaseItem().size());
		}else{
			listView.onFootNodata(0, 0);
		}
	}

	private void setData(){
		if (memberVo!=null) {
			tv_name.setText(""+memberVo.getMemberName());
			// An empty signature leaves whatever tv_sign already shows.
			if (StringUtil.isNotNull(memberVo.getMemberSign())) {
				tv_sign.setText(""+memberVo.getMemberSign());
			}
			iv_head.setImageUrlRound(memberVo.getMemberHeadUrl(),100);
			// The adapter is built once from the first memberVo's item list; later calls only
			// notify it of changes.
			if (adapter==null) {
				adapter = new InfoNineAdapter(this, memberVo.getInfoReleaseItem());
				listView.setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			default:
				break;
		}
	}

}
