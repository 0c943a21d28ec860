/*
 * Gives a Gallery one image view per entry in the list it is given, each view filling its cell
 * with the picture stretched to fit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgGalleryText5010;

import java.util.ArrayList;

public final class GalleryImageAdapter2 extends BaseAdapter
{
    private Context context;
    /**
     * The list is kept by reference, so changes the caller makes to it show up in getCount and
     * getView.
     */
    private ArrayList<DynMsgListReturnVo> items;
    
    public GalleryImageAdapter2(DynMsgGalleryText5010 _activity,Context context,ArrayList _items)
    {
    	this.activity = _activity;
        this.context = context;
        this.items = _items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell entries apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	// A new view is built on every call, and convertView is not reused.
    	RemoteImageView remoterView = new RemoteImageView(this.context);
    	remoterView.setImageUrl(this.items.get(position).getPicUrl());
    	// A fixed default image resource is set along with the entry's picture address.
    	remoterView.setDefaultImage(2130837679);
    	remoterView.setScaleType(ImageView.ScaleType.FIT_XY);
    	remoterView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        return remoterView;
    }
    final DynMsgGalleryText5010 activity;
}
