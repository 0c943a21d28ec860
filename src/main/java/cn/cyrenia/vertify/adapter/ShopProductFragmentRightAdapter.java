/*
 * Feeds a sectioned list from two parallel arrays: leftStr holds one header title per section, and
 * rightStr[section] holds that section's item texts. Section and item counts come straight from
 * the array lengths, so rightStr needs at least leftStr.length rows. Each item view shows its text
 * and an image loaded by Picasso from a fixed address. Tapping the image toasts the item text.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.SectionedBaseAdapter;
import cn.cyrenia.mcd.widget.photoview.RoundTransform;

import com.squareup.picasso.Picasso;

import unnamed.RightItemHolder;

public class ShopProductFragmentRightAdapter extends SectionedBaseAdapter {

	Context context;
	private String[] leftStr;
	/**
	 * Package-visible so the image click listener can read the tapped item's text.
	 */
	String[][] rightStr;
	private LayoutInflater mInflater;
	
	public ShopProductFragmentRightAdapter(Context context,String[] leftStr,String[][] rightStr) {
		this.context = context;
		this.leftStr = leftStr;
		this.rightStr = rightStr;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);// 从相应的上下文加载该布局
	}

	@Override
	public Object getItem(int section, int position) {
		return rightStr[section][position];
	}

	@Override
	public long getItemId(int section, int position) {
		// Ids are unique only within a section, since the section index is not part of them.
		return position;
	}

	@Override
	public int getSectionCount() {
		return leftStr.length;
	}

	@Override
	public int getCountForSection(int section) {
		return rightStr[section].length;
	}

	@Override
	public View getItemView(int section, int position, View convertView,
			ViewGroup parent) {
		RightItemHolder holder = null;

		// Views are looked up once per inflated view; a recycled view reuses the holder kept in
		// its tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.shop_product_fragment_right_item, null);
			holder = new RightItemHolder();
			holder.title = (TextView) convertView.findViewById(R.id.sproductfragrightitem_title_tv);
			holder.subtitle = (TextView) convertView.findViewById(R.id.sproductfragrightitem_subtitle_tv);
			holder.badge = (TextView) convertView.findViewById(R.id.sproductfragrightitem_badge_tv);
			holder.count = (TextView) convertView.findViewById(R.id.sproductfragrightitem_count_tv);
			holder.detail = (TextView) convertView.findViewById(R.id.sproductfragrightitem_detail_tv);
			holder.image = (ImageView) convertView.findViewById(R.id.sproductfragrightitem_image_iv);
			convertView.setTag(holder);
		} else {
			holder = (RightItemHolder) convertView.getTag();
		}

		// The "" + prefix turns a null entry into the text "null" instead of throwing.
		if (holder.title != null) {
			holder.title.setText("" + rightStr[section][position]);
		}
		
		(Picasso.with(context).load("http://www.demo-shop.example/upload/sample_product.jpeg")).error(R.drawable.load_pic_bg).placeholder(R.drawable.load_pic_bg).fit().centerCrop().transform(new RoundTransform(8)).into(holder.image);
		// A new listener is set on every bind so a recycled image reports its current section and
		// position.
		holder.image.setOnClickListener(new ShopProductFragmentRightAdapter$1(this, section, position));

		return convertView;
	}

	@Override
	public View getSectionHeaderView(int section, View convertView,
			ViewGroup parent) {
		LinearLayout layout = null;
		// A recycled header is reused as it is, and only its title is rebound.
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = (LinearLayout) inflator.inflate(
					R.layout.shop_product_fragment_right_header, null);
		} else {
			layout = (LinearLayout) convertView;
		}

		// Reset on every bind, whether the header is fresh or recycled.
		layout.setClickable(false);

		((TextView) layout.findViewById(R.id.sproductfragrightheaer_title_tv)).setText(leftStr[section]);

		return layout;
	}
}
