/*
 * Routes the button callbacks of the my-releases list adapter back to the list activity. Each
 * callback takes the adapter position and reads the matching item from the activity's item list.
 * It then either starts another screen with that item's id in the extras or shows a two-button
 * confirm dialog. The dialogs' positive buttons get small listeners holding this object and the
 * position; these send the delete (3), mark (4) or refresh (5) request or open the pay screen. The
 * negative buttons get listeners that do nothing.
 */
package unnamed;

import android.content.Intent;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.DialogTwoBtn;
import cn.cyrenia.vertify.activity.infoRelease.InfoMyReleaseInfoList;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseComplain;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDetail;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseEditDynamic;
import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoReleaseListAdapter;

/**
 * 我的发布列表按钮回调类
 */
public final class InfoReleaseActionListener implements InfoReleaseListAdapter.MyReleaseInterface {
	/**
	 * Owning activity; the dialog listeners reach it through this field as owner.list.
	 */
	final InfoMyReleaseInfoList list;
	
 public InfoReleaseActionListener(InfoMyReleaseInfoList list) {
		super();
		this.list = list;
	}
public final void onFixClickListener(int position){
		
    	Intent it = new Intent(list,InfoReleaseEditDynamic.class);
    	it.putExtra("releaseId", InfoMyReleaseInfoList.getItemList(list).get(position).getInfoReleaseId());
    	it.putExtra("title", InfoMyReleaseInfoList.getItemList(list).get(position).getTitle());
    	list.startActivity(it);
	}

	/**
	 * Asks before marking the item, since the dialog warns the new status cannot be changed back;
	 * confirming goes to FinishConfirmListener.
	 */
	public final void onFinishClickListener(int position) {
		
    	DialogTwoBtn dialog = new DialogTwoBtn.Builder(list)
		.setTitle(R.string.notice)
		.setMessage("状态更改后将无法改变，您确定要改变该信息状态吗？")
		.setPositiveButton(R.string.confirm, new FinishConfirmListener(this,position))
		.setNegativeButton(R.string.cancel, new FinishCancelListener(this))
		.create();
	dialog.show();
		
	}

	public final void onDelClickListener(int position) {
		DialogTwoBtn dialog = new DialogTwoBtn.Builder(list)
		.setTitle(R.string.notice)
		.setMessage("删除后将无法恢复该信息，您确定要删除该信息吗？")
		.setPositiveButton(R.string.confirm, new DeleteConfirmListener2(this,position))
		.setNegativeButton(R.string.cancel, new DeleteCancelListener(this))
		.create();
	dialog.show();
		
	}

	/**
	 * Passes the item's isDelete flag along with the id so the detail screen gets both.
	 */
	public final void onCheckClickListener(int position) {
		
    	Intent it = new Intent(list,InfoReleaseDetail.class);
    	it.putExtra("infoReleaseId", InfoMyReleaseInfoList.getItemList(list).get(position).getInfoReleaseId());
    	it.putExtra("isDelete", InfoMyReleaseInfoList.getItemList(list).get(position).getIsDelete());
    	list.startActivity(it);
	}

	/**
	 * Chooses the dialog by the item's releaseLimitCount string. "0" or "1" leads to a direct
	 * refresh request through RefreshConfirmListener. Any other value, for example "2" or null,
	 * leads to the paid refresh through RefreshPayListener.
	 */
	public final void onRefreshListener(int position) {
		 if("0".equals(InfoMyReleaseInfoList.getItemList(list).get(position).getReleaseLimitCount())
				 ||"1".equals(InfoMyReleaseInfoList.getItemList(list).get(position).getReleaseLimitCount())){
			 DialogTwoBtn dialog = new DialogTwoBtn.Builder(list)
				.setTitle(R.string.notice)
				.setMessage("您确定要刷新该信息吗？")
				.setPositiveButton(R.string.confirm, new RefreshConfirmListener(this,position))
				.setNegativeButton(R.string.cancel, new RefreshCancelListener(this))
				.create();
			dialog.show();
		 }else{
			 DialogTwoBtn dialog = new DialogTwoBtn.Builder(list)
				.setTitle(R.string.notice)
				.setMessage("您确定要刷新该信息吗？")
				.setPositiveButton(R.string.confirm, new RefreshPayListener(this,position))
				.setNegativeButton(R.string.cancel, new RefreshLimitCancelListener(this))
				.create();
			dialog.show();
		 }
		
	}

	public final void onComplainListener(int position) {
		
    	Intent it = new Intent(list,InfoReleaseComplain.class);
    	it.putExtra("title", InfoMyReleaseInfoList.getItemList(list).get(position).getTitle());
    	it.putExtra("infoReleaseId", InfoMyReleaseInfoList.getItemList(list).get(position).getInfoReleaseId());
    	list.startActivity(it);
	}
}
