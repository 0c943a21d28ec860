/*
 * Binds a list of review entries (CommListInfoVo) into rows that show the reviewer's avatar, name,
 * time with spec, score, content, an optional merchant reply and up to nine pictures laid out
 * three per band. Each row keeps a ProductHolder in its view tag, so findViewById runs only when a
 * row is first inflated. Each picture gets a MyClick that carries the row position and the picture
 * index. On tap, MyClick refills the shared urls list from that row's pictures and opens
 * PhotoViewPagerActivity at the tapped index. Clicks read itemList when they fire, so the entry at
 * the recorded position must still be the one that was shown.
 */
package cn.cyrenia.vertify.adapter;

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
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;
import cn.cyrenia.mcd.vo.reserve.liveService.CommListInfoVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;

import java.util.ArrayList;

import unnamed.ProductHolder;

public class ShopCommListAdapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	/**
	 * Replaced by the constructor argument, which may be null; getCount then reports 0 and no row
	 * is built.
	 */
	ArrayList<CommListInfoVo> itemList = new ArrayList<CommListInfoVo>();
	Context context;
	/**
	 * Shared by every MyClick: each tap clears and refills it with one row's picture URLs before
	 * handing it to the viewer.
	 */
	ArrayList<String> urls = new ArrayList<String>();
	/**
	 * Holds the spec text of the row being bound only; getView resets it on each call.
	 */
	private String regular = "";

	public ShopCommListAdapter(Context context,ArrayList<CommListInfoVo> itemList) {
	    this.mInflater = LayoutInflater.from(context);
	    this.itemList = itemList;
	    this.context = context;
	}
	
	public int getCount() {
	    return itemList == null ? 0 : itemList.size();
	}
	
	public Object getItem(int position) {
	    return itemList.get(position);
	}
	
	public long getItemId(int position) {
	    return 0;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
	    ProductHolder holder;
	    // A new row is inflated and its child views are looked up once into the holder; a recycled
	    // row takes the holder back from its tag.
	    if (convertView == null) {
	    	
	        convertView = mInflater.inflate(2130903263, null);
	        
	        holder = new ProductHolder(null);
	        holder.image = (RemoteImageView)convertView.findViewById(R.id.item_imgleft);
	        holder.countText = (TextView)convertView.findViewById(R.id.item_texright);
	        holder.titleText = (TextView)convertView.findViewById(R.id.item_tex);
	        holder.priceText = (TextView)convertView.findViewById(R.id.item_texprice);
	        holder.tagText = (TextView)convertView.findViewById(R.id.item_texshop);
	        holder.subtitleText = (TextView)convertView.findViewById(R.id.item_texleft);
	        holder.container = (LinearLayout) convertView.findViewById(R.id.item_linear);
	        convertView.setTag(holder);
	        
	    } else {
	        holder = (ProductHolder)convertView.getTag();
	    }

	    final CommListInfoVo vo = itemList.get(position);
	    
	    //图片按每行三张分行显示,最多三行
	    holder.container.removeAllViews();
	    // The container was cleared just above, so a recycled row never keeps the previous row's
	    // pictures, and a null or empty list leaves it empty.
	    if(vo.getPicList()!=null)
	    {
		    if(vo.getPicList().size()>0)
		    {
		    	LinearLayout ll = new LinearLayout(context);
		    	ll.setOrientation(LinearLayout.HORIZONTAL);
		    	
		    	LinearLayout.LayoutParams lp =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		        
		    	holder.container.removeAllViews();
		    	
				// The loop scans the whole list but adds only indices 0 to 2. With 5 pictures this
				// band gets 0, 1 and 2, the next band gets 3 and 4, and no third band is built.
				for (int i = 0; i < vo.getPicList().size(); i++)
				{
					if(i<3)
					{
						RemoteImageView imageView = new RemoteImageView(context);
						// Every picture is an 80dp square with a 4dp margin on each side.
						ViewGroup.LayoutParams lpTemp = new ViewGroup.LayoutParams(PublicUtil.dip2px(80), PublicUtil.dip2px(80));
						imageView.setImageUrl(vo.getPicList().get(i).getPicUrl());//lineLayout中列表中的图片
						imageView.setScaleType(ImageView.ScaleType.FIT_XY);
						ll.addView(imageView,lpTemp);
						// The cast holds because LinearLayout.addView converts the plain ViewGroup
						// params into LinearLayout.LayoutParams, so margins can only be set after
						// the view is added.
						LinearLayout.LayoutParams ll1 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
						ll1.setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4));
						
						// i is the index in the full picture list, so tapping the third picture of
						// the second band passes 5 and the viewer opens on that same picture.
						imageView.setOnClickListener(new MyClick(this, position, i));
					}
				}
				
				holder.container.addView(ll,lp);
		    }
		    
		    // The second band appears only when there are more than 3 pictures and takes indices 3
		    // to 5.
		    if(vo.getPicList().size()>3)
		    {
		    	LinearLayout ll = new LinearLayout(context);
		    	ll.setOrientation(LinearLayout.HORIZONTAL);
		    	
		    	LinearLayout.LayoutParams lp =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		    	
				for (int i = 0; i < vo.getPicList().size(); i++)
				{
					if(i>=3&&i<6)
					{
						RemoteImageView imageView = new RemoteImageView(context);
						ViewGroup.LayoutParams lpTemp = new ViewGroup.LayoutParams(PublicUtil.dip2px(80), PublicUtil.dip2px(80));
						imageView.setImageUrl(vo.getPicList().get(i).getPicUrl());//lineLayout中列表中的图片
						imageView.setScaleType(ImageView.ScaleType.FIT_XY);
						ll.addView(imageView,lpTemp);
						LinearLayout.LayoutParams ll1 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
						ll1.setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4));
						
						imageView.setOnClickListener(new MyClick(this, position, i));
					}
				}
				
				holder.container.addView(ll,lp);
		    }
		    
		    // The third band appears only when there are more than 6 pictures and takes indices 6
		    // to 8. Pictures from index 9 on get no thumbnail, but onClick still passes them all
		    // to the viewer.
		    if(vo.getPicList().size()>6)
		    {
		    	LinearLayout ll = new LinearLayout(context);
		    	ll.setOrientation(LinearLayout.HORIZONTAL);
		    	
		    	LinearLayout.LayoutParams lp =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		    	
				for (int i = 0; i < vo.getPicList().size(); i++)
				{
					if(i>=6&&i<9)
					{
						RemoteImageView imageView = new RemoteImageView(context);
						ViewGroup.LayoutParams lpTemp = new ViewGroup.LayoutParams(PublicUtil.dip2px(80), PublicUtil.dip2px(80));
						imageView.setImageUrl(vo.getPicList().get(i).getPicUrl());//lineLayout中列表中的图片
						imageView.setScaleType(ImageView.ScaleType.FIT_XY);
						ll.addView(imageView,lpTemp);
						LinearLayout.LayoutParams ll1 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
						ll1.setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4));
						
						imageView.setOnClickListener(new MyClick(this, position, i));
					}
				}
				
				holder.container.addView(ll,lp);
		    }
	    }
	    
	    //拼装数据
	    holder.image.setImageUrlRound(vo.getMemberHeadUrl(), PublicUtil.dip2px(12));//设置头像
	    holder.titleText.setText(vo.getMemberName());//设置title   
	   
	    // Reset so a row whose regular is null does not show the spec left over from the previous
	    // row.
	    regular = "";
	    if(vo.getRegular()!=null)
	    {
	    	regular = vo.getRegular().toString();
	    }

	    // A tab separates time and spec; when regular is null the time is followed by a bare tab.
	    holder.subtitleText.setText(vo.getCommTime()+"\t"+regular);//设置时间和规格
	    
		//设置评分
	    if(StringUtil.isNotNull(vo.getTotalScore())){
		  // The score is parsed to an int and multiplied by 1.0F, so a score of "4" is shown as
		  // "4.0".
		  holder.priceText.setText(""+FunctionPublic.str2int(vo.getTotalScore())*1.0F);
	    }else{
		  // Cleared explicitly so a recycled row does not keep the previous score.
		  holder.priceText.setText("");
	    }

	    holder.countText.setText(vo.getCommContent());//设置描述
	    
	    //商家回复
    	if(StringUtil.isNotNull(vo.getReplyContent())){
    		// Visibility is set in both branches so a recycled row does not keep the previous
    		// row's reply.
    		holder.tagText.setVisibility(View.VISIBLE);
    		holder.tagText.setText("商家回复："+vo.getReplyContent());
    	}else{
    		holder.tagText.setVisibility(View.GONE);
    	}
	    
	    return convertView;
	}

	/**
	 * Static listener that holds the adapter so it can reach urls, itemList and context when
	 * tapped.
	 */
	static class MyClick implements View.OnClickListener
	{
		final ShopCommListAdapter adapter;
		int itemPosition;
		int picPosition;

		public MyClick(ShopCommListAdapter adapter,int itemPosition,int picPosition)
		{
			this.adapter = adapter;
			this.itemPosition = itemPosition;
			this.picPosition = picPosition;
		}

		public void onClick(View v) {
			// Cleared first so urls holds only this row's pictures, in list order, matching
			// picPosition.
			adapter.urls.clear();
			for (int i = 0; i < ((CommListInfoVo)adapter.itemList.get(this.itemPosition)).getPicList().size(); i++) {
				if ((adapter.itemList != null) && (((CommListInfoVo)adapter.itemList.get(this.itemPosition)).getPicList().size() > 0)) {
					adapter.urls.add(((PicListVo)((CommListInfoVo)adapter.itemList.get(this.itemPosition)).getPicList().get(i)).getPicUrl());
				}
			}

			// The viewer receives the full URL list and starts at the tapped picture's index.
			Intent intent = new Intent(adapter.context, PhotoViewPagerActivity.class);
			intent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, adapter.urls);
			intent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, this.picPosition);
			adapter.context.startActivity(intent);
		}
	}
}
