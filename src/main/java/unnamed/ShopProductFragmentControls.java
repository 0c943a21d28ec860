/*
 * Control hooks the shop detail screen calls on the product fragment: one switches category and
 * reloads from page 1, the other sizes the top spacer view from a height.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.vertify.activity.free.dyn.DynShopDetail;
import cn.cyrenia.vertify.activity.free.dyn.ShopProductFragment;

public final class ShopProductFragmentControls implements DynShopDetail.FragmentControls{
	final ShopProductFragment fragment;
	
	public ShopProductFragmentControls(ShopProductFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void getData(String sortId) {
		ShopProductFragment.setSortId(fragment, sortId);
		// Resetting to page 1 before the request makes the new category start from its first page.
		ShopProductFragment.resetCurrPage(fragment, 1);
		ShopProductFragment.requestDetail(fragment, 1);
	}
	
	@Override
	public void setViewVisiable(int height) {
		// With T as dip2px(182), a height of T+100 shows the top view 100 px tall; a height of T
		// or less hides it.
		if(height > PublicUtil.dip2px(182)){
			ShopProductFragment.getViewTop(fragment).setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height - PublicUtil.dip2px(182));
			ShopProductFragment.getViewTop(fragment).setLayoutParams(layoutParams);
		}else{
			ShopProductFragment.getViewTop(fragment).setVisibility(View.GONE);
		}
	}
}
