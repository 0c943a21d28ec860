/*
 * Lists BaiduiAddressVo entries, one row each, with the entry's name in one text view and its
 * address in another. Inflated rows are reused through a TagViewHolder kept in the view tag.
 */
package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.reserve.liveService.BaiduiAddressVo;

import java.util.ArrayList;

import unnamed.TagViewHolder;

public class LiveserviceAddressAdapter extends BaseAdapter{

	private LayoutInflater mInflater;
	private ArrayList<BaiduiAddressVo> itemList;
	private Context context;
	
	public LiveserviceAddressAdapter(Context c, ArrayList<BaiduiAddressVo> itemList) {
		mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);;
		this.context = c;
		this.itemList = itemList;
	}
	
	@Override
	public int getCount() {
		// A null list gives zero rows, so the list view asks getView for nothing. getItem still
		// indexes the list directly.
		return itemList == null ? 0:itemList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return itemList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

    @Override  
    public View getView(final int i, View view, ViewGroup parent) {
    	// The two text views are found once, by fixed numeric ids, when a row is first inflated; a
    	// recycled row takes them from its tag.
    	TagViewHolder tagViewHolder;         
        if (view == null) {                                
            view = mInflater.inflate(R.layout.liveservice_address_list_item, null);      
            tagViewHolder = new TagViewHolder(null);
            tagViewHolder.titleView = (TextView)view.findViewById(2131102069);
            tagViewHolder.valueView = (TextView)view.findViewById(2131102070);
            view.setTag(tagViewHolder);
                
        } else{
        	tagViewHolder = (TagViewHolder) view.getTag();
        }     
            
        // String concatenation turns each field into text, so a null name or address shows as the
        // word null instead of throwing.
        tagViewHolder.titleView.setText("" + itemList.get(i).getName());
        tagViewHolder.valueView.setText(""+itemList.get(i).getAddress());
        return view;    	
	}
}
