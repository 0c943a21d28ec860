package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * Holds the row views looked up once per inflated row.
 */
public class LiveServiceDetailHomeAdapter$ViewHolder {
    public RemoteImageView logoImage;
    public TextView base_ShopName;
    public TextView base_Score;
    public TextView base_Good;
    public TextView base_Price;
    public TextView base_Much;
    public TextView base_Expect;
    public TextView base_Distance;
    public View item_line;

    public ImageView goHome;

    /**免费标志*/
    TextView freeTag;
    /**
     * Reference to the owning adapter; never read here.
     */
    final LiveServiceDetailHomeAdapter adapter;

    public LiveServiceDetailHomeAdapter$ViewHolder(LiveServiceDetailHomeAdapter adapter) {
        this.adapter = adapter;
    }
}
