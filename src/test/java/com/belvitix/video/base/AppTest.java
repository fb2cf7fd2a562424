package com.belvitix.video.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.belvitix.tsc.tools.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void manifestApplicationRunsOnCreateAndDefersSdksOnFirstRun() {
        App app = ApplicationProvider.getApplicationContext();
        assertSame(app, App.Companion.getInstance());
        assertTrue(app.isFirstComeApp());
        assertNull(app.getMWxApi());
    }

    @Test
    public void spUtilKeepsEachValueWithItsType() {
        SpUtil.put("AUTHORITY_GRANTED", 4);
        SpUtil.put("FIRST_COME_APP", false);
        SpUtil.put("TAG_TOKEN", "abc");
        assertTrue(SpUtil.get("AUTHORITY_GRANTED", 0) == 4);
        assertFalse(SpUtil.get("FIRST_COME_APP", true));
        assertTrue("abc".equals(SpUtil.getString("TAG_TOKEN", "")));
        SpUtil.remove(null, "TAG_TOKEN");
        assertTrue(SpUtil.get("TAG_TOKEN", "none").equals("none"));
    }
}
