/*
 * Orders chat messages by their numeric id, highest first, for the sort in MsgHandler.
 */
package unnamed;

import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

import java.util.Comparator;

public final class MsgTimeComparator
    implements Comparator
{

    final MsgFragment fragment;

    MsgTimeComparator(MsgFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    // newest (highest id) first
    @Override
    public final int compare(Object obj, Object obj1)
    {
        XChartMsgVo xchartmsgvo = (XChartMsgVo)obj;
        XChartMsgVo xchartmsgvo1 = (XChartMsgVo)obj1;
        int i;
        // Ids 5 and 9 give 1, which places 9 first; an id that is not a decimal integer throws
        // NumberFormatException.
        if (Integer.parseInt(xchartmsgvo.getId()) < Integer.parseInt(xchartmsgvo1.getId()))
            i = 1;
        else
            i = -1;
        return i;
    }
}
