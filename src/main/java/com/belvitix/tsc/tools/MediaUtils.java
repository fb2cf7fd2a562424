/*
 * Static helpers for media metadata: bitrate from file size and duration, and frame rate read from
 * video tracks with MediaExtractor. Results are also kept in static fields shared by every caller.
 */
package com.belvitix.tsc.tools;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.IOException;

public class MediaUtils {
    private static MediaInfo instance;
    private static int fileSize,bitrate=24,frameRate=24;

    public static MediaInfo createInstance(Context ctx,String path) {
        instance=new MediaInfo();
        return instance;
    }

    public static int computeBitrate(String mediaPath,long durationMs) {

        File file = new File(mediaPath);
        fileSize=(int) file.length();

        // This is bits per millisecond, which equals kilobits per second: 1,000,000 bytes over
        // 10,000 ms gives 800. A durationMs of 0 throws ArithmeticException.
        bitrate=(int) (file.length()*8/durationMs);

        return bitrate;
    }

    public static int readFrameRate(String inputFile) {

        MediaExtractor extractor = new MediaExtractor();
        try {

            extractor.setDataSource(inputFile);
            int trackCount = extractor.getTrackCount();

            // The last video track carrying a frame-rate key sets frameRate. With no such track,
            // or on an IOException, the previous static value is returned, initially 24.
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                if (format.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
                    if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                        frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            extractor.release();
        }

        return frameRate;
    }
}
