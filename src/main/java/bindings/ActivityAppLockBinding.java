/*
 * Wraps the activity_app_lock layout. inflate builds the tree, then bind looks up both required
 * views by id, in order, and pairs them with the LinearLayout root. A missing view throws
 * NullPointerException naming the first id not found, so no field is null. image and button hold
 * the same views as idImgLock and unlockBtn.
 */
package bindings;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** View binding of layout activity_app_lock (the class Android's view-binding generator writes). */
public final class ActivityAppLockBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView idImgLock;

    @NonNull
    public final Button unlockBtn;

    /** Same view as idImgLock. */
    @NonNull
    public final ImageView image;

    /** Same view as unlockBtn. */
    @NonNull
    public final Button button;

    /**
     * The int argument is not read.
     */
    public ActivityAppLockBinding(@NonNull LinearLayout root, @NonNull ImageView idImgLock, @NonNull Button unlockBtn, int unused) {
        this.root = root;
        this.idImgLock = idImgLock;
        this.unlockBtn = unlockBtn;
        this.image = idImgLock;
        this.button = unlockBtn;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAppLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so parent still supplies layout params, then added by hand;
        // attachToParent true with a null parent throws at addView.
        View view = inflater.inflate(R.layout.activity_app_lock, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityAppLockBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the labeled block leaves id at the missing view, for example unlockBtn
        // when idImgLock was found, and the message names that id.
        missingId: {
            id = R.id.idImgLock;
            ImageView idImgLock = rootView.findViewById(id);
            if (idImgLock == null) {
                break missingId;
            }
            id = R.id.unlockBtn;
            Button unlockBtn = rootView.findViewById(id);
            if (unlockBtn == null) {
                break missingId;
            }
            // The root is cast without a check, so a root of another type throws
            // ClassCastException.
            return new ActivityAppLockBinding((LinearLayout) rootView, idImgLock, unlockBtn, 0);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
