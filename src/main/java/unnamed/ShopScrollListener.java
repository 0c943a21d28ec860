/*
 * Drives the shop detail header from the scroll events of its ScrollableLayout. onScroll fades in
 * the top bar and widens the search box as the content scrolls up, and it shows a sticky view past
 * a threshold. onScrollMove and onScrollDown slide the head logo and cross-fade the message panels
 * during a pull-down, and a pull past 150 opens the detail panel. All state lives on the
 * DynShopDetail screen and is read and written through its static accessors.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.ScrollableLayout;
import cn.cyrenia.vertify.activity.free.dyn.DynShopDetail;

// 页面滚动监听滚动监听回调
public final class ShopScrollListener implements ScrollableLayout.OnScrollListener {
    /**
     * Screen whose views and scroll state this listener reads and updates.
     */
    final DynShopDetail shop;

    public ShopScrollListener(DynShopDetail shop) {
        this.shop = shop;
    }

    @Override
    public final void onScroll(int y, int oldY) {
        // The threshold in dp is 162 when the relTopTran view is gone and 182 otherwise. It is
        // stored on the screen so that the later sticky check uses the same value.
        if (DynShopDetail.getRelTopTran(shop).getVisibility() == View.GONE) {
            DynShopDetail.setMoveUpDistance(shop, 162);
        } else {
            DynShopDetail.setMoveUpDistance(shop, 182);
        }

        // alpha is the scroll offset divided by the threshold in pixels. If dip2px returns 324 for
        // the threshold, y = 81 gives 0.25 and y = 324 gives 1, while larger y gives values above
        // 1.
        float alpha = (y / (1.0f * PublicUtil.dip2px(DynShopDetail.getMoveUpDistance(shop))));
        // Any positive offset switches to the scrolled look: a white top bar, a visible search box
        // with hint text, and the second search icon hidden.
        if (alpha > 0) {
            DynShopDetail.getLlSearch(shop).setBackgroundResource(
                    2130838228);
            DynShopDetail.getIvSearch(shop).setImageResource(2130837929);

            DynShopDetail.getIvSearch2(shop).setVisibility(View.GONE);
            DynShopDetail.getLlSearch(shop).setVisibility(View.VISIBLE);
            DynShopDetail.getTvSearch(shop).setText("请输入商品名称关键词");


            FunctionPublic
                    .setBackgroundColor("#ffffff", DynShopDetail.getLlTopBar(shop));
            // The favorite icon follows isCollection in every branch, so the current favorite
            // state survives each icon swap.
            if (DynShopDetail.isCollection(shop)) {
                DynShopDetail.getIvFav(shop).setImageResource(
                        2130837828);// 收藏按钮

            } else {
                DynShopDetail.getIvFav(shop).setImageResource(
                        2130837830);
            }
            DynShopDetail.getIvMore(shop).setImageResource(
                    2130837885);
            DynShopDetail.getIvMsg(shop).setImageResource(
                    2130837887);
            DynShopDetail.getBtnBack(shop).setBackgroundResource(
                    2130837773);

            // Bar opacity tracks alpha but is never set below 0.2, so the bar is already partly
            // visible over the first pixels of scroll.
            DynShopDetail.getLlTopBar(shop).setAlpha(alpha);
            if (alpha <= 0.2) {
                DynShopDetail.getLlTopBar(shop).setAlpha(0.2F);
            }


            // 渐变搜索栏
            ViewGroup.LayoutParams layoutParams = DynShopDetail.getLlSearch(shop).getLayoutParams();

            // Search box width grows with alpha and is clamped between dip2px(37) and dip2px(195).
            // With alpha 0.1 and dip2px(195) = 390, the 39 px result is raised to dip2px(37), and
            // alpha above 1 is capped at the 195 dp width.
            layoutParams.width = (int) (PublicUtil.dip2px(195) * alpha);

            if (layoutParams.width >= PublicUtil.dip2px(195)) {
                layoutParams.width = PublicUtil.dip2px(195);
            }

            if (layoutParams.width <= PublicUtil.dip2px(37)) {
                layoutParams.width = PublicUtil.dip2px(37);
            }

            DynShopDetail.getLlSearch(shop).setLayoutParams(layoutParams);

        } else {
            // At zero or negative offset the header returns to the transparent look: no
            // backgrounds, full bar opacity, the second search icon shown and the search box
            // hidden.
            FunctionPublic
                    .setBackgroundColor("#00000000", DynShopDetail.getLlSearch(shop));
            FunctionPublic
                    .setBackgroundColor("#00000000", DynShopDetail.getLlTopBar(shop));
            if (DynShopDetail.isCollection(shop)) {
                DynShopDetail.getIvFav(shop).setImageResource(
                        2130837828);// 收藏按钮

            } else {
                DynShopDetail.getIvFav(shop).setImageResource(
                        2130837837);
            }
            DynShopDetail.getIvMore(shop).setImageResource(
                    2130837886);
            DynShopDetail.getIvMsg(shop).setImageResource(
                    2130837892);
            DynShopDetail.getBtnBack(shop).setBackgroundResource(
                    2130838370);

            DynShopDetail.getLlTopBar(shop).setAlpha(1);

            DynShopDetail.getIvSearch2(shop).setVisibility(View.VISIBLE);
            DynShopDetail.getLlSearch(shop).setVisibility(View.GONE);
            DynShopDetail.getIvSearch(shop).setImageResource(2130837930);
        }

        // Past the same threshold the sticky view is shown, and the icon set of the scrolled look
        // is applied again.
        if (y >= PublicUtil.dip2px(DynShopDetail.getMoveUpDistance(shop))) {
            DynShopDetail.setIsSticked(shop, true);
            DynShopDetail.getLlStickView(shop).setVisibility(View.VISIBLE);
            if (DynShopDetail.isCollection(shop)) {
                DynShopDetail.getIvFav(shop).setImageResource(
                        2130837828);// 收藏按钮

            } else {
                DynShopDetail.getIvFav(shop).setImageResource(
                        2130837830);
            }
            DynShopDetail.getIvMore(shop).setImageResource(
                    2130837885);
            DynShopDetail.getIvMsg(shop).setImageResource(
                    2130837887);
            DynShopDetail.getBtnBack(shop).setBackgroundResource(
                    2130837773);

        } else {
            DynShopDetail.setIsSticked(shop, false);
            DynShopDetail.getLlStickView(shop).setVisibility(View.GONE);

        }

        // Fragment controls receive the offset only when the stored detail's style_tabPosition is
        // "2".
        if ("2".equals(DynShopDetail.getDynShopDetailVo(shop).getStyle_tabPosition())) {
            DynShopDetail.getFragmentControls(shop).setViewVisiable(y);
        }
        // The offset is saved as nowY after all the view updates.
        DynShopDetail.setNowY(shop, y);
    }

    /**
     * Called when a pull-down ends with offset y. y == 0 lays the head out at its resting place
     * (10 dp to 100 dp) and resets the three panel alphas to 1. Any y of 0 or more first makes the
     * root message visible.
     */
    @Override
    public final void onScrollDown(float y) {
        // 初始化位置
        if (y == 0) {
            // 头部logo恢复位置
            DynShopDetail.getFlHead(shop).layout(PublicUtil.dip2px(10), DynShopDetail.getFlHead(shop).getTop(),
                    PublicUtil.dip2px(100), DynShopDetail.getFlHead(shop).getBottom());
            DynShopDetail.getLlMsg(shop).setAlpha(1f);
            DynShopDetail.getLlActivity(shop).setAlpha(1f);
            DynShopDetail.getLlRootMsg(shop).setAlpha(1f);
        }
        if (y >= 0) {
            DynShopDetail.getLlRootMsg(shop).setVisibility(View.VISIBLE);
        }
        // A pull of more than 150 opens the detail view: the scroll layout slides from y down to
        // its own height, the head slides to the screen centre, and the panels cross-fade, all
        // over 500 ms.
        if (y > 150) {
            ObjectAnimator translate = ObjectAnimator.ofFloat(DynShopDetail.getScrollLayout(shop), "translationY", y, DynShopDetail.getScrollLayout(shop).getHeight());
            translate.setDuration(500);
            translate.start();

            // The head starts at the currentPos last stored by onScrollMove, shifted left by 55
            // dp, and ends at half the display width minus 55 dp.
            ObjectAnimator moveHeadLlX = ObjectAnimator.ofFloat(DynShopDetail.getFlHead(shop),
                    "translationX", DynShopDetail.getCurrentPos(shop) - PublicUtil.dip2px(55),
                    DynShopDetail.getFragmentContext(shop).getWindowManager().getDefaultDisplay().getWidth() / 2 - PublicUtil.dip2px(55));
            moveHeadLlX.setDuration(500).start();

            DynShopDetail.getLlActivity(shop).setVisibility(View.GONE);

            // 根视图文字显示
            DynShopDetail.getTvRootTitle(shop).setVisibility(View.VISIBLE);

            // The fade starts from llMsg's current alpha, as set by onScrollMove, and setFillAfter
            // keeps the end state. The same animation object is also started on llActivity.
            AlphaAnimation alpha = new AlphaAnimation(DynShopDetail.getLlMsg(shop).getAlpha(), 0f);
            alpha.setDuration(500);
            alpha.setFillAfter(true);
            DynShopDetail.getLlMsg(shop).startAnimation(alpha);
            DynShopDetail.getLlActivity(shop).startAnimation(alpha);
            AlphaAnimation alpha2 = new AlphaAnimation(0f, 1f);
            alpha2.setDuration(500);
            alpha2.setFillAfter(true);
            DynShopDetail.getLlRootMsg(shop).startAnimation(alpha2);

            // showDetail records that the detail view is open.
            DynShopDetail.setShowDetail(shop, true);

        } else {
            // At 150 or less the head returns to 10–100 dp and the root message becomes INVISIBLE,
            // overriding the VISIBLE set above for y between 0 and 150.
            DynShopDetail.getFlHead(shop).layout(PublicUtil.dip2px(10), DynShopDetail.getFlHead(shop).getTop(),
                    PublicUtil.dip2px(100), DynShopDetail.getFlHead(shop).getBottom());
            // 根视图文字隐藏
            DynShopDetail.getLlRootMsg(shop).setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Follows the finger during a pull-down; negative offsets are ignored.
     */
    @Override
    public final void onScrollMove(float y) {
        if (y >= 0) {
            // The pull is capped at 300, so scaleRate stays between 0 and 1.
            if (y >= 300) {
                y = 300;
            }
            DynShopDetail.setScaleRate(shop, y / 300);
            // currentPos is half the display width times scaleRate. With a width of 1080 and y =
            // 150, scaleRate is 0.5 and currentPos is 270.
            DynShopDetail.setCurrentPos(shop, (int) (DynShopDetail.getFragmentContext(shop).getWindowManager().getDefaultDisplay()
                    .getWidth() / 2 * DynShopDetail.getScaleRate(shop)));
            // The head moves only once currentPos exceeds 55 dp. It is then laid out 45 dp on each
            // side of currentPos, the same 90 dp width as its resting 10–100 dp place.
            if (DynShopDetail.getCurrentPos(shop) > PublicUtil.dip2px(55)) {
                DynShopDetail.getFlHead(shop).layout(DynShopDetail.getCurrentPos(shop) - PublicUtil.dip2px(45), DynShopDetail.getFlHead(shop).getTop(),
                        DynShopDetail.getCurrentPos(shop) + PublicUtil.dip2px(45), DynShopDetail.getFlHead(shop).getBottom());
            }

            // Cross-fade: at y = 150, llMsg, llActivity and llRootMsg are all at 0.5. At 300 the
            // first two are fully transparent and the root message is fully opaque.
            DynShopDetail.getLlMsg(shop).setAlpha(1 - 1 * DynShopDetail.getScaleRate(shop));
            DynShopDetail.getLlActivity(shop).setAlpha(1 - 1 * DynShopDetail.getScaleRate(shop));
            DynShopDetail.getLlRootMsg(shop).setAlpha(1 * DynShopDetail.getScaleRate(shop));

        }

    }

}
