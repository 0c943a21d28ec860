/*
 * List adapter for comment rows. Each row shows author and time on one line, the content in black,
 * and the reply count, all read from TCommentVo objects in the list it is given.
 */
package cn.cyrenia.vertify.activity.tieba;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.tieba.TCommentVo;

/**
 * 评论列表：作者、时间、内容（表情）、回复数
 */
public class TCommentAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * The list belongs to the caller; TBBaseAct passes its items, so changes there appear after
	 * notifyDataSetChanged. Every element must be a TCommentVo, or the cast in getView fails.
	 */
	private final List<?> itemList;

	public TCommentAdapter(Context context, List<?> itemList) {
		this.context = context;
		this.itemList = itemList;
	}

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
		// Ids are simply positions, so they do not stay fixed across reloads.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A row is inflated only when no recycled view is given; recycled views have every
			// field overwritten below.
			convertView = LayoutInflater.from(context).inflate(R.layout.t_comment_item, parent, false);
		}
		TCommentVo vo = (TCommentVo) itemList.get(position);
		((TextView) convertView.findViewById(R.id.t_comment_user)).setText(vo.getUserName() + "  " + vo.getCreateTime());
		((TextView) convertView.findViewById(R.id.t_comment_content)).setText(TBaseParam.getSpanStr(context, vo.getContent(), Color.BLACK));
		((TextView) convertView.findViewById(R.id.t_comment_reply)).setText("回复 " + vo.getReplyCount());
		return convertView;
	}
}
