/*
 * Immutable tag for one picture cell, holding the image file path and the background view shown
 * while dragging.
 */
package cn.cyrenia.vertify.activity.tieba;

import android.view.View;

/**
 * 发帖图片格的tag：图片文件与拖动时显示的底图
 */
public class TPicCellInfo {
	private final String path;
	private final View imgbg;

	public TPicCellInfo(String path, View imgbg) {
		this.path = path;
		this.imgbg = imgbg;
	}

	public String getPath() {
		return path;
	}

	public View getImgbg() {
		return imgbg;
	}
}
