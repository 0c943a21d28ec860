/*
 * Builds a dialog with two or three side-by-side WheelViews, each filled by DataProvider according
 * to the indices selected to its left. Call the setters before show, because show reads canLoop
 * and the initial indices while it builds the wheels. Each call to show creates a new dialog and
 * new wheels.
 */
package cn.cyrenia.mcd.widget.picker.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.cyrenia.mcd.widget.picker.listener.OnMoreItemPickListener;

import java.util.List;

/**
 * 二级(或三级)联动选择：每列一个滚轮，前一列选中项改变时后一列换成对应的数据；
 * "确定"把各列的下标交给OnMoreItemPickListener
 */
public class LinkagePicker {

    /** 联动数据 */
    public interface DataProvider {
        /**
         * True drops the third wheel, and provideThirdData is then never called.
         */
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    private final Activity activity;
    private final DataProvider provider;
    /**
     * Copied into each wheel when it is created, so changing it after show does not affect an open
     * dialog.
     */
    private boolean canLoop = true;
    private int selectedFirst;
    private int selectedSecond;
    private OnMoreItemPickListener listener;

    public LinkagePicker(Activity activity, DataProvider provider) {
        this.activity = activity;
        this.provider = provider;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /**
     * Initial indices for the first two wheels; WheelView.setItems clamps them to the list size,
     * and the third wheel always starts at 0.
     */
    public void setSelectedIndex(int first, int second) {
        selectedFirst = first;
        selectedSecond = second;
    }

    public void setOnMoreItemPickListener(OnMoreItemPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.RIGHT);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        Button ok = new Button(activity);
        ok.setText("确定");
        bar.addView(cancel);
        bar.addView(ok);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(activity);
        final WheelView first = wheel(wheels);
        final WheelView second = wheel(wheels);
        final WheelView third = provider.isOnlyTwo() ? null : wheel(wheels);
        root.addView(wheels);

        first.setItems(provider.provideFirstData(), selectedFirst);
        // The second list is fetched for the first wheel's clamped selection, not for the raw
        // selectedFirst.
        second.setItems(provider.provideSecondData(first.getSelectedIndex()), selectedSecond);
        if (third != null) {
            third.setItems(provider.provideThirdData(first.getSelectedIndex(), second.getSelectedIndex()), 0);
        }
        first.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(int index) {
                // Changing the first column resets the dependent columns to index 0, because their
                // old indices may not exist in the new lists.
                second.setItems(provider.provideSecondData(index), 0);
                if (third != null) {
                    third.setItems(provider.provideThirdData(index, 0), 0);
                }
            }
        });
        if (third != null) {
            // The second wheel needs a listener only when a third column depends on it.
            second.setOnWheelListener(new WheelView.OnWheelListener() {
                @Override
                public void onSelected(int index) {
                    third.setItems(provider.provideThirdData(first.getSelectedIndex(), index), 0);
                }
            });
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    // Indices are boxed to Integer; the third is null in two-column mode.
                    listener.onItemPicked(first.getSelectedIndex(), second.getSelectedIndex(),
                            third == null ? null : third.getSelectedIndex());
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private WheelView wheel(LinearLayout parent) {
        WheelView wheel = new WheelView(activity);
        wheel.isLoop = canLoop;
        // Zero width with weight 1 splits the row evenly between the wheels.
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }
}
