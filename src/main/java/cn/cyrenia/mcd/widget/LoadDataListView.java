/*
 * A compound view that inflates one layout holding a pull-down list, an empty-state panel with a
 * reload button, and a loading panel, and switches between them. Callers fetch the list with
 * getListView, then call showLoadData, showList or showNull as their data arrives. Each of these
 * sets the visibility of all three parts, so the last call decides what is on screen. The reload
 * button only forwards to the listener given to setOnClickReloadListener.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

public class LoadDataListView extends FrameLayout{
	
	private FrameLayout fra_root;
	private LinearLayout ll_null;
	private TextView tv_null;
	private Button btn_null;
	private PullDownListView listView;
	private LinearLayout ll_loadData;
	OnClickReloadListener onClickReloadListener;
	
	public LoadDataListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoadDataListView(Context context) {
		super(context);
		init(context);
	}
	
	/**
	 * Must run in every constructor; the findViewById lookups work only because inflate attaches
	 * the layout's views directly under this view.
	 */
	private void init(Context context){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.widget_load_list, this);
		
		fra_root = (FrameLayout) findViewById(R.id.widget_load_list_fralayout);
		listView = (PullDownListView) findViewById(R.id.widget_load_list_list);
		ll_null = (LinearLayout) findViewById(R.id.widget_load_list_ll_null);
		tv_null = (TextView) findViewById(R.id.widget_load_list_tv_null);
		btn_null = (Button) findViewById(R.id.widget_load_list_btn_reload);
		// The listener field is read at click time, so setOnClickReloadListener may be called
		// after construction; until it is set, taps do nothing.
		btn_null.setOnClickListener(new ReloadClickListener(this));
		ll_loadData = (LinearLayout) findViewById(R.id.common_ll_loaddata_root);
	}
	
	/**
	 * 设置根布局的背景
	 */
	public void setRootBg(int colorId){
		fra_root.setBackgroundResource(colorId);
	}
	
	/**
	 * 显示空页面
	 * @param showStr
	 */
	public void showNull(String showStr){
		listView.setVisibility(View.GONE);
		ll_loadData.setVisibility(View.GONE);
		ll_null.setVisibility(View.VISIBLE);
		tv_null.setText(showStr);
	}
	
	/**
	 * 显示空页面
	 * @param showStr
	 */
	public void showNull(String showStr,boolean isHidelist){
		
		//是否需要隐藏list
		if(isHidelist){
			listView.setVisibility(View.GONE);
		}else{
			listView.setVisibility(View.VISIBLE);
		}
		
		ll_loadData.setVisibility(View.GONE);
		ll_null.setVisibility(View.VISIBLE);
		tv_null.setText(showStr);
	}
	/**
	 * 显示loadding页面
	 */
	public void showLoadData(){
		listView.setVisibility(View.GONE);
		ll_null.setVisibility(View.GONE);
		ll_loadData.setVisibility(View.VISIBLE);
		
	}
	
	/**
	 * 显示列表页面
	 */
	public void showList(){
		listView.setVisibility(View.VISIBLE);
		ll_null.setVisibility(View.GONE);
		ll_loadData.setVisibility(View.GONE);
	}
	
	/**
	 * 设置空页面的上边距
	 * @param margin
	 */
	public void setBlank(int margin){
		// LayoutParams here resolves to FrameLayout.LayoutParams, and these replace the panel's
		// params entirely, so any gravity or size set in the layout file is lost. The margin is in
		// pixels: setBlank(100) puts the panel's top edge 100 px below this view's top.
		LayoutParams params_text =
			  	 new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);// 放置控件参数
		params_text.setMargins(0, margin, 0, 0);
		ll_null.setLayoutParams(params_text);
	}
	
	public PullDownListView getListView(){
		return listView;
	}
	
	public void setOnClickReloadListener(OnClickReloadListener onClickReloadListener) {
		this.onClickReloadListener = onClickReloadListener;
	}
	
	/**
	 * 点击重新加载的回调
	 */
	public interface OnClickReloadListener {
		void onReload();
	}
	
	/**
	 * 空页面上的重新加载按钮: 交给setOnClickReloadListener设置的回调
	 */
	private class ReloadClickListener implements OnClickListener {
		ReloadClickListener(LoadDataListView view) {
		}
		
		@Override
		public void onClick(View v) {
			// A null check is needed because no listener is set by default.
			if (onClickReloadListener != null) {
				onClickReloadListener.onReload();
			}
		}
	}
	
}
