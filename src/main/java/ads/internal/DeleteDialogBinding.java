/*
 * Binds the deletebottomtrash layout: two card buttons and two text views, each also reachable
 * under a second field name set from the same constructor argument. inflate creates the tree and
 * bind looks up AllowBT, cancel_BT, text1 and text2 in that order. bind throws with the first
 * missing ID's name and casts the root to ConstraintLayout.
 */
package ads.internal;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout deletebottomtrash (the class Android's view-binding generator writes). */
public final class DeleteDialogBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView allowBT;

    @NonNull
    public final CardView cancelBT;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    /** Same view as allowBT. */
    @NonNull
    public final CardView allowButton;

    /** Same view as cancelBT. */
    @NonNull
    public final CardView cancelButton;

    /** Same view as text1. */
    @NonNull
    public final TextView titleText;

    /** Same view as text2. */
    @NonNull
    public final TextView messageText;

    /**
     * The four alias assignments copy the same references, so for example allowButton == allowBT
     * always holds.
     */
    public DeleteDialogBinding(@NonNull ConstraintLayout root, @NonNull CardView allowBT, @NonNull CardView cancelBT, @NonNull TextView text1, @NonNull TextView text2) {
        this.root = root;
        this.allowBT = allowBT;
        this.cancelBT = cancelBT;
        this.text1 = text1;
        this.text2 = text2;
        this.allowButton = allowBT;
        this.cancelButton = cancelBT;
        this.titleText = text1;
        this.messageText = text2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.deletebottomtrash, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DeleteDialogBinding bind(@NonNull View rootView) {
        int id;
        // If both cards exist but text1 does not, id is left as R.id.text1 when the break leaves
        // the block, so the message names text1.
        missingId: {
            id = R.id.AllowBT;
            CardView allowBT = rootView.findViewById(id);
            if (allowBT == null) {
                break missingId;
            }
            id = R.id.cancel_BT;
            CardView cancelBT = rootView.findViewById(id);
            if (cancelBT == null) {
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
            // If the layout root is not a ConstraintLayout, the cast throws ClassCastException
            // rather than the missing-view exception.
            return new DeleteDialogBinding((ConstraintLayout) rootView, allowBT, cancelBT, text1, text2);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
