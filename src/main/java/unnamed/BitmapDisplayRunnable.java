/*
 * Runs on the UI thread after ImageLoadThread has fetched a bitmap. It sizes the image view, shows
 * the bitmap stretched to fit, then tells the view's handler the bitmap width and the chosen
 * height.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.widget.WaterfallImageView;

final class BitmapDisplayRunnable implements Runnable
{
	
	final ImageLoadThread loader;
	
	BitmapDisplayRunnable(final ImageLoadThread loader)
	{
		super();
		this.loader = loader;
	}

	public final void run()
	{
		// When bitmap is null, nothing is shown and no message is sent.
		if(loader.view.bitmap != null)
		{
			int i = loader.view.bitmap.getWidth();
			int j = loader.view.bitmap.getHeight();
			int k = loader.view.bitmap.getHeight();
			String method = WaterfallImageView.getStyleInfo(loader.view).getStyle_picStyle();
			// Style "0" keeps the aspect ratio at the item width, e.g. a 400x300 bitmap in a
			// 200-wide item gets 300 * 200 / 400 = 150. Any other style uses the converted fixed
			// picture height.
			if("0".equals(method))
			{
				k = (j * WaterfallImageView.getPicInfo(loader.view).getItemWidth()) / i;
				
			}else
			{
				k = FunctionPublic.getConvertValue(WaterfallImageView.getStyleInfo(loader.view).getStyle_picHeight());
			}
			RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, k);
			loader.view.imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
			loader.view.imageView.setImageBitmap(loader.view.bitmap);
			loader.view.imageView.setLayoutParams(layoutparams);
			// Sends message 1 with arg1 = bitmap width, arg2 = the height just set, obj = the
			// view.
			loader.view.getViewHandler().sendMessage(loader.view.getViewHandler().obtainMessage(1, i, k, loader.view));
		}
	}
}
