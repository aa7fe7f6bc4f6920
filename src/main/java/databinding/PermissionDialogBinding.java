/*
 * Holds the views of the settingallowpermision layout: a ConstraintLayout root with five required
 * children, two of which are also exposed under a second name. The inflate overloads create the
 * tree, and bind resolves each child in order. bind throws a NullPointerException for the first
 * child that is absent, or otherwise builds the holder.
 */
package databinding;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout settingallowpermision (the class Android's view-binding generator writes). */
public final class PermissionDialogBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Also stored as allowButton; both fields hold one RelativeLayout.
     */
    @NonNull
    public final RelativeLayout allowBT;

    @NonNull
    public final ImageView permistionSvg;

    @NonNull
    public final TextView text1;

    /**
     * Typed as ConstraintLayout, so the view found under R.id.text3 must be a ConstraintLayout or
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout text3;

    /**
     * Also stored as descriptionText, so text set through either name replaces what the other
     * shows.
     */
    @NonNull
    public final TextView text4;

    /** Same view as allowBT. */
    @NonNull
    public final RelativeLayout allowButton;

    /** Same view as text4. */
    @NonNull
    public final TextView descriptionText;

    /**
     * No null checks; aliases are filled from the same parameters after the primary fields.
     */
    public PermissionDialogBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout allowBT, @NonNull ImageView permistionSvg, @NonNull TextView text1, @NonNull ConstraintLayout text3, @NonNull TextView text4) {
        this.root = root;
        this.allowBT = allowBT;
        this.permistionSvg = permistionSvg;
        this.text1 = text1;
        this.text3 = text3;
        this.text4 = text4;
        this.allowButton = allowBT;
        this.descriptionText = text4;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters; addView below attaches
        // and needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.settingallowpermision, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PermissionDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // R.id.AllowBT is also searched by the callpermision and deletebottom bindings, each
            // time as a different class; each bind searches only its own tree, so the cast here
            // only needs this layout's view to be a RelativeLayout.
            id = R.id.AllowBT;
            RelativeLayout allowBT = rootView.findViewById(id);
            if (allowBT == null) {
                break missingId;
            }
            id = R.id.permistion_svg;
            ImageView permistionSvg = rootView.findViewById(id);
            if (permistionSvg == null) {
                break missingId;
            }
            id = R.id.text1;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }
            id = R.id.text3;
            ConstraintLayout text3 = rootView.findViewById(id);
            if (text3 == null) {
                break missingId;
            }
            id = R.id.text4;
            TextView text4 = rootView.findViewById(id);
            if (text4 == null) {
                break missingId;
            }
            // The root cast throws ClassCastException unless the bound view is a ConstraintLayout.
            return new PermissionDialogBinding((ConstraintLayout) rootView, allowBT, permistionSvg, text1, text3, text4);
        }
        // Example: if permistion_svg is absent, AllowBT was already found, text1, text3 and text4
        // are not searched, and the message names permistion_svg.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
