/*
 * Binds the trimmer screen's layout into one object whose typed final fields give direct access to
 * its views. inflate creates the layout and passes its root to bind. bind looks up eighteen
 * required children by id, one after another, and stops at the first one absent. If all are
 * present, bind calls the constructor with the root first and the found views in lookup order. The
 * constructor also points rangeView, trimSeekBar and trimmerView at the same waveform object. A
 * missing child ends in a NullPointerException whose message carries that child's resource name.
 */
package app.databinding;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import com.elreza.timer.customAudioViews.MarkerView;
import com.elreza.timer.customAudioViews.WaveformView2;

/** View binding of layout activity_trimmer (the class Android's view-binding generator writes). */
public final class ActivityTrimmerBinding {
    /**
     * Not looked up by id; it is the view given to bind, cast to ConstraintLayout, so a root of
     * another type fails with ClassCastException before the constructor runs.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final WaveformView2 waveform;

    @NonNull
    public final MarkerView leftMarker;

    @NonNull
    public final MarkerView rightMarker;

    @NonNull
    public final LinearLayout trimLayout;

    @NonNull
    public final TextView startField;

    @NonNull
    public final TextView endField;

    @NonNull
    public final TextView durationField;

    @NonNull
    public final LinearLayout controlsView;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final LinearLayout saveLayout;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TabLayout trimTabs;

    @NonNull
    public final Button startBack;

    @NonNull
    public final Button startForward;

    @NonNull
    public final Button endBack;

    @NonNull
    public final Button endForward;

    @NonNull
    public final Button saveButton;

    /** Same view as waveform. */
    @NonNull
    public final WaveformView2 rangeView;

    /** Same view as waveform. */
    @NonNull
    public final WaveformView2 trimSeekBar;

    /** Same view as waveform. */
    @NonNull
    public final WaveformView2 trimmerView;

    /**
     * Nineteen parameters: the root and then the eighteen views in the order bind finds them;
     * swapping two arguments of the same type, such as startBack and endBack, would still compile
     * but bind the wrong views.
     */
    public ActivityTrimmerBinding(@NonNull ConstraintLayout root, @NonNull WaveformView2 waveform, @NonNull MarkerView leftMarker, @NonNull MarkerView rightMarker, @NonNull LinearLayout trimLayout, @NonNull TextView startField, @NonNull TextView endField, @NonNull TextView durationField, @NonNull LinearLayout controlsView, @NonNull ImageView playButton, @NonNull LinearLayout buttonsLayout, @NonNull LinearLayout saveLayout, @NonNull ProgressBar progress, @NonNull TabLayout trimTabs, @NonNull Button startBack, @NonNull Button startForward, @NonNull Button endBack, @NonNull Button endForward, @NonNull Button saveButton) {
        this.root = root;
        this.waveform = waveform;
        this.leftMarker = leftMarker;
        this.rightMarker = rightMarker;
        this.trimLayout = trimLayout;
        this.startField = startField;
        this.endField = endField;
        this.durationField = durationField;
        this.controlsView = controlsView;
        this.playButton = playButton;
        this.buttonsLayout = buttonsLayout;
        this.saveLayout = saveLayout;
        this.progress = progress;
        this.trimTabs = trimTabs;
        this.startBack = startBack;
        this.startForward = startForward;
        this.endBack = endBack;
        this.endForward = endForward;
        this.saveButton = saveButton;
        // All three aliases are set from the waveform parameter, so code using any of them acts on
        // the one waveform view.
        this.rangeView = waveform;
        this.trimSeekBar = waveform;
        this.trimmerView = waveform;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root rather than the parent,
        // while the parent still supplies layout parameters; the root is then added by addView
        // only when asked. Passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        View view = inflater.inflate(R.layout.activity_trimmer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityTrimmerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id before searching, so a break out of this labelled block
        // leaves id naming the view that was missing. For example, if waveform through trim_layout
        // are found and start_field is absent, the loop of checks stops there and the message
        // names start_field.
        missingId: {
            // findViewById searches the whole subtree under the root, so each view may sit at any
            // depth in the layout.
            id = R.id.waveform;
            WaveformView2 waveform = rootView.findViewById(id);
            if (waveform == null) {
                break missingId;
            }
            id = R.id.left_marker;
            MarkerView leftMarker = rootView.findViewById(id);
            if (leftMarker == null) {
                break missingId;
            }
            id = R.id.right_marker;
            MarkerView rightMarker = rootView.findViewById(id);
            if (rightMarker == null) {
                break missingId;
            }
            id = R.id.trim_layout;
            LinearLayout trimLayout = rootView.findViewById(id);
            if (trimLayout == null) {
                break missingId;
            }
            id = R.id.start_field;
            TextView startField = rootView.findViewById(id);
            if (startField == null) {
                break missingId;
            }
            id = R.id.end_field;
            TextView endField = rootView.findViewById(id);
            if (endField == null) {
                break missingId;
            }
            id = R.id.duration_field;
            TextView durationField = rootView.findViewById(id);
            if (durationField == null) {
                break missingId;
            }
            id = R.id.controls_view;
            LinearLayout controlsView = rootView.findViewById(id);
            if (controlsView == null) {
                break missingId;
            }
            id = R.id.play_button;
            ImageView playButton = rootView.findViewById(id);
            if (playButton == null) {
                break missingId;
            }
            id = R.id.buttons_layout;
            LinearLayout buttonsLayout = rootView.findViewById(id);
            if (buttonsLayout == null) {
                break missingId;
            }
            id = R.id.save_layout;
            LinearLayout saveLayout = rootView.findViewById(id);
            if (saveLayout == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.trim_tabs;
            TabLayout trimTabs = rootView.findViewById(id);
            if (trimTabs == null) {
                break missingId;
            }
            id = R.id.start_back;
            Button startBack = rootView.findViewById(id);
            if (startBack == null) {
                break missingId;
            }
            id = R.id.start_forward;
            Button startForward = rootView.findViewById(id);
            if (startForward == null) {
                break missingId;
            }
            id = R.id.end_back;
            Button endBack = rootView.findViewById(id);
            if (endBack == null) {
                break missingId;
            }
            id = R.id.end_forward;
            Button endForward = rootView.findViewById(id);
            if (endForward == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }
            // Reached only when every one of the eighteen lookups returned a view, so no
            // constructor argument is null.
            return new ActivityTrimmerBinding((ConstraintLayout) rootView, waveform, leftMarker, rightMarker, trimLayout, startField, endField, durationField, controlsView, playButton, buttonsLayout, saveLayout, progress, trimTabs, startBack, startForward, endBack, endForward, saveButton);
        }
        // getResourceName turns the recorded numeric id into its full package:type/entry name for
        // the exception message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
