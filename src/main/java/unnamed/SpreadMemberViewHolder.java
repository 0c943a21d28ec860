/*
 * Public view slots only, with no logic; binding code assigns and fills each one.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * Holder for one team member row (spread_member_item).
 */
public final class SpreadMemberViewHolder {
    public TextView name, gradeName, spreadNumber, devotePoints, lastLogin;
    public RemoteImageView avatar;
}
