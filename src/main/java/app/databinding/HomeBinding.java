/*
 * Binds the views of the fragment_home layout into one object whose fields are set once. inflate
 * builds the view tree from that layout and passes it to bind. bind finds eight required child
 * views by id and hands them, with the root, to the constructor. root and rootView point to the
 * same ConstraintLayout. If any required child is absent, bind throws NullPointerException naming
 * that id, so this class and the layout must keep the same ids.
 */
package app.databinding;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout fragment_home (the class Android's view-binding generator writes). */
public final class HomeBinding {
    /**
     * The top view of the layout. bind casts the view it is given to ConstraintLayout, so a layout
     * with a different root type fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView customAudioTrack;

    @NonNull
    public final TextView customBiterate;

    @NonNull
    public final TextView customFormate;

    @NonNull
    public final TextView customSampleRate;

    @NonNull
    public final ConstraintLayout meetingCV;

    @NonNull
    public final ConstraintLayout meetingCustom;

    @NonNull
    public final ConstraintLayout musicCV;

    @NonNull
    public final ConstraintLayout standardCV;

    /** Same view as root. */
    @NonNull
    public final ConstraintLayout rootView;

    public HomeBinding(@NonNull ConstraintLayout root, @NonNull TextView customAudioTrack, @NonNull TextView customBiterate, @NonNull TextView customFormate, @NonNull TextView customSampleRate, @NonNull ConstraintLayout meetingCV, @NonNull ConstraintLayout meetingCustom, @NonNull ConstraintLayout musicCV, @NonNull ConstraintLayout standardCV) {
        this.root = root;
        this.customAudioTrack = customAudioTrack;
        this.customBiterate = customBiterate;
        this.customFormate = customFormate;
        this.customSampleRate = customSampleRate;
        this.meetingCV = meetingCV;
        this.meetingCustom = meetingCustom;
        this.musicCV = musicCV;
        this.standardCV = standardCV;
        this.rootView = root;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent, so the root's layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so attaching happens only through addView below. The
        // parent, when given, still supplies the layout params. If attachToParent is true and
        // parent is null, addView throws NullPointerException.
        View view = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break the error names exactly the
        // view that failed.
        int id;
        // Each null lookup breaks out of this labelled block, and the return is reached only when
        // all eight were found. Lookup order decides which id gets reported: with both
        // custom_formate and musicCV missing, only custom_formate is named.
        missingId: {
            id = R.id.custom_audio_track;
            // findViewById searches the whole subtree under rootView, so a required view may be
            // nested at any depth.
            TextView customAudioTrack = rootView.findViewById(id);
            if (customAudioTrack == null) {
                break missingId;
            }
            id = R.id.custom_biterate;
            TextView customBiterate = rootView.findViewById(id);
            if (customBiterate == null) {
                break missingId;
            }
            id = R.id.custom_formate;
            TextView customFormate = rootView.findViewById(id);
            if (customFormate == null) {
                break missingId;
            }
            id = R.id.custom_sample_rate;
            TextView customSampleRate = rootView.findViewById(id);
            if (customSampleRate == null) {
                break missingId;
            }
            id = R.id.meetingCV;
            ConstraintLayout meetingCV = rootView.findViewById(id);
            if (meetingCV == null) {
                break missingId;
            }
            id = R.id.meetingCustom;
            ConstraintLayout meetingCustom = rootView.findViewById(id);
            if (meetingCustom == null) {
                break missingId;
            }
            id = R.id.musicCV;
            ConstraintLayout musicCV = rootView.findViewById(id);
            if (musicCV == null) {
                break missingId;
            }
            id = R.id.standardCV;
            ConstraintLayout standardCV = rootView.findViewById(id);
            if (standardCV == null) {
                break missingId;
            }
            return new HomeBinding((ConstraintLayout) rootView, customAudioTrack, customBiterate, customFormate, customSampleRate, meetingCV, meetingCustom, musicCV, standardCV);
        }
        // getResourceName returns the full package:type/entry form of the id, which becomes the
        // message suffix.
        String missingIdName = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so it also escapes from both inflate overloads, which call
        // bind last.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
