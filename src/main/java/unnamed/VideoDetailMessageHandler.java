/*
 * Applies replies for the pay video detail screen, chosen by message code: 1 is a page of the
 * detail and its related video list, while 2 and 3 are the results of adding and removing a
 * favorite. For code 1 it ends both list refresh indicators, and on NO_DATA or WEB_ERROR it shows
 * a retry error. Otherwise it parses the same reply twice, once into the related item list and
 * once into the content vo. It then fills the header views, resolves the play URL, adds the items
 * to the screen's sortItems and marks loading as finished. The page number lives on the screen and
 * advances only when items arrive.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.JavaAESCryptor;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.free.PayReadVideoVo;
import cn.cyrenia.mcd.vo.free.SortListItemVo;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceVideoDetail;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

/**
 * Message handler for pay video detail responses.
 */
public final class VideoDetailMessageHandler extends Handler
{
    /**
     * The screen this handler writes to; VideoReloadListener reads it through this field to retry.
     */
    final DynPaySourceVideoDetail detail;

    /**
     * Only reached through the public two-argument constructor; its listener argument is not kept.
     */
    private VideoDetailMessageHandler(DynPaySourceVideoDetail detail)
    {
        this.detail = detail;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);

        msg.getData();
        String result = msg.getData().getString("soresult");

        switch (msg.what)
        {
            case 1:
                // Both refresh indicators are completed whatever the result, so neither one stays
                // active after an error.
                DynPaySourceVideoDetail.getListView(detail).onFootRefreshComplete();
                DynPaySourceVideoDetail.getListView(detail).onHeadRefreshComplete();
                if (WebServiceRequest.NO_DATA.equals(result)
                        || WebServiceRequest.WEB_ERROR
                                .equals(result))
                {
                    // Each failure attaches a fresh VideoReloadListener holding this handler, so
                    // the retry reaches the same screen.
                    DynPaySourceVideoDetail.getLoad(detail).showError(2131361837, true, false,
                            "255");
                    DynPaySourceVideoDetail.getLoad(detail)
                            .setInterfaceRef(new VideoReloadListener(this));
                }
                else
                {
                    DynPaySourceVideoDetail.getLoad(detail).hidden();
                    // The list is read from the "videoSourceList" key; VideoListTypeToken supplies
                    // the generic ArrayList<SortListItemVo> type the parser needs.
                    ArrayList<SortListItemVo> itemVoList = JsonParserDyn
                            .parseItem2Vo(result,
                                    new VideoListTypeToken(this).getType(),
                                    "videoSourceList");

                    // The same reply is parsed again as the content vo; a null vo skips every
                    // header update, but the list below is still processed.
                    PayReadVideoVo vo = (PayReadVideoVo) JsonParserUtil
                            .parseJson2Vo(result, PayReadVideoVo.class);
                    DynPaySourceVideoDetail.setContentVo(detail, vo);
                    if (DynPaySourceVideoDetail.getContentVo(detail) != null)
                    {
                        // The favorite flag mirrors the server value, so later toggles start from
                        // the loaded state.
                        DynPaySourceVideoDetail.setIsFav(detail, DynPaySourceVideoDetail.getContentVo(detail)
                                .getIsCollection());
                        DynPaySourceVideoDetail.getVideoNameText(detail).setText(""
                                + DynPaySourceVideoDetail.getContentVo(detail).getTitle());
                        // The price is shown as moneyFlag followed by the price, and the branches
                        // below may overwrite this text.
                        DynPaySourceVideoDetail.getPriceText(detail).setText(
                                YYGYContants.moneyFlag
                                        + DynPaySourceVideoDetail.getContentVo(detail).getPrice());
                        DynPaySourceVideoDetail.getPlayNumText(detail).setText(
                                "播放:" + DynPaySourceVideoDetail.getContentVo(detail).getPlayNumber());
                        DynPaySourceVideoDetail.getTimeText(detail).setText(
                                ""
                                        + DynPaySourceVideoDetail.getContentVo(detail)
                                                .getCreateTime());
                        // There are three states: isPay "0" hides both the buy and bought views,
                        // isBuy "0" shows the buy view, and anything else is treated as bought.
                        if ("0".equals(DynPaySourceVideoDetail.getContentVo(detail).getIsPay()))// 免费
                        {
                            DynPaySourceVideoDetail.getPriceText(detail).setText(" 免费");
                            FunctionPublic.setTextColor(DynPaySourceVideoDetail.getPriceText(detail),
                                    "#2BBA43");
                            DynPaySourceVideoDetail.getBuyText(detail).setVisibility(
                                    View.GONE);
                            DynPaySourceVideoDetail.getBuyedView(detail).setVisibility(
                                    View.GONE);

                            // If any list item is paid, the price text is cleared, so "free" is
                            // not shown next to paid items. A null itemVoList is skipped.
                            for (int i = 0; itemVoList != null && i < itemVoList.size(); i++)
                            {
                                if ("1".equals(((SortListItemVo) itemVoList
                                        .get(i)).getIsPay()))
                                {
                                    DynPaySourceVideoDetail.getPriceText(detail).setText("");
                                    break;
                                }
                            }

                        }
                        else if ("0".equals(DynPaySourceVideoDetail.getContentVo(detail).getIsBuy()))
                        {
                            DynPaySourceVideoDetail.getBuyText(detail).setVisibility(View.VISIBLE);
                            DynPaySourceVideoDetail.getBuyedView(detail).setVisibility(
                                    View.GONE);
                        }
                        else
                        {
                            // Any isBuy value other than "0", including null, reaches this branch.
                            DynPaySourceVideoDetail.getPriceText(detail).setText(" 已购买");
                            FunctionPublic.setTextColor(DynPaySourceVideoDetail.getPriceText(detail),
                                    "#2BBA43");
                            DynPaySourceVideoDetail.getBuyedView(detail).setVisibility(View.VISIBLE);
                            DynPaySourceVideoDetail.getBuyText(detail).setVisibility(
                                    View.GONE);
                        }

                        // 已收藏
                        if ("1".equals(DynPaySourceVideoDetail.getContentVo(detail).getIsCollection()))
                        {
                            // Only the collected state sets an image here; otherwise the view
                            // keeps whatever image it already had.
                            DynPaySourceVideoDetail.getCollectionView(detail)
                                    .setImageResource(2130837864);
                        }
                        DynPaySourceVideoDetail.getBgView(detail).setImageUrl(
                                DynPaySourceVideoDetail.getContentVo(detail).getPicUrl());

                        // A URL starting with "*" is plain: it is used without the "*" and not
                        // decrypted. getVideoUrl must not be null here.
                        if (!DynPaySourceVideoDetail.getContentVo(detail).getVideoUrl().toString()
                                .trim().startsWith("*"))
                        {
                            // 对播放路径解密
                            if (HQCHApplication.DEBUG)
                            {
                                // Debug builds decrypt with JavaAESCryptor.decrypt2Str and other
                                // builds use PublicUtil.getAESCodes; both store the result as the
                                // play URL.
                                String videoUrl = JavaAESCryptor
                                        .decrypt2Str(DynPaySourceVideoDetail.getContentVo(detail).getVideoUrl());
                                DynPaySourceVideoDetail.setVideoUrl(detail, videoUrl);
                            }
                            else
                            {
                                String videoUrl = PublicUtil
                                        .getAESCodes(DynPaySourceVideoDetail.getContentVo(detail).getVideoUrl());
                                DynPaySourceVideoDetail.setVideoUrl(detail, videoUrl);
                            }
                        }
                        else
                        {
                            // 明文地址：去掉"*"
                            DynPaySourceVideoDetail.setVideoUrl(detail, DynPaySourceVideoDetail.getContentVo(detail)
                                    .getVideoUrl().trim().substring(1));
                        }

                    }

                    // Page 1 is a refresh, so the old items are dropped before new ones are
                    // added.
                    if (DynPaySourceVideoDetail.getCurrentPage(detail) == 1)
                    {
                        detail.sortItems.clear();
                    }
                    // Example: on page 1, a reply with 8 items clears the list, adds 8 and moves
                    // to page 2; an empty reply then adds nothing and the page stays at 2.
                    if (itemVoList != null && itemVoList.size() > 0)
                    {
                        detail.sortItems.addAll(itemVoList);
                        DynPaySourceVideoDetail.incrementCurrentPage(detail);
                    }
                    // The adapter is built once, on the first successful reply, over sortItems
                    // itself; later replies change that same list and only notify, so the adapter
                    // must keep sharing it.
                    if (DynPaySourceVideoDetail.getAdapter(detail) == null)
                    {
                        DynPaySourceVideoDetail.setAdapter(detail, new DynPaySourceVideoDetail.DynVideoNineAdapter(
                                detail, detail, detail.sortItems,
                                "2", ""));
                        DynPaySourceVideoDetail.getListView(detail).setAdapter(
                                DynPaySourceVideoDetail.getAdapter(detail));
                    }
                    else
                    {
                        DynPaySourceVideoDetail.getAdapter(detail).notifyDataSetChanged();
                    }
                    // The finished flag is set only on the success path, so error replies leave it
                    // as it was.
                    DynPaySourceVideoDetail.setFinish(detail, true);
                }


                break;
            case 2:
                // Code 2 uses checkRequestResult and code 3 uses verifyRequestResult; each
                // receives the failure and success texts and gates both the icon and the flag.
                if (DynPaySourceVideoDetail.checkRequestResult(detail, result, "收藏失败，请重试", "收藏成功"))
                {
                    DynPaySourceVideoDetail.getCollectionView(detail)
                            .setImageResource(2130837864);
                    DynPaySourceVideoDetail.setIsFav(detail, "1");// 设为已收藏
                }
                break;
            case 3:
                if (DynPaySourceVideoDetail.verifyRequestResult(detail, result, "取消收藏失败，请重试", "取消收藏成功"))
                {
                    DynPaySourceVideoDetail.getCollectionView(detail)
                            .setImageResource(2130837863);
                    DynPaySourceVideoDetail.setIsFav(detail, "0");// 设为未收藏
                }

                break;
        }
    }

    /* Constructor synthetic bridge: (detail, listener) */
    public VideoDetailMessageHandler(DynPaySourceVideoDetail detail, VideoSeekBarListener2 videoSeekBarListener2)
    {
        this(detail);
    }
}
