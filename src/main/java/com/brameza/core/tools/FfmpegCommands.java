/*
 * Builds argument arrays for FFmpeg jobs, one static method per job, each filling a fresh
 * RxFFmpegCommandList and returning its build() result without running anything. Every method
 * takes the input and output paths as given, places them after -i and at the end, and most add
 * only fixed options. A few derive values first: delogo rectangles are shifted off a zero edge,
 * crop fractions, speed factors and mix volumes are formatted into filter strings, and trim times
 * are converted from milliseconds to whole seconds. No state is shared between calls.
 */
package com.brameza.core.tools;

import io.microshow.rxffmpeg.RxFFmpegCommandList;

import java.util.Locale;

public class FfmpegCommands {

    /**
     * The bitrate string bp is passed verbatim as the -b:v value, so it must already be in a form
     * FFmpeg accepts, such as "1000k"; video is re-encoded with libx264.
     */
    public static String[] buildBitrateTranscodeCommand(String bp, String input, String output) {
        RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
        rxFFmpegCommandList.append("-i");
        rxFFmpegCommandList.append(input);
        rxFFmpegCommandList.append("-b:v");
        rxFFmpegCommandList.append(bp);
        rxFFmpegCommandList.append("-vcodec");
        rxFFmpegCommandList.append("libx264");
        rxFFmpegCommandList.append("-preset");
        rxFFmpegCommandList.append("superfast");  //这个参数和压缩算法有关 superfast 粗粒度压缩比较快
        rxFFmpegCommandList.append("-y");
        rxFFmpegCommandList.append(output); //输出文件
        return rxFFmpegCommandList.build();
    }

    /**
     * -vn drops the video and -acodec copy keeps the audio stream unchanged, so the output
     * container must accept the source audio codec.
     */
    public static String[] buildExtractAudioCommand(String input, String output) {
        RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
        rxFFmpegCommandList.add("-i");//添加参数－i，表示输入输入文件
        rxFFmpegCommandList.add(input);
        rxFFmpegCommandList.add("-acodec");
        rxFFmpegCommandList.add("copy");
        rxFFmpegCommandList.add("-vn");
        rxFFmpegCommandList.add(output);//输出的音频文件
        return rxFFmpegCommandList.build();
    }

    /**
     * No codec options are given, so FFmpeg picks the streams and codecs for the output from its
     * own defaults for that container; -y overwrites an existing output.
     */
    public static String[] buildRemuxCommand(String input, String output) {
        RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
        rxFFmpegCommandList.add("-i");
        rxFFmpegCommandList.add(input);
        rxFFmpegCommandList.add("-y");
        rxFFmpegCommandList.add(output);
        return rxFFmpegCommandList.build();
    }

    /**
     * Re-encodes video with the encoder FFmpeg selects for the h264 codec name, leaving audio to
     * FFmpeg's defaults.
     */
    public static String[] buildH264Command(String input, String output) {
        RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
        rxFFmpegCommandList.add("-i");
        rxFFmpegCommandList.add(input);
        rxFFmpegCommandList.add("-vcodec");
        rxFFmpegCommandList.add("h264");
        rxFFmpegCommandList.add("-y");
        rxFFmpegCommandList.add(output);//添加生成的h264地址
        return rxFFmpegCommandList.build();
    }

    /**
     * Both streams are copied and only the bitstream filter changes how the H.264 data is packed,
     * so no re-encoding takes place.
     */
    public static String[] buildAnnexBCommand(String input, String output) {
        RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
        rxFFmpegCommandList.add("-i");//添加参数－i，表示输入输入文件
        rxFFmpegCommandList.add(input);
        rxFFmpegCommandList.add("-vcodec");
        rxFFmpegCommandList.add("copy");
        rxFFmpegCommandList.add("-acodec");
        rxFFmpegCommandList.add("copy");
        rxFFmpegCommandList.add("-vbsf");
        //该参数用于生成annexB格式h264流
        rxFFmpegCommandList.add("h264_mp4toannexb");
        rxFFmpegCommandList.add("-y");
        rxFFmpegCommandList.add(output);//输出文件
        return rxFFmpegCommandList.build();
    }

    /**
     * ffmpeg -i input
     * -strict -2
     * -vf delogo=x:y:w:h
     * output
     * <p>
     * x或y为0时改为1，并相应将宽或高减1
     */
    public static String[] buildDelogoCommand(String input, int ww, int hh, int xx, int yy, String output) {
        // Moves a rectangle that touches the left or top edge one pixel inward and shrinks it by
        // the same pixel, so it ends at the same place: x=0, w=100 becomes x=1, w=99.
        if (xx == 0) {
            xx = 1;
            ww -= 1;
        }
        if (yy == 0) {
            yy = 1;
            hh -= 1;
        }
        // Integers only, so the default locale formats the digits; the result looks like
        // "delogo=x=1:y=20:w=99:h=40".
        String delogoCmd = String.format(Locale.getDefault(), "delogo=x=%d:" + "y=%d:w=%d:h=%d", xx, yy, ww, hh);

        RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
        rxFFmpegCommandList.append("-i");
        rxFFmpegCommandList.append(input);
        // -strict -2 allows FFmpeg to use encoders it marks as experimental.
        rxFFmpegCommandList.append("-strict");
        rxFFmpegCommandList.append("-2");
        rxFFmpegCommandList.append("-vf");
        rxFFmpegCommandList.append(delogoCmd);
        rxFFmpegCommandList.append(output);
        return rxFFmpegCommandList.build();
    }

    /**
     * 源视频 和水印 合成的命令
     */
    //ffmpeg -i input.mp4         	 -i east.png
    //-filter_complex "overlay"  	output.mp4
    public static String[] buildOverlayCommand(String input, String waterMark, String output) {
        // A bare "overlay" filter draws the second input (the watermark) over the first at its
        // top-left corner.
        RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
        rxFFmpegCommandList.append("-i");//添加参数－i，表示输入输入文件
        rxFFmpegCommandList.append(input);
        rxFFmpegCommandList.append("-i");
        rxFFmpegCommandList.append(waterMark);
        rxFFmpegCommandList.append("-filter_complex");
        rxFFmpegCommandList.append("overlay");
        rxFFmpegCommandList.append(output);//输出文件
        return rxFFmpegCommandList.build();
    }


    /**
     * 混合两个输入的音频，保留第一个输入的视频
     *
     * <p>vol1 第一个输入的音量值 <br>
     *
     * <p>vol2 第二个输入的音量值 <br>
     */
    public static String[] buildAudioMixCommand(String input, String mergeFile, float vol1, float vol2, String output) {
        // Volumes are joined using Java's float text, so vol1=0.5f and vol2=1f give
        // "[0:a]volume=0.5[aud1];[1:a]volume=1.0[aud2];...". duration=first makes the mix last as
        // long as the first input's audio.
        String filter =
                "[0:a]volume="
                        + vol1
                        + "[aud1];[1:a]volume="
                        + vol2
                        + "[aud2];[aud1][aud2]amix=inputs=2:duration=first[aud3]";
        RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
        rxFFmpegCommandList.append("-i");
        rxFFmpegCommandList.append(input);
        rxFFmpegCommandList.append("-i");
        rxFFmpegCommandList.append(mergeFile);
        rxFFmpegCommandList.append("-filter_complex");
        rxFFmpegCommandList.append(filter);
        // The two -map options pick the mixed audio [aud3] and the first video stream of the first
        // input, so the second input adds only sound; the video is copied, not re-encoded.
        rxFFmpegCommandList.append("-map");
        rxFFmpegCommandList.append("[aud3]");
        rxFFmpegCommandList.append("-ac");
        rxFFmpegCommandList.append("2"); //声道数
        rxFFmpegCommandList.append("-c:v");
        rxFFmpegCommandList.append("copy");
        rxFFmpegCommandList.append("-map");
        rxFFmpegCommandList.append("0:v:0");
        rxFFmpegCommandList.append(output);
        return rxFFmpegCommandList.build();
    }

    /**
     * 去水印，音频直接复制
     */
    public static String[] buildDelogoAudioCommand(String input, int ww, int hh, int xx, int yy, String output) {
        // Same edge adjustment as buildDelogoCommand; this variant omits -strict -2 and copies the
        // audio.
        if (xx == 0) {
            xx = 1;
            ww -= 1;
        }
        if (yy == 0) {
            yy = 1;
            hh -= 1;
        }
        String delogoCmd = String.format(Locale.getDefault(), "delogo=x=%d:" + "y=%d:w=%d:h=%d", xx, yy, ww, hh);

        RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
        rxFFmpegCommandList.append("-i");
        rxFFmpegCommandList.append(input);
        rxFFmpegCommandList.append("-vf");
        rxFFmpegCommandList.append(delogoCmd);
        rxFFmpegCommandList.append("-acodec");
        rxFFmpegCommandList.append("copy");
        rxFFmpegCommandList.append(output);
        return rxFFmpegCommandList.build();
    }

    public static String[] buildCropCommand(String input, float ww, float hh, int cw, int ch, String output) {
        // Locale.US keeps a dot as the decimal mark in %f. ww=0.5f, hh=0.75f, cw=10, ch=20 gives
        // "crop=iw*0.500000:ih*0.750000:10:20", so ww and hh are fractions of the input size and
        // cw, ch are the top-left offset in pixels.
        String cropCmd = String.format(Locale.US, "crop=iw*%f:ih*%f:%d:%d", ww, hh, cw, ch);
        RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
        rxFFmpegCommandList.append("-i");
        rxFFmpegCommandList.append(input);
        rxFFmpegCommandList.append("-vf");
        rxFFmpegCommandList.append(cropCmd);
        rxFFmpegCommandList.append("-acodec");
        rxFFmpegCommandList.append("copy");
        rxFFmpegCommandList.append(output);
        return rxFFmpegCommandList.build();
    }

    /**
     * 剪辑视频
     */
    public static String[] buildTrimCommand(String input, int startMs, int endMs, String output) {
        RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
        // -ss placed before -i seeks in the input. Integer division truncates to whole seconds, so
        // startMs=1500 gives "1".
        rxFFmpegCommandList.append("-ss");
        rxFFmpegCommandList.append(startMs / 1000 + "");
        rxFFmpegCommandList.append("-t");
        // The duration is truncated the same way: start 1500 and end 4700 give (3200)/1000 = "3",
        // so sub-second parts of both ends are lost.
        rxFFmpegCommandList.append((endMs - startMs) / 1000 + "");
        rxFFmpegCommandList.append("-i");
        rxFFmpegCommandList.append(input);
        rxFFmpegCommandList.append("-c:v");
        rxFFmpegCommandList.append("libx264");
        rxFFmpegCommandList.append("-c:a");
        rxFFmpegCommandList.append("aac");
        rxFFmpegCommandList.append("-strict");
        rxFFmpegCommandList.append("experimental");
        rxFFmpegCommandList.append("-b:a");
        rxFFmpegCommandList.append("98k");
        rxFFmpegCommandList.append(output);
        return rxFFmpegCommandList.build();
    }

    /**
     * Copies both streams unchanged and only rewrites the container metadata.
     */
    public static String[] buildMetadataCommand(String input, String output) {
        //Build FFmpeg command
        RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
        rxFFmpegCommandList.add("-i");
        rxFFmpegCommandList.add(input);
        rxFFmpegCommandList.add("-metadata");
        // The description is set to the current time in milliseconds, so each run writes a
        // different value.
        rxFFmpegCommandList.add("description=" + System.currentTimeMillis());
        rxFFmpegCommandList.add("-acodec");
        rxFFmpegCommandList.add("copy");
        rxFFmpegCommandList.add("-vcodec");
        rxFFmpegCommandList.add("copy");
        rxFFmpegCommandList.add("-y");//如果输出文件已经存在则直接覆盖
        rxFFmpegCommandList.add(output);
        return rxFFmpegCommandList.build();
    }

    /**
     * The video timestamps are scaled by 1/speed while atempo gets speed itself. speed=2 gives
     * "setpts=0.500000*PTS" and "atempo=2.000000", halving the duration of both streams. Locale.US
     * keeps the dot in %f.
     */
    public static String[] buildSpeedCommand(String input, float speed, String output) {
        //setpts调整视频帧时间戳，atempo调整音频速度
        String filter = String.format(Locale.US, "[0:v]setpts=%f*PTS[v];[0:a]atempo=%f[a]", 1.0f / speed, speed);

        RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
        rxFFmpegCommandList.append("-i");
        rxFFmpegCommandList.append(input);
        rxFFmpegCommandList.append("-filter_complex");
        rxFFmpegCommandList.append(filter);
        rxFFmpegCommandList.append("-vcodec");
        rxFFmpegCommandList.append("libx264");
        // Mapping [v] and [a] makes the output carry only the two filtered streams.
        rxFFmpegCommandList.add("-map");
        rxFFmpegCommandList.add("[v]");
        rxFFmpegCommandList.add("-map");
        rxFFmpegCommandList.add("[a]");
        rxFFmpegCommandList.append(output);
        return rxFFmpegCommandList.build();
    }
}
