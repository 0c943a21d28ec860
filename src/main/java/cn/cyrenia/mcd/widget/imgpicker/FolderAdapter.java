/*
 * Adapts the album folders for a list. Row 0 is a made-up "all images" entry built from a separate
 * list, and row i maps to folder i − 1. Each row shows a name, the number of images, a cover taken
 * from the first image and a mark on the selected row. getImages gives the images for any row
 * using the same offset.
 */
package cn.cyrenia.mcd.widget.imgpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.cyrenia.ckj10800619.R;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FolderViewHolder;

/**
 * 相册文件夹列表：首行为全部图片，其余每行一个文件夹(封面、名称、张数)
 */
public class FolderAdapter extends BaseAdapter {

    /** 一个图片文件夹 */
    public static class Folder {
        public String name;
        public String path;
        /**
         * Starts empty, so a folder with no images can still be shown and counted.
         */
        public List<Image> images = new ArrayList<Image>();
    }

    private final Context mContext;
    private final LayoutInflater mInflater;
    private List<Folder> mFolders = new ArrayList<Folder>();
    /**
     * Images for row 0; kept apart from the folders, not built from them.
     */
    private List<Image> mAll = new ArrayList<Image>();
    /**
     * Row index, not a folder index; 0 means the "all images" row.
     */
    private int mSelected = 0;

    public FolderAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<Image> all, List<Folder> folders) {
        mAll = all;
        mFolders = folders;
        notifyDataSetChanged();
    }

    /** 第i行的图片：0为全部 */
    public List<Image> getImages(int i) {
        // The i − 1 offset skips the "all images" row; i has to be between 0 and the folder count.
        return i == 0 ? mAll : mFolders.get(i - 1).images;
    }

    public void setSelectIndex(int i) {
        mSelected = i;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Always one more than the number of folders, so row 0 exists even when there are none.
        return mFolders.size() + 1;
    }

    @Override
    public Folder getItem(int i) {
        // Row 0 has no Folder object, so callers must treat null as "all images".
        return i == 0 ? null : mFolders.get(i - 1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_folder, viewGroup, false);
            new FolderViewHolder(this, view);
        }
        // Recycled rows are expected to carry their holder as the tag; new rows get one from the
        // constructor above.
        FolderViewHolder holder = (FolderViewHolder) view.getTag();
        List<Image> images = getImages(i);
        holder.name.setText(i == 0 ? mContext.getString(R.string.folder_all) : getItem(i).name);
        // Count text is the image count followed by 张, for example "12张".
        holder.count.setText(images.size() + "张");
        holder.selectedMark.setVisibility(i == mSelected ? View.VISIBLE : View.INVISIBLE);
        if (!images.isEmpty()) {
            // The cover is the first image, loaded from file at 72×72 pixels, centre-cropped, with
            // a placeholder while it loads.
            Picasso.with(mContext).load(new File(images.get(0).path)).placeholder(R.drawable.default_image)
                    .resize(72, 72).centerCrop().into(holder.cover);
        }
        return view;
    }
}
