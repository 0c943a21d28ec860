package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.widget.ImageView;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 【自定义模板】 网页视频：显示封面（data_pic，没有时用开始按钮图），点击在网页中播放 data_videoFile
 */
public class SelfVideoView extends ImageView implements ISelfView {
	SelfDefineItemVo vo;
	Context context;

	public SelfVideoView(Context context, SelfDefineItemVo vo) {
		super(context);
		this.context = context;
		this.vo = vo;
		init();
	}

	@Override
	public void init() {
		this.setScaleType(ScaleType.FIT_CENTER);
		FunctionPublic.setImageDrawable(vo.getData_pic() != null ? vo.getData_pic() : vo.getStyle_startPic(), this);
		this.setOnClickListener(new SelfVideoView$1(this));
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public boolean isOnMethod() {
		return false;
	}
}
