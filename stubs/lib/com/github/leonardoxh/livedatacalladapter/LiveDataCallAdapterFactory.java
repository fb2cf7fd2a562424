// Stand-in for LiveDataCallAdapterFactory of the LiveData Call Adapter library
// (com.github.leonardoxh.livedatacalladapter), which no registry here serves: lets a Retrofit interface method
// return LiveData<Resource<T>>; the call is enqueued when the LiveData first gets an active observer, and its
// body (HTTP 2xx) or its error (HttpException for other statuses, the IOException of a failed connection) is
// posted as a Resource.
package com.github.leonardoxh.livedatacalladapter;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    public static LiveDataCallAdapterFactory create() {
        return new LiveDataCallAdapterFactory();
    }

    private LiveDataCallAdapterFactory() {
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("LiveData return type must be parameterized as LiveData<Resource<T>>");
        }
        Type resourceType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(resourceType) != Resource.class || !(resourceType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("LiveData type must be parameterized as LiveData<Resource<T>>");
        }
        return new Adapter<>(getParameterUpperBound(0, (ParameterizedType) resourceType));
    }

    private static final class Adapter<R> implements CallAdapter<R, LiveData<Resource<R>>> {
        private final Type responseType;

        Adapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public LiveData<Resource<R>> adapt(final Call<R> call) {
            return new LiveData<Resource<R>>() {
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    if (!started.compareAndSet(false, true)) {
                        return;
                    }
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(Call<R> c, Response<R> response) {
                            postValue(response.isSuccessful()
                                    ? Resource.success(response.body())
                                    : Resource.<R>error(new HttpException(response)));
                        }

                        @Override
                        public void onFailure(Call<R> c, Throwable t) {
                            postValue(Resource.<R>error(t));
                        }
                    });
                }
            };
        }
    }
}
