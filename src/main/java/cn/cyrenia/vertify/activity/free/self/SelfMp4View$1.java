package cn.cyrenia.vertify.activity.free.self;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.activity.free.dyn.DynVideoWebView;

class SelfMp4View$1 implements View.OnClickListener
{
  final SelfMp4View mp4View;

  SelfMp4View$1(SelfMp4View paramSelfMp4View)
  {
    this.mp4View = paramSelfMp4View;
  }

  @Override
  public void onClick(View paramView)
  {
    // A null or blank address stops here with a toast, so the branches below can call string
    // methods on it without a null check.
    if ((mp4View.vo.getData_videoFile() == null) || ("".equals(mp4View.vo.getData_videoFile().trim())))
    {
      HQCHApplication.getInstance().initToast("播放地址为空", 0);
      return;
    }
    Intent localIntent = new Intent();
    // Only a .mp4 suffix (case-insensitive) goes to the native player; any other address opens in
    // the web view as given.
    if (mp4View.vo.getData_videoFile().toLowerCase().endsWith(".mp4"))
    {
      if (mp4View.vo.getData_videoFile().startsWith("http://") || mp4View.vo.getData_videoFile().startsWith("https://"))
        localIntent.putExtra("videourl", mp4View.vo.getData_videoFile());
      else
        localIntent.putExtra("videourl", HQCHApplication.cacheUtil.generatePath(mp4View.vo.getData_videoFile()));
      localIntent.setClass(mp4View.context, Mp4PlayerActivity.class);
      mp4View.context.startActivity(localIntent);
    }
    else
    {
      localIntent.putExtra("videourl", mp4View.vo.getData_videoFile());
      localIntent.setClass(mp4View.context, DynVideoWebView.class);
      mp4View.context.startActivity(localIntent);
    }
  }
}
