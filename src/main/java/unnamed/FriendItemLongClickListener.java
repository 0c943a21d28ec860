/*
 * On a long press of a friend-list row, shows a two-button dialog asking whether to delete the
 * chat history with that user.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.widget.DialogTwoBtn;
import cn.cyrenia.vertify.activity.xmpp.XFriendListAct;

public final class FriendItemLongClickListener implements AdapterView.OnItemLongClickListener
{
  final XFriendListAct friendListAct;

  public FriendItemLongClickListener(XFriendListAct ref)
  {
    this.friendListAct = ref;
  }

  @Override
  public final boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // the negative button runs the deletion, the positive one does nothing
    new DialogTwoBtn.Builder(this.friendListAct).setTitle(2131361795)
        .setMessage("确定删除与该用户的聊天记录?")
        .setPositiveButton(2131361810, new NoOpClickListener(this))
        .setNegativeButton(2131361809, new DeleteConfirmListener(this, paramInt)).show();
    // Returning true consumes the long press, so no ordinary item click follows it.
    return true;
  }
}
