/*
 * Routes a tapped search result on DynSearch5007Act by the row's getNextShowType(). Value 1 opens
 * BuyProductDetail with the row id, and 2 opens DynMsgDetail with type 3 and the row bundled as
 * "vo". Values 3 and 4 open DynSearch5007Act2 with searchtype 1 or 2, the current search text and
 * searchModel. Any other value starts nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.vo.dyn.Dyn5007ReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynSearch5007Act;
import cn.cyrenia.vertify.activity.free.dyn.DynSearch5007Act2;

import java.io.Serializable;

//item点击操作
public class SearchItemClickListener implements AdapterView.OnItemClickListener{

	final DynSearch5007Act activity;
	public SearchItemClickListener(DynSearch5007Act activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows are read at position-1 here and in every lookup below, so view position 1 is
		// dataList index 0.
		switch(((Dyn5007ReturnVo) activity.dataList.get(position-1)).getNextShowType()){
		
		case 1://跳转到商品详情
			Intent intent1 = new Intent(activity, BuyProductDetail.class);
			intent1.putExtra("id", ((Dyn5007ReturnVo) activity.dataList.get(position-1)).getId());
			activity.startActivity(intent1);
			break;
		case 2://跳转到资讯详情
			Intent intent2 = new Intent(activity, DynMsgDetail.class);
			intent2.putExtra("type", 3);
			Bundle bundle2 = new Bundle();

			// The row must implement Serializable, or this cast throws ClassCastException.
			bundle2.putSerializable("vo", (Serializable) activity.dataList.get(position-1));
			intent2.putExtra("bund", bundle2);
			activity.startActivity(intent2);
			break;
		case 3://跳转到搜索页
			Intent intent3 = new Intent(activity, DynSearch5007Act2.class);

			intent3.putExtra("searchtype", 1);
			// keyword is read from the search box when the row is tapped.
			intent3.putExtra("keyword", activity.searchText.getText().toString());
			intent3.putExtra("param", activity.searchModel);
			activity.startActivity(intent3);
			break;
		case 4://跳转到搜索页
			Intent intent4 = new Intent(activity, DynSearch5007Act2.class);

			intent4.putExtra("searchtype", 2);
			intent4.putExtra("keyword", activity.searchText.getText().toString());
			intent4.putExtra("param", activity.searchModel);
			activity.startActivity(intent4);
			break;
		}
	}
	
}
