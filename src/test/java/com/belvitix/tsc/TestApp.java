/*
 * Sets up and tears down each test as a JUnit rule, and holds the steps the tests share. before
 * starts a BackendServer, points ApiRequests at it and empties the clipboard; after destroys the
 * screens in opened, clears LiveDataBus's channels and Glide, stops the backend and resets the
 * base URL. Screens are built only through start, so opened knows every one to destroy. Time moves
 * only through step, called by run and await: each step advances the paused main looper's clock
 * and sleeps 2 ms of real time so the backend's threads can answer.
 */
package com.belvitix.tsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.tsc.activity.LoginActivity;
import com.belvitix.tsc.activity.ZhangHaoActivity;
import com.belvitix.tsc.fragment.MineFragment;
import com.belvitix.tsc.tools.SpUtil;
import com.brameza.core.tools.LiveDataBus;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.android.material.tabs.TabLayout;
import com.solvatec.backend.BackendServer;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.net.ApiObserver;
import com.solvatec.net.net.Response;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What every test shares, as a rule ({@code @Rule public final TestApp app = new TestApp();}): a fresh
 * backend replacement on 127.0.0.1 that the app's requests go to, an empty clipboard, the launcher and the
 * sign-in as a user goes through them, one way of running the main looper and one wait budget, and the steps
 * the tests share (tabs, rows, texts, picked pictures, the gallery); after the test, every screen it opened is
 * destroyed, the bus and Glide's cache are emptied and the backend stops.
 */
public final class TestApp extends ExternalResource {
    /** How long a wait may take in real time: generous, for loaded machines; it costs nothing when answers come quickly. */
    private static final long BUDGET_MS = 60_000;

    /**
     * Public so tests can read its baseUrl; before sets it anew for every test.
     */
    public BackendServer backend;
    /**
     * Every controller that start builds, in order, so closeAll can destroy them.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        backend = new BackendServer().start();
        // The URL comes from the started server, so this call must come after start.
        ApiRequests.setBaseUrl(backend.baseUrl());
        // an empty clip, which the app's clipboard reader keeps in place of the last link it read (that
        // cache outlives a test here, and a copied link would greet the next test's main screen)
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(null, ""));
    }

    @Override
    protected void after() {
        // Screens go first, so late answers cannot reach a screen once the bus and backend are
        // gone.
        closeAll();
        emptyBus();
        // Glide's cache outlives the test, and the next backend serves other pictures at the same addresses
        Glide.tearDown();
        backend.stop();
        // back to the build's setting, an address on this machine that answers nothing
        ApiRequests.setBaseUrl(null);
    }

    /** Starts the manifest's launcher activity the way the home screen does. */
    public Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage finds the MAIN/LAUNCHER activity in the manifest; null means
        // none is declared.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        return start(intent);
    }

    /** Builds and resumes the activity an intent names (Robolectric starts none by itself). */
    public Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; the class is loaded by that component's class name.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        // setup() runs create, start, postCreate, resume and visible, so the screen is drawn and
        // interactive when returned.
        return controller.setup().get();
    }

    /** Builds and resumes a screen by its class, as its own start method's intent would. */
    public <A extends Activity> A start(Class<A> type, Intent intent) {
        // Same as the intent form, but with the class given, for screens a test starts directly.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** Destroys the screens the test opened, so answers that come in later reach no screen of the next test. */
    public void closeAll() {
        for (ActivityController<? extends Activity> controller : opened) {
            // Skips screens already destroyed, so each one is destroyed at most once.
            if (!controller.get().isDestroyed()) {
                // Runs the lifecycle backwards from resumed, the order Android uses when a screen
                // closes.
                controller.pause().stop().destroy();
            }
        }
        // Clearing lets after() call this again when a test already did.
        opened.clear();
    }

    private static void emptyBus() {
        try {
            // Reaches the private field channels by reflection; if LiveDataBus renames it,
            // teardown fails with IllegalStateException.
            Field channels = LiveDataBus.class.getDeclaredField("channels");
            channels.setAccessible(true);
            // Clears the map while holding the bus instance's monitor.
            synchronized (LiveDataBus.get()) {
                ((Map<?, ?>) channels.get(LiveDataBus.get())).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next screen the app asked for, or null. */
    public static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each requested screen is handed
        // out once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next screen the app asks for, which must be of the given class, and starts it. */
    public <A extends Activity> A follow(Class<A> expected) throws ClassNotFoundException {
        await(expected.getSimpleName() + " to start",
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        // Only the next requested screen is compared: if the app asks for another screen first,
        // this fails, and that intent has already been taken.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return expected.cast(start(intent));
    }

    /**
     * From the program's start to the main screen, signed in by account and password as a user would:
     * the launcher, the first-run consent, the login screen, the account form.
     */
    public MainActivity signIn(String account, String password) throws ClassNotFoundException {
        Activity splash = launch();
        Dialog consent = showingDialog();
        // A second start of the app shows no consent, so the click is skipped then.
        if (consent != null) {
            consent.findViewById(R.id.agreen).performClick();
        }
        // Waits for the splash to finish before looking for the screen it requested.
        await("the splash to move on", splash::isFinishing);
        LoginActivity login = follow(LoginActivity.class);
        login.findViewById(R.id.viewLoginzh).performClick();
        ZhangHaoActivity form = follow(ZhangHaoActivity.class);
        ((EditText) form.findViewById(R.id.viewFeed)).setText(account);
        ((EditText) form.findViewById(R.id.viewFeedmm)).setText(password);
        form.findViewById(R.id.viewSubmit).performClick();
        // The form finishes once the backend accepts the account; a refused password keeps it
        // open, and this wait runs out its 60 s.
        await("the sign-in of " + account, form::isFinishing);
        return follow(MainActivity.class);
    }

    /** Hands a finished screen's result to the screen that started it, as Android does. */
    public static void handBack(Activity from, Activity to) {
        // The started screen's intent identifies the request; the code and data are the ones from
        // passed to setResult.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The view of a main-screen tab (0 home, 1 copywriting, 2 materials, 3 mine), shown. */
    public static View tab(MainActivity main, int position) {
        // Switches first, so the page is the current one when its view is read.
        main.switchTab(position);
        ViewPager pager = main.findViewById(R.id.mViewPager);
        // requireView throws if the page has no view yet.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).requireView();
    }

    /** Lays the list out at phone width so its rows exist. */
    public static RecyclerView laidOut(RecyclerView list) {
        // 1080 by 4000 pixels, exact, so a tall list creates many rows in one layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The row at this position, once the list has it, scrolled to and laid out. */
    public static View row(RecyclerView list, int position) {
        await("row " + position, () -> {
            // scrollToPosition takes effect only at the next layout, hence laying out again before
            // reading the holder; both repeat on each step, since data can arrive late.
            laidOut(list).scrollToPosition(position);
            return laidOut(list).findViewHolderForAdapterPosition(position) != null;
        });
        // The holder exists here, because the wait above ended only once it did.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Row i of a quick adapter's list once it holds count items. */
    public static View row(RecyclerView list, int count, int i) {
        // The size must equal count exactly; a list that grows past count never satisfies the
        // wait.
        await(count + " rows", () -> list.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        return row(list, i);
    }

    public static String text(View root, int id) {
        // The id must be a TextView in that tree; otherwise the cast, or a null view, throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** A picture file in the app's cache, as the album or the image picker hands one over. */
    public static File picture(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A solid 400 by 300 PNG; a second call with the same name overwrites the file.
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(120, 180, 90));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    /** The page of that class once the fragment manager shows it. */
    public static <F extends Fragment> F page(FragmentManager fragments, Class<F> type) {
        // A one-slot array, because the lambda below can only capture an effectively final
        // variable.
        Fragment[] found = new Fragment[1];
        await(type.getSimpleName(), () -> {
            for (Fragment f : fragments.getFragments()) {
                // Only a page that has a view and is resumed counts; the loop keeps the last
                // match, so with several the latest in the list wins.
                if (type.isInstance(f) && f.getView() != null && f.isResumed()) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The signed-in user's token, as the sign-in stored it. */
    public static String token() {
        // Empty when no sign-in has stored a token.
        return SpUtil.getString("TAG_TOKEN", "");
    }

    /** The bottom bar's 我的: the mine tab, shown. */
    public static MineFragment mineTab(MainActivity main) {
        main.switchTab(3);
        // Waits in the main screen's fragment manager until MineFragment is shown.
        return page(main.getSupportFragmentManager(), MineFragment.class);
    }

    /** Taps the mine tab's page title at position tab; the page of that class once shown. */
    public static <F extends Fragment> F minePage(MineFragment mine, int tab, Class<F> type) {
        ((TabLayout) mine.requireView().findViewById(R.id.mineTabLayout)).getTabAt(tab).select();
        // The selected tab's page lives in the mine fragment's child manager, not the activity's.
        return page(mine.getChildFragmentManager(), type);
    }

    /** The image picker's answer: these pictures, picked. */
    public static Intent picked(String... names) {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            paths.add(picture(name).getPath());
        }
        // The paths go under ImageSelector.SELECT_RESULT, the key the picker's result uses.
        return new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths);
    }

    /**
     * Keeps what the app writes as the gallery's pictures 1 to last (the host's media store keeps nothing; each
     * screen numbers its inserts from 1, and a picture kept here cannot be read back).
     */
    public static ByteArrayOutputStream galleryPicture(int last) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int id = 1; id <= last; id++) {
            // One stream is registered for every id, so with last 3, writes to pictures 1, 2 and 3
            // all append to out in the order they are written.
            shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), out);
        }
        return out;
    }

    /** Runs the main looper for this much app time (delayed posts included). */
    public static void run(long millis) {
        // Steps of 50 ms round up: run(120) steps at 0, 50 and 100, giving 150 ms of app time.
        for (long t = 0; t < millis; t += 50) {
            step(50);
        }
    }

    /** Runs the main looper, advancing its clock, until the condition holds (within the wait budget). */
    public static void await(String what, BooleanSupplier condition) {
        // The budget is real time, while app time moves 20 ms per step; a condition that is
        // already true returns without running the looper.
        long end = System.currentTimeMillis() + BUDGET_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited " + BUDGET_MS / 1000 + " s for " + what);
            }
            step(20);
        }
    }

    private static void step(long millis) {
        // idleFor advances the paused main looper's clock and runs whatever falls due, delayed
        // posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            // A real 2 ms pause, so backend and network threads progress between steps.
            Thread.sleep(2);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }

    /** The reply of one call (a refusal too: its code and msg). */
    public static <T> Response<T> reply(LiveData<Response<T>> call) {
        // Generic arrays cannot be created, so a raw array is used as the slot the observer fills.
        @SuppressWarnings("unchecked")
        Response<T>[] out = new Response[1];
        // observeForever needs no lifecycle owner; this method does not remove the observer.
        call.observeForever(new ApiObserver<T>() {
            @Override
            public void onSuccess(Response<T> response) {
                out[0] = response;
            }

            @Override
            public void onFailure(int code, String msg) {
                // A refusal becomes a Response with its code and msg and no data, so callers read
                // both outcomes the same way.
                out[0] = new Response<>(code, msg, null);
            }
        });
        await("an answer", () -> out[0] != null);
        return out[0];
    }

    /** The dialog on top, if one is showing. */
    public static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is looked at: if the latest one was dismissed, an older dialog
        // still showing is not returned.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** A finger's touch (down, then up) on the middle of the word once it shows, given to the word's whole window. */
    public static void touch(View root, String word) {
        await("the word " + word + " to show", () -> shown(root, word) != null);
        // The view is found again after the wait, since the tree may have changed while waiting.
        touch(shown(root, word));
    }

    /** A finger's touch (down, then up) on the middle of the view, given to its whole window. */
    public static void touch(View shown) {
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        // The centre in window coordinates: a view at (100, 200) sized 80 by 40 is touched at
        // (140, 220).
        float x = at[0] + shown.getWidth() / 2f;
        float y = at[1] + shown.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one time, so the view sees a tap, not a long press.
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            // The event goes to the root, so parents can intercept it as they would a real touch.
            shown.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        // A View posts its click on ACTION_UP, so idling runs that click before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView shown(View view, String word) {
        // A view that is not VISIBLE hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match exactly, and getGlobalVisibleRect must find part of the view on
        // screen.
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText()) && view.getGlobalVisibleRect(new Rect())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth first; the first match in child order wins.
                TextView found = shown(group.getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text the view tree shows: TextViews and tab titles. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Views that are not VISIBLE are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                // String.valueOf turns a null tab title into "null"; a title can also be gathered
                // a second time from the TextView inside its tab view, because the TabLayout's
                // children are walked below.
                out.add(String.valueOf(tabs.getTabAt(i).getText()));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
