package app.content;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ads.ConsentLoader;
import app.ads.FailedResult;
import app.analytics2.AnalyticsLogger;
import app.audio.ConfigFlags;
import databinding.SettingsBinding;
import app.dialog.AllowPermissionSheet;
import app.dialog.PermissionFragment;
import app.player.HomeFragment;
import app.prefs.AppPreferences;
import app.recording.SettingsStore;
import app.util.ActivityHelper;

import app.dispatch.k_2;
import app.dispatch.v_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.elreza.timer.App;
import com.elreza.timer.activities.RecodingActivity;
import com.elreza.timer.activities.SettingsActivity;
import com.elreza.timer.activities.overloads.DriveActivity;
import com.elreza.timer.services.RecorderService;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.internal.Intrinsics;

/**
 * One object serves several callback interfaces, and actionId picks the behaviour. Each behaviour
 * casts owner to its own type, so a mismatched actionId/owner pair fails with ClassCastException.
 */
public final class ActionDispatcher
implements ActionTarget,
d4.b_2.a_2,
v_2.a_2,
s8.b_2,
m7.c_2,
ActivityResultCallback {
    public final int actionId;
    public final Object owner;

    /**
     * Both fields are final. A dispatcher is bound to one action and one owner for its whole life.
     */
    public ActionDispatcher(int actionId, Object owner) {
        this.actionId = actionId;
        this.owner = owner;
    }

    /**
     * actionId 6 expects a SettingsActivity owner and actionId 7 a SettingsActivity (its notification toggle). Every other id
     * expects a HomeFragment.
     */
    @Override
    public void onActivityResult(Object result) {
        int actionId = this.actionId;
        AppPreferences prefs = null;
        boolean enabled = false;
        Object owner = this.owner;
        switch (actionId) {
            case 6: {
                SettingsActivity activity = (SettingsActivity)owner;
                zb.i_2 outcome = (zb.i_2)result;
                Object value = outcome.q;
                // Only a non-failure outcome is cast to GoogleSignInAccount. A failure skips
                // saving, enabling backup and opening Drive.
                if (!(value instanceof zb.i_2.a_2)) {
                    GoogleSignInAccount account = (GoogleSignInAccount)value;
                    activity.accountManager.onSignedIn(account);
                    SettingsStore.from(activity).setBackupEnabled(true);
                    activity.startActivity(new Intent(activity, DriveActivity.class));
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity.getApplicationContext(),
                            String.valueOf(activity.getApplicationContext().getString(R.string.singin)), 0).show();
                }
                // This runs after either outcome, once the success work is done.
                zb.i_2.a(value);
                return;
            }
            case 7: {
                SettingsActivity activity = (SettingsActivity)owner;
                ToggleButton toggleButton;
                // The toggle and the stored overlay setting get the same value, so they agree
                // after this call.
                if (ActivityHelper.isGranted(activity, 17)) {
                    SettingsBinding binding = activity.binding;
                    if (binding == null) {
                        // This throws. The following throw null is never reached but closes the
                        // path.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    toggleButton = binding.notificationloop;
                    enabled = true;
                } else {
                    SettingsBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    toggleButton = binding.notificationloop;
                }
                toggleButton.setChecked(enabled);
                SettingsStore.from(activity).setNotificationEnabled(enabled);
                return;
            }
            default: {
                HomeFragment fragment = (HomeFragment)owner;
                FragmentActivity activity = fragment.getActivity();
                // Only an explicit "not granted" enters here. A missing activity yields null,
                // which is not FALSE, so it goes to the else branch.
                if (Intrinsics.areEqual(activity != null ? Boolean.valueOf(ActivityHelper.isGranted(activity, 4)) : null, Boolean.FALSE)) {
                    FragmentManager manager;
                    DialogFragment sheet;
                    // With a rationale, the sheet asks for the permission again. Otherwise the
                    // sheet sends the user to the app's settings page.
                    if (fragment.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                        FragmentActivity host = fragment.getActivity();
                        if (host == null) {
                            return;
                        }
                        manager = host.getSupportFragmentManager();
                        if (manager == null) {
                            return;
                        }
                        // The flag is set before the sheet is shown, and only once a fragment
                        // manager was found.
                        fragment.needsPermission = true;
                        sheet = new AllowPermissionSheet(new HomeFragment.RequestAudioPermissionAction(fragment));
                    } else {
                        FragmentActivity host = fragment.getActivity();
                        if (host == null) {
                            return;
                        }
                        manager = host.getSupportFragmentManager();
                        if (manager == null) {
                            return;
                        }
                        fragment.needsPermission = true;
                        sheet = new PermissionFragment(new HomeFragment.OpenAppDetailsSettingsAction(fragment));
                    }
                    // Both sheets are shown under the same tag.
                    sheet.show(manager, "RateUsBottomSheet");
                } else {
                    FragmentActivity host = fragment.getActivity();
                    if (host != null && ActivityHelper.isGranted(host, 2)) {
                        String mode = fragment.selectedText;
                        ActivityResultLauncher<Intent> launcher = fragment.recordingLauncher;
                        // Switching on a String throws NullPointerException when mode is null. Any
                        // unknown mode does nothing.
                        switch (mode) {
                            case "standardCV": {
                                Activity hostActivity = fragment.getActivity();
                                Application application;
                                boolean standardEnabled;
                                if (hostActivity != null && (application = hostActivity.getApplication()) != null
                                        && ActivityHelper.preferencesOf(application).isStandardEnabled()) {
                                    standardEnabled = true;
                                } else {
                                    standardEnabled = false;
                                }
                                // The standard preset opens the recording screen only when its
                                // preference is on. Otherwise it records directly from the
                                // fragment.
                                if (standardEnabled) {
                                    Intent intent = new Intent(fragment.getContext(), RecodingActivity.class);
                                    Activity current = fragment.getActivity();
                                    Application currentApplication;
                                    if (current != null) {
                                        currentApplication = current.getApplication();
                                    } else {
                                        currentApplication = null;
                                    }
                                    App app;
                                    if (currentApplication instanceof App) {
                                        app = (App)currentApplication;
                                    } else {
                                        app = null;
                                    }
                                    if (app != null) {
                                        app.re = null;
                                    }
                                    // Every preset writes the same set of static fields. Since the
                                    // statics are process-wide, no value from an earlier preset
                                    // carries over.
                                    ConfigFlags.sr = 44100;
                                    ConfigFlags.br = 128000;
                                    SettingsStore.requiredCallback = 0;
                                    SettingsStore.fileBackupArray.clear();
                                    SettingsStore.fileRestoreArray.clear();
                                    ConfigFlags.channel = 16;
                                    ConfigFlags.fileFormat = "m4a";
                                    fragment.needsPermission = true;
                                    RecorderService.stopRecordingOnDestroy = false;
                                    FragmentActivity prefsHost = fragment.getActivity();
                                    if (prefsHost != null) {
                                        prefs = ActivityHelper.preferencesOf(prefsHost);
                                    }
                                    // prefs stays null when the fragment has no activity, and this
                                    // step is then skipped.
                                    if (prefs != null) {
                                        k_2.i(fragment, R.string.standard, "getString(...)", prefs);
                                    }
                                    // The launch comes after every static is written.
                                    launcher.launch(intent);
                                } else {
                                    fragment.startRecording();
                                }
                                // The event is logged whether the preset launched the screen or
                                // recorded directly.
                                Context context = fragment.getContext();
                                if (context != null) {
                                    AnalyticsLogger.logEvent(context, "standard");
                                }
                                break;
                            }
                            case "meetingCV": {
                                Intent intent = new Intent(fragment.getContext(), RecodingActivity.class);
                                Activity current = fragment.getActivity();
                                Application currentApplication;
                                if (current != null) {
                                    currentApplication = current.getApplication();
                                } else {
                                    currentApplication = null;
                                }
                                App app;
                                if (currentApplication instanceof App) {
                                    app = (App)currentApplication;
                                } else {
                                    app = null;
                                }
                                if (app != null) {
                                    app.re = null;
                                }
                                ConfigFlags.sr = 44100;
                                // This is the same as standard, except 256000 instead of 128000
                                // and channel 12 instead of 16.
                                ConfigFlags.br = 256000;
                                ConfigFlags.fileFormat = "m4a";
                                ConfigFlags.channel = 12;
                                RecorderService.stopRecordingOnDestroy = false;
                                SettingsStore.requiredCallback = 0;
                                SettingsStore.fileBackupArray.clear();
                                SettingsStore.fileRestoreArray.clear();
                                fragment.needsPermission = true;
                                FragmentActivity prefsHost = fragment.getActivity();
                                if (prefsHost != null) {
                                    prefs = ActivityHelper.preferencesOf(prefsHost);
                                }
                                if (prefs != null) {
                                    k_2.i(fragment, R.string.meeting_lectures, "getString(...)", prefs);
                                }
                                launcher.launch(intent);
                                Context context = fragment.getContext();
                                if (context != null) {
                                    AnalyticsLogger.logEvent(context, "meeting");
                                }
                                break;
                            }
                            case "meetingCustom": {
                                Intent intent = new Intent(fragment.getContext(), RecodingActivity.class);
                                Activity current = fragment.getActivity();
                                Application currentApplication;
                                if (current != null) {
                                    currentApplication = current.getApplication();
                                } else {
                                    currentApplication = null;
                                }
                                App app;
                                if (currentApplication instanceof App) {
                                    app = (App)currentApplication;
                                } else {
                                    app = null;
                                }
                                if (app != null) {
                                    app.re = null;
                                }
                                // The custom preset takes its values from SettingsStore instead of
                                // fixed numbers.
                                FragmentActivity sampleRateHost = fragment.getActivity();
                                Integer sampleRate;
                                if (sampleRateHost != null) {
                                    sampleRate = SettingsStore.from(sampleRateHost).getSampleRate();
                                } else {
                                    sampleRate = null;
                                }
                                // This throws when the fragment has no activity or nothing is
                                // stored. The later checks can throw after earlier fields are
                                // already written.
                                Intrinsics.checkNotNull(sampleRate);
                                ConfigFlags.sr = sampleRate;
                                FragmentActivity bitRateHost = fragment.getActivity();
                                Integer bitRate;
                                if (bitRateHost != null) {
                                    bitRate = SettingsStore.from(bitRateHost).getBitRate();
                                } else {
                                    bitRate = null;
                                }
                                Intrinsics.checkNotNull(bitRate);
                                ConfigFlags.br = bitRate;
                                FragmentActivity channelHost = fragment.getActivity();
                                Integer channels;
                                if (channelHost != null) {
                                    channels = SettingsStore.from(channelHost).getChannels();
                                } else {
                                    channels = null;
                                }
                                Intrinsics.checkNotNull(channels);
                                ConfigFlags.channel = channels;
                                RecorderService.stopRecordingOnDestroy = false;
                                SettingsStore.requiredCallback = 0;
                                SettingsStore.fileBackupArray.clear();
                                SettingsStore.fileRestoreArray.clear();
                                fragment.needsPermission = true;
                                FragmentActivity formatHost = fragment.getActivity();
                                // String.valueOf on null gives the text "null", so a missing
                                // activity sets fileFormat to "null".
                                ConfigFlags.fileFormat = String.valueOf(formatHost != null ? SettingsStore.from(formatHost).getFileFormat() : null);
                                FragmentActivity prefsHost = fragment.getActivity();
                                if (prefsHost != null) {
                                    prefs = ActivityHelper.preferencesOf(prefsHost);
                                }
                                if (prefs != null) {
                                    k_2.i(fragment, R.string.custom, "getString(...)", prefs);
                                }
                                launcher.launch(intent);
                                Context context = fragment.getContext();
                                if (context != null) {
                                    AnalyticsLogger.logEvent(context, "Custom");
                                }
                                break;
                            }
                            case "musicCV": {
                                Intent intent = new Intent(fragment.getContext(), RecodingActivity.class);
                                Activity current = fragment.getActivity();
                                Application currentApplication;
                                if (current != null) {
                                    currentApplication = current.getApplication();
                                } else {
                                    currentApplication = null;
                                }
                                App app;
                                if (currentApplication instanceof App) {
                                    app = (App)currentApplication;
                                } else {
                                    app = null;
                                }
                                if (app != null) {
                                    app.re = null;
                                }
                                ConfigFlags.sr = 44100;
                                ConfigFlags.br = 128000;
                                // This is the same as standard, except channel 12 instead of 16.
                                ConfigFlags.channel = 12;
                                ConfigFlags.fileFormat = "m4a";
                                RecorderService.stopRecordingOnDestroy = false;
                                SettingsStore.requiredCallback = 0;
                                SettingsStore.fileBackupArray.clear();
                                SettingsStore.fileRestoreArray.clear();
                                fragment.needsPermission = true;
                                FragmentActivity prefsHost = fragment.getActivity();
                                if (prefsHost != null) {
                                    prefs = ActivityHelper.preferencesOf(prefsHost);
                                }
                                if (prefs != null) {
                                    k_2.i(fragment, R.string.music_Raw, "getString(...)", prefs);
                                }
                                launcher.launch(intent);
                                Context context = fragment.getContext();
                                if (context != null) {
                                    AnalyticsLogger.logEvent(context, "music");
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    } else {
                        // Reached when the storage check fails or the fragment has no activity.
                        fragment.storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                }
                return;
            }
        }
    }

    /**
     * actionId 1 sends a request over HTTP. Any other id expects a v_2 owner and a SQLiteDatabase
     * input.
     */
    @Override
    public final Object apply(Object input) {
        try {
            int actionId = this.actionId;
            Object owner = this.owner;
            switch (actionId) {
                case 1: {
                    // Posts the gzip-compressed request body and reads the backend's reply.
                    t3.b_2 backend = (t3.b_2)owner;
                    t3.b_2.a_2 request = (t3.b_2.a_2)input;
                    URL url = request.a;
                    String tag = z3.a_2.c("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection connection = (HttpURLConnection)request.a.openConnection();
                    // The connect timeout is fixed at 30000 ms, which is 30 s. The read timeout
                    // comes from the backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.g);
                    connection.setDoOutput(true);
                    // Redirects are not followed. A 301, 302 or 307 comes back with the Location
                    // URL instead.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    // This header must match the GZIPOutputStream used for the body below.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Closing the gzip stream writes its trailer. The response code is read only
                    // after that, so the full body is sent first.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        backend.a.a(request.b, new BufferedWriter(new OutputStreamWriter(stream)));
                    } catch (ConnectException | UnknownHostException e) {
                        z3.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new t3.b_2.b_3(500, null, 0L);
                    } catch (e9.b_2 | IOException e) {
                        z3.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new t3.b_2.b_3(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    String statusTag = z3.a_2.c("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    z3.a_2.a(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    z3.a_2.a(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // Any status other than 200 or a redirect returns with no URL and a wait of 0.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new t3.b_2.b_3(responseCode, null, 0L);
                        }
                        // The body is unzipped only when the response declares gzip. Otherwise it
                        // is read as is.
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream)
                                     : inputStream) {
                            long waitMillis = u3.n_2.a(new BufferedReader(new InputStreamReader(stream))).a;
                            return new t3.b_2.b_3(responseCode, null, waitMillis);
                        }
                    }
                    // A redirect without a Location header makes the URL constructor throw, and
                    // that exception is rethrown below.
                    String location = connection.getHeaderField("Location");
                    return new t3.b_2.b_3(responseCode, new URL(location), 0L);
                }
                default: {
                    v_2 store = (v_2)owner;
                    SQLiteDatabase database = (SQLiteDatabase)input;
                    // Dropped events are deleted before the upload time is stamped. Both
                    // statements run on the caller's database.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.s.a())
                            .execute();
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException leave unchanged, even though apply declares
            // none.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void b(s8.a_2 handler) {
        p8.a_2 proxy = (p8.a_2)this.owner;
        // The type check, the add and the forward happen under the proxy's lock, so they are seen
        // as one step.
        synchronized (proxy) {
            // The handler is also kept in proxy.c only while proxy.b is an s8.c_2. It is always
            // forwarded.
            if (proxy.b instanceof s8.c_2) {
                proxy.c.add(handler);
            }
            proxy.b.b(handler);
        }
    }

    @Override
    public final Object c() {
        return ((c4.d_2)this.owner).g();
    }

    public final void d(m7.f error) {
        ConsentLoader consentLoader = (ConsentLoader)this.owner;
        FailedResult failedResult = new FailedResult(error);
        // The failure is published before the fallback runs. A null fallbackCallback is skipped.
        consentLoader.consentState.setValue(failedResult);
        Log.e("mytage ", error + " : ");
        lc.a_2<zb.k_2> callback = consentLoader.fallbackCallback;
        if (callback != null) {
            callback.b();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so any Throwable passes through unchanged. The method never returns
        // normally.
        throw (T)thrown;
    }
}
