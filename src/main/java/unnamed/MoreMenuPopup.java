/*
 * Popup with a title and camera, picture and cancel buttons for the person detail screen. Its
 * constructor inflates the layout and stores each view on the screen through setters. It then
 * labels and styles the buttons and makes the screen the click listener for all three, so the
 * screen tells them apart by the stored references. Finally it configures the popup window's size
 * and touch behaviour.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.vertify.activity.xmpp.xf.XfPersonDetail;

public final class MoreMenuPopup extends PopupWindow {
    final XfPersonDetail activity;

    public MoreMenuPopup(XfPersonDetail detail, Context context, String title, boolean hasCamera, String textPic, boolean isCamera, String camera) {
        super(context);
        this.activity = detail;
        // Inflated with no parent because the view becomes the popup's content instead of joining
        // an existing layout.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui72_output_type, null);
        XfPersonDetail.setTvTitle(detail, (TextView) view.findViewById(R.id.tvTitle));
        XfPersonDetail.setBtnCamera(detail, (Button) view.findViewById(R.id.btnCamera));
        XfPersonDetail.setBtnPic(detail, (Button) view.findViewById(R.id.btnPic));
        XfPersonDetail.setBtnCancel(detail, (Button) view.findViewById(R.id.btnCancel));
        // When isCamera is false, the camera button is set to GONE and takes no space. The calls
        // below still set its text and listener.
        if (!isCamera) {
            XfPersonDetail.getBtnCamera(detail).setVisibility(View.GONE);
        }
        XfPersonDetail.getBtnPic(detail).setText(textPic);
        // The picture button is the only one given red text.
        XfPersonDetail.getBtnPic(detail).setTextColor(Color.RED);
        XfPersonDetail.getBtnCamera(detail).setText(camera);
        ButtonColorFilter.setButtonFocusChanged(XfPersonDetail.getBtnCancel(detail));
        ButtonColorFilter.setButtonFocusChanged(XfPersonDetail.getBtnPic(detail));
        ButtonColorFilter.setButtonFocusChanged(XfPersonDetail.getBtnCamera(detail));
        // The screen itself handles clicks from all three buttons, matching them against the
        // references it stored above.
        XfPersonDetail.getBtnCamera(detail).setOnClickListener(detail);
        XfPersonDetail.getBtnPic(detail).setOnClickListener(detail);
        XfPersonDetail.getBtnCancel(detail).setOnClickListener(detail);
        XfPersonDetail.getTvTitle(detail).setText(title);
        setBackgroundDrawable(null);
        setContentView(view);
        // Full width and content height, so the popup spans the screen and is only as tall as its
        // buttons.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup accepts taps on its own buttons and also receives touches that land outside
        // its window.
        setOutsideTouchable(true);
        setTouchable(true);
	}
}
