/*
 * Hands out one Channel per key: a MutableLiveData that counts values set and wraps each observer
 * in a Gate. A Gate records the count at registration, one lower if the current value is not yet
 * delivered, and passes on only values newer than that. The first delivery marks the value as
 * delivered. All the with, channel and observable overloads, and get, getInstance and getDefault,
 * reach the same single map.
 */
package com.brameza.core.tools;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide event bus: one LiveData channel per key. A value posted while nobody has received it
 * yet (e.g. LOGIN_SUCCESS before the next screen observes) waits for the next observer; once
 * delivered, it is not replayed to observers that register later.
 */
public class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();

    /**
     * Channels are created on first use by with and never removed, so a key keeps its channel and
     * last value for as long as the bus lives.
     */
    private final Map<String, Channel<Object>> channels = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    public static LiveDataBus getInstance() {
        return INSTANCE;
    }

    public static LiveDataBus getDefault() {
        return INSTANCE;
    }

    /**
     * synchronized, so two threads asking for a new key at once get the same channel.
     */
    public synchronized MutableLiveData<Object> with(String key) {
        Channel<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new Channel<>();
            channels.put(key, channel);
        }
        return channel;
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        // The type only drives the cast; one channel is shared per key, whatever type is asked
        // for.
        return (MutableLiveData<T>) with(key);
    }

    public MutableLiveData<Object> channel(String key) {
        return with(key);
    }

    public <T> MutableLiveData<T> channel(String key, Class<T> type) {
        return with(key, type);
    }

    public <T> MutableLiveData<T> observable(String key, Class<T> type) {
        return with(key, type);
    }

    private static class Channel<T> extends MutableLiveData<T> {
        private int version = 0;
        /**
         * Starts true, so observers of a key that has never been set do not treat its empty start
         * as pending.
         */
        private boolean delivered = true;

        @Override
        public void setValue(T value) {
            version++;
            // In LiveData, postValue ends in setValue, so both paths raise the version and mark
            // the value pending.
            delivered = false;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            super.observe(owner, new Gate(observer));
        }

        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            super.observeForever(new Gate(observer));
        }

        /** Lets through only values the observer has not missed on purpose (see the class comment). */
        private class Gate implements Observer<T> {
            private final Observer<? super T> observer;
            private final int startVersion;

            Gate(Observer<? super T> observer) {
                this.observer = observer;
                // E.g. at version 3 and not yet delivered, startVersion is 2, so the replay of
                // value 3 passes. If it was already delivered, startVersion is 3 and only value 4
                // onward passes.
                this.startVersion = delivered ? version : version - 1;
            }

            @Override
            public void onChanged(T value) {
                if (version > startVersion) {
                    // Delivery through any gate marks the value as seen, so observers that
                    // register later start at the current version.
                    delivered = true;
                    observer.onChanged(value);
                }
            }

            /** removeObserver(observer) finds the wrapper through this. */
            @Override
            public boolean equals(Object o) {
                return o == this || o == observer;
            }

            @Override
            public int hashCode() {
                // Hashing as the wrapped observer keeps hashCode consistent with equals for
                // lookups.
                return observer.hashCode();
            }
        }
    }
}
