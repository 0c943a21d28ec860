package cn.cyrenia.vertify.activity.free.self;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceBase;
import cn.cyrenia.vertify.activity.free.dyn.NewShopAct;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.FreeShopDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceBase;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceDetailHome;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceShopBase;

/**
 * Row click listener. It holds one gallery index and opens the screen that matches that entry's
 * dynamic type.
 */
class selfFlipperClick implements View.OnClickListener {
    /**
     * Reads the parent's data and context, and writes the parent's type, detailId and sourceId
     * fields on each click.
     */
    final SelfViewFlipper selfView;
    private int position;

    /**
     * num must be a valid index into the gallery list whenever a click happens, because the list
     * is read at click time, not copied.
     */
    public selfFlipperClick(SelfViewFlipper selfView, int num) {
        this.selfView = selfView;
        position = num;
    }

    @Override
    public void onClick(View v) {
        // The entry is looked up again on every click. A changed or shorter list changes or breaks
        // what this index points to.
        selfView.type = selfView.selfViewFlipperVo.getGalleryList().get(position).getDynamicType();
        selfView.detailId = selfView.selfViewFlipperVo.getGalleryList().get(position).getDynamincId();
        selfView.sourceId = selfView.selfViewFlipperVo.getGalleryList().get(position).getSourceId();
        // Types without a case open nothing.
        switch (selfView.type) {
        case 2://单图文   FW：单图文详情
            Bundle bund = new Bundle();
            DynMsgListReturnVo  listReturnVo = new DynMsgListReturnVo();
            listReturnVo.setId(selfView.detailId);
            Intent de = new Intent(selfView.context, DynMsgDetail.class);
            // Type 2 sends only the id, inside a Bundle under "bund", with type fixed at 2.
            de.putExtra("type", 2);
            bund.putSerializable("vo", listReturnVo);
            de.putExtra("bund", bund);
            selfView.context.startActivity(de);
            break;
        case 5://FW  商品详情
            Intent gt2 = new Intent(selfView.context, BuyProductDetail.class);
            gt2.putExtra("id", selfView.detailId);
            selfView.context.startActivity(gt2);
            break;
        case 8:
            Intent guigroup = new Intent(selfView.context, NewShopAct.class);
            guigroup.putExtra("groupId",selfView.detailId);
            selfView.context.startActivity(guigroup);
            break;
        case 10:
            Intent formSub = new Intent(selfView.context,DynMsgSubmit3011Act.class);
            formSub.putExtra("jumpType", 1);
            formSub.putExtra("formId", selfView.detailId);
            selfView.context.startActivity(formSub);
            break;
        case 12:
            Intent shop = new Intent(selfView.context,DynPaySourceBase.class);
            shop.putExtra("sourceId", selfView.detailId);
            selfView.context.startActivity(shop);
            break;
        case 13://FW  信息分类
            // Type 13 is the only case that sends the entry's source id and its name as the title,
            // besides the id.
            Intent category = new Intent(selfView.context, InfoSubCategorySourceList.class);
            category.putExtra("categoryAppSub", selfView.detailId);
            category.putExtra("sourceId", selfView.sourceId);
            category.putExtra("title",selfView.selfViewFlipperVo.getGalleryList().get(position).getName());
            selfView.context.startActivity(category);
            break;
        case 14://酒店详情
            Intent hotel = new Intent(selfView.context, HotelDetail.class);
            hotel.putExtra("hotelId", selfView.detailId);
            selfView.context.startActivity(hotel);
            break;
        case 16:
            Intent detail = new Intent(selfView.context, LiveServiceDetailHome.class);
            detail.putExtra("shopId", selfView.detailId);
            selfView.context.startActivity(detail);
            break;
        case 17:
            Intent fFlipper = new Intent(selfView.context, FreeShopDetail.class);
            fFlipper.putExtra("serviceId", selfView.detailId);
            selfView.context.startActivity(fFlipper);
            break;
        // Types 18 and 19 send the id under the same extra key, "liveServiceSortSourceId", to
        // different screens.
        case 18:
            Intent lFlipper = new Intent(selfView.context, LiveServiceBase.class);
            lFlipper.putExtra("liveServiceSortSourceId", selfView.detailId);
            selfView.context.startActivity(lFlipper);
            break;
        case 19:
            Intent liveFlipper = new Intent(selfView.context, LiveServiceShopBase.class);
            liveFlipper.putExtra("liveServiceSortSourceId", selfView.detailId);
            selfView.context.startActivity(liveFlipper);
            break;

        }
    }
}
