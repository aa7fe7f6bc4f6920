/*
 * Routes clicks from several screens through one View.OnClickListener: the action code fixed at
 * construction picks a branch, and the target object is cast to the type that branch expects. The
 * branches toggle password masking in a text field, start biometric unlock, close the language
 * screen, leave search mode on the main screen, pause or stop a recording, toggle a tag popup
 * during playback and, by default, start a new recording or first ask for a missing permission.
 * Before the recording screen is launched, several branches write shared static state:
 * RecorderService flags, ConfigFlags recording settings, and the SettingsStore counter and pending
 * lists. The recorder code reads this state afterwards.
 */
package app.ui;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elreza.timer.App;
import com.elreza.timer.AppLockActivity;
import com.elreza.timer.activities.LanguageChooseActivity;
import com.elreza.timer.activities.MainActivity;
import com.elreza.timer.activities.RecodingActivity;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import com.elreza.timer.services.RecorderService;

import app.ui2.RecordingStopRunnable;
import app.player.HomeFragment;
import app.player.RestartPlayerAction;
import com.elreza.timer.fragments.TestPlayerFragment;
import app.recording.PlayTagPopup;
import app.recording.PopupDismissAction;
import app.recording.SettingsStore;
import app.recording.selection.RecordingListAdapter;
import app.recording.selection.StringListAdapter;
import app.dialog.PermissionDialogFragment;

import app.prefs.PreferenceHolder;
import app.dispatch.WindowUtils;
import app.helpers.ActivityHelper;
import app.helpers.FileNameUtils;
import app.storage.FileNameUtils2;
import com.google.android.material.textfield.TextInputLayout;
import app.config.ConfigFlags;
import biometric.BiometricHelper;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import java.util.ListIterator;

/**
 * Each instance is a fixed pair of branch selector and receiver. The mapping is 0 for
 * TextInputLayout, 1 for AppLockActivity, 2 for LanguageChooseActivity, 3 for MainActivity, 4 for
 * RecodingActivity, 5 for PlayRecordingActivity, and any other value for HomeFragment. A target of
 * the wrong type fails with ClassCastException only when the view is clicked, not at construction.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Branch selector, read once per click; every value outside 0 to 5 falls to the default
     * branch.
     */
    public final int action;
    /**
     * Not checked at construction; branches 1 and above reject a null target through
     * checkNotNullParameter when clicked.
     */
    public final Object target;
    public ClickListener(int action,Object target){
        this.action = action;
        this.target=target;
    }
    @Override
    public final void onClick(View view) {
        int action =this.action;
        Object target1 = this.target;
        switch (action) {
            case 0:
                // The target is the TextInputLayout whose end icon is the password toggle (Material's own
                // toggle delegate is internal to the library).
                TextInputLayout passwordToggleDelegate = (TextInputLayout) target1;
                // With no EditText attached, the click does nothing.
                EditText editText = passwordToggleDelegate.getEditText();
                if (editText != null) {
                    // Taken before the transformation is swapped so the cursor can be put back
                    // afterwards; getSelectionEnd gives -1 when there is no selection, and the
                    // check below then skips restoring it.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText editText2 = passwordToggleDelegate.getEditText();
                    // z2 is true only when the field is masked right now; the second getEditText
                    // result gets its own null check.
                    boolean z2 = (editText2 == null || !(editText2.getTransformationMethod() instanceof PasswordTransformationMethod)) ? false : true;
                    // masked text becomes visible, visible text becomes masked
                    editText.setTransformationMethod(z2 ? null : PasswordTransformationMethod.getInstance());
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }
                    // Lets the end icon redraw its checked state to match the new masking.
                    passwordToggleDelegate.refreshEndIconDrawableState();
                    return;
                }
                return;
            case 1:
                // Starts biometric authentication; the helper comes from a Kotlin lazy, so the
                // first click creates it.
                AppLockActivity appLockActivity = (AppLockActivity) target1;
                int lockId = AppLockActivity.LOCK_ID;
                // Throws if the target is null; the same guard opens every later branch.
                Intrinsics.checkNotNullParameter(appLockActivity, "this$0");
                ((BiometricHelper) appLockActivity.biometricHelperLazy.getValue()).authenticate();
                return;
            case 2:
                LanguageChooseActivity languageChooseActivity = (LanguageChooseActivity) target1;
                int defaultFlag = LanguageChooseActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(languageChooseActivity, "this$0");
                // Closing the language chooser only finishes the activity.
                languageChooseActivity.finish();
                return;
            case 3:
                // Leaves search mode. It hides the keyboard, clears the query, shows the header,
                // filter bar, toolbar and tabs again, re-enables paging, hides the search bar and
                // resets the player list.
                MainActivity mainActivity = (MainActivity) target1;
                int initialPage = MainActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                FileNameUtils.hideKeyboard(mainActivity);
                mainActivity.getBinding().searchInput.setText("");
                // Each of the four lookups rescans the fragment list from its end, so all of them
                // hit the same TestPlayerFragment while the list is unchanged; with none attached,
                // only the activity's own views are reset.
                List<Fragment> fragments = mainActivity.getSupportFragmentManager().getFragments();
                Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
                // last attached TestPlayerFragment, if any
                ListIterator<Fragment> listIterator = fragments.listIterator(fragments.size());
                Fragment previous;
                while (true) {
                    if (listIterator.hasPrevious()) {
                        previous = listIterator.previous();
                        if (previous instanceof TestPlayerFragment)
                            break;
                    } else {
                        previous = null;
                        break;
                    }
                }
                TestPlayerFragment testPlayerFragment = previous instanceof TestPlayerFragment ? (TestPlayerFragment) previous : null;
                View frameLayout = testPlayerFragment != null ? testPlayerFragment.getBinding().headerView : null;
                if (frameLayout != null) {
                    // 0 is View.VISIBLE.
                    frameLayout.setVisibility(0);
                }
                // Page swiping is switched back on now that search mode is left.
                mainActivity.getBinding().viewPager.setUserInputEnabled(true);
                List<Fragment> fragments2 = mainActivity.getSupportFragmentManager().getFragments();
                Intrinsics.checkNotNullExpressionValue(fragments2, "getFragments(...)");
                ListIterator<Fragment> listIterator2 = fragments2.listIterator(fragments2.size());
                Fragment previous2;
                while (true) {
                    if (listIterator2.hasPrevious()) {
                        previous2 = listIterator2.previous();
                        if (previous2 instanceof TestPlayerFragment)
                            break;
                    } else {
                        previous2 = null;
                        break;
                    }
                }
                TestPlayerFragment testPlayerFragment2 = previous2 instanceof TestPlayerFragment ? (TestPlayerFragment) previous2 : null;
                View relativeLayout = testPlayerFragment2 != null ? testPlayerFragment2.getBinding().filterView : null;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(0);
                }
                View frameLayout2 = mainActivity.getBinding().toolbar;
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "toolbar");
                frameLayout2.setVisibility(0);
                List<Fragment> fragments3 = mainActivity.getSupportFragmentManager().getFragments();
                Intrinsics.checkNotNullExpressionValue(fragments3, "getFragments(...)");
                ListIterator<Fragment> listIterator3 = fragments3.listIterator(fragments3.size());
                Fragment previous3;
                while (true) {
                    if (listIterator3.hasPrevious()) {
                        previous3 = listIterator3.previous();
                        if (previous3 instanceof TestPlayerFragment)
                            break;
                    } else {
                        previous3 = null;
                        break;
                    }
                }
                TestPlayerFragment testPlayerFragment3 = previous3 instanceof TestPlayerFragment ? (TestPlayerFragment) previous3 : null;
                if (testPlayerFragment3 != null) {
                    // Filters with an empty query, matching the cleared search input.
                    testPlayerFragment3.filterRecordings("");
                }
                View linearLayout = mainActivity.getBinding().mainTabsHolder;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "mainTabsHolder");
                linearLayout.setVisibility(0);
                View relativeLayout2 = mainActivity.getBinding().search;
                Intrinsics.checkNotNullExpressionValue(relativeLayout2, "search");
                // 8 is View.GONE, so the search bar takes no space in the layout.
                relativeLayout2.setVisibility(8);
                List<Fragment> fragments4 = mainActivity.getSupportFragmentManager().getFragments();
                Intrinsics.checkNotNullExpressionValue(fragments4, "getFragments(...)");
                ListIterator<Fragment> listIterator4 = fragments4.listIterator(fragments4.size());
                Fragment previous4;
                while (true) {
                    if (listIterator4.hasPrevious()) {
                        previous4 = listIterator4.previous();
                        if (previous4 instanceof TestPlayerFragment)
                            break;
                    } else {
                        previous4 = null;
                        break;
                    }
                }
                TestPlayerFragment testPlayerFragment4 = previous4 instanceof TestPlayerFragment ? (TestPlayerFragment) previous4 : null;
                if (testPlayerFragment4 != null) {
                    testPlayerFragment4.setSearching(false);
                    RecordingListAdapter adapter = testPlayerFragment4.getRecordingsAdapter();
                    if (adapter != null) {
                        // The playback flag is cleared before items and selection are rebuilt, so
                        // both refreshes see the new value.
                        adapter.inPlayback = false;
                        adapter.refreshItems();
                        adapter.updateSelection();
                    }
                    testPlayerFragment4.checkData();
                    return;
                }
                return;

            case 4:
                // Pauses the current recording. The ask_var preference, true by default, decides
                // between a save prompt and an automatic stop.
                RecodingActivity recodingActivity = (RecodingActivity) target1;
                int code=RecodingActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(recodingActivity, "this$0");
                Log.e("recorder", "onCreate: ");
                // With ask_var on, the recording is paused and the save dialog opens; if the
                // service is not running, the click does nothing.
                if (SettingsStore.getConfig(recodingActivity).prefs.getBoolean("ask_var", true)) {
                    if (RecorderService.isRunning) {
                        // The static flag is cleared before the pause intent is sent, so it reads
                        // false even when startService throws and the exception is swallowed.
                        RecorderService.isRunning = false;
                        try {
                            Intent  intent = new Intent(recodingActivity, RecorderService.class);
                            intent.setAction("com.example.timer.action.pause");
                            recodingActivity.startService(intent);
                        } catch (Exception ignored) {
                        }

                        recodingActivity.getBinding().pauseButton.setImageDrawable(recodingActivity.getToggleIcon());
                        // Example: a filePath of /x/Rec 1.m4a pre-fills the name "Rec 1". The
                        // second argument is the literal "None".
                        recodingActivity.showSaveDialog(kotlin.io.FilesKt.getNameWithoutExtension(new java.io.File(recodingActivity.filePath)).trim(), "None");
                    }
                    return;
                }

                // Without the prompt, a loading dialog is shown while the pause is sent.
                recodingActivity.showLoadingDialog();
                RecorderService.isRunning = false;
                try {
                    Intent intent = new Intent(recodingActivity, RecorderService.class);
                    intent.setAction("com.example.timer.action.pause");
                    recodingActivity.startService(intent);
                }
                catch (Exception ignored) {
                }
                // RecordingStopRunnable in mode 0 runs 1000 ms later on the UI thread via the root
                // view, after the pause intent has already been sent.
                recodingActivity.getBinding().root.postDelayed(new RecordingStopRunnable(recodingActivity,0), 1000);

                return;
            case 5:
                // Toggles the tag popup anchored at the clicked view. A showing popup is
                // dismissed; otherwise a new PopupWindow is built and shown.
                PlayRecordingActivity playRecordingActivity = (PlayRecordingActivity) target1;
                int initialState = PlayRecordingActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(playRecordingActivity, "this$0");
                // z3 is false when no popup object exists or it is not showing.
                boolean z3 = playRecordingActivity.getPlayTagPopup() != null && playRecordingActivity.getPlayTagPopup().isShowing();
                PlayTagPopup fileOptionsPopup = playRecordingActivity.getPlayTagPopup();
                if (!z3) {
                    if (fileOptionsPopup != null) {
                        Intrinsics.checkNotNull(view);
                        Context context = fileOptionsPopup.context;
                        // A new layout, adapter and window are created on each open, and the new
                        // window replaces the popup's popupWindow field.
                        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_layout2, null);
                        View findViewById = popupView.findViewById(R.id.recycler_view2);
                        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                        RecyclerView recyclerView = (RecyclerView) findViewById;
                        // The list adapter receives the tags, the current name and this dismiss
                        // action.
                        PopupDismissAction popupDismissAction = new PopupDismissAction(fileOptionsPopup);
                        List<String> list = fileOptionsPopup.tags;
                        String str = fileOptionsPopup.name;

                        recyclerView.setAdapter(new StringListAdapter(context, list, str, popupDismissAction));
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));


                        // -2 is WRAP_CONTENT for both width and height.
                        fileOptionsPopup.popupWindow = new PopupWindow(popupView, -2, -2);
                        PopupWindow popupWindow = fileOptionsPopup.popupWindow;

                        // A transparent background, so only the inflated layout is visible.
                        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                        Resources resources = context.getResources();
                        // Converts -240 dp to pixels. At density 2.0 this is -480, so the popup
                        // sits 480 px higher than a plain drop-down below the anchor.
                        int yOffset = (int) (resources.getDisplayMetrics().density * (-240));
                        PopupWindow popupWindow2 = fileOptionsPopup.popupWindow;

                        if (popupWindow2 != null) {
                            popupWindow2.showAsDropDown(view, 0, yOffset);
                        }
                    }
                }
                else{
                    if (fileOptionsPopup != null) {
                        // A showing popup is closed instead of rebuilt.
                        fileOptionsPopup.dismiss();
                    }
                }
                return;
            default:
                // Default branch: starts a new recording from the home screen, or first asks for
                // whichever permission is missing.
                HomeFragment homeFragment = (HomeFragment) target1;
                int homeFlag = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Set before any permission check, so the choice is kept even when the click only
                // triggers a permission request.
                homeFragment.selectedText = "musicCV";
                // When needsPermission is false, the click only sets selectedText; each path below
                // sets it to true.
                if (homeFragment.needsPermission) {
                    // Scoped-storage devices need only permission code 4; the else branch also
                    // requires code 2.
                    if (ConfigFlags.isScopedStorage()) {
                        // Samsung devices pass an extra gate based on the stored open_once count.
                        if (Intrinsics.areEqual(homeFragment.manufacturer, "samsung")) {
                            FragmentActivity fragmentActivity = homeFragment.getActivity();

                            Integer openCount = null;
                            if (fragmentActivity != null) {
                                // open_once defaults to 1. An attached activity is required,
                                // because checkNotNull below throws on a null count.
                                openCount = ActivityHelper.getPreferences(fragmentActivity).prefs.getInt("open_once", 1);
                            }
                            Intrinsics.checkNotNull(openCount);
                            // From a count of 3 upward and with permission code 4 held, the
                            // ask_once flag chooses between launching and showing the permission
                            // sheet; otherwise control drops to the general scoped-storage path
                            // after this block.
                            if (openCount.intValue() >= 3) {
                                FragmentActivity fragmentActivity2 = homeFragment.getActivity();
                                if (fragmentActivity2 != null && ActivityHelper.hasPermission(fragmentActivity2, 4)) {
                                    FragmentActivity fragmentActivity3 = homeFragment.getActivity();
                                    if (fragmentActivity3 != null && ActivityHelper.getPreferences(fragmentActivity3).prefs.getBoolean("ask_once", false)) {
                                        FragmentActivity fragmentActivity4 = homeFragment.getActivity();
                                        if (fragmentActivity4 != null && ActivityHelper.hasPermission(fragmentActivity4, 4)) {
                                            Context context = homeFragment.getContext();
                                            // This launch block appears four times; a change to
                                            // the reset values or launch steps has to be made in
                                            // each copy.
                                            final Intent intent = new Intent(context, RecodingActivity.class);
                                            Activity hostActivity = homeFragment.getActivity();
                                            Application application = hostActivity != null ? hostActivity.getApplication() : null;
                                            // Only an App application has its remoteConfigHolder
                                            // cleared; any other Application type is left alone.
                                            App app = application instanceof App ? (App) application : null;
                                            if (app != null) {
                                                app.remoteConfigHolder = null;
                                            }
                                            // Recording settings are reset to 44100 Hz, 128000
                                            // bit/s, channel config 12 and m4a before the recorder
                                            // screen starts, so each new recording begins from
                                            // these values.
                                            ConfigFlags.sampleRate = 44100;
                                            ConfigFlags.bitRate = 128000;
                                            ConfigFlags.channelConfig = 12;
                                            ConfigFlags.format = "m4a";
                                            RecorderService.isStopped = false;
                                            // The recording counter and the pending item and tag
                                            // lists are emptied, so nothing from an earlier
                                            // session carries over.
                                            SettingsStore.recordingIndex = 0;
                                            SettingsStore.pendingItems.clear();
                                            SettingsStore.pendingTags.clear();

                                            homeFragment.needsPermission = true;

                                            PreferenceHolder settingsManager;
                                            {
                                                FragmentActivity prefsActivity = homeFragment.getActivity();
                                                settingsManager = prefsActivity != null ? ActivityHelper.getPreferences(prefsActivity) : null;
                                            }
                                            // Without preferences no title is stored, but the
                                            // recording screen still launches.
                                            if (settingsManager == null) {
                                                homeFragment.recordingLauncher.launch(intent);
                                                return;
                                            }
                                            // Passes the music_Raw string resource and the
                                            // preference holder to storeTitle before launching.
                                            WindowUtils.storeTitle(homeFragment, R.string.music_Raw, "getString(...)", settingsManager);
                                            homeFragment.recordingLauncher.launch(intent);
                                            return;
                                        }
                                        // Requests RECORD_AUDIO through permissionLauncher instead
                                        // of launching.
                                        homeFragment.permissionLauncher.launch("android.permission.RECORD_AUDIO");
                                        return;
                                    }
                                    // "ask_once" not set yet: show the permission bottom sheet
                                    FragmentActivity dialogActivity = homeFragment.getActivity();
                                    // With no activity attached, the click ends with nothing
                                    // shown.
                                    if (dialogActivity != null) {
                                        FragmentManager fragmentManager = dialogActivity.getSupportFragmentManager();
                                        if (fragmentManager != null) {
                                            homeFragment.needsPermission = true;
                                            RestartPlayerAction restartPlayerAction =
                                                new RestartPlayerAction(homeFragment);
                                            // The sheet gets a RestartPlayerAction bound to this
                                            // fragment as its callback and is added under the tag
                                            // RateUsBottomSheet.
                                            PermissionDialogFragment PermissionBottomSheet = new PermissionDialogFragment(restartPlayerAction);
                                            PermissionBottomSheet.show(
                                                fragmentManager,
                                                "RateUsBottomSheet"
                                            );
                                            return;
                                        }
                                    }
                                    return;
                                }
                            }
                            // General scoped-storage path, also reached by Samsung devices below
                            // the open-count gate or without permission code 4.
                            FragmentActivity launchActivity = homeFragment.getActivity();
                            if (launchActivity != null && ActivityHelper.hasPermission(launchActivity, 4)) {
                                Context context = homeFragment.getContext();
                                final Intent intent = new Intent(context, RecodingActivity.class);
                                Activity hostActivity = homeFragment.getActivity();
                                Application application = hostActivity != null ? hostActivity.getApplication() : null;
                                App app = application instanceof App ? (App) application : null;
                                if (app != null) {
                                    app.remoteConfigHolder = null;
                                }
                                ConfigFlags.sampleRate = 44100;
                                ConfigFlags.bitRate = 128000;
                                ConfigFlags.channelConfig = 12;
                                ConfigFlags.format = "m4a";
                                RecorderService.isStopped = false;
                                SettingsStore.recordingIndex = 0;
                                SettingsStore.pendingItems.clear();
                                SettingsStore.pendingTags.clear();

                                homeFragment.needsPermission = true;

                                PreferenceHolder settingsManager;
                                {
                                    FragmentActivity prefsActivity = homeFragment.getActivity();
                                    settingsManager = prefsActivity != null ? ActivityHelper.getPreferences(prefsActivity) : null;
                                }
                                // The title is stored only when preferences are available; the
                                // launch happens either way.
                                if (settingsManager != null) {
                                    WindowUtils.storeTitle(homeFragment, R.string.music_Raw, "getString(...)", settingsManager);
                                }
                                homeFragment.recordingLauncher.launch(intent);
                                return;
                            }
                            // Without permission code 4, RECORD_AUDIO is requested instead of
                            // launching.
                            homeFragment.permissionLauncher.launch("android.permission.RECORD_AUDIO");
                        } else {
                            // Non-Samsung scoped-storage devices follow the same rule: launch if
                            // permission code 4 is held, otherwise request RECORD_AUDIO.
                            FragmentActivity fragmentActivity = homeFragment.getActivity();
                            if (fragmentActivity != null && ActivityHelper.hasPermission(fragmentActivity, 4)) {
                                Context context = homeFragment.getContext();
                                final Intent intent = new Intent(context, RecodingActivity.class);
                                Activity hostActivity = homeFragment.getActivity();
                                Application application = hostActivity != null ? hostActivity.getApplication() : null;
                                App app = application instanceof App ? (App) application : null;
                                if (app != null) {
                                    app.remoteConfigHolder = null;
                                }
                                ConfigFlags.sampleRate = 44100;
                                ConfigFlags.bitRate = 128000;
                                ConfigFlags.channelConfig = 12;
                                ConfigFlags.format = "m4a";
                                RecorderService.isStopped = false;
                                SettingsStore.recordingIndex = 0;
                                SettingsStore.pendingItems.clear();
                                SettingsStore.pendingTags.clear();

                                homeFragment.needsPermission = true;

                                PreferenceHolder settingsManager;
                                {
                                    FragmentActivity prefsActivity = homeFragment.getActivity();
                                    settingsManager = prefsActivity != null ? ActivityHelper.getPreferences(prefsActivity) : null;
                                }
                                if (settingsManager != null) {
                                    WindowUtils.storeTitle(homeFragment, R.string.music_Raw, "getString(...)", settingsManager);
                                }
                                homeFragment.recordingLauncher.launch(intent);
                                return;
                            }
                            homeFragment.permissionLauncher.launch("android.permission.RECORD_AUDIO");
                        }
                    } else {
                        // Without scoped storage, both permission codes 4 and 2 must be held
                        // before the recorder launches.
                        FragmentActivity fragmentActivity = homeFragment.getActivity();
                        if (fragmentActivity != null && ActivityHelper.hasPermission(fragmentActivity, 4)) {
                            FragmentActivity fragmentActivity2 = homeFragment.getActivity();
                            if (fragmentActivity2 != null && ActivityHelper.hasPermission(fragmentActivity2, 2)) {
                                Context context = homeFragment.getContext();
                                final Intent intent = new Intent(context, RecodingActivity.class);
                                Activity hostActivity = homeFragment.getActivity();
                                Application application = hostActivity != null ? hostActivity.getApplication() : null;
                                App app = application instanceof App ? (App) application : null;
                                if (app != null) {
                                    app.remoteConfigHolder = null;
                                }
                                ConfigFlags.sampleRate = 44100;
                                ConfigFlags.bitRate = 128000;
                                ConfigFlags.channelConfig = 12;
                                ConfigFlags.format = "m4a";
                                RecorderService.isStopped = false;
                                SettingsStore.recordingIndex = 0;
                                SettingsStore.pendingItems.clear();
                                SettingsStore.pendingTags.clear();

                                homeFragment.needsPermission = true;

                                PreferenceHolder settingsManager;
                                {
                                    FragmentActivity prefsActivity = homeFragment.getActivity();
                                    settingsManager = prefsActivity != null ? ActivityHelper.getPreferences(prefsActivity) : null;
                                }
                                if (settingsManager == null) {
                                    homeFragment.recordingLauncher.launch(intent);
                                    return;
                                }
                                WindowUtils.storeTitle(homeFragment, R.string.music_Raw, "getString(...)", settingsManager);
                                homeFragment.recordingLauncher.launch(intent);

                                return;
                            }
                        }
                        // The missing permission decides the request: with code 4 held, or with no
                        // activity, storage write access is asked for; otherwise microphone access
                        // is.
                        homeFragment.needsPermission = true;
                        FragmentActivity fragmentActivity3 = homeFragment.getActivity();
                        if (fragmentActivity3 == null || ActivityHelper.hasPermission(fragmentActivity3, 4)) {
                            homeFragment.storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                        } else {
                            homeFragment.recordAudioPermissionLauncher.launch("android.permission.RECORD_AUDIO");
                        }

                    }


                    return;
                }
                return;
        }
    }

    }
