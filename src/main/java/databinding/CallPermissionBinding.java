/*
 * Wraps an inflated callpermision layout whose root is a ConstraintLayout and holds its one
 * required child, the RelativeLayout with id AllowBT. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up the child and throws a NullPointerException naming the id if
 * it is absent; otherwise it builds the holder through the constructor.
 */
package databinding;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout callpermision (the class Android's view-binding generator writes). */
public final class CallPermissionBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RelativeLayout allowBT;

    /** Same view as root. */
    @NonNull
    public final ConstraintLayout rootView;

    public CallPermissionBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout allowBT) {
        this.root = root;
        this.allowBT = allowBT;
        this.rootView = root;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CallPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so parent only supplies layout parameters; attaching is done
        // by the addView below, which needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.callpermision, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CallPermissionBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before the lookup so that, after the break, it still names the view that
        // was not found.
        missingId: {
            id = R.id.AllowBT;
            RelativeLayout allowBT = rootView.findViewById(id);
            if (allowBT == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the view passed to bind is not a
            // ConstraintLayout.
            return new CallPermissionBinding((ConstraintLayout) rootView, allowBT);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
