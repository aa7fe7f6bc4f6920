/*
 * Binds the recording screen's layout into one object whose typed final fields give direct access
 * to its views. inflate creates the layout and hands its root to bind. bind looks up each required
 * child by id in a fixed order and passes the root and the found views to the constructor. The
 * constructor also fills the three alias fields from the same arguments, so each alias and its
 * source field hold one object. If a child is absent, bind throws a NullPointerException naming
 * the first id it could not find.
 */
package app.databinding;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elreza.timer.demo.RecordingWaveformView;

/** View binding of layout activity_recording (the class Android's view-binding generator writes). */
public final class ActivityRecordingBinding {
    /**
     * The view passed to bind, not found by id; bind casts it to ConstraintLayout, so a layout
     * whose root has another type fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final RecordingWaveformView waveformView;

    @NonNull
    public final TextView af;

    @NonNull
    public final TextView af1;

    @NonNull
    public final TextView af12;

    @NonNull
    public final TextView afp1;

    @NonNull
    public final ImageView toggleButton;

    @NonNull
    public final ImageView actionButton;

    /** Same view as root. */
    @NonNull
    public final ConstraintLayout rootView;

    /** Same view as afp1. */
    @NonNull
    public final TextView Afp1;

    @NonNull
    public final ImageView stopButton;

    @NonNull
    public final ImageView deleteButton;

    /** Same view as toggleButton. */
    @NonNull
    public final ImageView pauseButton;

    /** The banner's container. */
    @NonNull
    public final FrameLayout backgroundContainer;

    /**
     * Takes the root plus the eleven views bind finds; rootView, Afp1 and pauseButton are not
     * parameters but are set from root, afp1 and toggleButton.
     */
    public ActivityRecordingBinding(@NonNull ConstraintLayout root, @NonNull TextView timerText, @NonNull RecordingWaveformView waveformView, @NonNull TextView af, @NonNull TextView af1, @NonNull TextView af12, @NonNull TextView afp1, @NonNull ImageView toggleButton, @NonNull ImageView actionButton, @NonNull ImageView stopButton, @NonNull ImageView deleteButton, @NonNull FrameLayout backgroundContainer) {
        this.root = root;
        this.timerText = timerText;
        this.waveformView = waveformView;
        this.af = af;
        this.af1 = af1;
        this.af12 = af12;
        this.afp1 = afp1;
        this.toggleButton = toggleButton;
        this.actionButton = actionButton;
        this.rootView = root;
        this.Afp1 = afp1;
        this.stopButton = stopButton;
        this.deleteButton = deleteButton;
        this.pauseButton = toggleButton;
        this.backgroundContainer = backgroundContainer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent still supplies layout parameters, and inflate returns
        // the layout's own root rather than the parent, which is what bind needs; attaching is
        // then done by addView. A true attachToParent with a null parent throws
        // NullPointerException at addView.
        View view = inflater.inflate(R.layout.activity_recording, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityRecordingBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before calling findViewById, so when a break leaves this block,
        // id holds the view that was missing. For example, with timer_text found and waveform_view
        // absent, the message names waveform_view and no later id is checked.
        missingId: {
            id = R.id.timer_text;
            TextView timerText = rootView.findViewById(id);
            if (timerText == null) {
                break missingId;
            }
            id = R.id.waveform_view;
            RecordingWaveformView waveformView = rootView.findViewById(id);
            if (waveformView == null) {
                break missingId;
            }
            id = R.id.af;
            TextView af = rootView.findViewById(id);
            if (af == null) {
                break missingId;
            }
            id = R.id.af1;
            TextView af1 = rootView.findViewById(id);
            if (af1 == null) {
                break missingId;
            }
            id = R.id.af12;
            TextView af12 = rootView.findViewById(id);
            if (af12 == null) {
                break missingId;
            }
            // The resource id is named Afp1 while the field and local are named afp1.
            id = R.id.Afp1;
            TextView afp1 = rootView.findViewById(id);
            if (afp1 == null) {
                break missingId;
            }
            id = R.id.toggle_button;
            ImageView toggleButton = rootView.findViewById(id);
            if (toggleButton == null) {
                break missingId;
            }
            id = R.id.action_button;
            ImageView actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.stop_button;
            ImageView stopButton = rootView.findViewById(id);
            if (stopButton == null) {
                break missingId;
            }
            id = R.id.delete_button;
            ImageView deleteButton = rootView.findViewById(id);
            if (deleteButton == null) {
                break missingId;
            }
            id = R.id.backgroundContainer;
            FrameLayout backgroundContainer = rootView.findViewById(id);
            if (backgroundContainer == null) {
                break missingId;
            }
            return new ActivityRecordingBinding((ConstraintLayout) rootView, timerText, waveformView, af, af1, af12, afp1, toggleButton, actionButton, stopButton, deleteButton, backgroundContainer);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // exception message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
