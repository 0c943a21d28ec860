package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * ViewHolder for pay video nine-grid adapter. Holds references to two video
 * items in a grid row.
 */
public final class VideoNineViewHolder
{
    /**
     * These first fields are for the left item of a two-item row.
     */
    public RelativeLayout layout;
    public RemoteImageView picture;
    public ImageView collectIcon;
    public ImageView payIcon;
    public TextView playCountText;
    public TextView priceText;
    public TextView titleText;
    public RelativeLayout bottomLayout;
    /**
     * The "second" fields mirror the first set for the right item of the row.
     */
    public RemoteImageView secondPicture;
    public ImageView secondCollectIcon;
    public ImageView secondPayIcon;
    public TextView secondPlayCountText;
    public TextView secondPriceText;
    public TextView secondTitleText;

    public VideoNineViewHolder()
    {
    }

    /* Constructor synthetic bridge: (videoSeekBarListener2) */
    public VideoNineViewHolder(VideoSeekBarListener2 videoSeekBarListener2)
    {
        // The argument is ignored and only distinguishes this constructor.
        this();
    }
}
