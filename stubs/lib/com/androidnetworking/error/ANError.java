// Stand-in for Fast Android Networking's error (no registry serves it): why a download failed.
package com.androidnetworking.error;

/**
 * This error holds only a message or a cause; the library's ANError also carries an error code,
 * body and detail.
 */
public class ANError extends Exception {
    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
