/*
 * Shows hotel comments as list rows: a rounded avatar, member name, time and room type, score,
 * content, an optional hotel reply, and up to nine pictures in rows of three. Rows are reused
 * through a holder in the view tag, so each bind rebuilds the picture rows and resets the reply
 * visibility. Tapping a picture opens PhotoViewPagerActivity with the URLs of every picture in
 * that comment, starting at the tapped one.
 */
package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelCommDetailVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;

import java.util.ArrayList;

import unnamed.ShopItemHolder;

/**
 * 评论适配器
 * 
 *
 */
public class HotelCommListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    ArrayList<HotelCommDetailVo> itemList;
	/**
	 * Scratch list shared by all rows and filled again by MyClick on each picture tap.
	 */
	ArrayList<String> urls = new ArrayList<String>();
    // 上下文
    Context context;

    public HotelCommListAdapter(Context context, ArrayList<HotelCommDetailVo> itemList) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public Object getItem(int position) {
    	return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ShopItemHolder holder;
		if(null == convertView) {
			convertView = mInflater.inflate(R.layout.hotel_comm_item, null);
			holder = new ShopItemHolder(null);
			holder.imageView = (RemoteImageView) convertView.findViewById(R.id.iv_imageView);
            holder.detailView = (TextView) convertView.findViewById(R.id.tv_detail);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tagView = (TextView) convertView.findViewById(R.id.tv_tag);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.tv_subTitle);
          	holder.container = (LinearLayout) convertView.findViewById(R.id.ll_picContainer);
            convertView.setTag(holder);
		}else {
			holder = (ShopItemHolder) convertView.getTag();
		}
		HotelCommDetailVo itemData = itemList.get(position);

		// A recycled row still holds the previous comment's pictures, so they are removed before
		// new ones are added.
		holder.container.removeAllViews();

		// Pictures are split into rows by index: 0 to 2, then 3 to 5, then 6 to 8. For example, 7
		// pictures give rows of 3, 3 and 1, and with 11 pictures the ones at indexes 9 and 10 are
		// not drawn.
		if(itemData.getPicList().size()>0){
			@SuppressWarnings("deprecation")
			LinearLayout llt = new LinearLayout(context);
			llt.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

			for (int i = 0; i < itemData.getPicList().size(); i++) {
				if(i<3){
					RemoteImageView image = new RemoteImageView(context);
					// Each thumbnail is an 80 dp square, stretched to fit.
					ViewGroup.LayoutParams paramsImg = new ViewGroup.LayoutParams(PublicUtil.dip2px(80), PublicUtil.dip2px(80));
					image.setImageUrl(itemData.getPicList().get(i).getPicUrl()); 
					image.setScaleType(ImageView.ScaleType.FIT_XY);

					// The margins are set only after addView, because the LinearLayout replaces
					// the plain ViewGroup.LayoutParams with LinearLayout.LayoutParams, and that
					// subclass is what the cast needs.
					llt.addView(image, paramsImg);
					((LinearLayout.LayoutParams)image.getLayoutParams()).setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4),PublicUtil.dip2px(4), PublicUtil.dip2px(4));		//动态改变间距
					// The listener keeps this row and this picture index so that the tap opens the
					// viewer on the tapped picture.
					image.setOnClickListener(new MyClick(this, position, i));
				}


			}
			holder.container.addView(llt, params);
		}
		// A second row appears only when there are more than three pictures, filled from indexes 3
		// to 5.
		if(itemData.getPicList().size()>3){			//然后根据照片的个数判断是否需要新加一个LinearLayout
			@SuppressWarnings("deprecation")
			LinearLayout llt = new LinearLayout(context);
			llt.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

			for (int i = 0; i < itemData.getPicList().size(); i++) {
					if(i>=3 && i<6){
						RemoteImageView image = new RemoteImageView(context);
						ViewGroup.LayoutParams paramsImg = new ViewGroup.LayoutParams(PublicUtil.dip2px(80), PublicUtil.dip2px(80));
						image.setImageUrl(itemData.getPicList().get(i).getPicUrl()); 
						image.setScaleType(ImageView.ScaleType.FIT_XY);
						llt.addView(image, paramsImg);
						((LinearLayout.LayoutParams)image.getLayoutParams()).setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4),PublicUtil.dip2px(4), PublicUtil.dip2px(4));		//动态改变间距
						image.setOnClickListener(new MyClick(this, position, i));
					}
					
			}
			holder.container.addView(llt, params);
		}										//然后根据照片的个数判断是否需要新加一个LinearLayout
		// A third row, filled from indexes 6 to 8.
		if(itemData.getPicList().size()>6){
			@SuppressWarnings("deprecation")
			LinearLayout llt = new LinearLayout(context);
			llt.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

			for (int i = 0; i < itemData.getPicList().size(); i++) {
					if(i>=6 && i<9){
						RemoteImageView image = new RemoteImageView(context);
						ViewGroup.LayoutParams paramsImg = new ViewGroup.LayoutParams(PublicUtil.dip2px(80), PublicUtil.dip2px(80));
						image.setImageUrl(itemData.getPicList().get(i).getPicUrl()); 
						image.setScaleType(ImageView.ScaleType.FIT_XY);
						llt.addView(image, paramsImg);
						((LinearLayout.LayoutParams)image.getLayoutParams()).setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4),PublicUtil.dip2px(4), PublicUtil.dip2px(4));		//动态改变间距
						image.setOnClickListener(new MyClick(this, position, i));
					}
					
			}
			holder.container.addView(llt, params);
		}

		// The avatar is drawn with 12 dp rounded corners.
		holder.imageView.setImageUrlRound(itemData.getMemberHeadUrl(), PublicUtil.dip2px(12));
        holder.titleView.setText(itemData.getMemberName());
        // Time and room type share one line, separated by a tab.
        holder.subtitleView.setText(itemData.getCommTime()+"\t"+itemData.getRoomTypeName());
        holder.priceView.setText(itemData.getTotalScore());
        holder.detailView.setText(itemData.getContent());
        // The reply view is shown or hidden on every bind so that a reused row never keeps an
        // earlier comment's reply.
        if(StringUtil.isNotNull(itemData.getReplyContent())){
        	holder.tagView.setVisibility(View.VISIBLE);
        	holder.tagView.setText("酒店回复："+itemData.getReplyContent());
        }else {
			holder.tagView.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Opens the picture viewer for one comment.
	 */
	static class MyClick implements View.OnClickListener {

		final HotelCommListAdapter adapter;

		public MyClick(HotelCommListAdapter adapter, int j, int k) {
			super();
			this.adapter = adapter;
			position = j;
			picIndex = k;
		}

		@Override
		public void onClick(View view) {
			// The shared list is emptied first so that only this comment's URLs are passed on.
			adapter.urls.clear();
			// Collects the URLs of every picture in the comment, including any past the nine
			// drawn, in list order, so picIndex points at the tapped picture.
			for (int i = 0; i < adapter.itemList.get(position).getPicList().size(); i++) {
				if (adapter.itemList == null  || adapter.itemList.get(position).getPicList().size() <= 0)
					continue;
				adapter.urls.add(adapter.itemList.get(position).getPicList().get(i).getPicUrl());
			}

			Intent intent = new Intent(adapter.context, PhotoViewPagerActivity.class);
			intent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, adapter.urls);
			// The viewer starts at the tapped picture's index within the full URL list.
			intent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, picIndex);
			adapter.context.startActivity(intent);
		}
		int picIndex;
		int position;
	}
}
