package cn.cyrenia.mcd.widget.photoview;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;

import cn.cyrenia.mcd.widget.RemoteImageView;

import unnamed.PhotoPagerAdapter;

/**
 * Tapping a page image records its bitmap for saving and toggles the save menu.
 */
public class PhotoViewPagerActivity$1$1 implements View.OnClickListener
{
  final PhotoPagerAdapter adapter;

  public PhotoViewPagerActivity$1$1(PhotoPagerAdapter paramPhotoPagerAdapter)
  {
    this.adapter = paramPhotoPagerAdapter;
  }

  @Override
  public void onClick(View v)
  {
    // The cast assumes the tapped view is a RemoteImageView. Any exception is logged and the tap
    // ignored.
    try
    {
      RemoteImageView uiv = (RemoteImageView)v;
      // Images without a BitmapDrawable leave mBitmap and the menu unchanged.
      if ((uiv.getDrawable() instanceof BitmapDrawable))
      {
    	  adapter.activity.mBitmap = ((BitmapDrawable)uiv.getDrawable()).getBitmap();
    	  if (adapter.activity.myMenu.isShowing())
    	  {
    		  adapter.activity.myMenu.dismiss();
    	  }
	      else
	      {
	    	  adapter.activity.myMenu.showAtLocation(adapter.activity.mPager, Gravity.BOTTOM, 0, 0);
	      }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
