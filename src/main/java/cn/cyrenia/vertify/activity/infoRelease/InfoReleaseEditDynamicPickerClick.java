/*
 * Opens the right picker for a tapped row on the edit screen, the same way the release form's
 * picker handler does. Each instance binds the edit activity, a row position and a type code, and
 * onClick launches the matching picker. Activity-based pickers receive the row's options, id and
 * title and return under request codes that differ from the release screen's. The linkage pickers
 * and the date dialog report through provider and listener objects that are given this instance.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import cn.cyrenia.mcd.widget.imgpicker.MultiImageSelectorActivity;
import cn.cyrenia.mcd.widget.picker.view.LinkagePicker;

import java.util.Calendar;

import unnamed.CategoryDataProvider;
import unnamed.DateSetListener2;
import unnamed.ItemOptionsDataProvider;
import unnamed.LinkagePickListener;
import unnamed.OptionsPickListener;

/**
 * Click handler for picker rows. type picks the picker, and position indexes itemList for every
 * type except "2_5".
 */
public class InfoReleaseEditDynamicPickerClick implements View.OnClickListener
{
	/**
	 * This is public so the objects built with this instance in onClick can reach the edit
	 * activity.
	 */
	public final InfoReleaseEditDynamic activity;
	private int position;
	private String type;

	/**
	 * A static read of position for code that holds this instance, such as the providers and
	 * listeners built in onClick.
	 */
	public static int getPosition(InfoReleaseEditDynamicPickerClick catrgory)
	{
		return catrgory.position;
	}

	public InfoReleaseEditDynamicPickerClick(InfoReleaseEditDynamic dynamic, int pos, String str)
	{
		this.activity = dynamic;
		this.position = pos;
		this.type = str;
	}

	/**
	 * Each type code is checked by its own if. The codes are distinct, so one tap runs at most one
	 * branch, and an unknown code runs none.
	 */
	@Override
	public void onClick(View v)
	{
		// 判断类型

		if ("2_1".equals(type))
		{
			Intent intent = new Intent(activity, InfoCategorySelect.class);
			intent.putExtra("array", InfoReleaseEditDynamic.getItemList(activity).get(this.position).getItemOptions());
			intent.putExtra("cateId", InfoReleaseEditDynamic.getItemList(activity).get(this.position).getId());
			intent.putExtra("title", InfoReleaseEditDynamic.getItemList(activity).get(this.position).getTitle());
			// The literals 3, 5, 6 and 7 must equal REQUEST_CATEGORY, REQUEST_IMAGE_SINGLE,
			// REQUEST_TAG and REQUEST_CONFIGURE in the activity.
			activity.startActivityForResult(intent, 3);
		}
		if ("4".equals(type))
		{

			Intent intent = new Intent(activity, MultiImageSelectorActivity.class);

			// 是否显示调用相机拍照
			intent.putExtra("show_camera", true);
			// 最多选择数量
			intent.putExtra("max_select_count", 1);
			// 选择模式
			intent.putExtra("select_count_mode", 0);
			// The row id goes into the single-image picker under templateId.
			intent.putExtra("templateId", InfoReleaseEditDynamic.getItemList(activity).get(this.position).getId());

			activity.startActivityForResult(intent, 5);
		}
		if ("5".equals(type))
		{

			Intent intent = new Intent(activity, InfoSelectMuti.class);
			intent.putExtra("array", InfoReleaseEditDynamic.getItemList(activity).get(this.position).getItemOptions());
			intent.putExtra("cateId", InfoReleaseEditDynamic.getItemList(activity).get(this.position).getId());
			// "0" hides the option pictures for tags. Type 9 passes "1" to show them.
			intent.putExtra("shwoPic", "0");
			intent.putExtra("title", InfoReleaseEditDynamic.getItemList(activity).get(this.position).getTitle());
			activity.startActivityForResult(intent, 6);
		}

		if ("9".equals(type))
		{
			Intent intent = new Intent(activity, InfoSelectMuti.class);
			intent.putExtra("array", InfoReleaseEditDynamic.getItemList(activity).get(this.position).getItemOptions());
			intent.putExtra("cateId", InfoReleaseEditDynamic.getItemList(activity).get(this.position).getId());
			intent.putExtra("shwoPic", "1");
			intent.putExtra("title", InfoReleaseEditDynamic.getItemList(activity).get(this.position).getTitle());
			// Configuration items return under 7 and tags under 6, so the activity can tell the
			// two multi-select results apart.
			activity.startActivityForResult(intent, 7);
		}

		if ("2_2".equals(type))
		{
			// CategoryDataProvider supplies the columns using this instance. The wheels start at
			// index 0, and LinkagePickListener gets the selection.
			CategoryDataProvider provider = new CategoryDataProvider(this);
			LinkagePicker picker = new LinkagePicker(activity, provider);
			picker.setCanLoop(true);
			picker.setSelectedIndex(0, 0);
			picker.setOnMoreItemPickListener(new LinkagePickListener(this));
			picker.show();

		}

		if ("2_2_1".equals(type))
		{
			// This works like "2_2", but with ItemOptionsDataProvider and OptionsPickListener.
			ItemOptionsDataProvider provider = new ItemOptionsDataProvider(this);
			LinkagePicker picker = new LinkagePicker(activity, provider);
			picker.setCanLoop(true);
			picker.setSelectedIndex(0, 0);
			picker.setOnMoreItemPickListener(new OptionsPickListener(this));
			picker.show();

		}

		if ("2_5".equals(type))
		{
			// 开始时间
			final Calendar c = Calendar.getInstance();
			// The picker opens on today, and today is also stored on the activity.
			activity.mYear = c.get(Calendar.YEAR);
			activity.mMonth = c.get(Calendar.MONTH);
			activity.mDay = c.get(Calendar.DAY_OF_MONTH);

			// DateSetListener2 is given this instance, so the chosen date is handled with position
			// available.
			DatePickerDialog d = new DatePickerDialog(activity.context, new DateSetListener2(this), activity.mYear,
					activity.mMonth, activity.mDay);
			d.show();

		}
	}
}
