package com.belvitix.tsc.tools;

/** The app's folders, the same tree as {@link AppContextHolder}. */
public class Constants {
    public static final String PATH_APP = AppContextHolder.instance.getRootDir();
    public static final String PATH_VIDEO = AppContextHolder.instance.getVideoDir();
    public static final String PATH_AUDIO = AppContextHolder.instance.getAudioDir();
    public static final String PATH_IMAGE = AppContextHolder.instance.getImageDir();
    public static final String PATH_FILE = PATH_APP + "/file";
    public static final String PATH_TEMPORARY = PATH_APP + "/temp";
    public static final String PATH_APPDATA = PATH_APP + "/appdata";
}
