/*
 * Shows StatusListVo status entries as a timeline. Each row holds the entry's message plus a
 * month-day part and a time part cut from its date string. Rows are reused through ViewHolder
 * tags. The entry at the last position hides its top and bottom connector lines.
 */
package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.reserve.liveService.StatusListVo;

import java.util.ArrayList;

public class LiveserviceStateTrackAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	private ArrayList<StatusListVo> item = new ArrayList<StatusListVo>();
	private Context context;
	
	public LiveserviceStateTrackAdapter(Context c, ArrayList<StatusListVo> i) {
		mInflater = LayoutInflater.from(c);
		item = i;
		this.context = c;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows. getItem and getView index the list directly and expect a
		// valid position.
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
    public View getView(int i, View view, ViewGroup parent) {
    	ViewHolder holder;
		
        if (view == null) {                                
            view = mInflater.inflate(R.layout.liveservice_state_list_item, null);      
            holder = new ViewHolder();  
            holder.show_title = (TextView) view.findViewById(R.id.show_title);
            holder.show_time = (TextView) view.findViewById(R.id.show_time);
            holder.tv_timeDetail = (TextView) view.findViewById(R.id.tv_timeDetail);
            holder.topLine = view.findViewById(R.id.image_top);
            holder.bottomLine = view.findViewById(R.id.image_bottom);
            view.setTag(holder);
                
        } else {                  
              holder = (ViewHolder) view.getTag();  
        }  
               
		// String concatenation shows a null message as the word null rather than throwing.
		holder.show_title.setText(""+item.get(i).getMsg());
		// Dates are cut by fixed offsets, so they must follow a fixed layout of at least 10
		// characters for the first cut and 14 for the second; a shorter value throws. For a value
		// like "yyyy-MM-dd HH:mm:ss", 5 to 10 gives "MM-dd" and 11 to length-3 gives "HH:mm".
		holder.show_time.setText("" +item.get(i).getDate().substring(5, 10));
		holder.tv_timeDetail.setText("" + item.get(i).getDate().substring(11, item.get(i).getDate().length()-3));
		
		// The last entry hides both lines with INVISIBLE, which keeps their space so the row
		// layout does not shift. With 4 entries, only position 3 hides them.
		if(i == item.size()-1){
			holder.topLine.setVisibility(View.INVISIBLE);
			holder.bottomLine.setVisibility(View.INVISIBLE);
		}
		return view;
    }
         
    /**
     * Holds the views found at inflation so they are looked up once per row view.
     */
    public static class ViewHolder {   
                 
        public TextView show_title;   
        public TextView show_time; 
        public TextView tv_timeDetail; 
        View topLine;//顶部线段
		View bottomLine;//底部线段
    }  

}
