/*
 * Launches the app against a local BackendServer to look at it rather than to assert anything. The
 * server starts first, and the app's API and image base URLs are pointed at it through system
 * properties. The launcher activity is then built and run to resumed, and its window is drawn into
 * a PNG.
 */
package com.evrenia.rider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not a test; run with -Dtest=StartApp): starts the backend stand-in,
 * points the app at it, launches the manifest's launcher activity under Robolectric and writes a
 * screenshot of its window to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server take any free port, and baseUrl() then reports it.
        BackendServer server = BackendServer.start(0);
        System.setProperty("rider.api.url", server.baseUrl());
        System.setProperty("rider.image.url", server.baseUrl());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // The class comes from the component the manifest's launcher intent names. asSubclass
        // fails at once if that class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs the work posted to the main thread, so the first screen has laid out and settled
        // before it is captured.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launch.getComponent().getClassName() + " against " + server.baseUrl()
                + "; screenshot: " + file);
        server.stop();
    }
}
