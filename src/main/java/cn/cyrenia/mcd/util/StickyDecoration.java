/*
 * Draws alphabet section headers for a RecyclerView whose adapter positions match the static
 * FriendFragment.rosterList, reading each row's first letter from that list. getItemOffsets leaves
 * a header-high gap above the first row of each letter group. onDrawOver paints the headers into
 * those gaps and keeps the topmost one pinned to the top edge.
 */
package cn.cyrenia.mcd.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.cyrenia.mcd.vo.xmpp.RosterListVo;
import cn.cyrenia.vertify.activity.xmpp.xf.FriendFragment;

import java.util.List;

/**
 * 联系人列表的字母分组头：每组第一行上方画首字母，顶部的组头吸顶
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {
	private final Paint bg = new Paint();
	private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int height;

	public StickyDecoration(Context context) {
		float d = context.getResources().getDisplayMetrics().density;
		height = (int) (24 * d);
		bg.setColor(0xFFEEEEEE);
		text.setColor(0xFF666666);
		text.setTextSize(14 * d);
	}

	private static String letter(int pos) {
		List<RosterListVo> list = FriendFragment.rosterList;
		// Out-of-range positions, including -1 for a view without an adapter position, give null,
		// and null suppresses the header.
		return pos >= 0 && pos < list.size() ? list.get(pos).getFirstLetter() : null;
	}

	private static boolean firstOfGroup(int pos) {
		return pos == 0 || (letter(pos) != null && !letter(pos).equals(letter(pos - 1)));
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int pos = parent.getChildAdapterPosition(view);
		outRect.set(0, letter(pos) != null && firstOfGroup(pos) ? height : 0, 0, 0);
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			int pos = parent.getChildAdapterPosition(child);
			String l = letter(pos);
			if (l == null || !(i == 0 || firstOfGroup(pos)))
				continue;
			// The header of the topmost visible row stays at least at the top edge, even after its
			// row scrolls past it.
			int bottom = i == 0 ? Math.max(height, child.getTop()) : child.getTop();
			// When the next row starts a new letter, the pinned header is pushed up with its row's
			// bottom, so the incoming header slides it away.
			if (i == 0 && letter(pos + 1) != null && !l.equals(letter(pos + 1)))
				bottom = Math.min(bottom, child.getBottom());
			c.drawRect(0, bottom - height, parent.getWidth(), bottom, bg);
			c.drawText(l, 16, bottom - height / 3f, text);
		}
	}
}
