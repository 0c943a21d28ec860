/*
 * Lists topics with a title, an info line of author, time and comment count, and an optional
 * button on the right. Without a listener the button is hidden. With one, a click reports the
 * button and the row position to it.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.tieba.TTopicVo;

/**
 * 帖子列表（贴吧首页、我的帖子、浏览历史）：标题、作者、时间、评论数；
 * 设置了onRightItemClickListener时行右侧显示删除按钮
 */
public class TMyHistoryAdapter extends BaseAdapter {

	/** 行右侧按钮的点击 */
	public interface onRightItemClickListener {
		void onRightItemClick(View v, int position);
	}

	private final LayoutInflater mInflater;
	/**
	 * Elements must be TTopicVo: getView casts each one, and any other type throws
	 * ClassCastException.
	 */
	private final List<?> itemList;
	private onRightItemClickListener mListener;

	public TMyHistoryAdapter(Context context, List<?> itemList) {
		this.mInflater = LayoutInflater.from(context);
		this.itemList = itemList;
	}

	public void setOnRightItemClickListener(onRightItemClickListener listener) {
		mListener = listener;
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// No holder is kept; the views are looked up again on each bind.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.t_topic_item, parent, false);
		}
		TTopicVo vo = (TTopicVo) itemList.get(position);
		((TextView) convertView.findViewById(R.id.t_item_title)).setText(vo.getTitle());
		((TextView) convertView.findViewById(R.id.t_item_info)).setText(vo.getUserName() + "  " + vo.getCreateTime()
				+ "  评论 " + vo.getCommentCount());
		Button right = (Button) convertView.findViewById(R.id.t_item_right);
		// The listener is checked while binding, so one set after the rows are shown takes effect
		// only when the list redraws, for example after notifyDataSetChanged.
		if (mListener == null) {
			right.setVisibility(View.GONE);
		} else {
			right.setVisibility(View.VISIBLE);
			right.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mListener.onRightItemClick(v, position);
				}
			});
		}
		return convertView;
	}
}
