/*
 * A Button that styles itself from a SelfDefineItemVo's style fields and sends its touches to an
 * XmppServiceTouchListener. The listener gets the item, page and context through the static
 * accessors. Its lifecycle hooks do nothing, and isOnMethod returns false.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

import unnamed.XmppServiceTouchListener;

public class SelfXmppServiceView extends Button implements ISelfView{
	private SelfDefineItemVo vo;
	private FreePageVo pageVo;
	private Context mContext;

	// Accessors used by the touch listener
	public static SelfDefineItemVo getItemVo(SelfXmppServiceView view)
	{
		return view.vo;
	}

	public static Context getViewContext(SelfXmppServiceView view)
	{
		return view.mContext;
	}

	public static FreePageVo getPageVo(SelfXmppServiceView view)
	{
		return view.pageVo;
	}

	/**
	 * Exposes the private setBtnBg so the touch listener can reapply the item's background.
	 */
	public static void refreshBtnBg(SelfXmppServiceView view)
	{
		view.setBtnBg();
	}

	public SelfXmppServiceView(Context context, SelfDefineItemVo itemVo, FreePageVo pageVo)
	{
		super(context);
		this.vo = itemVo;
		this.pageVo = pageVo;
		this.mContext = context;
		// Runs only after the fields are assigned, because setBtnBg and the styling read vo.
		init();
	}
	
	/**
	 * 初始化
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void init()
	{
		setBtnBg();
	
		FunctionPublic.setBtnStyle(this, vo.getStyle_textSize(), vo.getStyle_textColor(),vo.getStyle_textBold());
		this.setText(vo.getData_text());
		
		this.setSingleLine(true);// 单行显示 
 
		this.setPadding(0, 0, 0, 0);// 显示padding 
		switch(FunctionPublic.str2int(vo.getStyle_textAlign())){
		case 0:
			this.setGravity(Gravity.LEFT);
			this.setGravity(Gravity.CENTER_VERTICAL);
			break;
		case 1:
			this.setGravity(Gravity.CENTER);
			break;
		case 2:
			// Align code 2 combines the horizontal and vertical flags in one call.
			this.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			break;
		}
		
		
		
		this.setOnTouchListener(new XmppServiceTouchListener(SelfXmppServiceView.this));
	}
	
	private void setBtnBg()
	{
		FunctionPublic.setBackground(this, vo.getStyle_bgType(),vo.getStyle_bgPic(), vo.getStyle_bgColor());
		
	
		// Skips the alpha step when no background drawable is set.
		if(getBackground()!=null)
		{
			// bgAlpha is a percentage scaled to 0–255 with integer division, so 40 gives
			// 40*255/100 = 102.
			getBackground().setAlpha( FunctionPublic.str2int(vo.getStyle_bgAlpha())*255/100 );
		}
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
