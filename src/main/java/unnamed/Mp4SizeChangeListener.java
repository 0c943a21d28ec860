/*
 * On each size-change notification from the custom widget interface, sets screen mode 1 on the
 * player activity, as onPrepared also does.
 */
package unnamed;

import cn.cyrenia.mcd.widget.MySizeChangeLinstener;
import cn.cyrenia.vertify.activity.free.self.Mp4PlayerActivity;

public final class Mp4SizeChangeListener implements MySizeChangeLinstener{
	final Mp4PlayerActivity activity;
	
	public Mp4SizeChangeListener(Mp4PlayerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void doMyThings() {
		Mp4PlayerActivity.setScreenMode(activity, 1);
	}
}
