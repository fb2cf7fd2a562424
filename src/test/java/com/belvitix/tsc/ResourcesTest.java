/*
 * Checks the app's resources without driving any screen: every layout file under
 * src/main/res/layout must inflate under AppTheme, dialog layouts under three dialog themes as
 * well, and each layout with a generated binding class must bind its inflated root. Layouts naming
 * a view class that does not load, and binding classes that do not load, are collected and
 * reported together at the end. A second test pins the order of ProgressButton's styleable
 * attributes.
 */
package com.belvitix.tsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Rule
    public final TestApp app = new TestApp();

    /**
     * Matches tags whose name starts lower-case and contains a dot:
     * "<androidx.recyclerview.widget.RecyclerView " captures the class name, while "<TextView" and
     * "<?xml" are passed over.
     */
    private static final Pattern TAG = Pattern.compile("<([a-z][\\w]*(?:\\.[\\w]+)+)[\\s>/]");

    /** A view class named in the layout that is not in the build yet, or null when all load. */
    private static String missingViewClass(File xml) throws Exception {
        Matcher m = TAG.matcher(new String(Files.readAllBytes(xml.toPath()), "UTF-8"));
        while (m.find()) {
            try {
                // Class.forName also initialises the class; LinkageError catches a class that is
                // found but cannot be linked or initialised.
                Class.forName(m.group(1));
            } catch (ClassNotFoundException | LinkageError e) {
                // Only the first class that fails is reported.
                return m.group(1);
            }
        }
        return null;
    }

    /** Binding class name to its layout, read off each binding's source (item_good_ is ItemGoodBinding's). */
    private static Map<String, String> bindingLayouts() throws Exception {
        Map<String, String> map = new HashMap<>();
        Pattern layout = Pattern.compile("R\\.layout\\.(\\w+)");
        // A path relative to the working directory, so the test expects to run from the module
        // root.
        for (File f : new File("src/main/java/com/belvitix/tsc/databinding").listFiles()) {
            Matcher m = layout.matcher(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
            // Keys are layout names and values are binding class names; only the first R.layout in
            // each source counts, and a source without one is left out.
            if (m.find()) map.put(m.group(1), "com.belvitix.tsc.databinding." + f.getName().replace(".java", ""));
        }
        return map;
    }

    @Test
    public void everyLayoutInflatesUnderTheAppThemeAndItsBindingBinds() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // AppTheme is wrapped over the application context so the layouts' theme attributes
        // resolve against it.
        Context themed = new ContextThemeWrapper(app, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(themed);
        File[] files = new File("src/main/res/layout").listFiles();
        // Sorted so that layouts are tried, and listed in the failures, in the same order on every
        // run.
        Arrays.sort(files);
        Map<String, String> bindings = bindingLayouts();
        List<String> skipped = new ArrayList<>();
        List<String> unbuilt = new ArrayList<>();
        for (File xml : files) {
            String name = xml.getName().replace(".xml", "");
            // A layout file with no matching R.layout field ends the test with
            // NoSuchFieldException.
            int id = R.layout.class.getField(name).getInt(null);
            String missing = missingViewClass(xml);
            if (missing != null) {
                skipped.add(name + " (" + missing + ")");
                continue;
            }
            View root;
            try {
                // The FrameLayout parent lets the root's layout_ attributes be read without
                // attaching the view.
                root = inflater.inflate(id, new FrameLayout(themed), false);
            } catch (RuntimeException e) {
                throw new AssertionError("layout " + name + " does not inflate", e);
            }
            if (name.startsWith("dialog_")) {
                // the dialogs are built on these themes (a MaterialButton needs a MaterialComponents one)
                for (int theme : new int[]{R.style.DefaultDialog, R.style.CommonDialogTheme, R.style.dialog_bottom_full}) {
                    try {
                        // A null parent here, since only inflation under each theme matters.
                        LayoutInflater.from(new ContextThemeWrapper(app, theme)).inflate(id, null);
                    } catch (RuntimeException e) {
                        throw new AssertionError("layout " + name + " does not inflate under a dialog theme", e);
                    }
                }
            }
            if (!bindings.containsKey(name)) continue;
            Class<?> binding;
            try {
                binding = Class.forName(bindings.get(name));
            } catch (ClassNotFoundException e) {
                unbuilt.add(name);
                continue;
            }
            try {
                binding.getMethod("bind", View.class).invoke(null, root);
            } catch (Exception e) {
                // invoke wraps what bind throws in InvocationTargetException, so the cause is
                // reported when there is one.
                throw new AssertionError("binding of " + name + " does not bind", e.getCause() != null ? e.getCause() : e);
            }
        }
        // Both lists are checked only after the loop, so one run reports every affected layout at
        // once.
        assertEquals("layouts whose view class is not in the build", List.of(), skipped);
        assertEquals("layouts whose binding class is not in the build", List.of(), unbuilt);
    }

    @Test
    public void progressButtonAttrsAscendInTheOrderItReadsThem() {
        int[] attrs = R.styleable.ProgressButton;
        // The view reads its attributes by index into this array, so both the count and each
        // position must match.
        assertEquals(8, attrs.length);
        int[] expected = {R.attr.pb0BackgroundColor, R.attr.pb1CornerRadius, R.attr.pb2MaxProgress, R.attr.pb3MinProgress,
                R.attr.pb4Progress, R.attr.pb5ProgressColor, R.attr.pb6FillColor, R.attr.pb7BorderWidth};
        for (int i = 0; i < 8; i++) {
            assertEquals(expected[i], attrs[i]);
            // Besides matching by name, position i must hold a larger id than position i-1; for
            // example index 1 must be pb1CornerRadius, above pb0BackgroundColor.
            if (i > 0 && attrs[i] <= attrs[i - 1]) fail("ProgressButton attrs do not ascend at " + i);
        }
    }
}
