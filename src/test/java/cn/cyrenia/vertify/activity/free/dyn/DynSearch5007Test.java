/*
 * Checks DynSearch5007 on page 306. Entering 米 in its edit box must start DynSearch5007Act with
 * that keyword. The module's Dyn5007Vo must travel as the "param" extra, with the hint text
 * 搜索商品和资讯.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.MyEditText;
import cn.cyrenia.vertify.activity.FreeAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.DynPages;

@RunWith(RobolectricTestRunner.class)
public class DynSearch5007Test {

    /** Page 306: Enter in the search box opens the result screen with the keyword and the module's settings. */
    @Test
    public void enterOpensResults() throws Exception {
        FreeAct act = DynPages.open("306");
        DynSearch5007 search = DynPages.module(act, DynSearch5007.class);
        // enter types the keyword and sends Enter. No separate button is pressed.
        DynPages.enter((MyEditText) search.findViewById(R.id.dyn5007_et_search), "米");
        Intent results = DynPages.nextStarted();
        assertEquals(DynSearch5007Act.class.getName(), results.getComponent().getClassName());
        assertEquals("米", results.getStringExtra("keyword"));
        // Comparing the hint text shows the whole settings object reached the result screen, not
        // only the keyword.
        assertEquals("搜索商品和资讯", ((cn.cyrenia.mcd.vo.dyn.Dyn5007Vo) results.getSerializableExtra("param")).getHintText());
    }
}
