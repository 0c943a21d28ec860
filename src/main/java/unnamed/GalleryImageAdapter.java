package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductGalleryText5052;

import java.util.ArrayList;

/**
 * Adapter for the head gallery; it builds one image view per product and recycles none of them.
 */
public final class GalleryImageAdapter extends BaseAdapter {
   
   /**Reference to the current context */
 private Context context;
 /**Array of products */
 private ArrayList<DynProductReturnVo> products;
 final DynGatherProductGalleryText5052 activity;
 
   /**
    * The activity is stored for callers; only the context and the product list are used here.
    */
   public GalleryImageAdapter(DynGatherProductGalleryText5052 paramDynGatherProductGalleryText5052, Context c, ArrayList<DynProductReturnVo> products) {
	    this.activity = paramDynGatherProductGalleryText5052;
	   
		context = c;
		// The list is held by reference, so changes to it show after notifyDataSetChanged.
		this.products = products;
	}
   
   
   /**
	 * returns the number of elements in the gallery
	 */
	public final int getCount() {
		return products.size();
	}

	/**
	 * returns the item at the given position of the gallery
	 */
	public final Object getItem(int itemPositionInGallery) {
		return products.get(itemPositionInGallery);
	}

	/**
	 * always returns 0 as item ID
	 */
	public final long getItemId(int itemPositionInGallery) {
		// Every item reports the same ID, so callers must go by position, not ID.
		return 0;
	}

	/**
	 * returns a new View holding the product image
	 */
	public final View getView(int itemPositionInGallery, View currentView,
			ViewGroup parent) {
		// A new view is made on every call and currentView is ignored.
		RemoteImageView iv = new RemoteImageView(context);
		
		iv.setImageUrl(products.get(itemPositionInGallery).getGalleryPic());
		// Shown until the remote image at the gallery picture URL has loaded.
		iv.setDefaultImage(2130837679);

		// stretch the image over the whole gallery cell
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		iv.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT,
				Gallery.LayoutParams.FILL_PARENT));

		return iv;
	}
}
