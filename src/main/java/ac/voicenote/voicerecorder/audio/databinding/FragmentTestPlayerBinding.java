/*
 * Gives typed access to the nineteen ID'd views of the fragment_test_player layout plus its root.
 * Either inflate overload produces the tree and passes it to bind, which finds each view by ID one
 * after another. bind stops at the first miss and throws with that ID's resource name; only when
 * all nineteen are present does it build the binding. The root itself is not searched by ID but
 * cast to ConstraintLayout. selectAllCheckBox is set from the same argument as allCheckbox, so the
 * two names always refer to one object.
 */
package ac.voicenote.voicerecorder.audio.databinding;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elreza.timer.customViews.MyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/** View binding of layout fragment_test_player (the class Android's view-binding generator writes). */
public final class FragmentTestPlayerBinding {
    /**
     * The view bind received, cast to ConstraintLayout; getRoot returns this field unchanged.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppBarLayout tp;

    @NonNull
    public final FrameLayout headerView;

    @NonNull
    public final TextView recodsounds;

    @NonNull
    public final ImageView searchView;

    @NonNull
    public final ImageView sortBy;

    @NonNull
    public final ImageView idShare;

    @NonNull
    public final RelativeLayout filterView;

    @NonNull
    public final ConstraintLayout allAllow;

    @NonNull
    public final CheckBox allCheckbox;

    @NonNull
    public final ConstraintLayout disclamertext;

    @NonNull
    public final LinearLayout searchHiddenView;

    @NonNull
    public final LinearLayout searchRestoredView;

    @NonNull
    public final LinearLayout manmanu;

    @NonNull
    public final ConstraintLayout playerHolder;

    @NonNull
    public final FrameLayout recordingsContainer;

    @NonNull
    public final MyRecyclerView recordingsList;

    @NonNull
    public final RelativeLayout recordingsPlaceholder;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView viewrecod;

    /** Same view as allCheckbox. */
    @NonNull
    public final CheckBox selectAllCheckBox;

    /**
     * Performs no checks; a null passed here is stored as is despite the annotations, and bind
     * never passes one because every lookup is null-checked before this call.
     */
    public FragmentTestPlayerBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout tp, @NonNull FrameLayout headerView, @NonNull TextView recodsounds, @NonNull ImageView searchView, @NonNull ImageView sortBy, @NonNull ImageView idShare, @NonNull RelativeLayout filterView, @NonNull ConstraintLayout allAllow, @NonNull CheckBox allCheckbox, @NonNull ConstraintLayout disclamertext, @NonNull LinearLayout searchHiddenView, @NonNull LinearLayout searchRestoredView, @NonNull LinearLayout manmanu, @NonNull ConstraintLayout playerHolder, @NonNull FrameLayout recordingsContainer, @NonNull MyRecyclerView recordingsList, @NonNull RelativeLayout recordingsPlaceholder, @NonNull TextView emptyText, @NonNull TextView viewrecod) {
        this.root = root;
        this.tp = tp;
        this.headerView = headerView;
        this.recodsounds = recodsounds;
        this.searchView = searchView;
        this.sortBy = sortBy;
        this.idShare = idShare;
        this.filterView = filterView;
        this.allAllow = allAllow;
        this.allCheckbox = allCheckbox;
        this.disclamertext = disclamertext;
        this.searchHiddenView = searchHiddenView;
        this.searchRestoredView = searchRestoredView;
        this.manmanu = manmanu;
        this.playerHolder = playerHolder;
        this.recordingsContainer = recordingsContainer;
        this.recordingsList = recordingsList;
        this.recordingsPlaceholder = recordingsPlaceholder;
        this.emptyText = emptyText;
        this.viewrecod = viewrecod;
        this.selectAllCheckBox = allCheckbox;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTestPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with a null parent and no attaching; the inflated root then gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent supply layout params;
        // when attachToParent is true the parent must not be null or addView throws.
        View view = inflater.inflate(R.layout.fragment_test_player, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentTestPlayerBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so a break leaves id at the failing one; e.g.
        // with tp and header_view found but recodsounds absent, the block stops there and the
        // message names recodsounds, even if views later in the order are missing too.
        missingId: {
            id = R.id.tp;
            AppBarLayout tp = rootView.findViewById(id);
            if (tp == null) {
                break missingId;
            }
            id = R.id.header_view;
            FrameLayout headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.recodsounds;
            TextView recodsounds = rootView.findViewById(id);
            if (recodsounds == null) {
                break missingId;
            }
            id = R.id.search_view;
            ImageView searchView = rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.sort_by;
            ImageView sortBy = rootView.findViewById(id);
            if (sortBy == null) {
                break missingId;
            }
            id = R.id.idShare;
            ImageView idShare = rootView.findViewById(id);
            if (idShare == null) {
                break missingId;
            }
            id = R.id.filter_view;
            RelativeLayout filterView = rootView.findViewById(id);
            if (filterView == null) {
                break missingId;
            }
            id = R.id.all_allow;
            ConstraintLayout allAllow = rootView.findViewById(id);
            if (allAllow == null) {
                break missingId;
            }
            id = R.id.all_checkbox;
            CheckBox allCheckbox = rootView.findViewById(id);
            if (allCheckbox == null) {
                break missingId;
            }
            id = R.id.disclamertext;
            ConstraintLayout disclamertext = rootView.findViewById(id);
            if (disclamertext == null) {
                break missingId;
            }
            id = R.id.search_hidden_view;
            LinearLayout searchHiddenView = rootView.findViewById(id);
            if (searchHiddenView == null) {
                break missingId;
            }
            id = R.id.search_restored_view;
            LinearLayout searchRestoredView = rootView.findViewById(id);
            if (searchRestoredView == null) {
                break missingId;
            }
            id = R.id.manmanu;
            LinearLayout manmanu = rootView.findViewById(id);
            if (manmanu == null) {
                break missingId;
            }
            id = R.id.player_holder;
            ConstraintLayout playerHolder = rootView.findViewById(id);
            if (playerHolder == null) {
                break missingId;
            }
            id = R.id.recordings_container;
            FrameLayout recordingsContainer = rootView.findViewById(id);
            if (recordingsContainer == null) {
                break missingId;
            }
            id = R.id.recordings_list;
            // findViewById's generic result is cast to MyRecyclerView on assignment, so a view of
            // another type under recordings_list throws ClassCastException here rather than the
            // missing-view exception.
            MyRecyclerView recordingsList = rootView.findViewById(id);
            if (recordingsList == null) {
                break missingId;
            }
            id = R.id.recordings_placeholder;
            RelativeLayout recordingsPlaceholder = rootView.findViewById(id);
            if (recordingsPlaceholder == null) {
                break missingId;
            }
            id = R.id.empty_text;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.viewrecod;
            TextView viewrecod = rootView.findViewById(id);
            if (viewrecod == null) {
                break missingId;
            }
            // All nineteen lookups succeeded; the cast of rootView throws ClassCastException if
            // the layout root is some other view type.
            return new FragmentTestPlayerBinding((ConstraintLayout) rootView, tp, headerView, recodsounds, searchView, sortBy, idShare, filterView, allAllow, allCheckbox, disclamertext, searchHiddenView, searchRestoredView, manmanu, playerHolder, recordingsContainer, recordingsList, recordingsPlaceholder, emptyText, viewrecod);
        }
        // Reached only through a break; the thrown NullPointerException carries the resource name
        // of the missing ID, resolved from the view's own resources.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
