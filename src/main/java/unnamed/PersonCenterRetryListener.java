/*
 * Retry action installed on the person-center loader after a failed load. reloadData shows the
 * loader again and requests the detail anew through refreshDetail with argument 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.appSpread.SpreadPersonCenter;

final class PersonCenterRetryListener
    implements IReloadDataProgress
{

	final PersonCenterHandler handler;
	
    PersonCenterRetryListener(PersonCenterHandler personcenterhandler)
    {
    	handler = personcenterhandler;
    }

    public final void reloadData()
    {
    	SpreadPersonCenter.getLoad(handler.personCenter).show(0x7f0a002c, true, true, "255");
    	SpreadPersonCenter.refreshDetail(handler.personCenter,1);
    }
}
