/*
 * Banner page holder for the pay source screen. createView inflates one page layout and caches its
 * child views in fields, and onBind then fills those cached views from a SortListItemVo.
 * createView has to run before onBind, because onBind writes straight into the cached views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.free.SortListItemVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class BannerViewHolder2 implements MZViewHolder
{
	private RemoteImageView picView;
	private ImageView labelView;
	private ImageView badgeView;
	private TextView titleView;
	private TextView descView;
	
	BannerViewHolder2()
	{
	}
	
	@Override
	public void onBind(Context context, int position, Object data)
	{

		SortListItemVo item = (SortListItemVo) data;
		// Appending the empty string turns a null picture URL into the text "null", so null is
		// never passed to the image loader.
		ImageLoader.getInstance().displayImage(item.getPicUrl() + "", picView);
		titleView.setText(item.getName());
		descView.setText(item.getGalleryText());
		// The label text is converted to an int that picks one of three badge images. Label 0
		// hides the badge, and any other value leaves the badge as it was.
		switch (FunctionPublic.str2int(item.getLabel()))
		{
		case 1:
			labelView.setImageResource(2130838053);
			break;
		case 2:
			labelView.setImageResource(2130838052);
			break;
		case 3:
			labelView.setImageResource(2130838056);
			break;
		case 0:
			labelView.setVisibility(View.GONE);
			break;

		default:
			break;
		}
		
	}
	
	@Override
	public View createView(Context context)
	{
		// The layout is inflated with a null parent, so the root layout parameters from the layout
		// file are not applied at this point.
		View view = LayoutInflater.from(context).inflate(2130903047, null);
		picView = (RemoteImageView) view.findViewById(R.id.free_sort_listitem_img);
		labelView = (ImageView) view.findViewById(R.id.free_sort_listitem_badge);
		badgeView = (ImageView) view.findViewById(R.id.free_sort_listitem_tran);
		titleView = (TextView) view.findViewById(R.id.free_sort_listitem_title);
		descView = (TextView) view.findViewById(R.id.free_sort_listitem_text);
		return view;
	}
}
