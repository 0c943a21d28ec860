/*
 * A focus listener for a DialogWithPicValidate input. On every focus change, gained or lost, it
 * trims the text of the dialog's edit field and passes it to StringUtil.isNull.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.widget.DialogWithPicValidate;

/**
 * 描述：图片验证码是否获取焦点事件监听
 */
public final class DialogPicValidateFocusListener
	implements android.view.View.OnFocusChangeListener
{

	public final void onFocusChange(View view, boolean flag)
	{
		StringUtil.isNull(DialogWithPicValidate.getEditText(dialog).getText().toString().trim());
	}

	final DialogWithPicValidate dialog;

	public DialogPicValidateFocusListener(DialogWithPicValidate dialogpicvalidate)
	{
		dialog = dialogpicvalidate;
	}
}
