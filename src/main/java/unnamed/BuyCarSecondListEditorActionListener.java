/*
 * When the keyboard's done action fires on a quantity field, hands the captured holder, minimum
 * quantity, activity list, number and unit name to BuyCarNewSecondListAdapter.applyNumberChange.
 * It then clears focus from the field.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.buy.ShopCarActivityVo;
import cn.cyrenia.vertify.activity.buy.adapter.BuyCarNewSecondListAdapter;

import java.util.ArrayList;

/**
 * 数量输入框编辑完成事件
 */
public final class BuyCarSecondListEditorActionListener implements TextView.OnEditorActionListener
{
	/**
	 * Minimum quantity passed through to applyNumberChange.
	 */
	int quantity;
	int position;
	EditText countEdit;//编辑框
	String text;
	int number;
	BuyCarSecondListViewHolder holder;
	ArrayList<ShopCarActivityVo> activities;
	final BuyCarNewSecondListAdapter adapter;

	public BuyCarSecondListEditorActionListener(BuyCarNewSecondListAdapter adapter, BuyCarSecondListViewHolder holder,int position, int minQuantity, String unitName, int number, ArrayList<ShopCarActivityVo> shopCarActivityList, EditText countEdit)
	{
		this.adapter = adapter;
		this.holder = holder;
		this.position = 0;
		this.quantity = minQuantity;
		this.text = unitName;
		this.number = number;
		this.activities = shopCarActivityList;
		this.countEdit = countEdit;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		// Any other editor action skips both the update and the focus clearing.
		if (actionId == EditorInfo.IME_ACTION_DONE) {

			BuyCarNewSecondListAdapter.applyNumberChange(adapter,
					holder,
					position,
					quantity,
					activities,
					number,
					text,
					false);
			countEdit.clearFocus();
		}
		// Runs after every editor action, whether done or not, and its return value is ignored
		// here.
		BuyCarNewSecondListAdapter.isActDetailHidden(adapter);
		// Returning false lets the default handling go on, which for done hides the keyboard.
		return false;
	}
}
