/*
 * Scroll listener for the image picker grid that throttles Picasso and drives a floating date
 * label. Requests tagged with the activity resume when idle or touch-scrolling and pause in any
 * other state. The label is hidden when idle and shown for state 2. While it is visible, it shows
 * the date of the image just after the first visible one.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import cn.cyrenia.mcd.widget.imgpicker.Image;
import cn.cyrenia.mcd.widget.imgpicker.MultiImageSelectorFragment;
import cn.cyrenia.mcd.widget.imgpicker.TimeUtils;

import com.squareup.picasso.Picasso;

public class PickerScrollListener implements AbsListView.OnScrollListener {
    
    final MultiImageSelectorFragment fragment;
    
    public PickerScrollListener(final MultiImageSelectorFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Picasso picasso = Picasso.with(fragment.getActivity());
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            picasso.resumeTag(fragment.getActivity());
        } else {
            picasso.pauseTag(fragment.getActivity());
        }
        // Touch scrolling leaves the label's visibility as it was.
        if (scrollState == SCROLL_STATE_IDLE) {
            MultiImageSelectorFragment.getDateTextView(fragment).setVisibility(View.GONE);

        } else if (scrollState == 2) {
            MultiImageSelectorFragment.getDateTextView(fragment).setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 滑动时，根据当前位置获取并设置DateTV的值
        if (MultiImageSelectorFragment.getDateTextView(fragment).getVisibility() == View.VISIBLE) {
            int index;

            // Takes the item after the first visible one, clamped to the last, e.g. with 10 items
            // and firstVisibleItem 9 the index is 9, not 10.
            index = firstVisibleItem + 1 == view.getAdapter().getCount() ? view.getAdapter().getCount() - 1 : firstVisibleItem + 1;
            Image image = (Image)view.getAdapter().getItem(index);
            // A null item leaves the previous date text in place.
            if (image != null) {
                MultiImageSelectorFragment.getDateTextView(fragment).setText(TimeUtils.formatPhotoDate(image.path));

            }

        }

    }
}
