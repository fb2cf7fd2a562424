package com.brameza.core.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The media tools run FFmpeg in the background and hear back on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class FFmpegRunnerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static List<String> run(String[] command) throws InterruptedException {
        List<String> events = new ArrayList<>();
        Thread main = Thread.currentThread();
        FFmpegRunner.runCommandRx(command, new FFmpegRunner.FFmpegCallback() {
            @Override
            public void onFinish() {
                events.add(Thread.currentThread() == main ? "finish" : "finish off main");
            }

            @Override
            public void onProgress2(int progress) {
                if (!events.contains("progress")) events.add("progress");
            }

            @Override
            public void onError(String message) {
                events.add("error");
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }
        });
        for (int i = 0; i < 300 && !(events.contains("finish") || events.contains("error")
                || events.contains("finish off main")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return events;
    }

    @Test
    public void aCommandReportsProgressThenFinishOnTheMainThread() throws Exception {
        File clip = new File(folder.getRoot(), "clip.mp4");
        assertEquals(List.of("finish"), run(new String[]{"ffmpeg", "-y", "-f", "lavfi", "-i",
                "color=c=black:s=64x64:d=2", "-pix_fmt", "yuv420p", clip.getPath()}));

        File out = new File(folder.getRoot(), "out.mp4");
        assertEquals(List.of("progress", "finish"), run(new String[]{"ffmpeg", "-y", "-i", clip.getPath(),
                "-metadata", "comment=changed", "-c", "copy", out.getPath()}));
        assertTrue(out.length() > 0);

        assertEquals(List.of("error"), run(new String[]{"ffmpeg", "-i", new File(folder.getRoot(), "none.mp4").getPath(),
                new File(folder.getRoot(), "x.mp4").getPath()}));
    }
}
