/*
 * Turns the location screen's stored JSON result into two lists. One is the hot areas; the other
 * is a flat area list in which each letter heading is followed by its areas. Results are written
 * back into the activity through static setters. Message 1 to the activity's load handler then
 * reports completion.
 */
package unnamed;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.Dyn3013LetterArrayVo;
import cn.cyrenia.mcd.vo.dyn.Dyn3013Vo;
import cn.cyrenia.vertify.activity.free.dyn.DynLocation3013Act;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

public final class LocationDataLoader
  implements Runnable
{
  final DynLocation3013Act activity;

  public LocationDataLoader(DynLocation3013Act paramDynLocation3013Act)
  {
    this.activity = paramDynLocation3013Act;
  }

  public void run()
  {
    String str = DynLocation3013Act.getJsonResult(activity);

    Type localType1 = new LocationAreaTypeToken(this).getType();
    // Hot areas come from "hotAreaArray" and the letter groups from "letterArray", each parsed
    // with its own type token.
    DynLocation3013Act.setHotAreaList(activity, JsonParserUtil.parseJson2List(str, localType1, "hotAreaArray"));

    Type localType2 = new LocationLetterTypeToken(this).getType();
    DynLocation3013Act.setLetterList(activity, JsonParserDyn.parseJson2List(str, localType2, "letterArray"));

    if (DynLocation3013Act.getLetterList(activity) != null){
      // The area list is created only when missing. An existing list is appended to, not cleared,
      // so each run adds its entries after whatever is already there.
      if (DynLocation3013Act.getAreaList(activity) == null)
    	  DynLocation3013Act.setAreaList(activity, new ArrayList<Dyn3013Vo>());

      Iterator localIterator1 = DynLocation3013Act.getLetterList(activity).iterator();

      // each letter becomes a header entry followed by its areas
      while (localIterator1.hasNext())
      {
        Dyn3013LetterArrayVo localMyLetterVo = (Dyn3013LetterArrayVo)localIterator1.next();
        // Header row: a new entry flagged as a letter whose text is the letter itself, so group
        // "B" adds a row reading "B" before its areas.
        Dyn3013Vo localMyAreaVo = new Dyn3013Vo();
        localMyAreaVo.setLetter(true);
        localMyAreaVo.setTextContent(localMyLetterVo.getLetter());
        DynLocation3013Act.getAreaList(activity).add(localMyAreaVo);

        Iterator localIterator2 = localMyLetterVo.getAreaArray().iterator();

        while (localIterator2.hasNext())
        {
          Dyn3013Vo localMyAreaVo2 = (Dyn3013Vo)localIterator2.next();
          localMyAreaVo2.setLetter(false);
          // Area rows read "area,city" when an area name is present and just the city otherwise;
          // area X in city Y gives "X,Y".
          if (StringUtil.isNotNull(localMyAreaVo2.getAreaName()))
        	  localMyAreaVo2.setTextContent(localMyAreaVo2.getAreaName() + "," + localMyAreaVo2.getCityName());
          else {
        	  localMyAreaVo2.setTextContent(localMyAreaVo2.getCityName());
          }
          DynLocation3013Act.getAreaList(activity).add(localMyAreaVo2);
        }

      }

    }

    // Sent even when no letter list was parsed, so the handler always gets message 1.
    DynLocation3013Act.getLoadHandler(activity).sendEmptyMessage(1);
  }
}
