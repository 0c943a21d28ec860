/*
 * Turns a list of grade-privilege records into list rows, each showing a remote image from the
 * record's picture url and the privilege name. getView inflates spread_privilege_item only when no
 * recycled row is offered. It keeps the row's views in a GradePrivilegeViewHolder stored as the
 * view tag and fills them from the record at that position.
 */
package cn.cyrenia.vertify.activity.appSpread.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.appSpread.SpreadGradePrivilegeVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.GradePrivilegeViewHolder;

public class GradePrivilegeAdapter extends BaseAdapter{

	private Context context;
	private ArrayList<SpreadGradePrivilegeVo> itemList;
	private LayoutInflater mInflater;

	public GradePrivilegeAdapter(Context context,ArrayList<SpreadGradePrivilegeVo> mylist) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context=context;
		// The list is kept by reference, so the caller's later changes show up after
		// notifyDataSetChanged.
		this.itemList=mylist;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return itemList == null ? 0 : itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int i, View view, ViewGroup arg2) {

		GradePrivilegeViewHolder holder;

		if (view == null) {
			// Inflated with no parent, so root layout parameters from the XML are not applied.
			view = mInflater.inflate(R.layout.spread_privilege_item, null);
			holder = new GradePrivilegeViewHolder();
			holder.image = (RemoteImageView) view.findViewById(R.id.privilege_img);
			holder.name=(TextView) view.findViewById(R.id.privilege_name);
			view.setTag(holder);
		}else {
			holder = (GradePrivilegeViewHolder) view.getTag();
		}

		holder.image.setImageUrl(itemList.get(i).getPicUrl());
		holder.name.setText(itemList.get(i).getPrivilegeName());
		return view;
	}

}
