/*
 * Builds the popup with report, share and cancel buttons for the detail screen. It inflates its
 * layout and hands each view to the detail screen through static setters, so the detail screen
 * keeps the references. The detail screen is also set as the click listener of all three buttons,
 * so the popup handles no clicks itself. The window spans the full width, wraps its height, has no
 * background drawable and is touchable outside its bounds.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDetail;

/**
 * 举报、分享、取消的popup
 */
public  final class InfoReleaseMorePopup extends PopupWindow {
    final InfoReleaseDetail detail;

    public InfoReleaseMorePopup(InfoReleaseDetail context, Context mContext, String titleStr) {
        super(mContext);
        detail = context;
        View v = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.module_info_release_more_popup, null);
        // The layout's ids do not match the roles used here: pop_change_account becomes report,
        // pop_change_pwd share and pop_exit_system cancel. The title view is hidden.
        InfoReleaseDetail.setTvTitle(context, (TextView) v.findViewById(R.id.pop_title));
        InfoReleaseDetail.getTvTitle(context).setVisibility(View.GONE);
        InfoReleaseDetail.setBtnReport(context, (Button) v.findViewById(R.id.pop_change_account));
        InfoReleaseDetail.setBtnShare(context, (Button) v.findViewById(R.id.pop_change_pwd));
        InfoReleaseDetail.setBtnCancel(context, (Button) v.findViewById(R.id.pop_exit_system));

        // Only report and share get their text here; cancel keeps the text set in the layout.
        InfoReleaseDetail.getBtnReport(context).setText("举报");
        InfoReleaseDetail.getBtnShare(context).setText("分享");

        ButtonColorFilter.setButtonFocusChanged(InfoReleaseDetail.getBtnCancel(context));
        ButtonColorFilter.setButtonFocusChanged(InfoReleaseDetail.getBtnReport(context));
        ButtonColorFilter.setButtonFocusChanged(InfoReleaseDetail.getBtnShare(context));

        // The detail screen is passed as the listener for all three buttons, so it must implement
        // View.OnClickListener and receives every click.
        InfoReleaseDetail.getBtnReport(context).setOnClickListener(context);
        InfoReleaseDetail.getBtnShare(context).setOnClickListener(context);
        InfoReleaseDetail.getBtnCancel(context).setOnClickListener(context);

        setBackgroundDrawable(null);
        setContentView(v);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setTouchable(true);
    }

}
