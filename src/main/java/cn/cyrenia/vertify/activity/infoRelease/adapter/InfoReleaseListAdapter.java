/*
 * Binds a list of the user's published items to rows and routes each row's button clicks back to
 * the caller. getView reuses a cached view holder per row, fills in the picture, title, reason and
 * time, and then uses the audit status to choose the state icon, which buttons show, and what the
 * action button says and does. Every clickable child gets a fresh small listener object holding
 * the adapter and the row position. Each of these, except ReasonClick, calls one method of
 * MyReleaseInterface with that position. ReasonClick instead opens a dialog that shows the reason
 * text.
 */
package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.inforelease.InfoMyReleaseVo;
import cn.cyrenia.mcd.widget.DialogShowTxt;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.InfoReleaseDialogClickListener;
import unnamed.ReleaseViewHolder;

/**
 * 
 * 我的发布列表适配类
 *
 */
public class InfoReleaseListAdapter extends BaseAdapter{

	/**
	 * Obtained once from the context's system service and used to inflate each new row.
	 */
	private LayoutInflater mInflater;
	
	Context context;
	/**
	 * The caller's list is stored as passed, not copied, so the rows reflect whatever that list
	 * holds when the view next rebinds.
	 */
	ArrayList<InfoMyReleaseVo> itemList;
	/**
	 * Null until setReleaseInterface is called. Every click class except ReasonClick dereferences
	 * it directly, so it must be set before any row can be clicked.
	 */
	MyReleaseInterface releaseInterface;
	
	public void setReleaseInterface(MyReleaseInterface releaseInterface) {
		this.releaseInterface = releaseInterface;
	}

	public InfoReleaseListAdapter(Context context,
			ArrayList<InfoMyReleaseVo> itemList){
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		this.context = context;
		this.itemList = itemList; 
	}
	
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list view never asks getItem or getView for a
		// position of a null list.
		return (itemList==null) ? 0:itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so rows are told apart only by position.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ReleaseViewHolder holder;
		
		// The first bind inflates the row and caches its child views in a holder stored as the
		// view's tag. A recycled row gets the holder back from the tag instead of looking up each
		// child again.
		if (convertView == null) {
			convertView = mInflater.inflate(2130903238, null);
			holder = new ReleaseViewHolder(null);
			holder.picImage = (RemoteImageView)convertView.findViewById(2131101528);
			holder.titleText = (TextView)convertView.findViewById(2131101529);
			holder.stateImage = (ImageView)convertView.findViewById(2131101530);
			holder.reasonText = (TextView)convertView.findViewById(2131101531);
			holder.timeText = (TextView)convertView.findViewById(2131101532);
			holder.checkText = (TextView)convertView.findViewById(2131101533);
			holder.finishText = (TextView)convertView.findViewById(2131101535);
			holder.actionText = (TextView)convertView.findViewById(2131101534);
			holder.delImage = (ImageView)convertView.findViewById(2131101536);
			convertView.setTag(holder);
		}else {
			holder = (ReleaseViewHolder)convertView.getTag();
		}
		final InfoMyReleaseVo vo = itemList.get(position);
		holder.picImage.setImageUrl(vo.getPicUrl());
		// Concatenating with "" forces a String, so a null title shows the text "null".
		holder.titleText.setText(""+vo.getTitle());
		
		//判断驳回原因是否存在
		if(StringUtil.isNotNull(vo.getReason())){
			holder.reasonText.setVisibility(View.VISIBLE);
			holder.reasonText.setText(""+vo.getReason());
		}else{
			holder.reasonText.setVisibility(View.INVISIBLE);
		}
			
		//按审核状态显示状态图标及各按钮
		final int status= FunctionPublic.str2int(vo.getAuditStatus());
		// Each case sets every button's visibility explicitly, because a recycled row may still
		// carry the previous item's state. These settings override the reason visibility chosen
		// just above.
		switch (status) {
		case 0:
			holder.stateImage.setImageResource(2130838046);
			holder.checkText.setVisibility(View.VISIBLE);
			holder.actionText.setVisibility(View.GONE);
			holder.finishText.setVisibility(View.GONE);
			holder.delImage.setVisibility(View.GONE);
			holder.reasonText.setVisibility(View.INVISIBLE);
			break;
		case 1:
			holder.stateImage.setImageResource(2130838059);
			holder.actionText.setText("刷新");
			holder.actionText.setOnClickListener(new Status1RefreshClick(this, position));
			
			holder.checkText.setVisibility(View.VISIBLE);
			holder.finishText.setVisibility(View.VISIBLE);
			holder.actionText.setVisibility(View.VISIBLE);
			holder.delImage.setVisibility(View.VISIBLE);
			holder.reasonText.setVisibility(View.INVISIBLE);
			break;
		case 2:
			holder.stateImage.setImageResource(2130838049);
			holder.actionText.setText("修改");
			holder.actionText.setOnClickListener(new Status2FixClick(this, position));
			
			holder.checkText.setVisibility(View.GONE);
			holder.finishText.setVisibility(View.GONE);
			holder.actionText.setVisibility(View.VISIBLE);
			holder.delImage.setVisibility(View.VISIBLE);
			holder.reasonText.setVisibility(View.VISIBLE);
			break;
		case 3:
			holder.stateImage.setImageResource(2130838060);
			holder.actionText.setText("申诉");
			holder.actionText.setOnClickListener(new Status3ComplainClick(this, position));
			
			holder.checkText.setVisibility(View.VISIBLE);
			holder.finishText.setVisibility(View.GONE);
			holder.actionText.setVisibility(View.VISIBLE);
			holder.delImage.setVisibility(View.GONE);
			holder.reasonText.setVisibility(View.VISIBLE);
			break;
		case 4:
			holder.stateImage.setImageResource(2130838047);
			holder.actionText.setText("修改");
			holder.actionText.setOnClickListener(new Status4FixClick(this, position));
			
			holder.checkText.setVisibility(View.VISIBLE);
			holder.finishText.setVisibility(View.VISIBLE);
			holder.actionText.setVisibility(View.VISIBLE);
			holder.delImage.setVisibility(View.VISIBLE);
			holder.reasonText.setVisibility(View.VISIBLE);
			break;
		case 5:
			holder.stateImage.setImageResource(2130838048);
			holder.actionText.setText("刷新");
			holder.actionText.setOnClickListener(new Status5RefreshClick(this, position));
			
			//刷新按钮不可见
			holder.actionText.setVisibility(View.GONE);
			holder.finishText.setVisibility(View.GONE);
			holder.checkText.setVisibility(View.VISIBLE);
			holder.delImage.setVisibility(View.VISIBLE);
			holder.reasonText.setVisibility(View.INVISIBLE);
			break;
		// Any other status changes neither the icon, the buttons nor the action listener, so a
		// recycled row keeps whatever its previous item set.
		default:
			break;
		}
		// Listeners are created on every bind so they capture this row's position, not the
		// position the recycled view showed first.
		holder.reasonText.setOnClickListener(new ReasonClick(this, position));
		
		holder.checkText.setOnClickListener(new CheckClick(this, position));
		
		holder.finishText.setOnClickListener(new FinishClick(this, position));
		holder.delImage.setOnClickListener(new DelClick(this, position));
		holder.timeText.setText(""+vo.getPublishTime());
		return convertView;
	}

	/**
	 * Forwards this row's position to onRefreshListener. Status5RefreshClick makes the same call,
	 * so the caller cannot tell the two statuses apart from the callback alone.
	 */
	public static class Status1RefreshClick implements View.OnClickListener {
		final InfoReleaseListAdapter adapter;
		final int position;

		Status1RefreshClick(InfoReleaseListAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(View view) {
			this.adapter.releaseInterface.onRefreshListener(this.position);
		}
	}

	/**
	 * Shares onFixClickListener with Status4FixClick. The caller must look up the item's status
	 * itself if the two cases need different handling.
	 */
	static class Status2FixClick implements View.OnClickListener {
		final InfoReleaseListAdapter adapter;
		final int position;

		Status2FixClick(InfoReleaseListAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(View view) {
			this.adapter.releaseInterface.onFixClickListener(this.position);
		}
	}

	/**
	 * Sends the row position to onComplainListener, the only callback for the status 3 action.
	 */
	static class Status3ComplainClick implements View.OnClickListener {
		final InfoReleaseListAdapter adapter;
		final int position;

		Status3ComplainClick(InfoReleaseListAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(View view) {
			this.adapter.releaseInterface.onComplainListener(this.position);
		}
	}

	static class Status4FixClick implements View.OnClickListener {
		final InfoReleaseListAdapter adapter;
		final int position;

		Status4FixClick(InfoReleaseListAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(View view) {
			this.adapter.releaseInterface.onFixClickListener(this.position);
		}
	}

	static class Status5RefreshClick implements View.OnClickListener {
		final InfoReleaseListAdapter adapter;
		final int position;

		Status5RefreshClick(InfoReleaseListAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(View view) {
			this.adapter.releaseInterface.onRefreshListener(this.position);
		}
	}

	public static class ReasonClick implements View.OnClickListener {
		final InfoReleaseListAdapter adapter;
		final int position;

		ReasonClick(InfoReleaseListAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		/**
		 * Reads the item again at click time rather than using the value from when the row was
		 * bound. It shows the dialog only when StringUtil.isNotNull accepts the reason, and that
		 * dialog's positive button goes to InfoReleaseDialogClickListener.
		 */
		public void onClick(View view) {
			//展示驳回原因
			if(StringUtil.isNotNull((this.adapter.itemList.get(this.position)).getReason())) {
				new DialogShowTxt.Builder(this.adapter.context).setTitle("驳回原因").setMessage("" +
						(this.adapter.itemList.get(this.position)).getReason()).setPositiveButton(2131361804, new InfoReleaseDialogClickListener(this)).create().show();
			}

		}
	}

	/**
	 * Wired to the check button on every bind, whatever the status, but only status-dependent
	 * visibility decides whether it can be tapped.
	 */
	static class CheckClick implements View.OnClickListener {
		final InfoReleaseListAdapter adapter;
		final int position;

		CheckClick(InfoReleaseListAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(View view) {
			this.adapter.releaseInterface.onCheckClickListener(this.position);
		}
	}

	/**
	 * Wired on every bind like CheckClick. It is only reachable when statuses 1 or 4 make the
	 * finish button visible.
	 */
	static class FinishClick implements View.OnClickListener {
		final InfoReleaseListAdapter adapter;
		final int position;

		FinishClick(InfoReleaseListAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(View view) {
			this.adapter.releaseInterface.onFinishClickListener(this.position);
		}
	}

	/**
	 * Reachable when statuses 1, 2, 4 or 5 show the delete image.
	 */
	static class DelClick implements View.OnClickListener {
		final InfoReleaseListAdapter adapter;
		final int position;

		DelClick(InfoReleaseListAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(View view) {
			this.adapter.releaseInterface.onDelClickListener(this.position);
		}
	}

	//列表项各按钮的点击回调
	public interface MyReleaseInterface {

		/**
		 * Every callback receives the row position, which indexes the list passed to the adapter's
		 * constructor.
		 */
		public void onDelClickListener(int position);

		public void onCheckClickListener(int position);

		public void onFinishClickListener(int position);

		public void onRefreshListener(int position);

		public void onComplainListener(int position);

		public void onFixClickListener(int position);
	}
}
