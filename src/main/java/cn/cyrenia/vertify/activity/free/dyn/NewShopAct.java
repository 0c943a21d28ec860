package cn.cyrenia.vertify.activity.free.dyn;

import android.os.Bundle;

import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 店铺页面(extra groupId)：整屏显示店铺详情DynShopDetail，返回键关闭本页
 */
public class NewShopAct extends BaseAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// No fragment is restored: the page builds its blocks anew, and a shop block's pages
		// (ShopProductFragment...) are made only through their newInstance.
		super.onCreate(null);
		setContentView(new DynShopDetail(this, getIntent().getStringExtra("groupId"), null, true));
	}
}
