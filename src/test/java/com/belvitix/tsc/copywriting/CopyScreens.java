/*
 * Helpers the copywriting tests share. signIn and morningList wait until the screens are filled.
 * currentPage and currentList find the copywriting tab's visible page and its list; currentList
 * returns null until that page has a view, so both can sit inside waits. shown settles the pager
 * and lays the list out again. upload, decoded and pixelsOf let a test put a one-colour picture on
 * the backend and later count that colour in a bitmap.
 */
package com.belvitix.tsc.copywriting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.google.android.material.tabs.TabLayout;
import com.solvatec.net.ApiRequests;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** What the copywriting tests share: the signed-in main screen, its 早安 list, uploaded pictures and the colours of a saved one. */
final class CopyScreens {
    private CopyScreens() {
    }

    /** Signs in from the program's start and waits until the mine tab has fetched the account's profile. */
    static MainActivity signIn(TestApp app, String account, String password) throws Exception {
        MainActivity main = app.signIn(account, password);
        // Index 3 of the main pager is the mine tab; requireView throws if that fragment's view
        // has not been created yet.
        View mine = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.mViewPager)).getAdapter())
                .getItem(3).requireView();
        // The name leaves the signed-out placeholder only once the account's profile has been
        // shown.
        TestApp.await("the profile", () -> !"暂未登录".equals(TestApp.text(mine, R.id.viewUserName)));
        return main;
    }

    /** The page the copywriting tab shows now. */
    static Fragment currentPage(FragmentActivity host) {
        ViewPager pager = host.findViewById(R.id.copywritingViewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    static RecyclerView currentList(FragmentActivity host, int listId) {
        View page = currentPage(host).getView();
        return page == null ? null : TestApp.laidOut(page.findViewById(listId));
    }

    /** The copywriting tab's 早安 list, newest first: row 0 is reader's copywriting 22, rows 1 and 2 writer's 21 and 20. */
    static RecyclerView morningList(MainActivity main) {
        main.switchTab(1);
        TabLayout tabs = main.findViewById(R.id.copywritingTabLayout);
        TestApp.await("the category tabs", () -> tabs.getTabCount() == 4);
        tabs.getTabAt(3).select();
        TestApp.await("the 早安 list", () -> currentList(main, R.id.viewRecyclerView) != null
                && currentList(main, R.id.viewRecyclerView).getAdapter().getItemCount() == 6);
        return currentList(main, R.id.viewRecyclerView);
    }

    /**
     * The list as the screen shows it, to touch: the tab's scroll to its page ended (a drawn frame ends it,
     * and Robolectric draws none) and the list laid out again at the screen's width.
     */
    static RecyclerView shown(RecyclerView list) {
        ((ViewPager) list.getRootView().findViewById(R.id.copywritingViewPager)).computeScroll();
        list.requestLayout();
        TestApp.run(100);
        return list;
    }

    /** An author gives their copywriting a picture of one colour, through the backend (the test's setup). */
    static void upload(String account, String password, int copywritingId, int width, int height, int color) {
        String token = TestApp.reply(ApiRequests.login2(account, password)).getData().getToken();
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect and every pixel keeps the exact
        // colour that was erased in.
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The token comes from a direct login, so the picture reaches the backend without any
        // screen; the form field is named copywriting and the file p.png.
        TestApp.reply(ApiRequests.uploadCopywritingImage(token, copywritingId, MultipartBody.Part.createFormData(
                "copywriting", "p.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray()))));
    }

    static Bitmap decoded(ByteArrayOutputStream written) {
        // Decodes the whole buffer written so far back into a Bitmap, for pixelsOf to inspect.
        return BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
    }

    /** How many of the picture's pixels are close to the colour. */
    static int pixelsOf(Bitmap picture, int color) {
        int count = 0;
        // Samples every fourth pixel in each direction, so a 300 by 200 picture is checked at 75
        // times 50, or 3750, points; the result counts samples, not all pixels.
        for (int y = 0; y < picture.getHeight(); y += 4) {
            for (int x = 0; x < picture.getWidth(); x += 4) {
                int p = picture.getPixel(x, y);
                // Sums the absolute red, green and blue differences and ignores alpha; a pixel of
                // 10, 10, 250 against pure blue differs by 10 + 10 + 5 = 25 and is counted, while
                // a total of 30 or more is not.
                if (Math.abs(((p >> 16) & 255) - ((color >> 16) & 255)) + Math.abs(((p >> 8) & 255) - ((color >> 8) & 255))
                        + Math.abs((p & 255) - (color & 255)) < 30) {
                    count++;
                }
            }
        }
        return count;
    }
}
