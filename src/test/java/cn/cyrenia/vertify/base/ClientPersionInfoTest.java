/*
 * Checks that ClientPersionInfo keeps user data beyond the object itself: a fresh instance on the
 * same application reads back what another instance wrote. LoginOff then clears the user id and
 * chat user name but leaves the location history.
 */
package cn.cyrenia.vertify.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClientPersionInfoTest {

    /** No user id until login; LoginOff drops the user (and its chat account) but keeps the device's location history. */
    @Test
    public void loginOffClearsUserButKeepsLocationHistory() {
        ClientPersionInfo info = new ClientPersionInfo(RuntimeEnvironment.getApplication());
        assertNull(info.getUserId());

        info.updateUserId("u1");
        info.setUserJIDUserName("u1_10800619_0");
        info.updateUserLocationHistory("[{\"cityName\":\"杭州\"}]");
        // A second instance is read here, so the id must come from storage the instances share,
        // not from fields of info.
        assertEquals("u1", new ClientPersionInfo(RuntimeEnvironment.getApplication()).getUserId());

        info.LoginOff();
        ClientPersionInfo after = new ClientPersionInfo(RuntimeEnvironment.getApplication());
        assertNull(after.getUserId());
        assertNull(after.getUserJIDUserName());
        assertEquals("[{\"cityName\":\"杭州\"}]", after.getUserLocationHistory());
    }
}
