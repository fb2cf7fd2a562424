package com.belvitix.tsc.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvitix.tsc.TestApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login status and VIP tests come from the stored VIP list and status. */
@RunWith(RobolectricTestRunner.class)
public class VipUtilsTest {
    @Rule
    public final TestApp app = new TestApp();

    private static final String PAST = "2001-01-01 00:00:00";
    private static final String FUTURE = "2999-01-01 00:00:00";

    private static void store(String json) {
        SpUtil.put("USER_VIP_INFO", json);
    }

    private static String item(String type, String level, String expire) {
        return "{\"vip_type\":\"" + type + "\",\"levelname\":\"" + level + "\""
                + (expire == null ? "" : ",\"expire\":\"" + expire + "\"") + "}";
    }

    @Test
    public void expiredMembershipsDoNotCount() {
        store("[]");
        assertEquals(VipUtils.LOGIN, VipUtils.getLoginStatus());
        store("[" + item("至尊会员", "年度会员", PAST) + "," + item("工具会员", "月度会员", PAST) + "]");
        assertEquals(VipUtils.LOGIN, VipUtils.getLoginStatus());
        SpUtil.put("LoginSatus", VipUtils.getLoginStatus());
        assertFalse(VipUtils.isVip());
    }

    @Test
    public void toolsCopywritingAndSupremeTiers() {
        store("[" + item("工具会员", "月度会员", FUTURE) + "]");
        String tools = VipUtils.getLoginStatus();
        assertEquals(VipUtils.TOOLS, tools);
        SpUtil.put("LoginSatus", tools);
        assertTrue(VipUtils.isVip());
        assertTrue(VipUtils.isVip(tools));
        assertTrue(VipUtils.isLimited(tools));

        store("[" + item("工具会员", "月度会员", PAST) + "," + item("文案会员", "黄金会员", FUTURE) + "]");
        String copywriting = VipUtils.getLoginStatus();
        assertEquals(VipUtils.CPYRT, copywriting);
        SpUtil.put("LoginSatus", copywriting);
        assertFalse("a copywriting membership does not open the tools", VipUtils.isVip());
        assertFalse(VipUtils.isLimited(copywriting));
        assertFalse(VipUtils.isPermanentVip(copywriting));

        store("[" + item("文案会员", "黄金会员", FUTURE) + "," + item("至尊会员", "年度会员", FUTURE) + "]");
        String supreme = VipUtils.getLoginStatus();
        assertEquals(VipUtils.SUPREME, supreme);
        SpUtil.put("LoginSatus", supreme);
        assertTrue(VipUtils.isVip());
        assertTrue(VipUtils.isLoginStatus(supreme));
    }

    @Test
    public void foreverMembershipsHaveNoEndAndTheForeverPrice() {
        store("[" + item("至尊会员", "永久会员", null) + "]");
        String status = VipUtils.getLoginStatus();
        assertEquals(VipUtils.SUPREME_FOREVER, status);
        assertTrue(VipUtils.isPermanentVip(status));

        store("[" + item("工具会员", "永久会员", "") + "]");
        assertEquals(VipUtils.TOOLS_FOREVER, VipUtils.getLoginStatus());

        SpUtil.put("LoginSatus", VipUtils.NOT_LOGIN);
        assertFalse("signed out: no VIP whatever is stored", VipUtils.isVip());
    }
}
