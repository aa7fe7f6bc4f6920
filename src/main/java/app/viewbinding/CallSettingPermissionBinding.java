/*
 * Wraps the callsettingpermision layout. inflate builds the view tree, and bind looks up the one
 * required view by id and pairs it with the root. A missing view throws NullPointerException, so
 * no field is ever null, and allowBT and allowButton hold the same RelativeLayout.
 */
package app.viewbinding;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout callsettingpermision (the class Android's view-binding generator writes). */
public final class CallSettingPermissionBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RelativeLayout allowBT;

    /** Same view as allowBT. */
    @NonNull
    public final RelativeLayout allowButton;

    public CallSettingPermissionBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout allowBT) {
        this.root = root;
        this.allowBT = allowBT;
        this.allowButton = allowBT;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CallSettingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallSettingPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so parent still supplies layout params, then added by hand;
        // attachToParent true with a null parent throws at addView.
        View view = inflater.inflate(R.layout.callsettingpermision, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CallSettingPermissionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Breaking out of the labeled block keeps id at the view that failed, which the error
            // message then names.
            id = R.id.AllowBT;
            RelativeLayout allowBT = rootView.findViewById(id);
            if (allowBT == null) {
                break missingId;
            }
            // The root is cast without a check, so a layout whose root is another type throws
            // ClassCastException.
            return new CallSettingPermissionBinding((ConstraintLayout) rootView, allowBT);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
