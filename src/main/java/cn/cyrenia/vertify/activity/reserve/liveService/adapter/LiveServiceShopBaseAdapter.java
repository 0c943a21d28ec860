/*
 * Feeds a list of shops to a list view, one row per LiveServiceShopInfoVo, and reuses inflated
 * rows through a ViewHolder kept in each row's tag. For each position getView fills in the logo,
 * name, certification badge, sales count, distance and rating label from that item. The in-range
 * divider also depends on the item before it. The isShowBound and clickType values given at
 * construction apply to every row. Row clicks go to a callback of the MyItemClick type declared in
 * LiveServiceBaseAdapter, which is read only when a tap happens.
 */
package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceShopInfoVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

public class LiveServiceShopBaseAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	private ArrayList<LiveServiceShopInfoVo> item = new ArrayList<LiveServiceShopInfoVo>();
	private Context context;
	private boolean isShowBound;//是否显示界外
	private String clickType;
	/**
	 * Keeps a reference to the caller's list. A null list gives zero rows from getCount, but
	 * getItem and getView index the list directly and expect a valid position.
	 */
	public LiveServiceShopBaseAdapter(Context c, ArrayList<LiveServiceShopInfoVo> i,boolean isShowBound,String clickType) {
		mInflater = LayoutInflater.from(c);
		item = i;
		this.context = c;
		this.isShowBound = isShowBound;
		this.clickType = clickType;
	}

	/**
	 * Read inside the click listener at tap time, so a callback set after rows are drawn still
	 * receives clicks.
	 */
	LiveServiceBaseAdapter.MyItemClick myItemClick;//自定义回调

	public void setMyItemClick(LiveServiceBaseAdapter.MyItemClick myItemClick){
		this.myItemClick = myItemClick;
	}

	@Override
	public int getCount() {
		return item == null ? 0:item.size();
	}
	
	@Override
	public Object getItem(int arg0) {
		return item.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

    @Override  
    public View getView(final int i, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view == null) {                                
            view = mInflater.inflate(R.layout.list_item_shop, null);   
            
            holder = new ViewHolder();  
            holder.logoImage = (RemoteImageView) view.findViewById(R.id.logo);
            holder.base_ShopName = (TextView) view.findViewById(R.id.base_ShopName);
            holder.isCompany = (ImageView) view.findViewById(R.id.isCompany);
            holder.base_Authentication = (TextView) view.findViewById(R.id.base_Authentication);
            holder.base_Score = (TextView) view.findViewById(R.id.base_Score);
            holder.base_Expect = (TextView) view.findViewById(R.id.base_Expect);
            holder.base_Much = (TextView) view.findViewById(R.id.base_Much);
            holder.base_Distance = (TextView) view.findViewById(R.id.base_Distance);
            holder.item_line = view.findViewById(R.id.item_line);
            holder.ll_commRoot = (LinearLayout) view.findViewById(R.id.ll_commRoot);
            holder.beyondDivider = (LinearLayout)view.findViewById(R.id.beyondDivider);
            holder.tv_scoretxt = (TextView) view.findViewById(R.id.tv_scoretxt);
            holder.clickArea = (LinearLayout) view.findViewById(R.id.clickArea);
            view.setTag(holder);
                
        } else {                  
              holder = (ViewHolder) view.getTag();  
        }  

		holder.logoImage.setImageUrl(item.get(i).getPicUrl());
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, holder.isCompany);
		holder.base_ShopName.setText(item.get(i).getName());

		// Shop type "1" and "2" set badge and text; any other type hides them. Those views are
		// first set back to VISIBLE, so a recycled row shows them again.
		holder.isCompany.setVisibility(View.VISIBLE);
		holder.base_Authentication.setVisibility(View.VISIBLE);
		holder.item_line.setVisibility(View.VISIBLE);
		if("1".equals(item.get(i).getShopType())){
			holder.isCompany.setImageResource(R.drawable.company_autot);
			holder.base_Authentication.setText("企业认证");
		}else if("2".equals(item.get(i).getShopType())){
			holder.base_Authentication.setText("个人工商户");
			holder.isCompany.setImageResource(R.drawable.personage_auto);
		}else{
			holder.isCompany.setVisibility(View.GONE);
			holder.base_Authentication.setVisibility(View.GONE);
			holder.item_line.setVisibility(View.GONE);
		}

		holder.base_Score.setText(""+item.get(i).getCommScore() + "");
		
		holder.base_Much.setText("已售"+ item.get(i).getSellCount() + "单");		
		if("1".equals(item.get(i).getIsShowComment())){
			holder.ll_commRoot.setVisibility(View.VISIBLE);
		}else{
			holder.ll_commRoot.setVisibility(View.GONE);
		}
		// The distance is parsed to an integer and shown in meters below 1000. From 1000 up it is
		// shown in whole kilometers by integer division, e.g. 2500 gives 2km and 999 gives 999m.
		if(FunctionPublic.str2int(item.get(i).getDistance())>=1000){
			holder.base_Distance.setText(FunctionPublic.str2int(item.get(i).getDistance())/1000 + "km");
		}else{
			holder.base_Distance.setText(FunctionPublic.str2int(item.get(i).getDistance()) + "m");
		}
		// Only clickType "1" attaches a listener, and only to clickArea; the callback receives the
		// position bound here.
		if("1".equals(clickType)){
			holder.clickArea.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(myItemClick != null){
						//点击事件回调
						myItemClick.onItemClick(i);
					}
				}
			});
		}

		// The divider marks the place where isBeyond changes from "1" to "0" between neighbouring
		// items. For flags 1,1,0,0 only the third row shows it. The first row has no neighbour
		// before it, so it shows the divider when its own flag is "0".
		if(i>0){
			if("0".equals(item.get(i).getIsBeyond()) && "1".equals(item.get(i-1).getIsBeyond())){
				holder.beyondDivider.setVisibility(View.VISIBLE);
			}else{
				holder.beyondDivider.setVisibility(View.GONE);
			}
		}else{
			if("0".equals(item.get(i).getIsBeyond())){//商户在范围内true
				holder.beyondDivider.setVisibility(View.VISIBLE);
			}else if("1".equals(item.get(i).getIsBeyond())) {
				holder.beyondDivider.setVisibility(View.GONE);
			}
		}
		// Both divider and distance are hidden when isShowBound is false. The flag is fixed for
		// the adapter, so every row is treated the same way.
		if(!isShowBound){
			holder.beyondDivider.setVisibility(View.GONE);
			holder.base_Distance.setVisibility(View.GONE);
		}

		holder.base_Score.setText(""+item.get(i).getCommScore() + "");
		// Maps the score to a label by range, e.g. 4.9 gives 超出预期, 4.6 gives 极好 and 3.2 gives 一般.
		if(item.get(i).getCommScore()>=4.8){
			holder.base_Expect.setText("超出预期");
		}else if(item.get(i).getCommScore()>=4.5 && item.get(i).getCommScore()<=4.7){
			holder.base_Expect.setText("极好");
		}else if(item.get(i).getCommScore()>=4.0 && item.get(i).getCommScore()<=4.4){
			holder.base_Expect.setText("不错");
		}else if(item.get(i).getCommScore()>=3.0 && item.get(i).getCommScore()<=3.9){
			holder.base_Expect.setText("一般");
		}else if(item.get(i).getCommScore()>=2.0 && item.get(i).getCommScore()<=2.9){
			holder.base_Expect.setText("较差");
		}else if(item.get(i).getCommScore()<=1.9 ){
			holder.base_Expect.setText("很差");
		}
		// A score of exactly 0 means no reviews: the score text is replaced and the label and
		// score caption are hidden. Any other score makes them visible again, so a recycled row
		// does not keep them hidden.
		if(item.get(i).getCommScore() == 0){
			holder.base_Score.setText("暂无评论");
			holder.base_Score.setTextSize(12);
			holder.tv_scoretxt.setVisibility(View.GONE);
			holder.base_Expect.setVisibility(View.GONE);
		}else {
			holder.tv_scoretxt.setVisibility(View.VISIBLE);
			holder.base_Expect.setVisibility(View.VISIBLE);
		}
		return view;
    }
         
    /**
     * Caches the row's views once per inflation, so rebinding a recycled row needs no findViewById
     * calls.
     */
    public static class ViewHolder {   
                 
        public TextView textView;   
        public RemoteImageView logoImage; 
        public TextView base_ShopName;  
        public ImageView isCompany;  
        public TextView base_Authentication;  
        public TextView base_Score;  
        public TextView base_Expect;
        public TextView base_Much;
        public TextView base_Distance;
        public LinearLayout ll_commRoot;
        public TextView tv_scoretxt;
        public View item_line;
        LinearLayout beyondDivider;//界外聚合显示
		LinearLayout clickArea;//点击事件区域
    }  
}
