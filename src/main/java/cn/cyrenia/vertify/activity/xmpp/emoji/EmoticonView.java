/*
 * Emoji panel with an eight-column grid and a delete button below it. init must run before the
 * panel is used, because it stores the listener and emoji list and builds the children. The grid
 * adapter receives this view and can read the list and host context through the static getters.
 */
package cn.cyrenia.vertify.activity.xmpp.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.List;

import unnamed.EmoticonAdapter;

/**
 * 表情面板：表情网格加删除键
 */
public class EmoticonView extends LinearLayout {

	/** 点选表情（十六进制码点）或删除 */
	public interface OnEmoticonTapListener {
		/**
		 * Receives the hex code-point string, not the rendered character.
		 */
		void onEmoticonTap(String emoticonCode);

		void onEmoticonDel();
	}

	private Context hostContext;
	private List<String> emojiList;
	private OnEmoticonTapListener listener;

	public EmoticonView(Context context) {
		super(context);
	}

	public EmoticonView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(Context context, OnEmoticonTapListener tapListener, Resources res) {
		this.hostContext = context;
		this.listener = tapListener;
		this.emojiList = EmojiParser.getInstance(context).getEmojiList();
		// Clearing first lets init run again without duplicating the grid and button.
		removeAllViews();
		setOrientation(VERTICAL);

		GridView grid = new GridView(context);
		grid.setNumColumns(8);
		grid.setAdapter(new EmoticonAdapter(this));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A grid position maps directly to the list entry, so the adapter must show the
				// list in the same order.
				listener.onEmoticonTap(emojiList.get(position));
			}
		});
		// Zero height with weight 1 lets the grid take the remaining space, so the delete button
		// keeps its natural height at the bottom.
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

		Button del = new Button(context);
		del.setText("删除");
		del.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onEmoticonDel();
			}
		});
		addView(del, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public static List<String> getEmojiList(EmoticonView view) {
		return view.emojiList;
	}

	public static Context getHostContext(EmoticonView view) {
		return view.hostContext;
	}
}
