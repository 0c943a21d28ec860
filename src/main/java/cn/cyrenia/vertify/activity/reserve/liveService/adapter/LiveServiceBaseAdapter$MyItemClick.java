package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

/**
	 * 设置子条目点击事件
	 *
	 */
	 public interface LiveServiceBaseAdapter$MyItemClick {
		 /**
		  * 当前item被点击了
		  * @param index 传递是第几个
		  */
	  public void onItemClick(int index);
	}
