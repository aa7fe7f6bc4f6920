/*
 * Gives typed references to every view of the playback screen's layout, so callers need not look
 * them up by id. inflate builds the layout and hands it to bind. bind finds each of the twenty-one
 * child views in a fixed order and throws with the name of the first id it cannot find. Otherwise
 * the constructor stores the views along with the root. Every field is final, and the three alias
 * fields point at views that are already held under other names.
 */
package databinding;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.elreza.timer.customViews.AudioPlayView;
import com.elreza.timer.customViews.MySeekBar;

/** View binding of layout activity_play_recording (the class Android's view-binding generator writes). */
public final class ActivityPlayRecordingBinding {
    /**
     * The layout's top view itself, which bind casts to ConstraintLayout; getRoot returns this
     * same object.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView idRecordingBack;

    @NonNull
    public final TextView recodingText;

    @NonNull
    public final ImageView idPro;

    @NonNull
    public final ImageView idmenu;

    @NonNull
    public final AudioPlayView recorderVisualizer;

    @NonNull
    public final MySeekBar playerProgressbar;

    @NonNull
    public final TextView playerProgressCurrent;

    @NonNull
    public final TextView playerProgressMax;

    @NonNull
    public final ImageView previousBtn;

    @NonNull
    public final ImageView playPauseBtn;

    @NonNull
    public final ImageView nextBtn;

    @NonNull
    public final ImageView trim;

    @NonNull
    public final CheckBox loop;

    @NonNull
    public final ImageView volume;

    @NonNull
    public final TextView spinner;

    @NonNull
    public final ImageView addTag;

    @NonNull
    public final ConstraintLayout markHide;

    @NonNull
    public final ImageView markArrow;

    @NonNull
    public final RecyclerView tags;

    @NonNull
    public final FrameLayout idBannerLanding;

    /** Same view as playPauseBtn. */
    @NonNull
    public final ImageView playPauseButton;

    /** Same view as playPauseBtn. */
    @NonNull
    public final ImageView playButton;

    /** Same view as markArrow. */
    @NonNull
    public final ImageView tagsToggle;

    /**
     * Takes the root and the twenty-one children in the order bind finds them. The three alias
     * fields are filled from the playPauseBtn and markArrow arguments, so no extra lookups happen;
     * any new alias must be assigned here too.
     */
    public ActivityPlayRecordingBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootLayout, @NonNull ImageView idRecordingBack, @NonNull TextView recodingText, @NonNull ImageView idPro, @NonNull ImageView idmenu, @NonNull AudioPlayView recorderVisualizer, @NonNull MySeekBar playerProgressbar, @NonNull TextView playerProgressCurrent, @NonNull TextView playerProgressMax, @NonNull ImageView previousBtn, @NonNull ImageView playPauseBtn, @NonNull ImageView nextBtn, @NonNull ImageView trim, @NonNull CheckBox loop, @NonNull ImageView volume, @NonNull TextView spinner, @NonNull ImageView addTag, @NonNull ConstraintLayout markHide, @NonNull ImageView markArrow, @NonNull RecyclerView tags, @NonNull FrameLayout idBannerLanding) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.idRecordingBack = idRecordingBack;
        this.recodingText = recodingText;
        this.idPro = idPro;
        this.idmenu = idmenu;
        this.recorderVisualizer = recorderVisualizer;
        this.playerProgressbar = playerProgressbar;
        this.playerProgressCurrent = playerProgressCurrent;
        this.playerProgressMax = playerProgressMax;
        this.previousBtn = previousBtn;
        this.playPauseBtn = playPauseBtn;
        this.nextBtn = nextBtn;
        this.trim = trim;
        this.loop = loop;
        this.volume = volume;
        this.spinner = spinner;
        this.addTag = addTag;
        this.markHide = markHide;
        this.markArrow = markArrow;
        this.tags = tags;
        this.idBannerLanding = idBannerLanding;
        // Both aliases hold the very object passed as playPauseBtn, so a click listener set
        // through any of the three names replaces one set through another.
        this.playPauseButton = playPauseBtn;
        this.playButton = playPauseBtn;
        this.tagsToggle = markArrow;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Convenience form with no parent and no attach; with a null parent the layout root's layout_
     * attributes are not turned into layout params.
     */
    @NonNull
    public static ActivityPlayRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since parent.addView is called on it.
     */
    @NonNull
    public static ActivityPlayRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned view is the layout's own root
        // rather than parent. A non-null parent still supplies layout params, and the add is done
        // separately below.
        View view = inflater.inflate(R.layout.activity_play_recording, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The view's own type must be ConstraintLayout because it is cast at the end; another root
     * type throws ClassCastException after all lookups succeed.
     */
    @NonNull
    public static ActivityPlayRecordingBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so when a break leaves the block the throw below
        // still names the view that was missing.
        int id;
        // Each null result breaks out to the throw after the block; the return inside runs only
        // when all twenty-one lookups succeed.
        missingId: {
            id = R.id.root_layout;
            ConstraintLayout rootLayout = rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.idRecordingBack;
            ImageView idRecordingBack = rootView.findViewById(id);
            if (idRecordingBack == null) {
                break missingId;
            }
            id = R.id.recoding_text;
            TextView recodingText = rootView.findViewById(id);
            if (recodingText == null) {
                break missingId;
            }
            id = R.id.idPro;
            ImageView idPro = rootView.findViewById(id);
            if (idPro == null) {
                break missingId;
            }
            id = R.id.idmenu;
            ImageView idmenu = rootView.findViewById(id);
            if (idmenu == null) {
                break missingId;
            }
            id = R.id.recorder_visualizer;
            AudioPlayView recorderVisualizer = rootView.findViewById(id);
            if (recorderVisualizer == null) {
                break missingId;
            }
            id = R.id.player_progressbar;
            MySeekBar playerProgressbar = rootView.findViewById(id);
            if (playerProgressbar == null) {
                break missingId;
            }
            id = R.id.player_progress_current;
            TextView playerProgressCurrent = rootView.findViewById(id);
            if (playerProgressCurrent == null) {
                break missingId;
            }
            id = R.id.player_progress_max;
            TextView playerProgressMax = rootView.findViewById(id);
            if (playerProgressMax == null) {
                break missingId;
            }
            // Example: if the layout lacks previousBtn, the nine lookups before it succeed, id is
            // left at R.id.previousBtn, and the exception message ends with that id's resource
            // name.
            id = R.id.previousBtn;
            ImageView previousBtn = rootView.findViewById(id);
            if (previousBtn == null) {
                break missingId;
            }
            // Looked up once but stored under three field names by the constructor.
            id = R.id.playPauseBtn;
            ImageView playPauseBtn = rootView.findViewById(id);
            if (playPauseBtn == null) {
                break missingId;
            }
            id = R.id.nextBtn;
            ImageView nextBtn = rootView.findViewById(id);
            if (nextBtn == null) {
                break missingId;
            }
            id = R.id.trim;
            ImageView trim = rootView.findViewById(id);
            if (trim == null) {
                break missingId;
            }
            id = R.id.loop;
            CheckBox loop = rootView.findViewById(id);
            if (loop == null) {
                break missingId;
            }
            id = R.id.volume;
            ImageView volume = rootView.findViewById(id);
            if (volume == null) {
                break missingId;
            }
            id = R.id.spinner;
            TextView spinner = rootView.findViewById(id);
            if (spinner == null) {
                break missingId;
            }
            id = R.id.addTag;
            ImageView addTag = rootView.findViewById(id);
            if (addTag == null) {
                break missingId;
            }
            id = R.id.markHide;
            ConstraintLayout markHide = rootView.findViewById(id);
            if (markHide == null) {
                break missingId;
            }
            id = R.id.markArrow;
            ImageView markArrow = rootView.findViewById(id);
            if (markArrow == null) {
                break missingId;
            }
            id = R.id.tags;
            RecyclerView tags = rootView.findViewById(id);
            if (tags == null) {
                break missingId;
            }
            id = R.id.idBannerLanding;
            FrameLayout idBannerLanding = rootView.findViewById(id);
            if (idBannerLanding == null) {
                break missingId;
            }
            // The argument order must match the constructor's parameter order. Many neighbours
            // share a type, such as the ImageViews, so a swap would still compile and would bind
            // the wrong views.
            return new ActivityPlayRecordingBinding((ConstraintLayout) rootView, rootLayout, idRecordingBack, recodingText, idPro, idmenu, recorderVisualizer, playerProgressbar, playerProgressCurrent, playerProgressMax, previousBtn, playPauseBtn, nextBtn, trim, loop, volume, spinner, addTag, markHide, markArrow, tags, idBannerLanding);
        }
        // Turns the numeric id into its full package:type/entry resource name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
