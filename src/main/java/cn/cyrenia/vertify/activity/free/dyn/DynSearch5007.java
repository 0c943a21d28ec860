/*
 * Search box view placed on a page. The enter key in the field and the search button both run
 * onKeyEnter, which opens DynSearch5007Act with the trimmed text and this module's config. The
 * ISelfView lifecycle methods do nothing, as there is nothing to load.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.dyn.Dyn5007Vo;
import cn.cyrenia.mcd.widget.MyEditText;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 搜索（5007）：页面上的搜索框，回车或点搜索打开搜索结果页
 */
public class DynSearch5007 extends LinearLayout implements ISelfView, View.OnClickListener, MyEditText.MyEditTextClickListener {

	private Context context;
	private Dyn5007Vo itemVo;
	private MyEditText et_search;

	public DynSearch5007(Context context, Dyn5007Vo itemVo) {
		super(context);
		this.context = context;
		this.itemVo = itemVo;
		LayoutInflater.from(context).inflate(R.layout.dyn_search_5007, this, true);
		et_search = (MyEditText) findViewById(R.id.dyn5007_et_search);
		// Without a configured hint, the layout's own hint stays.
		if (itemVo.getHintText() != null) {
			et_search.setHint(itemVo.getHintText());
		}
		et_search.setListener(this);
		findViewById(R.id.dyn5007_btn_search).setOnClickListener(this);
		FunctionPublic.setBackground(this, itemVo.getStyle_bgType(), itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor());
	}

	@Override
	public void onClick(View v) {
		onKeyEnter();
	}

	@Override
	public void onKeyEnter() {
		Intent intent = new Intent(context, DynSearch5007Act.class);
		// An empty string makes the result page show the keyboard instead of searching.
		intent.putExtra("keyword", et_search.getText().toString().trim());
		// The result page reads this back with getSerializableExtra("param") and keeps it in
		// searchModel.
		intent.putExtra("param", itemVo);
		context.startActivity(intent);
	}

	@Override
	public void init() {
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
