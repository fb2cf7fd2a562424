/*
 * Runs the program for a few seconds as a user would see it: launches the manifest's launcher,
 * then for ten rounds runs the main looper for 500 ms and starts whatever screen the app asked
 * for, printing each class name. At the end it prints the texts of any showing dialog and draws
 * the last screen, with that dialog over it, into a PNG. Native graphics mode and the fixed
 * qualifiers give real pixels at a phone size.
 */
package com.belvitix.tsc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (not a test; run only when asked):
 * {@code mvn -B test -Dtest=StartApp -Dstart.png=target/start.png}.
 * Starts the backend stand-in and the manifest's launcher as Android would (App.onCreate first),
 * follows the screens the app opens by itself for a few seconds, prints a line per screen and
 * saves what the screen shows at the end as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Rule
    public final TestApp app = new TestApp();

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + app.backend.baseUrl());
        Activity screen = app.launch();
        System.out.println("screen: " + screen.getClass().getName());
        // Ten rounds of 500 ms make 5 s of app time; each round starts at most one requested
        // screen.
        for (int i = 0; i < 10; i++) {
            TestApp.run(500);
            Intent next = TestApp.nextStarted();
            if (next != null) {
                screen = app.start(next);
                System.out.println("screen: " + screen.getClass().getName());
            }
        }
        Dialog dialog = TestApp.showingDialog();
        if (dialog != null) {
            System.out.println("dialog: " + String.join(" ", TestApp.texts(dialog.getWindow().getDecorView())));
        }
        // The start.png system property chooses the file; without it, the picture goes to
        // target/start.png.
        File png = new File(System.getProperty("start.png", "target/start.png"));
        save(screen.getWindow().getDecorView(), dialog, png);
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /** Draws the screen, and a showing dialog centred over it behind a dim, into a PNG. */
    private static void save(View screen, Dialog dialog, File png) throws Exception {
        // The bitmap matches the decor view's size, which at xhdpi is 2 pixels per dp of the
        // configured screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, so areas the screen leaves transparent come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // An alpha of 0x99 is 153 of 255, about 60 % black over the whole screen.
            canvas.drawColor(0x99000000);
            // Centres the dialog: a 720 px wide screen and a 600 px wide dialog give a shift of 60
            // px.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // getAbsoluteFile gives a bare file name a parent, so mkdirs can create target/ when it is
        // missing.
        File dir = png.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
