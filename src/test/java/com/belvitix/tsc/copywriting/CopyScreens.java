package com.belvitix.tsc.copywriting;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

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

import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** What the copywriting tests share: the signed-in main screen, its 早安 list, rows, pictures and the gallery. */
final class CopyScreens {
    private CopyScreens() {
    }

    /** Signs in from the program's start and waits until the mine tab has fetched the account's profile. */
    static MainActivity signIn(TestApp app, String account, String password) throws Exception {
        MainActivity main = app.signIn(account, password);
        View mine = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.mViewPager)).getAdapter())
                .getItem(3).requireView();
        TestApp.await("the profile", () -> !"暂未登录".equals(text(mine, R.id.viewUserName)));
        return main;
    }

    /** The page the copywriting tab shows now. */
    static Fragment currentPage(FragmentActivity host) {
        ViewPager pager = host.findViewById(R.id.copywritingViewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    static RecyclerView currentList(FragmentActivity host, int listId) {
        View page = currentPage(host).getView();
        return page == null ? null : laidOut(page.findViewById(listId));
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

    /** Lays the list out at phone size so its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1920));
        return list;
    }

    /** The row at this position, laid out. */
    static View row(RecyclerView list, int position) {
        laidOut(list).scrollToPosition(position);
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** An author gives their copywriting a picture of one colour, through the backend (the test's setup). */
    static void upload(String account, String password, int copywritingId, int width, int height, int color) {
        String token = TestApp.reply(ApiRequests.login2(account, password)).getData().getToken();
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        TestApp.reply(ApiRequests.uploadCopywritingImage(token, copywritingId, MultipartBody.Part.createFormData(
                "copywriting", "p.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray()))));
    }

    /** Pictures on the device, by path, as the image picker answers with them. */
    static ArrayList<String> pictureFiles(TemporaryFolder folder, String... names) throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = folder.newFile(name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(file.getPath());
        }
        return paths;
    }

    /** Keeps what the app writes as the next picture of the gallery (the host's media store keeps nothing). */
    static ByteArrayOutputStream nextGalleryPicture() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int id = 1; id <= 50; id++) { // each screen's resolver numbers its inserts from 1
            shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), out);
        }
        return out;
    }

    static Bitmap decoded(ByteArrayOutputStream written) {
        return BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
    }

    /** How many of the picture's pixels are close to the colour. */
    static int pixelsOf(Bitmap picture, int color) {
        int count = 0;
        for (int y = 0; y < picture.getHeight(); y += 4) {
            for (int x = 0; x < picture.getWidth(); x += 4) {
                int p = picture.getPixel(x, y);
                if (Math.abs(((p >> 16) & 255) - ((color >> 16) & 255)) + Math.abs(((p >> 8) & 255) - ((color >> 8) & 255))
                        + Math.abs((p & 255) - (color & 255)) < 30) {
                    count++;
                }
            }
        }
        return count;
    }
}
