/*
 * Supplies a gallery with one remote-loading image per URL in the array given at construction.
 * getCount and getItem read that array directly. getView builds each cell once as a full-size
 * image view and keeps an ImageViewHolder2 in its tag, so a recycled cell only has its URL
 * swapped.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;

public final class ProductImageAdapter extends BaseAdapter {
	
	final BuyProductDetail activity;
	
    public ProductImageAdapter(BuyProductDetail buyproductdetail1, Context context1, String as1[])
    {
    	activity = buyproductdetail1;
        context = context1;
        imageUrls = as1;
       
    }

    @Override
    public final int getCount()
    {
        // The array must be non-null; its length fixes the number of cells, and an empty array
        // yields none.
        return imageUrls.length;
    }

    @Override
    public final Object getItem(int i)
    {
        return imageUrls[i];
    }

    @Override
    public final long getItemId(int i)
    {
        // Every item reports id 0, so ids do not distinguish positions.
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ImageViewHolder2 holder;
        // A null view means there is no cell to recycle, so the holder and its image view are
        // created and configured only here.
        if(view == null)
        {
            holder = new ImageViewHolder2();
            
            holder.image = new RemoteImageView(context);
            holder.image.setAdjustViewBounds(true);
            holder.image.setDefaultImage(2130837679);
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            
            // Each image fills the gallery cell.
            holder.image.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
            view = holder.image;
            // The tag lets a recycled view return its holder in the else branch without rebuilding
            // the image view.
            view.setTag(holder);
        } else
        {
           holder = (ImageViewHolder2)view.getTag();
        }
        // A position at or past the array length leaves the image unchanged instead of indexing
        // out of bounds.
        if(imageUrls.length > i)
        	holder.image.setImageUrl(imageUrls[i]);
        
        return view;
    }

    private Context context;
    private String imageUrls[];

}
