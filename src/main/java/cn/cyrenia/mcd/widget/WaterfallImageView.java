/*
 * Displays one image of a waterfall list in a RelativeLayout that wraps an ImageView. The view
 * keeps the picture's URL, its column width, style data, a column index and a Handler. Loading
 * runs on a SimpleImageLoadThread, which reads these through the static accessors and can fetch
 * the image with loadBitmap. recycle frees the bitmap but leaves the view in place, and Reload
 * starts a new load only once the bitmap has been cleared.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.cyrenia.mcd.vo.dyn.DynMsgListVo;

import java.io.InputStream;
import java.net.URL;

import unnamed.SimpleImageLoadThread;

/**
 * 瀑布流中的一张图片：后台下载，按列宽和模块的图片样式定高；滚出屏幕很远时可回收，回来时重新加载
 */
public class WaterfallImageView extends RelativeLayout {

	/** 图片信息：地址和所在列的宽度 */
	public static class PicInfo {
		private String picUrl;
		private int itemWidth;

		public PicInfo(String picUrl, int itemWidth) {
			this.picUrl = picUrl;
			this.itemWidth = itemWidth;
		}

		public String getPicUrl() {
			return picUrl;
		}

		public int getItemWidth() {
			return itemWidth;
		}
	}

	/**
	 * The decoded image; null before loading and after recycle, which is the state Reload checks.
	 */
	public Bitmap bitmap;
	public ImageView imageView;
	private Context context;
	private PicInfo picInfo;
	private DynMsgListVo styleInfo;
	private int columnIndex;
	private Handler viewHandler;

	public WaterfallImageView(Context context, PicInfo picInfo, DynMsgListVo styleInfo, int columnIndex, Handler viewHandler) {
		super(context);
		this.context = context;
		this.picInfo = picInfo;
		this.styleInfo = styleInfo;
		this.columnIndex = columnIndex;
		this.viewHandler = viewHandler;
		imageView = new ImageView(context);
		// Full width with wrap-content height, so the ImageView takes the column width and its
		// height follows its content.
		addView(imageView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** 回收后重新加载，不再改变高度 */
	public void Reload() {
		// Starts a new thread only when no bitmap is held, so repeated calls while the image is
		// loaded do nothing.
		if (bitmap == null) {
			new SimpleImageLoadThread(this).start();
		}
	}

	/** 回收图片，保留占位高度 */
	public void recycle() {
		// Detaches the bitmap from the ImageView before recycling it, so the view never draws a
		// recycled bitmap.
		imageView.setImageBitmap(null);
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		// Cleared even when it was already recycled, so that a later Reload loads again.
		bitmap = null;
	}

	public int getColumnIndex() {
		return columnIndex;
	}

	public Handler getViewHandler() {
		return viewHandler;
	}

	public static PicInfo getPicInfo(WaterfallImageView view) {
		return view.picInfo;
	}

	public static DynMsgListVo getStyleInfo(WaterfallImageView view) {
		return view.styleInfo;
	}

	public static Context getContext(WaterfallImageView view) {
		return view.context;
	}

	/**
	 * Opens a blocking network connection, so it must not run on the main thread. Any I/O error
	 * propagates, and decodeStream returns null for data it cannot decode.
	 */
	public static Bitmap loadBitmap(WaterfallImageView view, String url) throws Exception {
		InputStream in = new URL(url).openStream();
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			// The finally block closes the stream whether decoding succeeds or throws.
			in.close();
		}
	}
}
