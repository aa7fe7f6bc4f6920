/*
 * Binds the settingpermision layout: a RelativeLayout with id AllowBT and a TextView with id
 * permisstion, under a ConstraintLayout root. inflate builds the tree and bind finds the two
 * children, throwing NullPointerException that names the first id not found. The constructor also
 * stores each child under a second name, so allowButton and allowBT are the same view, as are
 * permissionText and permisstion.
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

/** View binding of layout settingpermision (the class Android's view-binding generator writes). */
public final class SettingPermissionBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RelativeLayout allowBT;

    @NonNull
    public final TextView permisstion;

    /** Same view as permisstion. */
    @NonNull
    public final TextView permissionText;

    /** Same view as allowBT. */
    @NonNull
    public final RelativeLayout allowButton;

    /**
     * Only assigns; the aliases are copies of the same references, so they cannot drift apart.
     */
    public SettingPermissionBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout allowBT, @NonNull TextView permisstion) {
        this.root = root;
        this.allowBT = allowBT;
        this.permisstion = permisstion;
        this.permissionText = permisstion;
        this.allowButton = allowBT;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false; attaching happens only through addView below. attachToParent
        // true with a null parent throws NullPointerException.
        View view = inflater.inflate(R.layout.settingpermision, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SettingPermissionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // R.id constants are shared app-wide, so this is the same AllowBT id that
            // SettingStorageBinding looks up. Renaming it in one layout affects both bindings.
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
            // Reached only when both views exist. The cast throws ClassCastException if the layout
            // root is not a ConstraintLayout.
            return new SettingPermissionBinding((ConstraintLayout) rootView, allowBT, permisstion);
        }
        // id still holds the lookup that broke out, so the message names that view.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
