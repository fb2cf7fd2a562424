package com.belvitix.tsc.goods;

import static com.belvitix.tsc.goods.GoodsTestBackend.await;
import static com.belvitix.tsc.goods.GoodsTestBackend.lastToast;
import static com.belvitix.tsc.goods.GoodsTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.LoginActivity;
import com.belvitix.tsc.activity.PhotoViewActivity;
import com.belvitix.tsc.activity.goods.GoodsDetailsActivity;
import com.belvitix.tsc.activity.goods.OrderDetailsActivity;
import com.belvitix.tsc.tools.SpUtil;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.OrderBean;
import com.solvatec.net.Bean.OrderItemBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Jobs 23 and 25: an album's page, its image pager, buying it (the order stays unpaid), and the order page. */
@RunWith(RobolectricTestRunner.class)
public class GoodsBuyTest {
    private GoodsTestBackend backend;
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        backend = new GoodsTestBackend();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private <T extends android.app.Activity> T next(Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private GoodsDetailsActivity openAlbum() {
        GoodsDetailsActivity.start(host, 1, "春日花卉图集");
        GoodsDetailsActivity page = next(GoodsDetailsActivity.class);
        TextView buy = page.findViewById(R.id.viewBuy);
        waitFor("the album's detail", () -> !buy.getText().toString().equals("立即购买")
                || ((LinearLayout) page.findViewById(R.id.viewMuLu)).getChildCount() > 0);
        return page;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void buyingAnAlbumLeavesAnUnpaidOrder() {
        String token = backend.login("demo", "demo123");
        GoodsDetailsActivity page = openAlbum();
        assertEquals("原价", text(page, R.id.viewPriceName));
        assertEquals("￥12.00", text(page, R.id.viewPrice));
        LinearLayout catalog = page.findViewById(R.id.viewMuLu);
        assertEquals(3, catalog.getChildCount());

        // the catalog opens the image pager at the picked image
        catalog.getChildAt(1).performClick();
        Intent pager = shadowOf(page).getNextStartedActivity();
        PhotoViewActivity photos = Robolectric.buildActivity(PhotoViewActivity.class, pager).setup().get();
        waitFor("the pager", () -> text(photos, R.id.viewText).equals("2/3"));

        // buy: the order is made, the payment stand-in answers unpaid
        page.findViewById(R.id.viewBuy).performClick();
        waitFor("the payment's answer", () -> "支付未完成，可在「我的-素材订单」中继续支付".equals(lastToast()));
        waitFor("the page to show the open order", () -> text(page, R.id.viewBuy).equals("继续支付"));
        OrderBean orders = await(ApiRequests.getOrderList(token, 1, 10)).getData();
        assertEquals(1, orders.getList().size());
        OrderItemBean order = orders.getList().get(0);
        assertEquals("春日花卉图集", order.getName());
        assertEquals(0, order.getOrder_status());

        OrderDetailsActivity.start(host, order.getId(), order.getName());
        OrderDetailsActivity detail = next(OrderDetailsActivity.class);
        waitFor("the order", () -> text(detail, R.id.viewTips).equals("订单未支付"));
        assertEquals("", text(detail, R.id.viewCode));
    }

    @Test
    public void loginComesFirstAndTheMembersPriceMakesTheAlbumFreeWithItsKey() {
        GoodsDetailsActivity guest = openAlbum();
        guest.findViewById(R.id.viewBuy).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        // forever supreme members pay an_2_price
        backend.loginAsVip("reader", "reader123", "至尊会员", "永久至尊");
        GoodsDetailsActivity forever = openAlbum();
        waitFor("forever price", () -> text(forever, R.id.viewPriceName).equals("永久会员"));
        assertEquals("￥6.90", text(forever, R.id.viewPrice));

        // members pay an_1_price, here 0: the order is paid at once and shows the download key
        backend.loginAsVip("demo", "demo123", "工具会员", "月卡");
        GoodsDetailsActivity page = openAlbum();
        assertEquals("会员", text(page, R.id.viewPriceName));
        assertEquals("免费", text(page, R.id.viewPrice));
        page.findViewById(R.id.viewBuy).performClick();
        waitFor("the order page", () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), open.getComponent().getClassName());
        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class, open).setup().get();
        waitFor("the key", () -> text(detail, R.id.viewCode).equals("hx3k"));
        assertEquals("春日花卉图集（原图）", text(detail, R.id.viewBdName));

        detail.findViewById(R.id.viewCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hx3k", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        assertTrue(camera.mkdirs() || camera.isDirectory());
        detail.findViewById(R.id.viewSaveIm).performClick();
        waitFor("the QR code saved", () -> camera.list().length == 1);
    }
}
