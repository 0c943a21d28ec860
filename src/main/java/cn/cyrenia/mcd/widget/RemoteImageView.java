package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.cyrenia.mcd.widget.photoview.RoundTransform;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * 加载网络图片的ImageView: the picture is fetched and cached by Picasso; the default image shows
 * while loading and when the load fails.
 */
public class RemoteImageView extends ImageView {

	private int defaultImage = 0;// 默认图片, 0表示没有

	public RemoteImageView(Context context) {
		super(context);
	}

	public RemoteImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RemoteImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 设置默认图片(加载中及加载失败时显示)
	 */
	public void setDefaultImage(int resId) {
		this.defaultImage = resId;
	}

	/**
	 * 加载网络图片
	 */
	public void setImageUrl(String url) {
		show(request(url), 0);
	}

	/**
	 * 加载网络图片并切成圆角(头像传足够大的半径即为圆形)
	 * @param radius 圆角半径, 像素
	 */
	public void setImageUrlRound(String url, int radius) {
		show(request(url), radius);
	}

	/**
	 * 加载网络图片并切成圆角
	 * @param radius 圆角半径, 像素
	 */
	public void setImageUrlCorner(String url, int radius) {
		show(request(url), radius);
	}

	/**
	 * 加载本地图片文件
	 */
	public void setImageWithFile(String filePath) {
		show(Picasso.with(getContext()).load(new File(filePath)), 0);
	}

	/**
	 * 聊天图片: 网络地址或本地文件
	 */
	public void setCharImgBg(String picPath) {
		if (picPath != null && !picPath.startsWith("http")) {
			setImageWithFile(picPath);
		} else {
			setImageUrl(picPath);
		}
	}

	private RequestCreator request(String url) {
		// Picasso rejects an empty path; an empty or null address shows the default image only.
		if (url == null || url.trim().length() == 0) {
			return Picasso.with(getContext()).load((String) null);
		}
		return Picasso.with(getContext()).load(url);
	}

	private void show(RequestCreator creator, int radius) {
		if (defaultImage != 0) {
			creator.placeholder(defaultImage).error(defaultImage);
		}
		if (radius > 0) {
			creator.transform(new RoundTransform(radius));
		}
		creator.into(this);
	}
}
