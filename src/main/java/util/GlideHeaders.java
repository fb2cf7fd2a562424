package util;

import com.bumptech.glide.load.model.Headers;

import http.HttpHeaders;

/** The same headers as {@link HttpHeaders}. */
public class GlideHeaders {
    public static Headers create(String name, String value) {
        return HttpHeaders.of(name, value);
    }
}
