/*
 * Public view slots only, one of them a Button; nothing here sets or reads them, binding code does
 * both.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * Holder for one exchange order row.
 */
public final class SpreadOrderViewHolder {
    public TextView productName, number, productCount, points, status, createTime;
    public Button button;
    public RemoteImageView picture;
}
