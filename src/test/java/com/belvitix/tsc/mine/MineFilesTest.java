package com.belvitix.tsc.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvitix.tsc.R;
import com.belvitix.tsc.fragment.MineFilesFragment;
import com.belvitix.tsc.fragment.MineMd5Fragment;
import com.belvitix.tsc.tools.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Job 33: the mine tab's file pages list what the tools wrote into the app's folders. */
@RunWith(RobolectricTestRunner.class)
public class MineFilesTest {

    private static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    private static void show(FragmentActivity host, Fragment page) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    @Test
    public void theWatermarkAndMd5PagesCountTheToolsOutput() throws Exception {
        File out = new File(AppContextHolder.instance.getOutputDir());
        assertTrue(out.mkdirs() || out.isDirectory());
        assertTrue(new File(out, "03.07_14.05.09图片去水印.png").createNewFile());
        assertTrue(new File(out, "03.07_14.06.00MD5.mp4").createNewFile());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFilesFragment<?> files = MineFilesFragment.newInstance("去水印");
        show(host, files);
        assertEquals("去水印输出", text(files, R.id.tv_cate1));
        assertEquals(out.getPath(), text(files, R.id.tv_path1));
        assertEquals("共 1 个文件，最新：03.07_14.05.09图片去水印.png", text(files, R.id.tv_preview1));
        assertEquals("暂无文件", text(files, R.id.tv_preview2));

        MineMd5Fragment md5 = MineMd5Fragment.newInstance("修改MD5");
        show(host, md5);
        assertEquals("共 1 个文件，最新：03.07_14.06.00MD5.mp4", text(md5, R.id.tv_preview1));
    }
}
