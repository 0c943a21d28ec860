/*
 * Copies the chat text view's current text to the system clipboard as plain text labelled chat,
 * then shows a short toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.cyrenia.mcd.widget.MyChatTextView;

/**
 * 长按聊天气泡：复制文字
 */
public final class MyChatLongClickListener implements View.OnLongClickListener {
	final MyChatTextView textView;
	final Context context;

	public MyChatLongClickListener(MyChatTextView textView, Context context) {
		this.textView = textView;
		this.context = context;
	}

	@Override
	public boolean onLongClick(View v) {
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText("chat", textView.getText()));
		Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
		// Returning true consumes the long press, so no click or context menu follows it.
		return true;
	}
}
