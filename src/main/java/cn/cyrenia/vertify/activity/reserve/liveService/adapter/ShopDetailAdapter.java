/*
 * Wraps a list of ShopDetaiInfoVo shop details. getView inflates a shop detail layout and fills in
 * the shop picture URL and name. It also caches other views such as score, price, distance and a
 * home button in a ViewHolder. getCount reports zero rows, so a list view using this adapter asks
 * getView for no rows, while getItem and getView index shopDetails directly.
 */
package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;
import cn.cyrenia.mcd.vo.reserve.liveService.ShopDetaiInfoVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

public class ShopDetailAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	/**
	 * Set by reference from the constructor; getItem and getView read positions from it.
	 */
	ArrayList<ShopDetaiInfoVo> shopDetails = new ArrayList<ShopDetaiInfoVo>();
	ArrayList<PicListVo> picLists = new ArrayList<PicListVo>();
	ArrayList<PicListVo> morePicLists = new ArrayList<PicListVo>();
	private Context context;
	
	public ShopDetailAdapter(Context c, ArrayList<ShopDetaiInfoVo> shopDetails) {
		mInflater = LayoutInflater.from(c);
		this.shopDetails = shopDetails;
		this.context = c;
	}

	@Override
	public int getCount() {
		// Reports zero rows whatever shopDetails holds, so an attached list view shows no rows
		// from this adapter.
		return 0;
	}

	@Override
	public Object getItem(int arg0) {
		return shopDetails.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

    @Override  
    public View getView(int i, View view, ViewGroup parent) {
    	ViewHolder holder;
		
        if (view == null) {                                
            view = mInflater.inflate(R.layout.shop_deteil, null);      
            
            holder = new ViewHolder();  
            holder.logoImage = (RemoteImageView) view.findViewById(R.id.shop_image);
            holder.goHome = (ImageView) view.findViewById(R.id.btn_shop_home);
            holder.base_ShopName = (TextView) view.findViewById(2131101698);
            holder.base_Score = (TextView) view.findViewById(2131101699);
            holder.base_Good = (TextView) view.findViewById(R.id.base_Good);
            holder.base_Price = (TextView) view.findViewById(R.id.base_Price);
            holder.base_Expect = (TextView) view.findViewById(R.id.base_Expect);
            holder.base_Much = (TextView) view.findViewById(2131101702);
            holder.base_Distance = (TextView) view.findViewById(2131101704);
            holder.item_line = view.findViewById(2131101701);
            
            view.setTag(holder);
                
        } else {                  
              holder = (ViewHolder) view.getTag();  
        }  
      
		// Only the picture URL and the name are bound. The other cached views keep whatever the
		// inflated layout or a recycled row left in them.
		holder.logoImage.setImageUrl(shopDetails.get(i).getPicUrl());
		
		holder.base_ShopName.setText(shopDetails.get(i).getName());

		return view;
    }
         
    /**
     * Holds every view the layout lookup finds, including the ones getView does not fill in.
     */
    public static class ViewHolder {   
                 
        public RemoteImageView logoImage;   
        public ImageView goHome;  
        public TextView base_ShopName;  
        public TextView base_Score;  
        public TextView base_Good;  
        public TextView base_Price;  
        public TextView base_Much;  
        public TextView base_Expect;  
        public TextView base_Distance;  
        public View item_line;
    }  
}
