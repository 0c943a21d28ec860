/*
 * Binds comment records to rows from reserve_item_comm_listdetail, showing the commenter's rounded
 * head image, name, time and regular text, total score, comment content and, when present, the
 * merchant reply. Each bind rebuilds the row's container with up to three horizontal strips of
 * three 80dp thumbnails, so at most nine pictures appear. Every thumbnail carries a MyClick
 * holding the adapter, the row position and the picture's index. A tap refills the adapter's
 * shared urls list from that row's pictures and opens PhotoViewPagerActivity at the tapped index.
 */
package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.CommListInfoVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;

import java.util.ArrayList;

import unnamed.ListItemHolder;

public class CommListDetailAdapter extends BaseAdapter{
    private LayoutInflater mInflater;
    /**
     * The constructor swaps in the caller's list, which may be null; getCount then reports zero
     * rows, while getItem and getView index it directly.
     */
    ArrayList<CommListInfoVo> itemList = new ArrayList<CommListInfoVo>();
    Context context;
    /**
     * Scratch list shared by every MyClick: each tap clears it and refills it with the tapped
     * row's URLs before it goes into the intent, so it only holds the latest tap.
     */
    ArrayList<String> urls = new ArrayList<String>();

    public CommListDetailAdapter(Context context, ArrayList<CommListInfoVo> itemList) {
        mInflater = LayoutInflater.from(context);
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        ListItemHolder item;
        // A row is inflated only when no recycled view is offered; its child views are cached in a
        // ListItemHolder stored as the tag, so later binds skip the findViewById lookups.
        if (v == null) {
            v = mInflater.inflate(R.layout.reserve_item_comm_listdetail, null);
            item = new ListItemHolder(null);
            item.imageView = (RemoteImageView) v.findViewById(R.id.base_Image);
            item.container = (LinearLayout) v.findViewById(R.id.container);
            item.priceView = (TextView) v.findViewById(R.id.base_Price);
            item.titleView = (TextView) v.findViewById(R.id.base_Title);

            item.detailView = (TextView) v.findViewById(R.id.base_Content);
            item.stateView = (TextView) v.findViewById(R.id.base_State);
            item.subtitleView = (TextView) v.findViewById(R.id.base_Subtitle);
            v.setTag(item);
        } else {
            item = (ListItemHolder) v.getTag();
        }

        final CommListInfoVo info = itemList.get(position);

        /********************评价图片区域************************/
        if(info.getPicList().size()>0){
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


            // Clearing is required because a recycled row's container still holds the strips built
            // for whatever comment it showed before.
            item.container.removeAllViews();

            // The loop walks the whole list but only indices 0 to 2 get a thumbnail; with 5
            // pictures this strip shows 0, 1 and 2, and the next block adds 3 and 4.
            for(int i=0;i<info.getPicList().size();i++){
                if(i<3){
                    RemoteImageView imageView = new RemoteImageView(context);

                    // Each thumbnail is a fixed 80dp square, converted to pixels by dip2px, with
                    // its picture stretched to fill it.
                    ViewGroup.LayoutParams imageParams = new ViewGroup.LayoutParams(PublicUtil.dip2px(80), PublicUtil.dip2px(80));
                    imageView.setImageUrl(info.getPicList().get(i).getPicUrl());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                    layout.addView(imageView, imageParams);

                    // Reading the params back works because LinearLayout.addView converts the
                    // plain ViewGroup params into LinearLayout.LayoutParams, the type that carries
                    // the 4dp margins set next.
                    LinearLayout.LayoutParams laparams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    laparams.setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4));

                    // i is the picture's index in the full list, not in this strip, so the viewer
                    // opens on the tapped picture.
                    imageView.setOnClickListener(new MyClick(this, position, i));
                }
            }
            item.container.addView(layout, params);
        } else {
            item.container.removeAllViews();
        }

        // The second strip, indices 3 to 5, is appended under the first; the first block has
        // already cleared the container, since any list reaching here is non-empty.
        if(info.getPicList().size()>3){
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            for(int i=0;i<info.getPicList().size();i++){
                if(i>=3 && i<6){
                    RemoteImageView imageView = new RemoteImageView(context);

                    ViewGroup.LayoutParams imageParams = new ViewGroup.LayoutParams(PublicUtil.dip2px(80), PublicUtil.dip2px(80));
                    imageView.setImageUrl(info.getPicList().get(i).getPicUrl());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                    layout.addView(imageView, imageParams);

                    LinearLayout.LayoutParams laparams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    laparams.setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4));

                    imageView.setOnClickListener(new MyClick(this, position, i));
                }
            }
            item.container.addView(layout, params);


        }

        // The third strip takes indices 6 to 8; pictures from index 9 on get no thumbnail, though
        // a tap still passes them all to the viewer.
        if(info.getPicList().size()>6){
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


            for(int i=0;i<info.getPicList().size();i++){
                if(i>=6 && i<9){
                    RemoteImageView imageView = new RemoteImageView(context);

                    ViewGroup.LayoutParams imageParams = new ViewGroup.LayoutParams(PublicUtil.dip2px(80), PublicUtil.dip2px(80));
                    imageView.setImageUrl(info.getPicList().get(i).getPicUrl());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                    layout.addView(imageView, imageParams);

                    LinearLayout.LayoutParams laparams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    laparams.setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4));

                    imageView.setOnClickListener(new MyClick(this, position, i));
                }
            }
            item.container.addView(layout, params);
        }

        /********************评价图片区域END************************/


        item.imageView.setImageUrlRound(info.getMemberHeadUrl(),PublicUtil.dip2px(12));

        item.titleView.setText(info.getMemberName());
        item.subtitleView.setText(info.getCommTime()+"	"+info.getRegular());
        // The total score goes into the view looked up as base_Content and the comment text into
        // base_Price.
        item.detailView.setText(info.getTotalScore());
        item.priceView.setText(info.getCommContent());

        // The reply is shown after the 商家回复： label; otherwise the view is set to GONE, which also
        // hides a reply left over on a recycled row.
        if(StringUtil.isNotNull(info.getReplyContent())){
            item.stateView.setVisibility(View.VISIBLE);
            item.stateView.setText("商家回复："+info.getReplyContent());
        }else{
            item.stateView.setVisibility(View.GONE);
        }



        return v;
    }

    /**

     * 监听

     *

     *

     */

    static class MyClick implements View.OnClickListener {

        /**
         * The listener keeps the adapter rather than the row's data, so it reads itemList when
         * tapped, not when bound.
         */
        final CommListDetailAdapter adapter;
        int position;
        int picIndex;
        public MyClick(CommListDetailAdapter adapter, int position,int picIndex) {

            this.adapter = adapter;
            this.position = position;
            this.picIndex = picIndex;
        }

        /**
         * Refills urls with every picture URL of the stored row, in list order, then passes the
         * list and picIndex to the viewer; tapping the second thumbnail of the second strip passes
         * index 4 as the start.
         */
        public void onClick(View v){
            adapter.urls.clear();
            for(int i=0;i<adapter.itemList.get(position).getPicList().size();i++){
                if(adapter.itemList!=null && adapter.itemList.get(position).getPicList().size()>0){
                    adapter.urls.add(adapter.itemList.get(position).getPicList().get(i).getPicUrl());
                }
            }


            Intent intent = new Intent(adapter.context, PhotoViewPagerActivity.class);

            intent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, adapter.urls);
            intent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, picIndex);

            adapter.context.startActivity(intent);



        }

    }
}
