package com.elreza.timer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as a device does: the App from the manifest, then the launcher activity, each
 * activity it opens in turn, until the main screen. Prints each activity shown and saves a PNG of
 * it under target/screens/. Runs only when asked: mvn -o -q test -Dtest=StartProgram -Dstart=true
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {
    private static final String MAIN = "com.elreza.timer.activities.MainActivity";
    private static final File SCREENS = new File("target/screens");

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int shown;

    @Test
    public void start() throws Exception {
        Assume.assumeTrue(Boolean.getBoolean("start"));
        SCREENS.mkdirs();
        System.out.println("application: " + app.getClass().getName());
        // As at a process start, the manifest's content providers are created (androidx.startup's
        // initializers: the process lifecycle, the billing client).
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers != null ? providers : new ProviderInfo[0]) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            System.out.println("provider: " + provider.name);
        }

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().resolveActivity(launcher, 0).activityInfo;
        launcher.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open(launcher);

        // Follow what the screens open, as the system would, until the main screen is up (60 s of
        // app time at most).
        for (int step = 0; step < 600 && !stack.isEmpty(); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            ActivityController<? extends Activity> top = stack.peek();
            if (next != null) {
                if (top.get().isFinishing()) {
                    stack.pop().pause().stop().destroy();
                } else {
                    top.pause().stop();
                }
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) {
                        stack.pop().destroy();
                    }
                }
                open(next);
                if (MAIN.equals(next.getComponent().getClassName())) {
                    break;
                }
            } else if (top.get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.peek().restart().resume().visible();
                    shadowOf(Looper.getMainLooper()).idle();
                    screenshot(stack.peek().get());
                }
            } else if (step > 0 && step % 50 == 0 && tapLanguageDone(top.get())) {
                System.out.println("tap: first language, then done");
            }
        }
    }

    /** The first run's language screen waits for the user: the user taps the first language, then done. */
    private boolean tapLanguageDone(Activity activity) {
        RecyclerView list = activity.findViewById(ac.voicenote.voicerecorder.audio.R.id.languageRVID);
        View done = activity.findViewById(ac.voicenote.voicerecorder.audio.R.id._idImgSelectLanguage);
        if (list == null || done == null || list.getChildCount() == 0) {
            return false;
        }
        list.getChildAt(0).findViewById(ac.voicenote.voicerecorder.audio.R.id.languageItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        done.performClick();
        return true;
    }

    /** Opens the activity the package manager resolves the intent to (a screen the manifest lacks fails). */
    private void open(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = testsupport.TestSupport.open(app, intent);
        stack.push(controller);
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(controller.get());
    }

    private void screenshot(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : 720;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(SCREENS, String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName()));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shown: " + activity.getClass().getName() + " -> " + file.getPath());
    }
}
