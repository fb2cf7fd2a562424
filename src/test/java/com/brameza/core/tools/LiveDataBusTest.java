package com.brameza.core.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveDataBusTest {

    /** A screen that is on show. */
    private static class Screen implements LifecycleOwner {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        Screen() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void loginSuccessPostedBeforeTheNextScreenObservesReachesItOnce() {
        LiveDataBus.getInstance().channel("LOGIN_SUCCESS").setValue("1");

        List<String> mine = new ArrayList<>();
        LiveDataBus.get().with("LOGIN_SUCCESS", String.class).observe(new Screen(), mine::add);
        assertEquals(List.of("1"), mine);

        List<String> later = new ArrayList<>();
        LiveDataBus.get().with("LOGIN_SUCCESS", String.class).observe(new Screen(), later::add);
        assertEquals("an event already delivered is not replayed", List.of(), later);
    }

    @Test
    public void wxSharePostedReachesTheScreensObservingItUnderBothNames() {
        assertSame(LiveDataBus.get(), LiveDataBus.getDefault());
        List<String> a = new ArrayList<>();
        List<String> b = new ArrayList<>();
        LiveDataBus.getDefault().channel("WX_SHARE", String.class).observe(new Screen(), a::add);
        LiveDataBus.get().with("WX_SHARE", String.class).observe(new Screen(), b::add);

        LiveDataBus.get().with("WX_SHARE").postValue("ok");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(List.of("ok"), a);
        assertEquals(List.of("ok"), b);
    }
}
