/*
 * Supplies the gallery with one full-size picture per product, built as a RemoteImageView from the
 * item's getGalleryPic URL, with default_pic set as its default image.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.free.dyn.DynProductGalleryText5013;

import java.util.ArrayList;

public final class DynProductGalleryText5013GalleryAdapter extends BaseAdapter{
	private Context context;
    /**
     * The list passed in at construction is kept as given; getCount, getItem and getView read it
     * on every call, so it must not be null.
     */
    private ArrayList<DynProductReturnVo> items;
    
	public DynProductGalleryText5013GalleryAdapter(final DynProductGalleryText5013 text, Context c, ArrayList<DynProductReturnVo> result) {
    	this.text = text;
		this.context = c;
        this.items = result;
    }
    
	final DynProductGalleryText5013 text;

	public final int getCount() {
	     return this.items.size();
    }

    public final Object getItem(int pos) {
    	return this.items.get(pos);
    }

    /**
     * Every position reports id 0.
     */
    public final long getItemId(int pos) {
    	return 0L;
    }

	/**
	 * convertView is not reused: each call builds a new RemoteImageView that fills the gallery
	 * cell and stretches the picture with FIT_XY.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		RemoteImageView img = new RemoteImageView(context);
		img.setImageUrl(this.items.get(position).getGalleryPic());
		img.setDefaultImage(R.drawable.default_pic);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
		return img;
	}
}
