/*
 * Shows the stored chat history between the signed-in user and one service account named in the
 * launching intent. onCreate reads the head image URL and the service JID and reduces both JIDs to
 * user names. It then either builds the list and requests the log from a web service, or shows an
 * error toast and closes when the service name is missing. ChatHistoryHandler and the list
 * listeners outside this class reach the private state through the static accessors at the end,
 * and setLastMsgTime with requestChatHistory lets them ask again from a new start time. Tapping an
 * image opens a pager over every image in itemList.
 */
package cn.cyrenia.vertify.activity.xmpp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.xmpp.XChartHistoryMsgVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;
import cn.cyrenia.mcd.xmpptool.XmppStringUtil;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.xmpp.adapter.ChatAdapter;
import cn.cyrenia.vertify.activity.xmpp.adapter.ChatAdapter.OnCellClickListener;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ChatHistoryHandler;
import unnamed.ChatHistoryItemClickListener;
import unnamed.ChatHistoryRefreshListener;

/**
 * 
 * 历史聊天界面
 * 
 */
public class XChatHistory extends BaseAct implements OnClickListener,OnCellClickListener {
	/**列表数据项*/
	private List<XChartMsgVo> itemList = new ArrayList<XChartMsgVo>();
	/**
	 * Raw history records, set from outside through setHistoryList; itemList is never reassigned
	 * here and is filled through getMsgList.
	 */
	private List<XChartHistoryMsgVo> itemListTemp;
	/**界面数据部分*/
	private Button btn_back;
	private ChatAdapter chatAdapter;
	private PullDownListView listView;
	private View view_emp;
	
	/*传递过来的参数*/
	private String serviceHeadUrl;//头像url
	private String sendJidUserName;//当前用户
	private String serviceUseJIDUserName;//服务号用户
	/**
	 * Request type used for the first history load.
	 */
	private final int GETFRIEND_WHAT=1;
	

	/**接收聊天服务器数据的Handler*/
	private ChatHistoryHandler myHandler;
	public static final String PARAM_SERVERHEAD="serviceHeadUrl";//头像
	public static final String PARAM_SERVERJID="serviceJID";//用户的JID
	/**
	 * Start time sent as startMsgTime, held as text; set once in onCreate and replaced only
	 * through setLastMsgTime.
	 */
	private String currentTimeMillis;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xservice_chat);
		serviceHeadUrl=getIntent().getStringExtra(PARAM_SERVERHEAD);
		serviceUseJIDUserName=getIntent().getStringExtra(PARAM_SERVERJID);
		serviceUseJIDUserName=XmppStringUtil.getUserNameByJid(serviceUseJIDUserName);
		sendJidUserName=XmppStringUtil.getUserNameByJid(getInfo().getUserJIDUserName());
		// The additions run left to right, so the long sum is made before it becomes text: a clock
		// reading of 1000 gives "52561000", not "100052560000".
		currentTimeMillis=System.currentTimeMillis()+52560000+"";
		// When StringUtil.isNotNull rejects the service name, nothing below is set up, so
		// myHandler and listView stay null and the activity closes.
		if(StringUtil.isNotNull(serviceUseJIDUserName)){

			initTopMenu();
			initWidget();
		}else{
			initToast("数据初始化错误");
			finish();
		}

	}
	private void initTopMenu(){
		RelativeLayout top=(RelativeLayout)findViewById(R.id.top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, top);
		btn_back=(Button)findViewById(R.id.back);
		btn_back.setBackgroundResource(R.drawable.top_back_btn);
		TextView tv_title=(TextView)findViewById(R.id.header_title);
		tv_title.setText("历史消息");
		btn_back.setOnClickListener(this);
	}
	
	/**
	 * 初始化小部件以及参数信息
	 */
	private void initWidget(){
		// loadDialog is the inherited field that getLoadDialog hands out; it is shown just before
		// the first request at the end of this method.
		loadDialog=createLoadingDialog(R.string.wait);
		myHandler=new ChatHistoryHandler(this);
		view_emp=findViewById(R.id.view_emp);
		listView=(PullDownListView)findViewById(R.id.list);
		listView.setDividerHeight(0);
		listView.onFootNodata(0, 0);
		listView.setOnItemClickListener(new ChatHistoryItemClickListener(this));
		listView.setFooterDividersEnabled(false);
		listView.setHeaderDividersEnabled(false);
		listView.onFootNodata(0, 0);
		listView.setonRefreshListener(new ChatHistoryRefreshListener(this), true);
		loadDialog.show();
		// The first load is sent as soon as the list and its listeners are in place.
		getServerChatHistory(GETFRIEND_WHAT);
	}
	
	/**
	 * 获取聊天历史记录
	 * 
	 * @param reqType
	 */
	private void getServerChatHistory(int reqType) {
		// The body carries both user names rather than full JIDs, plus the current start time;
		// map2Json turns the map into the JSON string.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("senderJID", sendJidUserName);
		map.put("receiverJID", serviceUseJIDUserName);
		map.put("startMsgTime", currentTimeMillis);
		String request = map2Json(map);
		// Each call builds a new task from the request type, myHandler, the JSON body, the service
		// address and the getChatlogs method name.
		WebServicePool task = new WebServicePool(reqType, myHandler,"json", request,
				"http://ws.app.example",
				YYGYContants.XMPP_MEG, "getChatlogs");
		task.doRequest(task);
	}

	@Override
	public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			default:
				break;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	public void onReSendBtnClick(int pos) {
	}

	@Override
	public void onImgClick(int pos) {
		// Collects the content of every message of type 2 in list order and finds where the tapped
		// one falls among them. For items [text, image A, image B tapped], the result is [A, B]
		// with initNum 1.
		ArrayList<String> currentImgUrls = new ArrayList<String>();
		String junctionID = itemList.get(pos).getId();
		int initNum=0;
		for (int i = 0; i < itemList.size(); i++) {
			if(itemList.get(i).getMsgContentType()==2)//2为图片
			{
				currentImgUrls.add(itemList.get(i).getMsgContent());
				// If the tapped item is not type 2, initNum stays 0; if ids repeat, the last
				// matching image wins.
				if(junctionID.equals(itemList.get(i).getId()))
				{
					initNum=currentImgUrls.size()-1;
				}
			}
		}
		// With no images in the list, the tap does nothing.
		if (currentImgUrls.size() > 0) {
			Intent intent = new Intent(mContext,PhotoViewPagerActivity.class);
			intent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, currentImgUrls);
			intent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, initNum);
			startActivity(intent);
		}
	}


	// 供 unnamed 包中的处理器、监听器访问

	public static android.app.Dialog getLoadDialog(XChatHistory a) {
		return a.loadDialog;
	}

	public static PullDownListView getListView(XChatHistory a) {
		return a.listView;
	}

	public static View getEmptyView(XChatHistory a) {
		return a.view_emp;
	}

	public static ChatAdapter getChatAdapter(XChatHistory a) {
		return a.chatAdapter;
	}

	public static void setChatAdapter(XChatHistory a, ChatAdapter v) {
		a.chatAdapter = v;
	}

	public static List<XChartHistoryMsgVo> getHistoryList(XChatHistory a) {
		return a.itemListTemp;
	}

	/**
	 * Takes a raw List, so the element type is not checked when it is stored.
	 */
	public static void setHistoryList(XChatHistory a, List v) {
		a.itemListTemp = v;
	}

	public static List<XChartMsgVo> getMsgList(XChatHistory a) {
		return a.itemList;
	}

	public static String getUserJid(XChatHistory a) {
		return a.sendJidUserName;
	}

	public static String getServerHeadFace(XChatHistory a) {
		return a.serviceHeadUrl;
	}

	public static android.content.Context getActivityContext(XChatHistory a) {
		return a.mContext;
	}

	public static void showToastMsg(XChatHistory a, String msg) {
		a.initToast(msg);
	}

	public static void setLastMsgTime(XChatHistory a, String v) {
		// The new value is used only by the next getServerChatHistory call, for example one made
		// through requestChatHistory.
		a.currentTimeMillis = v;
	}

	public static void requestChatHistory(XChatHistory a, int reqType) {
		a.getServerChatHistory(reqType);
	}
}
