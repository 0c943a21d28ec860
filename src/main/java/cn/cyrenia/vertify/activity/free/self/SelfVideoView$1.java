package cn.cyrenia.vertify.activity.free.self;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.activity.free.dyn.DynVideoWebView;

class SelfVideoView$1 implements View.OnClickListener
{
  final SelfVideoView videoView;

  SelfVideoView$1(SelfVideoView paramSelfVideoView)
  {
    this.videoView = paramSelfVideoView;
  }

  @Override
  public void onClick(View paramView)
  {
    // A null or blank address is rejected before launching, so the web view never receives an
    // empty "videourl".
    if ((videoView.vo.getData_videoFile() == null) || ("".equals(videoView.vo.getData_videoFile().trim())))
    {
      HQCHApplication.getInstance().initToast("播放地址为空", 0);
      return;
    }
    Intent localIntent = new Intent();
    // The address is passed unchanged, with no suffix or scheme check.
    localIntent.putExtra("videourl", videoView.vo.getData_videoFile());
    localIntent.setClass(videoView.context, DynVideoWebView.class);
    videoView.context.startActivity(localIntent);
  }
}
