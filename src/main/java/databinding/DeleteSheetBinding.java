/*
 * Holds the views of the deletebottom layout: a ConstraintLayout root with two AppCompatButtons
 * and two TextViews. The inflate overloads build the tree and pass it to bind. bind looks up each
 * child in turn and either returns a filled holder or throws a NullPointerException naming the
 * first id it could not find.
 */
package databinding;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout deletebottom (the class Android's view-binding generator writes). */
public final class DeleteSheetBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton allowBT;

    @NonNull
    public final AppCompatButton deleteBT;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    /** Same view as root. */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * No null checks happen here; bind is the path that ensures every argument was found.
     */
    public DeleteSheetBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton allowBT, @NonNull AppCompatButton deleteBT, @NonNull TextView text1, @NonNull TextView text2) {
        this.root = root;
        this.allowBT = allowBT;
        this.deleteBT = deleteBT;
        this.text1 = text1;
        this.text2 = text2;
        this.rootView = root;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DeleteSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout parameters from parent
        // without adding it; addView then does the attaching, so parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.deletebottom, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DeleteSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before each lookup so a break leaves it on the failing id; lookups
            // after a failure are skipped, so only the first missing view is reported.
            id = R.id.AllowBT;
            // A view of another class under AllowBT fails at the implicit cast with
            // ClassCastException, not at the null check.
            AppCompatButton allowBT = rootView.findViewById(id);
            if (allowBT == null) {
                break missingId;
            }
            id = R.id.deleteBT;
            AppCompatButton deleteBT = rootView.findViewById(id);
            if (deleteBT == null) {
                break missingId;
            }
            id = R.id.text1;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }
            id = R.id.text2;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }
            // The cast throws ClassCastException unless the view handed to bind is a
            // ConstraintLayout.
            return new DeleteSheetBinding((ConstraintLayout) rootView, allowBT, deleteBT, text1, text2);
        }
        // Example: if AllowBT is found but deleteBT is not, the block exits with id equal to
        // R.id.deleteBT, text1 and text2 are never searched, and the message ends with that id's
        // full name, of the form package:id/deleteBT.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
