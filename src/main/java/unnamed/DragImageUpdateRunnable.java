/*
 * Applies one frame of a drag animation by passing four Integer coordinates to
 * DragImageView.setBounds for the owner's dragView.
 */
package unnamed;

import cn.cyrenia.mcd.widget.DragImageView;

final class DragImageUpdateRunnable implements Runnable {
	DragImageUpdateRunnable(DragAnimationTask owner, Integer[] coords)
	{
		this.owner = owner;
		this.coords = coords;
	}

	@Override
	public final void run()
	{
		// coords must hold at least four non-null values in the order setBounds takes them, since
		// each element is unboxed.
		DragImageView.setBounds(this.owner.dragView, this.coords[0].intValue(), this.coords[1].intValue(), this.coords[2].intValue(), this.coords[3].intValue());
	}

	final Integer[] coords;
	final DragAnimationTask owner;
}
