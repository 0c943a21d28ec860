/*
 * A lazy, synchronized singleton with no state of its own. displayImage hands the URL to Picasso,
 * which loads the image asynchronously into the view using the view's context.
 */
package cn.cyrenia.mcd.util;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * 网络图片加载：下载并缓存后显示到ImageView
 */
public class YYGYImageLoader {

	private static YYGYImageLoader instance;

	private YYGYImageLoader() {
	}

	public static synchronized YYGYImageLoader getInstance() {
		if (instance == null) {
			instance = new YYGYImageLoader();
		}
		return instance;
	}

	public void displayImage(String url, ImageView imageView) {
		Picasso.with(imageView.getContext()).load(url).into(imageView);
	}
}
