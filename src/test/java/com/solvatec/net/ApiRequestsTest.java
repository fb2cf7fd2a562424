package com.solvatec.net;

import static com.belvitix.tsc.TestApp.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvitix.tsc.TestApp;
import com.solvatec.net.Bean.CopywritingBean;
import com.solvatec.net.Bean.CopywritingCategoryBean;
import com.solvatec.net.Bean.CopywritingItem;
import com.solvatec.net.net.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The network layer against the local backend replacement, and the backend's rules the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {
    @Rule
    public final TestApp app = new TestApp();

    private static String token(String account, String password) {
        return reply(ApiRequests.login2(account, password)).getData().getToken();
    }

    @Test
    public void copywritingListPagesThroughACategoryWithTheToken() {
        String token = token("demo", "demo123");
        int top = idOf(reply(ApiRequests.getCopywritingTopCategoryList2()).getData(), "单条文案");
        int category = idOf(reply(ApiRequests.getCopywritingSecondCategoryList2(top)).getData(), "励志");

        CopywritingBean page1 = reply(ApiRequests.getCopywritingList(token, category, 1, 6)).getData();
        CopywritingBean page2 = reply(ApiRequests.getCopywritingList(token, category, 2, 6)).getData();
        CopywritingBean past = reply(ApiRequests.getCopywritingList(token, category, 3, 6)).getData();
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

        Response<CopywritingBean> noToken = reply(ApiRequests.getCopywritingList("", category, 1, 6));
        assertEquals(0, noToken.getCode());
        assertEquals("登录已失效，请重新登录", noToken.getMsg());
    }

    @Test
    public void aBackendThatCannotBeReachedGivesAReadableFailure() {
        app.backend.stop();
        Response<?> down = reply(ApiRequests.checkAppVersion());
        assertEquals(-1, down.getCode());
        assertTrue(down.getMsg(), down.getMsg().startsWith("网络连接失败"));
    }

    @Test
    public void grantsReachTheirAccountAfterAWeChatSignIn() {
        assertEquals(1, reply(ApiRequests.wxLogin("code-from-wechat")).getCode());
        app.backend.grantVip("demo", "至尊会员", "年度会员", "2999-01-01 00:00:00");
        app.backend.grantTopic("demo", 3);
        assertEquals("至尊会员", reply(ApiRequests.login2("demo", "demo123")).getData().getVipList().get(0).getVip_type());
        assertEquals(List.of("高级文案合集"), reply(ApiRequests.getMineBoughtTopicNames2(token("demo", "demo123"))).getData());
    }

    @Test
    public void personalityAnswersTheAskedSwitch() {
        assertEquals(Boolean.FALSE, reply(ApiRequests.setPersonality(token("demo", "demo123"), "searchme", false)).getData());
        String reader = token("reader", "reader123");
        assertEquals(Boolean.FALSE, reply(ApiRequests.checkPersonality(reader, 1, "searchme")).getData());
        assertEquals(Boolean.TRUE, reply(ApiRequests.checkPersonality(reader, 1, "visitme")).getData());
        assertEquals("未知设置：nothing", reply(ApiRequests.checkPersonality(reader, 1, "nothing")).getMsg());
    }

    @Test
    public void privilegesAreTheKindsAndAComboOfAnotherKindIsRefused() {
        String token = token("demo", "demo123");
        assertEquals(2, reply(ApiRequests.getVipPrivileges(token, 2, 201)).getData().getList().size());
        assertEquals("会员套餐不存在", reply(ApiRequests.getVipPrivileges(token, 2, 101)).getMsg());
    }

    @Test
    public void anotherUsersPicturesJoinTheCopywritingWhenTheyAreUpdated() {
        String reader = token("reader", "reader123"); // copywriting 2 is writer's
        RequestBody png = RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3});
        reply(ApiRequests.uploadCopywritingImage(reader, 2, MultipartBody.Part.createFormData("copywriting", "a.png", png)));
        assertTrue(reply(ApiRequests.getCopywritingImagesAndThumbnails(reader, 2)).getData().getUris().isEmpty());
        reply(ApiRequests.updateCopywritingImages(reader, 2));
        assertEquals(1, reply(ApiRequests.getCopywritingImagesAndThumbnails(reader, 2)).getData().getUris().size());
    }

    private static int idOf(List<CopywritingCategoryBean> categories, String name) {
        for (CopywritingCategoryBean c : categories) {
            if (c.getName().equals(name)) {
                return c.getId();
            }
        }
        throw new AssertionError("no category " + name);
    }
}
