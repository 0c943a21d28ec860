package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * Holds the row views found once per inflated row, reused through the view tag.
 */
public class LiveServiceBaseAdapter$ViewHolder {
    RemoteImageView picture;
    LinearLayout boundLayout;
    TextView name;
    TextView shopName;
    TextView favorableRate;
    TextView goodReview;
    TextView soldNumber;
    TextView distance;
    TextView price;
    View divider;
    LinearLayout commentLayout;
    ImageView visitIcon;
    TextView freeTag;
    LinearLayout clickLayout;
    TextView currency;
    /**
     * The adapter reference is kept but never read here.
     */
    final LiveServiceBaseAdapter adapter;

    public LiveServiceBaseAdapter$ViewHolder(LiveServiceBaseAdapter adapter) {
        this.adapter = adapter;
    }
}
