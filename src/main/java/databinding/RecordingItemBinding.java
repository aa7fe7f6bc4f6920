/*
 * Holds the views of one item_recording row: a FrameLayout root and twelve required children
 * covering text, icons, a CheckBox and a plain View. inflate creates the row, using a parent for
 * layout parameters and optionally attaching to it. bind finds the children in a fixed order and
 * throws a NullPointerException for the first one absent. Five children are also exposed under
 * shorter alias fields that share the same objects.
 */
package databinding;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** View binding of layout item_recording (the class Android's view-binding generator writes). */
public final class RecordingItemBinding {
    /**
     * Filled by casting the view given to bind, so bind needs a FrameLayout root; it is a
     * different object from selectionBackground.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * Also stored as background, which therefore means this child, not the root.
     */
    @NonNull
    public final FrameLayout selectionBackground;

    @NonNull
    public final ImageView icon;

    /**
     * nameText, dateText, durationText and sizeText are each also stored under a short alias
     * (name, date, duration, size); bookmarkText has none.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView bookmarkText;

    /**
     * bookmarkButton, badge and overflowMenuIcon are ImageViews with no aliases, checked in that
     * order after bookmarkText.
     */
    @NonNull
    public final ImageView bookmarkButton;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final ImageView overflowMenuIcon;

    /**
     * Declared as CheckBox, so the view under R.id.overflow_check_icon must be a CheckBox or
     * subclass, or the lookup throws ClassCastException.
     */
    @NonNull
    public final android.widget.CheckBox overflowCheckIcon;

    /**
     * Typed as plain View, so any view class under R.id.overflow_menu_anchor passes the lookup;
     * only a missing view fails it.
     */
    @NonNull
    public final View overflowMenuAnchor;

    /** Same view as nameText. */
    @NonNull
    public final TextView name;

    /** Same view as dateText. */
    @NonNull
    public final TextView date;

    /** Same view as durationText. */
    @NonNull
    public final TextView duration;

    /** Same view as sizeText. */
    @NonNull
    public final TextView size;

    /** Same view as selectionBackground. */
    @NonNull
    public final FrameLayout background;

    /**
     * Stores the arguments without null checks; only bind ensures each was found. The order does
     * not follow the id names, so callers must match it to this signature.
     */
    public RecordingItemBinding(@NonNull FrameLayout root, @NonNull FrameLayout selectionBackground, @NonNull ImageView icon, @NonNull TextView nameText, @NonNull TextView dateText, @NonNull TextView durationText, @NonNull TextView sizeText, @NonNull TextView bookmarkText, @NonNull ImageView bookmarkButton, @NonNull ImageView badge, @NonNull ImageView overflowMenuIcon, @NonNull android.widget.CheckBox overflowCheckIcon, @NonNull View overflowMenuAnchor) {
        this.root = root;
        this.selectionBackground = selectionBackground;
        this.icon = icon;
        this.nameText = nameText;
        this.dateText = dateText;
        this.durationText = durationText;
        this.sizeText = sizeText;
        this.bookmarkText = bookmarkText;
        this.bookmarkButton = bookmarkButton;
        this.badge = badge;
        this.overflowMenuIcon = overflowMenuIcon;
        this.overflowCheckIcon = overflowCheckIcon;
        this.overflowMenuAnchor = overflowMenuAnchor;
        // The aliases are set last from the same parameters, so name and nameText, for example,
        // are the same TextView.
        this.name = nameText;
        this.date = dateText;
        this.duration = durationText;
        this.size = sizeText;
        this.background = selectionBackground;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecordingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only provides layout parameters; addView below does the
        // attaching and needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.item_recording, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecordingItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup first sets id, so a break leaves id on the failing view; later lookups
            // are skipped, so one call reports at most one missing id.
            id = R.id.selection_background;
            FrameLayout selectionBackground = rootView.findViewById(id);
            if (selectionBackground == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.date_text;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.duration_text;
            TextView durationText = rootView.findViewById(id);
            if (durationText == null) {
                break missingId;
            }
            id = R.id.size_text;
            TextView sizeText = rootView.findViewById(id);
            if (sizeText == null) {
                break missingId;
            }
            id = R.id.bookmark_text;
            TextView bookmarkText = rootView.findViewById(id);
            if (bookmarkText == null) {
                break missingId;
            }
            id = R.id.bookmark_button;
            ImageView bookmarkButton = rootView.findViewById(id);
            if (bookmarkButton == null) {
                break missingId;
            }
            id = R.id.badge;
            ImageView badge = rootView.findViewById(id);
            if (badge == null) {
                break missingId;
            }
            id = R.id.overflow_menu_icon;
            ImageView overflowMenuIcon = rootView.findViewById(id);
            if (overflowMenuIcon == null) {
                break missingId;
            }
            id = R.id.overflow_check_icon;
            // A view of another class under this id makes the implicit cast throw
            // ClassCastException before the null check.
            android.widget.CheckBox overflowCheckIcon = rootView.findViewById(id);
            if (overflowCheckIcon == null) {
                break missingId;
            }
            id = R.id.overflow_menu_anchor;
            View overflowMenuAnchor = rootView.findViewById(id);
            if (overflowMenuAnchor == null) {
                break missingId;
            }
            // The root cast throws ClassCastException unless the view given to bind is a
            // FrameLayout.
            return new RecordingItemBinding((FrameLayout) rootView, selectionBackground, icon, nameText, dateText, durationText, sizeText, bookmarkText, bookmarkButton, badge, overflowMenuIcon, overflowCheckIcon, overflowMenuAnchor);
        }
        // Example: if bookmark_button is missing, the six views before it were found, badge and
        // the overflow views are not searched, and the message ends with the full resource name of
        // bookmark_button.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
