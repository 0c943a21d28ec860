/*
 * Pager adapter for the full-screen picture viewer. It reads the activity's picture list on every
 * call, so the page count follows that list. Each page is a new RemoteImageView added to the
 * container and returned as the page key, which destroyItem later removes.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;

/**
 * 大图浏览的页面：每页一张网络图片，点击记下图片并切换保存菜单
 */
public final class PhotoPagerAdapter extends PagerAdapter {
	public final PhotoViewPagerActivity activity;

	public PhotoPagerAdapter(PhotoViewPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return PhotoViewPagerActivity.getPicList(activity).size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page key is the view itself, so identity decides the match.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		RemoteImageView image = new RemoteImageView(activity);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The cast means every list entry must be a URL string.
		image.setImageUrl((String) PhotoViewPagerActivity.getPicList(activity).get(position));
		image.setOnClickListener(new PhotoViewPagerActivity.PageImageClick(this));
		container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
