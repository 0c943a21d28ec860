/*
 * UI-thread step after SimpleImageLoadThread. It prints a line, then shows the view's bitmap,
 * without resizing, when it is not null.
 */
package unnamed;

final class SimpleBitmapDisplayRunnable implements Runnable
{
	
	final SimpleImageLoadThread loader;
	
	SimpleBitmapDisplayRunnable(final SimpleImageLoadThread loader)
	{
		super();
		this.loader = loader;
	}

	public final void run()
	{
		System.out.println("null...............");
		if(loader.view.bitmap != null)
		{
			loader.view.imageView.setImageBitmap(loader.view.bitmap);
		}
	}
}
