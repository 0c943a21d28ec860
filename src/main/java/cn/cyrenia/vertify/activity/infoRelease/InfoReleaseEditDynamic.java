/*
 * Loads an existing classified-info post, builds an edit form from its template, and sends the
 * edited values back with any new images. onCreate calls initWidget, which wires the header and
 * sends the detail request with handler as the reply target. The static helpers expose private
 * state to the callback classes, so one of them can store templateVo and call initDynWidget.
 * initDynWidget adds one row per template item to rootView and records each input view in etList,
 * tagged with its item index. Picker results come back through onActivityResult into the selection
 * lists; the publish click checks them, fills subDataList and calls infoRelease, which uploads
 * everything.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.file.SDFileUtils;
import cn.cyrenia.mcd.util.imge.ImgUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseEditTemplateItemVo;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseEditTemplateVo;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseSinglePicVo;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseSubTemplateVo;
import cn.cyrenia.mcd.vo.inforelease.InfoSelectTagVo;
import cn.cyrenia.mcd.vo.inforelease.ItemOptions;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.HttpUploadFileRequestPool;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ImageGridAdapter3;
import unnamed.ImageGridItemClickListener;
import unnamed.InfoReleaseEditHandler;

/**
 * 分类信息编辑发布页
 */
public class InfoReleaseEditDynamic extends BaseAct implements View.OnClickListener
{
	/**
	 * Remote method name that getDetail passes to WebServicePool together with the info-release
	 * base address.
	 */
	private final String METHOD_GETDETAIL = "infoReleaseDetailEdit"; // 信息发布详情编辑

	/**
	 * The what codes are passed to the request pools together with handler, so a reply for the
	 * detail load (1) can be told apart from one for a submit (4).
	 */
	private final int GETDETAIL_WHAT = 1;
	private final int SUBMIT_WHAT = 4; // 信息发布提交

	/**
	 * Request codes 3, 5, 6 and 7 are passed as bare literals in
	 * InfoReleaseEditDynamicPickerClick. Changing a value here means changing it there too,
	 * or onActivityResult stops matching.
	 */
	private static final int REQUEST_IMAGE = 2; // 选择图片，上传
	/**
	 * The reply carries one ItemOptions in "tempVo"; it replaces any earlier choice with the same
	 * cateId in itemOptionsList.
	 */
	private static final int REQUEST_CATEGORY = 3; // 选择分类
	private static final int REQUEST_IMAGE_SINGLE = 5; // 单选图片
	private static final int REQUEST_TAG = 6; // 选择标签
	private static final int REQUEST_CONFIGURE = 7; // 选择配置

	/**
	 * Created in initWidget with this activity, and passed to every request made here as the reply
	 * target.
	 */
	private InfoReleaseEditHandler handler;
	/**
	 * Read from the launching intent; sent as "releaseId" in the detail request and as
	 * "infoReleaseId" on submit.
	 */
	private String releaseId; // 分类信息发布ID
	private String title;
	/**
	 * Holds the last single-image pick. A later pick overwrites it, and if saving the compressed
	 * copy fails it keeps the picked path.
	 */
	private String picPath;
	private String configOptionIds;

	private Button btn_back;
	private TextView tv_publish;
	private TextView tv_price;
	private TextView tv_price_txt;
	private TextView tv_title;
	private RelativeLayout rel_topMenu;
	private LoadDataProgress load;

	/**
	 * Field initializers run before onCreate, so this holds the activity itself and every view
	 * built in initDynWidget uses it.
	 */
	Context context = this;

	int mYear;
	int mMonth;
	int mDay;
	private int pos;

	private LinearLayout rootView;

	/**
	 * Set from templateVo in initDynWidget. The Integer tag on each etList and ivList view is an
	 * index into this list, so its order must not change once the form is built.
	 */
	private ArrayList<InfoReleaseEditTemplateItemVo> itemList;
	/**
	 * Holds the tag containers of type 5 and type 9 rows. Each one is tagged with its item id as a
	 * String, which onActivityResult compares with the returned cateId to find the container to
	 * rebuild.
	 */
	private ArrayList<View> viewList = new ArrayList<View>(); // 选标签的时候，值载体

	/**
	 * Gets exactly one view per row for item types 1, 2, 3, 4, 5, 6, 8 and 9, in build order; type
	 * 7 adds none. For types 4, 5, 8 and 9 the view holds a label, so the real requirement for
	 * those rows comes from the type checks in onClick.
	 */
	private ArrayList<TextView> etList = new ArrayList<TextView>(); // 所有输入框

	/**
	 * Type 4 picture views, tagged with their item index; a single-image result is shown on each
	 * one whose item id matches the returned templateId.
	 */
	private ArrayList<RemoteImageView> ivList = new ArrayList<RemoteImageView>(); // 所有单选图片

	private GridView gridView;

	/**
	 * Multi-image selection. A type 8 item with saved pictures replaces it during build, and a
	 * REQUEST_IMAGE result rebuilds it; a required type 8 row passes only while it is non-empty.
	 */
	private ArrayList<String> mSelectPath = new ArrayList<String>();

	private ImageGridAdapter3 gridAdapter;

	/**
	 * Stored from outside through setTemplateVo before initDynWidget runs. Its id is sent as
	 * "templateId" on submit.
	 */
	private InfoReleaseEditTemplateVo templateVo;

	/**
	 * Backing list of the image grid adapter. loadAdpater and initGridView keep the "000000" entry
	 * as its last element.
	 */
	private ArrayList<String> imagePaths = new ArrayList<String>();

	/**
	 * Scratch copy of imagePaths made by infoRelease, and cut down to local files only.
	 */
	private ArrayList<String> tempPaths = new ArrayList<String>();

	private Gson g = new Gson();

	/**
	 * Reset to true for each row checked in onClick and set to false when a row fails. The loop
	 * breaks on the first failure, so it ends true only if every row passed.
	 */
	private boolean isWriteAll = false; // 判断必填是否都填完

	/**
	 * At most one entry per type 4 item id, because a new pick removes the older entry with the
	 * same id. onClick compares its size with itemType4_num.
	 */
	private ArrayList<InfoReleaseSinglePicVo> mSelectPath_single = new ArrayList<InfoReleaseSinglePicVo>();

	/**
	 * Rebuilt on every publish click and sent to the server as Gson JSON under "templateItems".
	 */
	private ArrayList<InfoReleaseSubTemplateVo> subDataList = new ArrayList<InfoReleaseSubTemplateVo>();

	/**
	 * Single-choice selections, one per cateId. Type 2 single-choice rows are prefilled here at
	 * build, and REQUEST_CATEGORY results replace them.
	 */
	private ArrayList<ItemOptions> itemOptionsList = new ArrayList<ItemOptions>();

	/**
	 * Pictures already given as http URLs, sent as JSON under "picExistJson" rather than as upload
	 * files.
	 */
	private ArrayList<InfoReleaseEditDynamicPicVo> httpPicList = new ArrayList<InfoReleaseEditDynamicPicVo>();
	private String jsonString;

	/**
	 * Converted from dp to pixels once, when the activity object is created. They are used for
	 * padding and for the tag-wrapping width sums.
	 */
	private int margin_5 = PublicUtil.dip2px(5);
	private int margin_10 = PublicUtil.dip2px(10);
	private int margin_30 = PublicUtil.dip2px(30);

	/**
	 * Scratch list of wrap rows for the tag layouts. Each layout pass fills it, moves its rows
	 * into a container, then clears it; a pass that left it non-empty would make the next layout
	 * start its rows on the leftover ones.
	 */
	private ArrayList<LinearLayout> linArray = new ArrayList<LinearLayout>();

	/**
	 * Count of rows of each type, taken during build. onClick compares the selection lists with
	 * these counts.
	 */
	private int itemType4_num = 0;
	private int itemType5_num = 0;
	private int itemType9_num = 0;
	private int itemType2_num = 0;
	/**
	 * Submit guard: infoRelease sets it and returns early while it is true; resetRelease is the
	 * only code here that clears it.
	 */
	private boolean isRelease = false;

	/**
	 * One entry per type 5 item, keyed by cateId. It is prefilled from the item's configured
	 * options and replaced by each REQUEST_TAG result.
	 */
	private ArrayList<InfoSelectTagVo> tagList = new ArrayList<InfoSelectTagVo>();
	/**
	 * Same as tagList, but for type 9 items and REQUEST_CONFIGURE results. Prefilling at build
	 * makes its size equal itemType9_num right away.
	 */
	private ArrayList<InfoSelectTagVo> configure = new ArrayList<InfoSelectTagVo>();

	private ArrayList<InfoReleaseSubTemplateVo> linkSelecTemplateList = new ArrayList<InfoReleaseSubTemplateVo>(); // 联动
	private ArrayList<InfoReleaseSubTemplateVo> selecTemplateList = new ArrayList<InfoReleaseSubTemplateVo>(); // 不联动
	private int timePickNum = 0; // 时间计数器

	// 供回调类访问的静态方法
	public static InfoReleaseEditTemplateVo setTemplateVo(InfoReleaseEditDynamic dynamic,
			InfoReleaseEditTemplateVo templateVo)
	{
		// initDynWidget reads templateVo.getTemplateItem(), so this must have stored a non-null
		// template before that call.
		dynamic.templateVo = templateVo;
		return templateVo;
	}

	/**
	 * Returns the progress widget that initWidget looks up; it is null before initWidget has run.
	 */
	public static LoadDataProgress getLoad(InfoReleaseEditDynamic dynamic)
	{
		return dynamic.load;
	}

	/**
	 * The what argument is ignored. The request always goes out as GETDETAIL_WHAT.
	 */
	public static void requestDetail(InfoReleaseEditDynamic dynamic, int what)
	{
		dynamic.getDetail(dynamic.GETDETAIL_WHAT);
	}

	public static void showToast(InfoReleaseEditDynamic dynamic, String msg)
	{
		dynamic.initToast(msg);
	}

	public static void loadAdapter(InfoReleaseEditDynamic dynamic, ArrayList list, GridView view)
	{
		dynamic.loadAdpater(list, view);
	}

	public static boolean verifyResult(InfoReleaseEditDynamic dynamic, String s, String s1, String s2)
	{
		return dynamic.checkResult(s, s1, s2);
	}

	public static boolean resetRelease(InfoReleaseEditDynamic dynamic, boolean release)
	{
		// Clears the guard set by infoRelease, so the next publish click can send again. The
		// return value is always false.
		dynamic.isRelease = false;
		return false;
	}

	public static InfoReleaseEditTemplateVo getTemplateVo(InfoReleaseEditDynamic dynamic)
	{
		return dynamic.templateVo;
	}

	public static void showTip(InfoReleaseEditDynamic dynamic, String msg)
	{
		dynamic.initToast(msg);
	}

	public static TextView getPriceView(InfoReleaseEditDynamic dynamic)
	{
		return dynamic.tv_price;
	}

	public static void showMessage(InfoReleaseEditDynamic dynamic, String msg)
	{
		dynamic.initToast(msg);
	}

	public static void showDynWidget(InfoReleaseEditDynamic dynamic)
	{
		dynamic.initDynWidget();
	}

	public static Dialog getLoadDialog(InfoReleaseEditDynamic dynamic)
	{
		// This and getProgressDialog return the same dialog, created in initWidget and shown by
		// infoRelease.
		return dynamic.loadDialog;
	}

	public static Dialog getProgressDialog(InfoReleaseEditDynamic dynamic)
	{
		return dynamic.loadDialog;
	}

	public static ArrayList<String> getSelectPath(InfoReleaseEditDynamic dynamic)
	{
		// Returns the list object currently held. initDynWidget can swap in a new list for a type
		// 8 item, so a reference taken before the build may no longer be the one in use.
		return dynamic.mSelectPath;
	}

	public static ArrayList<InfoReleaseEditTemplateItemVo> getItemList(InfoReleaseEditDynamic dynamic)
	{
		return dynamic.itemList;
	}

	public static ArrayList<InfoReleaseSubTemplateVo> getLinkSelecTemplateList(InfoReleaseEditDynamic dynamic)
	{
		return dynamic.linkSelecTemplateList;
	}

	public static ArrayList<TextView> getEtList(InfoReleaseEditDynamic dynamic)
	{
		return dynamic.etList;
	}

	public static ArrayList<InfoReleaseSubTemplateVo> getSelecTemplateList(InfoReleaseEditDynamic dynamic)
	{
		return dynamic.selecTemplateList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Inflates the screen's layout resource; initWidget looks up its views by id, so it must
		// run first.
		this.setContentView(2130903245);

		// Both extras are read before initWidget, which puts title in the header and uses
		// releaseId in the detail request.
		releaseId = this.getIntent().getStringExtra("releaseId");
		title = this.getIntent().getStringExtra("title");

		initWidget();

		// Empties the upload cache folder, which onActivityResult fills with compressed JPEGs
		// before upload.
		SDFileUtils.clearFoldeFile(HQCHApplication.mDirGenerator.getFoldPath(HQCHApplication.IMAGE_CACHE_UPLOAD));

	}

	@SuppressWarnings("deprecation")
	private void initWidget()
	{

		rel_topMenu = (RelativeLayout) findViewById(2131101570);
		// 设置顶部颜色
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);

		btn_back = (Button) findViewById(2131101571);
		rootView = (LinearLayout) findViewById(2131101573);

		tv_price = (TextView) findViewById(2131101575);
		tv_publish = (TextView) findViewById(2131101576);

		tv_title = (TextView) findViewById(2131101572);
		tv_price_txt = (TextView) findViewById(2131101574); // 文字某一页隐藏
		// Both price views start hidden; getPriceView gives the callback classes access to
		// tv_price.
		tv_price_txt.setVisibility(View.INVISIBLE);
		tv_price.setVisibility(View.INVISIBLE);
		tv_title.setText(title);
		tv_publish.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		load = (LoadDataProgress) findViewById(2131099672);
		// The handler must exist before getDetail, because the request keeps a reference to it for
		// the reply.
		handler = new InfoReleaseEditHandler(this, null);
		// Built before any request goes out, because infoRelease and the static accessors use
		// loadDialog.
		loadDialog = createLoadingDialog(2131361836);

		// Starts the detail load. The form itself is built later, once the reply has stored
		// templateVo and initDynWidget runs.
		getDetail(GETDETAIL_WHAT);
	}

	private void getDetail(int what)
	{
		// Sends the member id from getInfo() and this post's releaseId. map2Json turns the map
		// into the request body.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		map.put("releaseId", releaseId);

		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.app.example",
				YYGYContants.INFO_RELEASE_BASE, METHOD_GETDETAIL);
		// The pool is passed to its own doRequest.
		pool.doRequest(pool);
	}

	private void initDynWidget()
	{
		// Used only for type 8 rows, which inflate the image grid layout.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// If the template has no items, no rows are built and etList stays empty. A publish click
		// then leaves subDataList empty and only shows the incomplete-form toast.
		if (templateVo.getTemplateItem() == null)
			return;

		itemList = templateVo.getTemplateItem();

		for (int i = 0; i < itemList.size(); i++)
		{
			// Type 1 is a text input. textType "1" gives a 60dp centered field with the title as
			// hint; any other value gives a 44dp row with a title label, a right-aligned field and
			// a suffix label from getRightContent().
			if ("1".equals(itemList.get(i).getItemType()))
			{
				LinearLayout itemBg = new LinearLayout(context);
				itemBg.setOrientation(LinearLayout.HORIZONTAL);
				itemBg.setBackgroundResource(2130838469);

				itemBg.setPadding(PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10), 0);

				ViewGroup.LayoutParams params;
				if ("1".equals(itemList.get(i).getTextType()))
				{
					params = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, PublicUtil.dip2px(60));
					EditText et = new EditText(context);
					LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
							LayoutParams.FILL_PARENT, 1);
					et.setLayoutParams(pl);

					et.setHint(itemList.get(i).getTitle() + "");
					et.setTextColor(FunctionPublic.convertColor("#666666"));
					et.setBackgroundResource(2130838469);
					itemBg.addView(et);
					itemBg.setGravity(Gravity.CENTER);
					et.setGravity(Gravity.CENTER);

					et.setTextSize(TypedValue.COMPLEX_UNIT_PX, FunctionPublic.scaleNumber("18"));
					et.setText(itemList.get(i).getSubmitItem().getSubmitText() + "");
					this.fixTextCursor(et); // 光标
					// The item index stored as a tag is how onClick and onActivityResult find the
					// template item for this view.
					et.setTag(i); // 设置了tag

					etList.add(et);
				}
				else
				{
					params = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, PublicUtil.dip2px(44));

					TextView tv = new TextView(context);
					ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
							LayoutParams.FILL_PARENT);
					FunctionPublic.setTextStyle(tv, "14", "#999999", "0");

					tv.setPadding(0, 0, PublicUtil.dip2px(5), 0);
					tv.setGravity(Gravity.CENTER_VERTICAL);
					tv.setBackgroundResource(2131230732);
					tv.setText(itemList.get(i).getTitle());
					itemBg.addView(tv, param);

					EditText et = new EditText(context);
					LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
							LayoutParams.FILL_PARENT, 1);
					et.setLayoutParams(pl);

					et.setTextSize(TypedValue.COMPLEX_UNIT_PX, FunctionPublic.scaleNumber("14"));
					et.setTextColor(FunctionPublic.convertColor("#666666"));
					et.setBackgroundResource(2130838469);
					et.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					et.setText(itemList.get(i).getSubmitItem().getSubmitText() + "");
					this.fixTextCursor(et);
					itemBg.addView(et);
					et.setTag(i);
					etList.add(et);

					TextView endTv = new TextView(context);
					ViewGroup.LayoutParams endParam = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
							LayoutParams.FILL_PARENT);
					FunctionPublic.setTextStyle(tv, "14", "#999999", "0");

					endTv.setPadding(PublicUtil.dip2px(5), 0, 0, 0);
					endTv.setGravity(Gravity.CENTER_VERTICAL);
					endTv.setBackgroundResource(2131230732);
					endTv.setText(itemList.get(i).getRightContent());
					itemBg.addView(endTv, endParam);

				}

				// The row is added to rootView before setLine, so the divider comes below it.
				rootView.addView(itemBg, params);

				setLine(i);
			}
			else if ("2".equals(itemList.get(i).getItemType()))
			{
				// Type 2 is a tap-to-pick row whose right-hand text shows the current choice. The
				// picker chosen depends on selectType and isLinkage.
				itemType2_num += 1;
				LinearLayout itemBg = new LinearLayout(context);
				itemBg.setOrientation(LinearLayout.HORIZONTAL);
				itemBg.setBackgroundResource(2130838469);
				itemBg.setGravity(Gravity.CENTER);
				itemBg.setPadding(PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10), 0);

				TextView leftTxt = new TextView(context);
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
				FunctionPublic.setTextStyle(leftTxt, "14", "#999999", "0");

				leftTxt.setPadding(0, 0, PublicUtil.dip2px(5), 0);
				leftTxt.setGravity(Gravity.CENTER_VERTICAL);
				leftTxt.setBackgroundResource(2131230732);
				leftTxt.setText(itemList.get(i).getTitle());
				itemBg.addView(leftTxt, params);

				TextView tv = new TextView(context);
				LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT, 1);

				FunctionPublic.setTextStyle(tv, "15", "#666666", "0");
				tv.setPadding(PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10), 0);
				tv.setGravity(Gravity.RIGHT);
				tv.setBackgroundResource(2131230732);
				tv.setText(itemList.get(i).getSubmitItem().getSubmitText() + "");
				itemBg.addView(tv, pl);

				ImageView arrImg = new ImageView(context);
				ViewGroup.LayoutParams rightParams = new ViewGroup.LayoutParams(PublicUtil.dip2px(16),
						PublicUtil.dip2px(16));

				arrImg.setImageResource(2130837603);
				itemBg.addView(arrImg, rightParams);

				params = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, PublicUtil.dip2px(44));
				itemBg.setGravity(Gravity.CENTER_VERTICAL);
				rootView.addView(itemBg, params);

				// This text view is what onClick reads as the submitted text and what a
				// REQUEST_CATEGORY result writes into.
				tv.setTag(i);
				etList.add(tv);

				// Every type 2 row counts once, prefilled from its submitted options: a linked or
				// two-list row in one of these two lists, a single choice as its chosen option, a
				// date row in timePickNum below; so right after build they add up to itemType2_num.
				if ("1".equals(itemList.get(i).getIsLinkage()))
				{
					InfoReleaseSubTemplateVo vo = new InfoReleaseSubTemplateVo();
					vo.setOptionId(itemList.get(i).getSubmitItem().getOptionId());
					vo.setOptionId1(itemList.get(i).getSubmitItem().getOptionId1());
					vo.setTemplateItemId(itemList.get(i).getId());
					linkSelecTemplateList.add(vo);

				}
				else if ("2".equals(itemList.get(i).getSelectType()))
				{
					InfoReleaseSubTemplateVo vo = new InfoReleaseSubTemplateVo();
					vo.setOptionId(itemList.get(i).getSubmitItem().getOptionId());
					vo.setOptionId1(itemList.get(i).getSubmitItem().getOptionId1());
					vo.setTemplateItemId(itemList.get(i).getId());

					selecTemplateList.add(vo);

				}
				else if (!"5".equals(itemList.get(i).getSelectType()))
				{
					// Single-choice rows start with their saved option recorded. A required row
					// already answered on the server then passes the type 2 count check without
					// being picked again.
					ItemOptions chosen = new ItemOptions();
					chosen.setCateId(itemList.get(i).getId());
					chosen.setId(itemList.get(i).getSubmitItem().getOptionId());
					chosen.setContent(itemList.get(i).getSubmitItem().getSubmitText());
					itemOptionsList.add(chosen);
				}

				// Date rows receive the etList index of the text view just added; the other
				// listeners read the template item, so they take the item index i.
				if ("5".equals(itemList.get(i).getSelectType()))
				{
					itemBg.setOnClickListener(new InfoReleaseEditDynamicPickerClick(this, etList.size() - 1, "2_5"));
					timePickNum++;
				}
				else if ("2".equals(itemList.get(i).getSelectType()))
				{
					// ,"0"不联动,"1"联动
					if ("1".equals(itemList.get(i).getIsLinkage()))
					{

						itemBg.setOnClickListener(new InfoReleaseEditDynamicPickerClick(this, i, "2_2"));

					}
					else if ("0".equals(itemList.get(i).getIsLinkage()))
					{
						itemBg.setOnClickListener(new InfoReleaseEditDynamicPickerClick(this, i, "2_2_1"));
					}
					else
					{
						// An isLinkage other than "0" or "1" gets no click listener, and a toast
						// is shown while the form is being built.
						this.initToast("暂无可选择数据");
					}

				}
				else
				{
					itemBg.setOnClickListener(new InfoReleaseEditDynamicPickerClick(this, i, "2_1"));
				}

				setLine(i);
			}

			else if ("3".equals(itemList.get(i).getItemType()))
			{
				// Type 3 is a 140dp multi-line input with the item title as hint, prefilled with
				// the saved text.
				EditText et_more = new EditText(context);
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, PublicUtil.dip2px(140));

				et_more.setGravity(Gravity.CENTER);
				et_more.setHint(itemList.get(i).getTitle());

				et_more.setTextSize(TypedValue.COMPLEX_UNIT_PX, FunctionPublic.scaleNumber("15"));
				et_more.setTextColor(FunctionPublic.convertColor("#666666"));
				et_more.setBackgroundResource(2130838469);
				et_more.setText(itemList.get(i).getSubmitItem().getSubmitText() + "");
				rootView.addView(et_more, params);
				fixTextCursor(et_more);
				et_more.setTag(i);
				etList.add(et_more);

			}
			else if ("4".equals(itemList.get(i).getItemType()))
			{

				// Type 4 is a single-picture row. The 40dp image shows the drawable set below
				// until a pick sets a file on it.
				itemType4_num += 1;

				LinearLayout itemBg = new LinearLayout(context);
				itemBg.setOrientation(LinearLayout.HORIZONTAL);
				itemBg.setBackgroundResource(2130838469);

				itemBg.setGravity(Gravity.CENTER);
				itemBg.setPadding(PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10), 0);

				TextView leftTxt = new TextView(context);
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
				FunctionPublic.setTextStyle(leftTxt, "14", "#999999", "0");

				leftTxt.setPadding(0, 0, PublicUtil.dip2px(5), 0);
				leftTxt.setGravity(Gravity.CENTER_VERTICAL);
				leftTxt.setBackgroundResource(2131230732);
				leftTxt.setText(itemList.get(i).getTitle());
				itemBg.addView(leftTxt, params);

				TextView committedTxt = new TextView(context); // 已提交字样
				LinearLayout.LayoutParams commitedTxtParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT, 1);

				FunctionPublic.setTextStyle(committedTxt, "15", "#666666", "0");
				committedTxt.setPadding(PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10), 0);
				committedTxt.setBackgroundResource(2131230732);
				committedTxt.setGravity(Gravity.RIGHT);
				committedTxt.setText(itemList.get(i).getTitle());
				committedTxt.setText(itemList.get(i).getSubmitItem().getSubmitText() + ""); // 已提交&未提交状态改变
				itemBg.addView(committedTxt, commitedTxtParams);

				// 图片
				RemoteImageView iv_pic = new RemoteImageView(context);
				ViewGroup.LayoutParams piclParam = new ViewGroup.LayoutParams(PublicUtil.dip2px(40),
						PublicUtil.dip2px(40));

				iv_pic.setImageResource(2130837908);
				itemBg.addView(iv_pic, piclParam);

				params = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, PublicUtil.dip2px(44));
				rootView.addView(itemBg, params);

				// The title label, not a value, is what this row puts in etList, so the text check
				// passes for any non-empty title; the row's requirement rests on
				// mSelectPath_single reaching itemType4_num.
				leftTxt.setTag(i);
				etList.add(leftTxt);
				itemBg.setOnClickListener(new InfoReleaseEditDynamicPickerClick(this, i, "4"));

				iv_pic.setTag(i);
				ivList.add(iv_pic);

				setLine(i);
			}
			else if ("5".equals(itemList.get(i).getItemType()))
			{
				// Type 5 is a multi-tag row. A vertical container to the right of the title holds
				// the chosen tags, wrapped onto as many rows as they need.
				itemType5_num += 1;
				final LinearLayout itemBg = new LinearLayout(context);
				itemBg.setOrientation(LinearLayout.HORIZONTAL);
				itemBg.setBackgroundResource(2130838469);

				itemBg.setGravity(Gravity.CENTER);
				itemBg.setPadding(margin_10, 0, margin_10, 0);

				TextView leftTxt = new TextView(context);
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				FunctionPublic.setTextStyle(leftTxt, "14", "#999999", "0");

				leftTxt.setPadding(0, 0, PublicUtil.dip2px(5), 0);
				leftTxt.setGravity(Gravity.CENTER_VERTICAL);
				leftTxt.setBackgroundResource(2131230732);
				leftTxt.setText(itemList.get(i).getTitle());
				itemBg.addView(leftTxt, params);
				((android.widget.LinearLayout.LayoutParams) leftTxt.getLayoutParams()).setMargins(0, margin_10, 0,
						margin_10);
				final LinearLayout itemBg2 = new LinearLayout(context);
				itemBg2.setOrientation(LinearLayout.VERTICAL);
				itemBg2.setBackgroundResource(2130838469);
				itemBg2.setGravity(Gravity.CENTER);
				itemBg2.setPadding(PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10), 0);
				LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,
						1);
				itemBg.addView(itemBg2, half);
				ImageView arrImg = new ImageView(context);
				ViewGroup.LayoutParams rightParams = new ViewGroup.LayoutParams(PublicUtil.dip2px(16),
						PublicUtil.dip2px(16));

				arrImg.setImageResource(2130837603);
				itemBg.addView(arrImg, rightParams);

				params = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				rootView.addView(itemBg, params);

				leftTxt.setTag(i);
				etList.add(leftTxt);

				// The item id tag lets a REQUEST_TAG result find this container by cateId.
				itemBg2.setTag(itemList.get(i).getId());
				viewList.add(itemBg2);

				LinearLayout linearHead;
				setLine(i);
				// The item's configured options are both the first tags shown and the prefilled
				// tagList entry, so hasTags passes for a saved item that had options.
				final ArrayList<ItemOptions> array = (ArrayList<ItemOptions>) itemList.get(i).getConfigItemOptions();
				InfoSelectTagVo infoSelectTagVo = new InfoSelectTagVo();
				infoSelectTagVo.setCateId(itemList.get(i).getId());
				infoSelectTagVo.setItemOptionsList(array);
				tagList.add(infoSelectTagVo);
				float itemWidth = 0;
				int row = 0; // 第几排
				// Each pass clears itemBg2 and lays out the options again, so after the loop
				// itemBg2 holds one copy of the tag rows, built by the last pass.
				for (int j = 0; j < viewList.size(); j++)
				{
					itemBg2.removeAllViews();
					itemWidth = 0;
					row = 0;
					for (int k = 0; k < array.size(); k++)
					{
						// A tag counts as its measured text width plus margin_30. For example,
						// with a 1080px screen and margin_30 at 90px, the wrap limit is 1080 - 180
						// = 900, so 300px tags wrap after the second one: the third brings the sum
						// to 900.
						float rec = getTextWidth(mContext, array.get(k).getContent(), 10) + margin_30;

						itemWidth += rec;
						// The size check keeps row 0 from being skipped: the first tag always goes
						// through the else branch, which creates row 0. A new row restarts the
						// running width at the tag that caused the wrap.
						if (linArray.size() > 0 && itemWidth >= (YYGYContants.screenWidth - margin_30 * 2))
						{
							row += 1;

							linearHead = new LinearLayout(mContext);
							linearHead.setOrientation(LinearLayout.HORIZONTAL);
							linArray.add(linearHead);
							itemWidth = 0 + rec;
						}
						else
						{
							if (row == 0)
							{
								if (linArray.size() == 0)
								{
									linearHead = new LinearLayout(mContext);
									linearHead.setOrientation(LinearLayout.HORIZONTAL);
									linArray.add(linearHead);
								}

							}
						}
						TextView textView = new TextView(mContext);
						textView.setPadding(margin_5, margin_5, margin_5, margin_5);
						textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
						textView.setBackgroundResource(2130837747);
						FunctionPublic.setTextStyle(textView, array.get(k).getContent(), "10", "#ffffff", "0");

						linArray.get(row).addView(textView);
						((LinearLayout.LayoutParams) textView.getLayoutParams()).setMargins(0, margin_5, margin_5, 0);

					}
					for (int m = 0; m < linArray.size(); m++)
					{
						itemBg2.addView(linArray.get(m));
					}

					linArray.clear();
				}

				// The listener gets the item index i; its result comes back as REQUEST_TAG and
				// rebuilds this row's container.
				itemBg.setOnClickListener(new InfoReleaseEditDynamicPickerClick(this, i, "5"));
			}
			else if ("6".equals(itemList.get(i).getItemType()))
			{
				// Type 6 is a location row. It shows the stored location name, and on submit its
				// vo gets coordinates from YYGYContants.LOCATION.
				LinearLayout itemBg = new LinearLayout(context);
				itemBg.setOrientation(LinearLayout.HORIZONTAL);
				itemBg.setBackgroundResource(2130838469);

				itemBg.setGravity(Gravity.CENTER);
				itemBg.setPadding(PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10), 0);

				TextView leftTxt = new TextView(context);
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
				FunctionPublic.setTextStyle(leftTxt, "14", "#999999", "0");

				leftTxt.setPadding(0, 0, PublicUtil.dip2px(5), 0);
				leftTxt.setGravity(Gravity.CENTER_VERTICAL);
				leftTxt.setBackgroundResource(2131230732);
				leftTxt.setText(itemList.get(i).getTitle());
				itemBg.addView(leftTxt, params);

				TextView tv = new TextView(context);
				LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT, 1);
				FunctionPublic.setTextStyle(tv, "15", "#666666", "0");

				tv.setPadding(PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10), 0);
				tv.setBackgroundResource(2131230732);
				tv.setText(itemList.get(i).getTextTip());
				tv.setText(YYGYContants.LOCATION_NAME + "");
				tv.setGravity(Gravity.RIGHT);
				itemBg.addView(tv, pl);

				ImageView arrImg = new ImageView(context);
				ViewGroup.LayoutParams rightParams = new ViewGroup.LayoutParams(PublicUtil.dip2px(16),
						PublicUtil.dip2px(16));

				arrImg.setImageResource(2130837762);
				itemBg.addView(arrImg, rightParams);

				params = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, PublicUtil.dip2px(44));
				rootView.addView(itemBg, params);

				tv.setTag(i);
				etList.add(tv);

				setLine(i);
			}
			else if ("7".equals(itemList.get(i).getItemType()))
			{
				// Type 7 is a 15dp spacer. It adds nothing to etList, so the publish check does
				// not see it.
				View line_more = new View(context);
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, PublicUtil.dip2px(15));

				line_more.setBackgroundResource(2130838500);
				rootView.addView(line_more, params);
			}
			else if ("8".equals(itemList.get(i).getItemType()))
			{
				// gridview
				View layout = inflater.inflate(2130903246, null);

				gridView = (GridView) layout.findViewById(2131101577);

				// 必填标识
				TextView requiredTxt = (TextView) layout.findViewById(2131101211);

				// initGridView appends the "000000" entry to imagePaths and attaches a new adapter
				// to this grid.
				this.initGridView(gridView);
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, PublicUtil.dip2px(300));
				rootView.addView(layout, params);

				requiredTxt.setTag(i);
				etList.add(requiredTxt);

				// Saved pictures come as one comma-separated string. For example "a.jpg,b.jpg"
				// becomes two entries, and loadAdpater shows them followed by the "000000" entry.
				if (itemList.get(i).getSubmitItem().getPicUrl() != null
						&& !"".equals(itemList.get(i).getSubmitItem().getPicUrl()))
				{
					String[] str = itemList.get(i).getSubmitItem().getPicUrl().split(",");
					ArrayList<String> picLists = new ArrayList<String>();
					for (int s = 0; s < str.length; s++)
					{
						picLists.add(str[s]);
					}

					// mSelectPath now points to this new list, so a required type 8 row passes
					// without new picks.
					mSelectPath = picLists;
					loadAdpater(picLists, gridView); // 加载图片
				}
			}
			else if ("9".equals(itemList.get(i).getItemType()))
			{
				// Type 9 is a multi-option row with icons. Its option blocks go into a separate
				// container below the header row, with its own 1dp divider in between.
				itemType9_num += 1;

				LinearLayout itemBg = new LinearLayout(context);
				itemBg.setOrientation(LinearLayout.HORIZONTAL);
				itemBg.setBackgroundResource(2130838469);

				itemBg.setGravity(Gravity.CENTER);
				itemBg.setPadding(PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10), 0);

				TextView leftTxt = new TextView(context);
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
				FunctionPublic.setTextStyle(leftTxt, "14", "#999999", "0");

				leftTxt.setPadding(0, 0, PublicUtil.dip2px(5), 0);
				leftTxt.setGravity(Gravity.CENTER_VERTICAL);
				leftTxt.setBackgroundResource(2131230732);
				leftTxt.setText(itemList.get(i).getTitle());
				itemBg.addView(leftTxt, params);

				TextView committedTxt = new TextView(context); // 已提交字样
				LinearLayout.LayoutParams commitedTxtParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT, 1);
				FunctionPublic.setTextStyle(committedTxt, "15", "#666666", "0");

				committedTxt.setPadding(PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10), 0);
				committedTxt.setBackgroundResource(2131230732);
				committedTxt.setGravity(Gravity.RIGHT);
				itemBg.addView(committedTxt, commitedTxtParams);

				ImageView arrImg = new ImageView(context);
				ViewGroup.LayoutParams rightParams = new ViewGroup.LayoutParams(PublicUtil.dip2px(16),
						PublicUtil.dip2px(16));

				arrImg.setImageResource(2130837603);
				itemBg.addView(arrImg, rightParams);

				params = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, PublicUtil.dip2px(44));
				rootView.addView(itemBg, params);

				View line = new View(context);
				line.setBackgroundResource(2130838499);
				ViewGroup.LayoutParams paramsLine = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, PublicUtil.dip2px(1));

				rootView.addView(line, paramsLine);
				LayoutParams paramsLine2 = line.getLayoutParams();

				((LinearLayout.LayoutParams) paramsLine2).setMargins(PublicUtil.dip2px(10), 0, 0, 0); // 左边留空10dp
				line.setLayoutParams(paramsLine2);

				// Tagged with the item id so a REQUEST_CONFIGURE result can find this container
				// and rebuild it.
				final LinearLayout itemBg2 = new LinearLayout(context);
				ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				itemBg2.setGravity(Gravity.CENTER);
				itemBg2.setOrientation(LinearLayout.VERTICAL);
				itemBg2.setBackgroundResource(2130838469);

				rootView.addView(itemBg2, params2);

				itemBg.setOnClickListener(new InfoReleaseEditDynamicPickerClick(this, i, "9"));
				itemBg2.setTag(itemList.get(i).getId());
				viewList.add(itemBg2);

				final ArrayList<ItemOptions> array = (ArrayList<ItemOptions>) itemList.get(i).getConfigItemOptions();
				InfoSelectTagVo infoSelectTagVo = new InfoSelectTagVo();
				infoSelectTagVo.setCateId(itemList.get(i).getId());
				infoSelectTagVo.setItemOptionsList(array);
				configure.add(infoSelectTagVo);
				float itemWidth = 0;
				int row = 0; // 第几排
				for (int j = 0; j < array.size(); j++)
				{
					// Each block has a fixed width: the 23dp icon plus the 57dp label plus
					// margin_5. If dip2px triples dp values, that is 69 + 171 + 15 = 255px, so on
					// a 1080px screen the running sum goes 255, 510, 765, 1020 and the fifth block
					// (1275) starts row 1.
					float rec = PublicUtil.dip2px(23) + PublicUtil.dip2px(57) + margin_5;

					itemWidth += rec;
					// Unlike the tag layout, the limit here is the full screen width. Rows added
					// after the first get margin_10 padding, so their running width starts at
					// margin_10 plus the block.
					if (itemWidth >= (YYGYContants.screenWidth))
					{
						row += 1;

						LinearLayout linearHead = new LinearLayout(mContext);
						ViewGroup.LayoutParams params3 = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,
								PublicUtil.dip2px(44));
						linearHead.setLayoutParams(params3);
						linearHead.setPadding(margin_10, 0, margin_10, 0);

						linearHead.setOrientation(LinearLayout.HORIZONTAL);
						linArray.add(linearHead);
						itemWidth = margin_10 + rec;
					}
					else
					{

						if (row == 0)
						{

							if (linArray.size() == 0)
							{

								LinearLayout linearHead = new LinearLayout(mContext);
								linearHead.setOrientation(LinearLayout.HORIZONTAL);
								ViewGroup.LayoutParams params3 = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,
										PublicUtil.dip2px(44));
								linearHead.setLayoutParams(params3);
								linArray.add(linearHead);
							}

						}
					}

					LinearLayout child = new LinearLayout(context);
					child.setOrientation(LinearLayout.HORIZONTAL);
					LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
							PublicUtil.dip2px(44));
					child.setLayoutParams(param2);

					child.setBackgroundResource(2130838469);
					child.setGravity(Gravity.CENTER);
					child.setPadding(0, 0, 0, 0);

					((LinearLayout.LayoutParams) child.getLayoutParams()).setMargins(margin_5, 0, margin_5, 0);

					RemoteImageView img = new RemoteImageView(context);
					ViewGroup.LayoutParams imgParams = new ViewGroup.LayoutParams(PublicUtil.dip2px(23),
							PublicUtil.dip2px(23));

					img.setImageUrl(array.get(j).getPicUrl());
					img.setScaleType(ImageView.ScaleType.FIT_XY);

					child.addView(img, imgParams);

					TextView textView = new TextView(mContext);
					textView.setLayoutParams(new LayoutParams(PublicUtil.dip2px(57), LayoutParams.WRAP_CONTENT));
					textView.setBackgroundResource(2130838469);
					textView.setText(array.get(j).getContent() + "");
					textView.setSingleLine();
					FunctionPublic.setTextStyle(textView, array.get(j).getContent(), "10", "#666666", "0");

					child.addView(textView);
					linArray.get(row).addView(child);

					((LinearLayout.LayoutParams) leftTxt.getLayoutParams()).setMargins(0, margin_5, margin_5, 0);

				}
				for (int m = 0; m < linArray.size(); m++)
				{
					((LinearLayout) itemBg2).addView(linArray.get(m));
				}

				linArray.clear();

				// The title label stands in for this row in etList; the publish check for type 9
				// compares configure.size() with itemType9_num.
				leftTxt.setTag(i);
				etList.add(leftTxt);

				setLine(i);
			}

		}

	}

	/**
	 * 提交信息
	 */
	private void infoRelease()
	{
		// A second publish click while a submit is pending returns here without sending anything.
		if (isRelease)
		{
			return;
		}

		isRelease = true;

		// The dialog is shown before the upload; hiding it and clearing the guard are left to the
		// reply side.
		loadDialog.show();

		Map<String, String> params = new HashMap<String, String>();

		params.put("appId", "YOUR_APP_ID");
		params.put("memberId", getInfo().getUserId());
		params.put("templateId", templateVo.getId());
		params.put("infoReleaseId", this.releaseId);

		// The Gson JSON of the validated rows built in onClick; onClick must have filled
		// subDataList before this runs.
		jsonString = g.toJson(this.subDataList);
		params.put("templateItems", jsonString);
		// 加入安全校验码
		params.put("checkFlag", PublicUtil.getAESCode());
		// requestType is "1" in debug builds and "0" otherwise; deviceType is fixed at "1".
		if (HQCHApplication.DEBUG)
		{
			params.put("requestType", "1");
		}
		else
		{
			params.put("requestType", "0");
		}
		params.put("deviceType", "1");
		params.put("token", getInfo().getUserToken());
		params.put("imei", YYGYContants.IMEI);
		Map<String, File> files = new LinkedHashMap<String, File>();

		// Copying imagePaths leaves the grid adapter's list untouched while entries are removed
		// for upload.
		tempPaths.clear();
		tempPaths.addAll(imagePaths);

		// Drops the trailing add-image marker.
		if (tempPaths.size() > 0)
		{
			if ("000000".equals(tempPaths.get(tempPaths.size() - 1)))
			{
				tempPaths.remove(tempPaths.size() - 1);
			}
		}

		// 把图片中的http网络图片先拼出来
		httpPicList.clear();
		for (int i = 0; i < tempPaths.size(); i++)
		{

			if (tempPaths.get(i).startsWith("http"))
			{
				InfoReleaseEditDynamicPicVo vo = new InfoReleaseEditDynamicPicVo(this);
				vo.setPicUrl(tempPaths.get(i));
				httpPicList.add(vo);
				// 从集合中移除
				tempPaths.remove(i);
				i--;
			}
		}

		// httpPicList换成json串

		params.put("picExistJson", g.toJson(httpPicList));
		// Each remaining local path is both the map key and the file. The map is a LinkedHashMap,
		// so upload order follows tempPaths and a repeated path keeps only one entry.
		for (int i = 0; i < tempPaths.size(); i++)
		{

			files.put(tempPaths.get(i).toString(), new File(tempPaths.get(i)));
		}

		// 处理单选图片
		for (int i = 0; i < mSelectPath_single.size(); i++)
		{
			// The key joins the picture path and its item id with "##". Two items given the same
			// file therefore still get separate entries.
			files.put(mSelectPath_single.get(i).getPicUrl() + "##" + mSelectPath_single.get(i).getId(),
					new File(mSelectPath_single.get(i).getPicUrl()));
		}

		// Multipart upload: params go as form fields and files as file parts, and the reply
		// reaches handler tagged SUBMIT_WHAT.
		HttpUploadFileRequestPool fpool = new HttpUploadFileRequestPool(SUBMIT_WHAT, YYGYContants.INFO_RELEASE_SUBMIT, handler,
				params, files);
		fpool.doRequest(fpool);

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			// The back button closes the screen; nothing entered is kept.
			case 2131101571: // 返回
				this.finish();
				break;

			// 发布
			case 2131101576:
			{

				// Cleared first so repeated clicks do not add rows twice.
				subDataList.clear();
				String type;
				for (int j = 0; j < etList.size(); j++)
				{

					isWriteAll = true;

					// The view's tag is its item index, which finds the template item this view
					// stands for.
					int k = (Integer) etList.get(j).getTag(); // 得到标签值找到数据
					type = itemList.get(k).getItemType();
					// A row passes if it is not required, or if its text is non-empty and its type
					// check holds: for 4, one single picture per type 4 item; for 5, selected
					// tags; for 9, one configure entry per type 9 item; for 8, a picture. The type
					// 2 count check sits outside that group, so every type 2 row must meet it,
					// required or not; for example, one single choice, one linked row and one date
					// row give 1 + 1 + 1 = 3 = itemType2_num.
					if ((!"1".equals(itemList.get(k).getIsRequired()) // 必填
							|| !StringUtil.isNull(etList.get(j).getText().toString().trim())
							&& (!"4".equals(type) || mSelectPath_single.size() == itemType4_num)
							&& (!"5".equals(type) || hasTags(itemList.get(k).getId()))
							&& (!"9".equals(type) || configure.size() == itemType9_num)
							&& (!"8".equals(type) || mSelectPath.size() != 0))
							&& (!"2".equals(type) || itemOptionsList.size()
									+ linkSelecTemplateList.size() + selecTemplateList.size() + timePickNum == itemType2_num))
					{

						InfoReleaseSubTemplateVo vo = new InfoReleaseSubTemplateVo();
						vo.setTemplateItemId(itemList.get(k).getId());

						vo.setItemType(itemList.get(k).getItemType());
						// Carries the id of the item's saved submission, taken from the template,
						// along with the new text.
						vo.setId(itemList.get(k).getSubmitItem().getId());

						vo.setSubmitText(etList.get(j).getText().toString().trim());
						// Sets the option for a single-choice row from itemOptionsList by matching
						// cateId. The loop does not break, so the last match wins, but
						// REQUEST_CATEGORY keeps one entry per cateId.
						if (itemList.get(k).getItemOptions() != null) // 判断是否为空,空指针
						{
							if (itemOptionsList != null) // 判断空空指针
							{
								for (int i = 0; i < itemOptionsList.size(); i++) // 选类型
								{
									if ((itemList.get(k).getId()).equals(itemOptionsList.get(i).getCateId()))
									{
										vo.setOptionId(itemOptionsList.get(i).getId());
									}
								}
							}
						}

						// Linked and non-linked two-level rows take both option ids from their own
						// list, which overrides anything set from itemOptionsList.
						if ("2".equals(itemList.get(k).getItemType())
								&& "2".equals(itemList.get(k).getSelectType())
								&& (linkSelecTemplateList.size() > 0) && "1".equals(itemList.get(k).getIsLinkage()))
						{
							for (int g = 0; g < linkSelecTemplateList.size(); g++)
							{
								if (linkSelecTemplateList.get(g).getTemplateItemId().equals(itemList.get(k).getId()))
								{
									vo.setOptionId(linkSelecTemplateList.get(g).getOptionId());

									vo.setOptionId1(linkSelecTemplateList.get(g).getOptionId1());
								}
							}
						}

						if ("2".equals(itemList.get(k).getItemType())
								&& "2".equals(itemList.get(k).getSelectType())
								&& (selecTemplateList.size() > 0) && "0".equals(itemList.get(k).getIsLinkage()))
						{
							for (int g = 0; g < selecTemplateList.size(); g++)
							{
								if (selecTemplateList.get(g).getTemplateItemId().equals(itemList.get(k).getId()))
								{
									vo.setOptionId(selecTemplateList.get(g).getOptionId());
									vo.setOptionId1(selecTemplateList.get(g).getOptionId1());
								}
							}
						}

						// LOCATION is split on commas: index 0 goes to lng and index 1 to lat. For
						// example "116.4,39.9" gives lng 116.4 and lat 39.9.
						if ("6".equals(itemList.get(k).getItemType()))
						{
							vo.setLat(YYGYContants.LOCATION.split(",")[1]);
							vo.setLng(YYGYContants.LOCATION.split(",")[0]);
						}

						// Joins the ids of the selected tags for this item with commas and trims
						// the trailing comma. Ids 3 and 7 give "3,7," and then "3,7"; with no
						// match the value stays "".
						if ("5".equals(itemList.get(k).getItemType()))
						{
							if (tagList.size() != 0)
							{
								String cadeIds = "";

								for (int n = 0; n < tagList.size(); n++)
								{
									if (tagList.get(n).getCateId().equals(itemList.get(k).getId()))
									{
										for (int f = 0; f < tagList.get(n).getItemOptionsList().size(); f++)
										{
											cadeIds += tagList.get(n).getItemOptionsList().get(f).getId() + ",";
										}
									}

								}

								if (StringUtil.isNotNull(cadeIds))
								{
									cadeIds = cadeIds.substring(0, cadeIds.length() - 1);
								}
								vo.setConfigOptionIds(cadeIds);
							}

						}

						// Same joining as type 5, over the configure entries for this type 9 item.
						if ("9".equals(itemList.get(k).getItemType()))
						{
							if (configure.size() != 0)
							{
								String cadeIds = "";

								for (int g = 0; g < configure.size(); g++)
								{
									if (configure.get(g).getCateId().equals(itemList.get(k).getId()))
									{
										for (int h = 0; h < configure.get(g).getItemOptionsList().size(); h++)
										{
											cadeIds += configure.get(g).getItemOptionsList().get(h).getId() + ",";

										}
									}

								}

								if (StringUtil.isNotNull(cadeIds))
								{
									cadeIds = cadeIds.substring(0, cadeIds.length() - 1);
								}

								vo.setConfigOptionIds(cadeIds);

							}
						}

						subDataList.add(vo);

					}
					else
					{
						// The first reason that fits decides the toast, so each click shows one
						// message; break then stops the check at the first failed row.
						isWriteAll = false;
						if ("8".equals(type) && mSelectPath.size() == 0)
						{
							initToast("请选择图片");
						}
						else if ("9".equals(type) && configure.size() != itemType9_num)
						{
							initToast("请选择" + itemList.get(k).getTitle());
						}
						else if ("2".equals(type) && (itemOptionsList.size()
								+ linkSelecTemplateList.size() + selecTemplateList.size() + timePickNum != itemType2_num))
						{
							initToast("请选择" + itemList.get(k).getTitle());
						}
						else if ("4".equals(type) && (mSelectPath_single.size() != itemType4_num))
						{
							initToast("请选择" + itemList.get(k).getTitle());
						}
						else if ("5".equals(type) && !hasTags(itemList.get(k).getId()))
						{
							initToast("请选择" + itemList.get(k).getTitle());
						}
						else if (StringUtil.isNull(etList.get(j).getText().toString().trim()))
						{
							Toast.makeText(this, "请填写" + itemList.get(k).getTitle(), Toast.LENGTH_SHORT).show();
						}

						break;

					}
				}

				for (int p = 0; p < itemList.size(); p++)
				{
					"1".equals(itemList.get(p).getIsRequired());
				}

				// Submits only if at least one row passed and no row failed. An empty subDataList
				// covers both an empty form and a failure on the first row.
				if (subDataList.size() != 0)
				{
					if (isWriteAll) // 如果必填信息都有填写
					{
						infoRelease();
					}
					else
					{
						this.initToast("尚未填写完整");
					}
				}
				else
				{
					this.initToast("尚未填写完整");
				}
			}

			break;
		}
	}

	/**
	 * 初始化GridView
	 */
	private void initGridView(GridView gridView)
	{
		// 设置属性
		int mw = this.getResources().getDisplayMetrics().widthPixels;
		// widthPixels divided by densityDpi in integer math gives the screen width in whole
		// inches. For example 1080 / 480 = 2 gives 3 columns (the minimum), and 1440 / 320 = 4
		// gives 4.
		int dw = this.getResources().getDisplayMetrics().densityDpi;
		int widthSize = (int) (mw / dw);
		gridView.setNumColumns(widthSize >= 3 ? widthSize : 3);
		gridView.setOnItemClickListener(new ImageGridItemClickListener(InfoReleaseEditDynamic.this, gridView));

		// The grid starts with only the "000000" entry, which loadAdpater keeps as the last
		// element.
		imagePaths.add("000000");
		gridAdapter = new ImageGridAdapter3(InfoReleaseEditDynamic.this, imagePaths);
		gridView.setAdapter(gridAdapter);
	}

	/*
	 * 加载适配器
	 */
	@SuppressWarnings("unchecked")
	private void loadAdpater(ArrayList<String> paths, GridView gridView)
	{
		// 重新在末尾添加PlusImage标识图
		if (imagePaths != null && imagePaths.size() > 0)
		{
			// imagePaths is cleared in place, not replaced, so it stays the same list object that
			// infoRelease copies.
			imagePaths.clear();
		}
		// The caller's list is changed here: a "000000" entry in paths is removed before the copy,
		// so there is only one, at the end of imagePaths.
		if (paths.contains("000000"))
		{
			paths.remove("000000");
		}
		// A new adapter is attached each time, so the grid shows the new list without calling
		// notifyDataSetChanged.
		imagePaths.addAll(paths);
		imagePaths.add("000000");

		// 适配器
		gridAdapter = new ImageGridAdapter3(InfoReleaseEditDynamic.this, imagePaths);
		gridView.setAdapter(gridAdapter);
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result is handled, and it rebuilds mSelectPath from scratch, so images not in
		// "select_result" drop out.
		if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK)
		{
			// 获取返回的图片列表
			mSelectPath.clear();

			for (int i = 0; i < data.getStringArrayListExtra("select_result").size(); i++)
			{

				String imgPath = data.getStringArrayListExtra("select_result").get(i);

				// Remote URLs are kept as they are. Local files are compressed and saved again, so
				// the upload sends the copy in the cache folder, not the original.
				if (!imgPath.startsWith("http://") && !imgPath.startsWith("https://"))
				{

					if (fileIsExists(imgPath)) // 如果文件存在
					{
						// Scales the image to a width of 640 with quality 100. The copy gets an
						// MD5-of-current-time name, so repeated picks do not overwrite each other.
						Bitmap bmp = ImgUtil.compressBywidth(imgPath, 640, 100);

						try
						{
							// If saving throws, the image is left out of mSelectPath, and only a
							// stack trace shows the failure.
							imgPath = ImgUtil.saveMyBitmap(bmp,
									HQCHApplication.mDirGenerator.getFoldPath(HQCHApplication.IMAGE_CACHE_UPLOAD),
									PublicUtil.getMD5Str(System.currentTimeMillis() + "") + ".jpg", ".jpg");
							mSelectPath.add(imgPath);
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
					}
					else
					{
						this.initToast("该图片不存在，请重新选择");
					}

				}
				else
				{
					mSelectPath.add(imgPath);
				}
			}
			loadAdpater(mSelectPath, gridView);
		}

		// Unlike REQUEST_IMAGE, this branch does not check resultCode. Any reply with data must
		// carry a "tempVo".
		if (requestCode == REQUEST_CATEGORY && data != null)
		{
			// 取选项结果
			ItemOptions tempVo = (ItemOptions) data.getSerializableExtra("tempVo");
			// Removes any earlier choice with the same cateId, stepping back after each removal,
			// so each type 2 item keeps at most one entry and the count check stays in range.
			for (int i = 0; i < itemOptionsList.size(); i++)
			{
				if ((tempVo.getCateId()).equals(itemOptionsList.get(i).getCateId()))
				{
					itemOptionsList.remove(i);
					i--;
				}
			}
			itemOptionsList.add(tempVo);

			// Writes the chosen text into each row whose item id matches cateId, so onClick then
			// submits the new text.
			for (int i = 0; i < etList.size(); i++)
			{

				int k = (Integer) etList.get(i).getTag();
				if (itemList.get(k).getId().equals(tempVo.getCateId()))
				{

					etList.get(i).setText(tempVo.getContent() + "");
				}
			}

		}

		if (requestCode == REQUEST_IMAGE_SINGLE && data != null)
		{
			// 取选项结果
			picPath = data.getStringArrayListExtra("select_result").get(0);
			// A missing file gives only a toast; no entry is added, so the type 4 count stays
			// short until a valid pick.
			if (fileIsExists(picPath)) // 如果文件存在
			{
				Bitmap bmp = ImgUtil.compressBywidth(picPath, 640, 100);

				try
				{
					picPath = ImgUtil.saveMyBitmap(bmp,
							HQCHApplication.mDirGenerator.getFoldPath(HQCHApplication.IMAGE_CACHE_UPLOAD),
							PublicUtil.getMD5Str(System.currentTimeMillis() + "") + ".jpg", ".jpg");

				}

				catch (IOException e)
				{
					e.printStackTrace();
				}

				InfoReleaseSinglePicVo vo = new InfoReleaseSinglePicVo();
				vo.setId(data.getStringExtra("templateId"));
				vo.setPicUrl(picPath);

				// Any earlier picture for this templateId is removed before the new one is added
				// below, keeping one entry per item.
				for (int i = 0; i < mSelectPath_single.size(); i++)
				{
					if ((mSelectPath_single.get(i).getId()).equals(vo.getId()))
					{
						mSelectPath_single.remove(i);
						i--;

					}
				}

				// 给对应的itemview设置图片
				for (int k = 0; k < ivList.size(); k++)
				{
					int pos = ((Integer) ivList.get(k).getTag()).intValue();
					if (data.getStringExtra("templateId").equals(itemList.get(pos).getId()))
					{
						ivList.get(k).setImageWithFile(picPath);
					}
				}

				// Added only after the matching image views are updated; the list size is what the
				// type 4 check counts.
				this.mSelectPath_single.add(vo);
			}
			else
			{
				this.initToast("该图片不存在，请重新选择");
			}

		}

		// 多选标签
		if (requestCode == REQUEST_TAG && data != null)
		{
			// 取选项结果
			ArrayList<ItemOptions> array = (ArrayList<ItemOptions>) data.getSerializableExtra("tagList");
			String cateId = data.getStringExtra("cateId");

			// The old entry for this cateId is dropped so hasTags and the submitted ids reflect
			// only the new selection, even when it is empty.
			for (int g = 0; g < tagList.size(); g++)
			{

				if (cateId.equals(tagList.get(g).getCateId()))
				{
					tagList.remove(g);
					g--;
				}

			}

			InfoSelectTagVo infoSelectTagVo = new InfoSelectTagVo();
			infoSelectTagVo.setCateId(cateId);
			infoSelectTagVo.setItemOptionsList(array);
			tagList.add(infoSelectTagVo);

			LinearLayout linearHead;
			float itemWidth = 0;
			int row = 0; // 第几排

			// Only the tag container whose tag equals cateId is emptied and rebuilt.
			for (int j = 0; j < viewList.size(); j++)
			{
				if (cateId.equals((String) viewList.get(j).getTag()))
				{
					((LinearLayout) viewList.get(j)).removeAllViews();

					for (int k = 0; k < array.size(); k++)
					{

						// Uses the same wrapping rule as the build step: text width plus
						// margin_30, wrapping at screenWidth - 2 * margin_30.
						float rec = getTextWidth(mContext, array.get(k).getContent(), 10) + margin_30;

						itemWidth += rec;
						if (linArray.size() > 0 && itemWidth >= (YYGYContants.screenWidth - margin_30 * 2))
						{
							row += 1;

							linearHead = new LinearLayout(mContext);
							linearHead.setOrientation(LinearLayout.HORIZONTAL);
							linArray.add(linearHead);
							itemWidth = 0 + rec;
						}
						else
						{
							if (row == 0)
							{
								if (linArray.size() == 0)
								{
									linearHead = new LinearLayout(mContext);
									linearHead.setOrientation(LinearLayout.HORIZONTAL);
									linArray.add(linearHead);
								}

							}
						}
						TextView textView = new TextView(mContext);
						textView.setPadding(margin_5, margin_5, margin_5, margin_5);
						textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
						textView.setBackgroundResource(2130837747);

						FunctionPublic.setTextStyle(textView, array.get(k).getContent(), "10", "#ffffff", "0");

						linArray.get(row).addView(textView);

						((LinearLayout.LayoutParams) textView.getLayoutParams()).setMargins(0, margin_5, margin_5, 0);

					}

					for (int m = 0; m < linArray.size(); m++)
					{
						((LinearLayout) viewList.get(j)).addView(linArray.get(m));
					}

					linArray.clear();
				}

			}
		}

		// 多选配置
		if (requestCode == REQUEST_CONFIGURE && data != null)
		{
			// 取选项结果
			ArrayList<ItemOptions> array = (ArrayList<ItemOptions>) data.getSerializableExtra("tagList");
			String cateId = data.getStringExtra("cateId");

			// Replacing the entry for this cateId keeps configure at one entry per type 9 item,
			// which the size check against itemType9_num depends on.
			for (int g = 0; g < configure.size(); g++)
			{

				if (cateId.equals(configure.get(g).getCateId()))
				{
					configure.remove(g);
					g--;
				}

			}

			InfoSelectTagVo infoSelectTagVo = new InfoSelectTagVo();
			infoSelectTagVo.setCateId(cateId);
			infoSelectTagVo.setItemOptionsList(array);
			configure.add(infoSelectTagVo);

			float itemWidth = 0;
			int row = 0; // 第几排

			for (int j = 0; j < viewList.size(); j++)
			{
				if (cateId.equals((String) viewList.get(j).getTag()))
				{
					((LinearLayout) viewList.get(j)).removeAllViews();
					for (int k = 0; k < array.size(); k++)
					{
						float rec = PublicUtil.dip2px(23) + PublicUtil.dip2px(57) + margin_5;

						itemWidth += rec;
						// Uses the same fixed-width wrapping as the type 9 build step, over the
						// returned options only.
						if (itemWidth >= (YYGYContants.screenWidth))
						{
							row += 1;
							LinearLayout linearHead = new LinearLayout(mContext);
							ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,
									PublicUtil.dip2px(44));
							linearHead.setLayoutParams(params);
							linearHead.setPadding(margin_10, 0, margin_10, 0);
							linearHead.setOrientation(LinearLayout.HORIZONTAL);
							linArray.add(linearHead);
							itemWidth = margin_10 + rec;
						}
						else
						{
							if (row == 0)
							{
								if (linArray.size() == 0)
								{

									LinearLayout linearHead = new LinearLayout(mContext);
									linearHead.setOrientation(LinearLayout.HORIZONTAL);
									ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,
											PublicUtil.dip2px(44));
									linearHead.setLayoutParams(params);
									linArray.add(linearHead);
								}

							}
						}

						LinearLayout child = new LinearLayout(context);
						child.setOrientation(LinearLayout.HORIZONTAL);
						LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
								PublicUtil.dip2px(44));
						child.setLayoutParams(param2);

						child.setBackgroundResource(2130838469);
						child.setGravity(Gravity.CENTER);
						child.setPadding(0, 0, 0, 0);

						RemoteImageView img = new RemoteImageView(context);
						ViewGroup.LayoutParams imgParams = new ViewGroup.LayoutParams(PublicUtil.dip2px(23),
								PublicUtil.dip2px(23));
						img.setImageUrl(array.get(k).getPicUrl());
						img.setScaleType(ImageView.ScaleType.FIT_XY);

						child.addView(img, imgParams);

						TextView textView = new TextView(mContext);

						textView.setLayoutParams(new LayoutParams(PublicUtil.dip2px(57), LayoutParams.WRAP_CONTENT));
						textView.setBackgroundResource(2130838469);
						textView.setText(array.get(k).getContent() + "");
						textView.setSingleLine();
						FunctionPublic.setTextStyle(textView, array.get(k).getContent(), "10", "#666666", "0");

						child.addView(textView);

						linArray.get(row).addView(child);

						((LinearLayout.LayoutParams) textView.getLayoutParams()).setMargins(0, margin_5, margin_5, 0);

					}

					for (int m = 0; m < linArray.size(); m++)
					{
						((LinearLayout) viewList.get(j)).addView(linArray.get(m));
					}

					linArray.clear();
				}
			}
		}
	}

	/**
	 * 设置底部分割线
	 */
	private void setLine(int i)
	{
		// Adds a 1dp divider, inset 10dp on the left, under row i. No divider is added after the
		// last item.
		if (i != itemList.size() - 1
				&& (!"7".equals(itemList.get(i + 1).getItemType()) || !"8".equals(itemList
						.get(i + 1).getItemType())))
		{
			View line = new View(context);
			line.setBackgroundResource(2130838499);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, PublicUtil.dip2px(1));
			rootView.addView(line, params);

			LayoutParams paramsLine2 = line.getLayoutParams();

			((LinearLayout.LayoutParams) paramsLine2).setMargins(PublicUtil.dip2px(10), 0, 0, 0); // 左边留空10dp
			line.setLayoutParams(paramsLine2);
		}
	}

	/**
	 * Whether the tag row with this item id has at least one selected option.
	 */
	private boolean hasTags(String cateId)
	{
		// Prefilled entries count too, so a saved type 5 item with options passes until a picker
		// result replaces it with an empty list.
		for (int n = 0; n < tagList.size(); n++)
		{
			if (tagList.get(n).getCateId().equals(cateId) && tagList.get(n).getItemOptionsList().size() > 0)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取文字宽度
	 */
	public float getTextWidth(Context context, String text, int lr_padding)
	{
		// Measures text with a new TextPaint whose size is FunctionPublic.scaleNumber(14); the
		// type 5 layout then adds margin_30 to get the width of one tag.
		TextPaint p = new TextPaint();

		p.setTextSize(FunctionPublic.scaleNumber(14));

		float result = p.measureText(text);

		return result;
	}

	/**
	 * 判断某路径是否存在
	 * 
	 * @param path
	 *            图片地址
	 * @return boolean
	 */
	public boolean fileIsExists(String path)
	{
		// Returns false when the path does not exist, and also when building the File throws, for
		// example on a null path.
		boolean flag = false;
		try
		{
			File f = new File(path);
			if (f.exists())
			{
				flag = true;
			}

		}
		catch (Exception e)
		{
			return flag;
		}
		return flag;
	}

	/**
	 * 修改光标的颜色
	 */
	public void fixTextCursor(EditText editText)
	{
		try
		{
			// Uses reflection on the private TextView field mCursorDrawableRes to set the cursor
			// drawable. Any failure is swallowed, and the field then keeps its default cursor.
			Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
			f.setAccessible(true);
			f.set(editText, 2130838414);
		}
		catch (Exception ignored)
		{

		}
	}
}
