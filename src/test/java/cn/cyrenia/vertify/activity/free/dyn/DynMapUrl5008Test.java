/*
 * Opens dynamic page 307 through DynPages, finds the DynMapUrl5008 module on it and the WebView
 * inside that module, and checks that the map's relative address was resolved against the
 * application's CMS base.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.activity.FreeAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.DynPages;

@RunWith(RobolectricTestRunner.class)
public class DynMapUrl5008Test {

    /** Page 307: the map page configured by a relative address loads from the app's server. */
    @Test
    public void loadsConfiguredMapPage() throws Exception {
        FreeAct act = DynPages.open("307");
        WebView web = DynPages.find(DynPages.module(act, DynMapUrl5008.class), WebView.class);
        // Only the last URL given to the WebView is compared, and it must be exactly the base plus
        // /files/map.html.
        assertEquals(HQCHApplication.IP_CMS + "/files/map.html", shadowOf(web).getLastLoadedUrl());
    }
}
