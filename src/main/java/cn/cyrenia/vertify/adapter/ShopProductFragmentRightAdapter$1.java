/*
 * Click listener for an item image in ShopProductFragmentRightAdapter; it shows a toast with that
 * item's text, looked up by the section and position captured when the listener was created.
 */
package cn.cyrenia.vertify.adapter;

import android.view.View;
import android.widget.Toast;

public class ShopProductFragmentRightAdapter$1
  implements View.OnClickListener
{
  final ShopProductFragmentRightAdapter adapter;
  final int section;
  final int position;

  ShopProductFragmentRightAdapter$1(ShopProductFragmentRightAdapter adapter, int section, int position)
  {
    this.adapter = adapter;
    this.section = section;
    this.position = position;
  }
  
  @Override
  public void onClick(View view)
  {
    // Duration 0 is Toast.LENGTH_SHORT.
    Toast.makeText(this.adapter.context, this.adapter.rightStr[section][position], 0).show();
  }
}
