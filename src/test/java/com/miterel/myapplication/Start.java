package com.miterel.myapplication;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The program's start (not a test; README gives the command): runs the stand-in backend, creates the
 * manifest's content providers as Android does when the app's process starts (the built-in SDK
 * starts from one), prints logcat, launches the manifest's launcher activity under Robolectric,
 * prints what the screen shows and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Rule
    public Screens screens = new Screens();

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Set before the providers are created, so the log lines they write during startup reach
        // standard output along with the activity's.
        ShadowLog.stream = System.out;
        // GET_META_DATA fills each ProviderInfo's metaData, which create(provider) passes on, as
        // the system does when it installs providers.
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            // Providers are created in manifest order and before any activity, so the launcher
            // finds their setup already done.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        // The launcher is built only after the "Brimevio" tag has logged "modules started", so the
        // first screen does not race the startup begun by the providers.
        Screens.waitUntil(() -> ShadowLog.getLogsForTag("Brimevio").stream().anyMatch(log -> log.msg.contains("modules started")));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window so the decor view is laid out. Without it, width and
        // height stay 0 and createBitmap below throws.
        Activity screen = Robolectric.buildActivity(launcher, intent).setup().visible().get();
        System.out.println("screen: " + launcher.getName());
        View root = screen.getWindow().getDecorView();
        print(root);
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory. FileOutputStream does not create a
        // missing target directory.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    /**
     * Depth-first walk that prints non-empty text. A view that is not VISIBLE hides its whole
     * subtree, because its children are never visited.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
