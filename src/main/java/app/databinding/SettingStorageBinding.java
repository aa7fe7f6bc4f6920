/*
 * Binds the settingstoragepermision layout: a RelativeLayout AllowBT and two TextViews,
 * permisstion and text2, under a ConstraintLayout root. inflate creates the tree and bind finds
 * the three children in that order, throwing NullPointerException with the first missing id's
 * name. The constructor stores each child twice: allowButton is allowBT, permissionText is
 * permisstion, and messageText is text2.
 */
package app.databinding;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout settingstoragepermision (the class Android's view-binding generator writes). */
public final class SettingStorageBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RelativeLayout allowBT;

    @NonNull
    public final TextView permisstion;

    @NonNull
    public final TextView text2;

    /** Same view as allowBT. */
    @NonNull
    public final RelativeLayout allowButton;

    /** Same view as permisstion. */
    @NonNull
    public final TextView permissionText;

    /** Same view as text2. */
    @NonNull
    public final TextView messageText;

    /**
     * Only stores references. Each alias is assigned from the same parameter as its primary field,
     * so the two always name one view.
     */
    public SettingStorageBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout allowBT, @NonNull TextView permisstion, @NonNull TextView text2) {
        this.root = root;
        this.allowBT = allowBT;
        this.permisstion = permisstion;
        this.text2 = text2;
        this.allowButton = allowBT;
        this.permissionText = permisstion;
        this.messageText = text2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingStorageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; addView below does that only when requested. A null
        // parent with attachToParent true throws NullPointerException.
        View view = inflater.inflate(R.layout.settingstoragepermision, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SettingStorageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Same shared R.id constant as in SettingPermissionBinding, so both layouts must keep
            // this exact id name.
            id = R.id.AllowBT;
            RelativeLayout allowBT = rootView.findViewById(id);
            if (allowBT == null) {
                break missingId;
            }
            id = R.id.permisstion;
            TextView permisstion = rootView.findViewById(id);
            if (permisstion == null) {
                break missingId;
            }
            // text2 is the only view this binding needs beyond the permission layout's two.
            id = R.id.text2;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }
            // Reached only when all three were found. The root cast fails with ClassCastException
            // for a non-ConstraintLayout root.
            return new SettingStorageBinding((ConstraintLayout) rootView, allowBT, permisstion, text2);
        }
        // Names the id left in id by the failed lookup, in package:type/entry form.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
