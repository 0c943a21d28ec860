package cn.cyrenia.vertify.activity.buy.adapter;

import android.view.View;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.buy.ShopCarActivityVo;
import cn.cyrenia.mcd.widget.DialogWith1EditText;

import java.util.ArrayList;

import unnamed.BuyCarNewActivityViewHolder;
import unnamed.NumberDialogCancelListener;
import unnamed.NumberDialogConfirmListener;

/**
 * Opens a dialog for typing a product count. The confirm and cancel listeners receive this object
 * to reach the holder and indices.
 */
public class BuyCarNewAdapter$NumBerListener
  implements View.OnClickListener
{
  public final BuyCarNewAdapter adapter;
  public BuyCarNewActivityViewHolder holder;
  int flag;
  public int childIndex;
  public String price;
  public int groupIndex;
  public int productIndex;
  public ArrayList<ShopCarActivityVo> activeItems;
  TextView numberView;

  public BuyCarNewAdapter$NumBerListener(BuyCarNewAdapter adapter, BuyCarNewActivityViewHolder holder, int flag, int childIndex, String price2, int groupIndex, int productIndex, ArrayList activeItems, TextView numberView)
  {
    this.adapter = adapter;
    this.holder = holder;
    // The flag argument is ignored; the field always starts at 0.
    this.flag = 0;
    this.childIndex = childIndex;
    this.price = price2;
    this.groupIndex = groupIndex;
    this.productIndex = productIndex;
    this.activeItems = activeItems;
    this.numberView = numberView;
  }

  @Override
  public void onClick(View v)
  {
    // The dialog is stored on the adapter, so getDialog returns the most recently opened one.
    this.adapter.dialog = new DialogWith1EditText.Builder(BuyCarNewAdapter.getContext(this.adapter)).setTitle("请输入修改数量").setPositiveButton(2131361809, new NumberDialogConfirmListener(this)).setNegativeButton(2131361810, new NumberDialogCancelListener(this)).create();
    BuyCarNewAdapter.getDialog(this.adapter).show();
    // These window settings are applied after show(), once the dialog has its window.
    BuyCarNewAdapter.getDialog(this.adapter).getWindow().clearFlags(131072);
    BuyCarNewAdapter.getDialog(this.adapter).getWindow().setSoftInputMode(5);
  }
}
