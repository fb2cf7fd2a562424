/*
 * Gives the ApiRequests static calls a second class name that cannot be instantiated or
 * subclassed.
 */
package com.solvatec.net;

/**
 * The name some callers use for {@link ApiRequests}: the same static calls.
 */
public final class ApiService extends ApiRequests {
    private ApiService() {
    }
}
