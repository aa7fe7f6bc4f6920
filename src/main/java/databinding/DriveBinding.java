/*
 * Holds the views of the activity_setting layout, a FrameLayout root with nineteen required
 * children, and exposes several of those children under extra field names. inflate builds the tree
 * and passes it to bind, which finds each child in a fixed order. bind stops at the first missing
 * child and throws a NullPointerException naming it, or else passes all of them to the
 * constructor. The constructor stores each view under its own field, then copies the same
 * references into the alias fields, so a change made through an alias shows through its source
 * field and every other alias of it.
 */
package databinding;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elreza.timer.extensions.extension.MyTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/** View binding of layout activity_setting (the class Android's view-binding generator writes). */
public final class DriveBinding {
    /**
     * Filled by casting the view given to bind, so bind requires a FrameLayout root.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * Found under R.id._Space_not_found, the first id bind searches.
     */
    @NonNull
    public final LinearLayout spaceNotFound;

    @NonNull
    public final ConstraintLayout autogainlooptoch;

    /**
     * The only ToggleButton in this layout; the constructor also stores it in backupOn,
     * backupSwitch, switchView and syncSwitch, so five fields point at one button.
     */
    @NonNull
    public final ToggleButton backupon;

    @NonNull
    public final TextView checkdrive;

    @NonNull
    public final TextView emailTv;

    @NonNull
    public final ImageView idBack;

    /**
     * Typed as the Material LinearProgressIndicator, so the view under this id must be that class
     * or a subclass.
     */
    @NonNull
    public final LinearProgressIndicator linearProgressIndicator;

    /**
     * Also reachable as backupOptionsHolder and connectedLayout; showing or hiding it through any
     * of the three changes the same view.
     */
    @NonNull
    public final LinearLayout liner1;

    @NonNull
    public final ImageView logoutBtn;

    @NonNull
    public final ImageView profilePic;

    @NonNull
    public final RelativeLayout settingsAutogainHolder;

    @NonNull
    public final ConstraintLayout settingsMethodHolder;

    /**
     * Also stored as backupModeText.
     */
    @NonNull
    public final MyTextView settingsMethodText;

    @NonNull
    public final ConstraintLayout settingsOverHolder;

    /**
     * Also stored as wifiModeText.
     */
    @NonNull
    public final MyTextView settingsOverText;

    @NonNull
    public final ConstraintLayout settingsSyncHolder;

    /**
     * Unlike settingsMethodText and settingsOverText, this MyTextView has no alias field.
     */
    @NonNull
    public final MyTextView settingsTrackText;

    @NonNull
    public final TextView storageTv;

    /**
     * Also stored as backupOffHolder and disconnectedLayout, so those two names refer to this one
     * TextView, not to separate views.
     */
    @NonNull
    public final TextView testpuse;

    /** Same view as autogainlooptoch. */
    @NonNull
    public final ConstraintLayout autogainLoopToggle;

    /** Same view as backupon. */
    @NonNull
    public final ToggleButton backupOn;

    /** Same view as checkdrive. */
    @NonNull
    public final TextView checkDrive;

    /** Same view as backupon. */
    @NonNull
    public final ToggleButton backupSwitch;

    /** Same view as backupon. */
    @NonNull
    public final ToggleButton switchView;

    /** Same view as backupon. */
    @NonNull
    public final ToggleButton syncSwitch;

    /** Same view as liner1. */
    @NonNull
    public final LinearLayout backupOptionsHolder;

    /** Same view as liner1. */
    @NonNull
    public final LinearLayout connectedLayout;

    /** Same view as testpuse. */
    @NonNull
    public final TextView backupOffHolder;

    /** Same view as testpuse. */
    @NonNull
    public final TextView disconnectedLayout;

    /** Same view as settingsMethodText. */
    @NonNull
    public final MyTextView backupModeText;

    /** Same view as settingsOverText. */
    @NonNull
    public final MyTextView wifiModeText;

    /**
     * Takes the root first, then the children in the order bind finds them, which is the order of
     * their id names ignoring case. Several neighbouring parameters share a type, for example the
     * three MyTextViews, so a swapped pair still compiles; only the call in bind keeps them
     * matched.
     */
    public DriveBinding(@NonNull FrameLayout root, @NonNull LinearLayout spaceNotFound, @NonNull ConstraintLayout autogainlooptoch, @NonNull ToggleButton backupon, @NonNull TextView checkdrive, @NonNull TextView emailTv, @NonNull ImageView idBack, @NonNull LinearProgressIndicator linearProgressIndicator, @NonNull LinearLayout liner1, @NonNull ImageView logoutBtn, @NonNull ImageView profilePic, @NonNull RelativeLayout settingsAutogainHolder, @NonNull ConstraintLayout settingsMethodHolder, @NonNull MyTextView settingsMethodText, @NonNull ConstraintLayout settingsOverHolder, @NonNull MyTextView settingsOverText, @NonNull ConstraintLayout settingsSyncHolder, @NonNull MyTextView settingsTrackText, @NonNull TextView storageTv, @NonNull TextView testpuse) {
        this.root = root;
        this.spaceNotFound = spaceNotFound;
        this.autogainlooptoch = autogainlooptoch;
        this.backupon = backupon;
        this.checkdrive = checkdrive;
        this.emailTv = emailTv;
        this.idBack = idBack;
        this.linearProgressIndicator = linearProgressIndicator;
        this.liner1 = liner1;
        this.logoutBtn = logoutBtn;
        this.profilePic = profilePic;
        this.settingsAutogainHolder = settingsAutogainHolder;
        this.settingsMethodHolder = settingsMethodHolder;
        this.settingsMethodText = settingsMethodText;
        this.settingsOverHolder = settingsOverHolder;
        this.settingsOverText = settingsOverText;
        this.settingsSyncHolder = settingsSyncHolder;
        this.settingsTrackText = settingsTrackText;
        this.storageTv = storageTv;
        this.testpuse = testpuse;
        // Alias assignments come after the primary ones and reuse the parameters; none has a
        // lookup of its own in bind, so adding an alias needs no change there.
        this.autogainLoopToggle = autogainlooptoch;
        this.backupOn = backupon;
        this.checkDrive = checkdrive;
        this.backupSwitch = backupon;
        this.switchView = backupon;
        this.syncSwitch = backupon;
        this.backupOptionsHolder = liner1;
        this.connectedLayout = liner1;
        this.backupOffHolder = testpuse;
        this.disconnectedLayout = testpuse;
        this.backupModeText = settingsMethodText;
        this.wifiModeText = settingsOverText;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DriveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DriveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only lends layout parameters; the addView below
        // attaches, and needs a non-null parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DriveBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is overwritten just before each search, so after a break it holds the first id
            // whose view was absent.
            id = R.id._Space_not_found;
            LinearLayout spaceNotFound = rootView.findViewById(id);
            if (spaceNotFound == null) {
                break missingId;
            }
            id = R.id.autogainlooptoch;
            ConstraintLayout autogainlooptoch = rootView.findViewById(id);
            if (autogainlooptoch == null) {
                break missingId;
            }
            id = R.id.backupon;
            ToggleButton backupon = rootView.findViewById(id);
            if (backupon == null) {
                break missingId;
            }
            id = R.id.checkdrive;
            TextView checkdrive = rootView.findViewById(id);
            if (checkdrive == null) {
                break missingId;
            }
            id = R.id.emailTv;
            TextView emailTv = rootView.findViewById(id);
            if (emailTv == null) {
                break missingId;
            }
            id = R.id.idBack;
            ImageView idBack = rootView.findViewById(id);
            if (idBack == null) {
                break missingId;
            }
            id = R.id.linearProgressIndicator;
            // If the view under this id is of another class, the implicit cast throws
            // ClassCastException before the null check runs.
            LinearProgressIndicator linearProgressIndicator = rootView.findViewById(id);
            if (linearProgressIndicator == null) {
                break missingId;
            }
            id = R.id.liner1;
            LinearLayout liner1 = rootView.findViewById(id);
            if (liner1 == null) {
                break missingId;
            }
            id = R.id.logoutBtn;
            ImageView logoutBtn = rootView.findViewById(id);
            if (logoutBtn == null) {
                break missingId;
            }
            id = R.id.profilePic;
            ImageView profilePic = rootView.findViewById(id);
            if (profilePic == null) {
                break missingId;
            }
            id = R.id.settings_autogain_holder;
            RelativeLayout settingsAutogainHolder = rootView.findViewById(id);
            if (settingsAutogainHolder == null) {
                break missingId;
            }
            id = R.id.settings_method_holder;
            ConstraintLayout settingsMethodHolder = rootView.findViewById(id);
            if (settingsMethodHolder == null) {
                break missingId;
            }
            id = R.id.settings_method_text;
            // MyTextView is cast like the platform types, so a plain TextView under this id would
            // fail with ClassCastException.
            MyTextView settingsMethodText = rootView.findViewById(id);
            if (settingsMethodText == null) {
                break missingId;
            }
            id = R.id.settings_Over_holder;
            ConstraintLayout settingsOverHolder = rootView.findViewById(id);
            if (settingsOverHolder == null) {
                break missingId;
            }
            id = R.id.settings_Over_text;
            MyTextView settingsOverText = rootView.findViewById(id);
            if (settingsOverText == null) {
                break missingId;
            }
            id = R.id.settings_sync_holder;
            ConstraintLayout settingsSyncHolder = rootView.findViewById(id);
            if (settingsSyncHolder == null) {
                break missingId;
            }
            id = R.id.settings_track_text;
            MyTextView settingsTrackText = rootView.findViewById(id);
            if (settingsTrackText == null) {
                break missingId;
            }
            id = R.id.storageTv;
            TextView storageTv = rootView.findViewById(id);
            if (storageTv == null) {
                break missingId;
            }
            id = R.id.testpuse;
            TextView testpuse = rootView.findViewById(id);
            if (testpuse == null) {
                break missingId;
            }
            // The cast here throws ClassCastException if the view passed to bind is not a
            // FrameLayout, even when every child was found.
            return new DriveBinding((FrameLayout) rootView, spaceNotFound, autogainlooptoch, backupon, checkdrive, emailTv, idBack, linearProgressIndicator, liner1, logoutBtn, profilePic, settingsAutogainHolder, settingsMethodHolder, settingsMethodText, settingsOverHolder, settingsOverText, settingsSyncHolder, settingsTrackText, storageTv, testpuse);
        }
        // Reached only by a break. Example: with id left at R.id.storageTv, every view from
        // _Space_not_found through settings_track_text was found and testpuse was never searched.
        // The message then ends with the full resource name of storageTv.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
