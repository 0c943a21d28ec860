/*
 * Turns distributor member records into list rows showing a rounded avatar, the name, an optional
 * grade and three labelled values: last login, contributed commission and first-level member
 * count. getView inflates spread_member_item only when no recycled row is offered and keeps all
 * six views in a SpreadMemberViewHolder on the view tag. Every field is written on each bind, so a
 * recycled row shows nothing from its previous member.
 */
package cn.cyrenia.vertify.activity.appSpread.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.appSpread.SpreadMemberVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.SpreadMemberViewHolder;

/**
 * @Title: SpreadMemberAdapter.java
 * @Description: 分销会员列表适配器
 */
public class SpreadMemberAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<SpreadMemberVo> itemList;
	private LayoutInflater mInflater;


	public SpreadMemberAdapter(Context context,ArrayList<SpreadMemberVo> mylist) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context=context;
		// Held by reference, and a null list counts as zero rows.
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

		SpreadMemberViewHolder holder;

		if (view == null) {
			view = mInflater.inflate(R.layout.spread_member_item, null);
			holder = new SpreadMemberViewHolder();
			holder.name=(TextView) view.findViewById(R.id.member_item_name);
			holder.gradeName=(TextView) view.findViewById(R.id.member_item_grade_name);
			holder.spreadNumber=(TextView) view.findViewById(R.id.member_item_spread_number);
			holder.devotePoints=(TextView) view.findViewById(R.id.member_item_devote_points);
			holder.lastLogin=(TextView) view.findViewById(R.id.member_item_last_login);
			holder.avatar = (RemoteImageView) view.findViewById(R.id.member_item_img);
			view.setTag(holder);
		}else {
			holder = (SpreadMemberViewHolder) view.getTag();
		}

		// Loads the avatar with a rounding value of 24, which is passed straight to
		// RemoteImageView.
		holder.avatar.setImageUrlRound(itemList.get(i).getAvatarUrl(), 24);
		holder.name.setText(itemList.get(i).getName());
		// The grade view is hidden when there is no grade and shown again when there is one,
		// because a recycled row may still be hidden from earlier.
		if (StringUtil.isNotNull(itemList.get(i).getGradeName())) {
			holder.gradeName.setVisibility(View.VISIBLE);
			holder.gradeName.setText(itemList.get(i).getGradeName());
		}else {
			holder.gradeName.setVisibility(View.GONE);

		}
		// Values are joined to fixed labels, so a null value shows as the text "null" after the
		// label.
		holder.lastLogin.setText("上次登陆："+itemList.get(i).getLastLogin());
		holder.devotePoints.setText("贡献佣金："+itemList.get(i).getDevotePoints());
		holder.spreadNumber.setText("一级会员："+itemList.get(i).getSpreadNumber());
		return view;
	}

}
