/*
 * Gson type token for ArrayList<RosterListVo>, letting FriendRosterHandler parse the roster JSON
 * into that generic type.
 */
package unnamed;

import cn.cyrenia.mcd.vo.xmpp.RosterListVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class RosterListTypeToken extends TypeToken<ArrayList<RosterListVo>>
{

    final FriendRosterHandler handler;

    RosterListTypeToken(FriendRosterHandler handler)
    {
    	super();
    	this.handler = handler;
    }
}
