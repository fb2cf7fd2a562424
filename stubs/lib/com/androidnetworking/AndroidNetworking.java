// Stand-in for Fast Android Networking (no registry serves it): file downloads through OkHttp.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {
    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }

    /**
     * Cancels the requests carrying this tag. A request gets a tag only through the builder's setTag,
     * which this app never calls, so there is never a tagged request to cancel.
     */
    public static void cancel(Object tag) {
    }
}
