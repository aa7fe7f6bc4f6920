/*
 * Binds layout allowpermision: a RelativeLayout button and four TextViews under a ConstraintLayout
 * root. bind finds the five children in order, throwing with the first missing id's name, and
 * passes them to the six-argument constructor. A second constructor takes only the root and the
 * button. Both constructors also store root as rootView and the button as allowButton.
 */
package databinding;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout allowpermision (the class Android's view-binding generator writes). */
public final class AllowPermissionBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RelativeLayout allowBT;

    @NonNull
    public final TextView don1;

    @NonNull
    public final TextView don2;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    /** Same view as root. */
    @NonNull
    public final ConstraintLayout rootView;

    /** Same view as allowBT. */
    @NonNull
    public final RelativeLayout allowButton;

    /**
     * Parameters follow bind's lookup order; the four TextViews share a type, so a mix-up among
     * them would still compile.
     */
    public AllowPermissionBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout allowBT, @NonNull TextView don1, @NonNull TextView don2, @NonNull TextView text4, @NonNull TextView text5) {
        this.root = root;
        this.allowBT = allowBT;
        this.don1 = don1;
        this.don2 = don2;
        this.text4 = text4;
        this.text5 = text5;
        this.rootView = root;
        this.allowButton = allowBT;
    }

    /**
     * Fills only root and the button; don1, don2, text4 and text5 are set to null, so code built
     * with this constructor must not read them. bind never uses this constructor.
     */
    public AllowPermissionBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout allowBT) {
        this.root = root;
        this.allowBT = allowBT;
        this.don1 = null;
        this.don2 = null;
        this.text4 = null;
        this.text5 = null;
        this.rootView = root;
        this.allowButton = allowBT;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AllowPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllowPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; when attachToParent is true, parent must be non-null for the
        // addView below.
        View view = inflater.inflate(R.layout.allowpermision, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AllowPermissionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The resource id is AllowBT with a capital A, while the field is allowBT; renaming
            // the id in the layout means changing this line.
            id = R.id.AllowBT;
            RelativeLayout allowBT = rootView.findViewById(id);
            if (allowBT == null) {
                break missingId;
            }
            id = R.id.don1;
            TextView don1 = rootView.findViewById(id);
            if (don1 == null) {
                break missingId;
            }
            id = R.id.don2;
            TextView don2 = rootView.findViewById(id);
            if (don2 == null) {
                break missingId;
            }
            id = R.id.text4;
            TextView text4 = rootView.findViewById(id);
            if (text4 == null) {
                break missingId;
            }
            id = R.id.text5;
            TextView text5 = rootView.findViewById(id);
            if (text5 == null) {
                break missingId;
            }
            // Reached only when all five lookups return non-null; a root of any type other than
            // ConstraintLayout fails the cast here.
            return new AllowPermissionBinding((ConstraintLayout) rootView, allowBT, don1, don2, text4, text5);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
