/*
 * Read-only snapshot of marks and counts. Unlike CopywritingItem it has no setters, and it carries
 * download_times and retrans_times in place of copy_times.
 */
package com.solvatec.net.Bean;

/**
 * The current user's marks on one copywriting and its operation counts.
 */
public class CopywritingOperRecord {
    /**
     * myThumbed and mySaved are ints here as in CopywritingItem, so their values can be copied
     * across directly.
     */
    private int myThumbed;
    private int like_times;
    private int mySaved;
    private int save_times;
    private int download_times;
    private int retrans_times;

    public int getMyThumbed() {
        return myThumbed;
    }

    public int getLike_times() {
        return like_times;
    }

    public int getMySaved() {
        return mySaved;
    }

    public int getSave_times() {
        return save_times;
    }

    public int getDownload_times() {
        return download_times;
    }

    public int getRetrans_times() {
        return retrans_times;
    }
}
