/*
 * Applies web service replies to a SelfContainerView on the handler's thread, reading the reply
 * text from the "soresult" bundle key. Message 4 loads the container's picture. On a no-data or
 * error reply it shows a fixed drawable resource; otherwise it parses a ContainerViewVo, stores
 * that vo's picture url as the path, and applies the image with the view's scale type. Message 5
 * parses a ContainerVo and copies its dynamic id, source id and name onto the view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.free.ContainerViewVo;
import cn.cyrenia.mcd.vo.free.ContainerVo;
import cn.cyrenia.vertify.activity.free.self.SelfContainerView;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

/**
 * 自由容器 handler
 *
 *
 */
public final class SelfContainerHandler extends Handler {
    final SelfContainerView view;

    private SelfContainerHandler(SelfContainerView selfContainerView) {
        view = selfContainerView;
    }

    public SelfContainerHandler(SelfContainerView selfContainerView,
                                SelfContainerView.HandlerTag container) {
        this(selfContainerView);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        msg.getData();// 获得请求的数据
        String result = msg.getData().getString("soresult");// 获得webservice访问的返回值

        switch (msg.what) {
            case 4:
                // Both markers are compared constant-first, so a null reply matches neither and
                // goes on to the parser.
                if (WebServiceRequest.NO_DATA.equals(result)
                        || WebServiceRequest.WEB_ERROR.equals(result)) {
                    SelfContainerView.getImageView(view).setImageResource(2130837687);
                } else {
                    // A reply that fails to parse yields null, and is then left unapplied.
                    SelfContainerView.setTempVo(view, JsonParserUtil.parseJson2Vo(
                            result, ContainerViewVo.class));
                    if (SelfContainerView.getTempVo(view) != null) {
                        SelfContainerView.setPicPath(view, SelfContainerView.getTempVo(view).getPicUrl());
                        SelfContainerView.applyContainerImg(view, SelfContainerView.getScaleType(view));
                    }

                }

                break;

            case 5:
                SelfContainerView.setContainVo(view, JsonParserUtil.parseJson2Vo(result,
                        ContainerVo.class));
                // If parsing fails, the stored vo is null and the detail id, source id and name
                // keep their previous values.
                if (SelfContainerView.getContainVo(view) != null) {
                    SelfContainerView.setDetailId(view, SelfContainerView.getContainVo(view).getDynamicId());
                    SelfContainerView.setSourceId(view, SelfContainerView.getContainVo(view).getSourceId());
                    SelfContainerView.setName(view, SelfContainerView.getContainVo(view).getName());

                }

                break;
            default:
                break;
        }
    }

}
