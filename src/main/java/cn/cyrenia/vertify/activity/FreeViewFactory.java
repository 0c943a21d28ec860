/*
 * Builds one on-screen control for a free-layout page from a numeric type code and a JSON element
 * describing it. getInstance switches on the code, converts the same JSON element into a typed
 * value object with JsonParserUtil, and for list-style controls also parses it a second time into
 * an item list using a Type taken from a token class. The parsed objects go, with the Context and
 * usually the FreePageVo, to the matching view class, and the result is handed back as an
 * ISelfView. Codes below 5000 size against the scrollLayout argument, while the 5000-range dynamic
 * modules read scroll, topHeight or the FreeAct itself from act. Codes with no case, such as 16 or
 * 20, yield null.
 */
package cn.cyrenia.vertify.activity;

import android.content.Context;
import android.widget.ScrollView;

import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.Dyn5001Vo;
import cn.cyrenia.mcd.vo.dyn.Dyn5006Vo;
import cn.cyrenia.mcd.vo.dyn.Dyn5007Vo;
import cn.cyrenia.mcd.vo.dyn.Dyn5008Vo;
import cn.cyrenia.mcd.vo.dyn.Dyn5060Vo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListVo;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;
import cn.cyrenia.mcd.vo.dyn.DynRss5003Vo;
import cn.cyrenia.mcd.vo.dyn.STogetherItemVo;
import cn.cyrenia.mcd.vo.free.Self360ItemVo;
import cn.cyrenia.mcd.vo.free.Self360Item2Vo;
import cn.cyrenia.mcd.vo.free.Self720ItemVo;
import cn.cyrenia.mcd.vo.free.SelfAnimaItemVo;
import cn.cyrenia.mcd.vo.free.SelfAnimaItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.mcd.vo.free.SelfGalleryItemVo;
import cn.cyrenia.mcd.vo.free.SelfGalleryItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfGridItemVo;
import cn.cyrenia.mcd.vo.free.SelfGridItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfListViewItemVo;
import cn.cyrenia.mcd.vo.free.SelfListViewItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfMutiListViewItemVo;
import cn.cyrenia.mcd.vo.free.SelfMutiListViewItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfWebItemVo;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherPorductList5051;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductCard5054;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductGalleryText5052;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductNine5053;
import cn.cyrenia.vertify.activity.free.dyn.DynMapUrl5008;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgCard5011;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgGalleryText5010;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgList5002;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit5001;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgWater5012New;
import cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5006;
import cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5060;
import cn.cyrenia.vertify.activity.free.dyn.DynPorductList5004;
import cn.cyrenia.vertify.activity.free.dyn.DynProductCard5014;
import cn.cyrenia.vertify.activity.free.dyn.DynProductGalleryText5013;
import cn.cyrenia.vertify.activity.free.dyn.DynProductNine5005;
import cn.cyrenia.vertify.activity.free.dyn.DynRss5003;
import cn.cyrenia.vertify.activity.free.dyn.DynSearch5007;
import cn.cyrenia.vertify.activity.free.dyn.DynShopDetail;
import cn.cyrenia.vertify.activity.free.dyn.SMsgBase;
import cn.cyrenia.vertify.activity.free.dyn.SProductBase;
import cn.cyrenia.vertify.activity.free.dyn.STogetherBase;
import cn.cyrenia.vertify.activity.free.self.Self360View;
import cn.cyrenia.vertify.activity.free.self.Self720View;
import cn.cyrenia.vertify.activity.free.self.SelfAnimaView;
import cn.cyrenia.vertify.activity.free.self.SelfButtonView;
import cn.cyrenia.vertify.activity.free.self.SelfCityChangeView;
import cn.cyrenia.vertify.activity.free.self.SelfContainerView;
import cn.cyrenia.vertify.activity.free.self.SelfImageView;
import cn.cyrenia.vertify.activity.free.self.SelfMp3View;
import cn.cyrenia.vertify.activity.free.self.SelfMp4View;
import cn.cyrenia.vertify.activity.free.self.SelfMultLineTextView;
import cn.cyrenia.vertify.activity.free.self.SelfRichTextView;
import cn.cyrenia.vertify.activity.free.self.SelfSignLineTextView;
import cn.cyrenia.vertify.activity.free.self.SelfViewBanner;
import cn.cyrenia.vertify.activity.free.self.SelfViewFlipper;
import cn.cyrenia.vertify.activity.free.self.SelfWebView;
import cn.cyrenia.vertify.activity.free.self.SelfXmppServiceView;
import cn.cyrenia.vertify.activity.free.typegallery.SelfGalleryView;
import cn.cyrenia.vertify.activity.free.typegallery.SelfGalleryView4011;
import cn.cyrenia.vertify.activity.free.typegallery.SelfGalleryView4012;
import cn.cyrenia.vertify.activity.free.typegallery.SelfGalleryView4013;
import cn.cyrenia.vertify.activity.free.typelist.SelfListView4001;
import cn.cyrenia.vertify.activity.free.typelist.SelfListView4002;
import cn.cyrenia.vertify.activity.free.typelist.SelfListView4003;
import cn.cyrenia.vertify.activity.free.typelist.SelfMutiListView;
import cn.cyrenia.vertify.activity.free.typenine.SelfGridView;
import cn.cyrenia.vertify.activity.free.typenine.SelfGridView4006;
import cn.cyrenia.vertify.activity.free.typenine.SelfGridView4007;
import cn.cyrenia.vertify.activity.free.typenine.SelfGridView4008;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;

import unnamed.SelfListViewItem2ListToken;
import unnamed.SelfGridItem2ListToken;
import unnamed.SelfGalleryItem2ListToken;
import unnamed.Dyn5001ItemListToken;
import unnamed.SelfMutiListViewItem2ListToken;
import unnamed.SelfGridItem2ListTokenB;
import unnamed.GalleryItemListToken;
import unnamed.AnimaItemListToken;
import unnamed.Item360ListToken;
import unnamed.ListViewItemListTokenA;
import unnamed.ListViewItemListTokenB;
import unnamed.ListViewItemListTokenC;

/**
 * 自由布局工厂类
 *
 */
public class FreeViewFactory {
    /**
     * The private constructor means the class is never instantiated; every caller goes through the
     * static getInstance.
     */
    private FreeViewFactory() {
    }

    /**
     * 根据类型创建自由布局控件，未知类型返回 null
     */
    public static ISelfView getInstance(final int type, FreeAct act, final Context context, final ScrollView scrollLayout, final JsonElement jsonElement,
                                        FreePageVo freePageVo, String typeCode) {
        // Stays null for any type code with no matching case, so callers must check the result
        // before adding it to a layout; for example, type 16 falls past every label and null is
        // returned.
        ISelfView iSelfView = null;
        // Each case has the same shape: parse jsonElement into the case's value object, sometimes
        // parse it again into an item list, then construct the view; the break is required in
        // every case, since otherwise execution would fall into the next case and overwrite
        // iSelfView.
        switch (type) {
            //文字按钮
            case 1:
                // SelfDefineItemVo is the shared value type for the simple controls (codes 1 to 6,
                // 14, 17, 18, 19 and 5034 to 5036); these cases differ only in the view class and
                // which extra arguments it gets. The cast is needed because JsonElement2Obj is not
                // declared to return this type.
                final SelfDefineItemVo buttonVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfDefineItemVo.class);
                // Only some simple controls receive freePageVo: the buttons, city change, customer
                // chat and container do, while the text, audio and video views get just the
                // context and value object.
                iSelfView = new SelfButtonView(context, buttonVo, freePageVo);
                break;
            //图片按钮
            case 2:
                final SelfDefineItemVo imgButtonVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfDefineItemVo.class);
                iSelfView = new SelfImageView(context, imgButtonVo, freePageVo);
                break;
            //单行文字
            case 3:
                final SelfDefineItemVo signleVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfDefineItemVo.class);
                iSelfView = new SelfSignLineTextView(context, signleVo);
                break;
            //多行文字
            case 4:
                final SelfDefineItemVo multVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfDefineItemVo.class);
                // Multi-line text also receives scrollLayout, unlike single-line text, so it is
                // handed the enclosing ScrollView.
                iSelfView = new SelfMultLineTextView(context, multVo, scrollLayout);
                break;
            //视频
            case 5:
                final SelfDefineItemVo mp4Vo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfDefineItemVo.class);
                iSelfView = new SelfMp4View(context, mp4Vo);
                break;
            //音频
            case 6:
                final SelfDefineItemVo mp3Vo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfDefineItemVo.class);
                iSelfView = new SelfMp3View(context, mp3Vo);
                break;
            //列表自定义
            case 7:
                // typeToken is declared here but, by Java switch scoping, stays visible in all
                // later cases; cases 4001 to 4013 assign it a new value before use, so removing
                // this declaration would stop those cases from compiling.
                Type typeToken = new SelfListViewItem2ListToken().getType();
                // The same jsonElement is parsed twice: once here into the list's header settings
                // and once below into the list items using the generic Type, because a Class
                // object alone cannot carry the ArrayList element type.
                final SelfListViewItemVo selfListViewItemVo = (SelfListViewItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfListViewItemVo.class);
                // The generic Type lets parseJsonElement2List build an ArrayList of
                // SelfListViewItem2Vo rather than untyped elements.
                final ArrayList<SelfListViewItem2Vo> listViewItemVos = JsonParserUtil.parseJsonElement2List(jsonElement, typeToken);
                // Code 7 builds the same view class as code 4001, but its item list is parsed with
                // SelfListViewItem2ListToken rather than ListViewItemListTokenA.
                iSelfView = new SelfListView4001(context, freePageVo, selfListViewItemVo, listViewItemVos, scrollLayout);
                break;
            //折叠列表
            case 8:
                // The folding list follows the same two-parse pattern as code 7, with
                // SelfMutiListViewItemVo as the header and SelfMutiListViewItem2Vo as the items.
                Type typeStaggerdGrid = new SelfMutiListViewItem2ListToken().getType();
                final SelfMutiListViewItemVo multiModel = (SelfMutiListViewItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfMutiListViewItemVo.class);
                final ArrayList<SelfMutiListViewItem2Vo> stagvos = JsonParserUtil.parseJsonElement2List(jsonElement, typeStaggerdGrid);
                iSelfView = new SelfMutiListView(context, freePageVo, multiModel, stagvos, scrollLayout);
                break;
            //九宫格
            case 9:
                final SelfGridItemVo selfGridItemVo = (SelfGridItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfGridItemVo.class);
                // Here the header is parsed before the token is built; the order has no effect,
                // since creating the token only yields a Type and does not touch jsonElement.
                Type typeGrid = new SelfGridItem2ListTokenB().getType();
                final ArrayList<SelfGridItem2Vo> gridVos = JsonParserUtil.parseJsonElement2List(jsonElement, typeGrid);
                // Code 9 uses SelfGridItem2ListTokenB for its items, whereas codes 4006 to 4008
                // use SelfGridItem2ListToken, though all produce an ArrayList of SelfGridItem2Vo.
                iSelfView = new SelfGridView(context, freePageVo, selfGridItemVo, gridVos, scrollLayout);
                break;
            //传送门
            case 10:
                final SelfGalleryItemVo selfGalleryItemVo = (SelfGalleryItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfGalleryItemVo.class);
                Type typeGallery = new GalleryItemListToken().getType();
                final ArrayList<SelfGalleryItem2Vo> gallerys = JsonParserUtil.parseJsonElement2List(jsonElement, typeGallery);
                // Gallery views, here and in codes 4011 to 4013, are built without scrollLayout.
                iSelfView = new SelfGalleryView(context, freePageVo, selfGalleryItemVo, gallerys);
                break;
            //动画
            case 11:
                final SelfAnimaItemVo selfAnimaItemVo = (SelfAnimaItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfAnimaItemVo.class);
                Type typeAnima = new AnimaItemListToken().getType();
                final ArrayList<SelfAnimaItem2Vo> animas = JsonParserUtil.parseJsonElement2List(jsonElement, typeAnima);
                // The animation view gets both the animation header object and its frame list
                // parsed from the same element, but no scroll container.
                iSelfView = new SelfAnimaView(context, freePageVo, selfAnimaItemVo, animas);
                break;
            //360
            case 12:
                final Self360ItemVo self360ItemVo = (Self360ItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, Self360ItemVo.class);
                Type type360 = new Item360ListToken().getType();
                final ArrayList<Self360Item2Vo> Self360s = JsonParserUtil.parseJsonElement2List(jsonElement, type360);
                // The 360 view takes no FreePageVo but does take the item list and scrollLayout.
                iSelfView = new Self360View(context, self360ItemVo, Self360s, scrollLayout);
                break;
            //720
            case 13:
                final Self720ItemVo self720ItemVo = (Self720ItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, Self720ItemVo.class);
                // The 720 view parses only a single header object; no item list is read from
                // jsonElement.
                iSelfView = new Self720View(context, self720ItemVo, scrollLayout);
                break;
            //富文本
            case 14:
                final SelfDefineItemVo richVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfDefineItemVo.class);
                // Rich text uses the shared SelfDefineItemVo and, like multi-line text, receives
                // scrollLayout.
                iSelfView = new SelfRichTextView(context, richVo, scrollLayout);
                break;
            //自定义webview
            case 15:
                final SelfWebItemVo selfWebItemVo = (SelfWebItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfWebItemVo.class);
                // The web view has its own value type, SelfWebItemVo, rather than the shared
                // SelfDefineItemVo.
                iSelfView = new SelfWebView(context, selfWebItemVo, scrollLayout);
                break;
            //切换城市
            case 17:
                final SelfDefineItemVo selfDefineItemVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfDefineItemVo.class);
                // City change gets freePageVo along with the parsed object; code 16 has no case,
                // so it returns null.
                iSelfView = new SelfCityChangeView(context, selfDefineItemVo, freePageVo);
                break;
            //客服聊天
            case 18:
                final SelfDefineItemVo selfServiceItemVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfDefineItemVo.class);
                // Writes the parsed value object, through its toString, to standard output before
                // the view is built.
                System.out.println("客服....." + selfServiceItemVo);
                iSelfView = new SelfXmppServiceView(context, selfServiceItemVo, freePageVo);
                break;
            //容器
            case 19:
                final SelfDefineItemVo selfDefineItemVoContain = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfDefineItemVo.class);
                // The container control receives the same three arguments as the button controls.
                iSelfView = new SelfContainerView(context, selfDefineItemVoContain, freePageVo);
                break;

            // Codes 4001 to 4003 share the header type SelfListViewItemVo and the item type
            // SelfListViewItem2Vo; each uses its own token class and its own view class.
            case 4001:
                // Reassigns the typeToken declared under case 7; the declaration is in scope, and
                // assigning here satisfies Java's rule that it be assigned before use on this
                // path.
                typeToken = new ListViewItemListTokenA().getType();
                SelfListViewItemVo selfListViewItemVo4001 = (SelfListViewItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfListViewItemVo.class);
                ArrayList<SelfListViewItem2Vo> listViewVos = JsonParserUtil.parseJsonElement2List(jsonElement, typeToken);
                iSelfView = new SelfListView4001(context, freePageVo, selfListViewItemVo4001, listViewVos, scrollLayout);
                break;
            case 4002:
                // For example, code 4002 builds its Type from ListViewItemListTokenB, parses a
                // SelfListViewItemVo header and a SelfListViewItem2Vo list, and passes both with
                // scrollLayout to SelfListView4002.
                typeToken = new ListViewItemListTokenB().getType();
                SelfListViewItemVo selfListViewItemVo4002 = (SelfListViewItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfListViewItemVo.class);
                ArrayList<SelfListViewItem2Vo> listViewVos4002 = JsonParserUtil.parseJsonElement2List(jsonElement, typeToken);
                iSelfView = new SelfListView4002(context, freePageVo, selfListViewItemVo4002, listViewVos4002, scrollLayout);
                break;
            case 4003:
                typeToken = new ListViewItemListTokenC().getType();
                SelfListViewItemVo selfListViewItemVo4003 = (SelfListViewItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfListViewItemVo.class);
                ArrayList<SelfListViewItem2Vo> listViewVos4003 = JsonParserUtil.parseJsonElement2List(jsonElement, typeToken);
                iSelfView = new SelfListView4003(context, freePageVo, selfListViewItemVo4003, listViewVos4003, scrollLayout);
                break;
            // Codes 4006 to 4008 use the same token class and value types; only the grid view
            // class differs, so code 4007 yields a SelfGridView4007 fed from the same parsed data
            // a 4006 would get.
            case 4006:
                typeToken = new SelfGridItem2ListToken().getType();
                SelfGridItemVo selfGrid4006 = (SelfGridItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfGridItemVo.class);
                ArrayList<SelfGridItem2Vo> grids4006 = JsonParserUtil.parseJsonElement2List(jsonElement, typeToken);
                iSelfView = new SelfGridView4006(context, freePageVo, selfGrid4006, grids4006, scrollLayout);
                break;
            case 4007:
                typeToken = new SelfGridItem2ListToken().getType();
                SelfGridItemVo selfGrid4007 = (SelfGridItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfGridItemVo.class);
                ArrayList<SelfGridItem2Vo> grids4007 = JsonParserUtil.parseJsonElement2List(jsonElement, typeToken);
                iSelfView = new SelfGridView4007(context, freePageVo, selfGrid4007, grids4007, scrollLayout);
                break;
            case 4008:
                typeToken = new SelfGridItem2ListToken().getType();
                SelfGridItemVo selfGrid4008 = (SelfGridItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfGridItemVo.class);
                ArrayList<SelfGridItem2Vo> grids4008 = JsonParserUtil.parseJsonElement2List(jsonElement, typeToken);
                iSelfView = new SelfGridView4008(context, freePageVo, selfGrid4008, grids4008, scrollLayout);
                break;
            // Codes 4011 to 4013 likewise share SelfGalleryItem2ListToken and differ only in the
            // gallery view class; none receives a scroll container.
            case 4011:
                typeToken = new SelfGalleryItem2ListToken().getType();
                SelfGalleryItemVo selfGallery4011 = (SelfGalleryItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfGalleryItemVo.class);
                ArrayList<SelfGalleryItem2Vo> gallery4011 = JsonParserUtil.parseJsonElement2List(jsonElement, typeToken);
                iSelfView = new SelfGalleryView4011(context, freePageVo, selfGallery4011, gallery4011);
                break;
            case 4012:
                typeToken = new SelfGalleryItem2ListToken().getType();
                SelfGalleryItemVo selfGallery4012 = (SelfGalleryItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfGalleryItemVo.class);
                ArrayList<SelfGalleryItem2Vo> gallery4012 = JsonParserUtil.parseJsonElement2List(jsonElement, typeToken);
                iSelfView = new SelfGalleryView4012(context, freePageVo, selfGallery4012, gallery4012);
                break;
            case 4013:
                typeToken = new SelfGalleryItem2ListToken().getType();
                SelfGalleryItemVo selfGallery4013 = (SelfGalleryItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfGalleryItemVo.class);
                ArrayList<SelfGalleryItem2Vo> gallery4013 = JsonParserUtil.parseJsonElement2List(jsonElement, typeToken);
                iSelfView = new SelfGalleryView4013(context, freePageVo, selfGallery4013, gallery4013);
                break;
            // From here on, the dynamic modules take the scroll container from act.scroll rather
            // than from scrollLayout, so act must be non-null for these codes or a
            // NullPointerException is thrown.
            case 5001://留言板提交
                final Dyn5001Vo msgSubmitVo = (Dyn5001Vo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, Dyn5001Vo.class);
                Type dyn5001ItemVo = new Dyn5001ItemListToken().getType();
                // The list is declared as a raw ArrayList; its element type comes only from the
                // Type produced by Dyn5001ItemListToken.
                ArrayList items = JsonParserUtil.parseJsonElement2List(jsonElement, dyn5001ItemVo);
                // The message submit view receives both act.scroll and act itself, in addition to
                // the page, header object and item list.
                iSelfView = new DynMsgSubmit5001(context, freePageVo, msgSubmitVo, items, act.scroll, act);
                break;
            case 5002://留言列表
                final DynMsgListVo dyn5002Vo = (DynMsgListVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, DynMsgListVo.class);
                // Message list parses only the DynMsgListVo header; any list data is left to the
                // view itself.
                iSelfView = new DynMsgList5002(context, freePageVo, dyn5002Vo, act.scroll);
                break;
            case 5003://RSS列表
                final DynRss5003Vo dyn5003Vo = (DynRss5003Vo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, DynRss5003Vo.class);
                iSelfView = new DynRss5003(context, freePageVo, dyn5003Vo, act.scroll);
                break;
            case 5004://商品列表
                final DynProductVo dyn5004Vo = (DynProductVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, DynProductVo.class);
                // Codes 5004, 5005, 5013 and 5014 all parse the same DynProductVo and pass
                // identical arguments; only the product view class differs.
                iSelfView = new DynPorductList5004(context, freePageVo, dyn5004Vo, act.scroll);
                break;
            case 5005://商品九宫格
                final DynProductVo dyn5005Vo = (DynProductVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, DynProductVo.class);
                iSelfView = new DynProductNine5005(context, freePageVo, dyn5005Vo, act.scroll);
                break;
            case 5006://个人中心
                final Dyn5006Vo dyn5006Vo = (Dyn5006Vo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, Dyn5006Vo.class);
                // The personal center takes no FreePageVo but does receive act, as does its newer
                // form at code 5060.
                iSelfView = new DynPersonCenter5006(context, dyn5006Vo, act.scroll, act);
                break;
            case 5007://搜索
                final Dyn5007Vo dyn5007Vo = (Dyn5007Vo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, Dyn5007Vo.class);
                // Search is built from the context and its value object alone, so it reads nothing
                // from act.
                iSelfView = new DynSearch5007(context, dyn5007Vo);
                break;
            case 5008://地图
                final Dyn5008Vo dyn5008Vo = (Dyn5008Vo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, Dyn5008Vo.class);
                // The map view takes act.scroll but no FreePageVo.
                iSelfView = new DynMapUrl5008(context, dyn5008Vo, act.scroll);
                break;
            case 5010://留言图文
                final DynMsgListVo dyn5010Vo = (DynMsgListVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, DynMsgListVo.class);
                // Codes 5010, 5011 and 5012 reuse DynMsgListVo and differ only in view class; 5012
                // builds DynMsgWater5012New.
                iSelfView = new DynMsgGalleryText5010(context, freePageVo, dyn5010Vo, act.scroll);
                break;
            case 5011://留言卡片
                final DynMsgListVo dyn5011Vo = (DynMsgListVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, DynMsgListVo.class);
                iSelfView = new DynMsgCard5011(context, freePageVo, dyn5011Vo, act.scroll);
                break;
            case 5012://留言瀑布流
                final DynMsgListVo dynMsgListVo5012 = (DynMsgListVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, DynMsgListVo.class);
                iSelfView = new DynMsgWater5012New(context, freePageVo, dynMsgListVo5012, act.scroll);
                break;
            case 5013://商品图文
                final DynProductVo dyn5013Vo = (DynProductVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, DynProductVo.class);
                iSelfView = new DynProductGalleryText5013(context, freePageVo, dyn5013Vo, act.scroll);
                break;
            case 5014://商品卡片
                final DynProductVo dyn5014Vo = (DynProductVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, DynProductVo.class);
                iSelfView = new DynProductCard5014(context, freePageVo, dyn5014Vo, act.scroll);
                break;

            /* 5021-5023：动态模块-留言板-详情block*/
            case 5021:
                final DynMsgListVo dyn5021Vo = (DynMsgListVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, DynMsgListVo.class);
                // Codes 5021 to 5023 all build SMsgBase from a DynMsgListVo, and this is where the
                // typeCode argument is used; it is passed unchanged.
                iSelfView = new SMsgBase(context, freePageVo, dyn5021Vo, act.scroll, typeCode);

                // Only code 5021 does this: a ClientInitInfoHelpler is built from the context and
                // a fixed string and then discarded, so whatever it does happens inside its
                // constructor.
                new ClientInitInfoHelpler(context, "10800619");

                break;
            case 5022:
                final DynMsgListVo dyn5022Vo = (DynMsgListVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, DynMsgListVo.class);
                iSelfView = new SMsgBase(context, freePageVo, dyn5022Vo, act.scroll, typeCode);
                break;
            case 5023:
                final DynMsgListVo dyn5023Vo = (DynMsgListVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, DynMsgListVo.class);
                iSelfView = new SMsgBase(context, freePageVo, dyn5023Vo, act.scroll, typeCode);
                break;

            /*5031-5033：动态模块-商品列表-详情block*/
            case 5031:
                final DynProductVo dyn5031Vo = (DynProductVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, DynProductVo.class);
                // Codes 5031 to 5033 all build SProductBase with identical arguments, and only
                // these cases read act.topHeight, passed along with act.scroll and act itself.
                iSelfView = new SProductBase(context, freePageVo, dyn5031Vo, act.scroll, act.topHeight, act);
                break;
            case 5032:
                final DynProductVo dyn5032Vo = (DynProductVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, DynProductVo.class);
                iSelfView = new SProductBase(context, freePageVo, dyn5032Vo, act.scroll, act.topHeight, act);
                break;
            case 5033:
                final DynProductVo dyn5033Vo = (DynProductVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, DynProductVo.class);
                iSelfView = new SProductBase(context, freePageVo, dyn5033Vo, act.scroll, act.topHeight, act);
                break;

            case 5034://广告轮播
                final SelfDefineItemVo adVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfDefineItemVo.class);
                // The ad banner is built from the context and the shared SelfDefineItemVo, without
                // freePageVo or any scroll container.
                iSelfView = new SelfViewBanner(context, adVo);
                break;
            case 5035://公告
                final SelfDefineItemVo noticeVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfDefineItemVo.class);
                // The notice flipper takes the same two arguments as the banner above.
                iSelfView = new SelfViewFlipper(context, noticeVo);
                break;
            case 5036://店铺详情
                final SelfDefineItemVo shopVo = (SelfDefineItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, SelfDefineItemVo.class);
                // Only the group id of the parsed object reaches the shop detail view, together
                // with act.scroll and a fixed false flag; the rest of shopVo is not used.
                iSelfView = new DynShopDetail(context, shopVo.getGroupId(), act.scroll, false);
                break;
            // Codes 5041, 5042 and 5043 fall through to one shared body, so each builds the same
            // STogetherBase from an STogetherItemVo.
            case 5041:
            case 5042:
            case 5043:
                final STogetherItemVo togetherItemVo = (STogetherItemVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, STogetherItemVo.class);
                iSelfView = new STogetherBase(context, freePageVo, togetherItemVo, act.scroll);
                break;
            /* 5051-5054：动态模块-商品汇聚*/
            case 5051://商品列表
                final DynProductVo dyn5051Vo = (DynProductVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, DynProductVo.class);
                // Codes 5051 to 5054 parse the same DynProductVo as 5004 to 5014 and pass
                // identical arguments to their own gather view classes.
                iSelfView = new DynGatherPorductList5051(context, freePageVo, dyn5051Vo, act.scroll);
                break;
            case 5052://商品图文
                final DynProductVo dyn5052Vo = (DynProductVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, DynProductVo.class);
                iSelfView = new DynGatherProductGalleryText5052(context, freePageVo, dyn5052Vo, act.scroll);
                break;
            case 5053://商品九宫格
                final DynProductVo dyn5053Vo = (DynProductVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, DynProductVo.class);
                iSelfView = new DynGatherProductNine5053(context, freePageVo, dyn5053Vo, act.scroll);
                break;
            case 5054://商品卡片
                final DynProductVo dyn5054Vo = (DynProductVo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, DynProductVo.class);
                iSelfView = new DynGatherProductCard5054(context, freePageVo, dyn5054Vo, act.scroll);
                break;
            /*个人中心（新）*/
            case 5060:
                // The newer personal center has its own value type, Dyn5060Vo, but the same
                // argument order as code 5006.
                final Dyn5060Vo dyn5060Vo = (Dyn5060Vo) JsonParserUtil.JsonElement2Obj(
                        jsonElement, Dyn5060Vo.class);
                iSelfView = new DynPersonCenter5060(context, dyn5060Vo, act.scroll, act);
                break;
        }
        // Returns either the view built by the matched case or the null set at the start when no
        // case matched.
        return iSelfView;
    }

}
