/*
 * Supplies the image grid, with an optional camera tile first. When the camera is shown, every
 * image position is shifted down by one. getCount, getItem and getItemViewType all apply the same
 * shift. The adapter keeps its own selected list for drawing the check marks and masks.
 * setItemSize sets the square size of the cells and the pixel size that Picasso loads.
 */
package cn.cyrenia.mcd.widget.imgpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.cyrenia.ckj10800619.R;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImageGridViewHolder;

/**
 * 相册网格：可选的首格为拍照，其余每格一张图片，多选时显示选中标记
 */
public class ImageGridAdapter extends BaseAdapter {
    /**
     * Two view types keep the camera tile and image cells from being recycled into each other.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_NORMAL = 1;

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final boolean showCamera;
    private boolean showSelectIndicator = true;
    private List<Image> mImages = new ArrayList<Image>();
    /**
     * Compared with Image.equals, so a path matches regardless of case.
     */
    private final List<Image> mSelectedImages = new ArrayList<Image>();
    private int mItemSize;
    /**
     * Fills the cell until setItemSize gives a real column width.
     */
    private AbsListView.LayoutParams mItemLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);

    public ImageGridAdapter(Context context, boolean showCamera) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.showCamera = showCamera;
    }

    public void showSelectIndicator(boolean show) {
        showSelectIndicator = show;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /** 选中或取消选中一张图片 */
    public void select(Image image) {
        // Toggles by equality, so an Image with the same path in a different case counts as
        // already selected.
        if (mSelectedImages.contains(image)) {
            mSelectedImages.remove(image);
        } else {
            mSelectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    /** 按路径标出默认已选的图片 */
    public void setDefaultSelected(ArrayList<String> paths) {
        // Matches only against the images loaded now, so it has effect only after setData. Paths
        // here are compared with exact case.
        mSelectedImages.clear();
        for (String path : paths) {
            for (Image image : mImages) {
                if (image.path.equals(path)) {
                    mSelectedImages.add(image);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setData(List<Image> images) {
        // A null list becomes empty so that getCount never throws.
        mImages = images == null ? new ArrayList<Image>() : images;
        notifyDataSetChanged();
    }

    /** 每格的边长(按网格宽度算出) */
    public void setItemSize(int columnWidth) {
        // Skips the redraw when the size has not changed; this matters if the caller reports the
        // width on each layout.
        if (mItemSize == columnWidth) {
            return;
        }
        mItemSize = columnWidth;
        // Square cells: the column width is used for both sides.
        mItemLayoutParams = new AbsListView.LayoutParams(mItemSize, mItemSize);
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? TYPE_CAMERA : TYPE_NORMAL;
    }

    @Override
    public int getCount() {
        // The extra slot is the camera tile at position 0.
        return showCamera ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public Image getItem(int i) {
        if (showCamera) {
            // Position 0 has no Image when the camera is shown, so callers get null there.
            return i == 0 ? null : mImages.get(i - 1);
        }
        return mImages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (getItemViewType(i) == TYPE_CAMERA) {
            // The camera tile is inflated again on every call and the recycled view is not reused.
            view = mInflater.inflate(R.layout.list_item_camera, viewGroup, false);
            view.setLayoutParams(mItemLayoutParams);
            return view;
        }
        ImageGridViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_image, viewGroup, false);
            holder = new ImageGridViewHolder(this, view);
        } else {
            holder = (ImageGridViewHolder) view.getTag();
        }
        Image image = getItem(i);
        // Uses list contains, so the cost grows with the number of selected images.
        boolean selected = mSelectedImages.contains(image);
        holder.checkMark.setVisibility(showSelectIndicator ? View.VISIBLE : View.GONE);
        holder.checkMark.setImageResource(selected ? R.drawable.btn_selected : R.drawable.btn_unselected);
        holder.mask.setVisibility(selected ? View.VISIBLE : View.GONE);
        // Loading waits until the cell size is known, so Picasso can resize to the exact cell;
        // until then the cell keeps whatever image it had.
        if (mItemSize > 0) {
            Picasso.with(mContext).load(new File(image.path)).placeholder(R.drawable.default_image)
                    .tag(mContext).resize(mItemSize, mItemSize).centerCrop().into(holder.image);
        }
        view.setLayoutParams(mItemLayoutParams);
        return view;
    }
}
