/*
 * Walks the greeting-card screens with native graphics on a fixed xxhdpi screen, so the preview
 * and saved bitmaps hold real pixels that can be compared. The helpers chain together: greetings
 * reaches the greeting screen from home, templates picks a category's page, and template opens
 * that page's first template in the editor. After that, changes, tap, fromAlbum and saved act on
 * the editor or the template maker and check either the preview bitmap or the picture written to
 * the gallery. The tests cover saving a card, the effect of each editor page, making and uploading
 * a template, a category's festival tile, a member's background picture, and loading a category's
 * list one page at a time.
 */
package com.belvitix.tsc.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.BuyVipActivity;
import com.belvitix.tsc.activity.greeting.GreetingBackgroundFragment;
import com.belvitix.tsc.activity.greeting.GreetingCopywritingFragment;
import com.belvitix.tsc.activity.greeting.GreetingEditActivity;
import com.belvitix.tsc.activity.greeting.GreetingFestivalFragment;
import com.belvitix.tsc.activity.greeting.GreetingIllustrationFragment;
import com.belvitix.tsc.activity.greeting.GreetingMainActivity;
import com.belvitix.tsc.activity.greeting.GreetingMaskFragment;
import com.belvitix.tsc.activity.greeting.GreetingTemplateAddActivity;
import com.belvitix.tsc.fragment.HomeRecoSynthFragment;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.GreetingTemplateItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Browse greeting templates page by page; edit a card on each of the editor's pages and save it; make and upload a template. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class GreetingTest {
    @Rule
    public final TestApp app = new TestApp();

    /** From the program's start, by way of the mine tab (which fades its toolbar): home → the greeting block's 查看更多. */
    private GreetingMainActivity greetings() throws Exception {
        // The mine tab is shown before home (tab 0) is brought back, so the route passes through
        // its toolbar fade.
        MainActivity main = app.signIn("demo", "demo123");
        TestApp.mineTab(main);
        main.switchTab(0);
        RecyclerView blocks = TestApp.page(main.getSupportFragmentManager(), HomeRecoSynthFragment.class)
                .requireView().findViewById(R.id.viewRv);
        // Waits until the home list holds six blocks, then taps the greeting entry inside the
        // block at position 1.
        TestApp.row(blocks, 6, 1).findViewById(R.id.tv_greeting).performClick();
        return app.follow(GreetingMainActivity.class);
    }

    /** Taps the category's title: its page's list of templates. */
    private static RecyclerView templates(GreetingMainActivity greetings, int category) {
        TabLayout categories = greetings.findViewById(R.id.vt_greetingCate);
        // Waits for all three category tabs before selecting one by index.
        TestApp.await("the categories", () -> categories.getTabCount() == 3);
        categories.getTabAt(category).select();
        // The one-element array lets the lambda keep the fragment it finds, because locals
        // captured by a lambda must be effectively final.
        Fragment[] page = new Fragment[1];
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which by default
        // is its position, so category 1 is "f1". Waiting for isResumed ensures that page is the
        // one on show.
        TestApp.await("the category's page", () -> (page[0] = greetings.getSupportFragmentManager()
                .findFragmentByTag("f" + category)) != null && page[0].isResumed());
        return page[0].requireView().findViewById(R.id.rv_greetingTemplate);
    }

    /** Taps the category's title, then its first template: the editor. */
    private GreetingEditActivity template(GreetingMainActivity greetings, int category) throws Exception {
        // Waits for at least one template row, then taps position 0.
        TestApp.row(templates(greetings, category), 1, 0).performClick();
        return app.follow(GreetingEditActivity.class);
    }

    private static Bitmap card(Activity editor) {
        // Assumes the preview holds a BitmapDrawable; any other drawable would make the cast throw
        // ClassCastException.
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.iv_preview)).getDrawable()).getBitmap();
    }

    /** Does what the user does; the card changes. */
    private static void changes(Activity editor, Runnable action) {
        Bitmap before = card(editor);
        action.run();
        // Bitmap.sameAs compares size, config and every pixel, so the wait ends only when the
        // picture itself differs.
        TestApp.await("the card to change", () -> !card(editor).sameAs(before));
    }

    /** Taps the editor's page title, then row i of the page's list once it holds count rows. */
    private static void tap(GreetingEditActivity editor, int tab, Class<? extends Fragment> type, int list, int count, int i) {
        ((TabLayout) editor.findViewById(R.id.vt_greetingCate)).getTabAt(tab).select();
        // The page is looked up by its fragment class, not by tab index, so each caller's tab and
        // type must name the same page.
        TestApp.row(TestApp.page(editor.getSupportFragmentManager(), type).requireView().findViewById(list), count, i).performClick();
    }

    /** Taps the picture page's album cell, and the album hands over a picture (one colour). */
    private static void fromAlbum(GreetingEditActivity editor, int tab) {
        // Position 0 of the illustration list, once it has two rows, is the album cell.
        tap(editor, tab, GreetingIllustrationFragment.class, R.id.rv_greetingIllustration, 2, 0);
        Intent album = TestApp.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // The picked picture comes back as a file Uri, delivered as the result of the GET_CONTENT
        // intent just captured.
        shadowOf(editor).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(TestApp.picture("picked.png"))));
    }

    /** Taps 确定 then the sheet's save (its word given); the card as it was saved to the gallery. */
    private static Bitmap saved(Activity editor, String save) {
        // The gallery capture is set up before confirming, so the picture the save writes ends up
        // in out.
        ByteArrayOutputStream out = TestApp.galleryPicture(1);
        editor.findViewById(R.id.tv_confirm).performClick();
        // The save button is found by its word, which is 保存 in the editor and 保存原图 in the template
        // maker.
        TestApp.touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), save);
        return BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
    }

    /** A light background (not the black of a transparent card) and dark words and date on it. */
    private static void assertReadable(Bitmap card) {
        // The pixel at (4, 4), near the top-left corner, must have a luma above 160; a card saved
        // with a transparent background would read black, at luma 0. The failure message gives the
        // pixel's hex colour.
        assertTrue(Integer.toHexString(card.getPixel(4, 4)), luma(card.getPixel(4, 4)) > 160);
        int dark = 0;
        // Samples every third pixel by a row-major index, with x = p % width and y = p / width;
        // for example, width 100 and p = 250 give pixel (50, 2). More than 50 dark samples count
        // as words on the card.
        for (int p = 0; p < card.getWidth() * card.getHeight(); p += 3) {
            dark += luma(card.getPixel(p % card.getWidth(), p / card.getWidth())) < 80 ? 1 : 0;
        }
        assertTrue("no words to read", dark > 50);
    }

    private static double luma(int pixel) {
        // These are the Rec. 601 luma weights: white gives 255, black 0, and a grey of 128 on
        // every channel stays 128.
        return 0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel);
    }

    @Test
    public void aCategorysTemplateOpensInTheEditorAndItsCardIsSaved() throws Exception {
        GreetingEditActivity editor = template(greetings(), 1);
        // Category 1's template carries its category name and default text to the editor through
        // the intent.
        assertEquals("节日", editor.getIntent().getStringExtra("cate_name"));
        assertEquals("节日快乐，把好运都装进口袋。", editor.getIntent().getStringExtra("default_content"));
        assertReadable(saved(editor, "保存"));
    }

    @Test
    public void eachPageOfTheEditorChangesTheCard() throws Exception {
        GreetingEditActivity editor = template(greetings(), 0);
        // Each step must change the preview: the album on tab 2, the mask at row 1 of ten on tab
        // 0, and the copywriting at row 1 of two on tab 3.
        changes(editor, () -> fromAlbum(editor, 2));
        changes(editor, () -> tap(editor, 0, GreetingMaskFragment.class, R.id.rv_greetingTemplate, 10, 1));
        changes(editor, () -> tap(editor, 3, GreetingCopywritingFragment.class, R.id.rv_greetingCprt, 2, 1));

        // another background is for members: the colours are listed, a tap offers VIP
        Bitmap words = card(editor);
        // Background row 3 is a member's choice; for a user who is not a member, it shows a toast
        // and starts the buy screen.
        tap(editor, 1, GreetingBackgroundFragment.class, R.id.rv_bgDrawables, 10, 3);
        assertEquals("自定义卡片背景为会员功能", ShadowToast.getTextOfLatestToast());
        assertEquals(BuyVipActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        // The card must still match the one captured before the refused tap.
        assertTrue(card(editor).sameAs(words));
        assertReadable(saved(editor, "保存"));
    }

    @Test
    public void aTemplateIsMadeWithAnImageFillTypeSavedAndUploaded() throws Exception {
        GreetingMainActivity greetings = greetings();
        // Waits for the categories before using the toolbar, whose first menu item opens the
        // template maker.
        TestApp.await("the categories", () -> ((TabLayout) greetings.findViewById(R.id.vt_greetingCate)).getTabCount() == 3);
        Toolbar toolbar = greetings.findViewById(R.id.toolbar_greetingTemplateActivity);
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        GreetingTemplateAddActivity maker = app.follow(GreetingTemplateAddActivity.class);

        // The ll_tab tap opens a dialog whose iFill option switches the card to the image-fill
        // kind.
        changes(maker, () -> {
            maker.findViewById(R.id.ll_tab).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.iFill).performClick();
        });
        // The maker's page tabs sit one further along than the editor's: copywriting is 4, album 3
        // and background 2.
        changes(maker, () -> tap(maker, 4, GreetingCopywritingFragment.class, R.id.rv_greetingCprt, 2, 1));
        changes(maker, () -> fromAlbum(maker, 3));
        // The original image is saved partway through; the background is then changed before the
        // upload.
        assertReadable(saved(maker, "保存原图"));
        changes(maker, () -> tap(maker, 2, GreetingBackgroundFragment.class, R.id.rv_bgDrawables, 10, 4));

        maker.findViewById(R.id.tv_confirm).performClick();
        TestApp.touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "上传模板");
        TestApp.await("the upload", () -> ShadowToast.showedToast("图片上传成功"));
        List<GreetingTemplateItem> mine =
                TestApp.reply(ApiRequests.getGreetingTemplateList(TestApp.token(), 1, 2, 1, 10)).getData().getList();
        assertEquals(1, mine.size());
        // The unsigned shift by 28 keeps the key's top four bits with zero fill; for example,
        // 0x20000005 gives 2.
        assertEquals(2, mine.get(0).getTpl_key() >>> 28); // the image-fill family
        assertTrue(mine.get(0).getUri_smallimage().startsWith(app.backend.baseUrl() + "/uploads/"));

        // a card from it starts from its picture from the album, not from the card it was made as
        RecyclerView list = templates(greetings, 0);
        // The new template shows only after a refresh; the list then holds two rows, and the new
        // one is at position 0.
        TestApp.await("a refresh", ((SmartRefreshLayout) list.getParent())::autoRefresh);
        TestApp.row(list, 2, 0).performClick();
        GreetingEditActivity again = app.follow(GreetingEditActivity.class);
        // The centre pixel must match the album picture's colour, not the card as it looked when
        // the template was made.
        TestApp.await("the album's picture", () -> near(card(again).getPixel(card(again).getWidth() / 2,
                card(again).getHeight() / 2), Color.rgb(120, 180, 90)));
    }

    @Test
    public void aCategorysOwnDailyTileIsOfferedOnTheFestivalPage() {
        // as the greeting screen's 新建 opens it on the category shown
        GreetingTemplateAddActivity maker = app.start(GreetingTemplateAddActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), GreetingTemplateAddActivity.class).putExtra("cate_name", "励志"));
        ((TabLayout) maker.findViewById(R.id.vt_greetingCate)).getTabAt(1).select();
        // The festival page is tab 1 of the maker, opened here with the 励志 category name as an
        // extra.
        RecyclerView tiles = TestApp.page(maker.getSupportFragmentManager(), GreetingFestivalFragment.class)
                .requireView().findViewById(R.id.rv_greetingTemplate);
        assertEquals(2, tiles.getAdapter().getItemCount()); // "none" and 励志's own
    }

    @Test
    public void aMemberPutsATemplatesBackgroundPictureOnTheCard() throws Exception {
        // The membership is granted before sign-in, so the editor opens with member access to
        // backgrounds.
        app.backend.grantVip("demo", "工具会员", "月卡", "");
        GreetingEditActivity editor = template(greetings(), 0);
        int picture = Color.rgb(255, 226, 222); // the template's background picture
        // The template's own background picture must show at the corner before anything is tapped.
        TestApp.await("the template's background", () -> near(card(editor).getPixel(4, 4), picture));
        changes(editor, () -> tap(editor, 1, GreetingBackgroundFragment.class, R.id.rv_bgDrawables, 10, 3));
        // Choosing a colour and then row 0 of the template background list must bring back the
        // template's picture.
        changes(editor, () -> tap(editor, 1, GreetingBackgroundFragment.class, R.id.rv_greetingBg, 1, 0));
        assertTrue(near(card(editor).getPixel(4, 4), picture));
    }

    /** The same colour, give or take the decoder's rounding. */
    private static boolean near(int pixel, int colour) {
        // Sums the absolute differences of the three channels. For example, (250, 229, 220)
        // against (255, 226, 222) gives 5 + 3 + 2 = 10, which is near; a difference of 6 on every
        // channel gives 18, which is not.
        return Math.abs(Color.red(pixel) - Color.red(colour)) + Math.abs(Color.green(pixel) - Color.green(colour))
                + Math.abs(Color.blue(pixel) - Color.blue(colour)) < 12;
    }

    @Test
    public void aCategoryLoadsItsTemplatesPageByPage() throws Exception {
        GreetingMainActivity greetings = greetings();
        RecyclerView list = templates(greetings, 0);
        // Waits for the one existing template before adding more.
        TestApp.row(list, 1, 0);
        // A single one-byte part is reused for all 18 uploads.
        MultipartBody.Part picture = MultipartBody.Part.createFormData("template", "t.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{1}));
        for (int i = 0; i < 18; i++) { // a page holds 18
            // The uploads go straight through ApiRequests, so the list on screen sees them only
            // after a refresh.
            TestApp.reply(ApiRequests.uploadGreetingTemplate2(TestApp.token(), "生日", 1, 3, "", "", "", picture));
        }
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // After the refresh, the first page shows 18 rows out of 19 templates.
        TestApp.await("a refresh", refresh::autoRefresh);
        TestApp.row(list, 18, 0);
        TestApp.await("the next page asked for", refresh::autoLoadMore); // once the refresh has settled
        // Loading more brings the 19th template in at position 18.
        TestApp.row(list, 19, 18);
    }
}
