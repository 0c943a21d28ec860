/*
 * Builds the popup from picture_popup_menu and hands both buttons to the activity through its
 * setters. Both buttons' clicks go to the one given listener, which tells them apart.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.cyrenia.mcd.R;
import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;

/**
 * 大图浏览底部的菜单：保存图片、取消，点击交给浏览页面处理
 */
public final class PicturePopupMenu extends PopupWindow {

	public PicturePopupMenu(PhotoViewPagerActivity activity, View.OnClickListener listener) {
		super(activity);
		View view = LayoutInflater.from(activity).inflate(R.layout.picture_popup_menu, null);
		Button save = PhotoViewPagerActivity.setBtnSave(activity, (Button) view.findViewById(R.id.btn_save));
		Button cancel = PhotoViewPagerActivity.setBtnCancel(activity, (Button) view.findViewById(R.id.btn_cancel));
		save.setOnClickListener(listener);
		cancel.setOnClickListener(listener);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A transparent background together with outside touch lets a tap outside close the popup.
		// Being focusable lets it receive key events such as back.
		setBackgroundDrawable(new ColorDrawable(0));
		setOutsideTouchable(true);
		setFocusable(true);
	}
}
