/*
 * Tests the image and video watermark tools and the MD5 tool from start to end. ffmpeg makes a
 * 160×120 test input in a temporary folder. pick() taps a tool and answers its GET_CONTENT picker
 * with that file, toTheCorner drags the CutView box, and save() takes the free use and returns the
 * single output file. change() then decodes the first frame of the input and of the output to raw
 * grey bytes with ffmpeg and compares the mean change inside and outside the box. The tests need
 * ffmpeg on the PATH.
 */
package com.belvitix.tsc.goods;

import static com.belvitix.tsc.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.VideoClearLogoActivity;
import com.belvitix.tsc.activity.watermark.ImageClearLogoActivity;
import com.belvitix.tsc.activity.watermark.Md5Activity;
import com.belvitix.tsc.tools.AppContextHolder;
import com.belvitix.tsc.tools.FileHelper;
import com.belvitix.tsc.view.CutView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Image and video watermark removal and the MD5 change, each picked from the materials tab's
 * tools (with a free use, not being a member), writing into the output folder that the mine tab's 去水印 page lists.
 */
@RunWith(RobolectricTestRunner.class)
public class WatermarkToolsTest {
    @Rule
    public final TestApp app = new TestApp();
    /**
     * Holds the generated inputs; JUnit deletes the folder after each test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private MainActivity main;

    @Before
    public void atTheTools() throws Exception {
        // the user allows storage access when the tools ask
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every test starts signed in on the materials tab, index 2.
        main = app.signIn("demo", "demo123");
        main.switchTab(2);
        TestApp.await("the materials tab's tools", () -> main.findViewById(R.id.homePicDisMask) != null);
    }

    /** A 160×120 test picture (grey, which the delogo filter keeps as it is), or a second of it as a video. */
    private File made(String name, String... args) throws Exception {
        File file = new File(folder.getRoot(), name);
        // The lavfi testsrc source gives a 160×120 picture lasting one second. The output options
        // follow it, and the output path goes last, as ffmpeg requires.
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=s=160x120:d=1"));
        command.addAll(List.of(args));
        command.add(file.getPath());
        // ffmpeg's exit code must be 0; inheritIO sends its errors to the test's output.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
        return file;
    }

    /** The first frame's grey levels. */
    private static byte[] grey(File file) throws Exception {
        // Writes one frame as raw 8-bit grey to stdout: 160 × 120 = 19200 bytes, one per pixel,
        // row by row.
        Process p = new ProcessBuilder("ffmpeg", "-loglevel", "error", "-i", file.getPath(), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "gray", "-").start();
        // readAllBytes returns once ffmpeg closes stdout, which happens after the single frame is
        // written.
        return p.getInputStream().readAllBytes();
    }

    /** Taps a tool, answers the file picker with the file, and opens the screen the tool starts. */
    private <T extends Activity> T pick(int tool, File file, Class<T> screen) throws Exception {
        main.findViewById(tool).performClick();
        // The tool must have started a picker for a result; its intent is reused so the result is
        // matched to that request.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picked file is returned as a file Uri with RESULT_OK.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return app.follow(screen);
    }

    /** Saves with a free use and waits for the button to say done; returns the one output file. */
    private static File save(Activity page, int button, String done) {
        page.findViewById(button).performClick();
        // Non-members get the offer dialog; the wait requires its free-use button, not just any
        // dialog.
        TestApp.await("the free-use offer", () -> TestApp.showingDialog() != null && TestApp.showingDialog().findViewById(R.id.viewFree) != null);
        TestApp.showingDialog().findViewById(R.id.viewFree).performClick();
        TestApp.await(done, () -> text(page, button).equals(done));
        // Exactly one output file is expected, so the output directory must be empty at the start
        // of each test.
        File[] out = new File(AppContextHolder.instance.getOutputDir()).listFiles();
        assertEquals(1, out.length);
        return out[0];
    }

    /**
     * The box lies over the view it marks, at the same size; returns the mean grey-level change of the first
     * frame inside the box and outside it (2 px off its edges), the box taken as fractions of the picture.
     */
    private static double[] change(File in, File out, CutView box, View marked) throws Exception {
        ViewGroup parent = (ViewGroup) box.getParent();
        // The box must be drawn after the marked view in the same parent, so it sits on top of it.
        assertTrue(parent.indexOfChild(box) > parent.indexOfChild(marked));
        // Because the box and the view are the same size, the box's fractions of the view are its
        // fractions of the picture.
        assertEquals(marked.getWidth() + "x" + marked.getHeight(), box.getWidth() + "x" + box.getHeight());
        byte[] a = grey(in), b = grey(out);
        float[] cut = box.getCutArr();
        // The cut edges are scaled from the box's rectangle to picture pixels: a right edge equal
        // to getRectWidth gives x1 = 160, and a left edge at half of it gives x0 = 80.
        float x0 = cut[0] / box.getRectWidth() * 160, x1 = cut[2] / box.getRectWidth() * 160;
        float y0 = cut[1] / box.getRectHeight() * 120, y1 = cut[3] / box.getRectHeight() * 120;
        double[] sums = new double[4];
        for (int i = 0; i < a.length; i++) {
            // i % 160 and i / 160 assume rows 160 pixels wide, as grey produces for these inputs;
            // & 255 reads each byte as 0–255.
            int x = i % 160, y = i / 160, d = Math.abs((a[i] & 255) - (b[i] & 255));
            // Pixels count as inside only 2 px within the box; with x0 = 80 and x1 = 160, inside
            // runs over x = 82..157.
            boolean inside = x >= x0 + 2 && x < x1 - 2 && y >= y0 + 2 && y < y1 - 2;
            // Outside starts 2 px beyond the box, so a band about 4 px wide around each edge
            // counts toward neither sum.
            if (inside || x < x0 - 2 || x >= x1 + 2 || y < y0 - 2 || y >= y1 + 2) {
                // sums holds the inside total and count at indexes 0 and 1, and the outside total
                // and count at indexes 2 and 3.
                sums[inside ? 0 : 2] += d;
                sums[inside ? 1 : 3]++;
            }
        }
        // A box with no inside pixels would give NaN here and fail the assertions.
        return new double[]{sums[0] / sums[1], sums[2] / sums[3]};
    }

    @Test
    public void theImageToolChangesTheBoxedAreaOnlyAndTheFilesPageListsIt() throws Exception {
        // A single grey frame saved as PNG, which is lossless, so unchanged pixels stay exactly
        // equal.
        File image = made("in.png", "-frames:v", "1", "-pix_fmt", "gray");
        ImageClearLogoActivity page = pick(R.id.homePicDisMask, image, ImageClearLogoActivity.class);
        ImageView shown = page.findViewById(R.id.mImageView);
        TestApp.await("the picked image", () -> shown.getDrawable() != null);
        // the whole picture over the whole view, as saveCutImage maps the box onto the whole picture
        Drawable picture = shown.getDrawable();
        // The drawable keeps the picture's 4:3 shape, to within 0.02.
        assertEquals(160f / 120, (float) picture.getIntrinsicWidth() / picture.getIntrinsicHeight(), 0.02f);
        RectF drawn = new RectF(picture.getBounds());
        shown.getImageMatrix().mapRect(drawn);
        // Mapped through the image matrix, the drawable covers exactly the whole view, with no
        // margin or crop.
        assertEquals(new RectF(0, 0, shown.getWidth(), shown.getHeight()), drawn);
        toTheCorner(page.findViewById(R.id.cv_video));
        File out = save(page, R.id.viewSaves, "下载完成");
        double[] change = change(image, out, page.findViewById(R.id.cv_video), shown);
        // On average, the boxed area changed by more than 10 grey levels.
        assertTrue(change[0] > 10);
        // Outside the box, every pixel is exactly unchanged.
        assertEquals(0, change[1], 0);

        // the mine tab's 去水印 page shows each folder's files under its own label
        main.switchTab(3);
        ((TabLayout) main.findViewById(R.id.mineTabLayout)).getTabAt(4).select();
        // tv_preview2 exists only once the files page is shown.
        TestApp.await("the files page", () -> main.findViewById(R.id.tv_preview2) != null);
        // Each row's parent holds the label, the directory path and the summary; the output row
        // counts the one file and names it as the newest.
        assertEquals(List.of("去水印输出", AppContextHolder.instance.getOutputDir(), "共 1 个文件，最新：" + out.getName()),
                TestApp.texts((View) main.findViewById(R.id.tv_preview1).getParent()));
        // Nothing has been saved to the video directory, so its row reads "暂无文件".
        assertEquals(List.of("提取的视频", AppContextHolder.instance.getVideoDir(), "暂无文件"),
                TestApp.texts((View) main.findViewById(R.id.tv_preview2).getParent()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's height: 播放 shows under the video
    public void theVideoToolChangesTheBoxedAreaOnly() throws Exception {
        File video = made("in.mp4", "-pix_fmt", "yuv420p");
        // The video is made with yuv420p pixels and opened through videoTool, which supplies its
        // size.
        VideoClearLogoActivity page = videoTool(video);
        toTheCorner(page.findViewById(R.id.cv_video));
        File out = save(page, R.id.viewSave, "视频已保存至相册");
        double[] change = change(video, out, page.findViewById(R.id.cv_video), page.findViewById(R.id.videoPlayer));
        assertTrue(change[0] > 10);
        assertTrue(change[1] < 2); // the rest is only encoded again
        TestApp.touch(page.getWindow().getDecorView(), "播放");
        // Tapping "播放" starts the VideoView.
        assertTrue(((VideoView) page.findViewById(R.id.videoPlayer)).isPlaying());
    }

    /** The video watermark tool on a 160x120 video, as the system's media store reads it. */
    private VideoClearLogoActivity videoTool(File video) throws Exception {
        // Robolectric's shadow does not read the file, so the width and height are registered for
        // this path; otherwise the tool gets no size.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        // viewRed is the video watermark tool.
        return pick(R.id.viewRed, video, VideoClearLogoActivity.class);
    }

    /**
     * The lower right corner dragged past the picture's edges, the upper left one to just before the middle:
     * the box's pixels then reach the picture's right and bottom edges exactly.
     */
    private static void toTheCorner(CutView box) {
        // The lower right corner is dragged to the view's full width and height, past the
        // picture's edges.
        drag(box, box.cutRight, box.cutBottom, box.getWidth(), box.getHeight());
        // The upper left corner is dragged to 1 px before the middle of the view.
        drag(box, box.cutLeft, box.cutTop, box.getWidth() / 2f - 1, box.getHeight() / 2f - 1);
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // The events go straight to onTouchEvent, bypassing dispatch; DOWN, MOVE and UP form one
        // drag.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void theMd5ToolWritesTheVideoWithAnotherMd5() throws Exception {
        File video = made("in.mp4", "-pix_fmt", "yuv420p");
        Md5Activity page = pick(R.id.viewOrange, video, Md5Activity.class);
        page.findViewById(R.id.viewSave).performClick();
        TestApp.await("the new file", () -> text(page, R.id.viewSave).equals("视频已保存至相册"));
        // The first file in the output directory is taken as the tool's result.
        File out = new File(AppContextHolder.instance.getOutputDir()).listFiles()[0];
        // The page shows the MD5 of the file it wrote.
        assertEquals("新MD5:" + FileHelper.INSTANCE.md5(out), text(page, R.id.viewMD5_End));
        // The output's MD5 must differ from the input's.
        assertNotEquals(FileHelper.INSTANCE.md5(video), FileHelper.INSTANCE.md5(out));
    }
}
