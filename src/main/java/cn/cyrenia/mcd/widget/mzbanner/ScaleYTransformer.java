package cn.cyrenia.mcd.widget.mzbanner;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

@SuppressLint("NewApi")
public class ScaleYTransformer implements ViewPager.PageTransformer
{
	private static final float MIN_SCALE = 0.9f;
	@Override
	public void transformPage(View view, float arg1)
	{
		// Scale falls from 1 at offset 0 to 0.9 at offset 0.1, then stays at 0.9. For example,
		// offset 0.05 gives 0.95.
		if (arg1 < -1)
		{
			view.setScaleY(MIN_SCALE);
		}
		else if (arg1 <= 1)// [-1,1]
		{
			// Modify the default slide transition to shrink the page as well
			float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(arg1));
			// Scale the page down (between MIN_SCALE and 1)
			view.setScaleY(scaleFactor);
		}
		else
		{ // (1,+Infinity]
			view.setScaleY(MIN_SCALE);
		}
	}
}
