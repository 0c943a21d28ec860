/*
 * Shows a swipeable pager of images whose URLs come from the launching intent, starting at a
 * requested page. Tapping a page image goes through PageImageClick, which keeps that page's bitmap
 * in mBitmap and toggles the popup menu; the menu's save button then writes the bitmap to external
 * storage. The back and menu keys also dismiss or open the same menu, and the static getters and
 * setters expose the private buttons and URL list.
 */
package cn.cyrenia.mcd.widget.photoview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.cyrenia.mcd.R;
import cn.cyrenia.mcd.util.file.StorageAllocator;
import cn.cyrenia.mcd.util.imge.ImgUtil;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.PhotoPagerAdapter;
import unnamed.PicturePopupMenu;

/**
 * 图片放大缩小的组件
 */
@SuppressLint("ShowToast") public class PhotoViewPagerActivity extends Activity implements View.OnClickListener{
	ViewPager mPager;
	PicturePopupMenu myMenu;
	/**
	 * Bitmap of the most recently tapped page. It stays null until a tapped page shows a
	 * BitmapDrawable, and saving while it is null reports failure.
	 */
	Bitmap mBitmap;
	public static String PARAM_PICURLS = "picUrls";//图片url数组
	public static String PARAM_INITPOSITION = "initPosition";//初始位置
	private ArrayList<String> picList;
	private Button btn_save;
	public static Button setBtnSave(PhotoViewPagerActivity activity, Button btn_save) {
		activity.btn_save = btn_save;
		return btn_save;
	}

	public static ArrayList getPicList(PhotoViewPagerActivity activity) {
		return activity.picList;
	}

	private Button btn_cancel;
	
	private int initPosition = 0;

	public static Button setBtnCancel(PhotoViewPagerActivity activity, Button btn_cancel) {
		activity.btn_cancel = btn_cancel;
		return btn_cancel;
	}

	public static Button getBtnCancel(PhotoViewPagerActivity activity) {
	
		return activity.btn_cancel;
	}

	public static Button getBtnSave(PhotoViewPagerActivity activity) {
		
		return activity.btn_save;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_pager_view);
		myMenu = new PicturePopupMenu(this, this);
		picList = (ArrayList<String>) getIntent().getSerializableExtra(PARAM_PICURLS);
		initPosition = getIntent().getIntExtra(PARAM_INITPOSITION, 0);
		// A missing or empty URL list ends the activity before the pager and adapter are built.
		if(picList == null || picList.size() == 0){
			this.finish();
			return;
		}
		System.out.println("initPosition:" +initPosition);
		mPager = (ViewPager) this.findViewById(R.id.photo_pager);
		// The gap between pages is 15 dp converted to pixels, e.g. 45 px at density 3.
		mPager.setPageMargin((int) (15 * getResources().getDisplayMetrics().density));
		PhotoPagerAdapter adapter = new PhotoPagerAdapter(PhotoViewPagerActivity.this);
		mPager.setAdapter(adapter);
		mPager.setCurrentItem(initPosition);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_save:
			myMenu.dismiss();
			// 保存图片
			if (mBitmap != null) {
				final String filePath = StorageAllocator.getExternalStoragePath()+"/yygy/savePic"+ System.currentTimeMillis() + ".png";
				try {
					ImgUtil.saveMyBitmap(mBitmap, filePath,
							"img" + System.currentTimeMillis() + ".png", this);
					Toast.makeText(this, "保存成功:" + filePath, Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					Toast.makeText(this, "保存失败,请稍后重试", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}else{
				Toast.makeText(this, "保存失败,请稍后重试", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btn_cancel:
			myMenu.dismiss();
			break;
		default:
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the menu key is reported as handled. The back key dismisses the menu or finishes
		// the activity, yet still returns false.
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (myMenu.isShowing()) {
				myMenu.dismiss();
			} else {
				this.finish();
			}
		}

		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (myMenu.isShowing()) {
				myMenu.dismiss();
			} else {
				myMenu.showAtLocation(mPager, Gravity.BOTTOM, 0, 0);
			}
			result = true;
		}
		return result;
	}

	/**
	 * Click listener for page images. It reaches the activity through the adapter to store the
	 * tapped bitmap and toggle the menu.
	 */
	public static class PageImageClick implements View.OnClickListener
	{
		final PhotoPagerAdapter adapter;

		public PageImageClick(PhotoPagerAdapter paramPhotoPagerAdapter)
		{
			this.adapter = paramPhotoPagerAdapter;
		}

		@Override
		public void onClick(View v)
		{
			try
			{
				RemoteImageView uiv = (RemoteImageView)v;
				// An image not yet showing a BitmapDrawable leaves mBitmap and the menu unchanged.
				if ((uiv.getDrawable() instanceof BitmapDrawable))
				{
					adapter.activity.mBitmap = ((BitmapDrawable)uiv.getDrawable()).getBitmap();
					if (adapter.activity.myMenu.isShowing())
					{
						adapter.activity.myMenu.dismiss();
					}
					else
					{
						adapter.activity.myMenu.showAtLocation(adapter.activity.mPager, Gravity.BOTTOM, 0, 0);
					}
				}
			}
			catch (Exception e)
			{
				// A view that is not a RemoteImageView fails the cast and lands here, so the tap
				// does nothing.
				e.printStackTrace();
			}
		}
	}
}
