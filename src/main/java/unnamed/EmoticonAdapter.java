/*
 * Backs an adapter view with EmoticonView's list of hexadecimal code strings, turning each one
 * into displayed text. The count, the items and the ids all come straight from that list, and each
 * id equals its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.xmpp.emoji.EmoticonView;

public final class EmoticonAdapter extends BaseAdapter
{
	private EmoticonHolder holder;
	final EmoticonView emoticonView;

	public EmoticonAdapter(EmoticonView paramEmoticonView)
	{
		this.emoticonView = paramEmoticonView;
	}

	@Override
	public final int getCount()
	{
		return EmoticonView.getEmojiList(this.emoticonView).size();
	}

	@Override
	public final Object getItem(int paramInt)
	{
		return EmoticonView.getEmojiList(this.emoticonView).get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		// A row is reused only when it already carries a holder tag; otherwise xmpp_face_item is
		// inflated and tagged with a new holder.
		if ((paramView != null) && (paramView.getTag() != null)){
			this.holder = ((EmoticonHolder)paramView.getTag());
		} else {
			this.holder = new EmoticonHolder();
			paramView = LayoutInflater.from(EmoticonView.getHostContext(this.emoticonView)).inflate(R.layout.xmpp_face_item, null);
			this.holder.textView = ((TextView)paramView.findViewById(R.id.xmpp_face_tv));
			paramView.setTag(this.holder);
		}
		// each item is a hexadecimal code point
		String str1 = EmoticonView.getEmojiList(this.emoticonView).get(paramInt);
		int k = Integer.parseInt(str1, 16);
		// For example, "1f600" parses to 128512, which is above 0xFFFF, so toChars yields a
		// two-char surrogate pair; text that is not hexadecimal throws NumberFormatException.
		String str2 = new String(Character.toChars(k));
		this.holder.textView.setText(str2);
		return paramView;
	}
}
