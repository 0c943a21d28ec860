/*
 * Item click handler that opens PushWebView for the tapped LBS message, passing the message's URL
 * as "urlStr" and its id as "id" in the intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.vo.free.LBSReturnVo;
import cn.cyrenia.vertify.activity.persion.PersonLbsMsg;
import cn.cyrenia.vertify.base.PushWebView;

public final class PersonLbsMsgItemClickListener implements AdapterView.OnItemClickListener {
   final PersonLbsMsg lbsMsg;

   public PersonLbsMsgItemClickListener(PersonLbsMsg lbsMsg) {
      this.lbsMsg = lbsMsg;
   }

   final public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
      Intent intent = new Intent(this.lbsMsg, PushWebView.class);
      // The click position is one higher than the list index, so a tap at position 1 reads element
      // 0; the same element is read again for its id.
      intent.putExtra("urlStr", ((LBSReturnVo) PersonLbsMsg.getMsgList(this.lbsMsg).get(i - 1)).getMsgUrl());
      intent.putExtra("id", ((LBSReturnVo) PersonLbsMsg.getMsgList(this.lbsMsg).get(i - 1)).getId());
      this.lbsMsg.startActivity(intent);
   }
}
