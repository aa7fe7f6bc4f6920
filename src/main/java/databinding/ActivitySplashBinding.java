/*
 * Binds the splash layout, whose only required child is the image idSplashIV. inflate builds the
 * view tree; bind checks for that image, casts the root to ConstraintLayout, and throws if the
 * image is absent.
 */
package databinding;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout activity_splash (the class Android's view-binding generator writes). */
public final class ActivitySplashBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView idSplashIV;

    public ActivitySplashBinding(@NonNull ConstraintLayout root, @NonNull ImageView idSplashIV) {
        this.root = root;
        this.idSplashIV = idSplashIV;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root; when attachToParent is
        // true, parent must be non-null for the addView below.
        View view = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // id keeps the lookup that failed so the message can name it; with a single child, the
        // only name it can report is idSplashIV's.
        int id;
        missingId: {
            id = R.id.idSplashIV;
            ImageView idSplashIV = rootView.findViewById(id);
            if (idSplashIV == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivitySplashBinding((ConstraintLayout) rootView, idSplashIV);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
