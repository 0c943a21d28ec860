package cn.cyrenia.vertify.activity.infoRelease.adapter;

//列表项各按钮的点击回调
public interface InfoReleaseListAdapter$MyReleaseInterface {

	/**
	 * Every callback receives a position into the adapter's itemList, as bound by getView.
	 */
	public void onDelClickListener(int position);

	public void onCheckClickListener(int position);

	public void onFinishClickListener(int position);

	public void onRefreshListener(int position);

	public void onComplainListener(int position);

	public void onFixClickListener(int position);
}
