/*
 * Click handler for DriveActivity views, where the actionId given at construction fixes what a
 * click does. Id 0 starts an upload pass. It reads the recordings from SettingsStore and attaches
 * an UploadSyncObserver to the DAO's full-table LiveData; the observer receives that list, the
 * manager and the LiveData itself. Any other id stores manual backup mode, hides the sync settings
 * row and closes the activity's current dialog. DriveDialogClickListener attaches id 1 to the
 * manual row of the backup mode sheet.
 */
package app.listeners;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.backup.UploadManager;
import app.backup.UploadSyncObserver;
import databinding.DriveBinding;
import app.model.Recording;
import app.prefs.PreferenceHolder;
import app.recording.SettingsStore;
import kotlin.jvm.internal.Intrinsics;
import com.elreza.timer.activities.overloads.DriveActivity;

import java.util.ArrayList;

public final class BackupModeClickListener implements View.OnClickListener {
    public final int actionId;
    public final DriveActivity activity;

    public BackupModeClickListener(DriveActivity driveActivity, int actionId) {
        this.actionId = actionId;
        this.activity = driveActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 starts the upload sync, any other id selects the manual backup mode
        switch (this.actionId) {
            case 0:
                DriveActivity.Companion companion = DriveActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                UploadManager uploadManager = (UploadManager) this.activity.uploadManager.getValue();
                Context context = uploadManager.context;
                // The recordings list is read once, at click time, and handed to the observer
                // along with the manager it came from.
                ArrayList<Recording> list = SettingsStore.getRecordings(context, false);
                LiveData all = uploadManager.repository.dao.getAll();
                // observeForever registers without a lifecycle owner, so the observer keeps
                // receiving updates after this activity stops, until it is removed; the LiveData
                // is passed in so the observer has the source it is attached to.
                all.observeForever(new UploadSyncObserver(all, uploadManager, list));
                return;
            default:
                DriveActivity.Companion companion2 = DriveActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                DriveActivity driveActivity = this.activity;
                PreferenceHolder settings = SettingsStore.from(driveActivity);
                // Value 1 is manual mode. WifiSyncDialogClickListener writes 0 for automatic, and
                // DriveDialogClickListener reads this key to pre-check the matching option when
                // its sheet opens.
                settings.prefs.edit().putInt("back_up_mode", 1).apply();
                DriveBinding driveBinding = this.activity.binding;
                Intrinsics.checkNotNull(driveBinding);
                View view2 = driveBinding.settingsSyncHolder;
                Intrinsics.checkNotNullExpressionValue(view2, "settingsSyncHolder");
                // 8 is View.GONE, so in manual mode the sync settings row is taken out of the
                // layout; the automatic handler sets it back to 0 (VISIBLE).
                view2.setVisibility(8);
                DriveBinding driveBinding2 = this.activity.binding;
                Intrinsics.checkNotNull(driveBinding2);
                String manualText = String.valueOf(this.activity.getString(R.string.manual));
                driveBinding2.backupModeText.setText(manualText);
                // The dialog field is shared with the listeners that open the mode sheets; when it
                // is null only the preference and labels change.
                Dialog dialog = this.activity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
