/*
 * Tests the album and image-set purchase flows against the backend held by the TestApp rule. Each
 * step signs in, opens a material by name, follows each activity the app starts and waits on
 * visible text. The first test buys an album as a non-member, so the order stays open and the buy
 * button changes to continue payment. After the backend grants a VIP membership, the same button
 * leads to the order details page, where the key is copied and the QR code is saved. The second
 * test grants membership before sign-in, buys an image set through its confirmation dialog and
 * reads the new order back from the order list API.
 */
package com.belvitix.tsc.goods;

import static com.belvitix.tsc.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.PhotoViewActivity;
import com.belvitix.tsc.activity.goods.GoodsDetailsActivity;
import com.belvitix.tsc.activity.goods.OrderDetailsActivity;
import com.belvitix.tsc.activity.watermark.downloadImageActivity;
import com.belvitix.tsc.tools.SpUtil;
import com.belvitix.tsc.tools.VipUtils;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.OrderItemBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.stream.IntStream;

/** An album's page, its image pager, buying it or an image set (the order stays unpaid), and the order page. */
@RunWith(RobolectricTestRunner.class)
public class GoodsBuyTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh TestApp; all
     * backend changes such as grantVip go through app.backend.
     */
    @Rule
    public final TestApp app = new TestApp();

    /** The pager opens on the picked picture, shows it, and a swipe shows the next. */
    static void pagerOpensOn(TestApp app, int picked, int count) throws Exception {
        // picked is zero-based and the counter is one-based: with picked 1 and count 3 the counter
        // must first read "2/3", then "3/3" after the move. The caller must already have tapped an
        // entry, so that PhotoViewActivity is the next activity started.
        PhotoViewActivity photos = app.follow(PhotoViewActivity.class);
        ViewPager pager = photos.findViewById(R.id.viewPager);
        // A child view is also required, so the pager has built a page and has not only set its
        // counter.
        TestApp.await("the picked picture", () -> text(photos, R.id.viewText).equals((picked + 1) + "/" + count)
                && pager.getChildCount() > 0);
        // The move goes to index picked + 1, so the picked picture must not be the last one: with
        // picked 0 of 2 it moves to index 1 and expects "2/2".
        pager.setCurrentItem(picked + 1);
        TestApp.await("the next picture", () -> text(photos, R.id.viewText).equals((picked + 2) + "/" + count));
        // Every pager child is cast to ImageView and must have a drawable, so both the picked
        // picture and the next one have loaded.
        TestApp.await("its pictures", () -> pager.getChildCount() >= 2 && IntStream.range(0, pager.getChildCount())
                .allMatch(i -> ((ImageView) pager.getChildAt(i)).getDrawable() != null));
    }

    @Test
    public void anUnpaidOrderIsPricedForTheMemberTierWhenPaidAgain() throws Exception {
        // The album is opened before any membership, so the price shown is for a non-member.
        MainActivity main = app.signIn("demo", "demo123");
        GoodsBrowseTest.openMaterial(main, "春日花卉图集");
        GoodsDetailsActivity page = app.follow(GoodsDetailsActivity.class);
        LinearLayout catalog = page.findViewById(R.id.viewMuLu);
        // The catalog's three entries match the count of 3 passed to pagerOpensOn below.
        TestApp.await("the album's catalog", () -> catalog.getChildCount() == 3);
        // A non-member sees the original-price label and the full price.
        assertEquals("原价", text(page, R.id.viewPriceName));
        assertEquals("￥12.00", text(page, R.id.viewPrice));
        // Entry index 1 is the second picture, so the pager must open on "2/3".
        catalog.getChildAt(1).performClick();
        pagerOpensOn(app, 1, 3);

        // buy: the order is made, the payment stand-in answers unpaid
        page.findViewById(R.id.viewBuy).performClick();
        // Both conditions must hold: the button now offers to continue payment, and the toast
        // points to the material orders list.
        TestApp.await("the unpaid order", () -> text(page, R.id.viewBuy).equals("继续支付")
                && ShadowToast.showedToast("支付未完成，可在「我的-素材订单」中继续支付"));

        // a member now (what a paid VIP order gives): the open order is priced at the member's 0, so paid
        app.backend.grantVip("demo", "工具会员", "月卡", "");
        // This is the same button as before, but with the membership it now opens the order
        // details page instead of starting a payment.
        page.findViewById(R.id.viewBuy).performClick();
        OrderDetailsActivity detail = app.follow(OrderDetailsActivity.class);
        // The awaited key is the one the backend returns for this order; its text is compared as
        // is.
        TestApp.await("the key", () -> text(detail, R.id.viewCode).equals("hx3k"));
        assertEquals("春日花卉图集（原图）", text(detail, R.id.viewBdName));

        // The first copy happens after the page has loaded, so the clipboard holds the key.
        detail.findViewById(R.id.viewCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hx3k", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        synchronized (app.backend) { // a copy touched before the order's answer copies nothing
            // The second details page is started from the same intent, and its copy control is
            // tapped inside the block, before that page's order answer arrives.
            app.start(OrderDetailsActivity.class, detail.getIntent()).findViewById(R.id.viewCopy11).performClick();
        }
        // The clipboard still holds the key from the first copy, so the early tap left it
        // unchanged.
        assertEquals("hx3k", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        detail.findViewById(R.id.viewSaveIm).performClick(); // no camera folder yet: the save makes it
        // Exactly one file must be in the folder: the saved QR code.
        TestApp.await("the QR code saved", () -> camera.isDirectory() && camera.list().length == 1);
    }

    @Test
    public void aMemberBuysAnImageSetOnItsOwnPage() throws Exception {
        // Membership is granted before sign-in, so the first profile read already reports it.
        app.backend.grantVip("demo", "工具会员", "月卡", "");
        MainActivity main = app.signIn("demo", "demo123");
        TestApp.mineTab(main); // the mine tab reads the membership
        // VipUtils.isVip reads the saved login status from SpUtil. Waiting here ensures the
        // membership is stored before the set page computes its price.
        TestApp.await("the membership", () -> VipUtils.isVip(SpUtil.getString("LoginSatus", "")));
        GoodsBrowseTest.openMaterial(main, "咖啡与书组图");
        downloadImageActivity set = app.follow(downloadImageActivity.class);
        TestApp.await("the images", () -> ((RecyclerView) set.findViewById(R.id.viewRecyclerView)).getAdapter().getItemCount() == 3);
        // Saving a set that has not been bought opens a purchase dialog instead of downloading.
        set.findViewById(R.id.viewSave_).performClick();
        // The dialog shows the member's price for the set.
        assertEquals("该素材需购买后下载\n你的价格 ￥2.00\n", text(TestApp.showingDialog().getWindow().getDecorView(), R.id.consequenceTip));
        TestApp.showingDialog().findViewById(R.id.confirm).performClick();
        // The payment answers unpaid, with the same toast as the album purchase.
        TestApp.await("the payment's answer", () -> ShadowToast.showedToast("支付未完成，可在「我的-素材订单」中继续支付"));
        assertNull(TestApp.nextStarted()); // no album page
        // The order is read back straight from the API, using page 1 with 20 items per page, and
        // the first entry is taken.
        OrderItemBean order = TestApp.reply(ApiRequests.getOrderList(TestApp.token(), 1, 20)).getData().getList().get(0);
        // The fields are joined into one string so that a single assertion checks the name, the
        // "图片组" subname and status 0, the unpaid state.
        assertEquals("咖啡与书组图 图片组 0", order.getName() + " " + order.getSubname() + " " + order.getOrder_status());
    }
}
