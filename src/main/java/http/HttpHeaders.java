package http;

import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;

/** Request headers for Glide image loads (a GlideUrl with one header, e.g. User-Agent: android). */
public class HttpHeaders {
    public static Headers of(String name, String value) {
        return new LazyHeaders.Builder().addHeader(name, value).build();
    }

    public static Headers create(String name, String value) {
        return of(name, value);
    }

    public static Headers createHeader(String name, String value) {
        return of(name, value);
    }
}
