/*
 * Builds the share popup for a topic detail screen. Each button and share row is inflated from one
 * layout and passed to the screen through its setters, so the screen owns those views and handles
 * their clicks. The face row shows only for topics whose share flag is 1. The popup spans the full
 * width, wraps its height, and can be dismissed by touching outside it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.tieba.TTopicDetail;

public final class TopicSharePopup extends PopupWindow {

    final TTopicDetail detail;

    public TopicSharePopup(TTopicDetail paramTTopicDetail, Context paramContext) {
        super(paramContext);
        detail = paramTTopicDetail;
        View localView = ((LayoutInflater) paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_topic_share, null);
        // The forward and collection buttons are only passed to the screen here. No click listener
        // is attached to them in this constructor.
        TTopicDetail.setForwardButton(paramTTopicDetail, (Button) localView.findViewById(R.id.btn_popup_share_forward));
        TTopicDetail.setCollectionButton(paramTTopicDetail, (Button) localView.findViewById(R.id.btn_popup_share_collection));
        TTopicDetail.setCollectionText(paramTTopicDetail, (TextView) localView.findViewById(R.id.tv_popup_share_colle));
        TTopicDetail.setWxLayout(paramTTopicDetail, (LinearLayout) localView.findViewById(R.id.ll_popup_share_wx));
        TTopicDetail.setFriendLayout(paramTTopicDetail, (LinearLayout) localView.findViewById(R.id.ll_popup_share_friend));
        TTopicDetail.setQzoneLayout(paramTTopicDetail, (LinearLayout) localView.findViewById(R.id.ll_popup_share_qzone));
        TTopicDetail.setSinaLayout(paramTTopicDetail, (LinearLayout) localView.findViewById(R.id.ll_popup_share_sina));
        TTopicDetail.setFaceLayout(paramTTopicDetail, (LinearLayout) localView.findViewById(R.id.ll_popup_share_face));
        // Any share flag other than 1 uses INVISIBLE rather than GONE, so the face row still takes
        // up its space in the layout.
        if (TTopicDetail.getTopicInfo(paramTTopicDetail).getShareFlag() == 1) {
            TTopicDetail.getFaceLayout(paramTTopicDetail).setVisibility(View.VISIBLE);
        } else {
            TTopicDetail.getFaceLayout(paramTTopicDetail).setVisibility(View.INVISIBLE);
        }
        // All five share rows use the topic detail screen as their click listener, so that
        // screen's onClick must tell them apart by view.
        TTopicDetail.getWxLayout(paramTTopicDetail).setOnClickListener(paramTTopicDetail);
        TTopicDetail.getFriendLayout(paramTTopicDetail).setOnClickListener(paramTTopicDetail);
        TTopicDetail.getQzoneLayout(paramTTopicDetail).setOnClickListener(paramTTopicDetail);
        TTopicDetail.getSinaLayout(paramTTopicDetail).setOnClickListener(paramTTopicDetail);
        TTopicDetail.getFaceLayout(paramTTopicDetail).setOnClickListener(paramTTopicDetail);
        setAnimationStyle(R.style.styleDialog);
        // The transparent background gives the popup a non-null background drawable, which lets
        // setOutsideTouchable dismiss it on platforms that need one.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(localView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setTouchable(true);
    }
}
