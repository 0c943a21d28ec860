/*
 * Turns a list of mall category records into list rows, using the same row layout and view ids as
 * the privilege list. Each row shows the category image and name. getView inflates a row only when
 * none is recycled, keeps its two views in a SpreadMallCategoryViewHolder stored as the tag, and
 * refills them for each position.
 */
package cn.cyrenia.vertify.activity.appSpread.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.appSpread.SpreadMallCategoryVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.SpreadMallCategoryViewHolder;

/**
 * 分销商城分类列表数据适配器
 *
 */
public class SpreadMallCategtoryAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<SpreadMallCategoryVo> itemList;
	private LayoutInflater mInflater;

	public SpreadMallCategtoryAdapter(Context context,ArrayList<SpreadMallCategoryVo> mylist) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context=context;
		// The list is held by reference, and a null list is reported as empty by getCount.
		this.itemList=mylist;
	}

	@Override
	public int getCount() {
		return itemList == null ? 0 : itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int i, View view, ViewGroup arg2) {

		SpreadMallCategoryViewHolder holder;

		if (view == null) {
			view = mInflater.inflate(R.layout.spread_privilege_item, null);
			holder = new SpreadMallCategoryViewHolder();
			holder.image = (RemoteImageView) view.findViewById(R.id.privilege_img);
			holder.name=(TextView) view.findViewById(R.id.privilege_name);
			view.setTag(holder);
		}else {
			holder = (SpreadMallCategoryViewHolder) view.getTag();
		}

		// The holder comes from the tag, so a recycled row must be one this adapter inflated.
		holder.image.setImageUrl(itemList.get(i).getClassImage());
		holder.name.setText(itemList.get(i).getClassName());
		return view;
	}

}
