/*
 * Drives page navigation for a host screen that shows one embedded activity at a time inside its
 * own layout, keeping a history list for going back. goNextPage picks an action from httpType: "1"
 * opens a native function, "2" goes home, "3" goes back, and anything else opens a JSON-described
 * page in FreeAct. startPageActivity swaps the layout's content for the new window's decor view.
 * On the first goNextPage call, the package's signature hash is compared with a stored value, and
 * the host finishes on mismatch.
 */
package cn.cyrenia.vertify;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.vertify.activity.FreeAct;

/**程序验证是否非法篡改*/
public class Group implements IGroup {
	/**
	 * Counts signature checks; once it is nonzero, later navigations skip the check.
	 */
	int signatureCheckCount = 0;
	PageGroup pageGroup;
	public Group(PageGroup pg){
		pageGroup = pg;
	}
	
	/**跳转到下一个界面
	 * @param hasSavePage 是否需要压入到历史栈中*/
	@Override
	public void goNextPage(String pageTitle, String pageId,
			boolean hasSavePage,String httpType,String jsonID,String requestFrom) {
		String tempFilename;
		
		if("1".equals(httpType)){//封装的原生界面
			pageGroup.goFunction(pageId,jsonID,requestFrom);
		}else if("2".equals(httpType)){//回到根目录
			this.pageBackHome(); 
		}else if("3".equals(httpType)){//返回上级 
			this.pageBack();
		}else{
			pageGroup.showAD();  
			// Empty or null page ids, and pages the host denies, end the call here, before the
			// signature check can run.
			if ("".equals(pageId) || pageId == null) {
				return;
			}
			if (!pageGroup.hasPagePower(pageId)) {
				return;
			}
			tempFilename = "page_" + pageId + ".json";
			String actId = String.valueOf(pageId);
			Intent intent = new Intent(HQCHApplication.mainActivity,
					FreeAct.class);
			intent.putExtra("pageJson", tempFilename);
			intent.putExtra("requestParam", requestFrom);
			// Appending the current time makes the id differ from earlier ones, so a
			// location-triggered request is not caught by the same-id check below.
			if("request_from_location".equals(requestFrom)){
				actId+=System.currentTimeMillis();
			}
			// With no current page, nothing is saved to history and the page is only started.
			if (pageGroup.pageActivityManager.getCurrentId() != null) {
				// 先判断当前id是否已经是该id
				if (pageGroup.pageActivityManager.getCurrentId().equals(actId)) {
					return;
				}
				if (hasSavePage) { 
					pageGroup.saveActivityHistory(actId, pageTitle, intent);
				}
			}			
			startPageActivity(actId, intent);
		}
		
		if(signatureCheckCount == 0){//首次跳转时检测一次签名防破解
			String cc = pageGroup.getCC();
			signatureCheckCount++;
			if(!cc.equals(getSig(pageGroup, pageGroup.getPKG()))){
				Toast.makeText(pageGroup, "对不起,您的客户端非官方出品,请到www.store.example安装官方正版", Toast.LENGTH_LONG).show();
				pageGroup.finish();
			}
		}
	}
	
	/**启动一个ACTIVITY*/
	@Override
	public void startPageActivity(String id,Intent intent)
	{
		// Old content is removed first; if starting the window throws, the layout stays empty and
		// the method returns without resuming anything.
		pageGroup.pageGroupLayout.removeAllViews();
		View view;
		try {
    		Window window = pageGroup.pageActivityManager.startActivity(
    				id, intent);
    		view = window.getDecorView();
    	} catch (Exception e) {
    		e.printStackTrace();
    		return;
    	} 
		// 创建对应的window后，将里面的view内容添加到自己的界面
		pageGroup.pageGroupLayout.addView(view,pageGroup.includeViewLayoutParams);
		pageGroup.pageActivityManager.dispatchResume();
	}
	
 
	/**回到根目录 */
	@Override
	public void pageBackHome(){	 
		if (pageGroup.activityHistoryList.size() > 0) {  
			// Index 0 is the root entry, so destruction starts at 1; the root is then restarted
			// from its saved id and intent after the list is cleared.
			for (int i = 1; i < pageGroup.activityHistoryList.size(); i++) {
				PublicUtil.destroyAct(pageGroup.activityHistoryList.get(i).getId(), pageGroup.pageActivityManager);
			} 
			if(pageGroup.activityHistoryList.get(0).isShowAd()){
				pageGroup.hiddenAD();
			}else{
				pageGroup.showAD();
			}
			String id = pageGroup.activityHistoryList.get(0).getId();
			Intent intent = pageGroup.activityHistoryList.get(0).getIntent(); 
			pageGroup.activityHistoryList.clear();
			startPageActivity(id, intent);
		}else if (pageGroup.activityHistoryList.size() == 0) {
			pageGroup.showExitDialog();
		}
	}
	
	/**返回上级 */
	@Override
	public void pageBack() {
		if (pageGroup.activityHistoryList.size() > 0) { 
			// 销毁当前Activity
			PublicUtil.destroyAct(pageGroup.pageActivityManager.getCurrentId(), pageGroup.pageActivityManager);
			// 跳转到底一个栈的list
			int position = pageGroup.activityHistoryList.size() - 1;
			if(pageGroup.activityHistoryList.get(position).isShowAd()){
				pageGroup.hiddenAD();
			}else{
				pageGroup.showAD();
			}
			String id = pageGroup.activityHistoryList.get(position).getId();
			Intent intent = pageGroup.activityHistoryList.get(position).getIntent();
			// Removing the last entry pops it, so each back step shortens the history by one; with
			// an empty list the exit dialog appears instead.
			pageGroup.activityHistoryList.remove(position); 
			startPageActivity(id, intent); 
		}else if (pageGroup.activityHistoryList.size() == 0) {
			pageGroup.showExitDialog();
		}
	}
	
	@Override
	public String getSig(Context context, String pkgName) {
		PackageManager packageManager = context.getPackageManager();
        try {
            // 通过pkgName获取所有的签名信息
            PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            Signature sign = signs[0];
            // The hash of the first signature is returned as a decimal string; any exception, such
            // as a missing package or an empty signature array, falls through to return "0".
            return sign.hashCode()+"";
        } catch (Exception e) { 
            e.printStackTrace(); 
        }
        return 0+"";
    }
	 
}
