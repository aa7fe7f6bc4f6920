/*
 * Routes one View.OnClickListener to one of six click behaviours, chosen by the integer action
 * given at construction, and casts the stored target to the type that behaviour needs. Action 1
 * opens settings through the main activity's launcher, 2 asks the recording screen for its discard
 * dialog, 3 deletes or trashes the recordings selected in a list adapter, 4 checks permissions and
 * starts a new recording, and 5 builds and shows the sort dialog. Any other value dismisses a
 * bottom sheet. Action and target must match, because each case casts without checking and the
 * Kotlin null checks throw on a null target. Several cases read and write static state kept on
 * other classes (RecorderService, ConfigFlags, SettingsStore) rather than in this object.
 */
package ui.clicks;

import kotlin.collections.CollectionsKt;
import ac.voicenote.voicerecorder.audio.R;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.p_2;
import com.elreza.timer.App;
import com.elreza.timer.activities.MainActivity;
import com.elreza.timer.activities.RecodingActivity;
import com.elreza.timer.activities.SettingsActivity;
import com.elreza.timer.activities.TrashActivity;
import com.elreza.timer.services.RecorderService;

import app.ui.SortDismissClickListener;
import app.config.ConfigFlags;
import formatters.AppHelpers;
import app.listeners.BaseActivity;
import app.listeners.DialogActionClickListener;
import model.PathPair;
import app.model.Recording;
import app.player.DetailSheetClickListener;
import app.player.HomeFragment;
import app.player.MultiActionClickListener;
import app.player.ReloadPlayerAction;
import app.player.SortApplyListener;
import com.elreza.timer.fragments.TestPlayerFragment;
import app.player.SortCompleteCallback;
import app.dialog.PermissionDialogFragment;
import app.recording.SettingsStore;
import app.recording.TrueSetterFour;
import app.recording.TrueSetterThree;
import app.recording.selection.DeleteConfirmAction;
import app.recording.selection.RecordingListAdapter;
import app.recording.selection.SelectionAdapter;
import app.ui2.DialogClickListener;
import app.prefs.PreferenceHolder;
import app.helpers.ActivityHelper;
import app.storage.FileNameUtils2;
import app.dispatch.WindowUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * One listener class serves many buttons: each instance keeps the case number and the object that
 * case works on, so callers pick a behaviour by passing the matching pair.
 */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Selects the switch case in onClick; values 1 to 5 have their own branch and every other
     * value falls to the bottom-sheet dismiss.
     */
    public final int action;
    /**
     * Untyped on purpose so one field can hold an activity, adapter, fragment or dialog; each case
     * casts it, and a mismatched type throws ClassCastException at click time.
     */
    public final Object target;

    public SwitchClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * Reads the two fields into locals and runs exactly one case per click; every branch returns,
     * so at most one of the shared locals below is used per click.
     */
    @Override
    public final void onClick(View view) {
        // Declared once for all cases: dialog and window are only used by the sort dialog, and
        // launcher and request let every recording branch in case 4 end in the single launch call
        // at the end of that case.
        Dialog dialog;
        Window window;
        androidx.activity.result.ActivityResultLauncher launcher;
        Object request;
        int action = this.action;
        Object target = this.target;
        // Starts true and only case 3 clears it, when the adapter has no selected ids.
        boolean hasSelection = true;
        switch (action) {
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                int initialPage = MainActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The resumed flag guards against a double launch: it is cleared before starting
                // settings, so further taps do nothing until something sets it back to true.
                if (mainActivity.resumed) {
                    mainActivity.resumed = false;
                    Intent intent = new Intent(mainActivity.getApplicationContext(), SettingsActivity.class);
                    // Goes through the activity's result launcher rather than startActivity, so
                    // the main activity gets a result callback when settings closes.
                    mainActivity.settingsLauncher.launch(intent);
                    return;
                }
                return;
            case 2:
                RecodingActivity recodingActivity = (RecodingActivity) target;
                int defaultCode = RecodingActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(recodingActivity, "this$0");
                // RecorderService.isRunning is static; clearing it before showing the dialog means
                // the dialog appears once per running recording, and a tap while it is false does
                // nothing.
                if (RecorderService.isRunning) {
                    RecorderService.isRunning = false;
                    recodingActivity.showDiscardDialog();
                    return;
                }
                return;
            case 3:
                RecordingListAdapter recordingsAdapter = (RecordingListAdapter) target;
                int defaultPosition = TrashActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(recordingsAdapter, "$this_apply");
                // selectedIds holds recording ids, not list positions; an empty set skips all
                // deletion but still ends the action mode below.
                AbstractCollection selectedIds = recordingsAdapter.selectedIds;
                if (selectedIds.isEmpty()) {
                    hasSelection = false;
                }
                if (hasSelection) {
                    // Filters the full recording list down to the selected ones, keeping list
                    // order; for example ids 5, 7, 9 with selection {7, 9} give a two-item list
                    // holding 7 and 9.
                    Iterable iterable = recordingsAdapter.recordings;
                    ArrayList arrayList = new ArrayList();
                    for (Object next : iterable) {
                        if (selectedIds.contains(((Recording) next).id)) {
                            arrayList.add(next);
                        }
                    }
                    // Positions are collected before anything is deleted, so DeleteConfirmAction
                    // gets the adapter indices as they are now and can update the list after the
                    // deletion.
                    ArrayList sortedPositions = SelectionAdapter.collectSortedPositions(recordingsAdapter);
                    BaseActivity activity = recordingsAdapter.activity;
                    // The same confirm action is handed to whichever of the three deletion paths
                    // below runs, so list cleanup happens in one place.
                    DeleteConfirmAction deleteConfirmAction = new DeleteConfirmAction(recordingsAdapter, arrayList, sortedPositions);
                    Intrinsics.checkNotNullParameter(activity, "<this>");
                    // Three deletion paths: when ConfigFlags.isEnabled() is true the items go as
                    // content URIs to performDelete; otherwise, when isScopedStorage() is true,
                    // they are handled per item through MediaStore; otherwise all files go to
                    // moveToTrash in one call.
                    if (ConfigFlags.isEnabled()) {
                        // collectionSizeOrDefault returns the real size for a collection, so the
                        // URI list is pre-sized to the number of selected recordings.
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        for (Recording recording : (Iterable<Recording>) arrayList) {
                            arrayList2.add(ConfigFlags.buildUri(recording.id));
                        }
                        // The false argument is passed through unchanged; performDelete also
                        // receives the confirm action to run when it finishes.
                        activity.performDelete(arrayList2, deleteConfirmAction, false);
                    } else if (ConfigFlags.isScopedStorage()) {
                        // movedToTrash records whether any item needed the file-based fallback,
                        // which decides below who runs the confirm action.
                        Iterator<Recording> it = arrayList.iterator();
                        boolean movedToTrash = false;
                        while (it.hasNext()) {
                            Recording item = it.next();
                            // Each selected id is updated in the primary external audio table with
                            // a "_id = ?" selection bound to that one id.
                            Uri contentUri = MediaStore.Audio.Media.getContentUri("external_primary");
                            String[] selectionArgs = {String.valueOf(item.id)};
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("is_trashed", 0);
                            // The update returns the number of rows changed; zero means no
                            // MediaStore row matched, so that recording falls back to the
                            // file-based moveToTrash.
                            if (activity.getContentResolver().update(contentUri, contentValues, "_id = ?", selectionArgs) == 0) {
                                String path = item.path;
                                // Called per failed item with a one-element path list and the
                                // file's own name, and runs on the executor from SettingsStore;
                                // TrueSetterThree wraps the confirm action for when it completes.
                                activity.moveToTrash(CollectionsKt.listOf(AppHelpers.pathPairOf(activity, new File(path))), FileNameUtils2.getFileName(path), SettingsStore.getInstance(activity).getExecutor(), new TrueSetterThree(deleteConfirmAction));
                                movedToTrash = true;
                            }
                        }
                        // When every update matched a row, no trash call was made, so nothing else
                        // would run the confirm action and it is invoked here directly with TRUE.
                        if (!movedToTrash) {
                            deleteConfirmAction.invoke(Boolean.TRUE);
                        }
                    } else {
                        // Without scoped storage every selected file becomes a path pair and all
                        // of them go to moveToTrash in one call.
                        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        for (Recording recording2 : (Iterable<Recording>) arrayList) {
                            arrayList3.add(AppHelpers.pathPairOf(activity, new File(recording2.path)));
                        }
                        // The name shown is taken from the first selected recording only;
                        // CollectionsKt.first throws NoSuchElementException on an empty list, so
                        // this line relies on the filtered list holding at least one item.
                        activity.moveToTrash(arrayList3, FileNameUtils2.getFileName(((Recording) CollectionsKt.first(arrayList)).path), SettingsStore.getInstance(activity).getExecutor(), new TrueSetterFour(deleteConfirmAction));
                    }
                }
                // Runs whether or not anything was selected, so tapping delete always leaves
                // selection mode.
                recordingsAdapter.finishActionMode();
                return;
            case 4:
                HomeFragment homeFragment = (HomeFragment) target;
                int defaultFlag = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Set before any permission check, so the value is recorded even when
                // needsPermission is false and nothing else happens.
                homeFragment.selectedText = "meetingCV";
                // All recording starts below require needsPermission to be true; when it is false
                // the click only sets selectedText.
                if (homeFragment.needsPermission) {
                    if (ConfigFlags.isEnabled()) {
                        // The manufacturer-specific branch adds an open-count gate and a one-time
                        // prompt before recording; any other manufacturer goes straight to the
                        // permission check at the next else.
                        if (Intrinsics.areEqual(homeFragment.manufacturer, "samsung")) {
                            FragmentActivity countActivity = homeFragment.getActivity();
                            Integer openCount;
                            if (countActivity != null) {
                                // open_once defaults to 1 when never stored; checkNotNull on the
                                // next line throws if the fragment is detached and openCount
                                // stayed null.
                                openCount = ActivityHelper.getPreferenceHolder(countActivity).prefs.getInt("open_once", 1);
                            } else {
                                openCount = null;
                            }
                            Intrinsics.checkNotNull(openCount);
                            FragmentActivity permissionActivity;
                            // The extra gate applies only once the stored count reaches 3 and
                            // permission check 4 passes; for example a count of 2 falls to the
                            // plain permission check further down.
                            if (openCount.intValue() >= 3 && (permissionActivity = homeFragment.getActivity()) != null && ActivityHelper.checkPermission(permissionActivity, 4)) {
                                FragmentActivity askActivity = homeFragment.getActivity();
                                // ask_once decides between recording now and showing the
                                // permission dialog; it reads false when the key was never stored.
                                if (askActivity != null && ActivityHelper.getPreferenceHolder(askActivity).prefs.getBoolean("ask_once", false)) {
                                    FragmentActivity recordActivity = homeFragment.getActivity();
                                    if (recordActivity != null && ActivityHelper.checkPermission(recordActivity, 4)) {
                                        // Each recording branch builds its own intent for the
                                        // recording screen; the intent is only launched at the end
                                        // of the case through the shared launcher.
                                        Intent intent2 = new Intent(homeFragment.getContext(), RecodingActivity.class);
                                        Activity hostActivity = homeFragment.getActivity();
                                        Application application;
                                        if (hostActivity != null) {
                                            application = hostActivity.getApplication();
                                        } else {
                                            application = null;
                                        }
                                        // The cast is guarded, so with no host activity or a
                                        // different Application subclass the holder reset is
                                        // skipped instead of throwing.
                                        App app = application instanceof App ? (App) application : null;
                                        if (app != null) {
                                            app.remoteConfigHolder = null;
                                        }
                                        // These static ConfigFlags values are reset to fixed
                                        // defaults before every recording start, so earlier
                                        // changes do not carry into the next recording; the same
                                        // four assignments appear in each recording branch.
                                        ConfigFlags.sampleRate = 44100;
                                        ConfigFlags.bitRate = 256000;
                                        ConfigFlags.format = "m4a";
                                        ConfigFlags.channelConfig = 12;
                                        RecorderService.isStopped = false;
                                        // Resets the static index and clears both static lists in
                                        // SettingsStore, giving the new recording session an empty
                                        // start.
                                        SettingsStore.recordingIndex = 0;
                                        SettingsStore.recordingPaths.clear();
                                        SettingsStore.recordingNames.clear();
                                        homeFragment.needsPermission = true;
                                        FragmentActivity prefsActivity = homeFragment.getActivity();
                                        PreferenceHolder holder;
                                        if (prefsActivity != null) {
                                            holder = ActivityHelper.getPreferenceHolder(prefsActivity);
                                        } else {
                                            holder = null;
                                        }
                                        // Both arms pick the same launcher and intent; the only
                                        // difference is that a message is shown first when a
                                        // preference holder exists.
                                        if (holder == null) {
                                            launcher = homeFragment.recordingLauncher;
                                            request = intent2;
                                        } else {
                                            WindowUtils.showMessage(homeFragment, R.string.meeting_lectures, "getString(...)", holder);
                                            launcher = homeFragment.recordingLauncher;
                                            request = intent2;
                                        }
                                    } else {
                                        // With ask_once set but the audio permission missing, the
                                        // click requests it instead of recording; the launcher's
                                        // callback handles what follows.
                                        homeFragment.permissionLauncher.launch("android.permission.RECORD_AUDIO");
                                        return;
                                    }
                                } else {
                                    // Reached when ask_once is not yet true; the permission dialog
                                    // is shown only if the fragment still has an activity and a
                                    // fragment manager, otherwise the click ends silently.
                                    FragmentActivity dialogActivity = homeFragment.getActivity();
                                    if (dialogActivity != null) {
                                        FragmentManager supportFragmentManager = dialogActivity.getSupportFragmentManager();
                                        if (supportFragmentManager != null) {
                                            homeFragment.needsPermission = true;
                                            // ReloadPlayerAction wraps the fragment so the dialog
                                            // can call back into it; the tag given to show is the
                                            // name the fragment manager registers it under.
                                            PermissionDialogFragment permissionDialogFragment = new PermissionDialogFragment(new ReloadPlayerAction(homeFragment));
                                            permissionDialogFragment.show(supportFragmentManager, "RateUsBottomSheet");
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                            } else {
                                // Covers an open count below 3 or a failed first permission check:
                                // it still starts recording when permission 4 is granted and asks
                                // for audio permission otherwise.
                                FragmentActivity fallbackActivity = homeFragment.getActivity();
                                if (fallbackActivity == null || !ActivityHelper.checkPermission(fallbackActivity, 4)) {
                                    homeFragment.permissionLauncher.launch("android.permission.RECORD_AUDIO");
                                    return;
                                }
                                Intent intent3 = new Intent(homeFragment.getContext(), RecodingActivity.class);
                                Activity hostActivity = homeFragment.getActivity();
                                Application application;
                                if (hostActivity != null) {
                                    application = hostActivity.getApplication();
                                } else {
                                    application = null;
                                }
                                App app = application instanceof App ? (App) application : null;
                                if (app != null) {
                                    app.remoteConfigHolder = null;
                                }
                                ConfigFlags.sampleRate = 44100;
                                ConfigFlags.bitRate = 256000;
                                ConfigFlags.format = "m4a";
                                ConfigFlags.channelConfig = 12;
                                RecorderService.isStopped = false;
                                SettingsStore.recordingIndex = 0;
                                SettingsStore.recordingPaths.clear();
                                SettingsStore.recordingNames.clear();
                                homeFragment.needsPermission = true;
                                FragmentActivity prefsActivity = homeFragment.getActivity();
                                PreferenceHolder holder;
                                if (prefsActivity != null) {
                                    holder = ActivityHelper.getPreferenceHolder(prefsActivity);
                                } else {
                                    holder = null;
                                }
                                // Same start sequence as the branch above; only the order of the
                                // holder check differs.
                                if (holder != null) {
                                    WindowUtils.showMessage(homeFragment, R.string.meeting_lectures, "getString(...)", holder);
                                    launcher = homeFragment.recordingLauncher;
                                    request = intent3;
                                } else {
                                    launcher = homeFragment.recordingLauncher;
                                    request = intent3;
                                }
                            }
                        } else {
                            // Non-matching manufacturers skip the open-count and ask_once gates
                            // and start recording as soon as permission 4 is granted.
                            FragmentActivity checkActivity = homeFragment.getActivity();
                            if (checkActivity == null || !ActivityHelper.checkPermission(checkActivity, 4)) {
                                homeFragment.permissionLauncher.launch("android.permission.RECORD_AUDIO");
                                return;
                            }
                            Intent intent4 = new Intent(homeFragment.getContext(), RecodingActivity.class);
                            Activity hostActivity = homeFragment.getActivity();
                            Application application;
                            if (hostActivity != null) {
                                application = hostActivity.getApplication();
                            } else {
                                application = null;
                            }
                            App app = application instanceof App ? (App) application : null;
                            if (app != null) {
                                app.remoteConfigHolder = null;
                            }
                            ConfigFlags.sampleRate = 44100;
                            ConfigFlags.bitRate = 256000;
                            ConfigFlags.format = "m4a";
                            ConfigFlags.channelConfig = 12;
                            RecorderService.isStopped = false;
                            SettingsStore.recordingIndex = 0;
                            SettingsStore.recordingPaths.clear();
                            SettingsStore.recordingNames.clear();
                            homeFragment.needsPermission = true;
                            FragmentActivity prefsActivity = homeFragment.getActivity();
                            PreferenceHolder holder;
                            if (prefsActivity != null) {
                                holder = ActivityHelper.getPreferenceHolder(prefsActivity);
                            } else {
                                holder = null;
                            }
                            if (holder != null) {
                                WindowUtils.showMessage(homeFragment, R.string.meeting_lectures, "getString(...)", holder);
                                launcher = homeFragment.recordingLauncher;
                                request = intent4;
                            } else {
                                launcher = homeFragment.recordingLauncher;
                                request = intent4;
                            }
                        }
                    } else {
                        // Older storage model: recording also needs the write permission (2)
                        FragmentActivity audioCheckActivity = homeFragment.getActivity();
                        FragmentActivity storageCheckActivity;
                        // Both checks must pass and each needs a live activity; for example a
                        // detached fragment fails the first test and goes to the request branch.
                        if (audioCheckActivity != null && ActivityHelper.checkPermission(audioCheckActivity, 4) && (storageCheckActivity = homeFragment.getActivity()) != null && ActivityHelper.checkPermission(storageCheckActivity, 2)) {
                            Intent intent5 = new Intent(homeFragment.getContext(), RecodingActivity.class);
                            Activity hostActivity = homeFragment.getActivity();
                            Application application;
                            if (hostActivity != null) {
                                application = hostActivity.getApplication();
                            } else {
                                application = null;
                            }
                            App app = application instanceof App ? (App) application : null;
                            if (app != null) {
                                app.remoteConfigHolder = null;
                            }
                            ConfigFlags.sampleRate = 44100;
                            ConfigFlags.bitRate = 256000;
                            ConfigFlags.format = "m4a";
                            ConfigFlags.channelConfig = 12;
                            RecorderService.isStopped = false;
                            SettingsStore.recordingIndex = 0;
                            SettingsStore.recordingPaths.clear();
                            SettingsStore.recordingNames.clear();
                            homeFragment.needsPermission = true;
                            FragmentActivity prefsActivity = homeFragment.getActivity();
                            PreferenceHolder holder;
                            if (prefsActivity != null) {
                                holder = ActivityHelper.getPreferenceHolder(prefsActivity);
                            } else {
                                holder = null;
                            }
                            if (holder != null) {
                                WindowUtils.showMessage(homeFragment, R.string.meeting_lectures, "getString(...)", holder);
                                launcher = homeFragment.recordingLauncher;
                                request = intent5;
                            } else {
                                launcher = homeFragment.recordingLauncher;
                                request = intent5;
                            }
                        } else {
                            // needsPermission stays true so the next tap after granting goes
                            // through the same path again.
                            homeFragment.needsPermission = true;
                            FragmentActivity missingActivity = homeFragment.getActivity();
                            // Audio permission is requested first when it is missing; a null
                            // activity skips this test and drops to the storage request.
                            if (missingActivity != null && !ActivityHelper.checkPermission(missingActivity, 4)) {
                                homeFragment.recordAudioPermissionLauncher.launch("android.permission.RECORD_AUDIO");
                                return;
                            }
                            // Reached when audio permission is granted but the storage check
                            // failed, so only the write permission is requested, through its own
                            // launcher.
                            launcher = homeFragment.storagePermissionLauncher;
                            request = "android.permission.WRITE_EXTERNAL_STORAGE";
                        }
                    }
                    // Single exit for case 4: launches either the recording intent or a permission
                    // string, depending on which branch filled launcher and request.
                    launcher.launch(request);
                    return;
                }
                return;
            case 5:
                TestPlayerFragment testPlayerFragment = (TestPlayerFragment) target;
                int initialState = TestPlayerFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(testPlayerFragment, "this$0");
                // The callback is created before the dialog and passed to the OK button's
                // listener, so the fragment is told when the chosen sort is applied.
                SortCompleteCallback sortCompleteCallback = new SortCompleteCallback(testPlayerFragment);
                // Without a context there is no dialog, and every later use is null-guarded,
                // except the two text views, whose checks throw.
                Context context = testPlayerFragment.getContext();
                if (context != null) {
                    dialog = new Dialog(context, R.style.CustomDialog);
                } else {
                    dialog = null;
                }
                if (dialog != null) {
                    dialog.setContentView(R.layout.sort_n_view_bottom_sheet);
                }
                if ((dialog != null ? dialog.getWindow() : null) != null) {
                    Window dialogWindow = dialog.getWindow();
                    if (dialogWindow != null) {
                        // Sets the dialog window background through WindowUtils with the value 0
                        // before the window is sized.
                        WindowUtils.setWindowBackground(0, dialogWindow);
                    }
                }
                if (!(dialog == null || (window = dialog.getWindow()) == null)) {
                    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                    // The dialog takes 95% of the full screen width and wraps its content
                    // vertically (-2 is WRAP_CONTENT); for a 1080-pixel-wide screen this gives
                    // (int)(1080 × 0.95) = 1026 pixels.
                    window.setLayout((int) (((float) new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width()) * 0.95f), -2);
                }
                // The stored sort key and direction are boxed in Ref.ObjectRef holders so the same
                // holder objects can be handed to the OK button's listener below.
                Ref.ObjectRef sortingRef = new Ref.ObjectRef();
                FragmentActivity sortingActivity = testPlayerFragment.getActivity();
                Integer sortingValue;
                if (sortingActivity != null) {
                    // sorting_var defaults to 0 when never stored, so a first-time user sees the
                    // dialog opened on the first option.
                    sortingValue = Integer.valueOf(ActivityHelper.getPreferenceHolder(sortingActivity).prefs.getInt("sorting_var", 0));
                } else {
                    sortingValue = null;
                }
                sortingRef.element = sortingValue;
                Ref.ObjectRef viewAsRef = new Ref.ObjectRef();
                FragmentActivity viewAsActivity = testPlayerFragment.getActivity();
                Integer viewAsValue;
                if (viewAsActivity != null) {
                    // view_as_var defaults to 4, the value that ticks the ascending box below.
                    viewAsValue = Integer.valueOf(ActivityHelper.getPreferenceHolder(viewAsActivity).prefs.getInt("view_as_var", 4));
                } else {
                    viewAsValue = null;
                }
                viewAsRef.element = viewAsValue;
                Integer descendingTextRes = null;
                TextView ascendingText;
                if (dialog != null) {
                    ascendingText = (TextView) dialog.findViewById(R.id.radio_btn_ascendingtext);
                } else {
                    ascendingText = null;
                }
                // Both direction labels are required: Intrinsics.checkNotNull throws if the dialog
                // is null or the layout lacks either view.
                Intrinsics.checkNotNull(ascendingText);
                TextView descendingText;
                if (dialog != null) {
                    descendingText = (TextView) dialog.findViewById(R.id.radio_btn_decandingtext);
                } else {
                    descendingText = null;
                }
                Intrinsics.checkNotNull(descendingText);
                // Maps the stored key to a ticked option and matching label pair: 0 ticks
                // last-modified, 1 name, 2 duration and 3 size; any other value ticks nothing and
                // leaves both labels as the layout set them.
                Integer sorting = (Integer) sortingRef.element;
                if (sorting == null || sorting.intValue() != 0) {
                    if (sorting == null || sorting.intValue() != 1) {
                        if (sorting == null || sorting.intValue() != 2) {
                            if (sorting != null && sorting.intValue() == 3) {
                                CheckBox sizeCheck;
                                if (dialog != null) {
                                    sizeCheck = (CheckBox) dialog.findViewById(R.id.radio_btn_size_check);
                                } else {
                                    sizeCheck = null;
                                }
                                if (sizeCheck != null) {
                                    sizeCheck.setChecked(true);
                                }
                                ascendingText.setText(R.string.from_small_to);
                                descendingTextRes = R.string.from_large_to;
                            }
                        } else {
                            CheckBox durationCheck;
                            if (dialog != null) {
                                durationCheck = (CheckBox) dialog.findViewById(R.id.radio_btn_duration_check);
                            } else {
                                durationCheck = null;
                            }
                            if (durationCheck != null) {
                                durationCheck.setChecked(true);
                            }
                            ascendingText.setText(R.string.from_short_to);
                            descendingTextRes = R.string.from_long_to;
                        }
                    } else {
                        CheckBox nameCheck;
                        if (dialog != null) {
                            nameCheck = (CheckBox) dialog.findViewById(R.id.radio_btn_name_check);
                        } else {
                            nameCheck = null;
                        }
                        if (nameCheck != null) {
                            nameCheck.setChecked(true);
                        }
                        ascendingText.setText(R.string.from_a_z);
                        descendingTextRes = R.string.from_z_a;
                    }
                } else {
                    CheckBox modifiedCheck;
                    if (dialog != null) {
                        modifiedCheck = (CheckBox) dialog.findViewById(R.id.radio_btn_last_modified_check);
                    } else {
                        modifiedCheck = null;
                    }
                    if (modifiedCheck != null) {
                        modifiedCheck.setChecked(true);
                    }
                    ascendingText.setText(R.string.New_to_old);
                    descendingTextRes = R.string.old_to_new;
                }
                // Applied once after the chain, because each branch only chooses the descending
                // label while setting the ascending one directly.
                if (descendingTextRes != null) {
                    descendingText.setText(descendingTextRes);
                }
                Integer viewAs = (Integer) viewAsRef.element;
                // Direction works the same way: 4 ticks ascending, 5 ticks descending, and any
                // other stored value leaves both boxes unticked.
                if (viewAs == null || viewAs.intValue() != 4) {
                    if (viewAs != null && viewAs.intValue() == 5) {
                        CheckBox descendingCheck;
                        if (dialog != null) {
                            descendingCheck = (CheckBox) dialog.findViewById(R.id.radio_btn_decanding_check);
                        } else {
                            descendingCheck = null;
                        }
                        if (descendingCheck != null) {
                            descendingCheck.setChecked(true);
                        }
                    }
                } else {
                    CheckBox ascendingCheck;
                    if (dialog != null) {
                        ascendingCheck = (CheckBox) dialog.findViewById(R.id.radio_btn_ascending_check);
                    } else {
                        ascendingCheck = null;
                    }
                    if (ascendingCheck != null) {
                        ascendingCheck.setChecked(true);
                    }
                }
                // Each option row gets a listener built from the two labels and the dialog, so
                // picking an option can rewrite the direction texts to suit it.
                ConstraintLayout constraintLayout = dialog != null ? (ConstraintLayout) dialog.findViewById(R.id.radio_btn_last_modified) : null;
                if (constraintLayout != null) {
                    constraintLayout.setOnClickListener(new DetailSheetClickListener(ascendingText, descendingText, dialog, 0));
                }
                ConstraintLayout constraintLayout2 = dialog != null ? (ConstraintLayout) dialog.findViewById(R.id.radio_btn_name) : null;
                if (constraintLayout2 != null) {
                    constraintLayout2.setOnClickListener(new MultiActionClickListener(ascendingText, descendingText, dialog, 0));
                }
                ConstraintLayout constraintLayout3 = dialog != null ? (ConstraintLayout) dialog.findViewById(R.id.radio_btn_duration) : null;
                if (constraintLayout3 != null) {
                    constraintLayout3.setOnClickListener(new DialogActionClickListener(ascendingText, descendingText, dialog, 1));
                }
                ConstraintLayout constraintLayout4 = dialog != null ? (ConstraintLayout) dialog.findViewById(R.id.radio_btn_size) : null;
                if (constraintLayout4 != null) {
                    constraintLayout4.setOnClickListener(new DialogClickListener(ascendingText, descendingText, dialog));
                }
                // The two direction rows get listeners built only from the dialog, since changing
                // direction does not change the label texts.
                ConstraintLayout constraintLayout5 = dialog != null ? (ConstraintLayout) dialog.findViewById(R.id.radio_btn_decanding) : null;
                if (constraintLayout5 != null) {
                    constraintLayout5.setOnClickListener(new SortDismissClickListener(3, dialog));
                }
                ConstraintLayout constraintLayout6 = dialog != null ? (ConstraintLayout) dialog.findViewById(R.id.radio_btn_ascending) : null;
                if (constraintLayout6 != null) {
                    constraintLayout6.setOnClickListener(new p_2(6, dialog));
                }
                Button button = dialog != null ? (Button) dialog.findViewById(R.id.sortOkayBtn) : null;
                if (button != null) {
                    // The OK button gets both holders, the fragment and the completion callback,
                    // so the selection can be applied to the fragment.
                    button.setOnClickListener(new SortApplyListener(dialog, sortingRef, testPlayerFragment, viewAsRef, sortCompleteCallback));
                }
                // The dialog is shown only after every view is set up and every listener attached;
                // without a context the click does nothing.
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
            default:
                // Every action outside 1 to 5 treats the target as a BottomSheetDialog; any other
                // target type throws ClassCastException here.
                BottomSheetDialog sheetDialog = (BottomSheetDialog) target;
                int playerState = TestPlayerFragment.INITIAL_STATE;
                sheetDialog.dismiss();
                return;
        }
    }
}
