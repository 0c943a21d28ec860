/*
 * Hosts the image picker. It reads the picking options from its Intent and passes them to a
 * MultiImageSelectorFragment in the R.id.image_grid container. The fragment calls back into
 * onSingleImageSelected, toggle and onCameraShot, which change resultList. In multi mode the
 * submit button shows the count and is enabled only when something is selected. Every way of
 * finishing goes through finishWithResult, which returns the paths and the templateId.
 */
package cn.cyrenia.mcd.widget.imgpicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片选择：单选选中即返回，多选最多max_select_count张后点"完成"返回。
 * 传入 show_camera、max_select_count、select_count_mode(0单选/1多选)、default_list(已选路径)、
 * templateId(原样带回)；返回 select_result(图片路径)。
 */
public class MultiImageSelectorActivity extends FragmentActivity {

    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_TEMPLATE_ID = "templateId";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    /**
     * Paths chosen so far, in the order they were picked; in multi mode it starts as the caller's
     * default list.
     */
    private ArrayList<String> resultList = new ArrayList<String>();
    private Button mSubmitButton;
    /**
     * Maximum number of images; it defaults to 9 when the caller gives no value.
     */
    private int mDefaultCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image);
        Intent intent = getIntent();
        mDefaultCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        // Multi mode is the default when no mode is passed.
        int mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        // Preselected paths are taken only in multi mode; single mode always starts with an empty
        // list.
        if (mode == MODE_MULTI && intent.hasExtra(EXTRA_DEFAULT_SELECTED_LIST)) {
            resultList = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_SELECT_MODE, mode);
        bundle.putBoolean(EXTRA_SHOW_CAMERA, intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true));
        bundle.putStringArrayList(EXTRA_DEFAULT_SELECTED_LIST, resultList);
        // On recreation the fragment manager restores the fragment that is already there, so
        // adding another would put a second grid in place.
        if (savedInstanceState == null) {
            MultiImageSelectorFragment fragment = new MultiImageSelectorFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.image_grid, fragment).commit();
        }

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns RESULT_CANCELED and no data, even if images were selected.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        mSubmitButton = (Button) findViewById(R.id.commit);
        // Only multi mode needs a submit button; single mode returns on the first pick.
        mSubmitButton.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against submitting nothing, in addition to the button being disabled.
                if (resultList.size() > 0) {
                    finishWithResult();
                }
            }
        });
        refreshSubmit();
    }

    private void refreshSubmit() {
        // Shows the done label with the count, for example "(3/9)" for three of nine.
        mSubmitButton.setText(getString(R.string.action_done) + "(" + resultList.size() + "/" + mDefaultCount + ")");
        mSubmitButton.setEnabled(resultList.size() > 0);
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        // The caller's templateId is passed back as it came, so the caller can tell which request
        // the result answers.
        data.putExtra(EXTRA_TEMPLATE_ID, getIntent().getStringExtra(EXTRA_TEMPLATE_ID));
        setResult(RESULT_OK, data);
        finish();
    }

    /** 单选：选中即返回 */
    void onSingleImageSelected(String path) {
        // Appends to any list already present, though single mode starts with an empty list.
        resultList.add(path);
        finishWithResult();
    }

    /** 多选：切换一张图片的选中状态，已满max_select_count时不再选入并返回false */
    boolean toggle(String path) {
        if (resultList.contains(path)) {
            // Removing an already chosen path is always allowed, even when the list is full.
            resultList.remove(path);
        } else if (resultList.size() >= mDefaultCount) {
            Toast.makeText(this, R.string.msg_amount_limit, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            resultList.add(path);
        }
        refreshSubmit();
        return true;
    }

    /** 拍照后连同已选的一起返回 */
    void onCameraShot(File imageFile) {
        // Refuses only when something is already selected and the limit is reached; with 9 of 9
        // chosen, the shot is refused.
        if (resultList.size() > 0 && resultList.size() >= mDefaultCount) {
            Toast.makeText(this, R.string.msg_amount_limit, Toast.LENGTH_SHORT).show();
            return;
        }
        // The photo is added as an absolute path and the picker returns at once, in both modes.
        resultList.add(imageFile.getAbsolutePath());
        finishWithResult();
    }
}
