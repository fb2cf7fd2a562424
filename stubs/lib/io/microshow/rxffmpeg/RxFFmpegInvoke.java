// Stand-in for RxFFmpeg's runner (io.microshow.rxffmpeg; no registry serves the native library): runs
// the command with the system's ffmpeg program and reports progress (0..100, read from ffmpeg's
// "Duration:" and "time=" lines), finish, error and cancel. runCommand blocks until ffmpeg ends, so
// callers run it on a background thread; exit() stops the run in progress.
package io.microshow.rxffmpeg;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private Process process;
    private boolean cancelled;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** Runs ffmpeg with the given arguments (program name first) and returns its exit code (-1 if it did not run). */
    public int runCommand(String[] command, IFFmpegListener listener) {
        Process p;
        synchronized (this) {
            cancelled = false;
            try {
                // stdin is empty, so ffmpeg never waits for an answer (an existing output without -y fails).
                p = new ProcessBuilder(command).redirectErrorStream(true)
                        .redirectInput(new File("/dev/null")).start();
            } catch (IOException | RuntimeException e) {
                listener.onError(e.getMessage());
                return -1;
            }
            process = p;
        }
        StringBuilder line = new StringBuilder();
        String lastLine = "";
        double durationMs = 0;
        try (Reader in = new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8)) {
            for (int c; (c = in.read()) != -1; ) {
                if (c != '\n' && c != '\r') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) continue;
                lastLine = line.toString();
                line.setLength(0);
                Matcher m = DURATION.matcher(lastLine);
                if (durationMs == 0 && m.find()) {
                    durationMs = millis(m);
                }
                m = TIME.matcher(lastLine);
                if (durationMs > 0 && m.find()) {
                    double timeMs = millis(m);
                    listener.onProgress((int) Math.min(100, timeMs * 100 / durationMs), (long) timeMs);
                }
            }
        } catch (IOException e) {
            // the stream closes when exit() kills ffmpeg
        }
        int code;
        try {
            code = p.waitFor();
        } catch (InterruptedException e) {
            p.destroy();
            Thread.currentThread().interrupt();
            code = -1;
        }
        boolean wasCancelled;
        synchronized (this) {
            process = null;
            wasCancelled = cancelled;
        }
        if (wasCancelled) {
            listener.onCancel();
        } else if (code == 0) {
            listener.onFinish();
        } else {
            listener.onError("ffmpeg exited with " + code + ": " + (line.length() > 0 ? line : lastLine));
        }
        return code;
    }

    /** Stops the run in progress, whose listener then gets onCancel. */
    public synchronized void exit() {
        if (process != null) {
            cancelled = true;
            process.destroy();
        }
    }

    private static double millis(Matcher m) {
        return (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                + Double.parseDouble(m.group(3))) * 1000;
    }

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }
}
