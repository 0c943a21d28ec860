/*
 * One-time global layout listener for the image picker grid. Once the grid has its real size, it
 * stores width and height in the fragment and works out a column width from the image_size and
 * space_size dimensions. It passes that width to the grid adapter and then unregisters itself.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.imgpicker.MultiImageSelectorFragment;

public class GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    
    final MultiImageSelectorFragment fragment;
    
    public GridLayoutListener(final MultiImageSelectorFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onGlobalLayout() {
		final int width = MultiImageSelectorFragment.getGridView(fragment).getWidth();
		final int height = MultiImageSelectorFragment.getGridView(fragment).getHeight();

		MultiImageSelectorFragment.setGridWidth(fragment, width);
		MultiImageSelectorFragment.setGridHeight(fragment, height);
		
		int desireSize = fragment.getResources().getDimensionPixelOffset(R.dimen.image_size);
		// Columns are how many whole desired-size cells fit, e.g. width 1080 and image_size 350
		// give 3. With space_size 10, the two gaps take 20, so each column is (1080 - 20) / 3 =
		// 353.
		final int numCount = width / desireSize;
		final int columnSpace = fragment.getResources().getDimensionPixelOffset(R.dimen.space_size);
		int columnWidth = (width - columnSpace * (numCount - 1)) / numCount;
		MultiImageSelectorFragment.getGridAdapter(fragment).setItemSize(columnWidth);
		// Removing the listener keeps later layouts from recomputing. The older method name serves
		// releases before Jelly Bean.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			MultiImageSelectorFragment.getGridView(fragment).getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
			MultiImageSelectorFragment.getGridView(fragment).getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}
}
