/*
 * Adapts a list of image paths to a grid with one cell per entry. The "000000" entry shows an
 * add-image tile, and every other entry shows a picture with a remove button. Paths starting with
 * "http" load as URLs and the rest as local files. The caller's list object is stored, not copied,
 * so the grid and the caller share it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseEditDynamic;

import java.util.ArrayList;

public final class ImageGridAdapter3 extends BaseAdapter
{
    final InfoReleaseEditDynamic dynamic;
    private LayoutInflater inflater;
    private ArrayList paths;

    public ImageGridAdapter3(InfoReleaseEditDynamic inforeleasedynamic, ArrayList arraylist)
    {
        dynamic = inforeleasedynamic;
        paths = arraylist;
        // A list of exactly 7 entries loses its last one here, on the caller's own list, leaving 7
        // - 1 = 6 cells. Any other size is left as it is.
        if (arraylist.size() == 7)
            arraylist.remove(arraylist.size() - 1);
        inflater = LayoutInflater.from(inforeleasedynamic);
    }

    public int getCount()
    {
        return paths.size();
    }

    public Object getItem(int i)
    {
        return (String)paths.get(i);
    }

    public long getItemId(int i)
    {
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        ImageGridHolder imagegridholder;
        String s;
        // Child views are inflated and cached in a holder only for a new cell. A recycled view
        // reuses the holder stored in its tag.
        if (view == null)
        {
            imagegridholder = new ImageGridHolder(this);
            view = inflater.inflate(cn.cyrenia.ckj10800619.R.layout.grid_item, viewgroup, false);
            imagegridholder.image = (RemoteImageView)view.findViewById(cn.cyrenia.ckj10800619.R.id.imgContent);
            imagegridholder.removeButton = (ImageView)view.findViewById(cn.cyrenia.ckj10800619.R.id.imgRemove);
            view.setTag(imagegridholder);
        } else
        {
            imagegridholder = (ImageGridHolder)view.getTag();
        }
        s = (String)paths.get(i);
        // "000000" marks the add-image cell
        if (s.equals("000000"))
        {
            imagegridholder.image.setImageResource(cn.cyrenia.ckj10800619.R.drawable.add_image2);
            // The add cell hides the remove button, every image shows it.
            imagegridholder.removeButton.setVisibility(View.GONE);
        } else
        {
            imagegridholder.removeButton.setVisibility(View.VISIBLE);
            // The "http" prefix also matches "https", so both load as URLs.
            if (s.startsWith("http"))
                imagegridholder.image.setImageUrl(s);
            else
                imagegridholder.image.setImageWithFile(s);
        }
        return view;
    }
}
