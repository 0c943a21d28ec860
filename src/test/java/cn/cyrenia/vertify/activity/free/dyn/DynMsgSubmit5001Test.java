/*
 * Opens page 320, which holds a message form (DynMsgSubmit5001) and a message list
 * (DynMsgList5002) that starts with one item. A submit with only the name filled must not start
 * sending. After the content is filled and the second type is picked from the dialog, a submit
 * must add a second list item titled with the name and must clear the form.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.vertify.activity.FreeAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.DynPages;

@RunWith(RobolectricTestRunner.class)
public class DynMsgSubmit5001Test {

    /** Page 320: a message missing a required field is not sent; a filled one is stored and then listed on the page. */
    @Test
    public void submittedMessageIsStoredAndListed() throws Exception {
        FreeAct act = DynPages.open("320");
        DynMsgSubmit5001 form = DynPages.module(act, DynMsgSubmit5001.class);
        DynMsgList5002 list = DynPages.module(act, DynMsgList5002.class);
        DynPages.await("list", () -> DynMsgList5002.getItemList(list).size() == 1);
        EditText name = DynPages.find(form, EditText.class);
        // The content field is the first EditText inside the child two places after the name
        // field, so the form's child order decides which field this is.
        EditText content = DynPages.find(form.getChildAt(form.indexOfChild(name) + 2), EditText.class);

        name.setText("张先生");
        form.findViewById(R.id.dyn5001_btn_submit).performClick();
        // The loading dialog stays hidden, which shows that no request was started for the
        // incomplete form.
        assertFalse(form.loadDialog.isShowing());

        content.setText("小区路灯坏了");
        // The type picker is the second-to-last child of the form.
        TextView option = (TextView) form.getChildAt(form.getChildCount() - 2);
        option.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Position 1 of the dialog's list is picked, and the next line checks the label it sets.
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals("投诉", option.getText().toString());
        form.findViewById(R.id.dyn5001_btn_submit).performClick();
        DynPages.await("listed", () -> DynMsgList5002.getItemList(list).size() == 2);
        // The new message is appended after the existing one, at index 1.
        DynMsgListReturnVo msg = DynMsgList5002.getItemList(list).get(1);
        assertEquals("张先生", msg.getTitle());
        // A successful submit empties the name field.
        assertEquals("", name.getText().toString());
    }
}
