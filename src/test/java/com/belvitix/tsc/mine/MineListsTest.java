/*
 * Checks the lists on the mine tab's pages against a seeded backend: the writer's topics open
 * their topic screen, and a row of the writer's copywritings takes like, copy, share and report.
 * It also checks that a material order left unpaid on the goods screen can be paid from the orders
 * page, once the buyer has a membership. Row counts passed to TestApp.row are waits for the list
 * to fill, and the second argument picks the row to act on.
 */
package com.belvitix.tsc.mine;

import static com.belvitix.tsc.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.copywriting.AddCopywritingImagesActivity;
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity;
import com.belvitix.tsc.activity.goods.GoodsDetailsActivity;
import com.belvitix.tsc.activity.goods.OrderDetailsActivity;
import com.belvitix.tsc.fragment.MineCopywritingFragment;
import com.belvitix.tsc.fragment.MineFragment;
import com.belvitix.tsc.fragment.MineOrdersFragment;
import com.belvitix.tsc.fragment.MineTopicsFragment;
import com.belvitix.tsc.goods.GoodsBrowseTest;
import com.google.android.material.appbar.AppBarLayout;
import com.solvatec.net.ApiRequests;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** As the mine tab's pages list them: one's topics, material orders; and one's copywritings, whose rows take like, copy, share and report as the copywriting tab's do. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {
    @Rule
    public final TestApp app = new TestApp();

    @Test
    public void theUsersTopicsAreListedAndOpenTheTopic() throws Exception {
        // Mine page 0 holds the topics; the test waits for four rows and opens the first.
        MineTopicsFragment topics = TestApp.minePage(TestApp.mineTab(app.signIn("writer", "writer123")), 0, MineTopicsFragment.class);
        TestApp.row(topics.requireView().findViewById(R.id.rv_topics_mine), 4, 0).performClick();
        assertEquals("#节日祝福#", text(app.follow(CopywritingTopicActivity.class), R.id.tv_topicActivityTitle));
    }

    @Test
    public void aRowOfMyCopywritingsTakesLikeCopyShareAndReport() throws Exception {
        MineFragment mine = TestApp.mineTab(app.signIn("writer", "writer123"));
        MineCopywritingFragment page = TestApp.minePage(mine, 1, MineCopywritingFragment.class);
        ((AppBarLayout) mine.requireView().findViewById(R.id.appBarLayout)).setExpanded(false, false); // the header pushed up
        RecyclerView list = page.requireView().findViewById(R.id.rv_cpytList);
        View row = TestApp.row(list, 10, 0); // writer's newest, copywriting 24
        TestApp.touch(row, "点赞");
        // The row is looked up again each time because the like rebinds it; the count of 1 is also
        // checked on the backend for copywriting 24.
        TestApp.await("the like on the row", () -> "1".equals(text(TestApp.row(list, 0), R.id.tv_like)));
        assertEquals(1, TestApp.reply(ApiRequests.getCopywritingDetail2(TestApp.token(), 24)).getData().getLike_times());
        TestApp.touch(TestApp.row(list, 0), "复制");
        assertEquals("复制文案成功", ShadowToast.getTextOfLatestToast());
        TestApp.await("the copy on the row", () -> "1".equals(text(TestApp.row(list, 0), R.id.tv_copy)));
        // Sharing a copywriting that has no pictures leads through two dialogs: the request for
        // pictures (consequenceTip) and then the upload agreement (content). Each one is
        // confirmed.
        TestApp.touch(TestApp.row(list, 0), "分享"); // no pictures: asked for some, then the upload agreement
        TestApp.await("the request for pictures", () -> TestApp.showingDialog() != null && TestApp.showingDialog().findViewById(R.id.consequenceTip) != null);
        TestApp.showingDialog().findViewById(R.id.confirm).performClick();
        TestApp.await("the upload agreement", () -> TestApp.showingDialog() != null && TestApp.showingDialog().findViewById(R.id.content) != null);
        TestApp.showingDialog().findViewById(R.id.confirm).performClick();
        // The picture screen receives the same copywriting id, 24.
        assertEquals(24, app.follow(AddCopywritingImagesActivity.class).getIntent().getIntExtra("copywriting_id", 0));
        TestApp.touch(TestApp.row(list, 0), "举报");
        assertNotNull(TestApp.showingDialog().findViewById(R.id.reportCate));
    }

    @Test
    public void anUnpaidMaterialOrderIsPaidFromTheOrdersPageAtTheBuyersTier() throws Exception {
        MainActivity main = app.signIn("demo", "demo123");
        // Opens the material album through GoodsBrowseTest's helper, which starts
        // GoodsDetailsActivity.
        GoodsBrowseTest.openMaterial(main, "春日花卉图集");
        GoodsDetailsActivity goods = app.follow(GoodsDetailsActivity.class);
        TestApp.await("the album's catalog", () -> ((ViewGroup) goods.findViewById(R.id.viewMuLu)).getChildCount() == 3);
        goods.findViewById(R.id.viewBuy).performClick();
        // The buy button reads 继续支付 once an unpaid order exists.
        TestApp.await("the unpaid order", () -> text(goods, R.id.viewBuy).equals("继续支付"));
        // Mine page 3 holds the material orders, and its list reuses the rv_topics_mine id.
        MineOrdersFragment<?> orders = TestApp.minePage(TestApp.mineTab(main), 3, MineOrdersFragment.class);
        RecyclerView list = orders.requireView().findViewById(R.id.rv_topics_mine);
        View row = TestApp.row(list, 1, 0);
        assertEquals("春日花卉图集", text(row, R.id.viewName));
        row.performClick();
        // Tapping the row starts OrderDetailsActivity with the goods name as an extra.
        Intent details = TestApp.nextStarted();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("春日花卉图集", details.getStringExtra("name"));

        TextView pay = row.findViewById(R.id.viewCheck);
        assertEquals("立即支付", pay.getText().toString());
        pay.performClick();
        TestApp.await("the payment's answer", () -> ShadowToast.showedToast("支付未完成，可在「我的-素材订单」中继续支付"));
        // After the failed payment, the row is looked up again and still offers to pay.
        TextView again = TestApp.row(list, 1, 0).findViewById(R.id.viewCheck);
        assertEquals("立即支付", again.getText().toString());

        // a member now: paid from here, the order is priced at the member's 0, so paid
        app.backend.grantVip("demo", "工具会员", "月卡", "");
        // Once the buyer is a member, the member price of 0 lets the order be paid without any
        // payment step.
        again.performClick();
        TestApp.await("the order paid", () -> ShadowToast.showedToast("订单已支付"));
        // laidOut is needed so the view holder at position 0 reflects the rebound row before its
        // label is read.
        TestApp.await("the row paid", () -> "查看详情".equals(text(TestApp.laidOut(list).findViewHolderForAdapterPosition(0).itemView, R.id.viewCheck)));
    }
}
