/*
 * Builds a message-board form from the configured items and submits it. The constructor adds a
 * label and one input per item, in order, so inputs.get(i) always matches items.get(i). Type 3
 * gets a date picker, 4 a 24-hour time picker, 5 a tappable option text, 2 a multi-line edit, and
 * any other type a single-line edit. On submit, onClick reads each value through valueOf, stops at
 * the first empty required item, and sends all values with the member id. canSubmit blocks repeat
 * taps until setCanSubmit reopens it, and onSubmitSuccess clears the text inputs and refreshes the
 * page.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.Dyn5001Item2Vo;
import cn.cyrenia.mcd.vo.dyn.Dyn5001ItemVo;
import cn.cyrenia.mcd.vo.dyn.Dyn5001Vo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.ISelfViewDyn;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ClickListenerTypeToken;
import unnamed.DateChangedListener;
import unnamed.ItemSelectListener;
import unnamed.Submit5001Handler;
import unnamed.TimeChangedListener;

/**
 * 留言板提交（5001）：按配置的输入项生成表单（单行、多行、日期、时间、选项），提交后保存为所配栏目的留言
 */
public class DynMsgSubmit5001 extends LinearLayout implements ISelfViewDyn, View.OnClickListener {

	/**
	 * Created once in the constructor and shown in onClick when a request goes out.
	 */
	public Dialog loadDialog;
	private Context context;
	private Dyn5001Vo itemVo;
	private ArrayList<Dyn5001ItemVo> items;
	private FreeAct act;
	private List<View> inputs = new ArrayList<View>();// 与items一一对应的输入控件
	/**
	 * Seeded with the current date and time. The date picker starts from year, month and day, and
	 * the static setters overwrite these fields.
	 */
	private int year, month, day, hour, minute;
	/**
	 * Cleared before each request so that a second tap cannot send a duplicate; only setCanSubmit
	 * sets it back.
	 */
	private boolean canSubmit = true;
	private Submit5001Handler handler;

	public DynMsgSubmit5001(Context context, FreePageVo configVo, Dyn5001Vo itemVo, ArrayList items, ElasticScrollView parentScroll, FreeAct act) {
		super(context);
		this.context = context;
		this.itemVo = itemVo;
		// A null items list yields a form that holds only the submit button.
		this.items = items == null ? new ArrayList<Dyn5001ItemVo>() : items;
		this.act = act;
		setOrientation(VERTICAL);
		int pad = PublicUtil.dip2px(10);
		setPadding(pad, pad, pad, pad);
		FunctionPublic.setBackground(this, itemVo.getStyle_bgType(), itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor());
		handler = new Submit5001Handler(this, null);
		loadDialog = PublicUtil.createLoadingDialog(context.getString(R.string.loading), context);
		Calendar now = Calendar.getInstance();
		year = now.get(Calendar.YEAR);
		month = now.get(Calendar.MONTH);
		day = now.get(Calendar.DAY_OF_MONTH);
		hour = now.get(Calendar.HOUR_OF_DAY);
		minute = now.get(Calendar.MINUTE);
		for (Dyn5001ItemVo item : this.items) {
			TextView label = new TextView(context);
			// Required items (isMust "1") get a trailing asterisk on their label.
			label.setText("1".equals(item.getIsMust()) ? item.getName() + " *" : item.getName());
			addView(label);
			View input;
			if ("3".equals(item.getType())) {
				DatePicker picker = new DatePicker(context);
				picker.init(year, month, day, new DateChangedListener(this));
				input = picker;
			} else if ("4".equals(item.getType())) {
				TimePicker picker = new TimePicker(context);
				picker.setIs24HourView(true);
				picker.setOnTimeChangedListener(new TimeChangedListener(this));
				input = picker;
			} else if ("5".equals(item.getType())) {
				TextView option = new TextView(context);
				option.setHint(R.string.dyn5001_select);
				option.setPadding(0, pad, 0, pad);
				option.setOnClickListener(new MyonClickListener(item));
				input = option;
			} else {
				EditText edit = new EditText(context);
				if ("2".equals(item.getType())) {
					edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
					edit.setMinLines(3);
				} else {
					edit.setSingleLine(true);
				}
				input = edit;
			}
			// Added in the same order as items; valueOf and onClick rely on the matching indexes.
			inputs.add(input);
			addView(input);
		}
		Button btn_submit = new Button(context);
		btn_submit.setId(R.id.dyn5001_btn_submit);
		// Uses the string resource when the configured button text is null or empty.
		btn_submit.setText(textOr(itemVo.getBtnText(), context.getString(R.string.dyn5001_submit)));
		btn_submit.setOnClickListener(this);
		addView(btn_submit);
	}

	private static String textOr(String s, String def) {
		return s == null || s.length() == 0 ? def : s;
	}

	/**
	 * 选项输入：点击弹出选项对话框，选中项的id存在控件的tag中
	 */
	public class MyonClickListener implements View.OnClickListener {
		private Dyn5001ItemVo item;

		public MyonClickListener(Dyn5001ItemVo item) {
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			// Options are parsed from the item's JSON on every tap; if parsing returns null, an
			// empty list is shown.
			ArrayList<Dyn5001Item2Vo> voList = JsonParserDyn.parseJson2ListNoItem(item.getOptions(), new ClickListenerTypeToken(this).getType());
			if (voList == null) {
				voList = new ArrayList<Dyn5001Item2Vo>();
			}
			String[] names = new String[voList.size()];
			for (int i = 0; i < names.length; i++) {
				names[i] = voList.get(i).getName();
			}
			TextView option = (TextView) v;
			new AlertDialog.Builder(context).setTitle(item.getName())
					.setItems(names, new ItemSelectListener(DynMsgSubmit5001.this, option, names, option, voList)).show();
		}
	}

	/**
	 * 当前输入的值；必填项为空时返回null
	 */
	private String valueOf(Dyn5001ItemVo item, View input) {
		String value;
		if (input instanceof DatePicker) {
			DatePicker picker = (DatePicker) input;
			// DatePicker months run 0 to 11, so 1 is added: a picker on month index 2 yields
			// "-03-" in the middle of the value.
			value = String.format(Locale.CHINA, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
		} else if (input instanceof TimePicker) {
			TimePicker picker = (TimePicker) input;
			value = String.format(Locale.CHINA, "%02d:%02d", picker.getCurrentHour(), picker.getCurrentMinute());
		} else {
			value = ((TextView) input).getText().toString().trim();
		}
		// Date and time values are never empty, so only text and option inputs can fail the
		// required check.
		return "1".equals(item.getIsMust()) && value.length() == 0 ? null : value;
	}

	@Override
	public void onClick(View v) {
		if (!canSubmit) {
			return;
		}
		ArrayList<Map<String, Object>> values = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < items.size(); i++) {
			Dyn5001ItemVo item = items.get(i);
			String value = valueOf(item, inputs.get(i));
			// The first empty required item shows a toast naming it and aborts, so nothing is sent
			// and canSubmit stays true.
			if (value == null) {
				Toast.makeText(context, context.getString(R.string.dyn5001_must) + item.getName(), Toast.LENGTH_SHORT).show();
				return;
			}
			Map<String, Object> field = new HashMap<String, Object>();
			field.put("id", item.getId());
			field.put("name", item.getName());
			field.put("value", value);
			// Option inputs carry the chosen option id in the tag. Text inputs whose tag is null
			// send no optionId.
			if (inputs.get(i).getTag() != null) {
				field.put("optionId", inputs.get(i).getTag());
			}
			values.add(field);
		}
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("interfaces", itemVo.getInterfaces());
		String memberId = new ClientPersionInfo(context).getUserId();
		// A logged-out user sends an empty memberId instead of null.
		paramsMap.put("memberId", memberId == null ? "" : memberId);
		paramsMap.put("items", values);
		// Locked before the request so that taps during the network call are ignored.
		canSubmit = false;
		loadDialog.show();
		// Request code 1 goes with Submit5001Handler for this submission.
		WebServicePool pool = new WebServicePool(1, handler, "json", PublicUtil.map2Json(paramsMap),
				"http://ws.server.example", YYGYContants.DYN_SUBURL, "submitMessage");
		pool.doRequest(pool);
	}

	/**
	 * The lifecycle hooks do nothing here: the form has no data to load, cache or refresh.
	 */
	@Override
	public void init() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public boolean isOnMethod() {
		return false;
	}

	@Override
	public void initData() {
	}

	@Override
	public boolean isCache() {
		return false;
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void setLoadendListener(ILoadDataEndListener loadendListener) {
	}

	/**
	 * These static setters give code outside the class write access to the stored date and time
	 * fields.
	 */
	public static void setYear(DynMsgSubmit5001 a, int year) {
		a.year = year;
	}

	public static void setMonth(DynMsgSubmit5001 a, int month) {
		a.month = month;
	}

	public static void setDay(DynMsgSubmit5001 a, int day) {
		a.day = day;
	}

	public static void setHour(DynMsgSubmit5001 a, int hour) {
		a.hour = hour;
	}

	public static void setMinute(DynMsgSubmit5001 a, int minute) {
		a.minute = minute;
	}

	public static void setCanSubmit(DynMsgSubmit5001 a, boolean canSubmit) {
		a.canSubmit = canSubmit;
	}

	/**
	 * 提交成功：清空输入，刷新页面上的各模块（留言列表随之显示新留言）
	 */
	public static void onSubmitSuccess(DynMsgSubmit5001 a) {
		// Only TextView-based inputs are cleared, which covers the edit fields and option fields;
		// the date and time pickers keep their current values. Clearing the tag drops the chosen
		// option id.
		for (View input : a.inputs) {
			if (input instanceof TextView) {
				((TextView) input).setText("");
				input.setTag(null);
			}
		}
		// Without an activity, the form is cleared but the page is not refreshed.
		if (a.act != null) {
			FreeAct.refreshData(a.act);
		}
	}
}
