/*
 * Grid adapter for the emoji picker. Each cell draws one emoji as a bitmap, and getItem returns
 * the emoji character itself. The hex code points come from the shared EmojiParser list.
 */
package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import cn.cyrenia.vertify.activity.xmpp.emoji.EmojiParser;

import unnamed.EmojiCellHolder;

/**
 * 表情格子（贴吧评论输入）：每格一个表情图片，getItem为表情文字
 */
public class TEmojiCellAdapter extends BaseAdapter {

	private final Context context;
	private final List<String> emojiList;

	public TEmojiCellAdapter(Context context) {
		this.context = context;
		this.emojiList = EmojiParser.getInstance(context).getEmojiList();
	}

	@Override
	public int getCount() {
		return emojiList.size();
	}

	/** 表情文字（码点转成的字符） */
	@Override
	public Object getItem(int position) {
		// Turns the stored hex code point into its character; "1F600", for example, becomes a
		// one-code-point string (two Java chars).
		return new String(Character.toChars(Integer.parseInt(emojiList.get(position), 16)));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EmojiCellHolder holder;
		if (convertView == null) {
			holder = new EmojiCellHolder(this);
			holder.emojiImage = new ImageView(context);
			// The cell is 36 dp square, larger than the 32 dp bitmap, which leaves a margin.
			int size = (int) (36 * context.getResources().getDisplayMetrics().density);
			holder.emojiImage.setLayoutParams(new AbsListView.LayoutParams(size, size));
			convertView = holder.emojiImage;
			convertView.setTag(holder);
		} else {
			holder = (EmojiCellHolder) convertView.getTag();
		}
		// A new bitmap is drawn on every bind; recycled cells only reuse the ImageView.
		holder.emojiImage.setImageBitmap(draw((String) getItem(position)));
		return convertView;
	}

	private Bitmap draw(String emoji) {
		// Text size and baseline are both 0.8 of the bitmap side. At density 2 the side is 64 px,
		// so the glyph is 51.2 px with its baseline at y = 51.2.
		int size = (int) (32 * context.getResources().getDisplayMetrics().density);
		Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(size * 0.8f);
		new Canvas(bmp).drawText(emoji, 0, size * 0.8f, paint);
		return bmp;
	}
}
