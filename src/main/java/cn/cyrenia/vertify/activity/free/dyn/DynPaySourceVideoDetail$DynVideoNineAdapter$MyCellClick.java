package cn.cyrenia.vertify.activity.free.dyn;

import android.view.View;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.free.SortListItemVo;

/**
 * Click on a related item. It makes that item the current content and reloads the screen for it.
 */
class DynPaySourceVideoDetail$DynVideoNineAdapter$MyCellClick implements View.OnClickListener{
        final DynPaySourceVideoDetail$DynVideoNineAdapter adapter;
        private SortListItemVo item;
        public DynPaySourceVideoDetail$DynVideoNineAdapter$MyCellClick(DynPaySourceVideoDetail$DynVideoNineAdapter adapter, SortListItemVo item){
            this.adapter = adapter;
            this.item = item;
        }
        @Override
        public void onClick(View v) {
            DynPaySourceVideoDetail detail = adapter.detail;
            // The id and page change on every click, but the stop, reset and reload below run only
            // while no detail request is pending.
            detail.payReadContentId = item.getId();//重置内容ID
            DynPaySourceVideoDetail.resetCurrentPage(detail, 1);
            if(detail.isFinish){
                // Stops playback and returns the player area to the cover at 00:00 before the new
                // detail loads, so the old video does not keep playing.
                detail.stopPlayRtmp();
                DynPaySourceVideoDetail.setVideoPlay(detail, false);
                DynPaySourceVideoDetail.setVideoPause(detail, false);
                if(DynPaySourceVideoDetail.getTextStart(detail)!=null)
                    DynPaySourceVideoDetail.getTextStart(detail).setText("00:00");
                if(detail.mSeekBar!=null)
                    detail.mSeekBar.setProgress(0);
                DynPaySourceVideoDetail.getPlayerControler(detail).setVisibility(View.VISIBLE);
                DynPaySourceVideoDetail.getBackView(detail).setVisibility(View.VISIBLE);
                DynPaySourceVideoDetail.setShowControlRoot(detail, true);

                detail.fl_bg.setVisibility(View.VISIBLE);
                detail.mBtnPlay.setBackgroundResource(R.drawable.mcsdk_video_play);
                DynPaySourceVideoDetail.requestDetail(detail, 1);
            }

        }
    }
