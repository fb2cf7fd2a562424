package com.solvatec.net;

import static com.belvitix.tsc.TestApp.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvitix.tsc.TestApp;
import com.solvatec.net.net.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The network layer's own failure mapping: a backend that cannot be reached. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {
    @Rule
    public final TestApp app = new TestApp();

    @Test
    public void aBackendThatCannotBeReachedGivesAReadableFailure() {
        app.backend.stop();
        Response<?> down = reply(ApiRequests.checkAppVersion());
        assertEquals(-1, down.getCode());
        assertTrue(down.getMsg(), down.getMsg().startsWith("网络连接失败"));
    }
}
