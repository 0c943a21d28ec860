/*
 * Bottom popup built around one inflated layout, whose title and three buttons are stored on
 * HotelDetail through its setters. HotelDetail is the click listener of each button, so it can
 * tell them apart by those stored references.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelDetail;

public final class HotelDetailSharePopup extends PopupWindow
{
  final HotelDetail hotelDetail;

  public HotelDetailSharePopup(HotelDetail hotelDetail, Context context, String title)
  {
    super(context);
    this.hotelDetail = hotelDetail;
    View contentView = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(2130903128, null);
    // The title view is stored but hidden, so the popup shows buttons only.
    HotelDetail.setTvTitle(hotelDetail, (TextView)contentView.findViewById(2131100364));
    HotelDetail.getTvTitle(hotelDetail).setVisibility(View.GONE);
    HotelDetail.setBtnService(hotelDetail, (Button)contentView.findViewById(2131100365));
    HotelDetail.setBtnShare(hotelDetail, (Button)contentView.findViewById(2131100366));
    HotelDetail.setBtnCancel(hotelDetail, (Button)contentView.findViewById(2131100367));
    // btnService is labelled 分享 but hidden, so the visible choices are btnShare, labelled 联系客服,
    // and btnCancel.
    HotelDetail.getBtnService(hotelDetail).setText("分享");
    HotelDetail.getBtnService(hotelDetail).setVisibility(View.GONE);
    HotelDetail.getBtnShare(hotelDetail).setText("联系客服");
    ButtonColorFilter.setButtonFocusChanged(HotelDetail.getBtnCancel(hotelDetail));
    ButtonColorFilter.setButtonFocusChanged(HotelDetail.getBtnService(hotelDetail));
    ButtonColorFilter.setButtonFocusChanged(HotelDetail.getBtnShare(hotelDetail));
    HotelDetail.getBtnService(hotelDetail).setOnClickListener(hotelDetail);
    HotelDetail.getBtnShare(hotelDetail).setOnClickListener(hotelDetail);
    HotelDetail.getBtnCancel(hotelDetail).setOnClickListener(hotelDetail);
    setBackgroundDrawable(null);
    setContentView(contentView);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // Outside touch makes the popup receive touch events that land outside its window.
    setOutsideTouchable(true);
    setTouchable(true);
  }
}
