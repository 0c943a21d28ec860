package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.DialogTwoBtn;
import cn.cyrenia.vertify.activity.buy.BuyCollectionMsgList;

public final class BuyCollectionMsgItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final BuyCollectionMsgList list;

	public BuyCollectionMsgItemLongClickListener(BuyCollectionMsgList list){
		this.list = list;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent,
			View view, int position, long id) {
		// The index (position minus one) is stored before the dialog opens, because the confirm
		// button acts later. Returning true consumes the long press.
		BuyCollectionMsgList.setCurrentDelPositon(list, position - 1);
		new DialogTwoBtn.Builder(BuyCollectionMsgList.getContext(list))
				.setTitle(R.string.tip)
				.setMessage("确定删除？")
				.setPositiveButton(R.string.confirm,
						new BuyCollectionMsgDeleteListener(this))
				.setNegativeButton(R.string.cancel,
						new BuyCollectionMsgCancelListener(this)).create().show();
		
		return true;
	}

}
