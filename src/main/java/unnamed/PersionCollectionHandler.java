/*
 * Turns web-service replies for the personal collection screen into changes on the
 * PersionCollection activity, reaching its lists, adapters and views only through that class's
 * static accessors. Each message carries the reply text under the bundle key "soresult" and a what
 * code that picks one of nine collection categories and one of two actions. Load codes end the
 * footer refresh, hide the progress view, parse the reply into a typed list via the matching
 * TypeToken class, and hand that list to the category's show method and to onListLoaded. Removal
 * codes drop one row from an already loaded list and refresh its adapter when checkResult accepts
 * the reply.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.buy.BuyCollectionVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.free.SortListItemVo;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceInfoVo;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceShopInfoVo;
import cn.cyrenia.mcd.vo.tieba.TMyCollectionVo;
import cn.cyrenia.vertify.activity.persion.PersionCollection;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

/**
 * 根据返回数据调整UI
 */
public final class PersionCollectionHandler extends Handler {
   /**
    * The activity that every branch reads from and writes to; each access passes this reference to
    * one of PersionCollection's static accessor methods.
    */
   final PersionCollection collection;

   private PersionCollectionHandler(PersionCollection collection) {
      this.collection = collection;
   }

   /**
    * Delegates to the private constructor to store the activity reference.
    */
   public PersionCollectionHandler(PersionCollection collection, CollectionPageChangeListener pageChangeListener) {
      this(collection);
   }

   /**
    * Load codes are 1, 2, 3, 4, 5, 11, 13, 15 and 16; removal codes are 6, 7, 8, 9, 10, 12, 14, 17
    * and 18; any other what value falls through the switch with no effect. A category's load and
    * removal codes follow no single pattern: for example, dyn loads on 2 but is removed on 6,
    * while tieba loads on 1 and is removed on 7.
    */
   public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      msg.getData();
      // The reply text, or null when the bundle has no "soresult" entry.
      String result = msg.getData().getString("soresult");
      switch (msg.what) {
         // Tieba collection page, parsed with JsonParserBuy; every other load case uses
         // JsonParserDyn.
         case 1:
            // The footer refresh is ended before the reply is checked, so the pull-up indicator
            // stops even when the reply is an error or no-data marker.
            if (PersionCollection.getTiebaListView(this.collection) != null) {
               PersionCollection.getTiebaListView(this.collection).onFootRefreshComplete();
            }

            // The progress view is hidden before the check for the same reason, so it never stays
            // visible after a failed load.
            PersionCollection.getLoadProgress(this.collection).hidden();
            // Parses when the adapter already exists or when the reply is neither NO_DATA nor
            // WEB_ERROR. Example: with a null adapter and a reply equal to NO_DATA, this is false
            // || (false && ...) = false, so nothing is shown; once an adapter exists, the same
            // reply goes on to the parser.
            if (PersionCollection.getTiebaAdapter(this.collection) != null || !WebServiceRequest.NO_DATA.equals(result) && !WebServiceRequest.WEB_ERROR.equals(result)) {
               PersionCollection.getLoadProgress(this.collection).hidden();
               // TMyCollectionTypeToken supplies the runtime type ArrayList<TMyCollectionVo>,
               // which a plain class literal cannot express because of type erasure.
               ArrayList<TMyCollectionVo> dataList = JsonParserBuy.parseJson2List(result, new TMyCollectionTypeToken(this).getType());
               PersionCollection.showTiebaData(this.collection, dataList);
               // onListLoaded receives the tieba list view together with the parsed page; each
               // load case passes its own list view here.
               PersionCollection.onListLoaded(this.collection, PersionCollection.getTiebaListView(this.collection), dataList);
            }
            break;
         // Dyn collection page, parsed by JsonParserDyn.parseJson2List into DynMsgListReturnVo
         // items.
         case 2:
            if (PersionCollection.getDynListView(this.collection) != null) {
               PersionCollection.getDynListView(this.collection).onFootRefreshComplete();
            }

            PersionCollection.getLoadProgress(this.collection).hidden();
            if (PersionCollection.getDynAdapter(this.collection) != null || !WebServiceRequest.NO_DATA.equals(result) && !WebServiceRequest.WEB_ERROR.equals(result)) {
               PersionCollection.getLoadProgress(this.collection).hidden();
               ArrayList<DynMsgListReturnVo> dataList = JsonParserDyn.parseJson2List(result, new DynMsgListTypeToken(this).getType());
               PersionCollection.showDynData(this.collection, dataList);
               PersionCollection.onListLoaded(this.collection, PersionCollection.getDynListView(this.collection), dataList);
            }
            break;
         // First buy list; unlike the other load cases, the progress view is hidden only once,
         // before the check.
         case 3:
            if (PersionCollection.getFirstBuyListView(this.collection) != null) {
               PersionCollection.getFirstBuyListView(this.collection).onFootRefreshComplete();
            }

            PersionCollection.getLoadProgress(this.collection).hidden();
            if (PersionCollection.getFirstBuyAdapter(this.collection) != null || !WebServiceRequest.NO_DATA.equals(result) && !WebServiceRequest.WEB_ERROR.equals(result)) {
               // BuyCollectionListTypeOne here and BuyCollectionListTypeTwo in case 4 describe the
               // same ArrayList<BuyCollectionVo> type.
               ArrayList<BuyCollectionVo> dataList = JsonParserDyn.parseJson2List(result, new BuyCollectionListTypeOne(this).getType());
               PersionCollection.showFirstBuyData(this.collection, dataList);
               PersionCollection.onListLoaded(this.collection, PersionCollection.getFirstBuyListView(this.collection), dataList);
            }
            break;
         // Second buy list, with the same element type as case 3 but shown through
         // showSecondBuyData in its own list view.
         case 4:
            if (PersionCollection.getSecondBuyListView(this.collection) != null) {
               PersionCollection.getSecondBuyListView(this.collection).onFootRefreshComplete();
            }

            PersionCollection.getLoadProgress(this.collection).hidden();
            if (PersionCollection.getSecondBuyAdapter(this.collection) != null || !WebServiceRequest.NO_DATA.equals(result) && !WebServiceRequest.WEB_ERROR.equals(result)) {
               PersionCollection.getLoadProgress(this.collection).hidden();
               ArrayList<BuyCollectionVo> dataList = JsonParserDyn.parseJson2List(result, new BuyCollectionListTypeTwo(this).getType());
               PersionCollection.showSecondBuyData(this.collection, dataList);
               PersionCollection.onListLoaded(this.collection, PersionCollection.getSecondBuyListView(this.collection), dataList);
            }
            break;
         // Item list: parseItem2Vo is given the key "itemList" along with the element type; case
         // 11 passes the same key, case 13 passes "filterHotelList", and cases 15 and 16 pass
         // "collectionLiveList".
         case 5:
            if (PersionCollection.getItemListView(this.collection) != null) {
               PersionCollection.getItemListView(this.collection).onFootRefreshComplete();
            }

            PersionCollection.getLoadProgress(this.collection).hidden();
            if (PersionCollection.getItemAdapter(this.collection) != null || !WebServiceRequest.NO_DATA.equals(result) && !WebServiceRequest.WEB_ERROR.equals(result)) {
               PersionCollection.getLoadProgress(this.collection).hidden();
               ArrayList<SortListItemVo> dataList = JsonParserDyn.parseItem2Vo(result, new SortListItemTypeToken(this).getType(), "itemList");
               PersionCollection.showItemData(this.collection, dataList);
               PersionCollection.onListLoaded(this.collection, PersionCollection.getItemListView(this.collection), dataList);
            }
            break;
         // Dyn removal: the row is dropped only when YYGYContants.checkResult accepts the reply,
         // given the failure and success texts for cancelling a favourite.
         case 6:
            if (YYGYContants.checkResult(result, "取消收藏失败", "取消收藏成功")) {
               // The stored position is one higher than the list index, so a stored position of 3
               // removes element 2. The dyn list and adapter must already exist, because neither
               // is checked for null here.
               PersionCollection.getDynList(this.collection).remove(PersionCollection.getDynPosition(this.collection) - 1);
               // notifyDataSetChanged makes the adapter redraw after the removal; without it, the
               // list view keeps showing the removed row.
               PersionCollection.getDynAdapter(this.collection).notifyDataSetChanged();
            }
            break;
         // Tieba removal, using the same position-minus-one rule as case 6.
         case 7:
            if (YYGYContants.checkResult(result, "取消收藏失败", "取消收藏成功")) {
               PersionCollection.getTiebaList(this.collection).remove(PersionCollection.getTiebaPosition(this.collection) - 1);
               PersionCollection.getTiebaAdapter(this.collection).notifyDataSetChanged();
            }
            break;
         // Second buy removal, on code 8, while the second buy load is code 4.
         case 8:
            if (YYGYContants.checkResult(result, "取消收藏失败", "取消收藏成功")) {
               PersionCollection.getSecondBuyList(this.collection).remove(PersionCollection.getSecondBuyPosition(this.collection) - 1);
               PersionCollection.getSecondBuyAdapter(this.collection).notifyDataSetChanged();
            }
            break;
         // First buy removal, on code 9, while the first buy load is code 3.
         case 9:
            if (YYGYContants.checkResult(result, "取消收藏失败", "取消收藏成功")) {
               PersionCollection.getFirstBuyList(this.collection).remove(PersionCollection.getFirstBuyPosition(this.collection) - 1);
               PersionCollection.getFirstBuyAdapter(this.collection).notifyDataSetChanged();
            }
            break;
         // Item removal, paired with the item load on code 5.
         case 10:
            if (YYGYContants.checkResult(result, "取消收藏失败", "取消收藏成功")) {
               PersionCollection.getItemList(this.collection).remove(PersionCollection.getItemPosition(this.collection) - 1);
               PersionCollection.getItemAdapter(this.collection).notifyDataSetChanged();
            }
            break;
         // Info list load, mapped to InfoListBaseVo with the "itemList" key, as in case 5.
         case 11:
            if (PersionCollection.getInfoListView(this.collection) != null) {
               PersionCollection.getInfoListView(this.collection).onFootRefreshComplete();
            }

            PersionCollection.getLoadProgress(this.collection).hidden();
            if (PersionCollection.getInfoAdapter(this.collection) != null || !WebServiceRequest.NO_DATA.equals(result) && !WebServiceRequest.WEB_ERROR.equals(result)) {
               PersionCollection.getLoadProgress(this.collection).hidden();
               ArrayList<InfoListBaseVo> dataList = JsonParserDyn.parseItem2Vo(result, new InfoListBaseTypeToken(this).getType(), "itemList");
               PersionCollection.showInfoData(this.collection, dataList);
               PersionCollection.onListLoaded(this.collection, PersionCollection.getInfoListView(this.collection), dataList);
            }
            break;
         // Info removal, paired with the info load on code 11.
         case 12:
            if (YYGYContants.checkResult(result, "取消收藏失败", "取消收藏成功")) {
               PersionCollection.getInfoList(this.collection).remove(PersionCollection.getInfoPosition(this.collection) - 1);
               PersionCollection.getInfoAdapter(this.collection).notifyDataSetChanged();
            }
            break;
         // Hotel list load; parseItem2Vo gets the key "filterHotelList" and maps elements to
         // HotelInfoVo.
         case 13:
            if (PersionCollection.getHotelListView(this.collection) != null) {
               PersionCollection.getHotelListView(this.collection).onFootRefreshComplete();
            }

            PersionCollection.getLoadProgress(this.collection).hidden();
            if (PersionCollection.getHotelAdapter(this.collection) != null || !WebServiceRequest.NO_DATA.equals(result) && !WebServiceRequest.WEB_ERROR.equals(result)) {
               PersionCollection.getLoadProgress(this.collection).hidden();
               ArrayList<HotelInfoVo> dataList = JsonParserDyn.parseItem2Vo(result, new HotelInfoTypeToken(this).getType(), "filterHotelList");
               PersionCollection.showHotelData(this.collection, dataList);
               PersionCollection.onListLoaded(this.collection, PersionCollection.getHotelListView(this.collection), dataList);
            }
            break;
         // Hotel removal, paired with the hotel load on code 13.
         case 14:
            if (YYGYContants.checkResult(result, "取消收藏失败", "取消收藏成功")) {
               PersionCollection.getHotelList(this.collection).remove(PersionCollection.getHotelPosition(this.collection) - 1);
               PersionCollection.getHotelAdapter(this.collection).notifyDataSetChanged();
            }
            break;
         // Live-service list load into LiveServiceInfoVo, using the key "collectionLiveList".
         case 15:
            if (PersionCollection.getLiveServiceListView(this.collection) != null) {
               PersionCollection.getLiveServiceListView(this.collection).onFootRefreshComplete();
            }

            PersionCollection.getLoadProgress(this.collection).hidden();
            if (PersionCollection.getLiveServiceAdapter(this.collection) != null || !WebServiceRequest.NO_DATA.equals(result) && !WebServiceRequest.WEB_ERROR.equals(result)) {
               PersionCollection.getLoadProgress(this.collection).hidden();
               ArrayList<LiveServiceInfoVo> dataList = JsonParserDyn.parseItem2Vo(result, new LiveServiceInfoTypeToken(this).getType(), "collectionLiveList");
               PersionCollection.showLiveServiceData(this.collection, dataList);
               PersionCollection.onListLoaded(this.collection, PersionCollection.getLiveServiceListView(this.collection), dataList);
            }
            break;
         // Live-shop list load; it passes the same "collectionLiveList" key as case 15 but maps
         // elements to LiveServiceShopInfoVo.
         case 16:
            if (PersionCollection.getLiveShopListView(this.collection) != null) {
               PersionCollection.getLiveShopListView(this.collection).onFootRefreshComplete();
            }

            PersionCollection.getLoadProgress(this.collection).hidden();
            if (PersionCollection.getLiveShopAdapter(this.collection) != null || !WebServiceRequest.NO_DATA.equals(result) && !WebServiceRequest.WEB_ERROR.equals(result)) {
               PersionCollection.getLoadProgress(this.collection).hidden();
               ArrayList<LiveServiceShopInfoVo> dataList = JsonParserDyn.parseItem2Vo(result, new LiveServiceShopTypeToken(this).getType(), "collectionLiveList");
               PersionCollection.showLiveShopData(this.collection, dataList);
               PersionCollection.onListLoaded(this.collection, PersionCollection.getLiveShopListView(this.collection), dataList);
            }
            break;
         // Live-service removal, paired with the load on code 15.
         case 17:
            if (YYGYContants.checkResult(result, "取消收藏失败", "取消收藏成功")) {
               PersionCollection.getLiveServiceList(this.collection).remove(PersionCollection.getLiveServicePosition(this.collection) - 1);
               PersionCollection.getLiveServiceAdapter(this.collection).notifyDataSetChanged();
            }
            break;
         // Live-shop removal, paired with the load on code 16; as the last case, it needs no
         // break.
         case 18:
            if (YYGYContants.checkResult(result, "取消收藏失败", "取消收藏成功")) {
               PersionCollection.getLiveShopList(this.collection).remove(PersionCollection.getLiveShopPosition(this.collection) - 1);
               PersionCollection.getLiveShopAdapter(this.collection).notifyDataSetChanged();
            }
      }

   }
}
