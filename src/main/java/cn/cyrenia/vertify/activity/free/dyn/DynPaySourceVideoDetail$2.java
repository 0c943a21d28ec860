package cn.cyrenia.vertify.activity.free.dyn;

import android.view.View;

class DynPaySourceVideoDetail$2 implements View.OnClickListener {
    final DynPaySourceVideoDetail detail;

    DynPaySourceVideoDetail$2(DynPaySourceVideoDetail detail) {
        this.detail = detail;
    }

	@Override
	public void onClick(View v) {
		if(detail.isShowControlRoot){
	        		DynPaySourceVideoDetail.getPlayerControler(detail).setVisibility(View.GONE);
	        		DynPaySourceVideoDetail.getBackView(detail).setVisibility(View.GONE);
	        		DynPaySourceVideoDetail.setShowControlRoot(detail, false);
	        	}else if(!detail.isShowControlRoot){
	        		DynPaySourceVideoDetail.getPlayerControler(detail).setVisibility(View.VISIBLE);
    				DynPaySourceVideoDetail.getBackView(detail).setVisibility(View.VISIBLE);
    				DynPaySourceVideoDetail.setShowControlRoot(detail, true);
	        	}
	}
  }
