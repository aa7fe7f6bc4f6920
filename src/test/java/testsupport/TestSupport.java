package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.startup.InitializationProvider;

import app.drive.DriveProvider2;
import app.signin.SignInContract;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Helpers the Robolectric tests share. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper in 20 ms steps (10 s at most) until the condition holds, then once more. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the screen an intent the app sent asks for, as the system does: the package manager resolves the intent
     * against the manifest (a screen the manifest lacks fails as on a device), and that activity is set up with it.
     */
    public static ActivityController<? extends Activity> open(Application app, Intent intent) throws ClassNotFoundException {
        ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
        if (resolved == null) {
            throw new ActivityNotFoundException("No activity in the manifest for " + intent);
        }
        Class<? extends Activity> type = Class.forName(resolved.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Runs the call on a worker thread (Room refuses the main thread) and returns its result. */
    public static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /**
     * The device as the Drive jobs find it: a Google account, the m4a type known, notifications allowed, and the
     * manifest's androidx.startup provider run as at process start.
     */
    public static void setUpDriveDevice(Application app) {
        shadowOf(AccountManager.get(app)).addAccount(new Account("user@example.com", "com.google"));
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("m4a", "audio/mp4");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.setupContentProvider(InitializationProvider.class, "ac.voicenote.voicerecorder.audio.androidx-startup");
    }

    /** The device's Google account signs in through the app's sign-in contract, as the Drive screens do. */
    public static void signInToDrive(Application app) {
        SignInContract contract = new SignInContract();
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, contract.createIntent(app, DriveProvider2.buildClient(app))).create().get();
        DriveProvider2.companion.getInstance().onSignedIn((GoogleSignInAccount) contract.parseResult(shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent()));
    }

    /** The device's active network goes over the given transport (e.g. Wi-Fi or mobile data), with internet. */
    public static void network(Application app, int transport) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }
}
