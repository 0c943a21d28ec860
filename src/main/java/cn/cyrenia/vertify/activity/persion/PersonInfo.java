/*
 * Shows and edits the user's profile. onCreate wires the clickable rows, shows the inline progress
 * and calls loadInfo, which sends getMemberInfo tagged WHAT_INFO; showInfo then fills the views
 * and copies nickname and sex into the stored user info. Choosing a sex in the lazily built popup
 * sends updateSex tagged WHAT_SEX. reloadLater, or a successful nickname edit, schedules a reload
 * 300 ms later on the same handler. The static methods let code that holds the activity reach its
 * private fields and the inherited checkResult.
 */
package cn.cyrenia.vertify.activity.persion;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.BuyLoginVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.PersonInfoDelayRunnable;
import unnamed.PersonInfoHandler;
import unnamed.PersonInfoPopupWindow;
import unnamed.PersonInfoReloadListener;

/**
 * 个人资料：头像、昵称、性别（弹出选择）、手机号、账号与安全
 */
public class PersonInfo extends BaseAct implements View.OnClickListener {
	protected TextView titleView;//弹出框标题
	/**
	 * Null until assigned through the static setters. onClick writes their labels right after
	 * createPopup returns, so all three must be set by then.
	 */
	protected Button firstButton, secondButton, thirdButton;//弹出框按钮：男、女、取消
	protected PopupWindow popupWindow;
	private RemoteImageView iv_head;
	private TextView tv_nickName, tv_sex, tv_phone;
	private LoadDataProgress load;
	private Handler handler;

	/**
	 * Both requests report to one handler, so these tags tell a member-info reply apart from a
	 * sex-update reply.
	 */
	private final int WHAT_INFO = 1;
	private final int WHAT_SEX = 2;
	/**
	 * Request code that onActivityResult matches to recognise the nickname screen's result.
	 */
	private final int REQ_NICKNAME = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_info);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, findViewById(R.id.personinfo_rel_top));
		iv_head = (RemoteImageView) findViewById(R.id.personinfo_iv_head);
		tv_nickName = (TextView) findViewById(R.id.personinfo_tv_nickname);
		tv_sex = (TextView) findViewById(R.id.personinfo_tv_sex);
		tv_phone = (TextView) findViewById(R.id.personinfo_tv_phone);
		load = (LoadDataProgress) findViewById(R.id.personinfo_load);
		for (int id : new int[]{R.id.personinfo_btn_back, R.id.personinfo_ll_nickname, R.id.personinfo_ll_sex, R.id.personinfo_ll_safe}) {
			findViewById(id).setOnClickListener(this);
		}
		// Shown only while a sex update is submitting; the first load uses the inline progress
		// view instead.
		loadDialog = createLoadingDialog(R.string.subdata);
		handler = new PersonInfoHandler(this);
		load.show(R.string.loaddata, true, true, "255");
		loadInfo(this);
	}

	/**
	 * 性别选择弹出框
	 */
	protected PopupWindow createPopup() {
		return new PersonInfoPopupWindow(this, this, "修改性别");
	}

	@Override
	public void onClick(View v) {
		// The popup buttons share this listener, so they are matched by identity before the id
		// switch. Until the popup exists these fields are null and no clicked view matches them.
		if (v == firstButton || v == secondButton) {
			popupWindow.dismiss();
			loadDialog.show();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("appId", "10800619");
			map.put("memberId", getInfo().getUserId());
			// The first button is labelled 男 and sends "0"; the second is labelled 女 and sends
			// "1", which matches how showInfo reads sex.
			map.put("sex", v == firstButton ? "0" : "1");
			WebServicePool pool = new WebServicePool(WHAT_SEX, handler, "json", map2Json(map),
					"http://ws.service.example", YYGYContants.BUY_SUBURL_MEMBER, "updateSex");
			pool.doRequest(pool);
			return;
		}
		if (v == thirdButton) {
			popupWindow.dismiss();
			return;
		}
		switch (v.getId()) {
		case R.id.personinfo_btn_back:
			finish();
			break;
		case R.id.personinfo_ll_nickname:
			startActivityForResult(new Intent(this, FixNickName.class), REQ_NICKNAME);
			break;
		case R.id.personinfo_ll_sex:
			// The popup is built once and reused, so the labels are set only the first time it
			// opens.
			if (popupWindow == null) {
				popupWindow = createPopup();
				firstButton.setText("男");
				secondButton.setText("女");
				thirdButton.setText("取消");
			}
			popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.personinfo_ll_safe:
			startActivity(new Intent(this, AccountSafeSetting.class));
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode 1 from the nickname screen triggers a reload, 300 ms later on the shared
		// handler. A cancel or any other code leaves the shown data unchanged.
		if (requestCode == REQ_NICKNAME && resultCode == 1)
			handler.postDelayed(new PersonInfoDelayRunnable(this), 300);
	}

	/**
	 * 显示用户资料
	 */
	public static void showInfo(PersonInfo act, BuyLoginVo vo) {
		act.iv_head.setImageUrl(vo.getHeadFace());
		act.tv_nickName.setText(vo.getNickName());
		// Any value other than "1", including null, shows 男.
		act.tv_sex.setText("1".equals(vo.getSex()) ? "女" : "男");
		act.tv_phone.setText(vo.getPhone());
		// Keeps the stored user info in step with the server copy that was just shown.
		act.getInfo().updateUserNikeName(vo.getNickName());
		act.getInfo().updateUserSex(vo.getSex());
	}

	/**
	 * 修改性别后刷新资料
	 */
	public static void reloadLater(PersonInfo act) {
		// The same 300 ms delayed reload that follows a nickname edit.
		act.handler.postDelayed(new PersonInfoDelayRunnable(act), 300);
	}

	/**
	 * Static so that callers holding only the activity can request the data again. It reads the
	 * handler field, so onCreate must have run first.
	 */
	public static void loadInfo(PersonInfo act) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "10800619");
		map.put("memberId", act.getInfo().getUserId());
		WebServicePool pool = new WebServicePool(act.WHAT_INFO, act.handler, "json", act.map2Json(map),
				"http://ws.service.example", YYGYContants.BUY_SUBURL_MEMBER, "getMemberInfo");
		pool.doRequest(pool);
	}

	/**
	 * Passes straight through to the inherited checkResult.
	 */
	public static boolean checkResult(PersonInfo act, String result, String errMsg, String okMsg) {
		return act.checkResult(result, errMsg, okMsg);
	}

	public static android.app.Dialog getLoadDialog(PersonInfo act) {
		return act.loadDialog;
	}

	public static Handler getHandler(PersonInfo act) {
		return act.handler;
	}

	public static LoadDataProgress getLoadProgress(PersonInfo act) {
		return act.load;
	}

	public static TextView getTitleView(PersonInfo act) {
		return act.titleView;
	}

	public static void setTitleView(PersonInfo act, TextView view) {
		act.titleView = view;
	}

	public static Button getFirstButton(PersonInfo act) {
		return act.firstButton;
	}

	public static void setFirstButton(PersonInfo act, Button button) {
		act.firstButton = button;
	}

	public static Button getSecondButton(PersonInfo act) {
		return act.secondButton;
	}

	public static void setSecondButton(PersonInfo act, Button button) {
		act.secondButton = button;
	}

	public static Button getThirdButton(PersonInfo act) {
		return act.thirdButton;
	}

	public static void setThirdButton(PersonInfo act, Button button) {
		act.thirdButton = button;
	}
}
