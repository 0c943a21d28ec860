/*
 * Maps the cursor's current row to a RoasterInfoVo for SQLiteTemplate queries. Six text columns
 * are copied by name into the matching setters, and appId is filled with a fixed literal.
 */
package unnamed;

import android.database.Cursor;

import cn.cyrenia.mcd.db.DBConstant;
import cn.cyrenia.mcd.db.SQLiteTemplate;
import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;

public final class RoasterInfoRowMapper implements SQLiteTemplate.RowMapper
{

    public RoasterInfoRowMapper(RoasterMessageDao roastermessagedao)
    {
       
        dao = roastermessagedao;
    }

    @Override
    public final Object mapRow(Cursor cursor, int i)
    {
        RoasterInfoVo roasterinfovo = new RoasterInfoVo();
        // appId is not read from the cursor, so every mapped row gets the same literal.
        roasterinfovo.setAppId("YOUR_APP_ID");
        // Columns are found by name, so each DBConstant column must be in the query's projection.
        // getColumnIndex returns -1 for a missing column.
        roasterinfovo.setRoasterJid(cursor.getString(cursor.getColumnIndex(DBConstant.S_ROASTERJID)));
        roasterinfovo.setRoasterName(cursor.getString(cursor.getColumnIndex(DBConstant.S_ROASTERNAME)));
        roasterinfovo.setUserJid(cursor.getString(cursor.getColumnIndex(DBConstant.S_USERJID)));
        roasterinfovo.setStatus(cursor.getString(cursor.getColumnIndex(DBConstant.S_ROASTERSTATUS)));
        roasterinfovo.setRoaster_isadd(cursor.getString(cursor.getColumnIndex(DBConstant.s_ROASTER_ISADD)));
        roasterinfovo.setRoasterHeadFace(cursor.getString(cursor.getColumnIndex(DBConstant.S_ROASTERHEADURL)));
        return roasterinfovo;
    }

    final RoasterMessageDao dao;
}
