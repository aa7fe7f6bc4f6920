/*
 * Routes two kinds of callbacks to the object held in target: activity results and a UMP
 * consent-form load. For activity results, kind picks the handler. 3 hides two views on
 * MainActivity after a successful result. 4 stores a folder chosen through the document picker and
 * takes persistent access to it. Any other value runs HomeFragment's storage-permission check and
 * then starts a recording mode. The recording paths write process-wide static settings in
 * ConfigFlags, SettingsStore and RecorderService before launching RecodingActivity, so those
 * statics are state shared with whatever reads them next.
 */
package app.dispatch;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.elreza.timer.App;
import com.elreza.timer.activities.MainActivity;
import com.elreza.timer.activities.RecodingActivity;
import com.elreza.timer.activities.SettingsActivity;
import com.elreza.timer.services.RecorderService;

import app.analytics2.AnalyticsLogger;
import app.config.ConfigFlags;
import app.ads.ConsentLoader;
import app.ads.LoadedResult;
import app.dialog.AllowPermissionSheet;
import app.dialog.PermissionFragment;
import com.google.android.ump.ConsentForm;
import app.player.HomeFragment;
import app.player.OpenAppDetailsSettingsAltAction;
import app.player.RequestStoragePermissionAction;
import app.helpers.ActivityHelper;
import com.google.android.ump.UserMessagingPlatform;
import app.prefs.PreferenceHolder;
import app.recording.SettingsStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * A single callback object that serves four interfaces. What target must be depends on the entry
 * point: a MainActivity, SettingsActivity or HomeFragment for onActivityResult (chosen by kind), a
 * RecordStore for apply, a ConsentLoader for onResult, and an AnalyticsDeferredHandler for
 * handleEvent. A target of the wrong type fails with ClassCastException at the first cast.
 * apply and handleEvent (SDK internals) now sit in ResultDispatcherSdkParts, out of the build;
 * onResult is the UMP listener's onConsentFormLoadSuccess.
 */
public final class ResultDispatcher implements UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult: 3 for MainActivity, 4 for SettingsActivity, any
     * other value for HomeFragment. onConsentFormLoadSuccess never reads it.
     */
    public final int kind;
    /**
     * Held untyped so one class can serve several screens. It is cast only when a callback fires,
     * so a mismatched type surfaces then rather than at construction.
     */
    public final Object target;

    /**
     * Stores both values without checks. A null target passes the casts in the handlers and then
     * fails their checkNotNullParameter calls.
     */
    public ResultDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles a result delivered by an ActivityResultLauncher. Branches 3 and 4 cast data to
     * ActivityResult. The default branch ignores data entirely and acts on the fragment's current
     * permission and selection state.
     */
    @Override
    public void onActivityResult(Object data) {
        // kind selects which screen's result handler runs
        switch (kind) {
            case 3: {
                final MainActivity mainActivity = (MainActivity) target;
                final ActivityResult it = (ActivityResult) data;
                int i = MainActivity.INITIAL_PAGE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Only RESULT_OK hides the views; a cancelled result leaves them as they are, and
                // this method never shows them again.
                if (it.getResultCode() == android.app.Activity.RESULT_OK) {
                    android.view.View mainNative = mainActivity.getBinding().mainNative;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainNative, "mainNative");
                    mainNative.setVisibility(android.view.View.GONE);
                    android.view.View idPro = mainActivity.getBinding().idPro;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(idPro, "idPro");
                    idPro.setVisibility(android.view.View.GONE);
                }
                return;
            }
            case 4: {
                final SettingsActivity settingsActivity = (SettingsActivity) target;
                final ActivityResult result = (ActivityResult) data;
                int i = SettingsActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
                // Any result other than RESULT_OK, or an OK result with no Intent, is ignored and
                // stores nothing.
                if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                    final android.content.Intent resultIntent = result.getData();
                    if (resultIntent != null) {
                        // This Uri is built only for the diagnostic output below and is not used
                        // afterwards.
                        final android.net.Uri uri = android.provider.DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android" + java.io.File.separator + "media");
                        System.out.println((Object) ("results" + resultIntent.getData() + " or uri " + uri));
                        final PreferenceHolder preference = ActivityHelper.getPrefs(settingsActivity);
                        final android.net.Uri treeUri = resultIntent.getData();
                        android.util.Log.e("restore", "setPermissionUri: check the permission " + treeUri);
                        int intentFlags = android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION;
                        // Masks the returned intent's flags down to the read-grant bit. If the
                        // picker granted read access, flag equals FLAG_GRANT_READ_URI_PERMISSION;
                        // otherwise it is 0.
                        int flag = intentFlags & resultIntent.getFlags();
                        // Throws NullPointerException when the result Intent carries no data Uri,
                        // before any preference is written.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(treeUri);
                        // This runs before the preference write. If takePersistableUriPermission
                        // throws SecurityException because the grant cannot be persisted,
                        // permissionUri is left unchanged.
                        settingsActivity.getContentResolver().takePersistableUriPermission(treeUri, flag);
                        final android.content.SharedPreferences.Editor editor = preference.preferences.edit();
                        editor.putString("permissionUri", treeUri.toString());
                        editor.apply();
                        final android.net.Uri uri2 = resultIntent.getData();
                        if (uri2 != null) {
                            final String orignalUri = android.provider.DocumentsContract.getTreeDocumentId(uri2);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(orignalUri);
                            // Keeps only the text after the first colon. Example: tree id
                            // "primary:Recordings/Voice" yields "Recordings/Voice". An id with no
                            // ':' is kept whole, because the third argument is what gets returned
                            // when the delimiter is missing.
                            final String parsedUri = kotlin.text.StringsKt.substringAfter(orignalUri, ":", orignalUri);
                            // save_path holds the relative folder text, not the full tree Uri.
                            ActivityHelper.getPrefs(settingsActivity).preferences.edit().putString("save_path", parsedUri).apply();
                            // On this path two sets are updated: "folders" gets the folder wrapped
                            // in percent signs, and "folders2" gets it bare. The else path puts
                            // only the bare folder into "folders".
                            boolean isMultiFolderEnabled = ConfigFlags.isAndroid10Plus();
                            if (isMultiFolderEnabled) {
                                // Example: "Recordings" becomes "%Recordings%".
                                String folderPath = new StringBuilder().append('%').append(parsedUri).append('%').toString();
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folderPath, "folderPath");
                                final java.util.Set folderset = ActivityHelper.getPrefs(settingsActivity).getFolders();
                                // The stored set is copied into a new LinkedHashSet before adding,
                                // so the instance passed to putStringSet is not the one read from
                                // preferences. Set.add ignores a folder already present, so
                                // picking the same folder twice leaves one entry.
                                final java.util.Set path = new java.util.LinkedHashSet(folderset);
                                path.add(folderPath);
                                ActivityHelper.getPrefs(settingsActivity).preferences.edit().putStringSet("folders", path).apply();
                                final PreferenceHolder preferenceHolder = ActivityHelper.getPrefs(settingsActivity);
                                final java.util.Set<String> linkedHashSet = new java.util.LinkedHashSet<>();
                                final java.util.Set<String> set = preferenceHolder.preferences.getStringSet("folders2", linkedHashSet);
                                // Falls back to an empty set if the read yields null, so the copy
                                // below always has a source.
                                final java.util.Set folderset2 = set == null ? new java.util.LinkedHashSet() : set;
                                final java.util.Set updatedFolders = new java.util.LinkedHashSet<>(folderset2);
                                updatedFolders.add(parsedUri);
                                ActivityHelper.getPrefs(settingsActivity).preferences.edit().putStringSet("folders2", updatedFolders).apply();
                            } else {
                                final java.util.Set folderset3 = ActivityHelper.getPrefs(settingsActivity).getFolders();
                                final java.util.Set path2 = new java.util.LinkedHashSet(folderset3);
                                path2.add(parsedUri);
                                ActivityHelper.getPrefs(settingsActivity).preferences.edit().putStringSet("folders", path2).apply();
                            }
                            // A second persist call on the same Uri, now requesting read and write
                            // together regardless of the picker's flags. If write access was not
                            // granted it throws SecurityException after the preferences above are
                            // already saved.
                            settingsActivity.getContentResolver().takePersistableUriPermission(uri2, android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION | android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                    }
                }
                return;
            }
            default: {
                // Covers every kind other than 3 or 4; data is not read here.
                final HomeFragment fragment = (HomeFragment) target;
                int i = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                // Comparing against Boolean.FALSE means a missing host activity (a null result)
                // does not count as denied. With no host, control falls to the else branch and
                // tries to start a recording mode.
                if (Intrinsics.areEqual((host != null ? Boolean.valueOf(ActivityHelper.isPermissionGranted(host, 2)) : null), Boolean.FALSE)) {
                    androidx.fragment.app.FragmentManager fragmentManager;
                    androidx.fragment.app.DialogFragment dialogFragment;
                    // The rationale flag chooses between two dialogs, each given this fragment:
                    // AllowPermissionSheet wrapping RequestStoragePermissionAction, or
                    // PermissionFragment wrapping OpenAppDetailsSettingsAltAction.
                    if (fragment.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        PreferenceHolder preferenceHolder;
                        FragmentActivity prefsHost = fragment.getActivity();
                        if (prefsHost != null) {
                            preferenceHolder = ActivityHelper.getPrefs(prefsHost);
                        } else {
                            preferenceHolder = null;
                        }
                        if (preferenceHolder != null) {
                            Activity activity = fragment.getActivity();
                            Integer launchCount2 = null;
                            if (activity != null) {
                                Application application = activity.getApplication();
                                if (application != null) {
                                    PreferenceHolder preferenceHolder2 = ActivityHelper.getPrefs(application);
                                    // The count is read from the application-level prefs and
                                    // written back through the host's prefs, one higher: a stored
                                    // 4 becomes 5. The checkNotNull below throws only if the
                                    // activity or its application is gone at this point.
                                    launchCount2 = preferenceHolder2.getLaunchCount() + 1;
                                }
                            }
                            Intrinsics.checkNotNull(launchCount2);
                            preferenceHolder.setLaunchCount(launchCount2);
                        }
                        FragmentActivity host2 = fragment.getActivity();
                        if (host2 == null) {
                            // break leaves the outer switch on kind. Without a host or fragment
                            // manager, no dialog appears and needsPermission stays unchanged.
                            break;
                        }
                        fragmentManager = host2.getSupportFragmentManager();
                        if (fragmentManager == null) {
                            break;
                        }
                        // needsPermission is set only once a dialog is certain to be shown.
                        fragment.needsPermission = true;
                        dialogFragment = new AllowPermissionSheet(new RequestStoragePermissionAction(fragment));
                    } else {
                        FragmentActivity host3 = fragment.getActivity();
                        if (host3 == null) {
                            break;
                        }
                        fragmentManager = host3.getSupportFragmentManager();
                        if (fragmentManager == null) {
                            break;
                        }
                        fragment.needsPermission = true;
                        dialogFragment = new PermissionFragment(new OpenAppDetailsSettingsAltAction(fragment));
                    }
                    // Both dialogs share the tag "RateUsBottomSheet", so a FragmentManager lookup
                    // by that tag finds whichever one is showing.
                    dialogFragment.show(fragmentManager, "RateUsBottomSheet");
                } else {
                    // Granted path, also reached with no host. The launch count is bumped the same
                    // way before a mode is started, and is skipped entirely when there is no host.
                    PreferenceHolder preferenceHolder;
                    FragmentActivity prefsHost = fragment.getActivity();
                    if (prefsHost != null) {
                        preferenceHolder = ActivityHelper.getPrefs(prefsHost);
                    } else {
                        preferenceHolder = null;
                    }
                    if (preferenceHolder != null) {
                        Integer launchCount3;
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            Application application = activity.getApplication();
                            if (application != null) {
                                PreferenceHolder preferenceHolder2 = ActivityHelper.getPrefs(application);
                                launchCount3 = preferenceHolder2.getLaunchCount() + 1;
                            } else {
                                launchCount3 = null;
                            }
                        } else {
                            launchCount3 = null;
                        }
                        Intrinsics.checkNotNull(launchCount3);
                        preferenceHolder.setLaunchCount(launchCount3);
                    }
                    String str = fragment.selectedText;
                    // Each case constant is paired with an equals check, so only the exact strings
                    // "standardCV", "meetingCV", "meetingCustom" and "musicCV" act. Any other
                    // value does nothing further, and a null selectedText throws
                    // NullPointerException at hashCode().
                    switch (str.hashCode()) {
                        case -1284477968:
                            if (str.equals("standardCV")) {
                                Activity activity = fragment.getActivity();
                                boolean adFree = false;
                                if (activity != null) {
                                    Application application = activity.getApplication();
                                    // The setup check reads the application's prefs. Without a
                                    // host activity or application it counts as not complete, so
                                    // startRecording() runs instead.
                                    adFree = application != null && ActivityHelper.getPrefs(application).isSetupComplete();
                                }
                                if (adFree) {
                                    Intent setupIntent = new Intent(fragment.getContext(), RecodingActivity.class);
                                    FragmentActivity appHost = fragment.getActivity();
                                    Application hostApplication = appHost != null ? appHost.getApplication() : null;
                                    App app = hostApplication instanceof App ? (App) hostApplication : null;
                                    if (app != null) {
                                        // Clears App.remoteConfigHolder before each recording
                                        // launch. This is skipped when the application is not an
                                        // App instance.
                                        app.remoteConfigHolder = null;
                                    }

                                    // Fixed standard preset: 44100 Hz, 128000 bit/s, mono input,
                                    // m4a. These static fields are process-wide and stay set after
                                    // this callback returns.
                                    ConfigFlags.sampleRate = 44100;
                                    ConfigFlags.bitRate = 128000;
                                    // The recording index goes back to 0 and the marker and
                                    // segment collections are emptied, so each launch starts from
                                    // a clean session state.
                                    SettingsStore.recordingIndex = 0;
                                    SettingsStore.markers.clear();
                                    SettingsStore.segments.clear();
                                    ConfigFlags.channelConfig = AudioFormat.CHANNEL_IN_MONO;
                                    ConfigFlags.format = "m4a";
                                    fragment.needsPermission = true;
                                    // RecorderService.isStopped is cleared before the launch in
                                    // every mode.
                                    RecorderService.isStopped = false;
                                    FragmentActivity host3 = fragment.getActivity();
                                    PreferenceHolder titlePrefs = null;
                                    if (host3 != null) {
                                        titlePrefs = ActivityHelper.getPrefs(host3);
                                    }
                                    if (titlePrefs != null) {
                                        // applyTitle is skipped when there is no host, but the
                                        // launch below still happens.
                                        WindowUtils.applyTitle(fragment, R.string.standard, "getString(...)", titlePrefs);
                                    }
                                    // Launches through the fragment's recordingLauncher, so the
                                    // result returns to whichever callback that launcher was
                                    // registered with.
                                    fragment.recordingLauncher.launch(setupIntent);
                                } else {
                                    // When setup is not complete, none of the presets or resets
                                    // above are written, but the analytics event below is still
                                    // logged.
                                    fragment.startRecording();
                                }
                                Context context = fragment.getContext();
                                if (context != null) {
                                    // Logged only when the fragment has a context; otherwise the
                                    // event is dropped without error.
                                    AnalyticsLogger.logEvent(context, "standard");
                                    break;
                                } else {
                                    break;
                                }
                            }
                            break;
                        case -943935506:
                            if (str.equals("meetingCV")) {
                                Intent setupIntent2 = new Intent(fragment.getContext(), RecodingActivity.class);
                                FragmentActivity appHost = fragment.getActivity();
                                Application hostApplication = appHost != null ? appHost.getApplication() : null;
                                App app = hostApplication instanceof App ? (App) hostApplication : null;
                                if (app != null) {
                                    app.remoteConfigHolder = null;
                                }
                                ConfigFlags.sampleRate = 44100;
                                // The meeting preset differs from standard by 256000 bit/s and
                                // stereo input. Unlike standard, it launches without a setup
                                // check.
                                ConfigFlags.bitRate = 256000;
                                ConfigFlags.format = "m4a";
                                ConfigFlags.channelConfig = AudioFormat.CHANNEL_IN_STEREO;
                                RecorderService.isStopped = false;
                                SettingsStore.recordingIndex = 0;
                                SettingsStore.markers.clear();
                                SettingsStore.segments.clear();
                                fragment.needsPermission = true;
                                FragmentActivity host3 = fragment.getActivity();
                                PreferenceHolder titlePrefs = null;
                                if (host3 != null) {
                                    titlePrefs = ActivityHelper.getPrefs(host3);
                                }
                                if (titlePrefs != null) {
                                    WindowUtils.applyTitle(fragment, R.string.meeting_lectures, "getString(...)", titlePrefs);
                                }
                                fragment.recordingLauncher.launch(setupIntent2);
                                Context context = fragment.getContext();
                                if (context != null) {
                                    AnalyticsLogger.logEvent(context, "meeting");
                                    break;
                                } else {
                                    break;
                                }
                            }
                            break;
                        case 986835340: {
                            if (str.equals("meetingCustom")) {
                                Intent customIntent = new Intent(fragment.getContext(), RecodingActivity.class);
                                FragmentActivity appHost = fragment.getActivity();
                                Application hostApplication = appHost != null ? appHost.getApplication() : null;
                                App app = hostApplication instanceof App ? (App) hostApplication : null;
                                if (app != null) {
                                    app.remoteConfigHolder = null;
                                }
                                FragmentActivity host2 = fragment.getActivity();
                                Integer sampleRate;
                                if (host2 != null) {
                                    // Custom mode takes sample rate, bit rate and channel config
                                    // from SettingsStore for the host. Each checkNotNull throws if
                                    // the host is gone or the store returns null, after
                                    // remoteConfigHolder has already been cleared.
                                    sampleRate = SettingsStore.getInstance(host2).getSampleRate();
                                } else {
                                    sampleRate = null;
                                }
                                Intrinsics.checkNotNull(sampleRate);
                                ConfigFlags.sampleRate = sampleRate;
                                FragmentActivity host3 = fragment.getActivity();
                                Integer bitRate;
                                if (host3 != null) {
                                    bitRate = SettingsStore.getInstance(host3).getBitRate();
                                } else {
                                    bitRate = null;
                                }
                                Intrinsics.checkNotNull(bitRate);
                                ConfigFlags.bitRate = bitRate;
                                FragmentActivity host4 = fragment.getActivity();
                                Integer channelConfig;
                                if (host4 != null) {
                                    channelConfig = SettingsStore.getInstance(host4).getChannelConfig();
                                } else {
                                    channelConfig = null;
                                }
                                Intrinsics.checkNotNull(channelConfig);
                                ConfigFlags.channelConfig = channelConfig;

                                RecorderService.isStopped = false;
                                SettingsStore.recordingIndex = 0;
                                SettingsStore.markers.clear();
                                SettingsStore.segments.clear();
                                fragment.needsPermission = true;
                                FragmentActivity host5 = fragment.getActivity();
                                // With no host activity, String.valueOf yields the text "null" as
                                // the format instead of throwing.
                                ConfigFlags.format = String.valueOf(host5 != null ? SettingsStore.getInstance(host5).getFormat() : null);
                                FragmentActivity host6 = fragment.getActivity();
                                PreferenceHolder titlePrefs = null;
                                if (host6 != null) {
                                    titlePrefs = ActivityHelper.getPrefs(host6);
                                }
                                if (titlePrefs != null) {
                                    WindowUtils.applyTitle(fragment, R.string.custom, "getString(...)", titlePrefs);
                                }
                                fragment.recordingLauncher.launch(customIntent);
                                Context context = fragment.getContext();
                                if (context != null) {
                                    AnalyticsLogger.logEvent(context, "Custom");
                                    break;
                                } else {
                                    break;
                                }
                            }
                            break;
                        }
                        case 1412694360:
                            if (str.equals("musicCV")) {
                                Intent setupIntent = new Intent(fragment.getContext(), RecodingActivity.class);
                                FragmentActivity appHost = fragment.getActivity();
                                Application hostApplication = appHost != null ? appHost.getApplication() : null;
                                App app = hostApplication instanceof App ? (App) hostApplication : null;
                                if (app != null) {
                                    app.remoteConfigHolder = null;
                                }
                                // Music preset: 44100 Hz, 128000 bit/s, stereo input, m4a. It has
                                // the same rate and bit rate as standard but records in stereo.
                                ConfigFlags.sampleRate = 44100;
                                ConfigFlags.bitRate = 128000;
                                ConfigFlags.channelConfig = AudioFormat.CHANNEL_IN_STEREO;
                                ConfigFlags.format = "m4a";
                                RecorderService.isStopped = false;
                                SettingsStore.recordingIndex = 0;
                                SettingsStore.markers.clear();
                                SettingsStore.segments.clear();
                                fragment.needsPermission = true;
                                FragmentActivity host3 = fragment.getActivity();
                                PreferenceHolder titlePrefs = null;
                                if (host3 != null) {
                                    titlePrefs = ActivityHelper.getPrefs(host3);
                                }
                                if (titlePrefs != null) {
                                    WindowUtils.applyTitle(fragment, R.string.music_Raw, "getString(...)", titlePrefs);
                                }
                                fragment.recordingLauncher.launch(setupIntent);
                                Context context = fragment.getContext();
                                if (context != null) {
                                    AnalyticsLogger.logEvent(context, "music");
                                    break;
                                } else {
                                    break;
                                }
                            }
                            break;
                    }
                }
                break;
            }

        }
    }


    /**
     * Runs when the UMP SDK reports a loaded consent form; target must be a ConsentLoader here,
     * independent of kind.
     */
    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        final ConsentLoader loader = (ConsentLoader) target;
        Intrinsics.checkNotNullParameter(loader, "this$0");
        LoadedResult result = new LoadedResult(consentForm);
        // The loaded form, wrapped in LoadedResult, is stored in consentState before the callback
        // runs.
        loader.consentState.setValue(result);
        Function0<Unit> resultSupplier = loader.successCallback;
        // successCallback is optional; when it is null, only the state update above happens.
        if (resultSupplier != null) {
            resultSupplier.invoke();
        }
    }


}
