/*
 * Form for creating or editing a service contact address. If the intent carries a
 * MyAddressListInfroVo under "addressVo", setData pre-fills the fields and keeps its addressId, so
 * saving sends that id along. Otherwise the form starts empty. The location text and value come
 * back from SelectAddressActivity through onActivityResult, and sex comes from the radio group.
 * Save checks the inputs, copies them into fields and sends an addServiceAddress request to a
 * NewAddressHandler. validateAddress lets outside code run the inherited checkResult against this
 * activity.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.MyAddressListInfroVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.NewAddressHandler;

/**
 * 新建收货地址
 */
public class NewAddMyAddress extends BaseAct implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private RelativeLayout rel_topMenu;
    private EditText edit_name;
    private EditText edit_phone;
    private EditText edit_detail;
    private LinearLayout line;
    private RadioGroup radioGroup;
    private RadioButton radio_man;
    private RadioButton radio_women;
    private TextView tv_new;
    private TextView tv_save;
    private Button btn_back;

    private LoadDataProgress load;// 加载进度条显示

    private final int GETDETAIL_WHAT = 1;
    private final String METHOD_GETDETAIL = "addServiceAddress";

    private NewAddressHandler handler;

    private String addressId;
    /**
     * Holds "1" for male or "2" for female, set by onCheckedChanged or from the edited address.
     */
    private String sex;
    //百度地图相关
    private String baiduAddress;
    /**
     * Location value returned together with baiduAddress; it is sent as the "location" parameter.
     */
    private String mLocClient;
    private String detail;
    private String name;
    private String number;
    private String address;

    private MyAddressListInfroVo addressVo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_address);
        HQCHApplication.addActivity(this);
        addressVo = (MyAddressListInfroVo) getIntent().getSerializableExtra("addressVo");
        initWidget();
    }

    private void initWidget() {
        rel_topMenu = (RelativeLayout)findViewById(R.id.rel_topMenu);
        radioGroup = (RadioGroup)findViewById(R.id.radioGroup);
        tv_save = (TextView)findViewById(R.id.tv_save);
        btn_back = (Button)findViewById(R.id.btn_back);
        edit_name = (EditText)findViewById(R.id.edit_name);
        edit_phone = (EditText)findViewById(R.id.edit_phone);
        edit_detail = (EditText)findViewById(R.id.edit_detail);
        radio_man = (RadioButton)findViewById(R.id.radio_man);
        radio_women = (RadioButton)findViewById(R.id.radio_women);
        line = (LinearLayout)findViewById(R.id.line);
        tv_new = (TextView)findViewById(R.id.tv_new);

        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);//设置标题背景色

        // Created before any request is possible, since getDetail passes it to WebServicePool.
        handler = new NewAddressHandler(this, null);
        setData();

        tv_new.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        line.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
    }

    private void setData() {
        // In edit mode every request field is seeded from the passed address. Without this, an
        // unchanged field would be sent empty.
        if (addressVo != null ) {//修改地址时的操作
            addressId = addressVo.getAddressId();
            mLocClient = addressVo.getLocation();
            name = addressVo.getContactPerson();
            number = addressVo.getContactPhone();
            sex = addressVo.getSex()+"";
            baiduAddress = addressVo.getBaiduAddress();
            detail = addressVo.getDetailAddress();

            // A sex of "1" marks male. Anything else marks female. Only the button icons change
            // here, not the group's checked id.
            if ("1".equals(addressVo.getSex())) {
                radio_man.setButtonDrawable(R.drawable.icon_oval_checked);
                radio_women.setButtonDrawable(R.drawable.icon_oval);
            } else {
                radio_women.setButtonDrawable(R.drawable.icon_oval_checked);
                radio_man.setButtonDrawable(R.drawable.icon_oval);
            }
            edit_name.setText(name);
            edit_phone.setText(number);
            edit_detail.setText(detail);
            tv_new.setText(baiduAddress);

        }
    }

    /**
     * Despite its name, this sends the save request. It reads the stored fields rather than the
     * views, so the fields must be filled first. addressId stays unset when no addressVo was
     * passed in.
     */
    private void getDetail(int page) {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("appId", "APP_ID_PLACEHOLDER");
        maps.put("memberId", getInfo().getUserId());
        maps.put("contactPerson", name);
        maps.put("sex", sex);
        maps.put("contactPhone", number);
        maps.put("baiduAddress", baiduAddress);
        maps.put("detailAddress", detail);
        maps.put("location", mLocClient);
        maps.put("addressId", addressId);
        WebServicePool wsPool = new WebServicePool(page, handler, "json",map2Json(maps), "http://ws.service.example", YYGYContants.LIVESERVICE_BASE, METHOD_GETDETAIL);
        wsPool.doRequest(wsPool);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        //选择地址返回
        if (requestCode == 1&&resultCode==4) {

            baiduAddress = intent.getStringExtra("selectAddress");
            mLocClient = intent.getStringExtra("location");
            tv_new.setText(baiduAddress);
        }

        //收获地址返回
        if(resultCode==Activity.RESULT_OK){

            baiduAddress = intent.getStringExtra("name");
            mLocClient = intent.getStringExtra("location");
            tv_new.setText(baiduAddress);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.tv_save:
                // Checks stop at the first failure, in this order: name, phone, detail, sex, then
                // the selected address. Each failure shows its own message.
                if (StringUtil.isNull(edit_name.getText().toString().trim()))
                {
                    this.initToast("请填写联系人姓名");
                }
                else if (StringUtil.isNull(edit_phone.getText().toString().trim()))
                {
                    this.initToast("请填写联系电话");
                }
                else if (StringUtil.isNull(edit_detail.getText().toString().trim()))
                {
                    this.initToast("请填写具体地址");
                }
                else if (StringUtil.isNull(sex))
                {
                    this.initToast("请选择您的性别");
                }
                else if (StringUtil.isNull(baiduAddress))
                {
                    this.initToast("请选择您的地址");
                }
                else
                {
                    //判断电话格式
                    Pattern p = Pattern.compile("1[0-9]{10}");
                    Matcher m = p.matcher(edit_phone.getText().toString().trim());
                    if(m.matches())
                    {
                        // Inputs are copied only after validation, because getDetail sends these
                        // fields and not the current view text.
                        name = edit_name.getText().toString().trim();
                        number = edit_phone.getText().toString().trim();
                        detail = edit_detail.getText().toString().trim();
                        getDetail(1);

                    }
                    else
                    {
                        this.initToast("手机号码格式有误");
                    }
                }

                break;
            // Both the row and its text open the selector with request code 1, the code
            // onActivityResult checks.
            case R.id.line:
            case R.id.tv_new:
                Intent it = new Intent(this, SelectAddressActivity.class);
                startActivityForResult(it, 1);
                break;

            default:
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The icons are swapped by hand, since setData and this handler set the drawables
        // directly.
        switch (checkedId) {
            case R.id.radio_man:        // 男
                radio_man.setButtonDrawable(R.drawable.icon_oval_checked);//设置勾选后的图标
                radio_women.setButtonDrawable(R.drawable.icon_oval);
                sex = "1";
                break;
            case R.id.radio_women:        // 女
                radio_women.setButtonDrawable(R.drawable.icon_oval_checked);
                radio_man.setButtonDrawable(R.drawable.icon_oval);
                sex = "2";
                break;

            default:
                break;
        }
    }

    /**
     * Forwards the result and both messages to the inherited checkResult and returns its boolean.
     */
    public static boolean validateAddress(NewAddMyAddress owner, String result, String errMsg, String okMsg) {
        return owner.checkResult(result, errMsg, okMsg);
    }
}
