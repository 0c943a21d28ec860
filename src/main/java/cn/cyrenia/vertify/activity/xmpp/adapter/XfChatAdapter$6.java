package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.FunctionPublic;

/**
 * Link span on the add-friend notice; it sends a tap to the adapter's cell listener with the row
 * position.
 */
class XfChatAdapter$6 extends ClickableSpan
{

    XfChatAdapter$6(XfChatAdapter xfchatadapter, int i)
    {
        super();
        adapter = xfchatadapter;
        position = i;
    }

    @Override
    public void onClick(View arg0)
    {
        // Expects setOnCellClickListener to have been called, since the listener field is read
        // without a null check.
        adapter.onCellClickListener.clickAddFriend(position);
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        super.updateDrawState(ds);
        // Draws the link in the app's theme colour with an underline instead of the default link
        // colour.
        ds.setColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
        ds.setUnderlineText(true);
    }

    final XfChatAdapter adapter;
    final int position;
}
