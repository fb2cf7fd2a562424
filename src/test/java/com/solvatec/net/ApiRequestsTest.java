package com.solvatec.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.solvatec.backend.BackendServer;
import com.solvatec.net.Bean.CopywritingBean;
import com.solvatec.net.Bean.CopywritingCategoryBean;
import com.solvatec.net.Bean.CopywritingItem;
import com.solvatec.net.Bean.LoginBean;
import com.solvatec.net.net.ApiObserver;
import com.solvatec.net.net.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The network layer against the local backend stand-in, the way the screens use it. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start();
        System.setProperty(ApiRequests.BASE_URL_PROPERTY, server.baseUrl());
        ApiRequests.setBaseUrl(null); // back to the property
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty(ApiRequests.BASE_URL_PROPERTY);
    }

    @Test
    public void accountLoginGivesATokenAndAWrongPasswordGetsTheServersMessage() {
        Outcome<LoginBean> ok = await(ApiRequests.login2("demo", "demo123"));
        assertNotNull(ok.data);
        assertFalse(ok.data.getToken().isEmpty());
        assertEquals("文案新人", ok.data.getNickname());

        Outcome<LoginBean> wrong = await(ApiRequests.login2("demo", "not-the-password"));
        assertEquals(0, wrong.code);
        assertEquals("账号或密码错误", wrong.msg);
    }

    @Test
    public void copywritingListPagesThroughACategoryWithTheToken() {
        String token = await(ApiRequests.login2("demo", "demo123")).data.getToken();
        int top = idOf(await(ApiRequests.getCopywritingTopCategoryList2()).data, "单条文案");
        int category = idOf(await(ApiRequests.getCopywritingSecondCategoryList2(top)).data, "励志");

        CopywritingBean page1 = await(ApiRequests.getCopywritingList(token, category, 1, 6)).data;
        CopywritingBean page2 = await(ApiRequests.getCopywritingList(token, category, 2, 6)).data;
        CopywritingBean past = await(ApiRequests.getCopywritingList(token, category, 3, 6)).data;
        assertEquals(6, page1.getList().size());
        assertTrue(page1.getMore() > 0);
        assertFalse(page2.getList().isEmpty());
        Set<Integer> seen = new HashSet<>();
        for (CopywritingItem item : page1.getList()) {
            seen.add(item.getId());
        }
        for (CopywritingItem item : page2.getList()) {
            assertTrue("page 2 repeats item " + item.getId(), seen.add(item.getId()));
        }
        assertEquals(page1.getCount(), seen.size());
        assertEquals(0, past.getMore());
        assertTrue(past.getList().isEmpty());

        Outcome<CopywritingBean> noToken = await(ApiRequests.getCopywritingList("", category, 1, 6));
        assertEquals(0, noToken.code);
        assertEquals("登录已失效，请重新登录", noToken.msg);
    }

    @Test
    public void aBackendThatCannotBeReachedGivesAReadableFailure() {
        String deadUrl = server.baseUrl();
        server.stop();
        ApiRequests.setBaseUrl(deadUrl);
        Outcome<?> down = await(ApiRequests.checkAppVersion());
        assertEquals(-1, down.code);
        assertTrue(down.msg, down.msg.startsWith("网络连接失败"));
    }

    private static int idOf(List<CopywritingCategoryBean> categories, String name) {
        for (CopywritingCategoryBean c : categories) {
            if (c.getName().equals(name)) {
                return c.getId();
            }
        }
        throw new AssertionError("no category " + name);
    }

    private static final class Outcome<T> {
        boolean done;
        T data;
        int code = 1;
        String msg;
    }

    /** Observes one call through ApiObserver and runs the main looper until it has answered. */
    private static <T> Outcome<T> await(LiveData<Response<T>> call) {
        Outcome<T> out = new Outcome<>();
        call.observeForever(new ApiObserver<T>() {
            @Override
            public void onSuccess(Response<T> response) {
                out.data = response.getData();
                out.done = true;
            }

            @Override
            public void onFailure(int code, String msg) {
                out.code = code;
                out.msg = msg;
                out.done = true;
            }
        });
        long deadline = System.currentTimeMillis() + 10_000;
        while (!out.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        assertTrue("no answer within 10 s", out.done);
        return out;
    }
}
