// Stand-in for Resource<T> of the LiveData Call Adapter library (com.github.leonardoxh.livedatacalladapter),
// which no registry here serves: the outcome of one Retrofit call, either its body or the error that ended it.
package com.github.leonardoxh.livedatacalladapter;

public final class Resource<T> {
    private final T resource;
    private final Throwable error;

    private Resource(T resource, Throwable error) {
        this.resource = resource;
        this.error = error;
    }

    static <T> Resource<T> success(T resource) {
        return new Resource<>(resource, null);
    }

    static <T> Resource<T> error(Throwable error) {
        return new Resource<>(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }

    public T getResource() {
        return resource;
    }

    public Throwable getError() {
        return error;
    }
}
