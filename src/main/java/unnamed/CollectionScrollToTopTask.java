/*
 * Runnable that scrolls the collection screen's tab scroll view all the way to its right edge,
 * using fullScroll with FOCUS_RIGHT.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.vertify.activity.persion.PersionCollection;

/**
 * 页签滚动条滚动到最右端
 */
public final class CollectionScrollToTopTask implements Runnable
{
    @Override
    public final void run()
    {
        PersionCollection.getTabScrollView(collection).fullScroll(View.FOCUS_RIGHT);
    }

 	public CollectionScrollToTopTask(PersionCollection persionCollection){
		collection = persionCollection;
	}
 
	final PersionCollection collection;

}
