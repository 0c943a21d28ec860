/*
 * Shows a fixed menu of message categories with unread badges. onCreate adds the forum and friend
 * entries only when their application flags are "1", and always adds the nearby entry. It then
 * binds an adapter over itemList, sets the pull-refresh and item-click listeners, and starts one
 * XMPP request tagged 3 under a loading dialog. updateMsgCount writes a count into the
 * friend-message entry and redraws the list. The static getters let code holding the activity
 * reach the list, adapter, dialog, context and currentMsgTime.
 */
package cn.cyrenia.vertify.activity.persion;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.base.MsgCenterVo;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.XmppRequestPool;

import java.util.ArrayList;

import unnamed.MsgCenterHandler;
import unnamed.MsgCenterItemClickListener;
import unnamed.MsgCenterRefreshListener;
import unnamed.MsgCenterXmppRequest;

/**
 * 消息中心：论坛消息、好友消息、附近消息
 */
public class PersonMsgCenterAct extends BaseAct {
	private PullDownListView listView;
	/**
	 * Entries carry link types 2, 3 and 4 for the forum, friend and nearby rows; updateMsgCount
	 * uses type 3 to find its row.
	 */
	private ArrayList<MsgCenterVo> itemList = new ArrayList<MsgCenterVo>();
	private BaseAdapter adapter;
	/**
	 * Read and written only through the static accessors.
	 */
	private String currentMsgTime;
	private MsgCenterHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_msg_center);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, findViewById(R.id.msgcenter_rel_top));
		findViewById(R.id.msgcenter_btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// With both flags off, the list holds only the nearby entry.
		if ("1".equals(HQCHApplication.haveTieba))
			itemList.add(new MsgCenterVo(2, "论坛消息"));
		if ("1".equals(HQCHApplication.haveMsg))
			itemList.add(new MsgCenterVo(3, "好友消息"));
		itemList.add(new MsgCenterVo(4, "附近消息"));

		listView = (PullDownListView) findViewById(R.id.msgcenter_list);
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return itemList.size();
			}

			@Override
			public Object getItem(int position) {
				return itemList.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null)
					convertView = getLayoutInflater().inflate(R.layout.person_msg_center_item, parent, false);
				MsgCenterVo vo = itemList.get(position);
				((TextView) convertView.findViewById(R.id.msgcenter_item_title)).setText(vo.getTitle());
				TextView count = (TextView) convertView.findViewById(R.id.msgcenter_item_count);
				count.setText(vo.getMsgNumber() + "");
				// The badge appears only for a positive count; 0 or a negative value hides it.
				count.setVisibility(vo.getMsgNumber() > 0 ? View.VISIBLE : View.GONE);
				return convertView;
			}
		};
		listView.setAdapter(adapter);
		listView.setonRefreshListener(new MsgCenterRefreshListener(this), true);
		listView.setOnItemClickListener(new MsgCenterItemClickListener(this));

		loadDialog = createLoadingDialog(R.string.loaddata);
		handler = new MsgCenterHandler(this);
		loadDialog.show();
		XmppRequestPool pool = new XmppRequestPool(3, handler, new MsgCenterXmppRequest(this));
		pool.doRequest(pool);
	}

	/**
	 * 好友消息的未读条数
	 */
	public static void updateMsgCount(PersonMsgCenterAct act, String count) {
		for (MsgCenterVo vo : act.itemList) {
			// Only link-type 3 entries change. If friend messages are switched off, nothing
			// matches and only the redraw happens.
			if (vo.getLinType() == 3) {
				try {
					// The count is trimmed before parsing, so " 5 " gives 5. Text such as "abc",
					// or a null count, throws and is caught, which gives 0.
					vo.setMsgNumber(Integer.parseInt(count.trim()));
				} catch (Exception e) {
					vo.setMsgNumber(0);
				}
			}
		}
		act.adapter.notifyDataSetChanged();
	}

	public static Dialog getLoadDialog(PersonMsgCenterAct act) {
		return act.loadDialog;
	}

	public static PullDownListView getListView(PersonMsgCenterAct act) {
		return act.listView;
	}

	public static ArrayList getItemList(PersonMsgCenterAct act) {
		return act.itemList;
	}

	public static String getCurrentMsgTime(PersonMsgCenterAct act) {
		return act.currentMsgTime;
	}

	public static void setCurrentMsgTime(PersonMsgCenterAct act, String time) {
		act.currentMsgTime = time;
	}

	public static BaseAdapter getAdapter(PersonMsgCenterAct act) {
		return act.adapter;
	}

	/**
	 * All three context getters return the same mContext.
	 */
	public static Context getHostContext(PersonMsgCenterAct act) {
		return act.mContext;
	}

	public static Context getViewContext(PersonMsgCenterAct act) {
		return act.mContext;
	}

	public static Context getContext(PersonMsgCenterAct act) {
		return act.mContext;
	}
}
