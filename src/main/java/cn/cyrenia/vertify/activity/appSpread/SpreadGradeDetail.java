/*
 * Displays the member's current spread grade, the points progress toward the next grade and the
 * privileges of both grades, with a top bar that fades in as the page scrolls. initWidget binds
 * the views, creates a GradeDetailHandler, registers a global layout listener on the top bar and
 * item listeners on both grids, then requests the detail. Static accessors expose gradeDetailVo,
 * the two privilege lists, height, the dialog and setData to code outside the class. setData fills
 * the text and grids, then initProgress sets the bar and has tv_value placed over it by setPos.
 * setPos also runs again whenever the window regains focus.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.appSpread.SpreadGradeDetailVo;
import cn.cyrenia.mcd.vo.appSpread.SpreadGradePrivilegeVo;
import cn.cyrenia.mcd.widget.DialogWithClose;
import cn.cyrenia.mcd.widget.GradationScrollView;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.ScrollViewGridView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.appSpread.adapter.GradePrivilegeAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import unnamed.GradeDetailLayoutListener;
import unnamed.GradePrivilegeItemClickListener;
import unnamed.NextGradePrivilegeItemClickListener;
import unnamed.GradeDetailSetPosRunnable;
import unnamed.GradeDetailHandler;

/**
 * 等级详情界面
 */
public class SpreadGradeDetail extends BaseAct implements View.OnClickListener , GradationScrollView.ScrollViewListener{
	private Button btn_back;
	private RelativeLayout rel_topMenu,rel_topMenu2,rel_rootView;
	private LinearLayout ll_next;
	private TextView tv_gradeName,tv_value,tv_nextPoint,tv_validTime,tv_needTime,tv_gradeDetail,tv_nextPrivilege,tv_none;
	private ProgressBar progesss;
	private ScrollViewGridView gridView1,gridView2;
	private GradePrivilegeAdapter adapter1,adapter2;
	private GradationScrollView scrollView;
	/**
	 * Scroll distance over which the top bar fades in; it stays 0 until setHeight stores a value.
	 */
	private int height;
	private LoadDataProgress load;
	/**
	 * Receives the responses of the requests built in getDetail.
	 */
	private GradeDetailHandler handler;

	
	private float pointRange;//升级范围
	
	private SpreadGradeDetailVo gradeDetailVo;
	private DialogWithClose dialogWithClose;//特权图标弹出窗
	
	/**
	 * What code passed with the handler for the detail request.
	 */
	private final int GETDETAIL_WHAT = 1;
	private final String METHOD_GETDETAIL = "getSpreadLevelDetail";
	
	private int paddingLeft = PublicUtil.dip2px(36);//进度条距左右边距的padding值
	
	
	/**
	 * Both lists start empty, so the adapters have non-null lists even before any data is stored.
	 */
	private ArrayList<SpreadGradePrivilegeVo> currentGradePrivilegeList = new ArrayList<SpreadGradePrivilegeVo>();//当前等级拥有的特权列表
	private ArrayList<SpreadGradePrivilegeVo> nextGradePrivilegeList = new ArrayList<SpreadGradePrivilegeVo>();//下一等级拥有的特权列表

	// 供外部回调类访问的方法
	public static int setHeight(SpreadGradeDetail detail, int height) {
		// The setters return the value they stored, so a caller can assign it and use it in one
		// expression.
		detail.height = height;
		return height;
	}

	public static RelativeLayout getTopMenu(SpreadGradeDetail detail) {
		return detail.rel_topMenu;
	}

	public static SpreadGradeDetailVo setGradeDetailVo(SpreadGradeDetail detail, SpreadGradeDetailVo gradeDetailVo) {
		detail.gradeDetailVo = gradeDetailVo;
		return gradeDetailVo;
	}

	public static DialogWithClose setDialogWithClose(SpreadGradeDetail detail, DialogWithClose dialogWithClose) {
		detail.dialogWithClose = dialogWithClose;
		return dialogWithClose;
	}

	public static ArrayList setCurrentGradePrivilegeList(SpreadGradeDetail detail, ArrayList currentGradePrivilegeList) {
		detail.currentGradePrivilegeList = currentGradePrivilegeList;
		return currentGradePrivilegeList;
	}

	public static GradationScrollView getScrollView(SpreadGradeDetail detail) {
		return detail.scrollView;
	}

	public static ArrayList setNextGradePrivilegeList(SpreadGradeDetail detail, ArrayList nextGradePrivilegeList) {
		detail.nextGradePrivilegeList = nextGradePrivilegeList;
		return nextGradePrivilegeList;
	}

	public static void requestDetail(SpreadGradeDetail detail, int what) {
		// The what argument is ignored and the request always uses GETDETAIL_WHAT.
		detail.getDetail(detail.GETDETAIL_WHAT);
	}

	public static ArrayList getCurrentGradePrivilegeList(SpreadGradeDetail detail) {
		return detail.currentGradePrivilegeList;
	}

	public static DialogWithClose getDialogWithClose(SpreadGradeDetail detail) {
		return detail.dialogWithClose;
	}

	public static ArrayList getNextGradePrivilegeList(SpreadGradeDetail detail) {
		return detail.nextGradePrivilegeList;
	}

	public static LoadDataProgress getLoad(SpreadGradeDetail detail) {
		return detail.load;
	}

	public static SpreadGradeDetailVo getGradeDetailVo(SpreadGradeDetail detail) {
		return detail.gradeDetailVo;
	}

	public static void callSetData(SpreadGradeDetail detail) {
		detail.setData();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spread_gradedetail);
		initWidget();
	}

	private void initWidget() {
		
		tv_value =(TextView) findViewById(R.id.tv_value);
		progesss = (ProgressBar) findViewById(R.id.progress);
		tv_gradeName = (TextView) findViewById(R.id.tv_gradeName);//等级名称
		tv_gradeDetail = (TextView) findViewById(R.id.tv_gradeDetail);//等级说明
		gridView1 = (ScrollViewGridView) findViewById(R.id.gridView1);
		gridView2 = (ScrollViewGridView) findViewById(R.id.gridView2);
		btn_back =(Button) findViewById(R.id.btn_back);//返回按钮
		tv_nextPoint = (TextView) findViewById(R.id.tv_nextPoint);//下个等级的积分
		tv_validTime = (TextView) findViewById(R.id.tv_validTime);//有效期
		tv_needTime = (TextView) findViewById(R.id.tv_needTime);//升级条件
		rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
		rel_topMenu2 = (RelativeLayout) findViewById(R.id.rel_topMenu2);
		scrollView = (GradationScrollView) findViewById(R.id.scrollView);
		rel_rootView = (RelativeLayout) findViewById(R.id.rel_rootView);
		tv_nextPrivilege = (TextView) findViewById(R.id.tv_nextPrivilege);
		ll_next = (LinearLayout) findViewById(R.id.ll_next);//下一等级特权文字布局
		tv_none = (TextView) findViewById(R.id.tv_none);
		
		btn_back.setOnClickListener(this);
		tv_gradeDetail.setOnClickListener(this);
		
		handler = new GradeDetailHandler(this, null);
		load = (LoadDataProgress) findViewById(R.id.load);
		//监听rel_topMenu的布局
		ViewTreeObserver vto = rel_topMenu.getViewTreeObserver();
		// The listener is given this activity, and the class exposes setHeight and getTopMenu for
		// code outside it.
		vto.addOnGlobalLayoutListener(new GradeDetailLayoutListener(SpreadGradeDetail.this));
		
		gridView1.setOnItemClickListener(new GradePrivilegeItemClickListener(this));
		
		gridView2.setOnItemClickListener(new NextGradePrivilegeItemClickListener(this));
		// The detail is requested right after the listeners are set, so the page fills without
		// user input.
		getDetail(GETDETAIL_WHAT);
	}
	
	/**
	 * 获取等级详情
	 * @param what
	 */
	private void getDetail(int what){
		
		Map<String, Object> maps = new HashMap<String, Object>();
		
		maps.put("appId", "YOUR_APP_ID");
		
		// Unlike the product pages, only the member id is sent; the grade is looked up for that
		// member.
		maps.put("memberId",  getInfo().getUserId());
		
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(maps), "http://service.example", YYGYContants.APP_SPREAD_BASE, METHOD_GETDETAIL);
		pool.doRequest(pool);
		
		
	}
	
	/**
	 * Requires a non-null gradeDetailVo, since every line below dereferences it without a check.
	 */
	private void setData () {
		//等级名称
		tv_gradeName.setText(gradeDetailVo.getCurrentGradeName());
		//下一等级积分数
		tv_nextPoint.setText(""+gradeDetailVo.getNextPoint());
		//当前积分
		tv_value.setText(""+gradeDetailVo.getCurrentPoint());//currentPoint当前积分
		
		tv_nextPrivilege.setText(gradeDetailVo.getNextGradeName()+"推广员特权");
		pointRange = gradeDetailVo.getNextPoint() - gradeDetailVo.getCurrentPoint();//设置升级范围
		//设置有效期的文字
		tv_validTime.setText("有效期至"+(Calendar.getInstance().get(Calendar.MONTH)+2 <= 12 ? Calendar.getInstance().get(Calendar.YEAR) :(Calendar.getInstance().get(Calendar.YEAR) + 1))+"年"+ (Calendar.getInstance().get(Calendar.MONTH)+2 <= 12 ? (Calendar.getInstance().get(Calendar.MONTH)+2) : 1) + "月1日 0点");
		
		//判断是否已经是最高等级,下一等级名称为空，说明已经最高级，
		if (StringUtil.isNull(gradeDetailVo.getNextGradeName())) {
			ll_next.setVisibility(View.GONE);
			
		}else {
			ll_next.setVisibility(View.VISIBLE);
		}
		//升级条件文字
		tv_needTime.setText(""+gradeDetailVo.getGradeText());
		initProgress();//初始化进度条
		// Each adapter is created on the first call only; later calls just tell it that its data
		// changed.
		if (adapter1 == null) {
			adapter1 = new GradePrivilegeAdapter(this, currentGradePrivilegeList);
			gridView1.setAdapter(adapter1);
		}else {
			adapter1.notifyDataSetChanged();
		}
		if (adapter2 == null) {
			adapter2 = new GradePrivilegeAdapter(this, nextGradePrivilegeList);
			gridView2.setAdapter(adapter2);
		}else {
			adapter2.notifyDataSetChanged();
		}
		
		
		// The empty-state text depends only on the current grade's privileges, not on the next
		// grade's.
		if (currentGradePrivilegeList==null || currentGradePrivilegeList.size()==0) {//无数据
			tv_none.setVisibility(View.VISIBLE);
		}else {
			tv_none.setVisibility(View.GONE);
		}
		
	}
	
	
	
	/**
	 * 初始化进度条
	 */
	private void initProgress (){
		// A next-grade value of 0 is replaced by the current points, so the bar shows 100. With
		// current points 500 and next points 0, the bar is full; with 300 and 1000, it shows 30.
		if (gradeDetailVo.getNextPoint()==0) {
			gradeDetailVo.setNextPoint(gradeDetailVo.getCurrentPoint());
		}
		// Divided as float, so a ratio below 1 still shows (0/0 gives NaN, which casts to 0).
		progesss.setProgress((int) (gradeDetailVo.getCurrentPoint() * 100f / gradeDetailVo.getNextPoint()));
		tv_value.setText(""+gradeDetailVo.getCurrentPoint());
		// The label is placed after the new progress is set, because setPos reads the bar's
		// progress.
		setPosWay1();
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.tv_gradeDetail:// 等级说明
			// Ignored until the detail has arrived, because the URL comes from gradeDetailVo.
			if (gradeDetailVo == null) break;
			Intent it = new Intent(SpreadGradeDetail.this ,SpreadWebView.class);
			it.putExtra("title", "等级说明");
			it.putExtra("url", gradeDetailVo.getGradeDetailUrl());
			startActivity(it);
			break;
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Placement is redone each time the window gains focus, when tv_value has a measured
		// width.
		if (hasFocus) {
			setPos();
		}
	}
	
	/**
	 * 方式一 设置位置
	 */
	private void setPosWay1() {
		// Posting to tv_value defers the positioning to a later message on the UI thread instead
		// of running it during setData.
		tv_value.post(new GradeDetailSetPosRunnable(this));
	}
	
	public void setPos() {
		int dis = getWindowManager().getDefaultDisplay().getWidth();// 屏幕宽度
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tv_value.getLayoutParams();
		int progress = progesss.getProgress();
		int contentWidth = tv_value.getWidth();
		// The label is centred over the progress point unless it would run past an edge. With
		// screen width 1080, progress 50 and label width 100, the point is 540, neither edge case
		// applies, and leftMargin becomes 490. At progress 98 the point is 1058, and 1058+50
		// exceeds 1080, so the right-edge formula is used. The products are computed in int, so a
		// fractional pixel is cut off.
		if (dis*progress/100 + contentWidth * 0.5 > dis) {
			params.leftMargin = (int) (dis - paddingLeft - contentWidth * 0.5);
		} else if (dis*progress/100 < contentWidth * 0.5) {
			// Near the start, for example progress 3 (point 32, which is under half of a 100-pixel
			// label), the label is pinned relative to paddingLeft.
			params.leftMargin = (int) (paddingLeft - contentWidth * 0.5);
		} else {
			params.leftMargin = (int)(dis*progress/100 - contentWidth * 0.5);
		}
		tv_value.setLayoutParams(params);
	}

	@Override
	public void onScrollChanged(GradationScrollView scrollView, int x, int y,
			 int oldx, int oldy) {
		// At the top, the second bar is shown and the main bar is fully transparent.
		if (y<=0) {//滑动到顶部时，y=0
			rel_topMenu2.setVisibility(View.VISIBLE);
			FunctionPublic.setBackgroundColor("#00000000",rel_topMenu);
		}else if( y>0 && y<=height) { //y在[0,height]区间变化时, alpha在[0,1]区间变化
            FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR,rel_topMenu);
            rel_topMenu2.setVisibility(View.GONE);
            // Alpha grows linearly with scroll: with height 200 and y 50, the alpha is 0.25.
            float scale = (float) y / height;
            rel_topMenu.setAlpha(scale);
        }else { //滑动超过顶部区域后设置普通颜色
            FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR,rel_topMenu);
            // Beyond height, alpha is held at 1 so the bar stays fully opaque.
            rel_topMenu.setAlpha(1);
        }
	}

}
