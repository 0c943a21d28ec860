/*
 * Pages the dialog's view list into a ViewPager: each page object is the View itself, added to the
 * container when created and removed when destroyed, and the page count follows the list's current
 * size.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.cyrenia.mcd.widget.DialogWithViewPager;

public final class DialogPagerAdapter extends PagerAdapter {


    final DialogWithViewPager dialog;

    public DialogPagerAdapter(DialogWithViewPager dialogwithviewpager) {
        dialog = dialogwithviewpager;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Comparing by identity works because instantiateItem returns the same View it added.
        return view == obj;
    }

    @Override
    public int getCount() {
        return DialogWithViewPager.getViewList(dialog).size();
    }

    @Override
    public void destroyItem(ViewGroup viewgroup, int i, Object obj) {

        // The view is looked up again by position, so the list must not be reordered before its
        // pages are destroyed.
        viewgroup.removeView(DialogWithViewPager.getViewList(dialog).get(i));
    }

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int i) {

        viewgroup.addView(DialogWithViewPager.getViewList(dialog).get(i));
        return DialogWithViewPager.getViewList(dialog).get(i);
    }
}
