/*
 * Loads the list screen's current page when its footer asks for more rows.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad.OnFootRefreshListener;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgList5002;

/**
 * 加载更多的监听
 */
public final class ListFootRefreshListener implements OnFootRefreshListener 
{
    /**
     * 底部刷新的时候调用这个方法
     */
    @Override
	public void onFootRefresh() {
    	// The current page is passed unchanged, and the trailing 1 goes to loadData as given.
    	DynMsgList5002.loadData(activity, DynMsgList5002.getCurrPage(activity), 1);
	}
    
    public ListFootRefreshListener(final DynMsgList5002 _activity){activity = _activity;}
    final DynMsgList5002 activity;
}
