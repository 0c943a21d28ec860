/*
 * Handles the help click on a withdrawal-history row by showing a DialogWithClose whose message is
 * that row's reject reason. The dialog's positive button is given a
 * WithdrawHelpDialogClickListener, which runs no code.
 */
package unnamed;

import cn.cyrenia.mcd.vo.appSpread.SpreadWithdrawHistoryVo;
import cn.cyrenia.mcd.widget.DialogWithClose;
import cn.cyrenia.vertify.activity.appSpread.SpreadWithdrawHistory;
import cn.cyrenia.vertify.activity.appSpread.adapter.SpreadWithdrawHistoryAdapter;

public final class WithdrawHistoryHelpClickListener
    implements SpreadWithdrawHistoryAdapter.SpreadWithdrawClickListener
{
	final SpreadWithdrawHistory history;
	
    public WithdrawHistoryHelpClickListener(SpreadWithdrawHistory spreadwithdrawhistory)
    {
    	history = spreadwithdrawhistory;
    }

    public final void onHelpClick(int position)
    {
                // position is used as an index into the activity's item list. StringBuilder.append
                // writes a null reject reason as the text "null".
                new DialogWithClose.Builder(history).setTitle(0x7f0a0003).setMessage((new StringBuilder()).append(((SpreadWithdrawHistoryVo)SpreadWithdrawHistory.getItemList(history).get(position)).getRejectReason()).toString()).setPositiveButton(0x7f0a0008, new WithdrawHelpDialogClickListener(this)).create().show();
    }
}
