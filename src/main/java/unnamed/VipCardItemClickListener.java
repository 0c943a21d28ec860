/*
 * Opens the VIP detail web screen for the tapped card and passes that card's group id as the
 * "groupId" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.vo.buy.BuyVipListVo;
import cn.cyrenia.vertify.activity.buy.BuyVipCard;
import cn.cyrenia.vertify.activity.buy.BuyVipDetailWebView;

public final class VipCardItemClickListener implements AdapterView.OnItemClickListener
{
	final BuyVipCard activity;
    public VipCardItemClickListener(BuyVipCard buyVipCard)
    {
        activity = buyVipCard;
    }

    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        Intent intent = new Intent(activity, BuyVipDetailWebView.class);
        // The position is shifted down by one before indexing. Position 1 opens the first card,
        // and position 0 would give index -1.
        intent.putExtra("groupId", ((BuyVipListVo)BuyVipCard.a(activity).get(i - 1)).getGroupId());
        activity.startActivity(intent);
    }
}
