/*
 * Shows one contact's profile page and acts on it. onCreate reads the contact jid and options from
 * the Intent; once the signed-in user's jid is known, initView wires the views and requests the
 * profile. Every server call is built here from the two bare user names and handed, tagged with an
 * int code, to the same PersonDetailHandler. The static accessors at the end expose this
 * activity's fields so setUI, showFriendType and initBlackList can redraw the page, while the
 * btn_add label and the shared whichWindow field carry the page state between clicks.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.imge.ImgUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.vo.xmpp.RosterDetailVo;
import cn.cyrenia.mcd.widget.DialogTwoBtn;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.xmpp.XfChatAct;
import cn.cyrenia.vertify.network.XmppRequestPool;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.CancelDialogListener;
import unnamed.DeleteChatLogTask2;
import unnamed.DeleteFriendDialogListener;
import unnamed.MoreMenuPopup;
import unnamed.PersonDetailHandler;

/**
 * 好友详情页面
 * 
 * getIntent里接受参数，jid：好友的jid，name：好友昵称，status，isAdd，isChatAct
 * 向服务器请求好友详情，可更新备注、查看聊天记录、删除聊天记录、拉黑、删除好友，
 * 按钮用于发送消息、添加好友或通过验证
 */
public class XfPersonDetail extends BaseAct implements View.OnClickListener {
    private Button btn_add, btn_blackList;// 发送消息，加入黑名单按钮
    /**
     * None of these three is looked up in this class; they are only stored and read through the
     * static setters and getters below.
     */
    private Button btn_pic, btn_camera, btn_cancel;
    private ImageView img_headbg;// 顶部背景
    private RemoteImageView img_head;// 好友头像
    private ImageView img_sex, // 好友性别
            img_back;// 顶部返回
    /**
     * tv_title is not bound in initView; it is filled and read only through setTvTitle and
     * getTvTitle.
     */
    private TextView tv_name, tv_signname, tv_title, tv_remark;
    private LinearLayout ll_remark, // 更新好友备注
            ll_history_msg, // 消息记录
            ll_delete_msg, // 删除与好友的消息记录
            ll_delete_friend, // 删除好友
            ll_blacklist;// 拉黑
    private View line0, line1, line2, line3, line4, line5,line1dot5;
    // 参数
    private String jid, name, status, isAdd, isChatAct, headUrl, userJid; // userJid：注册用户的jid，详情页面向服务器请求数据需要用
    private String remark, signature;// 备注，签名
    /**
     * Defaults to 0, so setUI shows the female icon until setSex stores another value; any nonzero
     * value shows the male icon.
     */
    private int sex; // 0(女)/1(男)
    /**
     * Starts null and is filled only by setIsBlackList; onClick, btnCancel handling and
     * initBlackList unbox it, so it must be set before any of them run.
     */
    private Boolean isBlackList;

    /**
     * Holds btn_add's own background drawable, so changing its color recolors the button in place:
     * the theme color normally, grey while the contact is blacklisted.
     */
    private GradientDrawable mGrad; // 按钮背景

    private MoreMenuPopup myMenu, myMenu2, myMenu3, myMenu4;// 头像menu，删除好友menu，拉黑menu，移出黑名单menu
    /**
     * 1 is the cover menu, 2 the delete-friend menu, 3 either blacklist menu; it is never reset,
     * so it keeps the last menu opened.
     */
    private int whichWindow;// 当前显示的menu编号

    /**
     * Each request is tagged with one of these codes before it is handed to the shared handler.
     */
    private final int GET_PERSON_DETAIL = 1, DELETE_CHAT = 2, BLACKLIST_WHAT = 3,
            SURE_ADD = 4, DELETE_FRIEND = 5;

    private PersonDetailHandler handler;
    private RoasterInfoVo infoVo;
    private RosterDetailVo detailVo;

    /**
     * Created and shown by onCreate or initView but never dismissed within this class.
     */
    public Dialog loadDialog;

    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xf_person_detail);

		Intent intent = getIntent();
		name = intent.getStringExtra("name");
		status = intent.getStringExtra("status");
		isAdd = intent.getStringExtra("isAdd");
		isChatAct = intent.getStringExtra("isChatAct");
		// A missing jid closes the page at once, before any view is bound or request sent.
		if (intent.getStringExtra("jid") == null) {
		    finish();
		    return;
		}
		// Only the part before "@" is kept, so jid is the bare user name; calls that need the full
		// address append the chat server's domain again.
		jid = intent.getStringExtra("jid").split("@")[0];

		// Views are bound and the profile requested only when the signed-in user's jid is already
		// known; otherwise onCreate ends after showing a loading dialog and initView is not called
		// here.
		if (StringUtil.isNull(HQCHApplication.selfJid)) {
		    loadDialog = createLoadingDialog(R.string.loadmsg);
		    loadDialog.show();
		} else {
		    // Trimmed like jid, e.g. "u1001@host" becomes "u1001", so the two can be compared
		    // directly in the self checks in onClick.
		    userJid = HQCHApplication.selfJid.split("@")[0];
		    initView();
		}
    }

    private void initView() {
		btn_add = (Button) findViewById(R.id.xf_personDetail_btn_add);
		btn_blackList = (Button) findViewById(R.id.xf_personDetail_btn_blackList);
		ll_remark = (LinearLayout) findViewById(R.id.xf_personDetail_ll_remark);
		ll_history_msg = (LinearLayout) findViewById(R.id.xf_personDetail_ll_history_msg);
		ll_delete_msg = (LinearLayout) findViewById(R.id.xf_personDetail_ll_delete_msg);
		ll_delete_friend = (LinearLayout) findViewById(R.id.xf_personDetail_ll_delete_friend);
		ll_blacklist = (LinearLayout) findViewById(R.id.xf_personDetail_ll_blackList);
		img_headbg = (ImageView) findViewById(R.id.xf_personDetail_img_head_bg);
		img_head = (RemoteImageView) findViewById(R.id.xf_personDetail_img_head);
		img_sex = (ImageView) findViewById(R.id.xf_personDetail_img_sex);
		img_back = (ImageView) findViewById(R.id.xf_personDetail_img_back);
		tv_remark = (TextView) findViewById(R.id.xf_personDetail_tv_remark);
		tv_name = (TextView) findViewById(R.id.xf_personDetail_tv_name);
		tv_signname = (TextView) findViewById(R.id.xf_personDetail_tv_signname);
		line0 = findViewById(R.id.xf_personDetail_line0);
		line1 = findViewById(R.id.xf_personDetail_line1);
		line2 = findViewById(R.id.xf_personDetail_line2);
		line3 = findViewById(R.id.xf_personDetail_line3);
		line4 = findViewById(R.id.xf_personDetail_line4);
		line5 = findViewById(R.id.xf_personDetail_line5);
		line1dot5 = findViewById(R.id.xf_personDetail_line1half);

		ll_remark.setOnClickListener(this);
		ll_history_msg.setOnClickListener(this);
		ll_delete_msg.setOnClickListener(this);
		ll_delete_friend.setOnClickListener(this);
		btn_blackList.setOnClickListener(this);
		btn_add.setOnClickListener(this);
		img_headbg.setOnClickListener(this);
		img_head.setOnClickListener(this);
		
		// One handler instance is given to every request made by this page.
		handler = new PersonDetailHandler(this, null);
		infoVo = new RoasterInfoVo();

		// The cover and btn_add share the theme color read from the application.
		img_headbg.setBackgroundColor(FunctionPublic
			.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
		// Listeners were attached above, but clicks on the cover and head are switched off here,
		// so the cover menu opens only after these views are made clickable again.
		img_headbg.setClickable(false);
		img_head.setClickable(false);

		img_back.setOnClickListener(this);

		// The layout must give btn_add a GradientDrawable background, or this cast throws
		// ClassCastException.
		mGrad = (GradientDrawable) btn_add.getBackground();
		mGrad.setColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
		loadDialog = createLoadingDialog(R.string.loadmsg1);
		loadDialog.show();
		// Runs last, after the views, handler and infoVo exist.
		getPersonDetail(GET_PERSON_DETAIL);
    }

    // 获取用户信息
    private void getPersonDetail(int what) {
        // Both ids go out as bare names, e.g. userJID "u1001" and friendJID "u2002", with no
        // server domain.
        Map<String, Object> parameterMap = new HashMap<String, Object>();
        parameterMap.put("userJID", userJid);
        parameterMap.put("friendJID", jid);
        WebServicePool webPool = new WebServicePool(what, handler, "json",
                    map2Json(parameterMap), "http://api.service.example", YYGYContants.XMPP_MEG,
                    "rosterDetail");
        webPool.doRequest(webPool);
    }
    
    /**
     * Goes through the XMPP pool rather than the web service; note that the task receives selfJid
     * before roastJid, the reverse of this method's parameter order.
     */
    private void delRosterChatLogs(int what, String curAppId, String roastJid, String selfJid) {
        XmppRequestPool xmppPool;
        xmppPool = new XmppRequestPool(what, handler, new DeleteChatLogTask2(
                    XfPersonDetail.this, curAppId, selfJid, roastJid));
        xmppPool.doRequest(xmppPool);
    }

    // 删除好友
    private void deleteFriend(int what) {
        Map<String, Object> parameterMap = new HashMap<String, Object>();
        parameterMap.put("userJID", userJid);
        parameterMap.put("friendJID", jid);
        WebServicePool webPool = new WebServicePool(what, handler, "json",
                    map2Json(parameterMap), "http://api.service.example", YYGYContants.XMPP_MEG,
                    "deleteFriend");
        webPool.doRequest(webPool);
    }

    // 拉黑、恢复,添加，移除黑名单
    private void addOrCancleBlackList(int what, int b) {
        Map<String, Object> parameterMap = new HashMap<String, Object>();
        parameterMap.put("userJID", userJid);
        parameterMap.put("friendJID", jid);
        // Sent as a number: the block path in onClick passes 1, the unblock path passes 0.
        parameterMap.put("isBlack", b);
        WebServicePool webPool = new WebServicePool(what, handler, "json",
                    map2Json(parameterMap), "http://api.service.example", YYGYContants.XMPP_MEG,
                    "addOrCancelBlack");
        webPool.doRequest(webPool);
    }

    // 确认添加好友（通过验证）
    private void sureAddFriend(int what, String jid) {
        // Unlike the other requests, this one sends the full selfJid as stored and the friend's
        // full address; the parameter jid shadows the field.
        Map map = new HashMap();
        map.put("userJID", HQCHApplication.selfJid);
        // e.g. the bare name "u2002" becomes "u2002@" followed by XMPP_SERVER_NAME.
        map.put("friendJID", jid + "@" + HQCHApplication.XMPP_SERVER_NAME);
        WebServicePool webPool = new WebServicePool(what, handler, "json", map2Json(map),
                    "http://api.service.example", YYGYContants.XMPP_MEG, "sureAddFriend");
        webPool.doRequest(webPool);
    }

    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.xf_personDetail_btn_add:
            // The label is the button's state: showFriendType sets "发送消息", showStrangerType
            // "添加好友", and setUI "通过验证" when isAdd is "0"; any other text does nothing.
            if (btn_add.getText().equals("发送消息")) {

                // When opened from the chat screen this page finishes first, but finish does not
                // stop the method, so a fresh chat screen is still started below.
                if (("isChatAct").equals(isChatAct)) {
                    finish();
                }
                // Id and roaster jid are both the bare name; headUrl stays null until a profile
                // has been stored through setHeadUrl.
                RoasterInfoVo serverInfo = new RoasterInfoVo();
                serverInfo.setId(jid);
                serverInfo.setRoasterHeadFace(headUrl);
                serverInfo.setRoasterJid(jid);
                serverInfo.setRoasterName(name);
                Intent intent = new Intent(XfPersonDetail.this, XfChatAct.class);
                intent.putExtra(XfChatAct.REQUEST_FROM_PARAM, XfChatAct.REQUEST_FORM_CHATLIST);
                intent.putExtra(XfChatAct.SERVER_INFO_PARAM, serverInfo);
                startActivity(intent);

            } else if (btn_add.getText().equals("添加好友")) {
                // XfValidate receives the bare jid.
                Intent intent = new Intent(XfPersonDetail.this, XfValidate.class);
                intent.putExtra("jid", jid);
                startActivity(intent);
            } else if (btn_add.getText().equals("通过验证")) {
                // The request and the "xf_add_friend" broadcast go out together, without waiting
                // for the server's reply.
                sureAddFriend(SURE_ADD, jid);
                sendAddFriendBroadcast(this);
            }
            break;
        case R.id.xf_personDetail_img_back:
            finish();
            break;
        // 修改备注
        case R.id.xf_personDetail_ll_remark:
            Intent intent = new Intent(XfPersonDetail.this, XfUpdateRemark.class);
            intent.putExtra("jid", jid);
            intent.putExtra("userJid", userJid);
            // onActivityResult ignores this request code and the result code, so returning from
            // XfUpdateRemark always reloads the profile.
            startActivityForResult(intent, 1);
            break;
        // 聊天记录
        case R.id.xf_personDetail_ll_history_msg:
            Intent intent2 = new Intent(mContext, XfChatHistory.class);
            // This local shadows the infoVo field; both jids are given in full form here, unlike
            // the bare names sent by the web requests.
            RoasterInfoVo infoVo = new RoasterInfoVo();
            infoVo.setRoasterHeadFace(headUrl);
            infoVo.setRoasterName(name);
            infoVo.setRoasterJid(jid + "@" + HQCHApplication.XMPP_SERVER_NAME);
            infoVo.setUserJid(userJid + "@" + HQCHApplication.XMPP_SERVER_NAME);
            intent2.putExtra("serverInfo", infoVo);
            intent2.putExtra("serviceHeadUrl", headUrl);
            intent2.putExtra("serviceHeadUrl", headUrl);
            intent2.putExtra("jid", jid + "@" + HQCHApplication.XMPP_SERVER_NAME);
            startActivity(intent2);
            break;
        // 清空聊天记录
        case R.id.xf_personDetail_ll_delete_msg:
            // The labels are swapped relative to the builder roles: the positive button reads
            // cancel and gets CancelDialogListener, the negative reads confirm and gets
            // DeleteFriendDialogListener.
            new DialogTwoBtn.Builder(this)
	    .setTitle(R.string.app_tishi)
	    .setMessage("确定删除与该用户的聊天记录?")
	    .setPositiveButton(R.string.app_cancle,
		    new CancelDialogListener(this))
	    .setNegativeButton(R.string.app_sure,
		    new DeleteFriendDialogListener(this)).show();

            break;
        // 拉黑
        case R.id.xf_personDetail_btn_blackList:
            // Not yet blacklisted opens myMenu3 to block; already blacklisted opens myMenu4 to
            // unblock.
            if (!isBlackList) {

                // Each popup is built once on first use and reused, and a second tap on the same
                // control closes it instead of opening another.
                if (myMenu3 == null) {
                    myMenu3 = new MoreMenuPopup(this, this, "将\"" + name
                            + "\"加入黑名单，不再接收他的消息", true, "加入黑名单", false, "");
                }
                if (myMenu3.isShowing()) {
                    myMenu3.dismiss();
                } else {
                    // Every popup is anchored at the bottom of the window, using ll_delete_friend
                    // only as the anchor view.
                    myMenu3.showAtLocation(ll_delete_friend, Gravity.BOTTOM, 0, 0);
                }
            } else {
                if (myMenu4 == null) {
                    myMenu4 = new MoreMenuPopup(this, this, "将\"" + name
                            + "\"从黑名单移除，可以接收他的消息", true, "从黑名单移除", false, "");
                }
                if (myMenu4.isShowing()) {
                    myMenu4.dismiss();
                } else {
                    myMenu4.showAtLocation(ll_delete_friend, Gravity.BOTTOM, 0, 0);
                }
            }
            // whichWindow records which popup was shown last, so btnPic and btnCancel know which
            // action to take, because all popups share the same two buttons.
            whichWindow = 3;
            break;

        // 删除好友
        case R.id.xf_personDetail_ll_delete_friend:
            // Same lazy, toggling pattern as the blacklist menus.
            if (myMenu2 == null) {
                myMenu2 = new MoreMenuPopup(this, this, "将\"" + name
                        + "\"删除，同时删除聊天记录", true, "删除好友", false, "");
            }
            if (myMenu2.isShowing()) {
                myMenu2.dismiss();
            } else {
                myMenu2.showAtLocation(ll_delete_friend, Gravity.BOTTOM, 0, 0);
            }
            whichWindow = 2;
            break;
        // 点击编辑头像
        case R.id.xf_personDetail_img_head_bg:
            // Only this menu shows both options, album and camera.
            if (myMenu == null) {
                myMenu = new MoreMenuPopup(this, this, "更换封面", true, "相册", true, "拍照");
            }
            if (myMenu.isShowing()) {
                myMenu.dismiss();
            } else {
                myMenu.showAtLocation(ll_delete_friend, Gravity.BOTTOM, 0, 0);
            }
            whichWindow = 1;
            break;
        case R.id.btnPic:
            // Each branch dismisses its popup only after acting; the self checks leave the popup
            // open while the toast shows.
            if (whichWindow == 1) {// 启动相册
                ImgUtil.openLocalImage(this);
                myMenu.dismiss();

            } else if (whichWindow == 2) {
                // 删除好友
            	if(jid.equals(userJid)){
                	// Reached when the bare friend name equals the user's own, so one's own
                	// profile cannot be deleted from here.
                	initToast("不能删除自己！");
                }else{
                	 // Unlike the block path, this changes no view and no field before the request
                	 // is sent.
                	 myMenu2.dismiss();
                     deleteFriend(DELETE_FRIEND);
                }
               
            } else if (whichWindow == 3) {
                // Unblocking restores the theme color and makes btn_add clickable again before the
                // request with 0 is sent.
                if (isBlackList) {
                    btn_blackList.setBackgroundResource(R.drawable.btn_remove_blacklist);
                    mGrad.setColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
                    btn_add.setClickable(true);
                    addOrCancleBlackList(BLACKLIST_WHAT, 0);
                    isBlackList = false;
                    myMenu4.dismiss();
                } else {
                   // Only blocking checks for the user's own name; unblocking has no such check.
                   if(jid.equals(userJid)){
                	   initToast("不能将自己加入黑名单！");
                   }else{
                       btn_blackList.setBackgroundResource(R.drawable.btn_add_blacklist);
                       isBlackList = true;
                       // Greys btn_add but, unlike initBlackList, leaves it clickable.
                       mGrad.setColor(FunctionPublic.convertColor("#c1c1c1"));
                       // 添加到黑名单中
                       addOrCancleBlackList(BLACKLIST_WHAT, 1);
                       myMenu3.dismiss();
                       isBlackList = true;
                   }
                }
            }

            break;

        case R.id.btnCancel:
            // The three tests are independent; only the one matching whichWindow dismisses
            // anything.
            if (whichWindow == 1) {
                myMenu.dismiss();
            }

            if (whichWindow == 2) {
                myMenu2.dismiss();
            }

            if (whichWindow == 3) {
                // isBlackList has not changed since the menu opened, so it still points at the
                // popup that is showing.
                if (isBlackList) {
                    myMenu4.dismiss();
                } else {
                    myMenu3.dismiss();
                }
            }
            break;
        }
    }

    // 从服务器重新获取好友详情，刷新界面
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sends the same rosterDetail request as initView, with the same code.
        getPersonDetail(GET_PERSON_DETAIL);
    }
    
    private void initBlackList() {
        // Blacklisted: grey and disable btn_add; the drawable names follow the action state, not
        // the action offered.
        if (isBlackList) {
            btn_blackList.setBackgroundResource(R.drawable.btn_add_blacklist);
            mGrad.setColor(FunctionPublic.convertColor("#c1c1c1"));
            btn_add.setClickable(false);
        } else {
            // Only the drawable changes here; btn_add keeps whatever color and clickability it
            // already has.
            btn_blackList.setBackgroundResource(R.drawable.btn_remove_blacklist);
        }
    }

    // 显示详情界面
    public void setUI() {
        // isAdd为0时显示通过验证
        if("0".equals(isAdd)){
            // Set first so that, for an existing friend, showFriendType below overwrites it with
            // "发送消息".
            btn_add.setText("通过验证");
        }
        
        // 1男  0 女
        if(sex == 0){
            // sex 0 shows the female icon; every other value falls to the male icon.
            img_sex.setImageResource(R.drawable.xmpp_sex_women);
        }else{// 男
            img_sex.setImageResource(R.drawable.xmpp_sex_men);
        }
        
        // detailVo must have been stored through setDetailVo first; only isFriend 1 changes the
        // layout, and no other value calls showStrangerType here.
        if(detailVo.getIsFriend() == 1){
            showFriendType();
        }
        
        // With no head URL the previous image stays as it is.
        if (StringUtil.isNotNull(headUrl)) {
            img_head.setDefaultImage(R.drawable.xf_aio_ic_portrait);
            img_head.setImageUrlRound(headUrl,100);
        img_head.refreshDrawableState();
        }
        // A null or empty name clears the field instead of showing "null".
        if (StringUtil.isNotNull(name)) {
            tv_name.setText("" + name);
        } else {
            tv_name.setText("");
        }
        // An empty signature leaves the text view unchanged.
        if (StringUtil.isNotNull(signature)) {
            tv_signname.setText(signature);
        }

    }
    
    public void showStrangerType(){
        btn_add.setText("添加好友");
        ll_remark.setVisibility(View.GONE);
        ll_history_msg.setVisibility(View.GONE);
        ll_delete_msg.setVisibility(View.GONE);
        ll_delete_friend.setVisibility(View.GONE);
        ll_blacklist.setVisibility(View.VISIBLE);

        line0.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        line4.setVisibility(View.VISIBLE);
        line5.setVisibility(View.VISIBLE);

    }
    
    public void showFriendType(){
        btn_add.setText("发送消息");
        ll_remark.setVisibility(View.VISIBLE);
        ll_history_msg.setVisibility(View.VISIBLE);
        ll_delete_msg.setVisibility(View.VISIBLE);
        ll_delete_friend.setVisibility(View.VISIBLE);
        ll_blacklist.setVisibility(View.VISIBLE);

        line0.setVisibility(View.VISIBLE);
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);
        line3.setVisibility(View.VISIBLE);
        line4.setVisibility(View.VISIBLE);
        line5.setVisibility(View.VISIBLE);
        line1dot5.setVisibility(View.VISIBLE);
    }
    
    /**
     * Sends an intent with only the action "xf_add_friend" and no extras, to any receiver
     * registered for that action.
     */
    public static void sendAddFriendBroadcast(Context context) {
		 Intent intent = new Intent();
         intent.setAction("xf_add_friend");
         context.sendBroadcast(intent);
	}


    // 供 unnamed 包中的处理器、监听器访问

    public static TextView getTvTitle(XfPersonDetail a) {
        // Stays null unless setTvTitle stores a view first.
        return a.tv_title;
    }

    public static void setTvTitle(XfPersonDetail a, TextView v) {
        a.tv_title = v;
    }

    public static Button getBtnCamera(XfPersonDetail a) {
        return a.btn_camera;
    }

    public static void setBtnCamera(XfPersonDetail a, Button v) {
        a.btn_camera = v;
    }

    public static Button getBtnPic(XfPersonDetail a) {
        return a.btn_pic;
    }

    public static void setBtnPic(XfPersonDetail a, Button v) {
        a.btn_pic = v;
    }

    public static Button getBtnCancel(XfPersonDetail a) {
        return a.btn_cancel;
    }

    public static void setBtnCancel(XfPersonDetail a, Button v) {
        a.btn_cancel = v;
    }

    public static Button getBtnAdd(XfPersonDetail a) {
        return a.btn_add;
    }

    public static LinearLayout getLlRemark(XfPersonDetail a) {
        return a.ll_remark;
    }

    public static LinearLayout getLlHistoryMsg(XfPersonDetail a) {
        return a.ll_history_msg;
    }

    public static LinearLayout getLlDeleteMsg(XfPersonDetail a) {
        return a.ll_delete_msg;
    }

    public static LinearLayout getLlDeleteFriend(XfPersonDetail a) {
        return a.ll_delete_friend;
    }

    public static LinearLayout getLlBlacklist(XfPersonDetail a) {
        return a.ll_blacklist;
    }

    public static View getLine0(XfPersonDetail a) {
        return a.line0;
    }

    public static View getLine1(XfPersonDetail a) {
        return a.line1;
    }

    public static View getLine2(XfPersonDetail a) {
        return a.line2;
    }

    public static View getLine3(XfPersonDetail a) {
        return a.line3;
    }

    public static View getLine4(XfPersonDetail a) {
        return a.line4;
    }

    public static View getLine5(XfPersonDetail a) {
        return a.line5;
    }

    public static View getLine1dot5(XfPersonDetail a) {
        return a.line1dot5;
    }

    public static TextView getTvRemark(XfPersonDetail a) {
        return a.tv_remark;
    }

    public static RosterDetailVo getDetailVo(XfPersonDetail a) {
        return a.detailVo;
    }

    public static void setDetailVo(XfPersonDetail a, RosterDetailVo v) {
        a.detailVo = v;
    }

    public static String getName(XfPersonDetail a) {
        return a.name;
    }

    public static void setName(XfPersonDetail a, String v) {
        a.name = v;
    }

    public static String getHeadUrl(XfPersonDetail a) {
        return a.headUrl;
    }

    public static void setHeadUrl(XfPersonDetail a, String v) {
        a.headUrl = v;
    }

    /**
     * Only stores the value; the icon changes when setUI runs next.
     */
    public static void setSex(XfPersonDetail a, int v) {
        a.sex = v;
    }

    public static void setSignature(XfPersonDetail a, String v) {
        a.signature = v;
    }

    public static String getRemark(XfPersonDetail a) {
        return a.remark;
    }

    public static void setRemark(XfPersonDetail a, String v) {
        a.remark = v;
    }

    public static String getStatus(XfPersonDetail a) {
        return a.status;
    }

    public static String getJid(XfPersonDetail a) {
        return a.jid;
    }

    public static String getUserJid(XfPersonDetail a) {
        return a.userJid;
    }

    public static RoasterInfoVo getInfoVo(XfPersonDetail a) {
        return a.infoVo;
    }

    /**
     * Only stores the flag; refreshBlackList redraws the buttons from it.
     */
    public static void setIsBlackList(XfPersonDetail a, Boolean v) {
        a.isBlackList = v;
    }

    public static void refreshBlackList(XfPersonDetail a) {
        a.initBlackList();
    }

    /**
     * Sends the rosterDetail request with whatever code the caller chooses.
     */
    public static void reloadPersonDetail(XfPersonDetail a, int what) {
        a.getPersonDetail(what);
    }

    /**
     * Forwards appId, roastJid and selfJid in the order given to delRosterChatLogs.
     */
    public static void requestDeleteChatLogs(XfPersonDetail a, int what, String appId, String roastJid, String selfJid) {
        a.delRosterChatLogs(what, appId, roastJid, selfJid);
    }

    /**
     * Same call as isSuccessResult; both pass their arguments straight to checkResult.
     */
    public static boolean isResultOk(XfPersonDetail a, String result, String errMsg, String okMsg) {
        return a.checkResult(result, errMsg, okMsg);
    }

    public static boolean isSuccessResult(XfPersonDetail a, String result, String errMsg, String okMsg) {
        return a.checkResult(result, errMsg, okMsg);
    }

    /**
     * Shows the message through initToast, the same path as the self-check messages in onClick.
     */
    public static void showToast(XfPersonDetail a, String msg) {
        a.initToast(msg);
    }
}
