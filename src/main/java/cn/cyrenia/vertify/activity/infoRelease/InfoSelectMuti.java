/*
 * Shows a multi-select list of options handed in by the caller and returns the ones the user
 * ticks. onCreate reads the picture flag and title from the launching Intent, then initWidget
 * takes the serialized option list, binds it to the adapter and attaches the check-box listener.
 * That listener lives outside this class and reaches the list and adapter through the static
 * accessors. Tapping the finish label makes onClick gather every option marked selected and hand
 * it back, with the category id, as result code 1.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.inforelease.ItemOptions;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoSelectMutiAdapter;

import java.util.ArrayList;

import unnamed.InfoSelectMutiCheckBoxClickListener;

/**
 * 多选列表界面
 */
public class InfoSelectMuti extends BaseAct implements View.OnClickListener{

	private Button btn_back;
	private TextView tv_menuTitle;
	private RelativeLayout rel_topMenu;
	private PullDownListView listView;
	private InfoSelectMutiAdapter adapter;
	private TextView tv_finish;
	private LoadDataProgress load;
	private String showPic;
	private String cateId;
	
	/**
	 * Holds the ticked options gathered on finish; it is sent back under the "tagList" key.
	 */
	private ArrayList<ItemOptions> subList = new ArrayList<ItemOptions>();
	private ArrayList<ItemOptions> itemList;
	private String title;

	/**
	 * These static accessors give listener classes outside this activity access to its private
	 * list and adapter.
	 */
	public static ArrayList<ItemOptions> getItemList(InfoSelectMuti activity){
		return activity.itemList;
	}

	public static InfoSelectMutiAdapter getAdapter(InfoSelectMuti activity){
		return activity.adapter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.tab_catering_food_order);
		// The picture flag is not read here; it is only passed on to the adapter's constructor.
		showPic = getIntent().getStringExtra("shwoPic");
		title = getIntent().getStringExtra("title");
		initWidget();
	}
	
	private void initWidget(){
		btn_back = (Button)findViewById(R.id.cateringfood_menu_btn_back);
		tv_menuTitle = (TextView)findViewById(R.id.cateringfood_menu_tv_title);
		rel_topMenu = (RelativeLayout)findViewById(R.id.cateringfood_menu_rel_menu);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		listView = (PullDownListView)findViewById(R.id.cateringfood_menu_listView);
		load = (LoadDataProgress)findViewById(R.id.loadDataProgress);
		tv_finish = (TextView)findViewById(R.id.cateringfood_menu_finish);
		tv_finish.setVisibility(View.VISIBLE);
		// The options arrive already built under "array", so no request is made and the loading
		// indicator is hidden at once.
		itemList = (ArrayList<ItemOptions>) this.getIntent().getSerializableExtra("array");
		cateId = getIntent().getStringExtra("cateId");
		adapter = new InfoSelectMutiAdapter(this, itemList,showPic);
		listView.setAdapter(adapter);   
		load.hidden();
		
		tv_finish.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		if(title!=null){
			tv_menuTitle.setText(title);
		}
		adapter.setClickListenner(new InfoSelectMutiCheckBoxClickListener(this));
		// Called with zero counts, the same call the sub-category screen makes when its result is
		// empty or absent.
		listView.onFootNodata(0, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cateringfood_menu_btn_back:
			finish();
			break;
		case R.id.cateringfood_menu_finish:
			// Each ItemOptions carries its own selected flag, which the check-box listener
			// changes. Only flagged items are copied, in list order.
			for(int i=0;i<itemList.size();i++){
				if(itemList.get(i).isSelect()){
					subList.add(itemList.get(i));
				}
			}
			Intent resulttIntent = new Intent();  
			resulttIntent.putExtra("tagList", subList);  
			resulttIntent.putExtra("cateId", cateId);  
			// The result code is 1 rather than RESULT_OK (-1), so the calling activity must test
			// for 1.
			InfoSelectMuti.this.setResult(1,resulttIntent); 
			finish();
			break;
		default:
			break;
		}
	}
}
