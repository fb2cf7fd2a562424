package http;

import com.bumptech.glide.load.model.Headers;

/** The same headers as {@link HttpHeaders}. */
public class HeaderUtils {
    public static Headers create(String name, String value) {
        return HttpHeaders.of(name, value);
    }
}
