/*
 * Lets the user pick gallery images. It queries MediaStore for every non-empty image, newest
 * first, fills a GridView with them, and groups them by parent directory for a folder popup. Grid
 * taps go to the hosting MultiImageSelectorActivity, which keeps the selection. This fragment only
 * calls onSingleImageSelected, toggle and onCameraShot on the host, and marks a toggle in the
 * adapter only when the host accepts it. The camera cell starts a capture into mTmpFile, and
 * onActivityResult either hands that file to the host or deletes it. The grid size arrives from
 * outside through the static setters and is read only when the folder popup is first built.
 */
package cn.cyrenia.mcd.widget.imgpicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.imge.ImgUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.GridLayoutListener;
import unnamed.PickerScrollListener;

/**
 * 相册图片网格：按文件夹浏览、单选或多选、拍照；选择结果交给所在的MultiImageSelectorActivity
 */
public class MultiImageSelectorFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Request code checked in onActivityResult; results with any other code are ignored here.
     */
    private static final int REQUEST_CAMERA = 100;

    private GridView mGridView;
    private TextView mTimeLineText;
    private TextView mCategoryText;
    private ImageGridAdapter mImageAdapter;
    private FolderAdapter mFolderAdapter;
    private ListPopupWindow mFolderPopup;
    /**
     * Both stay 0 until set through the static setters; showFolders sizes the popup from them.
     */
    private int mGridWidth;
    private int mGridHeight;
    /**
     * MultiImageSelectorActivity.MODE_SINGLE or MODE_MULTI, read once from the arguments.
     */
    private int mode;
    /**
     * Target file of the latest capture request; onActivityResult uses it to find or discard the
     * photo.
     */
    private File mTmpFile;

    // 供网格布局与滑动监听访问
    public static GridView getGridView(MultiImageSelectorFragment f) {
        return f.mGridView;
    }

    public static void setGridWidth(MultiImageSelectorFragment f, int width) {
        f.mGridWidth = width;
    }

    public static void setGridHeight(MultiImageSelectorFragment f, int height) {
        f.mGridHeight = height;
    }

    public static ImageGridAdapter getGridAdapter(MultiImageSelectorFragment f) {
        return f.mImageAdapter;
    }

    public static TextView getDateTextView(MultiImageSelectorFragment f) {
        return f.mTimeLineText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_multi_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are required because args is dereferenced without a null check; when a key is
        // absent, the mode defaults to multi and the camera cell to shown.
        Bundle args = getArguments();
        mode = args.getInt(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        mImageAdapter = new ImageGridAdapter(getActivity(), args.getBoolean(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true));
        // Selection marks are shown only in multi mode, because single mode picks on the first
        // tap.
        mImageAdapter.showSelectIndicator(mode == MultiImageSelectorActivity.MODE_MULTI);
        mFolderAdapter = new FolderAdapter(getActivity());

        mTimeLineText = (TextView) view.findViewById(R.id.timeline_area);
        // The timeline label starts hidden; the scroll listener gets this fragment and can reach
        // the label through getDateTextView.
        mTimeLineText.setVisibility(View.GONE);
        mCategoryText = (TextView) view.findViewById(R.id.category_btn);
        mCategoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFolders(v);
            }
        });
        mGridView = (GridView) view.findViewById(R.id.grid);
        mGridView.setAdapter(mImageAdapter);
        mGridView.setOnItemClickListener(this);
        mGridView.setOnScrollListener(new PickerScrollListener(this));
        mGridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridLayoutListener(this));

        // Loading first means the grid already holds data when the preselected paths are handed
        // over.
        loadImages();
        ArrayList<String> defaults = args.getStringArrayList(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST);
        // Preselected paths are ignored in single mode.
        if (defaults != null && mode == MultiImageSelectorActivity.MODE_MULTI) {
            mImageAdapter.setDefaultSelected(defaults);
        }
    }

    /** 从系统相册读出全部图片(新的在前)，并按所在文件夹分组 */
    private void loadImages() {
        List<Image> all = new ArrayList<Image>();
        Map<String, FolderAdapter.Folder> folders = new LinkedHashMap<String, FolderAdapter.Folder>();
        // Columns 0 to 2 are path, display name and date added. SIZE>0 drops empty entries, and
        // DATE_ADDED DESC puts the newest first.
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED},
                MediaStore.Images.Media.SIZE + ">0", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves both adapters with empty lists rather than failing.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file is no longer on disk are skipped, so the grid and the folders
                // list only existing files.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                Image image = new Image(path, cursor.getString(1), cursor.getLong(2));
                all.add(image);
                File dir = new File(path).getParentFile();
                // Folders are keyed by absolute directory path, and LinkedHashMap keeps first-seen
                // order. Because rows come newest first, folders are ordered by their newest
                // image: /DCIM/Camera/a.jpg followed by /Download/b.jpg lists Camera first.
                FolderAdapter.Folder folder = folders.get(dir.getAbsolutePath());
                if (folder == null) {
                    folder = new FolderAdapter.Folder();
                    folder.name = dir.getName();
                    folder.path = dir.getAbsolutePath();
                    folders.put(folder.path, folder);
                }
                folder.images.add(image);
            }
            cursor.close();
        }
        mImageAdapter.setData(all);
        // The folder adapter gets the full list too, because popup position 0 stands for all
        // images (see showFolders).
        mFolderAdapter.setData(all, new ArrayList<FolderAdapter.Folder>(folders.values()));
    }

    private void showFolders(View anchor) {
        // The popup is built once and reused, so its size comes from the grid size at the first
        // opening; a grid 800 px high gives a 500 px popup.
        if (mFolderPopup == null) {
            mFolderPopup = new ListPopupWindow(getActivity());
            mFolderPopup.setAdapter(mFolderAdapter);
            mFolderPopup.setWidth(mGridWidth);
            mFolderPopup.setHeight(mGridHeight * 5 / 8);
            mFolderPopup.setAnchorView(anchor);
            mFolderPopup.setModal(true);
            mFolderPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                    // Index 0 is the all-images entry and gets the folder_all label; other rows
                    // show the folder name. The grid switches to that folder's images and scrolls
                    // back to the top.
                    mFolderAdapter.setSelectIndex(i);
                    mImageAdapter.setData(mFolderAdapter.getImages(i));
                    mCategoryText.setText(i == 0 ? getString(R.string.folder_all) : mFolderAdapter.getItem(i).name);
                    mFolderPopup.dismiss();
                    mGridView.smoothScrollToPosition(0);
                }
            });
        }
        mFolderPopup.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter returns null for the camera cell, which is how that cell is told apart from
        // images.
        Image image = mImageAdapter.getItem(position);
        // The cast assumes the fragment is hosted by MultiImageSelectorActivity.
        MultiImageSelectorActivity host = (MultiImageSelectorActivity) getActivity();
        if (image == null) {
            showCameraAction();
        } else if (mode == MultiImageSelectorActivity.MODE_SINGLE) {
            host.onSingleImageSelected(image.path);
        } else if (host.toggle(image.path)) {
            mImageAdapter.select(image);
        }
    }

    /** 拍照，照片存到图片缓存目录 */
    private void showCameraAction() {
        File dir = new File(HQCHApplication.baseImgCachePath);
        // Creates the cache directory if it is missing; the return value is ignored.
        dir.mkdirs();
        // The millisecond timestamp gives each capture its own file name.
        mTmpFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = ImgUtil.takePhotoIntent(Uri.fromFile(mTmpFile));
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null mTmpFile means this instance started no capture, so the result is ignored.
        if (requestCode == REQUEST_CAMERA && mTmpFile != null) {
            // The photo is passed on only if the camera reported success and the file exists;
            // otherwise the file is deleted.
            if (resultCode == Activity.RESULT_OK && mTmpFile.exists()) {
                ((MultiImageSelectorActivity) getActivity()).onCameraShot(mTmpFile);
            } else {
                mTmpFile.delete();
            }
        }
    }
}
