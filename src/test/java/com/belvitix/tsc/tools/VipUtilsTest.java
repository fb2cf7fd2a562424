/*
 * Grants the demo account a membership on the backend, signs in, then reads VipUtils, whose status
 * is stored from the profile answer on the mine tab. An end time in the past leaves the plain
 * signed-in status. An empty end time on a forever membership gives the permanent supreme status,
 * which counts as VIP.
 */
package com.belvitix.tsc.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belvitix.tsc.TestApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The VIP status the sign-in stores: an expired membership does not count, a forever one has no end. */
@RunWith(RobolectricTestRunner.class)
public class VipUtilsTest {
    @Rule
    public final TestApp app = new TestApp();

    /** Signs in; the mine tab's profile answer stores the memberships. */
    private void signIn() throws Exception {
        View mine = TestApp.tab(app.signIn("demo", "demo123"), 3);
        // VipUtils is read only after the profile shows, since that answer is what stores the
        // memberships.
        TestApp.await("the profile", () -> TestApp.texts(mine).contains("文案新人"));
    }

    @Test
    public void anExpiredMembershipDoesNotCount() throws Exception {
        // Granted before sign-in so that the first profile answer already carries it.
        app.backend.grantVip("demo", "至尊会员", "年度会员", "2001-01-01 00:00:00");
        signIn();
        assertEquals(VipUtils.LOGIN, VipUtils.getLoginStatus());
        assertFalse(VipUtils.isVip());
    }

    @Test
    public void aForeverMembershipHasNoEnd() throws Exception {
        app.backend.grantVip("demo", "至尊会员", "永久会员", "");
        signIn();
        assertEquals(VipUtils.SUPREME_FOREVER, VipUtils.getLoginStatus());
        assertTrue(VipUtils.isPermanentVip(VipUtils.getLoginStatus()));
        assertTrue(VipUtils.isVip());
    }
}
