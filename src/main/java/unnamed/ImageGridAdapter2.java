/*
 * Adapts the list of selected image paths to the grid on the dynamic-release screen. Each cell is
 * inflated once and then reused through an ImageViewHolder kept in its tag. The add-image
 * placeholder entry shows the add icon with no badge. Any other entry shows the badge and loads
 * its image from a URL or from a local file.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDynamic;

import java.util.ArrayList;

public final class ImageGridAdapter2 extends BaseAdapter {
    final InfoReleaseDynamic context;
    /**
     * Holds the caller's own list, not a copy, so the constructor's trimming also changes the
     * caller's data.
     */
    private ArrayList<String> imagePaths;
    private LayoutInflater inflater;

    public ImageGridAdapter2(InfoReleaseDynamic context,ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
        // A list of exactly seven entries loses its last entry, leaving six cells; any other size
        // is left unchanged.
        if (imagePaths.size() == 7) {
            imagePaths.remove(imagePaths.size() - 1);
        }
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return imagePaths.size();
    }

    public Object getItem(int i) {
        return imagePaths.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageViewHolder holder;

        // A recycled view already carries its holder in the tag, so findViewById runs only for
        // newly inflated cells.
        if (view == null) {
            holder = new ImageViewHolder(this);
            view = inflater.inflate(R.layout.module_info_release_dynamic_imgitem, viewGroup, false);
            holder.image = (RemoteImageView) view.findViewById(R.id.img);
            holder.badge = (ImageView) view.findViewById(R.id.badge);
            view.setTag(holder);
        } else {
            holder = (ImageViewHolder) view.getTag();
        }

        String filePath = imagePaths.get(i);
        // "000000" 表示添加图片的占位项
        if (filePath.equals("000000")) {
            holder.image.setImageResource(R.drawable.info_selection_add);
            holder.badge.setVisibility(View.GONE);
        } else {

            holder.badge.setVisibility(View.VISIBLE);
            // Paths that begin with "http" are loaded as remote URLs; any other path, such as
            // "/sdcard/a.jpg", is read as a local file.
            if(filePath.startsWith("http")) {
                holder.image.setImageUrl(filePath);
            }else{
                holder.image.setImageWithFile(filePath);
            }
        }

        return view;
    }

}
